/*
 * Callback for asking an expert view to add its header.
 */
package com.fentero.lotterytelevision.impl;

/**
 * Expert View触发接口
 */
public interface IExpertView {
    void addHead();
}
