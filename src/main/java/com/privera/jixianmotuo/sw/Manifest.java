/*
 * Declares one permission name as a compile-time string constant.
 */
package com.privera.jixianmotuo.sw;

public final class Manifest {
    public static final class permission {
        public static final String bd="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.sty.jixianmotuo.bd";
    }
}
