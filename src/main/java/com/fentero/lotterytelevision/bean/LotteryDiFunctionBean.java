/*
 * Holds a message, a resultCode and a list of DipinDtosBean entries, each a flat record of names,
 * ids, four prices with matching description strings, and time strings. Both the outer and inner
 * classes are plain field holders: nothing is computed, validated or defaulted beyond Java's own
 * zero and null values, so readers must handle missing fields themselves.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

/**
 * 彩种支持的功能bean
 */

public class LotteryDiFunctionBean {

    private String message;
    private String resultCode;
    /**
     * getDipinDtos returns this same list reference, so changes a caller makes to it show up in
     * the bean; it is null until setDipinDtos is called.
     */
    private List<DipinDtosBean> dipinDtos;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public List<DipinDtosBean> getDipinDtos() {
        return dipinDtos;
    }

    public void setDipinDtos(List<DipinDtosBean> dipinDtos) {
        this.dipinDtos = dipinDtos;
    }

    /**
     * Static nested, so it can be created without an outer instance; each entry stands alone and
     * keeps no link back to the list holding it.
     */
    public static class DipinDtosBean {

        private String id;
        private String name;
        private String allName;
        /**
         * The four price fields are doubles and default to 0.0 when never set, so a zero price and
         * an absent price look the same.
         */
        private double unitPrice;
        private double priceOfMonth;
        private double priceOfYear;
        private double priceOfWeek;
        /**
         * Each Desc string sits beside the price for the same period but is stored independently;
         * nothing here keeps the text and the number in step.
         */
        private String unitPriceDesc;
        private String priceOfMonthDesc;
        private String priceOfYearDesc;
        private String priceOfWeekDesc;
        /**
         * Creation and modification times are kept as strings, not parsed into dates, so any
         * ordering or comparison must parse them first.
         */
        private String createTimeStr;
        private String modifyTimeStr;
        /**
         * Typed Object, while lotteryDiPinPlayId is a String; LotteryGaoFunctionBean's entries
         * swap these two types, so code shared between the two cannot assume one type for both.
         */
        private Object lotteryPlayId;
        private String lotteryDiPinPlayId;
        /**
         * Also Object, the counterpart of the String lotteryDiPinPlayName below; callers need a
         * cast or toString to use its value.
         */
        private Object lotteryPlayName;
        private String lotteryDiPinPlayName;
        /**
         * diOrGao and gaoProvince are free strings; this class does not check or restrict their
         * values.
         */
        private String diOrGao;
        private String gaoProvince;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAllName() {
            return allName;
        }

        public void setAllName(String allName) {
            this.allName = allName;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public double getPriceOfMonth() {
            return priceOfMonth;
        }

        public void setPriceOfMonth(double priceOfMonth) {
            this.priceOfMonth = priceOfMonth;
        }

        public double getPriceOfYear() {
            return priceOfYear;
        }

        public void setPriceOfYear(double priceOfYear) {
            this.priceOfYear = priceOfYear;
        }

        public double getPriceOfWeek() {
            return priceOfWeek;
        }

        public void setPriceOfWeek(double priceOfWeek) {
            this.priceOfWeek = priceOfWeek;
        }

        public String getUnitPriceDesc() {
            return unitPriceDesc;
        }

        public void setUnitPriceDesc(String unitPriceDesc) {
            this.unitPriceDesc = unitPriceDesc;
        }

        public String getPriceOfMonthDesc() {
            return priceOfMonthDesc;
        }

        public void setPriceOfMonthDesc(String priceOfMonthDesc) {
            this.priceOfMonthDesc = priceOfMonthDesc;
        }

        public String getPriceOfYearDesc() {
            return priceOfYearDesc;
        }

        public void setPriceOfYearDesc(String priceOfYearDesc) {
            this.priceOfYearDesc = priceOfYearDesc;
        }

        public String getPriceOfWeekDesc() {
            return priceOfWeekDesc;
        }

        public void setPriceOfWeekDesc(String priceOfWeekDesc) {
            this.priceOfWeekDesc = priceOfWeekDesc;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public Object getLotteryPlayId() {
            return lotteryPlayId;
        }

        public void setLotteryPlayId(Object lotteryPlayId) {
            this.lotteryPlayId = lotteryPlayId;
        }

        public String getLotteryDiPinPlayId() {
            return lotteryDiPinPlayId;
        }

        public void setLotteryDiPinPlayId(String lotteryDiPinPlayId) {
            this.lotteryDiPinPlayId = lotteryDiPinPlayId;
        }

        public Object getLotteryPlayName() {
            return lotteryPlayName;
        }

        public void setLotteryPlayName(Object lotteryPlayName) {
            this.lotteryPlayName = lotteryPlayName;
        }

        public String getLotteryDiPinPlayName() {
            return lotteryDiPinPlayName;
        }

        public void setLotteryDiPinPlayName(String lotteryDiPinPlayName) {
            this.lotteryDiPinPlayName = lotteryDiPinPlayName;
        }

        public String getDiOrGao() {
            return diOrGao;
        }

        public void setDiOrGao(String diOrGao) {
            this.diOrGao = diOrGao;
        }

        public String getGaoProvince() {
            return gaoProvince;
        }

        public void setGaoProvince(String gaoProvince) {
            this.gaoProvince = gaoProvince;
        }
    }
}
