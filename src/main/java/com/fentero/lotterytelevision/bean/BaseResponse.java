/*
 * Holds a return code and error message as plain public fields.
 */
package com.fentero.lotterytelevision.bean;

public class BaseResponse {
    public int Ret;
    public String ErrMsg;
}
