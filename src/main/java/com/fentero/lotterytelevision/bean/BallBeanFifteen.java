package com.fentero.lotterytelevision.bean;

import java.util.List;

public class BallBeanFifteen {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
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
