/*
 * Gson target for the fetched contact JSON.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class ContactWxBean {

    public BaseResponse BaseResponse;
    /**
     * Used as the loop bound over MemberList.
     */
    public int MemberCount;
    public int Seq;
    public List<Contact> MemberList;
}
