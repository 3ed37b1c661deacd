/*
 * Groups three optional parts, read through three getters: a fushi dto with an issue number and
 * three fushi strings, a span-and-sum dto with two fushi strings, and a taihu dto with an issue
 * number and a riddle string.
 */
package com.fentero.lotterytelevision.bean;

public class RiddleBean {
    private FushiDtoBean fushiDto;
    private SpanAndSumDtoBean spanAndSumDto;
    private TaihuDtoBean taihuDto;

    /**
     * Each of the three parts is null until filled, so check each one on its own before use.
     */
    public FushiDtoBean getFushiDto() {
        return fushiDto;
    }

    public SpanAndSumDtoBean getSpanAndSumDto() {
        return spanAndSumDto;
    }

    public TaihuDtoBean getTaihuDto() {
        return taihuDto;
    }

    public static class FushiDtoBean {
        private String issueNumber;
        private String fushiOne;
        private String fushiTwo;
        private String fushiThree;

        public String getIssueNumber() {
            return issueNumber;
        }

        public String getFushiOne() {
            return fushiOne;
        }

        public String getFushiTwo() {
            return fushiTwo;
        }

        public String getFushiThree() {
            return fushiThree;
        }
    }

    /**
     * Uses the same fushiOne and fushiTwo names as FushiDtoBean but is a separate type with no
     * issueNumber.
     */
    public static class SpanAndSumDtoBean {
        private String fushiOne;
        private String fushiTwo;

        public String getFushiOne() {
            return fushiOne;
        }

        public String getFushiTwo() {
            return fushiTwo;
        }
    }

    /**
     * Both fields are Strings that can only be read and may be null.
     */
    public static class TaihuDtoBean {
        private String issueNumber;
        private String riddle;

        public String getIssueNumber() {
            return issueNumber;
        }

        public String getRiddle() {
            return riddle;
        }
    }
}
