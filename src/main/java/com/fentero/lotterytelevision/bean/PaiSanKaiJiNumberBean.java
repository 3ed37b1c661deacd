/*
 * Wraps a single dto holding an issue number, a kaijiNum, two focus numbers and a gold number, all
 * as Strings.
 */
package com.fentero.lotterytelevision.bean;

public class PaiSanKaiJiNumberBean {
    private DtoBean dto;

    /**
     * Returns null until dto is filled, so callers must check before calling its getters.
     */
    public DtoBean getDto() {
        return dto;
    }

    /**
     * Every number here is a String, so a numeric comparison needs parsing first, and any field
     * may be null.
     */
    public static class DtoBean {
        private String issueNumber;
        private String kaijiNum;
        private String firstFocusNum;
        private String secFocusNum;
        private String goldNum;

        public String getIssueNumber() {
            return issueNumber;
        }

        public String getKaijiNum() {
            return kaijiNum;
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
