/*
 * Immutable holder for one int play value, set by the constructor and only read back.
 */
package com.fentero.lotterytelevision.event;

public class EventLotteryPlay {
    private int play;

    public EventLotteryPlay(int play) {
        this.play = play;
    }

    public int getPlay() {
        return play;
    }
}
