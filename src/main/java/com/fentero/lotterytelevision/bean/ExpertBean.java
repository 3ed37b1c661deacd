/*
 * Holds six strings, each with a getter and setter. The fields are package-private, so other
 * classes in this package can also read them directly.
 */
package com.fentero.lotterytelevision.bean;

public class ExpertBean {

    String iss;
    String number;
    String danma;
    String chengji;
    String shama;
    String chengjishama;

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDanma() {
        return danma;
    }

    public void setDanma(String danma) {
        this.danma = danma;
    }

    public String getChengji() {
        return chengji;
    }

    public void setChengji(String chengji) {
        this.chengji = chengji;
    }

    public String getShama() {
        return shama;
    }

    public void setShama(String shama) {
        this.shama = shama;
    }

    public String getChengjishama() {
        return chengjishama;
    }

    public void setChengjishama(String chengjishama) {
        this.chengjishama = chengjishama;
    }
}
