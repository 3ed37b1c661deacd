/*
 * Holds a list of province entries, each a pcode and pname string.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class ProvinceBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Both fields can only be read here and may be null.
     */
    public static class ListBean {
        private String pcode;
        private String pname;

        public String getPcode() {
            return pcode;
        }

        public String getPname() {
            return pname;
        }
    }
}
