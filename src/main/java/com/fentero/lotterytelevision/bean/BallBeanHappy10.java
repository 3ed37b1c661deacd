/*
 * Holds draw results as ListBean rows, one per issue, each with eight int numbers, a mahjong name
 * for each number (noXMJ) and a code derived from each name (noXMjCode). Names and codes are
 * stored apart: setNoXMJ stores the name only, while setNoXMJCode takes a name, turns it into its
 * column code through mjCode and stores just that code. A caller therefore calls both to keep them
 * in step. The codes have getters but no plain setters.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class BallBeanHappy10 {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * id can be written but is never read from this class.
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
         * The names are kept exactly as given, and nothing here checks that they are in MJ_NAMES.
         */
        private String no1MJ;
        private String no2MJ;
        private String no3MJ;
        private String no4MJ;
        private String no5MJ;
        private String no6MJ;
        private String no7MJ;
        private String no8MJ;
        /**
         * Defaults to 0, the same value mjCode gives an unknown name, so a code that was never set
         * looks like an unknown name.
         */
        private int no1MjCode;
        private int no2MjCode;
        private int no3MjCode;
        private int no4MjCode;
        private int no5MjCode;
        private int no6MjCode;
        private int no7MjCode;
        private int no8MjCode;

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

        public int getNo6() {
            return no6;
        }

        public void setNo6(int no6) {
            this.no6 = no6;
        }

        public int getNo7() {
            return no7;
        }

        public void setNo7(int no7) {
            this.no7 = no7;
        }

        public int getNo8() {
            return no8;
        }

        public void setNo8(int no8) {
            this.no8 = no8;
        }

        public String getNo1MJ() {
            return no1MJ;
        }

        /**
         * Stores the name only; no1MjCode keeps its old value until setNo1MJCode is called.
         */
        public void setNo1MJ(String no1MJ) {
            this.no1MJ = no1MJ;
        }

        public String getNo2MJ() {
            return no2MJ;
        }

        public void setNo2MJ(String no2MJ) {
            this.no2MJ = no2MJ;
        }

        public String getNo3MJ() {
            return no3MJ;
        }

        public void setNo3MJ(String no3MJ) {
            this.no3MJ = no3MJ;
        }

        public String getNo4MJ() {
            return no4MJ;
        }

        public void setNo4MJ(String no4MJ) {
            this.no4MJ = no4MJ;
        }

        public String getNo5MJ() {
            return no5MJ;
        }

        public void setNo5MJ(String no5MJ) {
            this.no5MJ = no5MJ;
        }

        public String getNo6MJ() {
            return no6MJ;
        }

        public void setNo6MJ(String no6MJ) {
            this.no6MJ = no6MJ;
        }

        public String getNo7MJ() {
            return no7MJ;
        }

        public void setNo7MJ(String no7MJ) {
            this.no7MJ = no7MJ;
        }

        public String getNo8MJ() {
            return no8MJ;
        }

        public void setNo8MJ(String no8MJ) {
            this.no8MJ = no8MJ;
        }

        public int getNo1MjCode() {
            return no1MjCode;
        }

        public int getNo2MjCode() {
            return no2MjCode;
        }

        public int getNo3MjCode() {
            return no3MjCode;
        }

        public int getNo4MjCode() {
            return no4MjCode;
        }

        public int getNo5MjCode() {
            return no5MjCode;
        }

        public int getNo6MjCode() {
            return no6MjCode;
        }

        public int getNo7MjCode() {
            return no7MjCode;
        }

        public int getNo8MjCode() {
            return no8MjCode;
        }

        /**
         * 麻将盘的20列依次是 一..九, 春夏秋冬, 东南西北, 中发白; 麻将名的码 (1-20) 就是它所在的列, 不认识的名字为 0
         */
        private static final String MJ_NAMES = "一二三四五六七八九春夏秋冬东南西北中发白";

        /**
         * A name must be exactly one character. Null, empty or longer strings give 0 without a
         * lookup. A single character not in MJ_NAMES makes indexOf return -1, so it also gives 0.
         * Examples: "一" is at index 0, code 1; "春" at 9, code 10; "东" at 13, code 14; "白" at 19,
         * code 20.
         */
        private static int mjCode(String noXMJ) {
            return noXMJ == null || noXMJ.length() != 1 ? 0 : MJ_NAMES.indexOf(noXMJ) + 1;
        }

        /**
         * Takes the name, not the code, and does not store the name in no1MJ.
         */
        public void setNo1MJCode(String no1MJ) {
            this.no1MjCode = mjCode(no1MJ);
        }

        public void setNo2MJCode(String no2MJ) {
            this.no2MjCode = mjCode(no2MJ);
        }

        public void setNo3MJCode(String no3MJ) {
            this.no3MjCode = mjCode(no3MJ);
        }

        public void setNo4MJCode(String no4MJ) {
            this.no4MjCode = mjCode(no4MJ);
        }

        public void setNo5MJCode(String no5MJ) {
            this.no5MjCode = mjCode(no5MJ);
        }

        public void setNo6MJCode(String no6MJ) {
            this.no6MjCode = mjCode(no6MJ);
        }

        public void setNo7MJCode(String no7MJ) {
            this.no7MjCode = mjCode(no7MJ);
        }

        public void setNo8MJCode(String no8MJ) {
            this.no8MjCode = mjCode(no8MJ);
        }
    }
}
