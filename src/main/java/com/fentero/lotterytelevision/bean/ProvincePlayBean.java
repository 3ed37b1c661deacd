/*
 * Holds a list of entries, each with a play id, a lottery number and a lottery type, all Strings.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class ProvincePlayBean {
    private List<ListBean> list;

    /**
     * Returned by reference and null when absent.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String lotteryPlayId;
        /**
         * lotteryNumber is a String, so parse it before any arithmetic; it may be null.
         */
        private String lotteryNumber;
        private String lotteryType;

        public String getLotteryPlayId() {
            return lotteryPlayId;
        }

        public String getLotteryNumber() {
            return lotteryNumber;
        }

        public String getLotteryType() {
            return lotteryType;
        }
    }
}
