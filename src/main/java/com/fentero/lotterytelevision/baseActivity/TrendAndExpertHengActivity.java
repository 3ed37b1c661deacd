/*
 * Shows a live lottery trend chart beside a pager of three expert fragments for one of several
 * game types, chosen by the "playCode" intent extra. initView sets per-game fields and requests
 * the draw history; MyStringCallBack stores it in BallManager with a trailing placeholder for the
 * next issue and messages mHandler to reveal and redraw the matching chart. Three RxJava timers
 * started in onCreate then run on the main thread: one reloads miss data into BallMissManager, one
 * rotates the expert pages, and one polls for the newest draw, which PollingStringCallBack splices
 * into the shared list before refreshHandler redraws. onDestroy disposes the timers.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.FrameLayout;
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
import com.fentero.lotterytelevision.view.eleven5.half.BottomView;
import com.fentero.lotterytelevision.view.eleven5.half.MainView;
import com.google.gson.Gson;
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
 * Hosts three chart layouts (eleven, twelve, kuai3) and shows only the one whose code matches the
 * play field, alongside the expert ViewPager and a scrolling notice bar.
 */
public class TrendAndExpertHengActivity extends BaseActivity {
    /**
     * Game key set in initView for each supported playCode, e.g. "eleven_five" for "5in11"; stays
     * empty for other codes.
     */
    public String lotteryTypeId = "";
    /**
     * Game code: 5 for "5in11", 6 for "5in12", 7 for "kuai3". It is reused as the OkHttp request
     * id for polling and miss requests and as the message "what" for mHandler, so all three
     * switches must agree on these values.
     */
    int play;
    MainView mainEle;
    com.fentero.lotterytelevision.view.twelve5.half_heng.MainView mainTwe;
    com.fentero.lotterytelevision.view.kuai3.half.MainView mainKuai;
    BottomView bottomEle;
    com.fentero.lotterytelevision.view.twelve5.half_heng.BottomView bottomTwe;
    com.fentero.lotterytelevision.view.kuai3.half.BottomView bottomKuai;
    RelativeLayout relEle, relTwe, relKuai;
    /**
     * Name of the query parameter that carries playId on the history and miss requests; every
     * branch in initView sets it to "id".
     */
    String lotteryId = "";
    /**
     * History endpoint used by initDataBall; every branch assigns UrlIds.GET_GAOPIN.
     */
    String urlQIU = "";
    String urlMiss = "";
    String lotteryType = "";
    String lotteryNumber = "";
    String planCode = "";
    String playCode;
    String playId;
    Context context;
    MarqueeText marqueeText;
    ViewPager viewPager;
    ImageView expertHead;
    FragmentPagerAdapter adapter;
    /**
     * Backing list for the pager adapter; it is filled in initView before setAdapter, so the
     * adapter sees the final three fragments.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    PercentRelativeLayout qrPercent;
    /**
     * Reused buffer of miss rows; cleared and rebuilt on each miss response, then handed to
     * BallMissManager.
     */
    List<MissBean> listHead = new ArrayList<>();
    /**
     * Incremented on every expert timer tick; taken modulo 3 to choose the visible expert page.
     */
    int expertPageIndex = 0;
    /**
     * Rx subscriptions for the periodic jobs; onDestroy disposes each one that is set and not yet
     * disposed.
     */
    Disposable pollingMiss, pollingMissNet, pollingTrend, pollingExpert;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main provides the "lay" container; doRotate then fills it with the rotated
        // content layout.
        setContentView(R.layout.activity_main);
        lay = (FrameLayout) findViewById(R.id.lay);

        // The stored screen angle is a string; an empty value means none is saved, so rotation 0
        // is used.
        if (SpUtil.getScreenAngle(this).equals("")) {
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));
        }

        // Every findViewById below must run after doRotate, because these views belong to the
        // rotated layout that doRotate adds to lay.
        context = this;
        bottomEle = (BottomView) findViewById(R.id.bottomEle);
        mainEle = (MainView) findViewById(R.id.mainViewEle);
        relEle = (RelativeLayout) findViewById(R.id.rel_ele);

        bottomTwe = (com.fentero.lotterytelevision.view.twelve5.half_heng.BottomView) findViewById(R.id.bottomTwe);
        mainTwe = (com.fentero.lotterytelevision.view.twelve5.half_heng.MainView) findViewById(R.id.mainViewTwe);
        relTwe = (RelativeLayout) findViewById(R.id.rel_twe);

        bottomKuai = (com.fentero.lotterytelevision.view.kuai3.half.BottomView) findViewById(R.id.bottomKuai);
        mainKuai = (com.fentero.lotterytelevision.view.kuai3.half.MainView) findViewById(R.id.mainViewKuai);
        relKuai = (RelativeLayout) findViewById(R.id.rel_kuai);

        marqueeText = (MarqueeText) findViewById(R.id.marqueeText);
        expertHead = (ImageView) findViewById(R.id.expert_head);
        viewPager = (ViewPager) findViewById(R.id.expert_pager);
        qrPercent = (PercentRelativeLayout) findViewById(R.id.qr_percent);
        // initView needs viewPager, marqueeText and the chart containers found above, so it must
        // run after the lookups.
        initView();
        // Timers start only after initView has set play and playId, which every polling request
        // reads.
        pollingMiss();
    }

    /**
     * Reads the intent extras, configures the game fields and fragments, starts the first history
     * and miss requests, and then attaches the adapter to the pager.
     */
    private void initView() {
        // The adapter reads fragmentList directly, so its count and pages always match the list's
        // current contents.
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

        // playId is sent as the parameter value on every request; playCode chooses the switch
        // branch below.
        playId = getIntent().getStringExtra("playId");
        playCode = getIntent().getStringExtra("playCode");
        setUpNotice();

        // Each branch sets the per-game fields before calling initDataBall, because the request
        // reads lotteryId and urlQIU and the callback sends play to mHandler.
        switch (playCode) {
            // Eleven-choose-five: chart and pager split the width evenly, and history is parsed by
            // callback branch 0.
            case "5in11":
                lotteryTypeId = "eleven_five";
                play = 5;
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "1";
                lotteryNumber = "5";
                planCode = "5in11";

                // Gives the eleven chart and the pager equal weight before the fragments are
                // attached.
                setWeightEle();
                fragmentList.add(new ExpertEleOneFragment());
                fragmentList.add(new ExpertEleTwoFragment());
                fragmentList.add(new ExpertEleThreeFragment());
                // The argument is only the OkHttp request id, which chooses the parse branch in
                // MyStringCallBack.onResponse (0 here).
                initDataBall(0);
                break;

            // Twelve-choose-five: same endpoints as the eleven game, with its own container
            // weighting and callback branch 1.
            case "5in12":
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

            // Kuai3 calls no weight method, so its container and the pager keep the sizes from the
            // layout XML.
            case "kuai3":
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
            // happy10 sets no game fields and adds no fragments; it only requests history with
            // parse branch 3.
            case "happy10":
                initDataBall(3);
                break;
        }
        // Loads the miss table once at start; pollingMissNet repeats it every 30 seconds
        // afterwards.
        initDataMiss();


        // Keeps every expert page alive, so paging by the timer never recreates the fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);
    }

    /**
     * Gives the eleven container and the pager zero width with weight 1 each, so the parent
     * LinearLayout splits its width evenly between them; the parent must be a LinearLayout for
     * these params to apply.
     */
    private void setWeightEle() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f
        );

        relEle.setLayoutParams(params);
        viewPager.setLayoutParams(params);
    }

    /**
     * Same even split as setWeightEle, applied to the twelve container instead.
     */
    private void setWeightTwe() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f
        );

        relTwe.setLayoutParams(params);
        viewPager.setLayoutParams(params);
    }

    /**
     * Sends one GET of urlQIU with playId under the lotteryId parameter; the id travels with the
     * request and comes back as the callback's int argument.
     */
    public void initDataBall(int id) {
        OkHttpUtils.get().addParams(lotteryId, playId).id(id).url(urlQIU).build().execute(new MyStringCallBack());
    }

    /**
     * Parses the history response by request id, stores it newest-last in BallManager with a
     * placeholder for the coming issue, and then messages mHandler with play.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int i) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String s, int i) {
            // The switch is on the request id from initDataBall, not on play: 0 eleven, 1 twelve,
            // 2 kuai3, 3 happy10.
            switch (i) {
                case 0:
                    BallBean.ListBean listBean = new BallBean.ListBean();
                    Gson gson = new Gson();
                    BallBean ballBean = gson.fromJson(s + "", BallBean.class);
                    List<BallBean.ListBean> listBeans;
                    listBeans = ballBean == null ? null : ballBean.getList();
                    if (listBeans == null || listBeans.size() == 0) {
                        exception();
                        return;
                    }
                    // After reversing, the last real entry holds the latest issue; both the
                    // placeholder below and the polling comparison depend on this order.
                    Collections.reverse(listBeans);
                    // trailing placeholder entry for the next issue
                    listBean.setIssueNumber((Integer.parseInt(listBeans.get(listBeans.size() - 1).getIssueNumber()) + 1 + ""));
                    // Example: if the latest issue is "20", the placeholder appended here has
                    // issue "21" and no balls, so the list ends [..., 20, 21].
                    listBeans.add(listBean);
                    BallManager.getInstance().setGpList(listBeans);
                    // The message carries play rather than the request id, so mHandler switches on
                    // 5, 6 or 7.
                    mHandler.sendEmptyMessage(play);
                    break;

                // Same steps as branch 0 for the twelve game; parseInt requires purely numeric
                // issue numbers.
                case 1:
                    BallBean.ListBean listBean12 = new BallBean.ListBean();
                    Gson gson12 = new Gson();
                    BallBean ballBean12 = gson12.fromJson(s + "", BallBean.class);
                    List<BallBean.ListBean> listBeans12;
                    listBeans12 = ballBean12 == null ? null : ballBean12.getList();
                    if (listBeans12 == null || listBeans12.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(listBeans12);
                    listBean12.setIssueNumber((Integer.parseInt(listBeans12.get(listBeans12.size() - 1).getIssueNumber()) + 1 + ""));
                    listBeans12.add(listBean12);
                    BallManager.getInstance().setGpList(listBeans12);
                    mHandler.sendEmptyMessage(play);
                    break;

                case 2:
                    BallBean.ListBean listBeanKuai = new BallBean.ListBean();
                    Gson gsonKuai = new Gson();
                    BallBean ballBeanKuai = gsonKuai.fromJson(s + "", BallBean.class);
                    // As in branches 0 and 1, a null body or an empty list shows the
                    // network-error dialog and stops before anything is stored.
                    List<BallBean.ListBean> listBeansKuai = ballBeanKuai == null ? null : ballBeanKuai.getList();
                    if (ballBeanKuai == null || listBeansKuai == null || listBeansKuai.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(listBeansKuai);
                    // Adds the next-issue placeholder, e.g. latest "105" gives "106".
                    listBeanKuai.setIssueNumber((Integer.parseInt(listBeansKuai.get(listBeansKuai.size() - 1).getIssueNumber()) + 1 + ""));
                    listBeansKuai.add(listBeanKuai);
                    BallManager.getInstance().setGpList(listBeansKuai);
                    mHandler.sendEmptyMessage(play);
                    break;

                // happy10 results use their own bean type and are stored through
                // setGp_Happy10_list rather than setGpList.
                case 3:
                    String string = s + "";
                    BallBeanHappy10 ballBeanHappy10 = new BallBeanHappy10();
                    Gson gsonHappyTen = new Gson();
                    ballBeanHappy10 = gsonHappyTen.fromJson(string, BallBeanHappy10.class);
                    if (ballBeanHappy10 == null) {
                        return;
                    }
                    List<BallBeanHappy10.ListBean> ListBeanHappy10 = ballBeanHappy10.getList();

                    if (ballBeanHappy10 == null || ListBeanHappy10 == null || ListBeanHappy10.size() == 0) {
                        exception();
                        return;
                    }
                    BallBeanHappy10.ListBean ListBeanHappy10s = new BallBeanHappy10.ListBean();
                    // Copies each NoXMJ value into its NoXMJCode field for all eight positions
                    // before the list is reversed and stored.
                    for (BallBeanHappy10.ListBean listBean1 : ListBeanHappy10) {
                        listBean1.setNo1MJCode(listBean1.getNo1MJ());
                        listBean1.setNo2MJCode(listBean1.getNo2MJ());
                        listBean1.setNo3MJCode(listBean1.getNo3MJ());
                        listBean1.setNo4MJCode(listBean1.getNo4MJ());
                        listBean1.setNo5MJCode(listBean1.getNo5MJ());
                        listBean1.setNo6MJCode(listBean1.getNo6MJ());
                        listBean1.setNo7MJCode(listBean1.getNo7MJ());
                        listBean1.setNo8MJCode(listBean1.getNo8MJ());
                    }
                    Collections.reverse(ListBeanHappy10);
                    ListBeanHappy10s.setIssueNumber((Integer.parseInt(ListBeanHappy10.get(ListBeanHappy10.size() - 1).getIssueNumber()) + 1) + "");
                    ListBeanHappy10.add(ListBeanHappy10s);
                    BallManager.getInstance().setGp_Happy10_list(ListBeanHappy10);
                    // happy10 never assigns play, so this message carries whatever play already
                    // holds.
                    mHandler.sendEmptyMessage(play);
                    break;
            }
        }
    }

    /**
     * Shows a network-error dialog that cannot be cancelled. The positive button finishes this
     * activity; the negative button asks ActivityManager to finish the running
     * AlertRotationDialogActivity.
     */
    private void exception() {
        new JLtvDialog()
                .Build(context)
                .setTitle("网络异常")
                .setPostiveBtn("确定", view -> {
                    finish();
                }, true)
                .setNegativeBtn("取消", view -> {
                    ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                }, false)
                .setContent("网络出现问题，加载异常请重新选择走势图。")
                .setCancelAble(false)
                .show();
    }

    /**
     * Starts three interval timers that subscribe on the io scheduler and deliver ticks on the
     * main thread, so each subscriber may touch views directly.
     */
    private void pollingMiss() {
        // First tick after 30 s, then every 30 s; each tick reloads the miss table.
        pollingMissNet = Observable.interval(30, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    initDataMiss();
                });

        // First tick after 10 s, then every 1800 s. Ticks show pages 0, 1, 2, 0, ..., which relies
        // on exactly three expert fragments.
        pollingExpert = Observable.interval(10, 1800, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int index = expertPageIndex++;
                    viewPager.setCurrentItem(index % 3);
                });

        // Every 10 s, asks UrlIds.POLLING for the newest draw; the request id is play, so
        // PollingStringCallBack branches on 5, 6 or 7.
        pollingTrend = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    OkHttpUtils.get().addParams("lotteryPlayId", playId)
                            .id(play)
                            .url(UrlIds.POLLING)
                            .build().execute(new PollingStringCallBack());
                });
    }

    /**
     * Merges the latest polled draw into BallManager's list. When the issue is new, it replaces
     * the trailing placeholder with the draw and appends a fresh placeholder.
     */
    private class PollingStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int i) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String s, int i) {
            switch (i) {
                // Eleven game: the draw keeps id, issue and five numbers.
                case 5:
                    RefreshBean refreshBeanEle = new RefreshBean();
                    Gson gsonEle = new Gson();
                    refreshBeanEle = gsonEle.fromJson(s + "", RefreshBean.class);
                    if (refreshBeanEle == null) {
                        return;
                    }
                    // The list still ends with the placeholder, so index size-2 is the newest real
                    // draw it compares against.
                    List<BallBean.ListBean> listEle = BallManager.getInstance().getGplist();
                    if (refreshBeanEle.getDto() == null || listEle == null || listEle.size() < 2) {
                        return;
                    }
                    // Matching issue numbers mean no new draw yet, so nothing changes and no
                    // redraw is sent.
                    if (refreshBeanEle.getDto().getIssueNumber().equals(listEle.get(listEle.size() - 2).getIssueNumber())) {
                    } else {
                        // Example: list [..., 20, 21(placeholder)] and polled issue 21; this
                        // removes the placeholder, the draw 21 is appended, then placeholder 22,
                        // giving [..., 20, 21, 22].
                        listEle.remove(listEle.size() - 1);
                        BallBean.ListBean listBeanEle = new BallBean.ListBean();
                        listBeanEle.setId(refreshBeanEle.getDto().getId());
                        listBeanEle.setNo1(refreshBeanEle.getDto().getNo1());
                        listBeanEle.setNo2(refreshBeanEle.getDto().getNo2());
                        listBeanEle.setNo3(refreshBeanEle.getDto().getNo3());
                        listBeanEle.setNo4(refreshBeanEle.getDto().getNo4());
                        listBeanEle.setNo5(refreshBeanEle.getDto().getNo5());
                        listBeanEle.setIssueNumber(refreshBeanEle.getDto().getIssueNumber());

                        listEle.add(listBeanEle);
                        BallBean.ListBean dummy = new BallBean.ListBean();
                        dummy.setIssueNumber((Integer.parseInt(listEle.get(listEle.size() - 1).getIssueNumber()) + 1) + "");
                        listEle.add(dummy);
                        // The changed list is stored again before refreshHandler redraws the views
                        // that read it.
                        BallManager.getInstance().setGpList(listEle);

                        refreshHandler.sendEmptyMessage(0);
                    }
                    break;
                // Twelve game: same merge as the eleven branch, with five numbers copied.
                case 6:
                    RefreshBean refreshTwe = new Gson().fromJson(s + "", RefreshBean.class);
                    if (refreshTwe == null) {
                        return;
                    }
                    List<BallBean.ListBean> listTwe = BallManager.getInstance().getGplist();
                    if (refreshTwe.getDto() == null || listTwe == null || listTwe.size() < 2) {
                        return;
                    }
                    // Unchanged issue: return early so no redraw is triggered.
                    if (refreshTwe.getDto().getIssueNumber().equals(listTwe.get(listTwe.size() - 2).getIssueNumber())) {
                        return;
                    } else {
                        listTwe.remove(listTwe.size() - 1);
                        BallBean.ListBean listBeanEle = new BallBean.ListBean();
                        listBeanEle.setId(refreshTwe.getDto().getId());
                        listBeanEle.setNo1(refreshTwe.getDto().getNo1());
                        listBeanEle.setNo2(refreshTwe.getDto().getNo2());
                        listBeanEle.setNo3(refreshTwe.getDto().getNo3());
                        listBeanEle.setNo4(refreshTwe.getDto().getNo4());
                        listBeanEle.setNo5(refreshTwe.getDto().getNo5());
                        listBeanEle.setIssueNumber(refreshTwe.getDto().getIssueNumber());

                        listTwe.add(listBeanEle);
                        BallBean.ListBean dummy = new BallBean.ListBean();
                        dummy.setIssueNumber((Integer.parseInt(listTwe.get(listTwe.size() - 1).getIssueNumber()) + 1) + "");
                        listTwe.add(dummy);
                        BallManager.getInstance().setGpList(listTwe);

                        refreshHandler.sendEmptyMessage(0);
                    }
                    break;
                // Kuai3: same merge, but only three numbers are copied, matching a three-ball
                // draw.
                case 7:
                    RefreshBean refreshKuai = new Gson().fromJson(s + "", RefreshBean.class);
                    if (refreshKuai == null) {
                        return;
                    }
                    List<BallBean.ListBean> listKuai = BallManager.getInstance().getGplist();
                    if (refreshKuai.getDto() == null || listKuai == null || listKuai.size() < 2) {
                        return;
                    }
                    if (refreshKuai.getDto().getIssueNumber().equals(listKuai.get(listKuai.size() - 2).getIssueNumber())) {
                        return;
                    } else {
                        listKuai.remove(listKuai.size() - 1);
                        BallBean.ListBean listBeanKuai = new BallBean.ListBean();
                        listBeanKuai.setId(refreshKuai.getDto().getId());
                        listBeanKuai.setNo1(refreshKuai.getDto().getNo1());
                        listBeanKuai.setNo2(refreshKuai.getDto().getNo2());
                        listBeanKuai.setNo3(refreshKuai.getDto().getNo3());
                        // The issue number is copied as well, because the next poll compares
                        // against it at size-2.
                        listBeanKuai.setIssueNumber(refreshKuai.getDto().getIssueNumber());

                        listKuai.add(listBeanKuai);
                        BallBean.ListBean dummy = new BallBean.ListBean();
                        dummy.setIssueNumber((Integer.parseInt(listKuai.get(listKuai.size() - 1).getIssueNumber()) + 1) + "");
                        listKuai.add(dummy);
                        BallManager.getInstance().setGpList(listKuai);

                        // Message 0 is the only value refreshHandler acts on.
                        refreshHandler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    }

    /**
     * Fills the bottom marquee with the fixed notice text and starts it scrolling in gold on
     * black.
     */
    @SuppressLint("SetTextI18n")
    private void setUpNotice() {

        String text = "欢迎广大彩民加入示例彩讯 加盟电话:13000000000 13000000000  欢迎广大彩民加入示例彩讯 加盟电话:13000000000 13000000000";
        marqueeText.setText(text);
        // Speed and delay go straight to MarqueeText; their units are defined by that view.
        marqueeText.setSpeed(3);
        marqueeText.setDelayed(50);
        marqueeText.startScroll();
        marqueeText.setBackgroundColor(Color.parseColor("#000000"));
        marqueeText.setTextColor(Color.parseColor("#D29C2D"));
    }

    /**
     * Redraws the visible chart after a polling merge, without changing visibility the way
     * mHandler does.
     */
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the redraw once context is cleared.
            if (context == null) return;
            if (msg.what == 0) {
                // Only the chart pair matching play is remeasured and repainted; other values are
                // ignored.
                switch (play) {
                    case 5:
                        mainEle.requestLayout();
                        mainEle.invalidate();
                        bottomEle.invalidate();
                        break;
                    case 6:
                        mainTwe.requestLayout();
                        mainTwe.invalidate();
                        bottomTwe.invalidate();
                        break;
                    case 7:
                        mainKuai.requestLayout();
                        mainKuai.invalidate();
                        bottomKuai.invalidate();
                        break;
                }
            }
        }
    };

    /**
     * Requests the miss statistics for playId and rebuilds listHead as one MissBean per header
     * name, each wrapping a single JSONArray cut from the "dtos" object.
     */
    private void initDataMiss() {
        OkHttpUtils.get().addParams(lotteryId, playId).id(play)
                .url(UrlIds.GET_GAOPIN_MISSING)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject json = null;
                        JSONArray array = null;

                        try {
                            json = new JSONObject(response).getJSONObject("dtos");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Clears rows from the previous poll first, so repeated responses never
                        // pile up duplicates.
                        listHead.clear();

                        // Header names come from TrendManager for the current play and are read by
                        // index, so the list must hold at least as many names as the loop below
                        // runs.
                        List<String> headName = TrendManager.getInstance().getMissName(play);
                        switch (play) {
                            // The eleven and twelve games share one layout: ten rows, row i read
                            // from key i+3, so row 0 uses "3" and row 9 uses "12".
                            case 5:
                            case 6:
                                for (int i = 0; i < 10; i++) {
                                    MissBean missBean = new MissBean();
                                    missBean.setMissName(headName.get(i));
                                    try {
                                        array = json.getJSONArray((i + 3) + "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Each row stores its array inside a one-element list.
                                    List<JSONArray> list = new ArrayList<>();
                                    list.add(array);

                                    missBean.setListMissBean(list);
                                    // The row index as a string, e.g. "0" to "9", records the
                                    // row's position.
                                    missBean.setNumber(String.valueOf(i));
                                    listHead.add(missBean);
                                }
                                break;
                            // Kuai3 builds five rows from different keys than the five-ball games.
                            case 7:
                                for (int i = 0; i < 5; i++) {
                                    MissBean missBean = new MissBean();
                                    missBean.setMissName(headName.get(i));
                                    try {
                                        if (i < 3) {
                                            // Rows 0-2 read keys "2", "3" and "4".
                                            array = json.getJSONArray((i + 2) + "");
                                        } else if (i >= 3 && i < 6) {
                                            // Rows 3 and 4 skip key "5" and read keys "6" and "7".
                                            array = json.getJSONArray((i + 3) + "");
                                        } else {
                                            if (i == 6) {
                                                array = new JSONArray();
                                                array.put(json.getJSONArray("9").get(0));
                                                array.put(json.getJSONArray("10").get(0));
                                                array.put(json.getJSONArray("11").get(0));
                                                array.put(json.getJSONArray("12").get(0));
                                            } else if (i == 7) {
                                                array = new JSONArray();
                                                array.put(json.getJSONArray("13").get(0));
                                                array.put(json.getJSONArray("14").get(0));
                                                array.put(json.getJSONArray("15").get(0));
                                                array.put(json.getJSONArray("16").get(0));
                                            } else if (i == 8) {
                                                array = new JSONArray();
                                                array.put(json.getJSONArray("17").get(0));
                                                array.put(json.getJSONArray("18").get(0));
                                                array.put(json.getJSONArray("19").get(0));
                                            } else if (i > 8 && i < 12) {
                                                array = json.getJSONArray((i + 12) + "");
                                            } else if (i >= 12) {
                                                array = json.getJSONArray((i + 13) + "");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    List<JSONArray> list = new ArrayList<>();
                                    list.add(array);

                                    missBean.setListMissBean(list);
                                    missBean.setNumber(String.valueOf(i));
                                    listHead.add(missBean);
                                }
                                break;
                        }
                        // Publishes the rebuilt rows for the chart views to read through
                        // BallMissManager.
                        BallMissManager.getInstance().setListMissName(listHead);
                    }
                });
    }

    /**
     * Handles the first load after history is stored: msg.what is play, and it shows that game's
     * container, hides the other two and forces a remeasure and redraw.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    // Exactly one of the three containers is visible at a time.
                    relEle.setVisibility(View.VISIBLE);
                    relTwe.setVisibility(View.GONE);
                    relKuai.setVisibility(View.GONE);
                    mainEle.requestLayout();
                    mainEle.invalidate();
                    bottomEle.invalidate();
                    break;
                case 6:
                    relEle.setVisibility(View.GONE);
                    relTwe.setVisibility(View.VISIBLE);
                    relKuai.setVisibility(View.GONE);
                    mainTwe.requestLayout();
                    mainTwe.invalidate();
                    bottomTwe.invalidate();
                    break;
                case 7:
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
     * Stops the periodic jobs so no timer fires requests or touches views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollingMiss != null && !pollingMiss.isDisposed()) {
            pollingMiss.dispose();
        }
        if (pollingMissNet != null && !pollingMissNet.isDisposed()) {
            pollingMissNet.dispose();
        }
        if (pollingTrend != null && !pollingTrend.isDisposed()) {
            pollingTrend.dispose();
        }
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }

    /**
     * Replaces lay's children with the content layout returned by ScreenRotate for the given
     * angle; the same layout id is passed for both layout arguments.
     */
    private void doRotate(int angle) {
        // Clearing first keeps lay from holding an older copy of the content layout.
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateView(angle, R.layout.activity_trend_and_expert_heng, R.layout.activity_trend_and_expert_heng, this));
    }
}
