/*
 * Mirrors LotteryDiFunctionBean's outer shape, with a message, a resultCode and a list. Its
 * GaopinDtosBean entries carry more: product text, an upload id and URL list, start and end times,
 * a couldUse string, purchase fields and a nested list of PayCardsBean. All three levels are plain
 * holders with getters and setters. Nothing is derived, so every value read is exactly what was
 * last set, or else null, 0 or 0.0.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class LotteryGaoFunctionBean {

    private String message;
    private String resultCode;
    /**
     * The getter hands back this exact list, not a copy, so edits made through it change the
     * bean's contents.
     */
    private List<GaopinDtosBean> gaopinDtos;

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

    public List<GaopinDtosBean> getGaopinDtos() {
        return gaopinDtos;
    }

    public void setGaopinDtos(List<GaopinDtosBean> gaopinDtos) {
        this.gaopinDtos = gaopinDtos;
    }

    /**
     * Shares most fields with LotteryDiFunctionBean.DipinDtosBean but is a separate class, so a
     * change to one is not reflected in the other.
     */
    public static class GaopinDtosBean {

        private String name;
        private String productDesc;
        private String uploadId;
        /**
         * startTimeStr and endTimeStr are typed Object, so they hold whatever type was assigned
         * and need a cast or check before use as strings.
         */
        private Object startTimeStr;
        private Object endTimeStr;
        /**
         * couldUse is a String, not a boolean; any test of it must compare text.
         */
        private String couldUse;
        private String id;
        private String allName;
        /**
         * Prices are doubles defaulting to 0.0, so an unset price reads the same as a zero one.
         */
        private double unitPrice;
        private double priceOfMonth;
        private double priceOfYear;
        private double priceOfWeek;
        private String unitPriceDesc;
        private String priceOfMonthDesc;
        private String priceOfYearDesc;
        private String priceOfWeekDesc;
        private String createTimeStr;
        private String modifyTimeStr;
        /**
         * Here lotteryPlayId and lotteryPlayName are Strings while the DiPin id and name are
         * Object, the reverse of DipinDtosBean.
         */
        private String lotteryPlayId;
        private Object lotteryDiPinPlayId;
        private String lotteryPlayName;
        private Object lotteryDiPinPlayName;
        private String diOrGao;
        private String gaoProvince;
        /**
         * uploadUrlArr and payCards stay null until set; callers that iterate them should check
         * for null first, since no empty list is created here.
         */
        private List<String> uploadUrlArr;
        private List<PayCardsBean> payCards;
        /**
         * alreayBuy and daysRemaing are Object-typed and spelled as they stand; renaming either
         * also changes its getter and setter names.
         */
        private Object alreayBuy;
        private Object daysRemaing;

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

        /**
         * The Desc strings are stored apart from their prices and never generated from them, so
         * the two can disagree.
         */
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

        public String getLotteryPlayId() {
            return lotteryPlayId;
        }

        public void setLotteryPlayId(String lotteryPlayId) {
            this.lotteryPlayId = lotteryPlayId;
        }

        public Object getLotteryDiPinPlayId() {
            return lotteryDiPinPlayId;
        }

        public void setLotteryDiPinPlayId(Object lotteryDiPinPlayId) {
            this.lotteryDiPinPlayId = lotteryDiPinPlayId;
        }

        public String getLotteryPlayName() {
            return lotteryPlayName;
        }

        public void setLotteryPlayName(String lotteryPlayName) {
            this.lotteryPlayName = lotteryPlayName;
        }

        public Object getLotteryDiPinPlayName() {
            return lotteryDiPinPlayName;
        }

        public void setLotteryDiPinPlayName(Object lotteryDiPinPlayName) {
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

        public String getProductDesc() {
            return productDesc;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public String getUploadId() {
            return uploadId;
        }

        public void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }

        /**
         * Returns Object, so callers cannot rely on getting a String back.
         */
        public Object getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(Object startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public Object getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(Object endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        /**
         * Returns the raw string unchanged; no parsing to true or false happens here.
         */
        public String getCouldUse() {
            return couldUse;
        }

        public void setCouldUse(String couldUse) {
            this.couldUse = couldUse;
        }


        public Object getAlreayBuy() {
            return alreayBuy;
        }

        public void setAlreayBuy(Object alreayBuy) {
            this.alreayBuy = alreayBuy;
        }

        public Object getDaysRemaing() {
            return daysRemaing;
        }

        public void setDaysRemaing(Object daysRemaing) {
            this.daysRemaing = daysRemaing;
        }

        /**
         * Returns the stored list itself, so additions or removals by a caller alter this entry.
         */
        public List<String> getUploadUrlArr() {
            return uploadUrlArr;
        }

        public void setUploadUrlArr(List<String> uploadUrlArr) {
            this.uploadUrlArr = uploadUrlArr;
        }

        /**
         * Like uploadUrlArr, this returns the live list, or null if it was never set.
         */
        public List<PayCardsBean> getPayCards() {
            return payCards;
        }

        public void setPayCards(List<PayCardsBean> payCards) {
            this.payCards = payCards;
        }

        /**
         * Nested two levels deep and static, so it can be built as GaopinDtosBean.PayCardsBean
         * without any enclosing instance.
         */
        public static class PayCardsBean {

            private String id;
            private String name;
            /**
             * price is a double, so values carry binary floating-point rounding; dayOfCard is an
             * int and reads 0 when unset.
             */
            private double price;
            private String introduce;
            private int dayOfCard;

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

            /**
             * Returns the raw double with no rounding or formatting; any display text must be
             * built by the caller.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getDayOfCard() {
                return dayOfCard;
            }

            /**
             * Accepts any int, including zero or negative; no range is enforced.
             */
            public void setDayOfCard(int dayOfCard) {
                this.dayOfCard = dayOfCard;
            }
        }
    }
}
