/*
 * Lets the user edit a lottery trend screen's display settings (carousel interval, three on/off
 * switches, an end-picture flag with a countdown text, a colour style, and which miss-display
 * items are shown) and save them to SQLite or restore defaults. On creation it reads the stored
 * SetUpBean and intent extras into fields, builds the miss-item list and the grid adapter, then
 * wires focus and key listeners. Clicks change only fields and view state until OK, which writes
 * the fields through DBServer and SpUtil, posts an EventTrend and finishes. MissShowManager holds
 * the comma-separated selected indices shared with CheckPlayClassActivity, and an EventPlayClass
 * reply rebuilds the grid from it.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.TrendSutUpAdapter;
import com.fentero.lotterytelevision.bean.DefaltSqlite;
import com.fentero.lotterytelevision.bean.SetUpBean;
import com.fentero.lotterytelevision.bean.TrendSutUpBean;
import com.fentero.lotterytelevision.event.EventPlayClass;
import com.fentero.lotterytelevision.event.EventTrend;
import com.fentero.lotterytelevision.event.TVDialogFinishEvent;
import com.fentero.lotterytelevision.listener.OnItemCallBack;
import com.fentero.lotterytelevision.sqlite.DBServer;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.MissShowManager;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.StringUtil;
import com.fentero.lotterytelevision.util.TrendManager;
import com.fentero.lotterytelevision.view.JLtvDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog-style activity; it listens to focus changes on all setting buttons itself so one handler
 * can scale and highlight them.
 */
public class TrendSutUpActivity extends BaseDialogActivity implements View.OnFocusChangeListener {

    Context context;
    @BindView(R.id.grid_view)
    public VerticalGridView gridView;
    @BindView(R.id.twenty_second)
    public TextView twentySecond;
    @BindView(R.id.forty_second)
    TextView fortySecond;
    @BindView(R.id.sixty_second)
    TextView sixtySecond;
    @BindView(R.id.continue_missing)
    public TextView continueMissing;
    @BindView(R.id.missing_statistics)
    public TextView missingStatistics;
    @BindView(R.id.automatic_carousel)
    public TextView automaticCarousel;
    @BindView(R.id.tv_color_one)
    public TextView tvColorOne;
    @BindView(R.id.tv_color_two)
    public TextView tvColorTwo;
    @BindView(R.id.tv_color_three)
    public TextView tvColorThree;
    @BindView(R.id.tv_color_four)
    public TextView tvColorFour;
    @BindView(R.id.tv_color_five)
    public TextView tvColorFive;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tv_recovery_default)
    TextView tvRecoveryDefault;
    @BindView(R.id.tv_home_page)
    TextView tvHomePage;
    @BindView(R.id.lay)
    FrameLayout lay;
    /**
     * Built once in getData over the same list instance; later rebuilds must refill that list
     * rather than replace it.
     */
    TrendSutUpAdapter adapter;
    /**
     * The on/off flags hold 1 for on and 0 for off, matching the values stored in and read from
     * SetUpBean.
     */
    int bACarousel;
    int bCMiss;
    int bMStatistics;
    /**
     * Shared by the adapter, the click callback and MissShowManager; each item's state is 1 when
     * that miss item is selected.
     */
    List<TrendSutUpBean> list = new ArrayList<>();

    @BindView(R.id.end_pic)
    public TextView endPic;
    @BindView(R.id.end_time)
    public TextView endTime;

    /**
     * Holds "1" when the end-picture switch is on; an empty string or "0" both mean off.
     */
    String  wxEndTime = "";

    /**
     * Comma-separated indices of selected miss items, such as "0,2", in the same format
     * MissShowManager stores.
     */
    public String missShow="";

    /**
     * Colour style 1 to 5; any other value leaves no colour button highlighted.
     */
    int styleSelected = 0;
    /**
     * 1, 2 or 3 select the first, second or third interval button; 0 or other values highlight
     * none.
     */
    public int intervalTime = 0;
    /**
     * "1" makes the home-page button close TrendActivity, any other value closes
     * TrendActivityHeng.
     */
    String hengShu = "";
    String[] endTimeStr = new String[2];
    /**
     * Countdown text in the form minutes 分 seconds 秒, defaulting to "9分30秒" when nothing is
     * stored.
     */
    String endT = "";
    String lotteryType;
    SetUpBean bean;
    DBServer dbServer;
    /**
     * Taken from the "several" extra and only passed back inside EventTrend.
     */
    int number;
    /**
     * Order matters here: the layout must be set before ButterKnife binds views, getSQLSetUp must
     * fill lotteryType and the flags before initView and getData use them, and getData must create
     * the adapter before initEvent sets its callback.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // An empty stored angle counts as 0, so the screen is treated as landscape.
        int anInt = SpUtil.getScreenAngle(context).equals("") ? 0 : Integer.parseInt(SpUtil.getScreenAngle(context));
        if (anInt != 90 && anInt != 270) {
            // Angles other than 90 and 270 get the horizontal layout and keep the default window
            // size.
            doRonate_setup_heng(R.layout.activity_trend_set_up_heng, R.layout.activity_trend_set_up_heng);
        } else {
            // Portrait angles get the vertical layout and a window shrunk by setDialogWindowAttr.
            doRonate_setup(R.layout.activity_trend_set_up_shu, R.layout.activity_trend_set_up_shu);
            setDialogWindowAttr(this);
        }

        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // An empty stored countdown falls back to the default text shown on the end-time button.
        endT = SpUtil.getCountDown(context).equals("") ? "9分30秒" : SpUtil.getCountDown(context);
        endTime.setText(endT);
        EventBus.getDefault().register(context);
        dbServer = new DBServer(context);
        getSQLSetUp();
        initView();
        getData();
        // Initial focus goes to OK and its focused look is set by hand, since that focus may not
        // reach the focus listener.
        initEvent();
        ((TrendSutUpActivity)context).tvOk.requestFocus();
        ((TrendSutUpActivity)context).tvOk.setBackgroundResource(R.drawable.btn_gray_normal);
        ((TrendSutUpActivity)context).tvOk.setTextColor(Color.parseColor("#FFFFFF"));

    }
    /**
     * Sizes the window to the display minus margins and centres it; for a 1920×1080 display the
     * window becomes 1520×880.
     */
    public void setDialogWindowAttr(Activity activity) {

        WindowManager m = activity.getWindowManager();
        Window dialogWindow = activity.getWindow();
        int width = m.getDefaultDisplay().getWidth();
        int height = m.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.width = width- 400;
        lp.height = height - 200;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Builds the miss list for the current lottery type, highlights the stored colour style, then
     * hands the list to a new adapter.
     */
    private void getData() {
        setList(lotteryType);
        setStyleColor(styleSelected);
        adapter = new TrendSutUpAdapter(context, list);
        gridView.setAdapter(adapter);
    }

    /**
     * Attaches this activity as focus listener to every button, adds key handling for the interval
     * and end-time buttons, and routes grid clicks.
     */
    private void initEvent() {
        tvOk.setOnFocusChangeListener(this);
        tvRecoveryDefault.setOnFocusChangeListener(this);
        tvHomePage.setOnFocusChangeListener(this);
        twentySecond.setOnFocusChangeListener(this);
        fortySecond.setOnFocusChangeListener(this);
        sixtySecond.setOnFocusChangeListener(this);
        continueMissing.setOnFocusChangeListener(this);
        missingStatistics.setOnFocusChangeListener(this);
        automaticCarousel.setOnFocusChangeListener(this);
        tvColorOne.setOnFocusChangeListener(this);
        tvColorTwo.setOnFocusChangeListener(this);
        tvColorThree.setOnFocusChangeListener(this);
        tvColorFour.setOnFocusChangeListener(this);
        tvColorFive.setOnFocusChangeListener(this);
        endPic.setOnFocusChangeListener(this);
        endTime.setOnFocusChangeListener(this);
        // Any key on the first interval button makes the toggle, end-picture, end-time and colour
        // buttons focusable again; returning false lets normal key handling continue.
        twentySecond.setOnKeyListener((view, i, event) -> {

            automaticCarousel.setFocusable(true);
            missingStatistics.setFocusable(true);
            continueMissing.setFocusable(true);
            endPic.setFocusable(true);
            endTime.setFocusable(true);
            tvColorOne.setFocusable(true);
            tvColorTwo.setFocusable(true);
            tvColorThree.setFocusable(true);
            tvColorFour.setFocusable(true);
            tvColorFive.setFocusable(true);
            return false;
        });
        // Left and right step the countdown in setEndTime; up and down fall through so focus can
        // still move.
        endTime.setOnKeyListener((view, i, event) -> {
            // Key-up of left and right is consumed so each press changes the time only once, on key-down.
            if (event.getAction() == KeyEvent.ACTION_UP
                    && (i == KeyEvent.KEYCODE_DPAD_LEFT || i == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                return true;
            }
            if (i == KeyEvent.KEYCODE_DPAD_LEFT) {
                endTime.setText(setEndTime(0));
                return true;
            } else if (i == KeyEvent.KEYCODE_DPAD_RIGHT) {
                endTime.setText(setEndTime(1));
                return true;
            }
            return false;
        });
        // Grid clicks either toggle a miss item in place or open the full chooser for the rest.
        adapter.setOnItemCallBack(new OnItemCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                TrendSutUpBean t = list.get(position);
                // The first five items toggle between 0 and 1; for example clicking item 2 with
                // state 0 sets it to 1 and redraws the grid.
                if (position < 5) {
                    if (t.getState() == 0) {
                        t.setState(1);
                    } else {
                        t.setState(0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                   // Any later position publishes the current list to MissShowManager and opens
                   // CheckPlayClassActivity with the lottery type and current selection string.
                   MissShowManager.getInstance().setList(list);
                    Intent i = new Intent(context,CheckPlayClassActivity.class);
                    i.putExtra("play", lotteryType);
                    i.putExtra("missShow", missShow);
                    startActivity(i);
                }
            }

            @Override
            public void onFocusChange(View view, boolean b, int position) {
                Log.e(position + "", b + "");
            }
        });
    }

    /**
     * Maps the lottery type key to a TrendManager index from 1 to 11 and rebuilds the list from
     * those names; an unmatched key yields no names and an empty list.
     */
    private void setList(String lotteryName) {
        List<String> missName = new ArrayList<>();
        // Cleared in place so the adapter, which holds this same list, sees the new items.
        list.clear();
        switch (lotteryName) {
            case "shuangseqiu":
                missName = TrendManager.getInstance().getMissName(1);
                break;
            case "paisan":
                missName = TrendManager.getInstance().getMissName(2);
                break;
            case "sand":
                missName = TrendManager.getInstance().getMissName(3);
                break;
            case "daletou":
                missName = TrendManager.getInstance().getMissName(4);
                break;
            case "eleven_five":
                missName = TrendManager.getInstance().getMissName(5);
                break;
            case "twelve_five":
                missName = TrendManager.getInstance().getMissName(6);
                break;
            case "kuaisan":
                missName = TrendManager.getInstance().getMissName(7);
                break;
            case "happy_ten":
                missName = TrendManager.getInstance().getMissName(8);
                break;
            case "qilecai":
                missName = TrendManager.getInstance().getMissName(9);
                break;
            case "fifteen":
                missName = TrendManager.getInstance().getMissName(10);
                break;
            case "liujiayi":
                missName = TrendManager.getInstance().getMissName(11);
                break;
        }

        setMissShowList(missName);
    }
    /**
     * Creates one item per name and marks it selected when its index is in MissShowManager's
     * selection string; with "0,2" and four names, items 0 and 2 get state 1.
     */
    private void setMissShowList(List<String> listName){
        missShow = MissShowManager.getInstance().getMissShow();
        for (int i = 0; i < listName.size(); i++) {
            TrendSutUpBean t = new TrendSutUpBean();
            t.setName(listName.get(i));
            // Index matching compares whole split tokens, so "1" does not match inside "12".
            if (Arrays.asList(missShow.split(",")).contains(i + "")) {
                t.setState(1);
            } else {
                t.setState(0);
            }
            list.add(t);
        }
    }


    /**
     * Focus look for plain buttons: enlarges to 1.2 and adds a gray background, reversing both on
     * focus loss.
     */
    private void getFocusTvTwo(boolean b, TextView tv) {
        if (tv != null) {
            if (b) {
                tv.animate().scaleX(1.2f).scaleY(1.2f).start();
                tv.setBackgroundResource(R.drawable.btn_gray_normal);
            } else {
                tv.animate().scaleX(1.0f).scaleY(1.0f).start();
                tv.setBackgroundResource(R.color.transparent);
            }
        }
    }

    /**
     * Focus look for switch buttons: only scales, so their open or close background stays visible.
     */
    private void getFocusTvThree(boolean b, TextView tv) {
        if (tv != null) {
            if (b) {
                tv.animate().scaleX(1.2f).scaleY(1.2f).start();
            } else {
                tv.animate().scaleX(1.0f).scaleY(1.0f).start();
            }
        }
    }

    /**
     * Dispatches by view id; switch buttons use getFocusTvThree and all others getFocusTvTwo.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.tv_color_one:
                getFocusTvTwo(b, tvColorOne);
                break;
            case R.id.tv_color_two:
                getFocusTvTwo(b, tvColorTwo);
                break;
            case R.id.tv_color_three:
                getFocusTvTwo(b, tvColorThree);
                break;
            case R.id.tv_color_four:
                getFocusTvTwo(b, tvColorFour);
                break;
            case R.id.tv_color_five:
                getFocusTvTwo(b, tvColorFive);
                break;
            case R.id.twenty_second:
                getFocusTvTwo(b, twentySecond);
                break;
            case R.id.forty_second:
                getFocusTvTwo(b, fortySecond);
                break;
            case R.id.sixty_second:
                getFocusTvTwo(b, sixtySecond);
                break;
            case R.id.tv_ok:
                getFocusTvTwo(b, tvOk);
                break;
            case R.id.tv_recovery_default:
                getFocusTvTwo(b, tvRecoveryDefault);
                break;
            case R.id.tv_home_page:
                getFocusTvTwo(b, tvHomePage);
                break;
            case R.id.continue_missing:
                getFocusTvThree(b, continueMissing);
                break;
            case R.id.automatic_carousel:
                getFocusTvThree(b, automaticCarousel);
                break;
            case R.id.missing_statistics:
                getFocusTvThree(b, missingStatistics);
                break;
            case R.id.end_pic:
                getFocusTvThree(b, endPic);
                break;
            case R.id.end_time:
                getFocusTvTwo(b, endTime);
                break;

        }
    }

    /**
     * Shows each stored flag as 开 with the open drawable for 1, or 关 with the close drawable
     * otherwise, then highlights the interval.
     */
    private void initView() {
        if (bCMiss == 1) {
            continueMissing.setText("开");
            continueMissing.setBackgroundResource(R.drawable.open);
        } else {
            continueMissing.setText("关");
            continueMissing.setBackgroundResource(R.drawable.close);
        }
        if (bMStatistics == 1) {
            missingStatistics.setText("开");
            missingStatistics.setBackgroundResource(R.drawable.open);
        } else {
            missingStatistics.setText("关");
            missingStatistics.setBackgroundResource(R.drawable.close);
        }
        if (bACarousel == 1) {
            automaticCarousel.setText("开");
            automaticCarousel.setBackgroundResource(R.drawable.open);
        } else {
            automaticCarousel.setText("关");
            automaticCarousel.setBackgroundResource(R.drawable.close);
        }
        // Both an empty value and "0" show the end-picture switch as off.
        if (wxEndTime.equals("") || wxEndTime.equals("0")) {
            endPic.setText("关");
            endPic.setBackgroundResource(R.drawable.close);
        } else {
            endPic.setText("开");
            endPic.setBackgroundResource(R.drawable.open);
        }
        setTextColor();
    }

    /**
     * One click handler for every button; only OK and restore-defaults save anything.
     */
    @SuppressLint("WrongConstant")
    @OnClick({R.id.tv_color_one, R.id.tv_color_two, R.id.forty_second, R.id.sixty_second, R.id.tv_color_three, R.id.tv_color_four, R.id.tv_ok, R.id.tv_home_page, R.id.tv_color_five, R.id.twenty_second, R.id.continue_missing, R.id.automatic_carousel, R.id.missing_statistics, R.id.end_pic, R.id.tv_recovery_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Interval buttons store 1, 2 or 3 and recolour so exactly the chosen button is green.
            case R.id.twenty_second:
                intervalTime = 1;
                setTextColor();
                break;
            case R.id.forty_second:
                intervalTime = 2;
                setTextColor();
                break;
            case R.id.sixty_second:
                intervalTime = 3;
                setTextColor();
                break;
            case R.id.tv_color_one:
                styleSelected = 1;
                setStyleColor(1);
                break;
            case R.id.tv_color_two:
                styleSelected = 2;
                setStyleColor(2);
                break;
            case R.id.tv_color_three:
                styleSelected = 3;
                setStyleColor(3);
                break;
            case R.id.tv_color_four:
                styleSelected = 4;
                setStyleColor(4);
                break;
            case R.id.tv_color_five:
                styleSelected = 5;
                setStyleColor(5);
                break;
            // Each switch flips its flag between 0 and 1 and updates its text and drawable to
            // match.
            case R.id.continue_missing:
                if (bCMiss == 0) {
                    continueMissing.setText("开");
                    continueMissing.setBackgroundResource(R.drawable.open);
                    bCMiss = 1;
                } else {
                    continueMissing.setText("关");
                    continueMissing.setBackgroundResource(R.drawable.close);
                    bCMiss = 0;
                }
                break;
            case R.id.missing_statistics:
                if (bMStatistics == 0) {
                    missingStatistics.setText("开");
                    missingStatistics.setBackgroundResource(R.drawable.open);
                    bMStatistics = 1;
                } else {
                    missingStatistics.setText("关");
                    missingStatistics.setBackgroundResource(R.drawable.close);
                    bMStatistics = 0;
                }
                break;
            // Turning the end picture on stores "1" and turning it off stores "0", which initView
            // and later reads treat as off.
            case R.id.end_pic:
                if (wxEndTime.equals("") || wxEndTime.equals("0")) {
                    endPic.setText("开");
                    endPic.setBackgroundResource(R.drawable.open);
                    wxEndTime = "1";
                } else {
                    endPic.setText("关");
                    endPic.setBackgroundResource(R.drawable.close);
                    wxEndTime = "0";
                }
                break;
            case R.id.automatic_carousel:
                if (bACarousel == 0) {
                    automaticCarousel.setText("开");
                    automaticCarousel.setBackgroundResource(R.drawable.open);
                    bACarousel = 1;
                } else {
                    automaticCarousel.setText("关");
                    automaticCarousel.setBackgroundResource(R.drawable.close);
                    bACarousel = 0;
                }
                break;
            // Collects the indices of selected items with a trailing comma, for example "0,3,".
            case R.id.tv_ok:
                StringBuilder clickPosition = new StringBuilder("");
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getState() == 1) {
                        clickPosition.append(i);
                        clickPosition.append(",");
                    }
                }

                // With nothing selected the user is warned and nothing is saved or closed.
                if ("".equals(clickPosition.toString())) {
                    Toast.makeText(context, "至少选一项", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Drops the trailing comma, so "0,3," becomes "0,3"; this must run before
                // setSQLiteSetUp, which reads the selection back from MissShowManager.
                MissShowManager.getInstance().setMissShow(clickPosition.toString().substring(0, clickPosition.length() - 1));
                // After saving, EventTrend tells listeners which lottery's settings changed before
                // this screen closes.
                setSQLiteSetUp();
                EventBus.getDefault().post(new EventTrend(lotteryType, number));
                finish();
                break;
            case R.id.tv_home_page:

                // Closes this screen, the chooser screen and the trend screen for the current
                // orientation.
                if (hengShu.equals("1")) {
                    ActivityManager.getInstance().finishActivityClasses(TrendSutUpActivity.class, TrendActivity.class, LotteryCheckActivity.class);
                } else {
                    ActivityManager.getInstance().finishActivityClasses(TrendSutUpActivity.class, TrendActivityHeng.class, LotteryCheckActivity.class);
                }
                break;
            // Asks for confirmation; both buttons post TVDialogFinishEvent, and only the confirm
            // button resets and saves.
            case R.id.tv_recovery_default:
                new JLtvDialog().Build(context).setContent("确定恢复默认选项吗？").setTitle("温馨提示")
                        .setPostiveBtn("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Resets the end-picture flag and the countdown in SpUtil before
                                // the database row is replaced.
                                SpUtil.setWxEndPic(context, "0");
                                endT = "9分30秒";
                                SpUtil.setCountDown(context, endT);
                                switch (lotteryType) {
                                    case "shuangseqiu":
                                        bean = DefaltSqlite.shuangseqiu();
                                        break;
                                    case "paisan":
                                        bean = DefaltSqlite.paisan();
                                        break;
                                    case "sand":
                                        bean = DefaltSqlite.sand();
                                        break;
                                    case "daletou":
                                        bean = DefaltSqlite.daletou();
                                        break;
                                    case "eleven_five":
                                        bean = DefaltSqlite.eleven();
                                        break;
                                    case "twelve_five":
                                        bean = DefaltSqlite.twelve();
                                        break;
                                    case "kuaisan":
                                        bean = DefaltSqlite.kuaisan();
                                        break;
                                    case "happy_ten":
                                        bean = DefaltSqlite.happy();
                                        break;
                                    case "qilecai":
                                        bean = DefaltSqlite.qilecai();
                                        break;
                                    case "fifteen":
                                        bean = DefaltSqlite.fifteen();
                                        break;
                                    case "liujiayi":
                                        bean = DefaltSqlite.liujiayi();
                                        break;
                                }
                                // Defaults are interval 2, continue-missing off and carousel on,
                                // with colour and miss selection taken from the lottery's default
                                // bean.
                                SetUpBean setUpBean = new SetUpBean();
                                setUpBean.setCarouselInterval(2);
                                setUpBean.setContinueMissing(0);
                                // The missing-statistics flag keeps its current value instead of a
                                // default.
                                setUpBean.setMissingStatistics(bMStatistics);
                                setUpBean.setAutomaticCarousel(1);
                                setUpBean.setColor(bean.getColor());
                                setUpBean.setMissingShow(bean.getMissingShow());
                                dbServer.upDateFunction(setUpBean,lotteryType,0);
                                // Listeners receive the same EventTrend as on OK, so they reload
                                // the restored settings.
                                EventBus.getDefault().post(new EventTrend(lotteryType, number));
                                EventBus.getDefault().post(new TVDialogFinishEvent());
                                finish();
                            }
                        }, true)
                        .setNegativeBtn("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                EventBus.getDefault().post(new TVDialogFinishEvent());
                            }
                        }, true)
                        .show();
                break;
        }
    }

    /**
     * Whitens all three interval buttons, then turns the one matching intervalTime green.
     */
    private void setTextColor() {
        twentySecond.setTextColor(Color.WHITE);
        fortySecond.setTextColor(Color.WHITE);
        sixtySecond.setTextColor(Color.WHITE);

        if (intervalTime == 1) {
            twentySecond.setTextColor(Color.GREEN);
        } else if (intervalTime == 2) {
            fortySecond.setTextColor(Color.GREEN);
        } else if (intervalTime == 3) {
            sixtySecond.setTextColor(Color.GREEN);
        }
    }

    /**
     * Whitens all five colour buttons, then turns the one matching the given style green; 0 leaves
     * all white.
     */
    private void setStyleColor(int color) {
        tvColorOne.setTextColor(Color.WHITE);
        tvColorTwo.setTextColor(Color.WHITE);
        tvColorThree.setTextColor(Color.WHITE);
        tvColorFour.setTextColor(Color.WHITE);
        tvColorFive.setTextColor(Color.WHITE);

        if (color == 1) {
            tvColorOne.setTextColor(Color.GREEN);
        } else if (color == 2) {
            tvColorTwo.setTextColor(Color.GREEN);
        } else if (color == 3) {
            tvColorThree.setTextColor(Color.GREEN);
        } else if (color == 4) {
            tvColorFour.setTextColor(Color.GREEN);
        } else if (color == 5) {
            tvColorFive.setTextColor(Color.GREEN);
        }
    }

    /**
     * Writes the end-picture flag and countdown to SpUtil and the remaining fields to the
     * lottery's row through DBServer.
     */
    private void setSQLiteSetUp() {


        SpUtil.setWxEndPic(context, wxEndTime);
        SpUtil.setCountDown(context, endT);
        // Re-reads the selection so the saved value is the one just stored in MissShowManager.
        missShow = MissShowManager.getInstance().getMissShow();
        SetUpBean bean = new SetUpBean();
        bean.setCarouselInterval(intervalTime);
        bean.setContinueMissing(bCMiss);
        bean.setMissingStatistics(bMStatistics);
        bean.setAutomaticCarousel(bACarousel);
        bean.setColor(styleSelected);
        bean.setMissingShow(missShow);
        dbServer.upDateFunction(bean,lotteryType,0);
    }

    /**
     * Loads intent extras and the stored SetUpBean for this lottery into fields; it must run
     * before initView and getData.
     */
    private void getSQLSetUp() {
        // The "several" extra defaults to 0 when absent.
        number = getIntent().getIntExtra("several", 0);
        hengShu = getIntent().getStringExtra("hengShu");
        lotteryType = getIntent().getStringExtra("lotteryType");
        SetUpBean bean = dbServer.getFunction(lotteryType,0);
        missShow = bean.getMissingShow();
        styleSelected = bean.getColor();
        bCMiss = bean.getContinueMissing();
        bMStatistics = bean.getMissingStatistics();
        bACarousel = bean.getAutomaticCarousel();
        intervalTime = bean.getCarouselInterval();
        // Seeds MissShowManager with the stored selection, because setMissShowList reads the
        // selection from there rather than from the field.
        MissShowManager.getInstance().setMissShow(missShow);
        // The end-picture flag comes from SpUtil rather than from the database row.
        wxEndTime = SpUtil.getWxEndPic(context);
    }

    /**
     * Unregisters from EventBus and removes this activity from ActivityManager's tracking.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
        ActivityManager.getInstance().finishActivity(this);
    }

    /**
     * Runs on the main thread after the chooser changes the selection; it rebuilds the shared list
     * in place and refreshes the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainPlayClass(EventPlayClass epc) {
        setList(lotteryType);
        adapter.notifyDataSetChanged();
    }

    /**
     * Steps the countdown by five seconds, down for 0 and up for 1, and returns and stores the new
     * text in endT.
     */
    private String setEndTime(int i) {
        StringBuffer sb = new StringBuffer();
        // The displayed text is turned into comma-separated parts, expected as minutes then
        // seconds, so "9分30秒" gives 9 and 30.
        endTimeStr = StringUtil.replaceChinese(endTime.getText().toString(), ",").split(",");
        // Going down is refused once minutes are below 1, so with 0 minutes the seconds cannot be
        // lowered either.
        if (i == 0) {
            if (Integer.valueOf(endTimeStr[0]) < 1) {
                Toast.makeText(context, "超出设置范围", Toast.LENGTH_SHORT).show();
            } else {
                // Going down from 0 seconds borrows a minute: 3分0秒 becomes 2分55秒.
                if (endTimeStr[1].equals("0")) {
                    endTimeStr[1] = "55";
                    endTimeStr[0] = String.valueOf(Integer.valueOf(endTimeStr[0]) - 1);
                } else {
                    endTimeStr[1] = String.valueOf(Integer.valueOf(endTimeStr[1]) - 5);
                }
            }
        } else {
            // Going up is refused once minutes exceed 20, so the highest reachable value is 21分0秒,
            // reached from 20分55秒.
            if (Integer.valueOf(endTimeStr[0]) > 20) {
                Toast.makeText(context, "超出设置范围", Toast.LENGTH_SHORT).show();
            } else {
                // Going up from 55 seconds carries into minutes: 4分55秒 becomes 5分0秒.
                if (endTimeStr[1].equals("55")) {

                    endTimeStr[1] = "0";
                    endTimeStr[0] = String.valueOf(Integer.valueOf(endTimeStr[0]) + 1);
                } else {
                    endTimeStr[1] = String.valueOf(Integer.valueOf(endTimeStr[1]) + 5);
                }
            }
        }
        // Rebuilt even when the step was refused, in which case the text is unchanged.
        endT = sb.append(endTimeStr[0]).append("分").append(endTimeStr[1]).append("秒").toString();
        return endT;
    }


}
