/*
 * Holds the app's custom permission name as a string constant.
 */
package com.syvolin.xautoread;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String TT_PANGOLIN = "com.syvolin.xautoread.openadsdk.permission.TT_PANGOLIN";
    }
}
