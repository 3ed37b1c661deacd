/*
 * Shows two independently paged TV panels, the top one for the 3d and shuangsq plays and the
 * bottom one for the daletou and pailie5 plays, each filled with forecast pages, an optional
 * history page and riddle pages. onCreate builds the layout, binds views, creates both pager
 * adapters and only then fills the fragment lists, because addFragment refreshes adapters that
 * must already exist. D-pad keys and optional RxJava timers move the pagers through the shared
 * position counters. An EventBusExpert event rebuilds both lists from the saved settings and
 * restarts the timers. Enter opens ExpertSetUpActivity, passing the codes, names and head URLs
 * collected while building the lists.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.EventBusExpert;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.HistoryTodayFuCaiFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.HistoryTodayTiCaiFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.daletou.FragmentStyle2DaletouOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.daletou.FragmentStyle2DaletouThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.daletou.FragmentStyle2DaletouTwo;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.paisan.FragmentStyle2PaiOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.paisan.FragmentStyle2PaiThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.paisan.FragmentStyle2PaiTwo;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.sand.FragmentStyle2SanDOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.sand.FragmentStyle2SanDThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.sand.FragmentStyle2SanDTwo;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.shuangsq.FragmentStyle2ShuangsqOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.shuangsq.FragmentStyle2ShuangsqThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.shuangsq.FragmentStyle2ShuangsqTwo;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleBoWenFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleCaiShenFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleEmeiFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleFourInOneFuFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleFourInOneTiFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleGuangongFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleHouyiFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleOldLetterFuCaiFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleOldLetterTiCaiFragment;
import com.fentero.lotterytelevision.fragment.expert.riddle.RiddleTaihuFragment;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.StringUtil;
import com.fentero.lotterytelevision.view.MarqueeText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家两组的地平 ，福彩体彩
 */
public class ExpertStyleTwoDiiActivity extends BaseActivity {
    @BindView(R.id.notice)
    MarqueeText notice;//滚动字幕
    @BindView(R.id.view_pager_top)
    ViewPager viewPagerTop;//福彩
    @BindView(R.id.title_top)
    TextView titleTop;//福彩
    @BindView(R.id.expert_top_bg)
    FrameLayout expertTopBg;
    @BindView(R.id.expert_top_head)
    RelativeLayout expertTopHead;
    @BindView(R.id.title_bottom)
    TextView titleBottom;//体彩
    @BindView(R.id.expert_bottom_bg)
    FrameLayout expertBottomBg;
    @BindView(R.id.expert_bottom_head)
    RelativeLayout expertBottomHead;
    /**
     * The key listener sits on this view, so it must hold focus for the remote's keys to reach the
     * pagers.
     */
    @BindView(R.id.focus)
    View focus;//焦点，键盘监听
    @BindView(R.id.view_pager_bottom)
    ViewPager viewPagerBottom;
    //福彩
    List<Fragment> listTop = new ArrayList<>();
    //体彩
    List<Fragment> listBottom = new ArrayList<>();

    String playId;
    /**
     * Comes from the launching intent; addFragment reads its plays, and each play used must list
     * at least three experts because indexes 0 to 2 are read.
     */
    ExpertPermissionBean bean;

    /**
     * "0" for the top panel and "1" for the bottom one; they are the keys for the saved polling,
     * interval, history and riddle settings, and stay null until a matching play is found.
     */
    String codeTop;
    String codeBottom;
    Context context;
    FragmentPagerAdapter adapterTop;
    FragmentPagerAdapter adapterBottom;
    /**
     * Ever-growing or shrinking counters; the page shown is the non-negative remainder by the list
     * size, so they are never reset to the page index itself.
     */
    int positionTop = 0;
    int positionBottom = 0;

    /**
     * Seconds between automatic page turns; the default of 20 is replaced by the saved value once
     * a matching play is read.
     */
    int intervalTop = 20;
    boolean pollingTop;

    int intervalBottom = 20;
    boolean pollingBottom;

    /**
     * Comma-joined values of the first three experts: the plain fields come from 3d (top) and
     * daletou (bottom), and the "Two" fields from shuangsq and pailie5.
     */
    String headUrlTop;
    String headUrlBottom;
    String nameTop;
    String nameTopTwo;
    String headUrlTopTwo;
    String nameBottom;
    String nameBottomTwo;
    String headUrlBottomTwo;

    /**
     * Held so that pollingPlay and onDestroy can stop the running timer before a new one starts or
     * the screen goes away.
     */
    Disposable pollingPlayTop;
    Disposable pollingPlayBottom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so an EventBusExpert posted while the screen is being
        // built still triggers a rebuild.
        EventBus.getDefault().register(this);//eventBus
        setContentView(R.layout.activity_main);
        lay = findViewById(R.id.lay);
        this.context = this;
        // An empty saved angle means none was stored, so 0 is used; any other value must parse as
        // an int or parseInt throws.
        if ("".equals(SpUtil.getScreenAngle(this))){
            doRotate(0);
        }else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));//获取旋转角度
        }
        // Binding has to follow doRotate, because the bound views live in the layout that doRotate
        // inserts into lay.
        ButterKnife.bind(this);
        init();
        // initView creates the adapters before addFragment calls notifyDataSetChanged on them.
        initView();
        addFragment();
        // Starting at ten times the list size puts page 0 first (e.g. size 4 gives 40, and 40 % 4
        // = 0) and leaves ten full cycles of down or left presses before the counter turns
        // negative.
        positionTop = (listTop.size()) * 10;
        positionBottom = (listBottom.size()) * 10;
        initEvent();
        pollingPlay();
    }

    protected void doRotate(int i) {
        // Clearing lay first keeps only one inflated layout inside it when the angle is applied
        // again.
        lay.removeAllViews();
        // Passes the angle together with a wide and a tall layout and adds whichever view
        // ScreenRotate returns.
        lay.addView(ScreenRotate.rotateView(i, R.layout.activity_expert_style_two_heng, R.layout.activity_expert_style_two, this));
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        playId = getIntent().getStringExtra("playId");
        // Must not be null, since addFragment reads its play list without a check.
        bean = (ExpertPermissionBean) getIntent().getSerializableExtra("bean");

        //滚动字幕 临时赋值
        notice.setText("欢迎广大彩民加入奖聊专家 加盟电话:10000000000 10000000000  欢迎广大彩民加入奖聊专家 加盟电话:10000000000 10000000000");
        // The scroll settings are applied before startScroll, so the marquee starts with them.
        notice.setSpeed(3);
        notice.setDelayed(50);
        notice.startScroll();
        notice.setBackgroundColor(Color.parseColor("#000000"));
        notice.setTextColor(Color.parseColor("#D29C2D"));

        //上半部分背景色
        expertTopBg.setBackgroundResource(R.color.expert_gray);
        //下半部分背景色
        expertBottomBg.setBackgroundResource(R.color.expert_yellow);
        //上顶部的样式
        expertTopHead.setBackgroundResource(R.mipmap.expert_head_bg_shallow_blue);
        //下顶部的样式
        expertBottomHead.setBackgroundResource(R.mipmap.expert_head_bg_yellow);
    }

    @SuppressLint("SetTextI18n")
    private void addFragment() {
        // Both lists are cleared because this runs again on every EventBusExpert event and would
        // otherwise add pages twice.
        listTop.clear();
        listBottom.clear();
        int dipin = bean.getDipinpinLotteryplays().size();//地平线的个数
        for (int i = 0; i < dipin; i++) {
            ExpertPermissionBean.DipinpinLotteryplaysBean lotteryplaysBean = bean.getDipinpinLotteryplays().get(i);
            // With one play or none nothing is added here, codeTop and codeBottom keep their old
            // values, and only the history and riddle steps below can add pages.
            if (bean.getDipinpinLotteryplays().size() > 1) {
                switch (lotteryplaysBean.getCode()) {
                    case "3d"://3D
                        titleTop.setText("福彩 " + " 奖聊电视报");
                        // 3d and shuangsq both set the same code, so they share one polling and
                        // interval setting and their pages go into the same top list in the bean's
                        // order.
                        codeTop = "0";
                        headUrlTop = lotteryplaysBean.getExperts().get(0).getTouXiangUrl() + "," + lotteryplaysBean.getExperts().get(1).getTouXiangUrl() + "," + lotteryplaysBean.getExperts().get(2).getTouXiangUrl();
                        nameTop = lotteryplaysBean.getExperts().get(0).getName() + "," + lotteryplaysBean.getExperts().get(1).getName() + "," + lotteryplaysBean.getExperts().get(2).getName();
                        String p3 = SpUtil.getExpertProgram(context, "3d");
                        // The saved program is a comma list of page indexes, e.g. "0,2" adds the
                        // One and Three pages in that order; values other than 0, 1 and 2 add
                        // nothing, and every part must parse as an integer.
                        String[] p3Str = p3.split(",");

                        pollingTop = SpUtil.getExpertPolling(context, codeTop);
                        // The saved interval must be a numeric string, or Integer.valueOf throws a
                        // NumberFormatException.
                        intervalTop = Integer.valueOf(SpUtil.getExpertInterval(context, codeTop));
                        for (String str : p3Str) {
                            switch (Integer.valueOf(str)) {
                                case 0:
                                    listTop.add(new FragmentStyle2SanDOne());
                                    break;
                                case 1:
                                    listTop.add(new FragmentStyle2SanDTwo());
                                    break;
                                case 2:
                                    listTop.add(new FragmentStyle2SanDThree());
                                    break;
                            }
                        }
                        break;
                    case "shuangsq"://双色球
                        titleTop.setText("福彩 " + " 奖聊电视报");
                        codeTop = "0";
                        headUrlTopTwo = lotteryplaysBean.getExperts().get(0).getTouXiangUrl() + "," + lotteryplaysBean.getExperts().get(1).getTouXiangUrl() + "," + lotteryplaysBean.getExperts().get(2).getTouXiangUrl();
                        nameTopTwo = lotteryplaysBean.getExperts().get(0).getName() + "," + lotteryplaysBean.getExperts().get(1).getName() + "," + lotteryplaysBean.getExperts().get(2).getName();
                        String ssq = SpUtil.getExpertProgram(context, "shuangsq");
                        String[] ssqStr = ssq.split(",");
                        pollingTop = SpUtil.getExpertPolling(context, codeTop);
                        intervalTop = Integer.valueOf(SpUtil.getExpertInterval(context, codeTop));
                        for (String str : ssqStr) {
                            switch (Integer.valueOf(str)) {
                                case 0:
                                    listTop.add(new FragmentStyle2ShuangsqOne());
                                    break;
                                case 1:
                                    listTop.add(new FragmentStyle2ShuangsqTwo());
                                    break;
                                case 2:
                                    listTop.add(new FragmentStyle2ShuangsqThree());
                                    break;
                            }
                        }
                        break;
                    case "daletou"://大乐透
                        titleBottom.setText("体彩 " + " 奖聊电视报");
                        // Bottom-panel plays set code "1", which selects the bottom panel's saved
                        // settings.
                        codeBottom = "1";
                        headUrlBottom = lotteryplaysBean.getExperts().get(0).getTouXiangUrl() + "," + lotteryplaysBean.getExperts().get(1).getTouXiangUrl() + "," + lotteryplaysBean.getExperts().get(2).getTouXiangUrl();
                        nameBottom = lotteryplaysBean.getExperts().get(0).getName() + "," + lotteryplaysBean.getExperts().get(1).getName() + "," + lotteryplaysBean.getExperts().get(2).getName();
                        String dlt = SpUtil.getExpertProgram(context, "daletou");
                        String[] dltStr = dlt.split(",");
                        pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                        intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                        for (String str : dltStr) {
                            switch (Integer.valueOf(str)) {
                                case 0:
                                    listBottom.add(new FragmentStyle2DaletouOne());
                                    break;
                                case 1:
                                    listBottom.add(new FragmentStyle2DaletouTwo());
                                    break;
                                case 2:
                                    listBottom.add(new FragmentStyle2DaletouThree());
                                    break;
                            }
                        }
                        break;
                    case "pailie5"://排列五
                        titleBottom.setText("体彩 " + " 奖聊电视报");
                        codeBottom = "1";
                        headUrlBottomTwo = lotteryplaysBean.getExperts().get(0).getTouXiangUrl() + "," + lotteryplaysBean.getExperts().get(1).getTouXiangUrl() + "," + lotteryplaysBean.getExperts().get(2).getTouXiangUrl();
                        nameBottomTwo = lotteryplaysBean.getExperts().get(0).getName() + "," + lotteryplaysBean.getExperts().get(1).getName() + "," + lotteryplaysBean.getExperts().get(2).getName();
                        String pl5 = SpUtil.getExpertProgram(context, "pailie5");
                        String[] pl5Str = pl5.split(",");
                        pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                        intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                        for (String str : pl5Str) {
                            switch (Integer.valueOf(str)) {
                                case 0:
                                    listBottom.add(new FragmentStyle2PaiOne());
                                    break;
                                case 1:
                                    listBottom.add(new FragmentStyle2PaiTwo());
                                    break;
                                case 2:
                                    listBottom.add(new FragmentStyle2PaiThree());
                                    break;
                            }
                        }
                        break;
                }
            }
        }

        //添加历史上的今天
        if (SpUtil.getHistoryToday(context, codeTop)) {
            listTop.add(new HistoryTodayFuCaiFragment());
        }
        if (SpUtil.getHistoryToday(context, codeBottom)) {
            listBottom.add(new HistoryTodayTiCaiFragment());
        }

        //神谜部分
        String riddleBottom = SpUtil.getRiddle(context, codeBottom);
        String riddleTop = SpUtil.getRiddle(context, codeTop);
        // Riddle choices are compared as strings, so any token other than "0" to "4", such as a
        // blank left by an empty setting, adds nothing.
        String[] riddleBottomStr = riddleBottom.split(",");
        for (String str : riddleBottomStr) {
            switch (str) {
                case "0":
                    listBottom.add(new RiddleCaiShenFragment());
                    break;
                case "1":
                    listBottom.add(new RiddleHouyiFragment());
                    break;
                case "2":
                    listBottom.add(new RiddleEmeiFragment());
                    break;
                case "3":
                    listBottom.add(new RiddleOldLetterTiCaiFragment());
                    break;
                case "4":
                    listBottom.add(new RiddleFourInOneTiFragment());
                    break;
            }
        }
        String[] riddleTopStr = riddleTop.split(",");
        // The same five indexes pick different riddle pages for the top panel than for the bottom
        // one.
        for (String str : riddleTopStr) {
            switch (str) {
                case "0":
                    listTop.add(new RiddleBoWenFragment());
                    break;
                case "1":
                    listTop.add(new RiddleGuangongFragment());
                    break;
                case "2":
                    listTop.add(new RiddleTaihuFragment());
                    break;
                case "3":
                    listTop.add(new RiddleOldLetterFuCaiFragment());
                    break;
                case "4":
                    listTop.add(new RiddleFourInOneFuFragment());
                    break;
            }
        }

        // The adapters return POSITION_NONE, so this refresh drops every old page and builds the
        // pages from the new lists.
        adapterTop.notifyDataSetChanged();
        // A limit equal to the list size keeps every page of that panel alive, so timer or key
        // turns never rebuild a page.
        viewPagerTop.setOffscreenPageLimit(listTop.size());
        adapterBottom.notifyDataSetChanged();
        viewPagerBottom.setOffscreenPageLimit(listBottom.size());
    }

    /**
     * 初始化上下两个 ViewPager 的 adapter，
     * EventBus 回调之后会重新填充数据并刷新 FragmentPagerAdapter
     */
    private void initView() {
        //福彩
        adapterTop = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listTop.get(position);
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags its fragments by this id, so using the new instance's
                // hash keeps a rebuilt list from getting back old fragments stored under the same
                // position.
                return listTop.get(position).hashCode();
            }

            @Override
            public int getCount() {
                return listTop.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every notifyDataSetChanged treat all current pages as gone,
                // which is needed because addFragment replaces every instance.
                return POSITION_NONE;
            }
        };
        viewPagerTop.setAdapter(adapterTop);
        //体彩
        adapterBottom = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listBottom.get(position);
            }

            @Override
            public long getItemId(int position) {
                return listBottom.get(position).hashCode();
            }

            @Override
            public int getCount() {
                return listBottom.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        viewPagerBottom.setAdapter(adapterBottom);
    }

    //键盘上下左右的监听
    private void initEvent() {
        focus.setFocusableInTouchMode(true);
        focus.setFocusable(true);
        focus.requestFocus();
        focus.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down events move pages; returning false on key-up lets each press count
            // once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {//上
                // Up and down turn the top pager, left and right the bottom one, each by one step
                // of its counter.
                positionTop++;
                // A counter below zero still steps the same way, e.g. with size 3 a counter of -1
                // shows page 2; the list must not be empty or the modulo throws.
                viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {//下
                positionTop--;
                viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {//左
                positionBottom--;
                viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {//右
                positionBottom++;
                viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {//确定
                //弹出dialog
                showSetUpDialog();
            }
            return false;
        });
    }

    //弹出dialog
    private void showSetUpDialog() {
        //涉及到两个模块的改变， top，bottom。 若其中有一个为空 不弹出
        if (!StringUtil.isEmpty(codeTop) && !StringUtil.isEmpty(codeBottom)) {
            Intent intent = new Intent(context, ExpertSetUpActivity.class);
            intent.putExtra("codeTop", codeTop);
            intent.putExtra("codeBottom", codeBottom);
            intent.putExtra("headTop", headUrlTop);
            intent.putExtra("headBottom", headUrlBottom);
            intent.putExtra("nameTop", nameTop);
            intent.putExtra("nameBottom", nameBottom);
            intent.putExtra("nameBottomTwo", nameBottomTwo);
            intent.putExtra("headBottomTwo", headUrlBottomTwo);
            intent.putExtra("headUrlTopTwo", headUrlTopTwo);
            intent.putExtra("nameTopTwo", nameTopTwo);
            // Despite the method name no dialog is built; a separate activity is started with
            // every collected value as an extra.
            startActivity(intent);
        }
    }

    //EventBus 获取消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusExpert event) {
        // Runs on the main thread because rebuilding the lists refreshes the adapters and pagers;
        // polling restarts so new interval and polling settings take effect.
        addFragment();
        pollingPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and stopping both timers keeps a later event or tick from touching this
        // destroyed screen's pagers.
        EventBus.getDefault().unregister(this);//解除订阅
        if (pollingPlayTop != null && !pollingPlayTop.isDisposed()) {
            pollingPlayTop.dispose();
        }
        if (pollingPlayBottom != null && !pollingPlayBottom.isDisposed()) {
            pollingPlayBottom.dispose();
        }
    }

    //轮循
    private void pollingPlay() {
        //先销毁之前的轮循
        if (pollingPlayTop != null && !pollingPlayTop.isDisposed()) {
            pollingPlayTop.dispose();
        }
        if (pollingPlayBottom != null && !pollingPlayBottom.isDisposed()) {
            pollingPlayBottom.dispose();
        }

        if (pollingTop) {//开启轮循
            // interval waits a full intervalTop seconds before its first tick, e.g. 20 seconds for
            // the default, and then ticks every 20.
            pollingPlayTop = Observable.interval(intervalTop, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())               //子线程中计时
                    .observeOn(AndroidSchedulers.mainThread())  //主线程更新UI
                    .subscribe(aLong -> {
                        // Shares positionTop with the key listener, so a manual press and a timer
                        // tick both count from the same place.
                        positionTop++;
                        viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                    });
        }

        if (pollingBottom) {
            pollingPlayBottom = Observable.interval(intervalBottom, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())               //子线程中计时
                    .observeOn(AndroidSchedulers.mainThread())  //主线程更新UI
                    .subscribe(aLong -> {
                        // Same stepping as the top timer; listBottom must not be empty when a tick
                        // arrives or the modulo throws.
                        positionBottom++;
                        viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                    });
        }
    }
}
