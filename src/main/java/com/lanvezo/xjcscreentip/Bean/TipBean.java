/*
 * Plain data holder for one saved record. TipBeanSqlUtil builds it from a row through the
 * constructor and writes it back through the getters. id, tipID, tipType and time have no setters,
 * so they stay fixed after construction. The display settings can be changed in place and saved
 * again with TipBeanSqlUtil.add, which replaces the row with the same tipID.
 */
package com.lanvezo.xjcscreentip.Bean;

/**
 * One saved LED banner or clock, kept by TipBeanSqlUtil under its tipID. tipType is the name of a
 * ScreenEnum constant.
 */
public class TipBean {
    /**
     * Row key from the AUTOINCREMENT column. query fills it, but add never writes it, so its value
     * here does not matter when saving.
     */
    private Long id;
    /**
     * Unique, non-null key in the table. add matches on it, so two beans with the same tipID end
     * up as one row.
     */
    private String tipID;
    private String tipType;
    private String tipName;
    private int fillType;
    private int direcet;
    private int textSize;
    private int textSpeed;
    private int textRadio;
    private int textSpace;
    /**
     * Both colours are stored as text, exactly as given.
     */
    private String textColor;
    private String bgColor;
    /**
     * Written by add and read back by query; there is no setter.
     */
    private String time;
    /**
     * Each show flag is stored as INTEGER 1 or 0, and query reads any non-zero value as true.
     */
    private boolean showTiTa;
    private boolean showSecond;
    private boolean showDate;
    private boolean showWeek;
    private boolean showSign;

    /**
     * Parameters follow the table's column order, which query also follows. The many adjacent ints
     * and booleans can be swapped without a compile error.
     */
    public TipBean(Long id, String tipID, String tipType, String tipName, int fillType, int direcet,
                   int textSize, int textSpeed, int textRadio, int textSpace, String textColor,
                   String bgColor, String time, boolean showTiTa, boolean showSecond,
                   boolean showDate, boolean showWeek, boolean showSign) {
        this.id = id;
        this.tipID = tipID;
        this.tipType = tipType;
        this.tipName = tipName;
        this.fillType = fillType;
        this.direcet = direcet;
        this.textSize = textSize;
        this.textSpeed = textSpeed;
        this.textRadio = textRadio;
        this.textSpace = textSpace;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.time = time;
        this.showTiTa = showTiTa;
        this.showSecond = showSecond;
        this.showDate = showDate;
        this.showWeek = showWeek;
        this.showSign = showSign;
    }

    /**
     * The key that searchByID, delByID and the update in add use.
     */
    public String getTipID() {
        return tipID;
    }

    public String getTipType() {
        return tipType;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public int getFillType() {
        return fillType;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public int getDirecet() {
        return direcet;
    }

    public void setDirecet(int direcet) {
        this.direcet = direcet;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSpeed() {
        return textSpeed;
    }

    public void setTextSpeed(int textSpeed) {
        this.textSpeed = textSpeed;
    }

    public int getTextRadio() {
        return textRadio;
    }

    public void setTextRadio(int textRadio) {
        this.textRadio = textRadio;
    }

    public int getTextSpace() {
        return textSpace;
    }

    public void setTextSpace(int textSpace) {
        this.textSpace = textSpace;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTime() {
        return time;
    }

    public boolean getShowTiTa() {
        return showTiTa;
    }

    public void setShowTiTa(boolean showTiTa) {
        this.showTiTa = showTiTa;
    }

    public boolean getShowSecond() {
        return showSecond;
    }

    public void setShowSecond(boolean showSecond) {
        this.showSecond = showSecond;
    }

    public boolean getShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public boolean getShowWeek() {
        return showWeek;
    }

    public void setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
    }

    public boolean getShowSign() {
        return showSign;
    }

    public void setShowSign(boolean showSign) {
        this.showSign = showSign;
    }
}
