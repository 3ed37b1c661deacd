/*
 * Supplies one fixed theme by filling the inherited color fields with literal strings in init.
 * Only shuangBg and elevenBlackRed are left at null. getInstance lazily creates one shared
 * instance, and init must run on it before any inherited int getter, because an unset field makes
 * that getter throw. Calling init again simply writes the same values a second time.
 */
package com.fentero.lotterytelevision.util;

public class GreenColorManager extends ColorManager {

    private static GreenColorManager greenColorManager;

    /**
     * Private, so getInstance is the only way to obtain one, and the shared instance starts with
     * every field null.
     */
    private GreenColorManager() {
    }

    public static GreenColorManager getInstance() {
        // Built on the first call and reused afterwards, so the values written by init are shared
        // by every caller of getInstance.
        if (greenColorManager == null) {
            greenColorManager = new GreenColorManager();
        }
        return greenColorManager;
    }

    /**
     * Writes fixed strings through the inherited setters. The order of the calls does not matter
     * because each one sets a distinct field, and nothing is parsed until a getter runs.
     */
    public void init() {
        setBiaotiBg("#E2F5E2");
        setBiaotiTv("#339966");
        setTitleBg("#339966");
        setKuai3TwoTitleBg("#339966");
        setTitleTv("#ffffff");
        setBottomBg("#339966");
        setBottomTv("#ffffff");

        setqHBg("#E2F5E6");
        setqHTv("#333333");
        setqHShuX("#339966");
        setqHHengX("#CCCCCC");
        setqHFanYe("#A7E0B3");

        setsJBg("#FFFFFF");
        setsJTv("#333333");
        setsJShuX("#A7E0B3");
        setsJHengX("#CCCCCC");
        setsJFanYe("#E0E0E0");

        setkJBg("#FFFFFF");
        setkJTvBai("#333333");
        setkJTvLan("#0099FF");
        setkJTvHong("#FD4D4D");
        setkJShuX("#A7E0B3");
        setkJHengX("#CCCCCC");
        setkJFanYe("#E0E0E0");

        setfBBg("#E2F5E6");
        setfBTvBai("#333333");
        setfBTvLan("#0099FF");
        setfBTvHong("#FD4D4D");
        // Values with eight hex digits, like this one, carry their own alpha byte first, while
        // six-digit values are given full opacity when parsed.
        setfBShuX("#FF01BF29");
        setfBHengX("#CCCCCC");
        setfBFanYe("#A7E0B3");
        setMiss("#5B5B5B");

        sethZBg("#FFFFFF");
        sethZTv("#333333");
        sethZShuX("#A7E0B3");
        sethZHengX("#CCCCCC");
        sethZFanYe("#E0E0E0");

        setOneBg("#E2F5E6");
        setOneTv("#333333");
        setOneZheX("#333333");
        setOneShuX("#A7E0B3");
        setOneHengX("#CCCCCC");
        setOneFanYe("#A7E0B3");

        setTwoBg("#E2F5E6");
        setTwoTv("#333333");
        setTwoZheX("#333333");
        setTwoShuX("#A7E0B3");
        setTwoHengX("#CCCCCC");
        setTwoFanYe("#A7E0B3");

        setThreeBg("#E2F5E6");
        setThreeTv("#333333");
        setThreeZheX("#333333");
        setThreeShuX("#A7E0B3");
        setThreeHengX("#CCCCCC");
        setThreeFanYe("#A7E0B3");

        setMissTitleBg("#006633");
        setOneHangBg("#FFFFFF");
        setTwoHangBg("#C5EDCB");
        setMissTv("#006633");

        setZiMuBg("#FF001008");
        setZiMuTv("#f2f2f2");
        setTimeBg("#003300");
        setTimeTv("Digital-7 Mono");
        setTimeTvColor("#FFFFFF");

        setLianMaBg("#A7E0B3");
        setELELianmaBg("#FFF8FA42");
        setJiangChiBg("#FF001C01");
        setJiangChiTv("#E2F5E2");

        setEleBiaoti("#FFBDEBC7");
        setEleMain("#FFBDEBC7");

        setEleOneTv("#FFFF0000");
        setEleTwoTv("#FFFF0000");
        setEleThreeTv("#FFFF0000");

        setEleOneTvZ("#333333");
        setEleTwoTvZ("#333333");
        setEleThreeTvZ("#333333");

        setElePoneBg("#FF2E8A57");

        setEleMainFive("#FFCAE3A3");

        settwelveBlackRed("#FFEDFCE9");

        setEleXianFive("#FF636566");
        setKuaisanTwoXian("#FF636566");
    }
}
