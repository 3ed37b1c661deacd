/*
 * Serves one fragment per ViewPager page and titles each page from the ExpertForecastBean at the
 * same index. The fragment list and the names list must line up, and names must be at least as
 * long. The page count follows the fragment list only.
 */
package com.fentero.lotterytelevision.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fentero.lotterytelevision.bean.ExpertForecastBean;

import java.util.List;

/**
 * 专家预测页：每个预测类型一页，标题是类型名
 */
public class ExpertForecastAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<ExpertForecastBean> names;

    public ExpertForecastAdapter(FragmentManager fm, List<Fragment> list, List<ExpertForecastBean> names) {
        super(fm);
        this.list = list;
        this.names = names;
    }

    /**
     * Swaps in a new fragment list and refreshes. names is kept, so it must still match the new
     * pages.
     */
    public void notifyDataSetChanged(List<Fragment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position).getName();
    }
}
