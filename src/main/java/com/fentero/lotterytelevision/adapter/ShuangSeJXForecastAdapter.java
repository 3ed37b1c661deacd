/*
 * Lays lottery numbers out as balls in a grid. Each string becomes a centred black number on a
 * ball image, and subclasses change only that image through ballImage.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;

import java.util.List;

/**
 * 精选红球：每个号码一个红球，空串留空位
 */
public class ShuangSeJXForecastAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ShuangSeJXForecastAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws the grid. The list must not be null.
     */
    public void setDataNotify(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView ball = convertView == null ? new TextView(context) : (TextView) convertView;
        // Trimming turns " 07 " into "07" and makes an entry of spaces count as a blank slot.
        // Entries must be non-null.
        String number = list.get(position).trim();
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(Color.BLACK);
        ball.setText(number);
        // The image must be a bitmap, since it is cast to BitmapDrawable to set its gravity.
        BitmapDrawable round = (BitmapDrawable) context.getResources().getDrawable(ballImage());
        round.setGravity(Gravity.CENTER); // a ball, however wide the grid's column
        // An empty number gets no background, which leaves an empty cell in the grid.
        ball.setBackground("".equals(number) ? null : round);
        return ball;
    }

    /** The ball behind each number. */
    protected int ballImage() {
        return R.mipmap.icon_hognqiu;
    }
}
