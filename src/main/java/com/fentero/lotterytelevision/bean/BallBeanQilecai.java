/*
 * Holds a list of results, each with an issue number, a jackpot string and eight integer numbers
 * read through getNo1 to getNo8.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class BallBeanQilecai {
    /**
     * getResult returns this same list reference, which is null until filled.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Code that needs all eight numbers must call each getter in turn, because no array or list
     * form is offered; only issueNumber can be replaced afterwards.
     */
    public static class ResultBean {
        private String issueNumber;
        /**
         * Kept as text, so it may be null and needs parsing before any arithmetic.
         */
        private String jackPot;
        //七个基本号no1..no7, 特别号no8
        private int no1;
        private int no2;
        private int no3;
        private int no4;
        private int no5;
        private int no6;
        private int no7;
        private int no8;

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

        public int getNo6() {
            return no6;
        }

        public int getNo7() {
            return no7;
        }

        public int getNo8() {
            return no8;
        }
    }
}
