/*
 * Shows the user's account page: name, jiangdou value and station name read from SpUtil, plus a
 * list of VipBean.DtosBean entries fetched over HTTP for the saved user id. onCreateView picks one
 * of two layouts by the saved screen angle, binds views, fills them, wires focus listeners and
 * starts the request; the callback passes the fetched list to AccountAdapter. A click either
 * clears the saved settings and returns to MainActivity, or opens ChoiceLotterySiteActivity, and
 * an EventProvince from EventBus updates the shown and saved province name. The host must be a
 * HomePageActivity, since clicks and focus changes cast to it.
 */
package com.fentero.lotterytelevision.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.AccountAdapter;
import com.fentero.lotterytelevision.baseActivity.ChoiceLotterySiteActivity;
import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.MainActivity;
import com.fentero.lotterytelevision.bean.VipBean;
import com.fentero.lotterytelevision.event.EventProvince;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseFragment implements View.OnFocusChangeListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields and click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.account_change)
    public TextView accountChange;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.province_change)
    TextView provinceChange;
    @BindView(R.id.tv_jiangdou)
    TextView tvJiangdou;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Starts empty and is handed to the adapter; onResponse reassigns this field to the fetched
     * list.
     */
    List<VipBean.DtosBean> list = new ArrayList<>();
    AccountAdapter adapter;
    Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainProvince receive EventProvince posts; unregistering happens
        // in onDestroyView.
        EventBus.getDefault().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Captured first because every SpUtil read below needs a Context.
        context = getActivity();
        // An empty, "0" or "180" angle selects fragment_account_heng; any other value, for example
        // "90", selects fragment_account_shu.
        if (SpUtil.getScreenAngle(context).equals("") || SpUtil.getScreenAngle(context).equals("0") || SpUtil.getScreenAngle(context).equals("180")) {
            view = inflater.inflate(R.layout.fragment_account_heng, null, false);
        } else {
            view = inflater.inflate(R.layout.fragment_account_shu, null, false);
        }
        // Binding must come before initView and initEvent, which dereference the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        // The result arrives later through MyStringCallBack, not through this return value.
        getData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        tvUserName.setText(SpUtil.getUserName(context));
        tvJiangdou.setText(SpUtil.getJiangdou(context));
        // With no saved station name, tvProvince keeps whatever text the layout gives it.
        if (!"".equals(SpUtil.getStationName(context))) {
            tvProvince.setText(SpUtil.getStationName(context));
        }
        adapter = new AccountAdapter(context, list);
        listView.setAdapter(adapter);
    }

    /**
     * Sends a GET to UrlIds.VIP with the saved user id as the userId parameter; MyStringCallBack
     * handles success and failure.
     */
    public void getData() {
        OkHttpUtils
                .get()
                .addParams("userId", SpUtil.getUserId(context))
                .url(UrlIds.VIP)
                .build()
                .execute(new MyStringCallBack());
    }


    @OnClick({R.id.account_change, R.id.province_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_change:
                // ip and pert are read before the clear and written back after it, so switching
                // accounts wipes every other saved value but keeps these two.
                String ip = SpUtil.getIp(context);
                String pert = SpUtil.getPert(context);
                SpUtil.clear(context);
                SpUtil.setIp(context,ip);
                SpUtil.setPert(context,pert);
                // After MainActivity starts, the host's close flag is set false and the host is
                // finished.
                ActivityManager.getInstance().gotoActivity(getActivity(), MainActivity.class);
                ((HomePageActivity) getActivity()).close = false;
                ((HomePageActivity) getActivity()).finish();
                break;
            case R.id.province_change:
                ActivityManager.getInstance().gotoActivity(getActivity(), ChoiceLotterySiteActivity.class);
                break;
        }
    }


    /**
     * 焦点
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwards the focus state and the matching TextView to HomePageActivity.getFocusTv; other
        // ids are ignored.
        switch (v.getId()) {
            case R.id.account_change:
                ((HomePageActivity) getActivity()).getFocusTv(hasFocus, accountChange);
                break;
            case R.id.province_change:
                ((HomePageActivity) getActivity()).getFocusTv(hasFocus, provinceChange);
                break;
        }
    }



    /**
     * MAIN thread mode keeps the setText call on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainProvince(EventProvince cehuaFinishEvent) {
        tvProvince.setText(cehuaFinishEvent.getProvinceName());
        // The name is both shown and persisted.
        SpUtil.setProvinceName(context, cehuaFinishEvent.getProvinceName());
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int i) {
            // Failures are only printed; the list and adapter keep their previous contents.
            e.printStackTrace();
        }

        @Override
        public void onResponse(String s, int i) {
            // The whole body is parsed as a VipBean, and only its dtos list is used.
            VipBean vipBean = new Gson().fromJson(s, VipBean.class);

            list = vipBean.getDtos();
            // An empty or null dtos leaves the adapter as it was; otherwise fresh receives the new
            // list.
            if (list == null || list.size() == 0) {
                return;
            }
            adapter.fresh(list);
        }
    }


    /**
     * Makes onFocusChange fire for the two clickable TextViews; click handling is wired by the
     * view binding instead.
     */
    private void initEvent() {
        accountChange.setOnFocusChangeListener(this);
        provinceChange.setOnFocusChangeListener(this);
    }


}
