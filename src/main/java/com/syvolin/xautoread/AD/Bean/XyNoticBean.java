/*
 * Holds a flat set of values as private fields with public getters and setters, with no checks,
 * defaults or logic between them. Besides a flag, two strings, a version string and an int, it
 * carries two parallel groups of string ids, one with the T_ prefix and one with the G_ prefix.
 * Each group has an app id, a splash id and five numbered reward video ids, and only the T_ group
 * also has two full video ids. Every value stays at its Java default until its setter is called.
 */
package com.syvolin.xautoread.AD.Bean;

public class XyNoticBean {

    /**
     * Defaults to false, so isShowAPP reports false on any instance whose setter was never called.
     */
    private boolean showAPP ;

    public boolean isShowAPP() {
        return showAPP;
    }

    public void setShowAPP(boolean showAPP) {
        this.showAPP = showAPP;
    }

    /**
     * Both strings are stored as given; nothing here parses noticTime or checks noticID, so null
     * and empty values pass through unchanged.
     */
    private String noticID;
    private String noticTime;

    public String getNoticID() { return noticID; }

    public void setNoticID(String noticID) { this.noticID = noticID; }


    public String getNoticTime() {
        return noticTime;
    }

    public void setNoticTime(String noticTime) {
        this.noticTime = noticTime;
    }

    private String uploadVersion;

    public String getUploadVersion() {
        return uploadVersion;
    }

    public void setUploadVersion(String uploadVersion) {
        this.uploadVersion = uploadVersion;
    }

    /**
     * Defaults to 0 when never set; the bean places no range on the value.
     */
    private int AdType;

    public int getAdType() { return AdType; }

    /**
     * The parameter adType and the field AdType differ only in case, so they are distinct names
     * and the assignment needs no this prefix; renaming the parameter to AdType would make it
     * assign to itself.
     */
    public void setAdType(int adType) { AdType = adType; }

    /**
     * Each T_ entry has a matching G_ entry below with the same suffix, except T_FULL_VIDEO01 and
     * T_FULL_VIDEO02, which have no G_ counterpart.
     */
    private String T_APPID;
    private String T_SPLASH_ID;
    private String T_REWARD_VIDEO_ID1;
    private String T_REWARD_VIDEO_ID2;
    private String T_REWARD_VIDEO_ID3;
    private String T_REWARD_VIDEO_ID4;
    private String T_REWARD_VIDEO_ID5;
    private String T_FULL_VIDEO01;
    private String T_FULL_VIDEO02;

    private String G_APPID;
    private String G_SPLASH_ID;
    private String G_REWARD_VIDEO_ID1;
    private String G_REWARD_VIDEO_ID2;
    private String G_REWARD_VIDEO_ID3;
    private String G_REWARD_VIDEO_ID4;
    private String G_REWARD_VIDEO_ID5;

    /**
     * Getter and setter names keep each field's prefix and underscores exactly, so callers must
     * use that spelling.
     */
    public String getT_APPID() {
        return T_APPID;
    }

    public void setT_APPID(String T_APPID) {
        this.T_APPID = T_APPID;
    }

    public String getT_SPLASH_ID() {
        return T_SPLASH_ID;
    }

    public void setT_SPLASH_ID(String T_SPLASH_ID) {
        this.T_SPLASH_ID = T_SPLASH_ID;
    }

    public String getT_FULL_VIDEO01() {
        return T_FULL_VIDEO01;
    }

    public void setT_FULL_VIDEO01(String T_FULL_VIDEO01) {
        this.T_FULL_VIDEO01 = T_FULL_VIDEO01;
    }

    public String getT_FULL_VIDEO02() {
        return T_FULL_VIDEO02;
    }

    public void setT_FULL_VIDEO02(String T_FULL_VIDEO02) {
        this.T_FULL_VIDEO02 = T_FULL_VIDEO02;
    }

    public String getT_REWARD_VIDEO_ID1() {
        return T_REWARD_VIDEO_ID1;
    }

    public void setT_REWARD_VIDEO_ID1(String T_REWARD_VIDEO_ID1) {
        this.T_REWARD_VIDEO_ID1 = T_REWARD_VIDEO_ID1;
    }

    public String getT_REWARD_VIDEO_ID2() {
        return T_REWARD_VIDEO_ID2;
    }

    public void setT_REWARD_VIDEO_ID2(String T_REWARD_VIDEO_ID2) {
        this.T_REWARD_VIDEO_ID2 = T_REWARD_VIDEO_ID2;
    }

    public String getT_REWARD_VIDEO_ID3() {
        return T_REWARD_VIDEO_ID3;
    }

    public void setT_REWARD_VIDEO_ID3(String T_REWARD_VIDEO_ID3) {
        this.T_REWARD_VIDEO_ID3 = T_REWARD_VIDEO_ID3;
    }

    public String getT_REWARD_VIDEO_ID4() {
        return T_REWARD_VIDEO_ID4;
    }

    public void setT_REWARD_VIDEO_ID4(String T_REWARD_VIDEO_ID4) {
        this.T_REWARD_VIDEO_ID4 = T_REWARD_VIDEO_ID4;
    }

    public String getT_REWARD_VIDEO_ID5() {
        return T_REWARD_VIDEO_ID5;
    }

    public void setT_REWARD_VIDEO_ID5(String T_REWARD_VIDEO_ID5) {
        this.T_REWARD_VIDEO_ID5 = T_REWARD_VIDEO_ID5;
    }

    public String getG_APPID() {
        return G_APPID;
    }

    public void setG_APPID(String G_APPID) {
        this.G_APPID = G_APPID;
    }

    public String getG_SPLASH_ID() {
        return G_SPLASH_ID;
    }

    public void setG_SPLASH_ID(String G_SPLASH_ID) {
        this.G_SPLASH_ID = G_SPLASH_ID;
    }

    public String getG_REWARD_VIDEO_ID1() {
        return G_REWARD_VIDEO_ID1;
    }

    public void setG_REWARD_VIDEO_ID1(String G_REWARD_VIDEO_ID1) {
        this.G_REWARD_VIDEO_ID1 = G_REWARD_VIDEO_ID1;
    }

    public String getG_REWARD_VIDEO_ID2() {
        return G_REWARD_VIDEO_ID2;
    }

    public void setG_REWARD_VIDEO_ID2(String G_REWARD_VIDEO_ID2) {
        this.G_REWARD_VIDEO_ID2 = G_REWARD_VIDEO_ID2;
    }

    public String getG_REWARD_VIDEO_ID3() {
        return G_REWARD_VIDEO_ID3;
    }

    public void setG_REWARD_VIDEO_ID3(String G_REWARD_VIDEO_ID3) {
        this.G_REWARD_VIDEO_ID3 = G_REWARD_VIDEO_ID3;
    }

    public String getG_REWARD_VIDEO_ID4() {
        return G_REWARD_VIDEO_ID4;
    }

    public void setG_REWARD_VIDEO_ID4(String G_REWARD_VIDEO_ID4) {
        this.G_REWARD_VIDEO_ID4 = G_REWARD_VIDEO_ID4;
    }

    public String getG_REWARD_VIDEO_ID5() {
        return G_REWARD_VIDEO_ID5;
    }

    public void setG_REWARD_VIDEO_ID5(String G_REWARD_VIDEO_ID5) {
        this.G_REWARD_VIDEO_ID5 = G_REWARD_VIDEO_ID5;
    }
}
