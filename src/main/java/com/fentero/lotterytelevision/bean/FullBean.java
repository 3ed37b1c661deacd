/*
 * Wraps one link string that can be read and replaced.
 */
package com.fentero.lotterytelevision.bean;

public class FullBean {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
