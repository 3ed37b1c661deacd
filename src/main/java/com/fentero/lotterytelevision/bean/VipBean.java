/*
 * Holds a list of entries, each with only a name string; the list and each name may be null.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class VipBean {
    private List<DtosBean> dtos;

    public List<DtosBean> getDtos() {
        return dtos;
    }

    public static class DtosBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
