/*
 * Holds a list of history rows, each with an issue number and red and blue ball strings.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class HistoryToadyShuangBean {
    private List<HistoryBean> history;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public static class HistoryBean {
        private String issueNumber;
        /**
         * Each ball field is one String, so splitting it into single numbers is left to the
         * reader.
         */
        private String redBall;
        private String blueBall;

        public String getIssueNumber() {
            return issueNumber;
        }

        public String getRedBall() {
            return redBall;
        }

        public String getBlueBall() {
            return blueBall;
        }
    }
}
