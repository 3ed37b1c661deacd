/*
 * Holds the app's JPush message permission name as one string constant.
 */
package com.fentero.lotterytelevision;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.fentero.lotterytelevision.permission.JPUSH_MESSAGE";
  }
}
