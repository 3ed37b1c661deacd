/*
 * Holds draw results as ResultBean rows, each an issue with three int numbers no1 to no3 plus
 * testNum and isNo. testNum and isNo have getters only, so they keep whatever was filled into the
 * fields, or null and 0.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class BallBean3D {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String issueNumber;
        /**
         * testNum is a string with no setter. It stays null unless the field is filled directly.
         */
        private String testNum;
        private int no1;
        private int no2;
        private int no3;
        private int isNo;

        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public String getTestNum() {
            return testNum;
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

        public int getIsNo() {
            return isNo;
        }
    }
}
