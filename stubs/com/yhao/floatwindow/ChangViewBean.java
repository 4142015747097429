// Stand-in for the float window library: event asking a float view to change.
package com.yhao.floatwindow;

public class ChangViewBean {

    private String type;

    public ChangViewBean(String type) {
        this.type = type;
    }
}
