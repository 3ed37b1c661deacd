package com.fentero.lotterytelevision.util;

public class BlueColorManager extends ColorManager {
    private static BlueColorManager blueColorManager;

    private BlueColorManager() {

    }

    public static BlueColorManager getInstance() {
        if (null == blueColorManager) {
            blueColorManager = new BlueColorManager();
        }
        return blueColorManager;
    }

    public void init() {
        setBiaotiBg("#E5F5FB");//标题背景色
        setBiaotiTv("#1D9ED7");
        setTitleBg("#1D9ED7");
        setKuai3TwoTitleBg("#FF085A8B");
        setTitleTv("#F2F2F2");
        setBottomBg("#1D9ED7");//底部背景色
        setBottomTv("#F2F2F2");//底部文字色

        setqHBg("#E5F5FB");//问答行的背景色
        setqHTv("#333333");//问号走势文字色 开奖分布文字色
        setqHShuX("#0066CC");//问号数线
        setqHHengX("#CCCCCC");//问答布局里的横线
        setqHFanYe("#A9DDF3");//问答行底部的分页色

        setsJBg("#FFFFFF");//趋势走势背景色
        setsJTv("#333333");//趋势走势文字色  快三开奖文字色

        setsJShuX("#0066CC");
        setsJHengX("#CCCCCC");
        setsJFanYe("#E0E0E0");//趋势走势底部的分页色


        setkJBg("#FFFFFF");//快三开奖背景色
        setkJTvBai("#333333");//快三开奖 -- 白色球文字色
        setkJTvLan("#0099FF");//快三开奖 蓝色球文字色
        setkJTvHong("#FD4D4D");//快三开奖 红色球文字色

        setkJShuX("#0066CC");
        setkJHengX("#CCCCCC");
        setkJFanYe("#E0E0E0");

        setfBBg("#E2F5E6");//开奖分布背景色
        setfBTvBai("#333333");///15选5  排列三5  不用  不用  不用
        setfBTvLan("#0099FF");
        setfBTvHong("#FD4D4D");
        setfBShuX("#0066CC");
        setfBHengX("#CCCCCC");
        setfBFanYe("#A9DDF3");


        setMiss("#5B5B5B");  ///  遗漏色

        sethZBg("#E5F5FB");//号职背景色
        sethZTv("#333333");//公共黑色  开奖分布文字色  不用  不用 不用
        sethZShuX("#0066CC");
        sethZHengX("#CCCCCC");
        sethZFanYe("#A9DDF3");


        setOneBg("#FFFFFF");//遗漏第一行背景色  公共黑色
        setOneTv("#003300");//第一行球文字色
        setOneZheX("#003300");  //  例如  001    2.299
        setOneShuX("#66696C");
        setOneHengX("#CCCCCC");
        setOneFanYe("#E0E0E0");

        setTwoBg("#E5F5FB");//遗漏第二行背景色  公共蓝色  开奖分布内容背景色
        setTwoTv("#0033CC");//第二行球文字色 开奖分布
        setTwoZheX("#0033CC");  //例如  001
        setTwoShuX("#66696C");
        setTwoHengX("#CCCCCC");
        setTwoFanYe("#A9DDF3");

        setThreeBg("#25282F");//遗漏第三行背景色
        setThreeTv("#003300");//遗漏第三行文本
        setThreeZheX("#003300");
        setThreeShuX("#66696C");
        setThreeHengX("#CCCCCC");
        setThreeFanYe("#E0E0E0");

        setMissTitleBg("#115F80");   ///遗漏标题字体颜色
        setOneHangBg("#FFFFFF");  ///遗漏行背景色
        setTwoHangBg("#E5F5FB");  ///  竖行背景色
        setMissTv("#115F80");   ///  遗漏字体颜色


        setZiMuBg("#FF01131B");  ///字幕背景色
        setZiMuTv("#f2f2f2");  ///字幕字体颜色
        setTimeBg("#000066");  ///时间背景色
        setTimeTv("Digital-7 Mono");   ///时间字体
        setTimeTvColor("#FFFFFF");
        setLianMaBg("#A9DDF3");  ///连码背景字体
        setELELianmaBg("#A9DDF3");
        setJiangChiBg("#FF001C01");  ///奖池背景色
        setJiangChiTv("#E5F5FB");   ///奖池字体颜色
        setEleBiaoti("#E5F5FB");//标题背景色  其他
        setEleMain("#E5F5FB");//主体背景图片 其他
        setEleOneTv("#003300");//红色字体  单选 复选
        setEleTwoTv("#0033CC");//黄色字体  6  22  21  52   -- 单选 复选  单式
        setEleThreeTv("#003300");//蓝色字体
        setEleOneTvZ("#003300");
        setEleTwoTvZ("#0033CC");
        setEleThreeTvZ("#003300");
        setElePoneBg("#1D9ED7");//幸运48大乐透顶部 收藏 图片背景 底部背景色
        setEleMainFive("#E5F5FB");//幸运48大乐透
        settwelveBlackRed("#E5F5FB");//12选5  红球黄球背景色
        setEleXianFive("#000000");//亮号分割色
        setKuaisanTwoXian("#000000");
    }
}
