/*
 * Holds one process-wide static flag, false until code sets it.
 */
package com.syvolin.xautoread.Util;

public class GDTUtil {
    public static boolean isOnStoreUpdate = false;

}
