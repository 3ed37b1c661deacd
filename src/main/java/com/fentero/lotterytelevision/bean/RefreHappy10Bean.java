/*
 * Wraps one dto with an id, an issue number, eight integer numbers no1 to no8 and eight matching
 * Strings no1MJ to no8MJ.
 */
package com.fentero.lotterytelevision.bean;

public class RefreHappy10Bean {
    private DtoBean dto;

    /**
     * Null until dto is filled, so check it before reading any number.
     */
    public DtoBean getDto() {
        return dto;
    }

    /**
     * Each int noN sits beside a String noNMJ of the same index; that pairing exists only in the
     * names, and nothing in the code ties the two together. No array form is offered, so reading
     * all eight numbers means calling eight getters.
     */
    public static class DtoBean {
        /**
         * The id is a String, separate from issueNumber.
         */
        private String id;
        private String issueNumber;
        private int no1;
        private int no2;
        private int no3;
        private int no4;
        private int no5;
        private int no6;
        private int no7;
        private int no8;
        /**
         * The MJ Strings may be null on their own even when the int of the same index reads a
         * number, or 0 if it was missing.
         */
        private String no1MJ;
        private String no2MJ;
        private String no3MJ;
        private String no4MJ;
        private String no5MJ;
        private String no6MJ;
        private String no7MJ;
        private String no8MJ;

        public String getId() {
            return id;
        }

        public String getIssueNumber() {
            return issueNumber;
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

        public String getNo1MJ() {
            return no1MJ;
        }

        public String getNo2MJ() {
            return no2MJ;
        }

        public String getNo3MJ() {
            return no3MJ;
        }

        public String getNo4MJ() {
            return no4MJ;
        }

        public String getNo5MJ() {
            return no5MJ;
        }

        public String getNo6MJ() {
            return no6MJ;
        }

        public String getNo7MJ() {
            return no7MJ;
        }

        public String getNo8MJ() {
            return no8MJ;
        }
    }
}
