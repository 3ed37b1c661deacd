/*
 * Shows two stacked pagers of expert forecast fragments and lets the D-pad of a remote flip
 * between pages. onCreate first inserts the rotated layout. It then binds the views, creates both
 * adapters and installs the key handler. addFragment then fills the top list from the first entry
 * of bean.getGaopinLotteryplays() and the bottom list from the second, reading each play's page
 * order, auto-advance flag and interval from SpUtil. Each pager has a position counter that both
 * the key handler and an Rx interval timer advance, and pollingPlay replaces both timers. An
 * EventBusExpert event re-runs addFragment and pollingPlay, and Enter opens ExpertSetUpActivity
 * with both plays' codes, avatars and names.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.eleven.FragmentExpertElevenOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.eleven.FragmentExpertElevenThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.eleven.FragmentExpertElevenTwo;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.happy.FragmentExpertHappyOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.happy.FragmentExpertHappyThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.happy.FragmentExpertHappyTwo;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.kuaisan.FragmentExpertKuaiOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.kuaisan.FragmentExpertKuaiThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.kuaisan.FragmentExpertKuaiTwo;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.twelve.FragmentExpertTwelveOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.twelve.FragmentExpertTwelveThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.twelve.FragmentExpertTwelveTwo;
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
 * Holds two independent lanes, top and bottom. Each lane has its own fragment list, adapter,
 * position counter, auto-advance flag, interval and timer. The view fields are filled by
 * ButterKnife.bind in onCreate.
 */
public class ExpertStyleTwoGaoActivity extends BaseActivity {
    @BindView(R.id.expert_bottom_bg)
    FrameLayout expertBottomBg;
    @BindView(R.id.expert_top_head)
    RelativeLayout expertTopHead;
    @BindView(R.id.title_bottom)
    TextView titleBottom;
    @BindView(R.id.focus)
    View focus;
    /**
     * Handles of the running auto-advance timers. They stay null until pollingPlay starts one, and
     * are disposed before being replaced or when the activity is destroyed.
     */
    Disposable pollingPlayTop;
    Disposable pollingPlayBottom;

    FragmentPagerAdapter adapterTop;
    FragmentPagerAdapter adapterBottom;
    /**
     * The adapters read these lists directly. addFragment clears and refills them, so each rebuild
     * must be followed by notifyDataSetChanged.
     */
    List<Fragment> listTop = new ArrayList<>();
    List<Fragment> listBottom = new ArrayList<>();
    @BindView(R.id.view_pager_top)
    ViewPager viewPagerTop;
    @BindView(R.id.expert_top_bg)
    FrameLayout expertTopBg;
    @BindView(R.id.expert_bottom_head)
    RelativeLayout expertBottomHead;
    /**
     * Unbounded page counters shared by the D-pad handler and the timers. The page shown is always
     * the non-negative remainder of counter by list size, so the counter itself is never wrapped.
     */
    int positionTop = 0;
    int positionBottom = 0;
    /**
     * Auto-advance period in seconds. The value 20 holds only until addFragment replaces it with
     * the stored value for the play.
     */
    int intervalTop = 20;
    int intervalBottom = 20;
    /**
     * Whether each lane auto-advances. They are false by default, so a lane with no matching play
     * never gets a timer.
     */
    boolean pollingTop;
    boolean pollingBottom;
    /**
     * Permission data read from the launching Intent under "bean". addFragment needs it to be
     * non-null.
     */
    ExpertPermissionBean bean;
    @BindView(R.id.view_pager_bottom)
    ViewPager viewPagerBottom;
    @BindView(R.id.notice)
    MarqueeText notice;
    @BindView(R.id.title_top)
    TextView titleTop;
    Context context;
    String playId;
    /**
     * Play codes set in addFragment. showSetUpDialog does nothing until both are set.
     */
    String codeTop;
    String codeBottom;
    /**
     * Comma-joined avatar URLs and names of the first three experts of each play, forwarded to the
     * setup screen.
     */
    String headUrlTop;
    String headUrlBottom;
    String nameTop;
    String nameBottom;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onEventMainThread only receives events while this registration lasts, and onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        // doRotate fills lay, so lay must be found before doRotate runs.
        lay = findViewById(R.id.lay);
        context = this;
        String screenAngle = SpUtil.getScreenAngle(ExpertStyleTwoGaoActivity.this);
        // An empty stored angle means rotation 0. Any other value must be numeric, or
        // Integer.parseInt throws NumberFormatException.
        if ("".equals(screenAngle)) {
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(screenAngle));
        }
        // Binding must follow doRotate, because the bound views live in the layout that doRotate
        // puts into lay.
        ButterKnife.bind(this);
        init();
        // initView must run before addFragment. addFragment calls notifyDataSetChanged on
        // adapterTop and adapterBottom, and these are null until initView creates them.
        initView();
        initEvent();
        addFragment();
        // Starting each counter at ten times its list size puts it on page 0 and leaves room to
        // step backward. With 3 pages, 30 % 3 = 0, and one DPAD_DOWN gives 29 % 3 = 2, the last
        // page.
        positionTop = listTop.size() * 10;
        positionBottom = listBottom.size() * 10;
        initData();
        pollingPlay();
    }

    /**
     * Empties lay and adds the view that ScreenRotate.rotateView returns for the angle, given the
     * two layout resources.
     */
    protected void doRotate(int rotateAngle) {
        lay.removeAllViews();  // 先移除视图
        lay.addView(ScreenRotate.rotateView(rotateAngle, R.layout.activity_expert_style_two_heng, R.layout.activity_expert_style_two, this)); // 重新添加
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        playId = getIntent().getStringExtra("playId");
        // addFragment dereferences this bean, so the launching Intent must carry it as a
        // Serializable extra.
        bean = (ExpertPermissionBean) getIntent().getSerializableExtra("bean");
        notice.setText("欢迎广大彩民加入奖聊专家 加盟电话:13800000000 13800000000  欢迎广大彩民加入奖聊专家 加盟电话:13800000000 13800000000");
        notice.setSpeed(3);
        notice.setDelayed(50);
        notice.startScroll();
        notice.setBackgroundColor(Color.parseColor("#000000"));
        notice.setTextColor(Color.parseColor("#D29C2D"));
        expertTopBg.setBackgroundResource(R.color.expert_gray);
        expertBottomBg.setBackgroundResource(R.color.expert_yellow);
        expertTopHead.setBackgroundResource(R.mipmap.expert_head_bg_shallow_blue);
        expertBottomHead.setBackgroundResource(R.mipmap.expert_head_bg_yellow);
        // The custom font is applied only to the top title. createFromAsset throws if the asset is
        // missing.
        Typeface ttz = Typeface.createFromAsset(getAssets(), "fonts/expert_other_normal.ttf");
        titleTop.setTypeface(ttz);
    }

    /**
     * Rebuilds both fragment lists from bean and from the stored per-play settings, and only acts
     * when bean lists more than one play. Entry 0 feeds the top lane and is recognised only with
     * code "5in11". Entry 1 feeds the bottom lane for "5in12", "kuai3" or "happy10". Other codes
     * and any further entries are skipped. Every matched play needs at least three experts,
     * because indexes 0 to 2 are read.
     */
    @SuppressLint("SetTextI18n")
    private void addFragment() {
        listTop.clear();
        listBottom.clear();
        for (int i = 0; i < bean.getGaopinLotteryplays().size(); i++) {
            ExpertPermissionBean.GaopinLotteryplaysBean dataBean = bean.getGaopinLotteryplays().get(i);
            if (bean.getGaopinLotteryplays().size() > 1) {
                if (i == 0) {
                    String[] split;
                    String code = dataBean.getCode();
                    switch (code) {
                        case "5in11":
                            codeTop = "5in11";
                            titleTop.setText("体彩11选5  奖聊电视报");
                            headUrlTop = dataBean.getExperts().get(0).getTouXiangUrl() + "," + dataBean.getExperts().get(1).getTouXiangUrl() + "," + dataBean.getExperts().get(2).getTouXiangUrl();
                            nameTop = dataBean.getExperts().get(0).getName() + "," + dataBean.getExperts().get(1).getName() + "," + dataBean.getExperts().get(2).getName();
                            // The flag and interval are read per play code, so each lane keeps its
                            // own settings. The stored interval must be numeric, or
                            // Integer.valueOf throws.
                            pollingTop = SpUtil.getExpertPolling(context, codeTop);
                            intervalTop = Integer.valueOf(SpUtil.getExpertInterval(context, codeTop));
                            // The stored program is a comma list of page numbers from 0, 1 and 2,
                            // which sets both order and repeats. For example "2,0" yields Three
                            // then One, and a number outside 0 to 2 adds nothing.
                            split = SpUtil.getExpertProgram(context, "5in11").split(",");
                            for (String aSplit : split) {
                                switch (Integer.valueOf(aSplit)) {
                                    case 0:
                                        listTop.add(new FragmentExpertElevenOne());
                                        break;
                                    case 1:
                                        listTop.add(new FragmentExpertElevenTwo());
                                        break;
                                    case 2:
                                        listTop.add(new FragmentExpertElevenThree());
                                        break;
                                }
                            }
                            // Only the "5in11" branch notifies the top adapter and sets its
                            // offscreen limit. With any other first code, the top list stays empty
                            // after the clear.
                            adapterTop.notifyDataSetChanged();
                            // The offscreen limit equals the list size, so every page of the lane
                            // stays created while the lane cycles.
                            viewPagerTop.setOffscreenPageLimit(listTop.size());
                            break;
                    }
                } else if (i == 1) {
                    // Every matched case below replaces this default order with the stored
                    // program.
                    String[] split = "0,1,2".split(",");
                    String code = dataBean.getCode();
                    switch (code) {
                        case "5in12":
                            titleBottom.setText("福彩12选5  奖聊电视报");
                            codeBottom = "5in12";
                            headUrlBottom = dataBean.getExperts().get(0).getTouXiangUrl() + "," + dataBean.getExperts().get(1).getTouXiangUrl() + "," + dataBean.getExperts().get(2).getTouXiangUrl();
                            nameBottom = dataBean.getExperts().get(0).getName() + "," + dataBean.getExperts().get(1).getName() + "," + dataBean.getExperts().get(2).getName();
                            pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                            intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                            split = SpUtil.getExpertProgram(context, "5in12").split(",");
                            for (String aSplit : split) {
                                switch (Integer.valueOf(aSplit)) {
                                    case 0:
                                        listBottom.add(new FragmentExpertTwelveOne());
                                        break;
                                    case 1:
                                        listBottom.add(new FragmentExpertTwelveTwo());
                                        break;
                                    case 2:
                                        listBottom.add(new FragmentExpertTwelveThree());
                                        break;
                                }
                            }
                            break;
                        case "kuai3":
                            titleBottom.setText("福彩快三  奖聊电视报");
                            codeBottom = "kuai3";
                            headUrlBottom = dataBean.getExperts().get(0).getTouXiangUrl() + "," + dataBean.getExperts().get(1).getTouXiangUrl() + "," + dataBean.getExperts().get(2).getTouXiangUrl();
                            nameBottom = dataBean.getExperts().get(0).getName() + "," + dataBean.getExperts().get(1).getName() + "," + dataBean.getExperts().get(2).getName();
                            pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                            intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                            split = SpUtil.getExpertProgram(context, "kuai3").split(",");
                            for (String aSplit : split) {
                                switch (Integer.valueOf(aSplit)) {
                                    case 0:
                                        listBottom.add(new FragmentExpertKuaiOne());
                                        break;
                                    case 1:
                                        listBottom.add(new FragmentExpertKuaiTwo());
                                        break;
                                    case 2:
                                        listBottom.add(new FragmentExpertKuaiThree());
                                        break;
                                }
                            }
                            break;
                        case "happy10":
                            titleBottom.setText("福彩快乐十分  奖聊电视报");
                            codeBottom = "happy10";
                            headUrlBottom = dataBean.getExperts().get(0).getTouXiangUrl() + "," + dataBean.getExperts().get(1).getTouXiangUrl() + "," + dataBean.getExperts().get(2).getTouXiangUrl();
                            nameBottom = dataBean.getExperts().get(0).getName() + "," + dataBean.getExperts().get(1).getName() + "," + dataBean.getExperts().get(2).getName();
                            pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                            intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                            split = SpUtil.getExpertProgram(context, "happy10").split(",");
                            for (String aSplit : split) {
                                switch (Integer.valueOf(aSplit)) {
                                    case 0:
                                        listBottom.add(new FragmentExpertHappyOne());
                                        break;
                                    case 1:
                                        listBottom.add(new FragmentExpertHappyTwo());
                                        break;
                                    case 2:
                                        listBottom.add(new FragmentExpertHappyThree());
                                        break;
                                }
                            }
                            break;
                    }
                    // The bottom adapter is notified after the switch, so this runs even when no
                    // bottom code matched.
                    adapterBottom.notifyDataSetChanged();
                    viewPagerBottom.setOffscreenPageLimit(listBottom.size());
                }
            }
        }
    }

    /**
     * Both adapters read the live lists on every getItem and getCount call. Their ids are the
     * fragments' hashes and every page reports POSITION_NONE, so notifyDataSetChanged after a
     * refill drops the old pages and shows the new ones.
     */
    private void initView() {
        adapterTop = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listTop.get(position);
            }

            @Override
            public long getItemId(int position) {
                return listTop.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return listTop.size();
            }
        };
        viewPagerTop.setAdapter(adapterTop);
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
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return listBottom.size();
            }
        };
        viewPagerBottom.setAdapter(adapterBottom);
    }

    private void initEvent() {
        // The focus view receives the remote's key events, so it must hold focus for the handler
        // below to act.
        focus.setFocusableInTouchMode(true);
        focus.setFocusable(true);
        focus.requestFocus();
        focus.setOnKeyListener((view, keyCode, event) -> {
            // Key-up events are ignored, so each press acts once on key-down. A held key keeps
            // stepping for every repeated key-down.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return false;
            }
            // Up and Down step the top pager forward and back, and Left and Right step the bottom
            // pager back and forward. Each step changes the shared counter, so the next timer tick
            // continues from the page chosen by hand. A lane with an empty list is left untouched,
            // because the index is taken modulo its size.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (listTop.isEmpty()) {
                    return true;
                }
                positionTop = positionTop + 1;
                viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (listTop.isEmpty()) {
                    return true;
                }
                positionTop = positionTop - 1;
                viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (listBottom.isEmpty()) {
                    return true;
                }
                positionBottom = positionBottom - 1;
                viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (listBottom.isEmpty()) {
                    return true;
                }
                positionBottom = positionBottom + 1;
                viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                return true;
            }
            // Enter and center open the setup screen but still fall through to return false, so
            // the event is not consumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                showSetUpDialog();
            }
            return false;
        });
    }

    /**
     * Opens ExpertSetUpActivity only after addFragment has set both codes. The extras carry each
     * lane's code, joined avatar URLs and joined names.
     */
    private void showSetUpDialog() {
        if (StringUtil.isEmpty(codeTop) || StringUtil.isEmpty(codeBottom)) {
            return;
        }
        Intent intent = new Intent(context, ExpertSetUpActivity.class);
        intent.putExtra("codeTop", codeTop);
        intent.putExtra("codeBottom", codeBottom);
        intent.putExtra("headTop", headUrlTop);
        intent.putExtra("headBottom", headUrlBottom);
        intent.putExtra("nameTop", nameTop);
        intent.putExtra("nameBottom", nameBottom);
        startActivity(intent);
    }

    private void initData() {

    }

    /**
     * Runs on the main thread for every EventBusExpert posted to the default bus. It rebuilds both
     * lanes from the current stored settings and restarts the timers with the new flags and
     * intervals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusExpert event) {
        addFragment();
        pollingPlay();
    }

    /**
     * Unregisters from EventBus and stops both timers, so no tick reaches the pagers after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pollingPlayTop != null && !pollingPlayTop.isDisposed()) {
            pollingPlayTop.dispose();
        }
        if (pollingPlayBottom != null && !pollingPlayBottom.isDisposed()) {
            pollingPlayBottom.dispose();
        }
    }

    /**
     * Disposes any running timers first, so repeated calls from onEventMainThread never stack two
     * timers on one lane. It then starts a timer only for each lane whose flag is set.
     * Observable.interval first emits after one full period, so with intervalTop 20 the top lane
     * first moves 20 seconds after the start and every 20 seconds after that.
     */
    private void pollingPlay() {
        if (pollingPlayTop != null && !pollingPlayTop.isDisposed()) {
            pollingPlayTop.dispose();
        }
        if (pollingPlayBottom != null && !pollingPlayBottom.isDisposed()) {
            pollingPlayBottom.dispose();
        }
        if (pollingTop) {
            // Ticks are produced off the main thread but delivered on it, because the ViewPager
            // may only be changed there.
            pollingPlayTop = Observable.interval(intervalTop, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Advances the shared counter by one. Starting from 30 with three pages,
                        // the pages go 31 % 3 = 1, then 2, then 0, and so on.
                        positionTop = positionTop + 1;
                        viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                    });
        }
        if (pollingBottom) {
            pollingPlayBottom = Observable.interval(intervalBottom, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        positionBottom = positionBottom + 1;
                        viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                    });
        }
    }
}
