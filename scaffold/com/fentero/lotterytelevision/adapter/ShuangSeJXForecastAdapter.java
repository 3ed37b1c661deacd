// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ShuangSeJXForecastAdapter extends BaseAdapter {
    public ShuangSeJXForecastAdapter(Context context, List<?> list) { }
    public void fresh(List<?> list) { }
    public void setDataNotify(List<?> list) { }
    @Override public int getCount() { return 0; }
    @Override public Object getItem(int position) { return null; }
    @Override public long getItemId(int position) { return position; }
    @Override public View getView(int position, View convertView, ViewGroup parent) { return new View(parent.getContext()); }
}
