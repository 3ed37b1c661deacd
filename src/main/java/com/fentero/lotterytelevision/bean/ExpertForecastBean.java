/*
 * Names the expert forecast categories and lists the forecast entries for each one. isForecast
 * takes a category constant and returns a new list of name/type pairs in a fixed order. Callers
 * get new objects on every call, so editing a returned list or entry does not affect later calls.
 */
package com.fentero.lotterytelevision.bean;

import java.util.ArrayList;
import java.util.List;

public class ExpertForecastBean {

    /**
     * Display name shown for an entry.
     */
    private String name;
    /**
     * Numeric code kept as a String; it is stored exactly as written in isForecast.
     */
    private String type;

    /**
     * Category keys accepted by isForecast; any other int yields an empty list.
     */
    public static final int ELEVEN = 1;
    public static final int TWELVE = 2;
    public static final int KUAISAN  = 3;
    public static final int HAPPYTEN  = 4;
    //低频体彩
    public static final int DIPINTICAI  = 5;
    //低频福彩
    public static final int DIPINFUCAI  = 6;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds the entry list for a category constant; there is no default branch, so an unknown
     * value such as 0 returns an empty list rather than null.
     */
    public static List<ExpertForecastBean> isForecast(int category){

        // A new list on each call, so returned lists are never shared between callers.
        List<ExpertForecastBean> lists = new ArrayList<>();

        switch (category){
            // Entry order is the add order, so index 0 here is "前胆杀" with type "18".
            case ELEVEN:
                ExpertForecastBean forecastBean = new ExpertForecastBean();
                forecastBean.setName("前胆杀");
                forecastBean.setType("18");
                lists.add(forecastBean);

                ExpertForecastBean forecastBean1 = new ExpertForecastBean();
                forecastBean1.setName("任胆杀");
                forecastBean1.setType("28");
                lists.add(forecastBean1);

                ExpertForecastBean forecastBean2 = new ExpertForecastBean();
                forecastBean2.setName("任三4码");
                forecastBean2.setType("48");
                lists.add(forecastBean2);

                ExpertForecastBean forecastBean3 = new ExpertForecastBean();
                forecastBean3.setName("任选二");
                forecastBean3.setType("58");
                lists.add(forecastBean3);
                break;
            // TWELVE builds exactly the same four name/type pairs as ELEVEN, so the two categories
            // give equal lists.
            case TWELVE:
                ExpertForecastBean forecastBean4 = new ExpertForecastBean();
                forecastBean4.setName("前胆杀");
                forecastBean4.setType("18");
                lists.add(forecastBean4);

                ExpertForecastBean forecastBean5 = new ExpertForecastBean();
                forecastBean5.setName("任胆杀");
                forecastBean5.setType("28");
                lists.add(forecastBean5);

                ExpertForecastBean forecastBean6 = new ExpertForecastBean();
                forecastBean6.setName("任三4码");
                forecastBean6.setType("48");
                lists.add(forecastBean6);

                ExpertForecastBean forecastBean7 = new ExpertForecastBean();
                forecastBean7.setName("任选二");
                forecastBean7.setType("58");
                lists.add(forecastBean7);
                break;
            // Three entries here, unlike the four of every other category.
            case KUAISAN:
                //快三
                ExpertForecastBean forecastBean8 = new ExpertForecastBean();
                forecastBean8.setName("九组八期");
                forecastBean8.setType("618");
                lists.add(forecastBean8);

                ExpertForecastBean forecastBean9 = new ExpertForecastBean();
                forecastBean9.setName("六组12期");
                forecastBean9.setType("628");
                lists.add(forecastBean9);

                ExpertForecastBean forecastBean10 = new ExpertForecastBean();
                forecastBean10.setName("和值预测");
                forecastBean10.setType("638");
                lists.add(forecastBean10);
                break;
            // These type codes have five digits, unlike the two or three used elsewhere.
            case HAPPYTEN:
                ExpertForecastBean forecastBean11 = new ExpertForecastBean();
                forecastBean11.setName("任胆杀");
                forecastBean11.setType("16188");
                lists.add(forecastBean11);

                ExpertForecastBean forecastBean12 = new ExpertForecastBean();
                forecastBean12.setName("任三四码");
                forecastBean12.setType("16388");
                lists.add(forecastBean12);

                ExpertForecastBean forecastBean13 = new ExpertForecastBean();
                forecastBean13.setName("任四六码");
                forecastBean13.setType("16488");
                lists.add(forecastBean13);

                ExpertForecastBean forecastBean14 = new ExpertForecastBean();
                forecastBean14.setName("任三打尾");
                forecastBean14.setType("16588");
                lists.add(forecastBean14);
                break;
            // This branch and DIPINFUCAI both use "318" and "358" under different names, so a type
            // code alone does not identify an entry without its category.
            case DIPINTICAI:
                ExpertForecastBean forecastBean15 = new ExpertForecastBean();
                forecastBean15.setName("排三胆杀");
                forecastBean15.setType("318");
                lists.add(forecastBean15);

                ExpertForecastBean forecastBean16 = new ExpertForecastBean();
                forecastBean16.setName("排三尾跨");
                forecastBean16.setType("358");
                lists.add(forecastBean16);

                ExpertForecastBean forecastBean17 = new ExpertForecastBean();
                forecastBean17.setName("乐透精选");
                forecastBean17.setType("818");
                lists.add(forecastBean17);

                ExpertForecastBean forecastBean18 = new ExpertForecastBean();
                forecastBean18.setName("乐透围蓝");
                forecastBean18.setType("868");
                lists.add(forecastBean18);
                break;
            // Shares "318" and "358" with DIPINTICAI, while "228" and "268" appear only here.
            case DIPINFUCAI:
                ExpertForecastBean forecastBean19 = new ExpertForecastBean();
                forecastBean19.setName("3D胆杀");
                forecastBean19.setType("318");
                lists.add(forecastBean19);

                ExpertForecastBean forecastBean20 = new ExpertForecastBean();
                forecastBean20.setName("3D尾跨");
                forecastBean20.setType("358");
                lists.add(forecastBean20);

                ExpertForecastBean forecastBean21 = new ExpertForecastBean();
                forecastBean21.setName("双色精选");
                forecastBean21.setType("228");
                lists.add(forecastBean21);

                ExpertForecastBean forecastBean22 = new ExpertForecastBean();
                forecastBean22.setName("双色围蓝");
                forecastBean22.setType("268");
                lists.add(forecastBean22);
                break;
        }
        // Break statements keep each case to its own entries, so one call never mixes two
        // categories.
        return lists;
    }
}
