/*
 * Holds an update flag and an app version entry with version code, download URL and description.
 */
package com.fentero.lotterytelevision.bean;

public class UpdateBean {
    /**
     * Reads false when absent.
     */
    private boolean flag;
    private AppversionBean appversion;

    public boolean isFlag() {
        return flag;
    }

    /**
     * May be null, so check it before reading version details.
     */
    public AppversionBean getAppversion() {
        return appversion;
    }

    public static class AppversionBean {
        /**
         * versionCode is a String, so comparing versions numerically needs parsing; comparing the
         * strings directly ranks "10" before "9".
         */
        private String versionCode;
        private String appVersionUrl;
        private String versionDescription;

        public String getVersionCode() {
            return versionCode;
        }

        public String getAppVersionUrl() {
            return appVersionUrl;
        }

        public String getVersionDescription() {
            return versionDescription;
        }
    }
}
