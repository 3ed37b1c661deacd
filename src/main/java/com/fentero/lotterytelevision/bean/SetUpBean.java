/*
 * Holds one set of options keyed by a functionId string: color, missing-count settings and
 * carousel settings. Setters return nothing and perform no checks, so every int defaults to 0 and
 * each string to null until assigned.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 设置存储bean
 */

public class SetUpBean {

    private String functionId;
    private int color;//颜色选择

    /**
     * missingShow is a String while the other counts are ints, so comparing it with them needs
     * parsing.
     */
    private String missingShow;//多久遗漏
    private int missingStatistics;//遗漏统计


    /**
     * automaticCarousel is an int rather than a boolean; which numbers mean on or off is decided
     * outside this class.
     */
    private int automaticCarousel;//是否自动轮播
    private int carouselInterval;//轮播间隔
    private int continueMissing;//连续遗漏

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getMissingShow() {
        return missingShow;
    }

    public void setMissingShow(String missingShow) {
        this.missingShow = missingShow;
    }

    public int getMissingStatistics() {
        return missingStatistics;
    }

    public void setMissingStatistics(int missingStatistics) {
        this.missingStatistics = missingStatistics;
    }

    public int getAutomaticCarousel() {
        return automaticCarousel;
    }

    public void setAutomaticCarousel(int automaticCarousel) {
        this.automaticCarousel = automaticCarousel;
    }

    public int getCarouselInterval() {
        return carouselInterval;
    }

    public void setCarouselInterval(int carouselInterval) {
        this.carouselInterval = carouselInterval;
    }

    public int getContinueMissing() {
        return continueMissing;
    }

    public void setContinueMissing(int continueMissing) {
        this.continueMissing = continueMissing;
    }
}
