/*
 * Supplies the dark colour theme through a single instance, created lazily, whose init fills the
 * colour settings inherited from ColorManager. Nothing is assigned until init runs, so init has to
 * be called before this theme's values are read; ColorInit.init does this for each theme.
 */
package com.fentero.lotterytelevision.util;

public class BlackColorManager extends ColorManager {
    private static BlackColorManager blackColorManager;

    private BlackColorManager() {

    }

    /**
     * Builds the instance on the first call and returns that same instance afterwards; the private
     * constructor makes this the only way to obtain one.
     */
    public static BlackColorManager getInstance() {
        if (null == blackColorManager) {
            blackColorManager = new BlackColorManager();
        }
        return blackColorManager;
    }

    /**
     * Several tones recur throughout: #25282F for panel backgrounds, #66696C for vertical lines,
     * #1C1D1E for horizontal lines and #515766 for paging. Changing one of these tones means
     * editing every setter that uses it.
     */
    public void init() {
        setBiaotiBg("#333333");//标题背景色
        setBiaotiTv("#EEEEEE");//标题上的文字
        setTitleBg("#1C1D1E");//幸运48大乐透  底部背景色
        setKuai3TwoTitleBg("#1C1D1E");
        setTitleTv("#CCCCCC");//顶部彩种详情下的文字
        setBottomBg("#1C1D1E");//底部背景色
        setBottomTv("#CCCCCC");//底部文字色

        setqHBg("#25282F");//问答行的背景色
        setqHTv("#CCCCCC");//日期Item 二级 问答
        setqHShuX("#66696C");//问号数线
        setqHHengX("#1C1D1E");//问答布局里的横线
        setqHFanYe("#515766");//问答行底部的分页色

        setsJBg("#25282F");//趋势走势背景色
        setsJTv("#CCCCCC");//日期Item  趋势走势文字色
        setsJShuX("#66696C");
        setsJHengX("#1C1D1E");
        setsJFanYe("#515766");//趋势走势底部的分页色


        setkJBg("#25282F");//快三开奖背景色
        setkJTvBai("#CCCCCC");//日期Item  快三开奖背景色
        setkJTvLan("#0099FF");//日期Item  快三开奖文字色
        setkJTvHong("#FD4D4D");//日期Item 快三开奖文字色
        setkJShuX("#66696C");
        setkJHengX("#1C1D1E");
        setkJFanYe("#515766");

        setfBBg("#25282F");//开奖分布背景色
        setfBTvBai("#FFFFFF");//开奖分布文字色
        setfBTvLan("#0099FF");
        setfBTvHong("#FD4D4D");
        setfBShuX("#66696C");
        setfBHengX("#1C1D1E");
        setfBFanYe("#515766");


        setMiss("#5B5B5B");  ///  遗漏色

        sethZBg("#25282F");//号职背景色
        sethZTv("#CCCCCC");// 日期Item  号职文字色
        sethZShuX("#66696C");
        sethZHengX("#1C1D1E");
        sethZFanYe("#515766");


        setOneBg("#25282F");//遗漏第一行背景色
        // The first, second and third miss rows each use one colour for both the ball text and its
        // ZheX line (#FFFF4D, #00CCFF, #FF4444), and the Ele text setters further down reuse the
        // same three.
        setOneTv("#FFFF4D");//第一行球文字色
        setOneZheX("#FFFF4D");
        setOneShuX("#66696C");
        setOneHengX("#1C1D1E");
        setOneFanYe("#515766");

        setTwoBg("#25282F");//遗漏第二行背景色
        setTwoTv("#00CCFF");//第二行球文字色
        setTwoZheX("#00CCFF");
        setTwoShuX("#66696C");
        setTwoHengX("#1C1D1E");
        setTwoFanYe("#515766");

        setThreeBg("#25282F");//遗漏第三行背景色
        setThreeTv("#FF4444");//遗漏第三行文本
        setThreeZheX("#FF4444");
        setThreeShuX("#66696C");
        setThreeHengX("#1C1D1E");
        setThreeFanYe("#515766");

        setMissTitleBg("#000000");   ///遗漏标题字体颜色
        setOneHangBg("#666666");  ///遗漏行背景色
        setTwoHangBg("#333333");  ///  竖行背景色
        setMissTv("#F2F2F2");   ///  遗漏字体颜色

        setZiMuBg("#000000");  ///字幕背景色
        setZiMuTv("#CCCCCC");  ///字幕字体颜色
        setTimeBg("#CCCCCC");  ///时间背景色
        // This setter is given a font name rather than a colour string.
        setTimeTv("Digital-7 Mono");   ///时间字体
        setTimeTvColor("#000000");
        setLianMaBg("#515766");  ///连码背景字体
        setELELianmaBg("#515766");
        // Written with eight hex digits in #AARRGGBB form, where the first pair is alpha; the
        // other values here use six-digit #RRGGBB.
        setJiangChiBg("#FF001C01");  ///奖池背景色
        setJiangChiTv("#FFFFFF");   ///奖池字体颜色
        setEleBiaoti("#25282F");//标题背景色  其他
        setEleMain("#25282F");//主体背景色  其他
        setEleOneTv("#FFFF4D");
        setEleTwoTv("#00CCFF");
        setEleThreeTv("#FF4444");
        setEleOneTvZ("#FFFF4D");
        setEleTwoTvZ("#00CCFF");  //111  222 333
        setEleThreeTvZ("#FF4444");
        setElePoneBg("#1C1D1E");//幸运48大乐透顶部 收藏 图片背景 底部背景色
        setEleMainFive("#25282F");//幸运48大乐透
        settwelveBlackRed("#25282F");//12选5  红球黄球背景色
        setEleXianFive("#1C1D1E");//亮号分割色
        setKuaisanTwoXian("#FD4D4D");
    }
}
