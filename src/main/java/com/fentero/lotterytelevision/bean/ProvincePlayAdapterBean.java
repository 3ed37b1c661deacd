/*
 * Holds a playId and a name string plus four int fields, picture, play, frequency and type, for
 * one entry. Every setter returns this, so an entry can be built in one chain such as new
 * ProvincePlayAdapterBean().setName(n).setType(t), and any int field left out of the chain reads
 * 0.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 省份玩法adapterbean
 */

public class ProvincePlayAdapterBean {
    private String playId;
    private String name;
    /**
     * picture, play, frequency and type are plain ints with no range check, so any value is
     * stored.
     */
    private int picture;
    private int play;
    private int frequency;
    private int type;

    public int getType() {
        return type;
    }

    public ProvincePlayAdapterBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getPlayId() {
        return playId;
    }

    public ProvincePlayAdapterBean setPlayId(String playId) {
        this.playId = playId;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public ProvincePlayAdapterBean setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public String getName() {
        return name;
    }

    public ProvincePlayAdapterBean setName(String name) {
        this.name = name;
        return this;
    }

    public int getPlay() {
        return play;
    }

    public ProvincePlayAdapterBean setPlay(int play) {
        this.play = play;
        return this;
    }

    public int getPicture() {
        return picture;
    }

    public ProvincePlayAdapterBean setPicture(int picture) {
        this.picture = picture;
        return this;
    }
}
