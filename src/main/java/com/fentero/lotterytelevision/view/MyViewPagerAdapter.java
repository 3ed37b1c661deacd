/*
 * Supplies a ViewPager with pages from a fixed list of views, using each view itself as its page
 * key.
 */
package com.fentero.lotterytelevision.view;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> list;

    public MyViewPagerAdapter(List<View> list) {
        this.list = list;
    }

    //获取界面数目
    @Override
    public int getCount() {
        return list.size();
    }

    //初始化将要显示的item
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View v = list.get(position);
        // Asks for a redraw each time the page is attached.
        v.invalidate();
        // A view can have only one parent, so destroyItem must remove it before it is added again,
        // and the list should not hold the same view twice.
        container.addView(v);
        return v;
    }

    //销毁item
    @Override
    public void destroyItem(ViewGroup container, int position, Object
            object) {
        container.removeView(list.get(position));
    }

    //重写判断方法
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself.
        return object == view;
    }
}
