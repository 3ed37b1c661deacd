/*
 * Holds a list of history rows, each with an issue number, two number strings and two integers.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class HistorySanDBean {
    private List<HistoryBean> history;

    /**
     * Returns the stored list itself; null when absent.
     */
    public List<HistoryBean> getHistory() {
        return history;
    }

    public static class HistoryBean {
        private String issueNumber;
        /**
         * kjNum and testNum are Strings while sumNum and spanNum are ints, so the first two need
         * parsing and the last two read 0 when missing.
         */
        private String kjNum;
        private String testNum;
        private int sumNum;
        private int spanNum;

        public String getIssueNumber() {
            return issueNumber;
        }

        public String getKjNum() {
            return kjNum;
        }

        public String getTestNum() {
            return testNum;
        }

        public int getSumNum() {
            return sumNum;
        }

        public int getSpanNum() {
            return spanNum;
        }
    }
}
