/*
 * Inherits all the layout and blank-slot handling; overriding ballImage alone swaps the mipmap
 * behind every number.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;

import com.fentero.lotterytelevision.R;

import java.util.List;

/**
 * 围蓝：每个号码一个蓝球，空串留空位（同精选红球的列表，球是蓝的）
 */
public class ShuangSeWLForecastAdapter extends ShuangSeJXForecastAdapter {

    public ShuangSeWLForecastAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int ballImage() {
        return R.mipmap.icon_lanqiu;
    }
}
