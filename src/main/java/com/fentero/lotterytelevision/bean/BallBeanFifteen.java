/*
 * Holds draw results as ListBean rows of an issue number, a jackPot string and five int numbers.
 * Only issueNumber has a setter, so the rest are read-only here and stay 0 or null unless the
 * fields are filled directly.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class BallBeanFifteen {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String issueNumber;
        /**
         * jackPot is kept as text and never parsed in this class.
         */
        private String jackPot;
        private int no1;
        private int no2;
        private int no3;
        private int no4;
        private int no5;

        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public String getJackPot() {
            return jackPot;
        }

        public int getNo1() {
            return no1;
        }

        public int getNo2() {
            return no2;
        }

        public int getNo3() {
            return no3;
        }

        public int getNo4() {
            return no4;
        }

        public int getNo5() {
            return no5;
        }
    }
}
