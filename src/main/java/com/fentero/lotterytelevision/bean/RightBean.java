/*
 * Stores a type int, a templateNO string and a link string; each setter returns this, so the three
 * can be chained.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 右侧栏目
 */

public class RightBean {
    private int type;
    private String templateNO;//模版编号
    private String link;

    public int getType() {
        return type;
    }

    public RightBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getTemplateNO() {
        return templateNO;
    }

    /**
     * The template number is stored as text, so leading zeros are kept exactly as given.
     */
    public RightBean setTemplateNO(String templateNO) {
        this.templateNO = templateNO;
        return this;
    }

    public String getLink() {
        return link;
    }

    public RightBean setLink(String link) {
        this.link = link;
        return this;
    }
}
