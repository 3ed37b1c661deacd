/*
 * Contact record whose public field names are the keys Gson fills when parsing contact JSON.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class Contact {
    /**
     * WxFriendActivity treats a UserName starting with "@@" as a group, uses it as the duplicate
     * check, and saves it as the chosen group.
     */
    public String UserName;
    public String Alias;
    public int ContactFlag;
    public String NickName;
    public String HeadImgUrl;
    public int Sex;
    public String Signature;
    public String RemarkName;
    public String PYQuanPin;
    public String RemarkPYQuanPin;

    public List<Contact> MemberList;
    public int ChatRoomId;
    public int OwnerUin;
    public String EncryChatRoomId;
    public int IsOwner;
    public int MemberCount;
    public int HideInputBarFlag;
    public int SnsFlag;
    public long Uin;
    public String RemarkPYInitial;
    public String PYInitial;
    public int StarFriend;
    public int AppAccountFlag;
    public int Statues;
    public long AttrStatus;
    public String Province;
    public String City;
    public String DisplayName;
    public String KeyWord;
    public int UniFriend;
    public int VerifyFlag;


}
