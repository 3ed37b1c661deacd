/*
 * Eagerly created shared holder that keeps a TrendSutUpBean list and a string, so one part of the
 * app can store them and another can read them later; both start empty.
 */
package com.fentero.lotterytelevision.util;

import com.fentero.lotterytelevision.bean.TrendSutUpBean;

import java.util.ArrayList;
import java.util.List;

public class MissShowManager {
    private static MissShowManager missShowManager=new MissShowManager();
    private List<TrendSutUpBean> list=new ArrayList<>();
    private String missShow="";

    public static MissShowManager getInstance(){
        return missShowManager;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getList.
     */
    public void setList(List<TrendSutUpBean> list) {
        this.list = list;
    }
    public List<TrendSutUpBean> getList(){
        return list;
    }

    public void setMissShow(String missShow) {
        this.missShow = missShow;
    }
    public String getMissShow(){
        return missShow;
    }
}
