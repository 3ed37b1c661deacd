/*
 * Wraps one int picture value with a getter and setter; it reads 0 until set.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 彩种图片bean
 */

public class LotteryPictureBean {
    private int picture;

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }
}
