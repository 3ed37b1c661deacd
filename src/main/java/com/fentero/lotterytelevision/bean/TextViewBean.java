/*
 * Bundles eight Android TextView references in top/bottom pairs for number, value, current and
 * max, so one object carries all eight views.
 */
package com.fentero.lotterytelevision.bean;

import android.widget.TextView;

public class TextViewBean {
    /**
     * Each reference is null until its setter runs; calling a method on a getter result before
     * that throws NullPointerException.
     */
    private TextView numberTop;
    private TextView numberBottom;
    private TextView valueTop;
    private TextView valueBottom;
    private TextView currentTop;
    private TextView currentBottom;
    private TextView maxTop;
    private TextView maxBottom;

    /**
     * Getters return the view objects themselves, so setting text on a result changes the view
     * that is on screen.
     */
    public TextView getNumberTop() {
        return numberTop;
    }

    /**
     * Setters store the passed reference, which keeps that view reachable for as long as this bean
     * is.
     */
    public void setNumberTop(TextView numberTop) {
        this.numberTop = numberTop;
    }

    public TextView getNumberBottom() {
        return numberBottom;
    }

    public void setNumberBottom(TextView numberBottom) {
        this.numberBottom = numberBottom;
    }

    public TextView getValueTop() {
        return valueTop;
    }

    public void setValueTop(TextView valueTop) {
        this.valueTop = valueTop;
    }

    public TextView getValueBottom() {
        return valueBottom;
    }

    public void setValueBottom(TextView valueBottom) {
        this.valueBottom = valueBottom;
    }

    public TextView getCurrentTop() {
        return currentTop;
    }

    public void setCurrentTop(TextView currentTop) {
        this.currentTop = currentTop;
    }

    public TextView getCurrentBottom() {
        return currentBottom;
    }

    public void setCurrentBottom(TextView currentBottom) {
        this.currentBottom = currentBottom;
    }

    public TextView getMaxTop() {
        return maxTop;
    }

    public void setMaxTop(TextView maxTop) {
        this.maxTop = maxTop;
    }

    public TextView getMaxBottom() {
        return maxBottom;
    }

    public void setMaxBottom(TextView maxBottom) {
        this.maxBottom = maxBottom;
    }
}
