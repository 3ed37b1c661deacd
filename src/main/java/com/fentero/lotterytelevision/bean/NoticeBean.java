/*
 * Holds a list of notice entries, each with only a noticeWord string; both the list and each word
 * may be null.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class NoticeBean {
    private List<DtosBean> dtos;

    public List<DtosBean> getDtos() {
        return dtos;
    }

    public static class DtosBean {
        private String noticeWord;

        public String getNoticeWord() {
            return noticeWord;
        }
    }
}
