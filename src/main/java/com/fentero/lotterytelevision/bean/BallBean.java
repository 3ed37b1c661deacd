/*
 * Holds draw results as a list of ListBean, one per issue with five numbers no1 to no5. The
 * numbers are ints, so an unset one reads 0. The issue number stays a string, so its leading zeros
 * are kept.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class BallBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * id can be set but has no getter here, so nothing in this class reads it back.
         */
        private String id;
        private String issueNumber;
        private int no1;
        private int no2;
        private int no3;
        private int no4;
        private int no5;

        public void setId(String id) {
            this.id = id;
        }

        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public int getNo1() {
            return no1;
        }

        public void setNo1(int no1) {
            this.no1 = no1;
        }

        public int getNo2() {
            return no2;
        }

        public void setNo2(int no2) {
            this.no2 = no2;
        }

        public int getNo3() {
            return no3;
        }

        public void setNo3(int no3) {
            this.no3 = no3;
        }

        public int getNo4() {
            return no4;
        }

        public void setNo4(int no4) {
            this.no4 = no4;
        }

        public int getNo5() {
            return no5;
        }

        public void setNo5(int no5) {
            this.no5 = no5;
        }
    }
}
