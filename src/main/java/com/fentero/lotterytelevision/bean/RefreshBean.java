/*
 * Wraps one dto with an id, an issue number and five integer numbers no1 to no5.
 */
package com.fentero.lotterytelevision.bean;

public class RefreshBean {
    private DtoBean dto;

    /**
     * Null until filled; check before calling the dto's getters.
     */
    public DtoBean getDto() {
        return dto;
    }

    /**
     * Nothing here can be set; missing integers read as 0 and missing Strings as null.
     */
    public static class DtoBean {
        private String id;
        private String issueNumber;
        private int no1;
        private int no2;
        private int no3;
        private int no4;
        private int no5;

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
    }
}
