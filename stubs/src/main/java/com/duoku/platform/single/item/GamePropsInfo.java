// Stand-in for the Baidu single-game SDK's item to buy (billing service, not rebuilt).
package com.duoku.platform.single.item;

public class GamePropsInfo {
	public final String propsId;
	public final String price;
	public final String title;

	public GamePropsInfo(String propsId, String price, String title, String userdata) {
		this.propsId = propsId;
		this.price = price;
		this.title = title;
	}
}
