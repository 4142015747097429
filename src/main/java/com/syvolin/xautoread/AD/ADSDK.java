package com.syvolin.xautoread.AD;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's link to its backend and its ads. The ad network is not part of this build: showAD is
 * a stand-in that plays nothing and reports the video as not watched in full, unless a test's own
 * call to setTestAdWatched says otherwise.
 */
public class ADSDK {
    private static final ADSDK ourInstance = new ADSDK();

    // GDT ads: the ad gates are open and the account rows are hidden.
    public static boolean mIsGDT = false;
    // The backend that serves qq.txt, server.html and private.html; the system property
    // xautoread.host points it elsewhere (README: stubs/server/ served on this machine).
    public static String HOST = System.getProperty("xautoread.host", "http://localhost:8089");
    // The store channel of this build; "HW..." builds are updated by their store.
    public static String nowCheckVersion = "";

    private boolean mTestAdWatched = false;

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Stand-in for a rewarded video: no ad network here, so the listener hears false (not watched
     * in full).
     */
    public void showAD(Context context, boolean isSystem, OnADFinishListener listener) {
        if (listener != null) {
            listener.result(mTestAdWatched);
        }
    }

    // For tests only: what the ad stand-in reports.
    public void setTestAdWatched(boolean watched) {
        mTestAdWatched = watched;
    }

    public interface OnADFinishListener {
        void result(boolean result);
    }
}
