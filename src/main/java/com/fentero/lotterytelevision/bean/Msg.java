/*
 * Seven public fields, six Strings and an int Type, accessed directly with no getters or setters.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 接受消息
 */
public class Msg {

    public String Content;
    public String FromUserName;
    public String LocalID;
    public String MediaId;
    public String ToUserName;
    public String ClientMsgId;
    public int Type;
}
