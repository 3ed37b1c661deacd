/*
 * Static factories for default SetUpBean settings, one per lottery kind. Each call builds a new
 * bean with a color number and a comma-separated missingShow string, so callers can change it
 * without affecting later calls.
 */
package com.fentero.lotterytelevision.bean;

public class DefaltSqlite {

    //快三默认的显示和颜色
    public static SetUpBean kuaisan(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(2);
        bean.setMissingShow("0,1,2,3,4,5,9,12");
        return  bean;
    }

    //双色球默认的显示和颜色
    public static SetUpBean shuangseqiu(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(4);
        bean.setMissingShow("0,1,3,4,8,9");
        return  bean;
    }

    /**
     * The only default whose missingShow starts above 9.
     */
    public static SetUpBean sand(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("19,20,21,22,23");
        return  bean;
    }
    //七乐彩默认的显示和颜色
    public static SetUpBean qilecai(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("0,1");
        return  bean;
    }
    /**
     * eleven, twelve, happy, paisan and daletou all return color 1 with "1,2,3,4".
     */
    public static SetUpBean eleven(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("1,2,3,4");
        return  bean;
    }
    public static SetUpBean twelve(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("1,2,3,4");
        return  bean;
    }
    public static SetUpBean happy(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("1,2,3,4");
        return  bean;
    }
    //排三默认的显示和颜色
    public static SetUpBean paisan(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("1,2,3,4");
        return  bean;
    }
    //大乐透
    public static SetUpBean daletou(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("1,2,3,4");
        return  bean;
    }
    /**
     * Same color 1 as most, with the three-entry list "0,1,2".
     */
    public static SetUpBean liujiayi(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("0,1,2");
        return  bean;
    }
    /**
     * Shortest list: a single "0" entry.
     */
    public static SetUpBean fifteen(){
        SetUpBean bean = new SetUpBean();
        bean.setColor(1);
        bean.setMissingShow("0");
        return  bean;
    }
}
