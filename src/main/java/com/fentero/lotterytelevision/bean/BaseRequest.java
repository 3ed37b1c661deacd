/*
 * Request header values, with a fresh DeviceID made on construction.
 */
package com.fentero.lotterytelevision.bean;

import com.fentero.lotterytelevision.util.StringUtil;

public class BaseRequest {
    public String Uin;
    public String Sid;
    public String Skey;
    public String DeviceID;

    public BaseRequest() {
        randomDeviceID();
    }

    public void randomDeviceID() {
        // The ID is "e" followed by whatever StringUtil.randomNumbers(15) returns; Uin, Sid and
        // Skey stay null until set.
        this.DeviceID = "e" + StringUtil.randomNumbers(15);
    }
}
