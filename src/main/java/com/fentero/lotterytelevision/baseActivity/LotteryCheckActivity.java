/*
 * Screen that lists chart pictures for one lottery play and, after a server permission check,
 * opens the chosen chart. onCreate restores the saved screen angle, inflates a landscape or
 * portrait layout into the container, binds the views and reads the play details from the intent.
 * Clicking a picture sends a permission request whose reply arrives in MyStringBackCall. If use is
 * allowed, clickPicture forwards all play details to a portrait or landscape trend screen and
 * closes this one; otherwise a dialog offers to send a purchase request.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.LotteryPictureAdapter;
import com.fentero.lotterytelevision.bean.AppBuyBean;
import com.fentero.lotterytelevision.bean.JurisdicationBean;
import com.fentero.lotterytelevision.listener.OnItemCallBack;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.TrendManager;
import com.fentero.lotterytelevision.view.JLtvDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LotteryCheckActivity extends BaseActivity {

    Context context;

    @BindView(R.id.gd_zuo)
    VerticalGridView gdZuo;
    @BindView(R.id.gd_you)
    VerticalGridView gdYou;
    @BindView(R.id.play_name)
    TextView playName;

    /**
     * Play number from the intent extra "play", 0 when absent, passed on unchanged to the trend
     * screen.
     */
    int play;

    LotteryPictureAdapter adapterPicture;
    @BindView(R.id.lay)
    FrameLayout lay;

    /**
     * Used as the name of the request parameter whose value is playId, in both server requests.
     */
    String frequency;
    String url = "";
    String playId;
    String chargeUnitId = "";

    List<Integer> listPicture = new ArrayList<>();

    /**
     * Index of the last clicked picture, kept so the asynchronous permission reply knows which
     * chart to open.
     */
    int positionPic = 0;

    String pinLv = "";

    String playNameString="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_main);
        // Looked up by hand because ButterKnife.bind runs only after the rotated layout has been
        // added to this container.
        lay = (FrameLayout) findViewById(R.id.lay);
        context = this;
        // An empty stored angle counts as 0 degrees; otherwise the stored string is parsed as the
        // rotation.
        dur = SpUtil.getScreenAngle(context).equals("") ? 0 : Integer.parseInt(SpUtil.getScreenAngle(context));
        // Both layout ids are handed over, and ScreenRotate picks and rotates one according to
        // dur.
        doRonate(R.layout.activity_lottery_check_heng, R.layout.activity_lottery_check_shu);
        // Must follow doRonate, because the grids and play name bound here exist only in the
        // layout it inserts.
        ButterKnife.bind(this);
        initData();
    }

    protected void doRonate(int idHeng, int idSu) {
        // Clearing first means a repeated call replaces the content instead of stacking a second
        // layout.
        lay.removeAllViews();

        lay.addView(ScreenRotate.rotateView(dur, idHeng, idSu, this));

    }

    private void initData() {
        // A missing name becomes an empty string, so the title view and the later intent extras
        // never receive null.
        playNameString = getIntent().getStringExtra("name")==null?"":getIntent().getStringExtra("name");
        play = getIntent().getIntExtra("play", 0);
        playName.setText(playNameString);
        frequency = getIntent().getStringExtra("frequency");

        pinLv  = getIntent().getStringExtra("pinLv");
        url = getIntent().getStringExtra("url");
        playId = getIntent().getStringExtra("playId");
        chargeUnitId = getIntent().getStringExtra("chargeUnitId");


        initView();
        initEvent();
    }

    private void initView() {
        // Shares the list object held by TrendManager rather than keeping the empty list created
        // at declaration.
        listPicture = TrendManager.getInstance().listPicture;
        adapterPicture = new LotteryPictureAdapter(context, listPicture);
        gdYou.setAdapter(adapterPicture);
    }

    private void initEvent(){
        adapterPicture.setOnItemCallBack(new OnItemCallBack() {
            @Override
            public void onItemClick(View v, int position) {
                // Recorded before the request because the reply arrives later, on a callback that
                // receives only the request id.
                positionPic = position;
                // check the user's permission before opening the chart
                OkHttpUtils.get()
                        .addParams(frequency, playId)
                        .addParams("userId", SpUtil.getUserId(context))
                        .addParams("chargeUnitId", chargeUnitId)
                        .id(2)
                        .url(UrlIds.GET_JURISDICATION)
                        .build()
                        .execute(new MyStringBackCall());
            }

            @Override
            public void onFocusChange(View v, boolean hasFoucs, int position) {

            }
        });

    }

    /**
     * Handles replies to both requests and tells them apart by the id given when each was built: 2
     * for the permission check, 3 for the purchase request.
     */
    private class MyStringBackCall extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are only logged, so a failed permission check leaves the user on this
            // screen with no message.
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case 3:
                    AppBuyBean bean = new Gson().fromJson(response, AppBuyBean.class);
                    break;

                case 2:
                    // When the server allows use, the picture stored in positionPic opens;
                    // otherwise the purchase dialog appears.
                    JurisdicationBean jBean = new Gson().fromJson(response, JurisdicationBean.class);
                    if (jBean.isCouldUse()) {
                        clickPicture(positionPic);
                    } else {
                        showDialog();
                    }
                    break;

            }
        }
    }

    private void clickPicture(int position) {
        SpUtil.setPicNumber(context, position);
        // A stored angle of "90" or "270" selects the portrait trend screen. Any other value,
        // including empty, selects the landscape one.
        boolean isRotated = (SpUtil.getScreenAngle(context).equals("90") ||
                SpUtil.getScreenAngle(context).equals("270")) ? true : false;
        if (isRotated) {
            Intent intent = new Intent(context, TrendActivity.class);
            intent.putExtra("play", play);
            intent.putExtra("playId", playId);
            intent.putExtra("frequency", frequency);
            // The position is sent as a string, so position 3 becomes "3".
            intent.putExtra("number", position + "");
            intent.putExtra("chargeUnitId", chargeUnitId);
            intent.putExtra("name", playNameString);
            intent.putExtra("url", url);
            intent.putExtra("pinLv",pinLv);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, TrendActivityHeng.class);
            intent.putExtra("play", play);
            intent.putExtra("playId", playId);
            intent.putExtra("frequency", frequency);
            intent.putExtra("number", position + "");
            intent.putExtra("chargeUnitId", chargeUnitId);
            intent.putExtra("name", playNameString);
            intent.putExtra("url", url);
            intent.putExtra("pinLv",pinLv);
            startActivity(intent);
        }
        // This screen closes after launching the chart.
        finish();
    }

    /**
     * Position 4 closes the screen; every other position does nothing.
     */
    private void clickName(int position) {
        switch (position) {
            case 4:
                finish();
                break;
            default:
                break;
        }
    }


    private void showDialog() {
        // Confirming sends a purchase request under id 3 and closes the dialog screen; cancelling
        // only closes it.
        new JLtvDialog().Build(context).setTitle("选择支付").setPostiveBtn("确定", v -> {
            OkHttpUtils.get()
                    .addParams(frequency, playId)
                    .addParams("chargeUnitId", chargeUnitId)
                    .addParams("userId", SpUtil.getUserId(context))
                    .id(3)
                    .url(UrlIds.APP_BUY)
                    .build()
                    .execute(new MyStringBackCall());
            // The dialog is closed by finishing the AlertRotationDialogActivity that
            // ActivityManager tracks.
            ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
        }, true).setNegativeBtn("取消", v -> {
            ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
        }, true).setContent("您没有该功能权限或已到期，是否向奖聊APP发起购买申请?").show();
    }

}
