/*
 * Carries a permission result with a result code, a charge unit id, an integer expert type and two
 * lists of lottery plays, each play holding an id, a code and its experts (id, name, avatar URL).
 * Each class at every level implements Serializable, so the whole tree can go through Java
 * serialization as long as the list objects placed in it are serializable too. Nothing here can be
 * set; the values can only be read.
 */
package com.fentero.lotterytelevision.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertPermissionBean implements Serializable {
    /**
     * Kept as text, so compare it with equals rather than ==; it may be null.
     */
    private String resultCode;
    private String chargeUnitId;
    /**
     * A plain int that reads 0 when absent; no set of allowed values is enforced here.
     */
    private int tvExpertType;
    /**
     * The two play lists use two separate nested classes with the same fields, so code that walks
     * both must handle each type on its own.
     */
    private List<GaopinLotteryplaysBean> gaopinLotteryplays;
    private List<DipinpinLotteryplaysBean> dipinpinLotteryplays;

    public String getResultCode() {
        return resultCode;
    }

    public String getChargeUnitId() {
        return chargeUnitId;
    }

    public int getTvExpertType() {
        return tvExpertType;
    }

    public List<GaopinLotteryplaysBean> getGaopinLotteryplays() {
        return gaopinLotteryplays;
    }

    public List<DipinpinLotteryplaysBean> getDipinpinLotteryplays() {
        return dipinpinLotteryplays;
    }

    /**
     * Same shape as DipinpinLotteryplaysBean, but no shared supertype other than Object and
     * Serializable, so one cannot stand in for the other.
     */
    public static class GaopinLotteryplaysBean implements Serializable {
        private String id;
        private String code;
        private List<ExpertsBean> experts;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public List<ExpertsBean> getExperts() {
            return experts;
        }

        /**
         * Separate from DipinpinLotteryplaysBean.ExpertsBean despite identical fields; an instance
         * of one is not accepted where the other is typed.
         */
        public static class ExpertsBean implements Serializable {
            private String id;
            private String name;
            private String touXiangUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTouXiangUrl() {
                return touXiangUrl;
            }
        }
    }

    /**
     * Mirrors GaopinLotteryplaysBean field for field; getExperts returns the stored list
     * reference, which may be null.
     */
    public static class DipinpinLotteryplaysBean implements Serializable {
        private String id;
        private String code;
        private List<ExpertsBean> experts;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public List<ExpertsBean> getExperts() {
            return experts;
        }

        public static class ExpertsBean implements Serializable {
            private String id;
            private String name;
            private String touXiangUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTouXiangUrl() {
                return touXiangUrl;
            }
        }
    }
}
