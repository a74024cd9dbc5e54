/*
 * Holds one record of notice text, display flags, integer settings and two parallel groups of
 * string identifiers, as a mutable bean with no logic of its own. Each private field has exactly
 * one getter and one setter, which read or store it directly, so values pass in and out unchanged
 * with no validation, copying or defaulting. Unset fields keep Java defaults: null for strings, 0
 * for ints and false for booleans. Nothing ties the fields together, so callers may set them in
 * any order but must fill in whatever they later read.
 */
package com.lanvezo.xjcscreentip.AD;

public class XyNoticBean {
    private String uploadVersion;
    private String noticID;
    private String noticTime;
    /**
     * The field starts with a capital letter while its accessors are getAdType and setAdType, so
     * bean introspection reports the property as adType, whereas code matching on field names
     * would look for AdType.
     */
    private int AdType;
    private String noticMsg;
    private int noticLevel;
    private String noticUrl;
    /**
     * Both boolean fields use is-prefixed getters, which bean introspection accepts as read
     * methods, and stay false until their setters run.
     */
    private boolean gon;
    private boolean showShare;

    public String getNoticID() {
        return this.noticID;
    }

    public void setNoticID(String noticID)
    {
        this.noticID = noticID;
    }

    public String getNoticTime() {
        return this.noticTime;
    }

    public void setNoticTime(String noticTime)
    {
        this.noticTime = noticTime;
    }

    public String getUploadVersion() {
        return this.uploadVersion;
    }

    public void setUploadVersion(String uploadVersion)
    {
        this.uploadVersion = uploadVersion;
    }

    public int getAdType() {
        return this.AdType;
    }

    public void setAdType(int adType)
    {
        this.AdType = adType;
    }

    public String getNoticMsg() {
        return this.noticMsg;
    }

    public void setNoticMsg(String noticMsg)
    {
        this.noticMsg = noticMsg;
    }

    public int getNoticLevel() {
        return this.noticLevel;
    }

    public void setNoticLevel(int noticLevel)
    {
        this.noticLevel = noticLevel;
    }

    public String getNoticUrl() {
        return this.noticUrl;
    }

    public void setNoticUrl(String noticUrl)
    {
        this.noticUrl = noticUrl;
    }

    public boolean isGon() {
        return this.gon;
    }

    public void setGon(boolean gon)
    {
        this.gon = gon;
    }

    public boolean isShowShare() {
        return this.showShare;
    }

    public void setShowShare(boolean showShare)
    {
        this.showShare = showShare;
    }
    /**
     * Each numbered value has a matching _src field; the two are stored independently, and nothing
     * here derives one from the other or keeps them in step.
     */
    private int v01;
    private int v01_src;
    private int v02;
    private int v02_src;
    private int v03;
    private int v03_src;

    public int getV01() {
        return this.v01;
    }

    public void setV01(int v01)
    {
        this.v01 = v01;
    }

    public int getV01_src() {
        return this.v01_src;
    }

    public void setV01_src(int v01_src)
    {
        this.v01_src = v01_src;
    }

    public int getV02() {
        return this.v02;
    }

    public void setV02(int v02)
    {
        this.v02 = v02;
    }

    public int getV02_src() {
        return this.v02_src;
    }

    public void setV02_src(int v02_src)
    {
        this.v02_src = v02_src;
    }

    public int getV03() {
        return this.v03;
    }

    public void setV03(int v03)
    {
        this.v03 = v03;
    }

    public int getV03_src() {
        return this.v03_src;
    }

    public void setV03_src(int v03_src)
    {
        this.v03_src = v03_src;
    }

    /**
     * The T_ group and the G_ group below have the same shape: an APPID, a SPLASH_ID and five
     * numbered REWARD_VIDEO_ID slots, each a separate field rather than an array, so code that
     * walks slots one to five must call each numbered accessor in turn.
     */
    private String T_APPID;
    private String T_SPLASH_ID;
    private String T_REWARD_VIDEO_ID1;
    private String T_REWARD_VIDEO_ID2;
    private String T_REWARD_VIDEO_ID3;
    private String T_REWARD_VIDEO_ID4;
    private String T_REWARD_VIDEO_ID5;
    private String G_APPID;
    private String G_SPLASH_ID;
    private String G_REWARD_VIDEO_ID1;
    private String G_REWARD_VIDEO_ID2;
    private String G_REWARD_VIDEO_ID3;
    private String G_REWARD_VIDEO_ID4;
    private String G_REWARD_VIDEO_ID5;

    /**
     * Because the second character of T_APPID is an underscore, java.beans.Introspector lowercases
     * the first letter and reports this property as t_APPID, which differs from the field name;
     * the same holds for every T_ and G_ accessor below.
     */
    public String getT_APPID() {
        return this.T_APPID;
    }

    /**
     * Stores the argument as given, including null or an empty string, with no check against any
     * other field.
     */
    public void setT_APPID(String appId)
    {
        this.T_APPID = appId;
    }

    public String getT_SPLASH_ID() {
        return this.T_SPLASH_ID;
    }

    public void setT_SPLASH_ID(String splashId)
    {
        this.T_SPLASH_ID = splashId;
    }

    public String getT_REWARD_VIDEO_ID1() {
        return this.T_REWARD_VIDEO_ID1;
    }

    public void setT_REWARD_VIDEO_ID1(String rewardVideoId)
    {
        this.T_REWARD_VIDEO_ID1 = rewardVideoId;
    }

    public String getT_REWARD_VIDEO_ID2() {
        return this.T_REWARD_VIDEO_ID2;
    }

    public void setT_REWARD_VIDEO_ID2(String rewardVideoId)
    {
        this.T_REWARD_VIDEO_ID2 = rewardVideoId;
    }

    public String getT_REWARD_VIDEO_ID3() {
        return this.T_REWARD_VIDEO_ID3;
    }

    public void setT_REWARD_VIDEO_ID3(String rewardVideoId)
    {
        this.T_REWARD_VIDEO_ID3 = rewardVideoId;
    }

    public String getT_REWARD_VIDEO_ID4() {
        return this.T_REWARD_VIDEO_ID4;
    }

    public void setT_REWARD_VIDEO_ID4(String rewardVideoId)
    {
        this.T_REWARD_VIDEO_ID4 = rewardVideoId;
    }

    public String getT_REWARD_VIDEO_ID5() {
        return this.T_REWARD_VIDEO_ID5;
    }

    public void setT_REWARD_VIDEO_ID5(String rewardVideoId)
    {
        this.T_REWARD_VIDEO_ID5 = rewardVideoId;
    }

    /**
     * Mirrors getT_APPID for the G_ group; the two groups are stored apart, so setting one never
     * fills the other.
     */
    public String getG_APPID() {
        return this.G_APPID;
    }

    public void setG_APPID(String appId)
    {
        this.G_APPID = appId;
    }

    public String getG_SPLASH_ID() {
        return this.G_SPLASH_ID;
    }

    public void setG_SPLASH_ID(String splashId)
    {
        this.G_SPLASH_ID = splashId;
    }

    public String getG_REWARD_VIDEO_ID1() {
        return this.G_REWARD_VIDEO_ID1;
    }

    public void setG_REWARD_VIDEO_ID1(String rewardVideoId)
    {
        this.G_REWARD_VIDEO_ID1 = rewardVideoId;
    }

    public String getG_REWARD_VIDEO_ID2() {
        return this.G_REWARD_VIDEO_ID2;
    }

    public void setG_REWARD_VIDEO_ID2(String rewardVideoId)
    {
        this.G_REWARD_VIDEO_ID2 = rewardVideoId;
    }

    public String getG_REWARD_VIDEO_ID3() {
        return this.G_REWARD_VIDEO_ID3;
    }

    public void setG_REWARD_VIDEO_ID3(String rewardVideoId)
    {
        this.G_REWARD_VIDEO_ID3 = rewardVideoId;
    }

    public String getG_REWARD_VIDEO_ID4() {
        return this.G_REWARD_VIDEO_ID4;
    }

    public void setG_REWARD_VIDEO_ID4(String rewardVideoId)
    {
        this.G_REWARD_VIDEO_ID4 = rewardVideoId;
    }

    /**
     * Last of the five G_ reward slots; like the others it returns null until its setter is
     * called.
     */
    public String getG_REWARD_VIDEO_ID5() {
        return this.G_REWARD_VIDEO_ID5;
    }

    public void setG_REWARD_VIDEO_ID5(String rewardVideoId)
    {
        this.G_REWARD_VIDEO_ID5 = rewardVideoId;
    }
}
