/*
 * Holds one boolean flag read through isCouldUse; it is false unless filled with true.
 */
package com.fentero.lotterytelevision.bean;

public class JurisdicationBean {
    private boolean couldUse;

    public boolean isCouldUse() {
        return couldUse;
    }
}
