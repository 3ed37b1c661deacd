// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ExpertForecastAdapter extends FragmentPagerAdapter {
    public ExpertForecastAdapter(FragmentManager fm, List<Fragment> list, List<String> names) { super(fm); }
    public void notifyDataSetChanged(List<Fragment> list) { }
    @Override public Fragment getItem(int position) { return null; }
    @Override public int getCount() { return 0; }
}
