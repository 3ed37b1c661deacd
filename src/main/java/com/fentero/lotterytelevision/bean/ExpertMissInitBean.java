/*
 * An empty class with no fields or methods.
 */
package com.fentero.lotterytelevision.bean;

public class ExpertMissInitBean {
}
