/*
 * Lets the user pick a lottery station from the list the server returns for the stored user id.
 * The layout is chosen by the saved screen angle; after binding, an adapter over the shared list
 * is attached and an asynchronous GET fills that list through MyStringCallBack. Choosing an item,
 * or pressing Back once the list has data (then the first station is used), saves the station's
 * city, province, name, lottery type and invite URL to preferences, sets the first-home flag to
 * "2", posts an EventProvince on the default EventBus and closes the screen.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.ChoiceLotterySiteAdapter;
import com.fentero.lotterytelevision.bean.ChoiceLotterySiteBean;
import com.fentero.lotterytelevision.event.EventProvince;
import com.fentero.lotterytelevision.listener.OnItemCallBack;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChoiceLotterySiteActivity extends FragmentActivity {
    @BindView(R.id.grid_view)
    VerticalGridView gridView;
    FrameLayout lay;
    Context context;

    ChoiceLotterySiteAdapter adapter;
    List<ChoiceLotterySiteBean.StationDtosBean> list = new ArrayList<>();
    /**
     * Screen angle passed to ScreenRotate; 0 when no angle has been saved.
     */
    int dur = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // An empty saved angle gives 0; any other value is parsed as an int, so a non-numeric
        // saved value throws NumberFormatException here.
        dur = SpUtil.getScreenAngle(context).equals("") ? 0 : Integer.parseInt(SpUtil.getScreenAngle(context));
        setContentView(R.layout.activity_main);
        lay = (FrameLayout) findViewById(R.id.lay);
        // The rotated layout must be added to lay before ButterKnife.bind, because grid_view comes
        // from that layout and binding earlier would not find it.
        doRonate(R.layout.activity_choice_site_heng, R.layout.activity_choice_site_shu);
        ButterKnife.bind(this);
        // The adapter holds the same list instance that the callback later appends to, so
        // notifyDataSetChanged is enough to show new stations.
        adapter = new ChoiceLotterySiteAdapter(context, list);
        gridView.setAdapter(adapter);
        getSite();
        adapter.setOnItemCallBack(new OnItemCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                ChoiceLotterySiteBean.StationDtosBean bean = list.get(position);
                SpUtil.setCityCode(context, bean.getCity());
                SpUtil.setProvinceCode(context, bean.getProvince());
                SpUtil.setStationName(context, bean.getStationName());
                SpUtil.setLotteryType(context, bean.getLotteryType());
                SpUtil.setInviteCode(context, bean.getStationInviteUrl());
                SpUtil.setFirstHome(context, "2");
                // The event carries the station's province code and its station name.
                EventBus.getDefault().post(new EventProvince(bean.getProvince(), list.get(position).getStationName()));
                SpUtil.setFirstHome(context, "2");
                finish();
            }

            @Override
            public void onFocusChange(View view, boolean hasFocus, int position) {

            }
        });
    }

    /**
     * Clears lay and adds the view ScreenRotate builds for angle dur from the two given layout
     * ids.
     */
    protected void doRonate(int hengLayout, int shuLayout) {
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateView(dur, hengLayout, shuLayout, ChoiceLotterySiteActivity.this));
    }

    /**
     * Returns at once; the list stays empty until onResponse runs, or for good if the request
     * fails.
     */
    private void getSite() {
        OkHttpUtils.get()
                .addParams("userId", SpUtil.getUserId(context))
                .url(UrlIds.GET_USER_SITE)
                .build()
                .execute(new MyStringCallBack());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With stations loaded, Back saves the first one exactly as a click would; with an empty
        // list nothing is saved and the screen simply closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (list.size() != 0) {
                ChoiceLotterySiteBean.StationDtosBean bean = list.get(0);
                SpUtil.setCityCode(context, bean.getCity());
                SpUtil.setProvinceCode(context, bean.getProvince());
                SpUtil.setStationName(context, bean.getStationName());
                SpUtil.setLotteryType(context, bean.getLotteryType());
                SpUtil.setInviteCode(context, bean.getStationInviteUrl());
                SpUtil.setFirstHome(context, "2");
                EventBus.getDefault().post(new EventProvince(bean.getProvince(), list.get(0).getStationName()));
            }
            finish();
        }
        // Returns false for every key, Back included, so the key event is never reported as
        // consumed.
        return false;
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Logs the error, tells the user and closes the screen, which saves nothing.
            Log.e("aaa", e + "");
            Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            ChoiceLotterySiteBean bean = gson.fromJson(response, ChoiceLotterySiteBean.class);
            // Appends to the existing entries instead of replacing them, then refreshes the grid.
            list.addAll(bean.getStationDtos());
            adapter.notifyDataSetChanged();
        }
    }
}
