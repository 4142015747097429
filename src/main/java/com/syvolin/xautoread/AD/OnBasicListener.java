package com.syvolin.xautoread.AD;

public interface OnBasicListener {
    void result(boolean isSuccess, String msg);
}
