/*
 * Maps an integer code to a full endpoint URL by joining a base prefix to a path. Most paths end
 * in '?', so callers append "key=value" pairs directly. Every result passes through one static
 * field, which the switch overwrites and the method then returns.
 */
package com.fentero.lotterytelevision.okhttps;

public class UrlStrings {

    /**
     * Shared state for every call. An unknown code leaves it unchanged, so getUrl returns the
     * previous result, or null before any match; e.g. getUrl(1000) then getUrl(999) both return
     * the QR-login URL.
     */
    private static String url;

    /**
     * The server address, set with -Dlottery.server=http://host:port to point the app at another machine.
     */
    private static final String SERVER = System.getProperty("lottery.server", "https://www.lottery-server.example");

    /**
     * The base for most codes; it is the DOMAIN_APP base plus "tv/".
     */
    public static final String DOMAIN = SERVER + "/webappProject/tv/";

    /**
     * Same value as DOMAIN_APP; nothing in getUrl reads it.
     */
    public static final String DOMAIN_PICTURE = SERVER + "/webappProject/";

    public static final String DOMAIN_APP = SERVER + "/webappProject/";

    public static String getUrl(int pageType) {
        // Codes run from 1000 to 1023, matching UrlIds.
        switch (pageType) {

            case 1000: //二维码登录
                url = DOMAIN + "tvLoginWithQRcode?";
                break;

            case 1001: //账号密码登录
                url = DOMAIN + "tvLogin?";
                break;

            // Codes 1002, 1003, 1017 and 1019 to 1023 use the DOMAIN_APP base, not the "tv/" one.
            case 1002: //获取全部省份名称
                url = DOMAIN_APP + "outer/getProvinceOfZST?";
                break;

            case 1003: //获取全部省份彩票玩法
                url = DOMAIN_APP + "outer/getLotteryPlayListOfProvince?";
                break;

            case 1004: //获取低频
                url = DOMAIN + "getTVDipinLotteryList?";
                break;

            case 1005: //获取高频
                url = DOMAIN + "getTVLotteryList?";
                break;

            case 1006: //获取功能列表
                url = DOMAIN + "getChargeUnitData?";
                break;

            case 1007: //获取低频遗漏
                url = DOMAIN + "getTVDipinMissAnalysisList?";
                break;

            case 1008: //获取高频遗漏
                url = DOMAIN + "getTVMissAnalysisList?";
                break;

            case 1009: //获取走势窗口广告
                url = DOMAIN + "getTvAdOfUser?";
                break;

            case 1010: //获取公告栏广告
                url = DOMAIN + "getNoticeAdOfUser?";
                break;

            case 1011: //获取用户投注站
                url = DOMAIN + "getLotteryStationsOfUser?";
                break;

            // Same path as code 1006, so both return identical URLs.
            case 1012: //获取高频功能列表
                url = DOMAIN + "getChargeUnitData?";
                break;

            case 1013: //获取玩法已开权限
                url = DOMAIN + "checkUserUseChargeUnit?";
                break;

            case 1014: //购买玩法权限
                url = DOMAIN + "buyChargeUnitOfUser?";
                break;

            case 1015: //检查更新
                url = DOMAIN + "getAppVersionOfApp?";
                break;

            case 1016: //投注站权限
                url = DOMAIN + "getCoulduseChargeUnitListOfUserForTV?";
                break;

            case 1017://是否已刷新
                url = DOMAIN_APP + "tvlotterynum/getGaopinTVLotteryList?";
                break;

            case 1018://验证登录
                url = DOMAIN + "checkTvLoginWithQRcode?";
                break;

            case 1019: //权限验证
                url = DOMAIN_APP + "outerForTvExpert/checkOwnTvExpertAuth?";
                break;

            case 1020://专家内容
                url = DOMAIN_APP + "outerForTvExpert/getTvExpertData?";
                break;

            case 1021://查询当期开奖
                url = DOMAIN_APP + "outerForTvExpert/getDipinHistoryData?";
                break;

            // No trailing '?', unlike every other case.
            case 1022://合数
                url = DOMAIN_APP + "outerForTvExpert/threedGoldcodeData";
                break;

            case 1023://谜语接口
                url = DOMAIN_APP + "outerForTvExpert/riddleData?";
                break;

        }

        // Returns the shared field, not a value local to this call.
        return url;
    }


}
