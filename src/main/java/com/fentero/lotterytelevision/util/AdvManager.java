/*
 * Keeps the half-screen, full-screen and side advertisement lists in one shared instance, created
 * eagerly and reached through getInstance. Each setter stores the caller's list reference as it
 * is, and each getter returns the held list itself. A caller that edits a returned list therefore
 * changes the shared state.
 */
package com.fentero.lotterytelevision.util;

import com.fentero.lotterytelevision.bean.FullBean;
import com.fentero.lotterytelevision.bean.HalfBean;
import com.fentero.lotterytelevision.bean.RightBean;

import java.util.ArrayList;
import java.util.List;

public class AdvManager {

    private static AdvManager advManager = new AdvManager();

    public static AdvManager getInstance() {
        return advManager;
    }


    private List<HalfBean> listHalf = new ArrayList<>();//半屏对象

    public void setListHalf(List<HalfBean> listHalf) {
        this.listHalf = listHalf;
    }

    public List<HalfBean> getListHalf() {
        return listHalf;
    }

    //全屏对象
    private List<FullBean> listFull = new ArrayList<>();

    public void setListFull(List<FullBean> listFull) {
        this.listFull = listFull;
    }

    public List<FullBean> getListFull() {
        return listFull;
    }


    //侧边广告
    private List<RightBean> listRight = new ArrayList<>();

    public void setListRight(List<RightBean> listRight) {
        this.listRight = listRight;
    }

    public List<RightBean> getListRight() {
        return listRight;
    }
}
