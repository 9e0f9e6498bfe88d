/*
 * Mutable set of reading preferences whose defaults come from the field initialisers. playMode
 * starts at 0, speed at 1.0, Chinese and the miss hint are shown, readShowType is 1, and every
 * first-use flag is true. Each getter and setter touches one field and nothing checks ranges, so
 * callers must keep playMode within 0 to 3 and readShowType at 1 or 2.
 */
package com.lanrafen.bean;

/**
 * 点读设置，保存在 SharedPreferences 中
 */
public class SomeReadSetting {
    /**
     * 0 点读，1 连读，2 句子跟读，3 AB复读
     */
    private int playMode;
    /**
     * Multiplier on playback rate: 1.0f is normal speed, and a value such as 0.8f would play
     * slower.
     */
    private float speed = 1.0f;
    private boolean showChinese = true;
    /**
     * Defaults to false, unlike the neighbouring display flags, which start true.
     */
    private boolean showCanReadArea;
    private boolean showMissHint = true;
    /**
     * 1 红框，2 放大
     */
    private int readShowType = 1;
    /**
     * The four first-use flags all start true. Each is changed only through its own setter and
     * does not depend on the others.
     */
    private boolean firstSomeRead = true;
    private boolean firstAnswerRead = true;
    private boolean firstContinuous = true;
    private boolean firstABAnswerRead = true;

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isShowChinese() {
        return showChinese;
    }

    public void setShowChinese(boolean showChinese) {
        this.showChinese = showChinese;
    }

    public boolean isShowCanReadArea() {
        return showCanReadArea;
    }

    public void setShowCanReadArea(boolean showCanReadArea) {
        this.showCanReadArea = showCanReadArea;
    }

    public boolean isShowMissHint() {
        return showMissHint;
    }

    public void setShowMissHint(boolean showMissHint) {
        this.showMissHint = showMissHint;
    }

    public int getReadShowType() {
        return readShowType;
    }

    public void setReadShowType(int readShowType) {
        this.readShowType = readShowType;
    }

    public boolean isFirstSomeRead() {
        return firstSomeRead;
    }

    public void setFirstSomeRead(boolean firstSomeRead) {
        this.firstSomeRead = firstSomeRead;
    }

    public boolean isFirstAnswerRead() {
        return firstAnswerRead;
    }

    public void setFirstAnswerRead(boolean firstAnswerRead) {
        this.firstAnswerRead = firstAnswerRead;
    }

    public boolean isFirstContinuous() {
        return firstContinuous;
    }

    public void setFirstContinuous(boolean firstContinuous) {
        this.firstContinuous = firstContinuous;
    }

    public boolean isFirstABAnswerRead() {
        return firstABAnswerRead;
    }

    public void setFirstABAnswerRead(boolean firstABAnswerRead) {
        this.firstABAnswerRead = firstABAnswerRead;
    }
}
