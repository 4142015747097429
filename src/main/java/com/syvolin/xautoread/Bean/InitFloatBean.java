package com.syvolin.xautoread.Bean;

/**
 * Names the floating windows the app shows over other apps.
 */
public class InitFloatBean {

    public enum FloatType {
        // The button that starts and stops reading.
        read,
        // The action ball that performs the bound action on a tap.
        action
    }
}
