package com.syvolin.xautoread.Bean;

/**
 * A toast request; MyApp shows it.
 */
public class MyToastBean {
    public enum TyEum {
        ERR, WARNING, SUCCESS, INFO
    }

    private TyEum type;
    private String msg;

    public MyToastBean(TyEum type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
