package com.syvolin.xautoread.Bean;

/**
 * Asks MyApp to show (true) or hide (false) one float.
 */
public class SetFloatBean {
    private boolean show;
    private InitFloatBean.FloatType floatType;

    public SetFloatBean(boolean show, InitFloatBean.FloatType floatType) {
        this.show = show;
        this.floatType = floatType;
    }

    public boolean isShow() {
        return show;
    }

    public InitFloatBean.FloatType getFloatType() {
        return floatType;
    }
}
