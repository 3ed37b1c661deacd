/*
 * Holds a list of station entries, each with province, city, station name, lottery type and an
 * invite URL, all as Strings.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class ChoiceLotterySiteBean {
    private List<StationDtosBean> stationDtos;

    /**
     * Returns the list itself, not a copy; null when no list was filled in.
     */
    public List<StationDtosBean> getStationDtos() {
        return stationDtos;
    }

    /**
     * All five fields can only be read here and may each be null; nothing checks that
     * stationInviteUrl is a well-formed URL.
     */
    public static class StationDtosBean {
        private String province;
        private String city;
        private String stationName;
        private String lotteryType;
        private String stationInviteUrl;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getStationName() {
            return stationName;
        }

        public String getLotteryType() {
            return lotteryType;
        }

        public String getStationInviteUrl() {
            return stationInviteUrl;
        }
    }
}
