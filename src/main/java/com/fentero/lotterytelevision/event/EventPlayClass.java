/*
 * Has no fields or methods, so an instance signals only by its type.
 */
package com.fentero.lotterytelevision.event;

public class EventPlayClass {
}
