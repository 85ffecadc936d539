// Stand-in for Unity's engine view (outside code, not rebuilt): a plain view that takes the calls
// the activities make (logged under "UnityPlayer"), and UnitySendMessage, which logs each message
// to Unity under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
	public UnityPlayer(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	public static void UnitySendMessage(String object, String method, String text) {
		Log.i("Unity", object + "." + method + "(" + text + ")");
	}

	public Bundle getSettings() {
		return new Bundle();
	}

	public void quit() {
		Log.i("UnityPlayer", "quit");
	}

	public void pause() {
		Log.i("UnityPlayer", "pause");
	}

	public void resume() {
		Log.i("UnityPlayer", "resume");
	}

	public void configurationChanged(Configuration config) {
	}

	public void windowFocusChanged(boolean hasFocus) {
	}

	/**
	 * Returns true without forwarding the event, unlike Unity's engine view.
	 */
	public boolean injectEvent(InputEvent event) {
		return true;
	}
}
