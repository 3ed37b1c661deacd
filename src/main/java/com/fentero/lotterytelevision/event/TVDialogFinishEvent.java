package com.fentero.lotterytelevision.event;

/**
 * 销毁对话框事件
 */
public class TVDialogFinishEvent {
}
