/*
 * Shares one eagerly created list of MissBean entries through getInstance; setListMissName swaps
 * in the caller's list, and getListMissName returns that same object, which is empty until the
 * first set.
 */
package com.fentero.lotterytelevision.util;

import com.fentero.lotterytelevision.bean.MissBean;

import java.util.ArrayList;
import java.util.List;

public class BallMissManager {

    private static BallMissManager ballMissManager = new BallMissManager();

    public static BallMissManager getInstance() {
        return ballMissManager;
    }

    private List<MissBean> listMissName = new ArrayList<>();//遗漏中文名称

    public void setListMissName(List<MissBean> listMissName) {
        this.listMissName = listMissName;
    }

    public List<MissBean> getListMissName() {
        return listMissName;
    }
}
