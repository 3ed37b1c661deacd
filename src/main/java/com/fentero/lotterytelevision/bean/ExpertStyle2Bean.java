/*
 * Pairs an ExpertPermissionBean with an int type; both are set once in the constructor and have no
 * setters.
 */
package com.fentero.lotterytelevision.bean;

public class ExpertStyle2Bean {

    private ExpertPermissionBean bean;
    private int type;

    public ExpertStyle2Bean(ExpertPermissionBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public ExpertPermissionBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }
}
