/*
 * Holds the endpoint URLs as constants, each resolved once, when the class initialises, by passing
 * its code to UrlStrings.getUrl. Every code here must match a case in getUrl. An unmatched code
 * would get whatever URL getUrl's shared field last held. Being abstract with only static members,
 * the class is used only through its constants.
 */
package com.fentero.lotterytelevision.okhttps;

public abstract class UrlIds {

    /**
     * Constants initialise in declaration order, and each captures getUrl's result at that moment,
     * so later calls to getUrl do not change them.
     */
    public static final String QRCODE_LOGIN = UrlStrings.getUrl(1000); //二维码登录

    public static final String PWD_LOGIN = UrlStrings.getUrl(1001); //账号密码登录

    public static final String GET_PROVINCE_NAME = UrlStrings.getUrl(1002); //获取全部省份名称

    public static final String GET_PROVINCE_PLAY = UrlStrings.getUrl(1003); //获取全部省份彩票玩法

    public static final String GET_DIPIN = UrlStrings.getUrl(1004); //获取低频

    public static final String GET_GAOPIN = UrlStrings.getUrl(1005); //获取高频

    public static final String GET_FUNCTION = UrlStrings.getUrl(1006); //获取功能

    public static final String GET_DIPIN_MISSING = UrlStrings.getUrl(1007); //获取低频遗漏

    public static final String GET_GAOPIN_MISSING = UrlStrings.getUrl(1008); //获取高频遗漏

    public static final String GET_TREND_ADV = UrlStrings.getUrl(1009); //获取走势窗口广告

    public static final String GET_NOTICE = UrlStrings.getUrl(1010); //获取公告栏广告

    public static final String GET_USER_SITE = UrlStrings.getUrl(1011); //获取用户投注站

    /**
     * Resolves to the same path as GET_FUNCTION, since codes 1006 and 1012 share a case body.
     */
    public static final String GET_GAO_FUNCTION = UrlStrings.getUrl(1012); //获取高频功能

    public static final String GET_JURISDICATION = UrlStrings.getUrl(1013); //获取玩法已开权限

    public static final String APP_BUY = UrlStrings.getUrl(1014); //购买玩法权限

    public static final String CHECK_UPDATE = UrlStrings.getUrl(1015); //检查更新

    public static final String VIP = UrlStrings.getUrl(1016); //投注站权限

    public static final String POLLING = UrlStrings.getUrl(1017); //是否已刷新

    /**
     * Polled after QRCODE_LOGIN to learn whether the QR login finished.
     */
    public static final String LOGINPOLLING = UrlStrings.getUrl(1018); //登录轮询checkTvLoginWithQRcode

    //专家中心

    public static final String EXPERT_PERMISSION = UrlStrings.getUrl(1019); //权限验证

    public static final String EXPERT_CONTENT = UrlStrings.getUrl(1020); //专家内容

    public static final String EXPERT_HISTORY_TODAY = UrlStrings.getUrl(1021); //查询当期开奖内容

    /**
     * Unlike the others, this URL has no trailing '?', so callers must add it before query
     * parameters.
     */
    public static final String EXPERT_SAND_TESTNUMBER = UrlStrings.getUrl(1022); //获取砂表和合数

    public static final String EXPERT_RIDDLE = UrlStrings.getUrl(1023); //谜语接口

}
