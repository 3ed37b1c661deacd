/*
 * Pink colour theme built on ColorManager: getInstance lazily creates a single instance, and init
 * writes this theme's values into the inherited slots through ColorManager's setters. getInstance
 * does not call init, so the values are only in place after init has run; calling init again
 * writes the same values.
 */
package com.fentero.lotterytelevision.util;

public class PinkColorManager extends ColorManager {
    private static  PinkColorManager pinkColorManager;
    private PinkColorManager(){

    }
    public static PinkColorManager getInstance(){
        if(pinkColorManager==null){
            pinkColorManager=new PinkColorManager();
        }
        return pinkColorManager;
    }

    /**
     * Most values are six-digit hex strings, but ZiMuBg, LianMaBg, ELELianmaBg, JiangChiBg,
     * EleMainFive and twelveBlackRed get eight-digit ones, and TimeTv gets a font name.
     */
    public void init() {
        setBiaotiBg("#FEEEED");
        setBiaotiTv("#A0001F");
       //标头 结束

        setTitleBg("#FF627D");
        // The Kuai3 second title background repeats the title colour #FF627D, and BottomBg uses it
        // as well.
        setKuai3TwoTitleBg("#FF627D");
        setTitleTv("#F2F2F2");
        //排版和连码 的标头
        //标头 结束
        setBottomBg("#FF627D");
        setBottomTv("#F2F2F2");
       //底部 结束
        setqHBg("#FEEEED");
        setqHTv("#333333");
        setqHShuX("#A0001F");
        setqHHengX("#CCCCCC");
        setqHFanYe("#FFCFC8");

        //前后背景、字体颜色、竖线颜色、横线颜色、翻页颜色
        //前后 结束
        setsJBg("#FFFFFF");
        setsJTv("#333333");
        setsJShuX("#0066CC");
        setsJHengX("#CCCCCC");
        setsJFanYe("#FFCFC8");
      //数据说明 结束
        setkJBg("#FFFFFF");
        setkJTvBai("#333333");
        setkJTvLan("#0099FF");
        setkJTvHong("#FD4D4D");
        setkJShuX("#0066CC");
        setkJHengX("#CCCCCC");
        setkJFanYe("#FFCFC8");
       //开奖说明 结束
        setfBBg("#FEEEED");
        setfBTvBai("#333333");
        setfBTvLan("#0099FF");
        setfBTvHong("#FD4D4D");
        setfBShuX("#A0001F");
        setfBHengX("#CCCCCC");
        setfBFanYe("#FFCFC8");
       //分布说明 结束
        setMiss("#5B5B5B");
        sethZBg("#E5F5FB");
        sethZTv("#333333");
        sethZShuX("#0066CC");
        sethZHengX("#CCCCCC");
        sethZFanYe("#FFCFC8");
       //号走势 结束
        setOneBg("#FFFFFF");
        setOneTv("#003300");
        setOneZheX("#003300");
        setOneShuX("#66696C");
        setOneHengX("#CCCCCC");
        setOneFanYe("#FFCFC8");
       //冷热偏态 结束
        setTwoBg("#E5F5FB");
        setTwoTv("#003300");
        setTwoZheX("#003300");
        setTwoShuX("#66696C");
        setTwoHengX("#CCCCCC");
        setTwoFanYe("#FFCFC8");
       //合数走势 结束
        setThreeBg("#25282F");
        setThreeTv("#003300");
        setThreeZheX("#003300");
        setThreeShuX("#66696C");
        setThreeHengX("#CCCCCC");
        setThreeFanYe("#FFCFC8");
        //大小奇偶 结束
        setMissTitleBg("#A0001F");
        setOneHangBg("#FFFFFF");
        setTwoHangBg("#FFD9DE");
        setMissTv("#A0001F");
//遗漏 结束
        setZiMuBg("#FF150105");
        setZiMuTv("#f2f2f2");
        //走势字母条 走势最上面一行 结束
        setTimeBg("#310212");
        // This slot gets the font family name "Digital-7 Mono" rather than a colour; the clock's
        // colour goes into TimeTvColor on the next line.
        setTimeTv("Digital-7 Mono");
        setTimeTvColor("#FFFFFF");
//开奖页面的时间 结束
        setLianMaBg("#FFFDCEC7");
        // ELELianmaBg reuses LianMaBg's value, just as settwelveBlackRed reuses EleMainFive's
        // below.
        setELELianmaBg("#FFFDCEC7");
        //连码的背景 结束
        setJiangChiBg("#FF001C01");
        setJiangChiTv("#FEEEED");
       //奖池
        setEleBiaoti("#FEEEED");
        setEleMain("#FEEEED");
        setEleOneTv("#003300");
        setEleTwoTv("#003300");
        setEleThreeTv("#003300");

        setEleOneTvZ("#003300");
        setEleTwoTvZ("#003300");
        setEleThreeTvZ("#003300");
        setElePoneBg("#A0001F");
        setEleMainFive("#FFF7E6B2");
        settwelveBlackRed("#FFF7E6B2");
        setEleXianFive("#000000");
        setKuaisanTwoXian("#000000");


    }
}
