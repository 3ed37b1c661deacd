/*
 * Supplies the option lists for the trend screens of eleven lottery games, each named by an
 * integer code from 1 to 11. getPlayInt turns a game's text key into that code, and the code then
 * selects the game's image resources (setIntegerPicture), its omission-table names (getMissName)
 * and its cache key (getPlayString). All callers share one eagerly created instance.
 * getLotteryName and setIntegerPicture clear and refill lists that the instance owns and return
 * them, so a caller's earlier result changes on the next call.
 */
package com.fentero.lotterytelevision.util;

import android.content.Context;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.LotteryCheckBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static TrendManager trendManager = new TrendManager();
    /**
     * Owned by the instance and reused by getLotteryName instead of being replaced.
     */
    private List<LotteryCheckBean> list = new ArrayList<>();
    /**
     * Five labels; getLotteryName makes one LotteryCheckBean for each, in this order.
     */
    private String[] lotteryName = {"走势图", "统计表", "专家", "图库", "首页"};
    /**
     * Each missName array is handed out by getMissName through Arrays.asList, which is backed by
     * the array, so a set() on a returned list rewrites the entry for every later call.
     */
    private String[] missNameHappy = {"不定位数字", "第一位数字", "不定位麻将", "第一位麻将", "数字直选"
            , "麻将直选", "数字组选", "麻将组选", "数字任二", "麻将任二", "数字任三", "麻将任三", "打尾任三"
            , "数字任四", "麻将任四", "打尾任四", "数字任五", "麻将任五", "打尾任五", "数字二连组", "麻将二连组"
            , "打尾二连组", "数字二连直", "麻将二连直", "打尾二连直", "数字选一", "麻将选一", "打尾选一"};
    private String[] missNameShuang = {"红球号码", "蓝球号码", "红球大小", "红球奇偶", "红球三区比", "蓝球大小",
            "蓝球奇偶", "蓝球012路", "红尾", "同位尾", "第一位号码", "第一位大小", "第一位奇偶", "第一位012", "第二位号码",
            "第二位大小", "第二位奇偶", "第二位012", "第三位号码", "第三位大小", "第三位奇偶", "第三位012", "第四位号码",
            "第四位大小", "第四位奇偶", "第四位012", "第五位号码", "第五位大小", "第五位奇偶", "第五位012", "第六位号码",
            "第六位大小", "第六位奇偶", "第六位012"};
    private String[] missName3d = {"不定位", "百位", "十位", "个位", "和值", "和值奇偶", "和值012路", "和值大小",
            "跨度", "跨度奇偶", "跨度012路", "跨度大小", "和尾", "和尾奇偶", "和尾012路", "和尾大小", "直选奇偶形态", "直选大小形态", "直选012路形态", "组选",
            "组选四码复式", "组选五码复式", "组选六码复式", "直选", "组选奇偶", "组选大小", "组选012路"};
    private String[] missNameKuai3 = {"号码二同", "号码三同", "号码全不同", "两码二同", "两码二不同", "两码背靠背", "小大遗漏",
            "奇偶遗漏", "和值012路", "和值", "和值的奇偶遗漏", "和值大小遗漏", "跨度", "跨度大小形态", "跨度奇偶形态", "跨度012路"};
    /**
     * Same entries as missNameEleven, but kept as a separate array and served for code 6 while
     * missNameEleven is served for code 5.
     */
    private String[] missNameEleven = {"任三", "任四", "任五", "任六", "任七", "任八", "前二组", "前三组", "前二直", "前三直"};
    private String[] missNameTwelve = {"任三", "任四", "任五", "任六", "任七", "任八", "前二组", "前三组", "前二直", "前三直"};
    private String[] missNameDaletou = {"红球号码", "蓝球号码", "红球大小", "红球奇偶", "红球三区比", "蓝球大小", "蓝球奇偶",
            "蓝球012路", "红尾", "同位尾", "第一位号码", "第一位大小", "第一位奇偶", "第一位012", "第二位号码", "第二位大小", "第二位奇偶",
            "第二位012", "第三位号码", "第三位大小", "第三位奇偶", "第三位012", "第四位号码", "第四位大小", "第四位奇偶", "第四位012"
            , "第五位号码", "第五位大小", "第五位奇偶", "第五位012", "第六位号码", "第六位大小", "第六位奇偶", "第六位012"};
    /**
     * Same entries as missName3d; code 2 gets this array and code 3 gets missName3d.
     */
    private String[] missNamePaisan = {"不定位", "百位", "十位", "个位", "和值", "和值奇偶", "和值012路", "和值大小", "跨度",
            "跨度奇偶", "跨度012路", "跨度大小", "和尾", "和尾奇偶", "和尾012路", "和尾大小", "直选奇偶形态", "直选大小形态", "直选012路形态", "组选",
            "组选四码复式", "组选五码复式", "组选六码复式", "直选", "组选奇偶", "组选大小", "组选012路"};
    private String[] missNameliu = {"第一位遗漏", "第二位遗漏", "第三位遗漏", "第四位遗漏", "第五位遗漏", "第六位遗漏", "第七位遗漏"};
    private String[] missNamefifteen = {"号码遗漏"};
    private String[] missNameQilecai = {"基本号遗漏", "特别号遗漏"};

    public static TrendManager getInstance() {
        return trendManager;
    }

    /**
     * 图片集合
     */
    public List<Integer> listPicture = new ArrayList<>();

    /**
     * Clears the shared list first, so repeated calls yield exactly five beans instead of piling
     * up duplicates; the returned object is the same list on every call.
     */
    public List<LotteryCheckBean> getLotteryName() {
        list.clear();
        for (int i = 0; i < lotteryName.length; i++) {
            LotteryCheckBean lotteryBean = new LotteryCheckBean();
            lotteryBean.setLotteryName(lotteryName[i]);
            list.add(lotteryBean);
        }
        return list;
    }

    /**
     * Clears listPicture and refills it for the game code. If the code is outside 1–11, neither
     * helper adds anything and the returned list is empty.
     */
    public List<Integer> setIntegerPicture(int playMethod, Context context) {
        listPicture.clear();
        // A stored angle of "90" or "270" selects the setPlayShu resources; any other value, such
        // as "0" or "180", selects setPlayHeng.
        if (SpUtil.getScreenAngle(context).equals("90") || SpUtil.getScreenAngle(context).equals("270")) {
            setPlayShu(playMethod);
        } else {
            setPlayHeng(playMethod);
        }
        return listPicture;
    }

    /**
     * Adds this branch's mipmap ids to listPicture; it relies on setIntegerPicture having cleared
     * the list first.
     */
    private void setPlayShu(int playMethod) {
        switch (playMethod) {
            // Codes 1 and 8 add two images each in this branch; every other listed code adds one.
            case 1:
                listPicture.add(R.mipmap.shuangpone);
                listPicture.add(R.mipmap.shuangptwo);
                break;
            case 2:

                listPicture.add(R.mipmap.paisanpone);
                break;
            case 3:
                listPicture.add(R.mipmap.sandpone);
                break;
            case 4:
                listPicture.add(R.mipmap.daletoupone);
                break;
            case 5:
                listPicture.add(R.mipmap.eleveneleven);
                break;
            case 6:
                listPicture.add(R.mipmap.twelveptwo);
                break;
            case 7:
                listPicture.add(R.mipmap.newkuaisan);
                break;
            case 8:
                listPicture.add(R.mipmap.happypone);
                listPicture.add(R.mipmap.happyptwo);
                break;
            case 9:
                listPicture.add(R.mipmap.qilecaipone);
                break;
            case 10:
                listPicture.add(R.mipmap.fifpone);
                break;
            case 11:
                listPicture.add(R.mipmap.liupone);
                break;
        }
    }

    /**
     * Adds exactly one mipmap id for codes 1–11 and nothing for any other code.
     */
    private void setPlayHeng(int playMethod) {
        switch (playMethod) {
            case 1:
                listPicture.add(R.mipmap.shuangphone);
                break;
            case 2:
                listPicture.add(R.mipmap.paisanphone);
                break;
            case 3:
                listPicture.add(R.mipmap.sandphone);
                break;
            case 4:
                listPicture.add(R.mipmap.daletouphone);
                break;
            // Codes 5, 6 and 8 all add the same twelvephone resource in this branch.
            case 5://11选5
                listPicture.add(R.mipmap.twelvephone);
                break;
            case 6:
                listPicture.add(R.mipmap.twelvephone);
                break;
            case 7:
                listPicture.add(R.mipmap.kuaisanphone);
                break;
            case 8:
                listPicture.add(R.mipmap.twelvephone);
                break;
            case 9:
                listPicture.add(R.mipmap.qilecaiphone);
                break;
            case 10:
                listPicture.add(R.mipmap.fifphone);
                break;
            case 11:
                listPicture.add(R.mipmap.liuphone);
                break;
        }
    }

    /**
     * 遗漏
     */
    public List<String> getMissName(int playMethod) {
        // An unknown code falls through every case and returns this empty, modifiable list. A
        // known code returns a fixed-size list on which add or remove throws
        // UnsupportedOperationException.
        List<String> list = new ArrayList<>();
        switch (playMethod) {
            case 1://双色球
                // For example, getPlayInt("5in11") gives 5, and getMissName(5) returns the ten
                // missNameEleven entries in array order.
                list = Arrays.asList(missNameShuang);
                break;
            case 2://排三、排五
                list = Arrays.asList(missNamePaisan);
                break;
            case 3://3D
                list = Arrays.asList(missName3d);
                break;
            case 4://大乐透
                list = Arrays.asList(missNameDaletou);
                break;
            case 5://11选5
                list = Arrays.asList(missNameEleven);
                break;
            case 6://12选5
                list = Arrays.asList(missNameTwelve);
                break;
            case 7://快3
                list = Arrays.asList(missNameKuai3);
                break;
            case 8://快乐十分
                list = Arrays.asList(missNameHappy);
                break;
            case 9://七乐彩
                list = Arrays.asList(missNameQilecai);
                break;
            case 10://十五选五
                list = Arrays.asList(missNamefifteen);
                break;
            case 11://六加一
                list = Arrays.asList(missNameliu);
                break;
        }
        return list;
    }


    /**
     * Maps a game code to its AcacheString constant, using the same 1–11 numbering as the other
     * methods.
     */
    public String getPlayString(int play) {
        // Kept for any code outside 1–11, including the 0 that getPlayInt returns for an unknown
        // key.
        String palyName = "";
        switch (play) {
            case 1:
                palyName = AcacheString.SHUANGSEQIU;
                break;
            case 2:
                palyName = AcacheString.PAISAN;
                break;
            case 3:
                palyName = AcacheString.SAND;
                break;
            case 4:
                palyName = AcacheString.DALETOU;
                break;
            case 5:
                palyName = AcacheString.ELEVEN_FIVIVE;
                break;
            case 6:
                palyName = AcacheString.TWELVE_FIVE;
                break;
            case 7:
                palyName = AcacheString.KUAISAN;
                break;
            case 8:
                palyName = AcacheString.HAPPYTEN;
                break;
            case 9:
                palyName = AcacheString.QILECAI;
                break;
            case 10:
                palyName = AcacheString.FIFTEEN;
                break;
            case 11:
                palyName = AcacheString.LIUJIAYI;
                break;
        }
        return palyName;
    }

    /**
     * A String switch calls hashCode on its argument, so a null type throws NullPointerException.
     * Keys must match exactly, because the comparison is case-sensitive.
     */
    public int getPlayInt(String type) {
        switch (type) {
            case "shuangseqiu":
                return 1;
            case "pailie5":
                return 2;
            case "3d":
                return 3;
            case "daletou":
                return 4;
            case "5in11":
                return 5;
            case "5in12":
                return 6;
            case "kuai3":
                return 7;
            case "happy10":
                return 8;
            case "qilecai":
                return 9;
            case "fifteen":
                return 10;
            case "liujiayi":
                return 11;
            // No other method has a case for 0, so this code leads to empty lists and an empty
            // play string.
            default:
                return 0;
        }
    }
}
