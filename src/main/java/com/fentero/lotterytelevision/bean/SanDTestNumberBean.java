/*
 * Wraps one dto holding an issue number, a testNum, two focus numbers and a gold number, all as
 * Strings.
 */
package com.fentero.lotterytelevision.bean;

public class SanDTestNumberBean {
    private DtoBean dto;

    /**
     * Null until filled; check before use.
     */
    public DtoBean getDto() {
        return dto;
    }

    /**
     * Same shape as PaiSanKaiJiNumberBean.DtoBean but with testNum in place of kaijiNum, and it is
     * a separate type.
     */
    public static class DtoBean {
        private String issueNumber;
        private String testNum;
        private String firstFocusNum;
        private String secFocusNum;
        private String goldNum;

        public String getIssueNumber() {
            return issueNumber;
        }

        public String getTestNum() {
            return testNum;
        }

        public String getFirstFocusNum() {
            return firstFocusNum;
        }

        public String getSecFocusNum() {
            return secFocusNum;
        }

        public String getGoldNum() {
            return goldNum;
        }
    }
}
