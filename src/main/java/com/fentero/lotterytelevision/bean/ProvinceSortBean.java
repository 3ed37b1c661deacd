/*
 * A mutable record of a name, a code and sortLetters, all Strings.
 */
package com.fentero.lotterytelevision.bean;

public class ProvinceSortBean {
    private String pName;
    private String pCode;
    private String sortLetters;

    /**
     * The accessors are spelled getpName/setpName and getpCode/setpCode, with a lowercase p, and
     * callers must use exactly these names.
     */
    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
