/*
 * Holds the user's name, a sync key made of integer key/value pairs, and a contact list of user
 * names and nicknames.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class WxInitBean {
    /**
     * The fields start with capitals (User, SyncKey, ContactList, UserName, Key, Val, NickName),
     * so any name-based mapping must match that casing exactly.
     */
    private UserBean User;
    private SyncKeyBean SyncKey;
    private List<ContactListBean> ContactList;

    public UserBean getUser() {
        return User;
    }

    public SyncKeyBean getSyncKey() {
        return SyncKey;
    }

    public List<ContactListBean> getContactList() {
        return ContactList;
    }

    public static class UserBean {
        private String UserName;

        public String getUserName() {
            return UserName;
        }
    }

    public static class SyncKeyBean {
        /**
         * This field is named List, like java.util.List, yet List<ListBean> in its declaration
         * still means the imported interface, because Java keeps type and field names apart.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            /**
             * Key and Val are ints and read 0 if missing.
             */
            private int Key;
            private int Val;

            public int getKey() {
                return Key;
            }

            public int getVal() {
                return Val;
            }
        }
    }

    public static class ContactListBean {
        private String UserName;
        private String NickName;

        public String getUserName() {
            return UserName;
        }

        public String getNickName() {
            return NickName;
        }
    }
}
