/*
 * Keeps a set of named theme colors as strings and hands each one out as a packed ARGB int. Values
 * go in through the String setters and are stored as given. Each int getter runs its field through
 * getColor, which calls Color.parseColor on every call, so nothing is cached and a malformed or
 * unset value only fails when it is read. The setters therefore have to run before any getter is
 * used. getShuangBg is the one getter that returns its string unparsed. There is no locking, so
 * setting from one thread while reading from another is not coordinated.
 */
package com.fentero.lotterytelevision.util;

import android.graphics.Color;

/**
 * Not abstract and with no declared constructor, so it can be created directly. GreenColorManager
 * extends it, declares a private constructor of its own, and fills these fields from its init
 * method.
 */
public class ColorManager {
    /**
     * Every field holds a color string in a form Color.parseColor accepts, such as #RRGGBB or
     * #AARRGGBB. Each starts as null and stays null until its setter runs, and reading a null
     * field through its int getter throws instead of giving a fallback color.
     */
    private String biaotiBg;
    private String biaotiTv;
    private String timeBg;
    private String jiangChiBg;
    private String jiangChiTv;
    private String timeTv;
    private String timeTvColor;
    private String miss;
    private String bottomBg;
    private String bottomTv;
    /**
     * The qH, sJ and hZ groups each hold the same five suffixes, Bg, Tv, ShuX, HengX and FanYe,
     * and every field has its own setter and int getter, so filling one group leaves the others
     * untouched.
     */
    private String qHBg;
    private String qHTv;
    private String qHShuX;
    private String qHHengX;
    private String qHFanYe;
    private String sJBg;
    private String sJTv;
    private String sJShuX;
    private String sJHengX;
    private String sJFanYe;
    /**
     * The kJ and fB groups replace the single Tv field with three, suffixed Bai, Lan and Hong.
     * Otherwise they follow the same suffixes as the groups above, giving seven fields each.
     */
    private String kJBg;
    private String kJTvBai;
    private String kJTvLan;
    private String kJTvHong;
    private String kJShuX;
    private String kJHengX;
    private String kJFanYe;
    private String fBBg;
    private String fBTvBai;
    private String fBTvLan;
    private String fBTvHong;
    private String fBShuX;
    private String fBHengX;
    private String fBFanYe;
    private String hZBg;
    private String hZTv;
    private String hZShuX;
    private String hZHengX;
    private String hZFanYe;
    /**
     * The one, two and three groups add a ZheX field to the five shared suffixes, six fields each.
     * None of them falls back to a sibling group when left unset.
     */
    private String oneBg;
    private String oneTv;
    private String oneShuX;
    private String oneHengX;
    private String oneZheX;
    private String oneFanYe;
    private String twoBg;
    private String twoTv;
    private String twoShuX;
    private String twoHengX;
    private String twoZheX;
    private String twoFanYe;
    private String threeBg;
    private String threeTv;
    private String threeShuX;
    private String threeHengX;
    private String threeZheX;
    private String threeFanYe;
    /**
     * From here to eLELianmaBg the fields stand alone rather than in prefix groups. Each still has
     * a matching setter and an int getter that parses it.
     */
    private String missTitleBg;
    private String oneHangBg;
    private String twoHangBg;
    private String missTv;
    private String ziMuBg;
    private String ziMuTv;
    private String titleBg;
    private String titleTv;
    private String lianMaBg;
    private String eLELianmaBg;

    /**
     * The ele-prefixed fields and those after them are declared one per block. Every one of them
     * except shuangBg is read back through getColor like the rest.
     */
    private String eleMain;
    private String eleBiaoti;

    private String eleOneTv;
    private String eleTwoTv;
    private String eleThreeTv;

    /**
     * This Z-suffixed trio is separate from eleOneTv, eleTwoTv and eleThreeTv. Each of the six has
     * its own setter, so setting one leaves its partner unchanged.
     */
    private String eleOneTvZ;
    private String eleTwoTvZ;
    private String eleThreeTvZ;

    private String elePoneBg;

    /**
     * Stored and returned as text only: nothing in this class parses it, so any string, including
     * null, passes through unchecked.
     */
    private String shuangBg;

    private String eleMainFive;

    private String eleXianFive;

    private String kuaisanTwoXian;

    private String kuai3TwoTitleBg;

    private String elevenBlackRed;

    private String twelveBlackRed;

    /**
     * Returns the raw string rather than an int, so callers must parse it themselves. Unlike every
     * other getter here it cannot throw from Color.parseColor, and it gives null when the setter
     * has not run.
     */
    public String getShuangBg() {
        return shuangBg;
    }

    public void setShuangBg(String shuangBg) {
        this.shuangBg = shuangBg;
    }

    /**
     * The getter and setter for this field keep a lowercase t after get and set, unlike the
     * neighbouring accessors, so callers must use that exact spelling.
     */
    public int gettwelveBlackRed() {
        return getColor(twelveBlackRed);
    }

    /**
     * Like every setter in this class, this stores the argument as given with no check. An invalid
     * color string is accepted here and only rejected later, when the matching int getter parses
     * it.
     */
    public void settwelveBlackRed(String twelveBlackRed) {
        this.twelveBlackRed = twelveBlackRed;
    }

    /**
     * Each int getter like this one parses its string again on every call. A caller that reads the
     * same color for many items pays that parsing cost each time unless it keeps the returned int.
     */
    public int getElevenBlackRed() {
        return getColor(elevenBlackRed);
    }

    public void setElevenBlackRed(String elevenBlackRed) {
        this.elevenBlackRed = elevenBlackRed;
    }

    public int getKuaisanTwoXian() {
        return getColor(kuaisanTwoXian);
    }

    public void setKuaisanTwoXian(String kuaisanTwoXian) {
        this.kuaisanTwoXian = kuaisanTwoXian;
    }

    public int getKuai3TwoTitleBg() {
        return getColor(kuai3TwoTitleBg);
    }

    public void setKuai3TwoTitleBg(String kuai3TwoTitleBg) {
        this.kuai3TwoTitleBg = kuai3TwoTitleBg;
    }

    public int getEleXianFive() {
        return getColor(eleXianFive);
    }

    public void setEleXianFive(String eleXianFive) {
        this.eleXianFive = eleXianFive;
    }

    public int getEleMainFive() {
        return getColor(eleMainFive);
    }

    public void setEleMainFive(String eleMainFive) {
        this.eleMainFive = eleMainFive;
    }

    public int getElePoneBg() {
        return getColor(elePoneBg);
    }

    public void setElePoneBg(String elePoneBg) {
        this.elePoneBg = elePoneBg;
    }

    public int getEleOneTv() {
        return getColor(eleOneTv);
    }

    public void setEleOneTv(String eleOneTv) {
        this.eleOneTv = eleOneTv;
    }

    public int getEleTwoTv() {
        return getColor(eleTwoTv);
    }

    public void setEleTwoTv(String eleTwoTv) {
        this.eleTwoTv = eleTwoTv;
    }

    public int getEleThreeTv() {
        return getColor(eleThreeTv);
    }

    public void setEleThreeTv(String eleThreeTv) {
        this.eleThreeTv = eleThreeTv;
    }

    public int getEleOneTvZ() {
        return getColor(eleOneTvZ);
    }

    public void setEleOneTvZ(String eleOneTvZ) {
        this.eleOneTvZ = eleOneTvZ;
    }

    public int getEleTwoTvZ() {
        return getColor(eleTwoTvZ);
    }

    public void setEleTwoTvZ(String eleTwoTvZ) {
        this.eleTwoTvZ = eleTwoTvZ;
    }

    public int getEleThreeTvZ() {
        return getColor(eleThreeTvZ);
    }

    public void setEleThreeTvZ(String eleThreeTvZ) {
        this.eleThreeTvZ = eleThreeTvZ;
    }

    public int getEleBiaoti() {
        return getColor(eleBiaoti);
    }

    public void setEleBiaoti(String eleBiaoti) {
        this.eleBiaoti = eleBiaoti;
    }

    public int getEleMain() {
        return getColor(eleMain);
    }

    public void setEleMain(String eleMain) {
        this.eleMain = eleMain;
    }

    /**
     * Example: after setBiaotiBg("#E2F5E2") this returns 0xFFE2F5E2, because a six-digit value is
     * given a full alpha byte when parsed.
     */
    public int getBiaotiBg() {
        return getColor(biaotiBg);
    }

    public void setBiaotiBg(String biaotiBg) {
        this.biaotiBg = biaotiBg;
    }

    public int getBiaotiTv() {
        return getColor(biaotiTv);
    }

    public void setBiaotiTv(String biaotiTv) {
        this.biaotiTv = biaotiTv;
    }

    public int getTimeBg() {
        return getColor(timeBg);
    }

    public void setTimeBg(String timeBg) {
        this.timeBg = timeBg;
    }

    public int getJiangChiBg() {
        return getColor(jiangChiBg);
    }

    public void setJiangChiBg(String jiangChiBg) {
        this.jiangChiBg = jiangChiBg;
    }

    public int getJiangChiTv() {
        return getColor(jiangChiTv);
    }

    public void setJiangChiTv(String jiangChiTv) {
        this.jiangChiTv = jiangChiTv;
    }

    public int getTimeTv() {
        return getColor(timeTv);
    }

    public void setTimeTv(String timeTv) {
        this.timeTv = timeTv;
    }

    public int getTimeTvColor() {
        return getColor(timeTvColor);
    }

    public void setTimeTvColor(String timeTvColor) {
        this.timeTvColor = timeTvColor;
    }

    /**
     * miss, missTv and missTitleBg are three separate fields with separate setters, so setting one
     * does not fill the others.
     */
    public int getMiss() {
        return getColor(miss);
    }

    public void setMiss(String miss) {
        this.miss = miss;
    }

    public int getBottomBg() {
        return getColor(bottomBg);
    }

    public void setBottomBg(String bottomBg) {
        this.bottomBg = bottomBg;
    }

    public int getBottomTv() {
        return getColor(bottomTv);
    }

    public void setBottomTv(String bottomTv) {
        this.bottomTv = bottomTv;
    }

    /**
     * Accessors for the q, s, k, f and h prefixed fields keep the field's lowercase first letter
     * after get or set, as in getqHBg. They therefore differ from the capitalized accessor names
     * used elsewhere in the class.
     */
    public int getqHBg() {
        return getColor(qHBg);
    }

    public void setqHBg(String qHBg) {
        this.qHBg = qHBg;
    }

    public int getqHTv() {
        return getColor(qHTv);
    }

    public void setqHTv(String qHTv) {
        this.qHTv = qHTv;
    }

    public int getqHShuX() {
        return getColor(qHShuX);
    }

    public void setqHShuX(String qHShuX) {
        this.qHShuX = qHShuX;
    }

    public int getqHHengX() {
        return getColor(qHHengX);
    }

    public void setqHHengX(String qHHengX) {
        this.qHHengX = qHHengX;
    }

    public int getqHFanYe() {
        return getColor(qHFanYe);
    }

    public void setqHFanYe(String qHFanYe) {
        this.qHFanYe = qHFanYe;
    }

    public int getsJBg() {
        return getColor(sJBg);
    }

    public void setsJBg(String sJBg) {
        this.sJBg = sJBg;
    }

    public int getsJTv() {
        return getColor(sJTv);
    }

    public void setsJTv(String sJTv) {
        this.sJTv = sJTv;
    }

    public int getsJShuX() {
        return getColor(sJShuX);
    }

    public void setsJShuX(String sJShuX) {
        this.sJShuX = sJShuX;
    }

    public int getsJHengX() {
        return getColor(sJHengX);
    }

    public void setsJHengX(String sJHengX) {
        this.sJHengX = sJHengX;
    }

    public int getsJFanYe() {
        return getColor(sJFanYe);
    }

    public void setsJFanYe(String sJFanYe) {
        this.sJFanYe = sJFanYe;
    }

    public int getkJBg() {
        return getColor(kJBg);
    }

    public void setkJBg(String kJBg) {
        this.kJBg = kJBg;
    }

    public int getkJTvBai() {
        return getColor(kJTvBai);
    }

    public void setkJTvBai(String kJTvBai) {
        this.kJTvBai = kJTvBai;
    }

    public int getkJTvLan() {
        return getColor(kJTvLan);
    }

    public void setkJTvLan(String kJTvLan) {
        this.kJTvLan = kJTvLan;
    }

    public int getkJTvHong() {
        return getColor(kJTvHong);
    }

    public void setkJTvHong(String kJTvHong) {
        this.kJTvHong = kJTvHong;
    }

    public int getkJShuX() {
        return getColor(kJShuX);
    }

    public void setkJShuX(String kJShuX) {
        this.kJShuX = kJShuX;
    }

    public int getkJHengX() {
        return getColor(kJHengX);
    }

    public void setkJHengX(String kJHengX) {
        this.kJHengX = kJHengX;
    }

    public int getkJFanYe() {
        return getColor(kJFanYe);
    }

    public void setkJFanYe(String kJFanYe) {
        this.kJFanYe = kJFanYe;
    }

    public int getfBBg() {
        return getColor(fBBg);
    }

    public void setfBBg(String fBBg) {
        this.fBBg = fBBg;
    }

    public int getfBTvBai() {
        return getColor(fBTvBai);
    }

    public void setfBTvBai(String fBTvBai) {
        this.fBTvBai = fBTvBai;
    }

    public int getfBTvLan() {
        return getColor(fBTvLan);
    }

    public void setfBTvLan(String fBTvLan) {
        this.fBTvLan = fBTvLan;
    }

    public int getfBTvHong() {
        return getColor(fBTvHong);
    }

    public void setfBTvHong(String fBTvHong) {
        this.fBTvHong = fBTvHong;
    }

    public int getfBShuX() {
        return getColor(fBShuX);
    }

    public void setfBShuX(String fBShuX) {
        this.fBShuX = fBShuX;
    }

    public int getfBHengX() {
        return getColor(fBHengX);
    }

    public void setfBHengX(String fBHengX) {
        this.fBHengX = fBHengX;
    }

    public int getfBFanYe() {
        return getColor(fBFanYe);
    }

    public void setfBFanYe(String fBFanYe) {
        this.fBFanYe = fBFanYe;
    }

    public int gethZBg() {
        return getColor(hZBg);
    }

    public void sethZBg(String hZBg) {
        this.hZBg = hZBg;
    }

    public int gethZTv() {
        return getColor(hZTv);
    }

    public void sethZTv(String hZTv) {
        this.hZTv = hZTv;
    }

    public int gethZShuX() {
        return getColor(hZShuX);
    }

    public void sethZShuX(String hZShuX) {
        this.hZShuX = hZShuX;
    }

    public int gethZHengX() {
        return getColor(hZHengX);
    }

    public void sethZHengX(String hZHengX) {
        this.hZHengX = hZHengX;
    }

    public int gethZFanYe() {
        return getColor(hZFanYe);
    }

    public void sethZFanYe(String hZFanYe) {
        this.hZFanYe = hZFanYe;
    }

    /**
     * getOneBg, getTwoBg and getThreeBg each read only their own field. A group left unset throws
     * on read even when a sibling group has been filled.
     */
    public int getOneBg() {
        return getColor(oneBg);
    }

    public void setOneBg(String oneBg) {
        this.oneBg = oneBg;
    }

    public int getOneTv() {
        return getColor(oneTv);
    }

    public void setOneTv(String oneTv) {
        this.oneTv = oneTv;
    }

    public int getOneShuX() {
        return getColor(oneShuX);
    }

    public void setOneShuX(String oneShuX) {
        this.oneShuX = oneShuX;
    }

    public int getOneHengX() {
        return getColor(oneHengX);
    }

    public void setOneHengX(String oneHengX) {
        this.oneHengX = oneHengX;
    }

    public int getOneZheX() {
        return getColor(oneZheX);
    }

    public void setOneZheX(String oneZheX) {
        this.oneZheX = oneZheX;
    }

    public int getOneFanYe() {
        return getColor(oneFanYe);
    }

    public void setOneFanYe(String oneFanYe) {
        this.oneFanYe = oneFanYe;
    }

    public int getTwoBg() {
        return getColor(twoBg);
    }

    public void setTwoBg(String twoBg) {
        this.twoBg = twoBg;
    }

    public int getTwoTv() {
        return getColor(twoTv);
    }

    public void setTwoTv(String twoTv) {
        this.twoTv = twoTv;
    }

    public int getTwoShuX() {
        return getColor(twoShuX);
    }

    public void setTwoShuX(String twoShuX) {
        this.twoShuX = twoShuX;
    }

    public int getTwoHengX() {
        return getColor(twoHengX);
    }

    public void setTwoHengX(String twoHengX) {
        this.twoHengX = twoHengX;
    }

    public int getTwoZheX() {
        return getColor(twoZheX);
    }

    public void setTwoZheX(String twoZheX) {
        this.twoZheX = twoZheX;
    }

    public int getTwoFanYe() {
        return getColor(twoFanYe);
    }

    public void setTwoFanYe(String twoFanYe) {
        this.twoFanYe = twoFanYe;
    }

    public int getThreeBg() {
        return getColor(threeBg);
    }

    public void setThreeBg(String threeBg) {
        this.threeBg = threeBg;
    }

    public int getThreeTv() {
        return getColor(threeTv);
    }

    public void setThreeTv(String threeTv) {
        this.threeTv = threeTv;
    }

    public int getThreeShuX() {
        return getColor(threeShuX);
    }

    public void setThreeShuX(String threeShuX) {
        this.threeShuX = threeShuX;
    }

    public int getThreeHengX() {
        return getColor(threeHengX);
    }

    public void setThreeHengX(String threeHengX) {
        this.threeHengX = threeHengX;
    }

    public int getThreeZheX() {
        return getColor(threeZheX);
    }

    public void setThreeZheX(String threeZheX) {
        this.threeZheX = threeZheX;
    }

    public int getThreeFanYe() {
        return getColor(threeFanYe);
    }

    public void setThreeFanYe(String threeFanYe) {
        this.threeFanYe = threeFanYe;
    }

    public int getMissTitleBg() {
        return getColor(missTitleBg);
    }

    public void setMissTitleBg(String missTitleBg) {
        this.missTitleBg = missTitleBg;
    }

    public int getOneHangBg() {
        return getColor(oneHangBg);
    }

    public void setOneHangBg(String oneHangBg) {
        this.oneHangBg = oneHangBg;
    }

    public int getTwoHangBg() {
        return getColor(twoHangBg);
    }

    public void setTwoHangBg(String twoHangBg) {
        this.twoHangBg = twoHangBg;
    }

    public int getMissTv() {
        return getColor(missTv);
    }

    public void setMissTv(String missTv) {
        this.missTv = missTv;
    }

    public int getZiMuBg() {
        return getColor(ziMuBg);
    }

    public void setZiMuBg(String ziMuBg) {
        this.ziMuBg = ziMuBg;
    }

    public int getZiMuTv() {
        return getColor(ziMuTv);
    }

    public void setZiMuTv(String ziMuTv) {
        this.ziMuTv = ziMuTv;
    }

    public int getTitleBg() {
        return getColor(titleBg);
    }

    public void setTitleBg(String titleBg) {
        this.titleBg = titleBg;
    }

    public int getTitleTv() {
        return getColor(titleTv);
    }

    public void setTitleTv(String titleTv) {
        this.titleTv = titleTv;
    }

    public int getLianMaBg() {
        return getColor(lianMaBg);
    }

    public void setLianMaBg(String lianMaBg) {
        this.lianMaBg = lianMaBg;
    }

    /**
     * The accessor capitalizes the field name eLELianmaBg to ELELianmaBg, so the field name and
     * the method name differ in the case of their first letter.
     */
    public int getELELianmaBg() {
        return getColor(eLELianmaBg);
    }

    public void setELELianmaBg(String eLELianmaBg) {
        this.eLELianmaBg = eLELianmaBg;
    }

    /**
     * Delegates to Color.parseColor, which accepts #RRGGBB, #AARRGGBB or one of a small set of
     * color names. A six-digit value gets alpha FF, so #339966 becomes 0xFF339966, which is
     * -13395610 as a signed int. An eight-digit value keeps its own first byte as alpha, so
     * #FF01BF29 becomes 0xFF01BF29. Text it cannot read throws IllegalArgumentException, and that
     * exception reaches the getter's caller because nothing here catches it.
     */
    private int getColor(String color) {
        return Color.parseColor(color);
    }
}
