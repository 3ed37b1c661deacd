/*
 * Holds the latest draw results for each lottery type in one shared instance, with one list per
 * result bean type. The instance is built eagerly in a static field, so getInstance never returns
 * null and every caller shares the same lists. Setters store the given list reference directly and
 * getters hand that same object back, so a list filled in one place is the very object read
 * elsewhere. Passing null to a setter makes the matching getter return null. Each list starts as
 * an empty ArrayList, so a getter called before its setter yields an empty list rather than null.
 */
package com.fentero.lotterytelevision.util;

import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.bean.BallBean3D;
import com.fentero.lotterytelevision.bean.BallBeanFifteen;
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
import com.fentero.lotterytelevision.bean.BallBeanLe;
import com.fentero.lotterytelevision.bean.BallBeanLiujiayi;
import com.fentero.lotterytelevision.bean.BallBeanPai3;
import com.fentero.lotterytelevision.bean.BallBeanQilecai;
import com.fentero.lotterytelevision.bean.BallBeanShuang;

import java.util.ArrayList;
import java.util.List;

public class BallManager {

    private static BallManager manager = new BallManager();
    private List<BallBeanShuang.ResultBean> Shuang_list = new ArrayList<>();
    private List<BallBeanHappy10.ListBean> Gp_Happy10_list = new ArrayList<>();
    private List<BallBeanLe.ResultBean> Le_list = new ArrayList<>();
    private List<BallBeanPai3.ResultBean> pai3_list = new ArrayList<>();
    private List<BallBeanFifteen.ListBean> fifteen_list = new ArrayList<>();
    private List<BallBeanLiujiayi.ListBean> liujiayi_list = new ArrayList<>();
    private List<BallBean3D.ResultBean> D3_list = new ArrayList<>();
    private List<BallBeanQilecai.ResultBean> qi_list = new ArrayList<>();
    /**
     * Gp_list and Gp_Happy10_list hold different bean types, BallBean.ListBean and
     * BallBeanHappy10.ListBean, so the two lists are not interchangeable.
     */
    private List<BallBean.ListBean> Gp_list = new ArrayList<>();

    public static BallManager getInstance() {
        return manager;
    }

    public List<BallBeanFifteen.ListBean> getFifteen_list() {
        return fifteen_list;
    }

    public void setFifteen_list(List<BallBeanFifteen.ListBean> fifteen_list) {
        this.fifteen_list = fifteen_list;
    }

    public List<BallBeanLiujiayi.ListBean> getLiujiayi_list() {
        return liujiayi_list;
    }

    public void setLiujiayi_list(List<BallBeanLiujiayi.ListBean> liujiayi_list) {
        this.liujiayi_list = liujiayi_list;
    }

    public List<BallBeanQilecai.ResultBean> getQi_list() {
        return qi_list;
    }

    public void setQi_list(List<BallBeanQilecai.ResultBean> qi_list) {
        this.qi_list = qi_list;
    }

    public void setShuang_list(List<BallBeanShuang.ResultBean> list) {
        Shuang_list = list;
    }

    public List<BallBeanShuang.ResultBean> getShuang_list() {
        return Shuang_list;
    }

    public List<BallBeanHappy10.ListBean> getGp_Happy10_list() {
        return Gp_Happy10_list;
    }

    public void setGp_Happy10_list(List<BallBeanHappy10.ListBean> list) {
        Gp_Happy10_list = list;
    }

    /**
     * The setter is spelled setGpList and the getter getGplist, and both reach Gp_list, so search
     * for both spellings when renaming.
     */
    public void setGpList(List<BallBean.ListBean> list) {
        Gp_list = list;
    }

    public List<BallBean.ListBean> getGplist() {
        return Gp_list;
    }


    /**
     * get3Dlist and set3DList work on the same field, D3_list, despite their different
     * capitalisation.
     */
    public List<BallBean3D.ResultBean> get3Dlist() {
        return D3_list;
    }

    public void set3DList(List<BallBean3D.ResultBean> list) {
        D3_list = list;
    }


    public List<BallBeanLe.ResultBean> getLe_list() {
        return Le_list;
    }

    public void setLe_list(List<BallBeanLe.ResultBean> list) {
        Le_list = list;
    }


    public List<BallBeanPai3.ResultBean> getPai3_list() {
        return pai3_list;
    }

    public void setPai3_list(List<BallBeanPai3.ResultBean> pai3_list) {
        this.pai3_list = pai3_list;
    }
}
