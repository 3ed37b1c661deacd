/*
 * Wraps one riddle dto with an issue number and two fushi strings.
 */
package com.fentero.lotterytelevision.bean;

public class ShuangRiddleBean {
    private RiddleDtoBean riddleDto;

    /**
     * Null until filled; the Strings inside may also be null and can only be read.
     */
    public RiddleDtoBean getRiddleDto() {
        return riddleDto;
    }

    public static class RiddleDtoBean {
        private String issueNumber;
        private String fushiOne;
        private String fushiTwo;

        public String getIssueNumber() {
            return issueNumber;
        }

        public String getFushiOne() {
            return fushiOne;
        }

        public String getFushiTwo() {
            return fushiTwo;
        }
    }
}
