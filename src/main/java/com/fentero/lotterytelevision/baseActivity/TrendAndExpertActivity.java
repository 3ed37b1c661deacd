/*
 * Shows a trend chart for one chosen lottery beside rotating expert-plan pages, a missing-count
 * table and an invite QR code, and keeps them current with timers. The play code from the
 * launching intent picks the chart panel, the request id and the expert fragments in initView. The
 * history request stores draws in BallManager with a blank next-issue row at the end, then posts
 * the play code to mHandler, which shows the matching panel. RxJava intervals then poll the newest
 * draw, refetch and redraw missing counts, and page through the experts, each running its work on
 * the main thread. A polled draw is merged only when its issue differs from the last real one, and
 * onDestroy disposes every timer.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
import com.fentero.lotterytelevision.bean.MissBean;
import com.fentero.lotterytelevision.bean.RefreshBean;
import com.fentero.lotterytelevision.fragment.expert.half.eleven.ExpertEleOneFragment;
import com.fentero.lotterytelevision.fragment.expert.half.eleven.ExpertEleThreeFragment;
import com.fentero.lotterytelevision.fragment.expert.half.eleven.ExpertEleTwoFragment;
import com.fentero.lotterytelevision.fragment.expert.half.kuai3.ExpertKuaiSanOneFragment;
import com.fentero.lotterytelevision.fragment.expert.half.kuai3.ExpertKuaiSanThreeFragment;
import com.fentero.lotterytelevision.fragment.expert.half.kuai3.ExpertKuaiSanTwoFragment;
import com.fentero.lotterytelevision.fragment.expert.half.twelve.ExpertTweOneFragment;
import com.fentero.lotterytelevision.fragment.expert.half.twelve.ExpertTweThreeFragment;
import com.fentero.lotterytelevision.fragment.expert.half.twelve.ExpertTweTwoFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BallMissManager;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.TrendManager;
import com.fentero.lotterytelevision.view.JLtvDialog;
import com.fentero.lotterytelevision.view.MarqueeText;
import com.fentero.lotterytelevision.view.MissViewExpertAndrTrend;
import com.fentero.lotterytelevision.view.eleven5.half.BottomView;
import com.fentero.lotterytelevision.view.eleven5.half.MainView;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;
import com.zhy.android.percent.support.PercentRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家计划、走势图
 */

public class TrendAndExpertActivity extends BaseActivity {

    //5分11选5
    MainView mainEle;
    BottomView bottomEle;
    RelativeLayout relEle;
    //5分12选5
    com.fentero.lotterytelevision.view.twelve5.half.MainView mainTwe;
    com.fentero.lotterytelevision.view.twelve5.half.BottomView bottomTwe;
    RelativeLayout relTwe;
    //快三
    com.fentero.lotterytelevision.view.kuai3.half.MainView mainKuai;
    com.fentero.lotterytelevision.view.kuai3.half.BottomView bottomKuai;
    RelativeLayout relKuai;

    /**
     * Set to this activity in onCreate and used for preferences, the QR code and dialogs;
     * refreshHandler checks it before redrawing.
     */
    Context context;
    /**
     * Holds 5, 6 or 7 for the three fast lotteries. The same value is the mHandler message code,
     * the id of the polling and missing-count requests, and the key TrendManager uses for row
     * names. It keeps the int default 0 for happy10.
     */
    int play;
    MarqueeText marqueeText;
    ViewPager viewPager;
    ImageView expertHead;//头像
    ImageView ivQrCode;//二维码
    FragmentPagerAdapter adapter;
    public String lotteryTypeId = "";
    /**
     * Name of the query parameter that carries playId in the history and missing-count requests;
     * every lottery branch sets it to "id".
     */
    String lotteryId = "";
    /**
     * History endpoint used by initDataBall; every lottery branch points it at UrlIds.GET_GAOPIN.
     */
    String urlQIU = "";
    String urlMiss = "";
    String lotteryType = "";//玩法
    String lotteryNumber = "";//开奖个数

    /**
     * Both values come from the launching intent in initView. playCode must match a switch case
     * there, or no panel, request or expert page is set up.
     */
    String playId;//id
    String playCode;//代号
    String planCode = "";

    MissViewExpertAndrTrend missViewExpertAndrTrend;

    /**
     * Expert pages for the chosen play, filled in initView before the adapter is attached; the
     * adapter reads this list directly, so its size is the page count.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every missing-count response and handed to BallMissManager.
     */
    List<MissBean> listHead = new ArrayList<>();

    PercentRelativeLayout qrPercent;
    /**
     * Lets the first missing-count response draw the miss view at once; later redraws come from
     * the pollingMiss timer.
     */
    boolean firstMiss = true;

    /**
     * Handles to the four interval subscriptions started in pollingMiss; onDestroy disposes each
     * one that is still live.
     */
    Disposable pollingMiss, pollingMissNet, pollingTrend, pollingExpert;
    /**
     * Counts expert page switches; taken modulo 3 it walks the pages 0, 1, 2, 0 and so on.
     */
    int expertPageIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The rotated layout is inflated into lay first, because every findViewById below looks
        // for views inside that inflated content.
        lay = findViewById(R.id.lay);
        // Empty saved text means no angle was stored, so 0 is used; otherwise the stored text is
        // parsed as an int.
        if (SpUtil.getScreenAngle(this).equals("")) {
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(TrendAndExpertActivity.this)));
        }
        context = this;

        //初始化变量与界面
        bottomEle = findViewById(R.id.bottomEle);
        mainEle = findViewById(R.id.mainViewEle);
        relEle = findViewById(R.id.rel_ele);

        bottomTwe = findViewById(R.id.bottomTwe);
        mainTwe = findViewById(R.id.mainViewTwe);
        relTwe = findViewById(R.id.rel_twe);

        bottomKuai = findViewById(R.id.bottomKuai);
        mainKuai = findViewById(R.id.mainViewKuai);
        relKuai = findViewById(R.id.rel_kuai);

        marqueeText = findViewById(R.id.marqueeText);
        expertHead = findViewById(R.id.expert_head);
        viewPager = findViewById(R.id.expert_pager);
        ivQrCode = findViewById(R.id.iv_adv_qr);
        missViewExpertAndrTrend = findViewById(R.id.missView);
        qrPercent = findViewById(R.id.qr_percent);

        // initView needs every view found above, and the timers start only after initView has sent
        // the first history and missing-count requests.
        initView();//初始化界面
        pollingMiss();
    }

    private void initView() {
        // The QR code comes first; it needs only ivQrCode and context, and both are already set.
        getQrCode();//二维码

        // Pages come straight from fragmentList, so the list must be filled before setAdapter is
        // called at the end of initView.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        playId = getIntent().getStringExtra("playId");
        playCode = getIntent().getStringExtra("playCode");
        setUpNotice();
        // Each lottery branch sets the request parameter and URLs, the play code and the
        // fragments, then sends the history request. The id it sends later selects the parser.
        // happy10 only sends its request, with id 3.
        switch (playCode) {
            case "5in11"://11选5
                lotteryTypeId = "eleven_five";
                play = 5;
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "1";
                lotteryNumber = "5";
                planCode = "5in11";
                // Gives the eleven panel and the other panels equal widths; the kuai3 branch calls
                // no weight method, so its panels keep their widths from the layout.
                setWeightEle();
                fragmentList.add(new ExpertEleOneFragment());
                fragmentList.add(new ExpertEleTwoFragment());
                fragmentList.add(new ExpertEleThreeFragment());
                initDataBall(0);
                break;
            case "5in12"://12选5
                lotteryTypeId = "twelve_five";
                play = 6;
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "5";
                planCode = "5in12";
                setWeightTwe();
                fragmentList.add(new ExpertTweOneFragment());
                fragmentList.add(new ExpertTweTwoFragment());
                fragmentList.add(new ExpertTweThreeFragment());
                initDataBall(1);
                break;
            case "kuai3"://5分快3
                lotteryTypeId = "kuaisan";
                play = 7;
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "3";
                planCode = "kuai3";
                fragmentList.add(new ExpertKuaiSanOneFragment());
                fragmentList.add(new ExpertKuaiSanTwoFragment());
                fragmentList.add(new ExpertKuaiSanThreeFragment());
                initDataBall(2);
                break;
            case "happy10":
                initDataBall(3);
                break;
        }
        // Sent after the switch because it reads lotteryId, playId and play, which the switch
        // sets.
        initDataMiss();
        // The off-screen limit equals the fragment count, so every expert page stays alive and the
        // paging timer can jump between them without recreating any.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);
    }

    /**
     * The id goes out with the request and comes back in MyStringCallBack.onResponse, where 0, 1,
     * 2 and 3 pick the parser for 11-in-5, 12-in-5, kuai3 and happy10.
     */
    public void initDataBall(int id) {
        //各彩种的历史开奖号码
        OkHttpUtils
                .get()
                .addParams(lotteryId, playId)
                .id(id)
                .url(urlQIU)
                .build()
                .execute(new MyStringCallBack());
    }

    /**
     * Parses the draw history and reverses it, so the code treats the last element as the latest
     * issue. It then appends a blank row numbered one past that issue, stores the list in
     * BallManager and asks mHandler to show the panel for play.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case 0://5分11选5
                    // bean0 stays empty except for its issue number and becomes the trailing blank
                    // row.
                    BallBean.ListBean bean0 = new BallBean.ListBean();
                    //解析后台返回的JSON数据,封装成对象
                    BallBean ballBean0 = new Gson().fromJson(response + "", BallBean.class);
                    List<BallBean.ListBean> gpList = ballBean0 == null ? null : ballBean0.getList();
                    if (gpList == null || gpList.size() == 0) {
                        exception();
                        return;
                    }

                    // Example: after reversing, if the last issue is "1002", the blank row gets
                    // "1003". The polling callback replaces that row when draw 1003 arrives.
                    Collections.reverse(gpList);
                    int i0 = Integer.parseInt(gpList.get(gpList.size() - 1).getIssueNumber()) + 1;
                    bean0.setIssueNumber(i0 + "");
                    gpList.add(bean0);
                    BallManager.getInstance().setGpList(gpList);
                    // mHandler switches the visible panel by this value, so it changes the screen
                    // only when play is 5, 6 or 7.
                    mHandler.sendEmptyMessage(play);
                    break;
                case 1://12选5
                    BallBean.ListBean bean1 = new BallBean.ListBean();
                    //解析后台返回的JSON数据,封装成对象
                    BallBean ballBean1 = new Gson().fromJson(response + "", BallBean.class);
                    List<BallBean.ListBean> gpList1 = ballBean1 == null ? null : ballBean1.getList();
                    if (gpList1 == null || gpList1.size() == 0) {
                        exception();
                        return;
                    }

                    Collections.reverse(gpList1);
                    int i1 = Integer.parseInt(gpList1.get(gpList1.size() - 1).getIssueNumber()) + 1;
                    bean1.setIssueNumber(i1 + "");
                    gpList1.add(bean1);

                    BallManager.getInstance().setGpList(gpList1);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 2://快三
                    BallBean.ListBean bean2 = new BallBean.ListBean();
                    //解析后台返回的JSON数据,封装成对象
                    BallBean ballBean2 = new Gson().fromJson(response + "", BallBean.class);
                    List<BallBean.ListBean> gpList2 = ballBean2 == null ? null : ballBean2.getList();
                    // A kuai3 response that is missing, has no list or has an empty list opens the
                    // network-error dialog and stores nothing.
                    if (ballBean2 == null || gpList2 == null || gpList2.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(gpList2);
                    int i2 = Integer.parseInt(gpList2.get(gpList2.size() - 1).getIssueNumber()) + 1;
                    bean2.setIssueNumber(i2 + "");
                    gpList2.add(bean2);
                    BallManager.getInstance().setGpList(gpList2);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 3://happy10
                    BallBeanHappy10 beanHappy10 = new BallBeanHappy10();
                    String s = response + "";
                    beanHappy10 = new Gson().fromJson(s, BallBeanHappy10.class);
                    if (beanHappy10 == null)
                        return;
                    List<BallBeanHappy10.ListBean> gpListHappy10 = beanHappy10.getList();
                    if (beanHappy10 == null || gpListHappy10 == null || gpListHappy10.size() == 0) {
                        exception();
                        return;
                    }
                    // Copies each of the eight NoXMJ values into its matching NoXMJCode field
                    // before the list is reversed and stored.
                    for (BallBeanHappy10.ListBean ball : gpListHappy10) {
                        ball.setNo1MJCode(ball.getNo1MJ());
                        ball.setNo2MJCode(ball.getNo2MJ());
                        ball.setNo3MJCode(ball.getNo3MJ());
                        ball.setNo4MJCode(ball.getNo4MJ());
                        ball.setNo5MJCode(ball.getNo5MJ());
                        ball.setNo6MJCode(ball.getNo6MJ());
                        ball.setNo7MJCode(ball.getNo7MJ());
                        ball.setNo8MJCode(ball.getNo8MJ());
                    }
                    Collections.reverse(gpListHappy10);
                    BallBeanHappy10.ListBean bean3 = new BallBeanHappy10.ListBean();
                    // The blank row's issue is one past the last issue number, so "512" becomes
                    // "513".
                    bean3.setIssueNumber((Integer.parseInt(gpListHappy10.get(gpListHappy10.size() - 1).getIssueNumber()) + 1) + "");
                    gpListHappy10.add(bean3);
                    BallManager.getInstance().setGp_Happy10_list(gpListHappy10);
                    mHandler.sendEmptyMessage(play);
                    break;
            }
        }
    }

    /**
     * Opens an error dialog that cannot be cancelled. The positive button closes this activity;
     * the negative one closes the AlertRotationDialogActivity instance held by ActivityManager and
     * leaves this activity open.
     */
    private void exception() {
        new JLtvDialog().Build(context)
                .setTitle("网络异常")
                .setPostiveBtn("确定", v -> {
                    TrendAndExpertActivity.this.finish();
                }, true)
                .setNegativeBtn("取消", v -> {
                    ActivityManager.getInstance().finishActivity(
                            ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                }, false)
                .setContent("网络出现问题，加载异常请重新选择走势图。")
                .setCancelAble(false)
                .show();
    }

    //设置页面
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // Runs on the main thread after the history callback posts to it, with message what equal
        // to play. It shows exactly one of the three chart panels, hides the other two, and forces
        // layout and redraw so the chart reads the new BallManager list. Any other code does
        // nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5://五分11选5
                    relEle.setVisibility(View.VISIBLE);
                    relTwe.setVisibility(View.GONE);
                    relKuai.setVisibility(View.GONE);
                    mainEle.requestLayout();
                    mainEle.invalidate();
                    bottomEle.invalidate();
                    break;
                case 6://五分12选5
                    relEle.setVisibility(View.GONE);
                    relTwe.setVisibility(View.VISIBLE);
                    relKuai.setVisibility(View.GONE);
                    mainTwe.requestLayout();
                    mainTwe.invalidate();
                    bottomTwe.invalidate();
                    break;
                case 7://五分快三
                    relEle.setVisibility(View.GONE);
                    relTwe.setVisibility(View.GONE);
                    relKuai.setVisibility(View.VISIBLE);
                    mainKuai.requestLayout();
                    mainKuai.invalidate();
                    bottomKuai.invalidate();
                    break;
            }
        }
    };

    /**
     * Starts four interval timers that tick on the io scheduler and run their work on the main
     * thread; each keeps running until onDestroy disposes it.
     */
    private void pollingMiss() {
        //missView 刷新
        pollingMiss = Observable.interval(30, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) ->
                        missViewExpertAndrTrend.initView()
                );

        // Refetches missing counts on the same 30 s rhythm. After the first response the fetch
        // does not redraw the view, so new counts appear at a later redraw tick.
        pollingMissNet = Observable.interval(30, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) ->
                        initDataMiss()
                );
        //专家信息刷新
        pollingExpert = Observable.interval(10, 30 * 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) ->
                        viewPager.setCurrentItem((expertPageIndex++) % 3)
                );
        //轮询最新开奖
        pollingTrend = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) ->
                        OkHttpUtils
                                .get()
                                .addParams("lotteryPlayId", playId)
                                .id(play)
                                .url(UrlIds.POLLING)
                                .build()
                                .execute(new PollingStringCallBack())
                );

    }

    /**
     * Merges one new draw into the BallManager list. The list ends with a blank row, so the
     * second-to-last element is the newest real draw; if the polled issue matches it, nothing
     * changes. Otherwise the blank row is removed, the new draw is added, and a fresh blank row
     * numbered one higher follows, so the list keeps exactly one trailing blank row.
     * refreshHandler then redraws.
     */
    private class PollingStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case 5://5分11选5
                    new RefreshBean();
                    //解析后台返回的JSON数据,封装成对象
                    RefreshBean refreshBean5 = new Gson().fromJson(response + "", RefreshBean.class);
                    if (refreshBean5 == null)
                        return;
                    List<BallBean.ListBean> gpList = BallManager.getInstance().getGplist();
                    if (refreshBean5.getDto() == null || gpList == null || gpList.size() < 2)
                        return;
                    // Example: the list ends with 1002 and a blank 1003. A poll returning 1002
                    // stops here; one returning 1003 replaces the blank row with draw 1003 and
                    // adds a blank 1004.
                    if (refreshBean5.getDto().getIssueNumber()
                            .equals(gpList.get(gpList.size() - 2).getIssueNumber())) {
                        return;
                    }
                    //删除底部的一个空白的LitBean
                    gpList.remove(gpList.size() - 1);
                    BallBean.ListBean listBean5 = new BallBean.ListBean();
                    listBean5.setId(refreshBean5.getDto().getId());
                    listBean5.setNo1(refreshBean5.getDto().getNo1());
                    listBean5.setNo2(refreshBean5.getDto().getNo2());
                    listBean5.setNo3(refreshBean5.getDto().getNo3());
                    listBean5.setNo4(refreshBean5.getDto().getNo4());
                    listBean5.setNo5(refreshBean5.getDto().getNo5());
                    listBean5.setIssueNumber(refreshBean5.getDto().getIssueNumber());
                    gpList.add(listBean5);
                    BallBean.ListBean bean5 = new BallBean.ListBean();
                    // The new blank issue is derived from the draw just added, so 1003 gives 1004;
                    // parseInt throws if the issue is not a plain integer.
                    int i5 = Integer.parseInt(gpList.get(gpList.size() - 1).getIssueNumber()) + 1;
                    bean5.setIssueNumber(i5 + "");
                    gpList.add(bean5);
                    BallManager.getInstance().setGpList(gpList);
                    // The redraw goes through refreshHandler rather than mHandler, so panel
                    // visibility is left as it is.
                    refreshHandler.sendEmptyMessage(0);
                    break;
                case 6://12选5
                    // The same merge as the 11-in-5 branch, applied to the 12-in-5 list.
                    RefreshBean refreshBean6 = new Gson().fromJson(response + "", RefreshBean.class);

                    if (refreshBean6 == null)
                        return;
                    List<BallBean.ListBean> gpList6 = BallManager.getInstance().getGplist();
                    if (refreshBean6.getDto() == null || gpList6 == null || gpList6.size() < 2)
                        return;
                    if (refreshBean6.getDto().getIssueNumber()
                            .equals(gpList6.get(gpList6.size() - 2).getIssueNumber())) {
                        return;
                    }
                    gpList6.remove(gpList6.size() - 1);
                    BallBean.ListBean listBean6 = new BallBean.ListBean();
                    listBean6.setId(refreshBean6.getDto().getId());
                    listBean6.setNo1(refreshBean6.getDto().getNo1());
                    listBean6.setNo2(refreshBean6.getDto().getNo2());
                    listBean6.setNo3(refreshBean6.getDto().getNo3());
                    listBean6.setNo4(refreshBean6.getDto().getNo4());
                    listBean6.setNo5(refreshBean6.getDto().getNo5());
                    listBean6.setIssueNumber(refreshBean6.getDto().getIssueNumber());
                    gpList6.add(listBean6);
                    BallBean.ListBean bean6 = new BallBean.ListBean();
                    int i6 = Integer.parseInt(gpList6.get(gpList6.size() - 1).getIssueNumber()) + 1;
                    bean6.setIssueNumber(i6 + "");
                    gpList6.add(bean6);
                    BallManager.getInstance().setGpList(gpList6);
                    refreshHandler.sendEmptyMessage(0);
                    break;
                case 7://快三
                    RefreshBean refreshBean7 = new Gson().fromJson(response + "", RefreshBean.class);
                    if (refreshBean7 == null)
                        return;
                    List<BallBean.ListBean> gpList7 = BallManager.getInstance().getGplist();
                    if (refreshBean7.getDto() == null || gpList7 == null || gpList7.size() < 2)
                        return;
                    if (refreshBean7.getDto().getIssueNumber()
                            .equals(gpList7.get(gpList7.size() - 2).getIssueNumber())) {
                        return;
                    }
                    //删除底部的一个空白的LitBean
                    gpList7.remove(gpList7.size() - 1);
                    BallBean.ListBean listBean7 = new BallBean.ListBean();
                    listBean7.setId(refreshBean7.getDto().getId());
                    listBean7.setNo1(refreshBean7.getDto().getNo1());
                    listBean7.setNo2(refreshBean7.getDto().getNo2());
                    listBean7.setNo3(refreshBean7.getDto().getNo3());
                    // A kuai3 draw carries three numbers, so only No1 to No3 are copied.
                    listBean7.setIssueNumber(refreshBean7.getDto().getIssueNumber());
                    gpList7.add(listBean7);
                    BallBean.ListBean bean7 = new BallBean.ListBean();
                    int i7 = Integer.parseInt(gpList7.get(gpList7.size() - 1).getIssueNumber()) + 1;
                    bean7.setIssueNumber(i7 + "");
                    gpList7.add(bean7);
                    BallManager.getInstance().setGpList(gpList7);
                    refreshHandler.sendEmptyMessage(0);
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        // Redraws the panel for the current play after a poll has merged a new draw. Only message
        // 0 is handled, and visibility stays as mHandler set it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // context is assigned in onCreate, so this check stops a redraw that arrives before
            // then.
            if (context == null)
                return;
            if (msg.what == 0) {
                switch (play) {
                    case 5://五分11选5
                        mainEle.requestLayout();
                        mainEle.invalidate();
                        bottomEle.invalidate();
                        break;
                    case 6://五分12选5
                        mainTwe.requestLayout();
                        mainTwe.invalidate();
                        bottomTwe.invalidate();
                        break;
                    case 7://五分快三
                        mainKuai.requestLayout();
                        mainKuai.invalidate();
                        bottomKuai.invalidate();
                        break;
                }
            }
        }
    };

    //释放所有占用的资源
    @Override
    protected void onDestroy() {
        // Disposing stops the intervals; otherwise they would keep firing after the activity is
        // gone and reach its views and handlers.
        super.onDestroy();
        if (pollingMiss != null && !pollingMiss.isDisposed())
            pollingMiss.dispose();
        if (pollingMissNet != null && !pollingMissNet.isDisposed())
            pollingMissNet.dispose();
        if (pollingTrend != null && !pollingTrend.isDisposed())
            pollingTrend.dispose();
        if (pollingExpert != null && !pollingExpert.isDisposed())
            pollingExpert.dispose();
    }

    /**
     * All four panels share one params object with zero width and weight 1, so inside a
     * LinearLayout parent they split the width equally.
     */
    private void setWeightEle() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        relEle.setLayoutParams(params);
        viewPager.setLayoutParams(params);
        qrPercent.setLayoutParams(params);
        missViewExpertAndrTrend.setLayoutParams(params);
    }

    /**
     * The same equal split as setWeightEle, with the twelve panel in place of the eleven one.
     */
    private void setWeightTwe() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        relTwe.setLayoutParams(params);
        viewPager.setLayoutParams(params);
        qrPercent.setLayoutParams(params);
        missViewExpertAndrTrend.setLayoutParams(params);
    }

    /**
     * Clears lay and adds the view ScreenRotate builds from the landscape and portrait layouts for
     * the given angle; onCreate calls this before any view lookup.
     */
    private void doRotate(int angle) {
        lay.removeAllViews();
        int landscapeId = R.layout.activity_trend_and_expert_heng;
        int portraitId = R.layout.activity_trend_and_expert;
        lay.addView(ScreenRotate.rotateView(angle, landscapeId, portraitId, this));
    }

    @SuppressLint("SetTextI18n")
    private void setUpNotice() {
        marqueeText.setText("欢迎广大彩民加入示例彩讯 加盟电话:12345678901 12345678901 " +
                " 欢迎广大彩民加入示例彩讯 加盟电话:12345678901 12345678901");
        // Speed and delay are set before startScroll, and the black background and gold text
        // colours are applied afterwards.
        marqueeText.setSpeed(3);
        marqueeText.setDelayed(50);
        marqueeText.startScroll();
        marqueeText.setBackgroundColor(Color.parseColor("#000000"));
        marqueeText.setTextColor(Color.parseColor("#D29C2D"));
    }

    private void getQrCode() {
        try {
            // Encodes the invite code from SpUtil as a 300-pixel QR bitmap; on WriterException the
            // stack trace is printed and the image stays unset.
            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(SpUtil.getInviteCode(context), 300);
            ivQrCode.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches missing counts for playId with request id play, turns the "dtos" object into one
     * MissBean per row, and stores the rows in BallMissManager.
     */
    private void initDataMiss() {
        OkHttpUtils
                .get()
                .addParams(lotteryId, playId)
                .id(play)
                .url(UrlIds.GET_GAOPIN_MISSING)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cleared first so each response replaces the rows rather than adding to
                        // them.
                        listHead.clear();
                        JSONObject jsonObject = null;
                        JSONArray jsonArray = null;
                        try {
                            jsonObject = new JSONObject(response).getJSONObject("dtos");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Row names come from TrendManager for this play and are read by index, so
                        // the list needs at least as many names as the loop below makes rows.
                        List<String> list = TrendManager.getInstance().getMissName(play);
                        switch (play) {
                            case 5:
                            case 6:
                                // Ten rows for 11-in-5 and 12-in-5. Row i reads the array under
                                // key i + 3, so row 0 uses "3" and row 9 uses "12".
                                for (int i = 0; i < 10; i++) {
                                    MissBean missBean = new MissBean();
                                    missBean.setMissName(list.get(i));
                                    try {
                                        jsonArray = jsonObject.getJSONArray((i + 3) + "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    List<JSONArray> listItem = new ArrayList<>();
                                    listItem.add(jsonArray);
                                    missBean.setListMissBean(listItem);
                                    missBean.setNumber(i + "");
                                    listHead.add(missBean);
                                }
                                break;
                            case 7:
                                // Five rows for kuai3: rows 0 to 2 read keys "2" to "4" through i
                                // + 2, and rows 3 and 4 read keys "6" and "7" through i + 3.
                                for (int i = 0; i < 5; i++) {
                                    MissBean missBean = new MissBean();
                                    missBean.setMissName(list.get(i));
                                    try {
                                        if (i < 3) {
                                            jsonArray = jsonObject.getJSONArray((i + 2) + "");
                                        } else if (i >= 3 && i < 6) {
                                            jsonArray = jsonObject.getJSONArray((i + 3) + "");
                                        } else if (i == 6) {
                                            jsonArray = new JSONArray();
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(9 + "").get(0));
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(10 + "").get(0));
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(11 + "").get(0));
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(12 + "").get(0));
                                        } else if (i == 7) {
                                            jsonArray = new JSONArray();
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(13 + "").get(0));
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(14 + "").get(0));
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(15 + "").get(0));
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(16 + "").get(0));
                                        } else if (i == 8) {
                                            jsonArray = new JSONArray();
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(17 + "").get(0));
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(18 + "").get(0));
                                            jsonArray = jsonArray.put(jsonObject.getJSONArray(19 + "").get(0));
                                        } else if (i > 8 && i < 12) {
                                            jsonArray = jsonObject.getJSONArray((i + 12) + "");
                                        } else if (i >= 12) {
                                            jsonArray = jsonObject.getJSONArray((i + 13) + "");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Each row wraps its single array in a one-element list and
                                    // records its index as text.
                                    List<JSONArray> listItem = new ArrayList<>();
                                    listItem.add(jsonArray);
                                    missBean.setListMissBean(listItem);
                                    missBean.setNumber(i + "");
                                    listHead.add(missBean);
                                }
                                break;
                        }
                        BallMissManager.getInstance().setListMissName(listHead);
                        // Only the first response draws the view directly; after that the
                        // pollingMiss timer redraws it from BallMissManager.
                        if (firstMiss) {
                            missViewExpertAndrTrend.initView();
                            firstMiss = false;
                        }
                    }
                });
    }
}
