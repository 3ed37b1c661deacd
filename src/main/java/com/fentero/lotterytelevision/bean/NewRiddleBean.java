/*
 * Groups a resultCode and message with four nested parts. A TaihuDtoBean holds an id, issue
 * number, riddle text and creation time, and three other types each hold fushiOne, fushiTwo,
 * fushiThree and an issueNumber. The outer getters return the nested objects themselves, so a
 * caller that changes one edits this bean. Any part left unset is null and must be checked before
 * use.
 */
package com.fentero.lotterytelevision.bean;

public class NewRiddleBean {

    private String resultCode;
    private TaihuDtoBean taihuDto;
    /**
     * spanAndSumDto, fushiDto and bowenDto each hold a different class even though all three
     * classes declare the same four fields, so an object cannot move between those fields without
     * copying.
     */
    private SpanAndSumDtoBean spanAndSumDto;
    private String message;
    private FushiDtoBean fushiDto;
    private BowenDtoBean bowenDto;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored TaihuDtoBean or null; no empty object is created on demand.
     */
    public TaihuDtoBean getTaihuDto() {
        return taihuDto;
    }

    public void setTaihuDto(TaihuDtoBean taihuDto) {
        this.taihuDto = taihuDto;
    }

    public SpanAndSumDtoBean getSpanAndSumDto() {
        return spanAndSumDto;
    }

    public void setSpanAndSumDto(SpanAndSumDtoBean spanAndSumDto) {
        this.spanAndSumDto = spanAndSumDto;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public FushiDtoBean getFushiDto() {
        return fushiDto;
    }

    public void setFushiDto(FushiDtoBean fushiDto) {
        this.fushiDto = fushiDto;
    }

    public BowenDtoBean getBowenDto() {
        return bowenDto;
    }

    public void setBowenDto(BowenDtoBean bowenDto) {
        this.bowenDto = bowenDto;
    }

    /**
     * Static nested, so instances can exist without a NewRiddleBean and can be used outside it.
     */
    public static class TaihuDtoBean {
        /**
         * id : 15
         * issueNumber : 20171108-017
         * riddle : (呼吸)足足料理俩天【胡概念】 的诗词 国家事挑战费
         * createTime : 1509719299000
         */

        private int id;
        /**
         * issueNumber is kept as text, so sorting by issue follows string order unless it is
         * parsed.
         */
        private String issueNumber;
        private String riddle;
        /**
         * createTime is a long, wide enough for thirteen-digit values like the sample above, which
         * would overflow an int.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public String getRiddle() {
            return riddle;
        }

        public void setRiddle(String riddle) {
            this.riddle = riddle;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Stores three fushi strings and an issueNumber, the same fields as FushiDtoBean; no span or
     * sum is computed here.
     */
    public static class SpanAndSumDtoBean {

        private String fushiOne;
        private String fushiTwo;
        private String fushiThree;
        private String issueNumber;

        /**
         * Getters and setters pass values through unchanged; an unset field returns null.
         */
        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public String getFushiOne() {
            return fushiOne;
        }

        public void setFushiOne(String fushiOne) {
            this.fushiOne = fushiOne;
        }

        public String getFushiTwo() {
            return fushiTwo;
        }

        public void setFushiTwo(String fushiTwo) {
            this.fushiTwo = fushiTwo;
        }

        public String getFushiThree() {
            return fushiThree;
        }

        public void setFushiThree(String fushiThree) {
            this.fushiThree = fushiThree;
        }
    }

    /**
     * Same shape as SpanAndSumDtoBean and BowenDtoBean but a separate type, so each must be edited
     * on its own when fields change.
     */
    public static class FushiDtoBean {
        private String fushiOne;
        private String fushiTwo;
        private String fushiThree;
        private String issueNumber;

        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public String getFushiOne() {
            return fushiOne;
        }

        public void setFushiOne(String fushiOne) {
            this.fushiOne = fushiOne;
        }

        public String getFushiTwo() {
            return fushiTwo;
        }

        public void setFushiTwo(String fushiTwo) {
            this.fushiTwo = fushiTwo;
        }

        public String getFushiThree() {
            return fushiThree;
        }

        public void setFushiThree(String fushiThree) {
            this.fushiThree = fushiThree;
        }
    }

    /**
     * A third copy of the fushi layout; its values live independently of the other two nested
     * objects.
     */
    public static class BowenDtoBean {
        private String fushiOne;
        private String fushiTwo;
        private String fushiThree;
        private String issueNumber;

        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public String getFushiOne() {
            return fushiOne;
        }

        public void setFushiOne(String fushiOne) {
            this.fushiOne = fushiOne;
        }

        public String getFushiTwo() {
            return fushiTwo;
        }

        public void setFushiTwo(String fushiTwo) {
            this.fushiTwo = fushiTwo;
        }

        public String getFushiThree() {
            return fushiThree;
        }

        /**
         * Stores the value as given; null is accepted and read back as null.
         */
        public void setFushiThree(String fushiThree) {
            this.fushiThree = fushiThree;
        }
    }
}
