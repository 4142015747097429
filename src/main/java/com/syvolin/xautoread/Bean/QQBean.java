package com.syvolin.xautoread.Bean;

/**
 * The QQ group file from the server: the key of the group to join.
 */
public class QQBean {
    private String key;

    public String getKey() {
        return key;
    }
}
