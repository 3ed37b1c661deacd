package com.fentero.lotterytelevision.bean;

import java.util.List;

public class BallBeanShuang {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String issueNumber;
        private String jackPot;

        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public String getJackPot() {
            return jackPot;
        }
    }
}
