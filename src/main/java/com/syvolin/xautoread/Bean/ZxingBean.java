package com.syvolin.xautoread.Bean;

/**
 * What the user's QR code holds, as JSON.
 */
public class ZxingBean {
    private String type;
    private String userBrand;
    private String userModel;
    private String userID;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
