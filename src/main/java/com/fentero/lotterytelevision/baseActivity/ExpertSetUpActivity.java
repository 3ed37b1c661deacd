/*
 * Shows a dialog-sized screen where the user picks which experts and riddle pictures rotate in the
 * top and bottom halves of the display, and whether each half rotates automatically and how often.
 * onCreate reads the lottery code, head paths and names for each half from the launching intent,
 * and init wires two adapters to the lists. initSpExpert then fills both lists and the toggle and
 * interval views from SpUtil. initEvent attaches the focus and click handlers. Pressing OK turns
 * each list's on/off flags into comma-joined index strings, stores them under per-lottery keys,
 * posts an EventBusExpert event and closes the screen.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.CheckProgramBottomAdapter;
import com.fentero.lotterytelevision.adapter.CheckProgramTopAdapter;
import com.fentero.lotterytelevision.bean.EventBusExpert;
import com.fentero.lotterytelevision.bean.ExpertInfo;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.SpUtil;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the focus listener for its own interval, carousel, OK and cancel views, so one
 * onFocusChange handles the enlarge effect for all of them.
 */
public class ExpertSetUpActivity extends BaseDialogActivity implements View.OnFocusChangeListener {

    @BindView(R.id.grid_view_top)
    HorizontalGridView gridViewTop;
    @BindView(R.id.grid_view_bottom)
    HorizontalGridView gridViewBottom;
    @BindView(R.id.pll_bottom)
    PercentLinearLayout pllBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title_top)
    TextView titleTop;
    @BindView(R.id.title_bottom)
    TextView titleBottom;
    /**
     * These two carousel switches are public, unlike the other bound views; their text and
     * background always mirror pollingTop and pollingBottom.
     */
    @BindView(R.id.automatic_carousel_top)
    public TextView automaticCarouselTop;
    @BindView(R.id.automatic_carousel_bottom)
    public TextView automaticCarouselBottom;
    @BindView(R.id.twenty_second_top)
    TextView twentySecondTop;
    @BindView(R.id.forty_second_top)
    TextView fortySecondTop;
    @BindView(R.id.sixty_second_top)
    TextView sixtySecondTop;
    @BindView(R.id.twenty_second_bottom)
    TextView twentySecondBottom;
    @BindView(R.id.forty_second_bottom)
    TextView fortySecondBottom;
    @BindView(R.id.sixty_second_bottom)
    TextView sixtySecondBottom;

    /**
     * Each adapter is built on the same list object that initSpExpert fills and that the OK
     * handler reads, so the on/off flags the adapters change are the ones that get saved.
     */
    CheckProgramTopAdapter adapterTop;
    CheckProgramBottomAdapter adapterBottom;
    /**
     * For codes "0" and "1" the list order is fixed: the first group of experts, the second group,
     * one history item, then five riddle pictures. The save logic relies on these exact positions.
     */
    List<ExpertInfo> listTop = new ArrayList<>();
    List<ExpertInfo> listBottom = new ArrayList<>();
    /**
     * Flipped by the carousel click handlers and written to SpUtil as "1" or "0" only when OK
     * succeeds.
     */
    boolean pollingTop, pollingBottom;
    /**
     * Hold "30", "60" or "120" once a button is clicked, or whatever SpUtil returned at start;
     * they are stored unchanged on OK.
     */
    String intervalTop, intervalBottom;
    /**
     * Scratch strings holding the stored index list that is being matched while a list is built.
     */
    String spTop, spBottom;
    String headUrlTop, headUrlBottom;
    String nameTop, nameBottom;
    String codeTop, codeBottom;
    /**
     * The second expert group's comma-separated head paths and names, used only when the half's
     * code is "0" (bottom also "1").
     */
    String nameTopTwo, headUrlTopTwo;  //双色球和3d上部分
    String nameBottomTwo, headUrlBottomTwo;  // 双色球和排列五,大乐透
    Context context;
    /**
     * Prefix joined to each relative head path from the intent to form an expert's image address.
     */
    String baseHeadUrl = "http://lottery.example:1881/webappProject/";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so the lambdas and SpUtil calls below can use the activity as their
        // context.
        context = this;
        int angle;
        // A missing stored angle comes back as an empty string and is treated as 0. Any other
        // value must parse as an int, or parseInt throws and the screen fails to open.
        if (SpUtil.getScreenAngle(context).equals("")) {
            angle = 0;
        } else {
            angle = Integer.parseInt(SpUtil.getScreenAngle(context));
        }
        // Only 90 and 270 choose the portrait layout; 0, 180 or any other number choose the
        // landscape one.
        if (angle == 90 || angle == 270) {
            doRonate_setup(R.layout.expert_set_up, R.layout.expert_set_up);
        } else {
            doRonate_setup_heng(R.layout.expert_set_up_heng, R.layout.expert_set_up_heng);
        }
        // Runs after the layout is set, so the centered, shrunken window size applies to the
        // content just inflated.
        setDialogWindowAttr(this);
        // Must come before init, because init and initSpExpert call methods on the bound views and
        // would hit null fields otherwise.
        ButterKnife.bind(this);  //初始化butterKnife
        ActivityManager.getInstance().addActivity(this);
        // Every extra may be absent. initSpExpert later calls split on the head and name strings
        // its branch uses, so the launcher has to supply those.
        codeTop = getIntent().getStringExtra("codeTop");
        codeBottom = getIntent().getStringExtra("codeBottom");
        headUrlTop = getIntent().getStringExtra("headTop");
        nameTop = getIntent().getStringExtra("nameTop");
        headUrlBottom = getIntent().getStringExtra("headBottom");
        nameBottom = getIntent().getStringExtra("nameBottom");
        headUrlBottomTwo = getIntent().getStringExtra("headBottomTwo");
        nameBottomTwo = getIntent().getStringExtra("nameBottomTwo");
        headUrlTopTwo = getIntent().getStringExtra("headUrlTopTwo");
        nameTopTwo = getIntent().getStringExtra("nameTopTwo");
        // Order matters: init creates the adapters that initSpExpert feeds with setDataNotify, and
        // init's white text is set first so initSpExpert's green highlight can overwrite it.
        init();
        initSpExpert();    //初始化专家数据
        initEvent();      //初始化点击事件
    }

    private void init() {
        automaticCarouselTop.setTextColor(Color.WHITE);
        automaticCarouselBottom.setTextColor(Color.WHITE);
        // The adapters receive the lists while they are still empty; the rows appear once
        // initSpExpert fills the lists and calls setDataNotify.
        adapterTop = new CheckProgramTopAdapter(context, listTop);
        adapterBottom = new CheckProgramBottomAdapter(context, listBottom);
        gridViewTop.setAdapter(adapterTop);
        gridViewBottom.setAdapter(adapterBottom);
        // Pressing up from any interval button returns focus to the carousel switch of the same
        // half, rather than letting the grid pick a neighbour.
        twentySecondBottom.setNextFocusUpId(R.id.automatic_carousel_bottom);
        fortySecondBottom.setNextFocusUpId(R.id.automatic_carousel_bottom);
        sixtySecondBottom.setNextFocusUpId(R.id.automatic_carousel_bottom);
        twentySecondTop.setNextFocusUpId(R.id.automatic_carousel_top);
        fortySecondTop.setNextFocusUpId(R.id.automatic_carousel_top);
        sixtySecondTop.setNextFocusUpId(R.id.automatic_carousel_top);
    }

    /**
     * Centers the window and makes it 400 pixels narrower and 200 pixels shorter than the display.
     * For example, on a 1920x1080 screen it becomes 1520x880.
     */
    public void setDialogWindowAttr(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Window window = activity.getWindow();
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = window.getAttributes();  //获取对话框当前的参数值
        params.gravity = Gravity.CENTER;
        params.width = width - 400;
        params.height = height - 200;
        activity.getWindow().setAttributes(params);
    }


    /**
     * Registers focus listeners first, then click handlers. None of the handlers writes to storage
     * except OK.
     */
    private void initEvent() {
        automaticCarouselBottom.setOnFocusChangeListener(this);
        automaticCarouselTop.setOnFocusChangeListener(this);
        twentySecondTop.setOnFocusChangeListener(this);
        twentySecondBottom.setOnFocusChangeListener(this);
        fortySecondTop.setOnFocusChangeListener(this);
        fortySecondBottom.setOnFocusChangeListener(this);
        sixtySecondTop.setOnFocusChangeListener(this);
        sixtySecondBottom.setOnFocusChangeListener(this);
        tvOk.setOnFocusChangeListener(this);
        cancel.setOnFocusChangeListener(this);

        // Each click flips the flag and swaps both the on/off label and the open/close drawable,
        // so the view never disagrees with pollingBottom.
        automaticCarouselBottom.setOnClickListener(view -> {
            if (!pollingBottom) {
                automaticCarouselBottom.setText("开");
                automaticCarouselBottom.setBackgroundResource(R.drawable.open);
                pollingBottom = true;
            } else {
                automaticCarouselBottom.setText("关");
                automaticCarouselBottom.setBackgroundResource(R.drawable.close);
                pollingBottom = false;
            }
        });
        automaticCarouselTop.setOnClickListener(view -> {
            if (!pollingTop) {
                automaticCarouselTop.setText("开");
                automaticCarouselTop.setBackgroundResource(R.drawable.open);
                pollingTop = true;
            } else {
                automaticCarouselTop.setText("关");
                automaticCarouselTop.setBackgroundResource(R.drawable.close);
                pollingTop = false;
            }
        });
        // The three interval buttons of a half work as a radio group: a click stores that button's
        // value and colors only that button green, and the other two white.
        twentySecondTop.setOnClickListener(view -> {
            intervalTop = "30";
            twentySecondTop.setTextColor(Color.GREEN);
            fortySecondTop.setTextColor(Color.WHITE);
            sixtySecondTop.setTextColor(Color.WHITE);
        });
        fortySecondTop.setOnClickListener(view -> {
            intervalTop = "60";
            twentySecondTop.setTextColor(Color.WHITE);
            fortySecondTop.setTextColor(Color.GREEN);
            sixtySecondTop.setTextColor(Color.WHITE);
        });
        sixtySecondTop.setOnClickListener(view -> {
            intervalTop = "120";
            twentySecondTop.setTextColor(Color.WHITE);
            fortySecondTop.setTextColor(Color.WHITE);
            sixtySecondTop.setTextColor(Color.GREEN);
        });
        twentySecondBottom.setOnClickListener(view -> {
            intervalBottom = "30";
            twentySecondBottom.setTextColor(Color.GREEN);
            fortySecondBottom.setTextColor(Color.WHITE);
            sixtySecondBottom.setTextColor(Color.WHITE);
        });
        fortySecondBottom.setOnClickListener(view -> {
            intervalBottom = "60";
            twentySecondBottom.setTextColor(Color.WHITE);
            fortySecondBottom.setTextColor(Color.GREEN);
            sixtySecondBottom.setTextColor(Color.WHITE);
        });
        sixtySecondBottom.setOnClickListener(view -> {
            intervalBottom = "120";
            twentySecondBottom.setTextColor(Color.WHITE);
            fortySecondBottom.setTextColor(Color.WHITE);
            sixtySecondBottom.setTextColor(Color.GREEN);
        });

        // Closes the screen without storing anything, so every toggle, interval and flag change
        // made here is dropped.
        cancel.setOnClickListener(view -> finish());
        // Validates and stores both halves, the top first, then the bottom. Any failed check shows
        // a toast and returns, but writes already made earlier in the same click stay stored.
        tvOk.setOnClickListener(view -> {
            //上部分轮播
            StringBuilder sbTop = new StringBuilder();
            // First pass: at least one item anywhere in the top list must be on. For the generic
            // branch below this also guarantees the rebuilt string is never empty when it is
            // trimmed.
            for (int i = 0; i < listTop.size(); i++) {
                if (listTop.get(i).getOnOff() == 1) {
                    sbTop.append(i).append(",");
                }
            }
            // An empty builder means no item had getOnOff() == 1.
            if (sbTop.toString().equals("")) {
                Toast.makeText(context, "上部分轮播不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            //下部分轮播
            StringBuilder sbBottom = new StringBuilder();
            for (int i = 0; i < listBottom.size(); i++) {
                if (listBottom.get(i).getOnOff() == 1) {
                    sbBottom.append(i).append(",");
                }
            }
            if (sbBottom.toString().equals("")) {
                Toast.makeText(context, "下部分轮播不能为空", Toast.LENGTH_SHORT).show();
                return;
            }


            // For code "1" the list is read in slices: positions 0 to 2 go to "daletou", 3 to 5 to
            // "pailie5", 6 is the history flag, and 7 onward are riddles. Each slice needs at
            // least one selected item.
            if ("1".equals(codeTop)) { //大乐透部分
                // The same builder is reused for every slice, so it is cleared before each loop;
                // leftover text would otherwise leak into the next saved string.
                sbTop.setLength(0);
                for (int i = 0; i < 3; i++) {
                    if (listTop.get(i).getOnOff() == 1) {
                        sbTop.append(i).append(",");
                    }
                }
                if ("".equals(sbTop.toString())) {
                    Toast.makeText(context, "大乐透专家是第一，第二，第三位专家，至少保留一名", Toast.LENGTH_LONG).show();
                    return;
                }
                SpUtil.setExpertProgram(context, "daletou", getSpExpertData(sbTop));  //设置大乐透存入的专家

                sbTop.setLength(0);
                // Positions are rebased to start at zero within the slice. For example, list index
                // 4 being on is stored as "1".
                for (int i = 3; i < 6; i++) {
                    if (listTop.get(i).getOnOff() == 1) {
                        sbTop.append(i - 3).append(",");
                    }
                }
                if ("".equals(sbTop.toString())) {
                    Toast.makeText(context, "排列三专家是第四，第五，第六位专家，至少保留一名", Toast.LENGTH_LONG).show();
                    return;
                }
                // getSpExpertData drops the trailing comma, so "0,2," is stored as "0,2".
                SpUtil.setExpertProgram(context, "pailie5", getSpExpertData(sbTop));  //设置排列五存入的专家

                // The history item's flag is stored as "1" or "0" under the half's code, and it is
                // not required to be on.
                SpUtil.setHistoryToday(context, codeTop, listTop.get(6).getOnOff() + "");
                sbTop.setLength(0);
                // The riddle loop runs to the end of the list with an offset of 7. With five
                // riddles, indices 7 to 11 become "0" to "4".
                for (int i = 7; i < listTop.size(); i++) {
                    if (listTop.get(i).getOnOff() == 1) {
                        sbTop.append(i - 7).append(",");
                    }
                }
                if ("".equals(sbTop.toString())) {
                    Toast.makeText(context, "至少保留一个图迷", Toast.LENGTH_LONG).show();
                    return;
                }
                // Riddle choices go under key "1", the same key initSpExpert reads for code "1"
                // riddles on the bottom half.
                SpUtil.setRiddle(context, "1", getSpExpertData(sbTop)); //谜题专家

            } else if ("0".equals(codeTop)) {  //3d
                sbTop.setLength(0);
                for (int i = 0; i < 3; i++) {
                    if (listTop.get(i).getOnOff() == 1) {
                        sbTop.append(i).append(",");
                    }
                }
                if ("".equals(sbTop.toString())) {
                    Toast.makeText(context, "3d专家是第一，第二，第三位专家，至少保留一名", Toast.LENGTH_LONG).show();
                    return;
                }
                SpUtil.setExpertProgram(context, "3d", getSpExpertData(sbTop));  //设置3d存入的专家

                sbTop.setLength(0);
                for (int i = 3; i < 6; i++) {
                    if (listTop.get(i).getOnOff() == 1) {
                        sbTop.append(i - 3).append(",");
                    }
                }
                if ("".equals(sbTop.toString())) {
                    Toast.makeText(context, "双色球专家是第四，第五，第六位专家，至少保留一名", Toast.LENGTH_LONG).show();
                    return;
                }

                SpUtil.setExpertProgram(context, "shuangsq", getSpExpertData(sbTop));  //设置双色球存入的专家

                SpUtil.setHistoryToday(context, codeTop, listTop.get(6).getOnOff() + "");
                sbTop.setLength(0);
                for (int i = 7; i < listTop.size(); i++) {
                    if (listTop.get(i).getOnOff() == 1) {
                        sbTop.append(i - 7).append(",");
                    }
                }
                if ("".equals(sbTop.toString())) {
                    Toast.makeText(context, "至少保留一个图迷", Toast.LENGTH_LONG).show();
                    return;
                }
                SpUtil.setRiddle(context, "0", getSpExpertData(sbTop)); //谜题专家
            } else {
                sbTop.setLength(0);
                for (int i = 0; i < listTop.size(); i++) {
                    if (listTop.get(i).getOnOff() == 1) {
                        sbTop.append(i).append(",");
                    }
                }
                SpUtil.setExpertProgram(context, codeTop, getSpExpertData(sbTop));
            }


            // The bottom half repeats the top's slicing rules for the same codes, writing to the
            // same shared keys. If both halves had the same code, the bottom's values would be
            // written last and kept.
            if ("1".equals(codeBottom)) { //大乐透部分
                sbBottom.setLength(0);
                for (int i = 0; i < 3; i++) {
                    if (listBottom.get(i).getOnOff() == 1) {
                        sbBottom.append(i).append(",");
                    }
                }
                if ("".equals(sbBottom.toString())) {
                    Toast.makeText(context, "大乐透专家是第一，第二，第三位专家，至少保留一名", Toast.LENGTH_LONG).show();
                    return;
                }
                SpUtil.setExpertProgram(context, "daletou", getSpExpertData(sbBottom));  //设置大乐透存入的专家

                sbBottom.setLength(0);
                for (int i = 3; i < 6; i++) {
                    if (listBottom.get(i).getOnOff() == 1) {
                        sbBottom.append(i - 3).append(",");
                    }
                }
                if ("".equals(sbBottom.toString())) {
                    Toast.makeText(context, "排列三专家是第四，第五，第六位专家，至少保留一名", Toast.LENGTH_LONG).show();
                    return;
                }
                SpUtil.setExpertProgram(context, "pailie5", getSpExpertData(sbBottom));  //设置排列五存入的专家

                SpUtil.setHistoryToday(context, codeBottom, listBottom.get(6).getOnOff() + "");
                sbBottom.setLength(0);
                for (int i = 7; i < listBottom.size(); i++) {
                    if (listBottom.get(i).getOnOff() == 1) {
                        sbBottom.append(i - 7).append(",");
                    }
                }
                if ("".equals(sbBottom.toString())) {
                    Toast.makeText(context, "至少保留一个图迷", Toast.LENGTH_LONG).show();
                    return;
                }
                SpUtil.setRiddle(context, "1", getSpExpertData(sbBottom)); //谜题专家

            } else if ("0".equals(codeBottom)) {  //3d
                sbBottom.setLength(0);
                for (int i = 0; i < 3; i++) {
                    if (listBottom.get(i).getOnOff() == 1) {
                        sbBottom.append(i).append(",");
                    }
                }
                if ("".equals(sbBottom.toString())) {
                    Toast.makeText(context, "3d专家是第一，第二，第三位专家，至少保留一名", Toast.LENGTH_LONG).show();
                    return;
                }
                SpUtil.setExpertProgram(context, "3d", getSpExpertData(sbBottom));  //设置3d存入的专家

                sbBottom.setLength(0);
                for (int i = 3; i < 6; i++) {
                    if (listBottom.get(i).getOnOff() == 1) {
                        sbBottom.append(i - 3).append(",");
                    }
                }
                if ("".equals(sbBottom.toString())) {
                    Toast.makeText(context, "双色球专家是第四，第五，第六位专家，至少保留一名", Toast.LENGTH_LONG).show();
                    return;
                }

                SpUtil.setExpertProgram(context, "shuangsq", getSpExpertData(sbBottom));  //设置双色球存入的专家

                SpUtil.setHistoryToday(context, codeBottom, listBottom.get(6).getOnOff() + "");
                sbBottom.setLength(0);
                for (int i = 7; i < listBottom.size(); i++) {
                    if (listBottom.get(i).getOnOff() == 1) {
                        sbBottom.append(i - 7).append(",");
                    }
                }
                if ("".equals(sbBottom.toString())) {
                    Toast.makeText(context, "至少保留一个图迷", Toast.LENGTH_SHORT).show();
                    return;
                }
                SpUtil.setRiddle(context, "0", getSpExpertData(sbBottom)); //谜题专家
            } else {
                sbBottom.setLength(0);
                for (int i = 0; i < listBottom.size(); i++) {
                    if (listBottom.get(i).getOnOff() == 1) {
                        sbBottom.append(i).append(",");
                    }
                }
                SpUtil.setExpertProgram(context, codeBottom, getSpExpertData(sbBottom));
            }

            // Polling and intervals are written only after both halves passed every check. An
            // interval that was never set is passed on as whatever SpUtil returned at start.
            SpUtil.setExpertPolling(context, codeTop, pollingTop ? "1" : "0");
            SpUtil.setExpertPolling(context, codeBottom, pollingBottom ? "1" : "0");
            SpUtil.setExpertInterval(context, codeTop, intervalTop);
            SpUtil.setExpertInterval(context, codeBottom, intervalBottom);
            // The event is posted before finish so other subscribers can reload the stored
            // selections right away.
            EventBus.getDefault().post(new EventBusExpert());
            finish();
        });
    }

    /**
     * Dispatches on view id. The carousel switches use the variant that leaves the background
     * alone, because their drawable shows the open/close state.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.twenty_second_top:
                getFocusTvTwo(b, twentySecondTop);
                break;
            case R.id.forty_second_top:
                getFocusTvTwo(b, fortySecondTop);
                break;
            case R.id.sixty_second_top:
                getFocusTvTwo(b, sixtySecondTop);
                break;
            case R.id.automatic_carousel_top:
                getFocusTvThree(b, automaticCarouselTop);
                break;
            case R.id.twenty_second_bottom:
                getFocusTvTwo(b, twentySecondBottom);
                break;
            case R.id.forty_second_bottom:
                getFocusTvTwo(b, fortySecondBottom);
                break;
            case R.id.sixty_second_bottom:
                getFocusTvTwo(b, sixtySecondBottom);
                break;
            case R.id.automatic_carousel_bottom:
                getFocusTvThree(b, automaticCarouselBottom);
                break;
            case R.id.tv_ok:
                getFocusTvTwo(b, tvOk);
                break;
            case R.id.cancel:
                getFocusTvTwo(b, cancel);
                break;
            default:
                break;
        }
    }

    /**
     * On focus, scales the view to 120% and gives it a gray background. On blur, it restores
     * normal scale and a transparent background. Null views are ignored.
     */
    private void getFocusTvTwo(boolean b, TextView textView) {
        if (textView != null) {
            if (b) {
                textView.animate().scaleX(1.2f).scaleY(1.2f).start();
                textView.setBackgroundResource(R.drawable.btn_gray_normal);
            } else {
                textView.animate().scaleX(1.0f).scaleY(1.0f).start();
                textView.setBackgroundResource(R.color.transparent);
            }
        }
    }


    /**
     * Scales only, so the open/close background set by the toggle survives focus changes.
     */
    private void getFocusTvThree(boolean b, TextView textView) {
        if (textView != null) {
            if (b) {
                textView.animate().scaleX(1.2f).scaleY(1.2f).start();
            } else {
                textView.animate().scaleX(1.0f).scaleY(1.0f).start();
            }
        }
    }

    /**
     * Builds both lists from the intent data and the stored selections, then sets each half's
     * title, switch state and interval highlight. Must run after init, because it calls
     * setDataNotify on the adapters init creates.
     */
    @SuppressLint("SetTextI18n")
    private void initSpExpert() {
        if ("0".equals(codeTop)) {
            titleTop.setText("低频福彩轮播节目选择");
            // The stored value is a comma-joined index list such as "0,2". An item is marked on
            // when its index text appears in that string.
            spTop = SpUtil.getExpertProgram(context, "3d");
            // Head paths and names are split on commas and read at the same positions, so the name
            // list needs at least as many entries as the path list, or the loop throws.
            String[] urlTop = headUrlTop.split(","); //专家头像数组
            String[] nameT = nameTop.split(",");  //专家对应名字
            for (int i = 0; i < urlTop.length; i++) {   //3d专家
                ExpertInfo expertInfo = new ExpertInfo();
                expertInfo.setType(0);
                expertInfo.setHeadUrl(baseHeadUrl + urlTop[i]);
                expertInfo.setName(nameT[i]);
                // This is a substring test, so the list "0,2" turns on indices 0 and 2, and index
                // 1 stays off.
                if (spTop.contains(i + "")) {
                    expertInfo.setOnOff(1);
                } else {
                    expertInfo.setOnOff(0);
                }
                listTop.add(expertInfo);
            }
            // The second group's indices restart at 0, matching how the OK handler rebases
            // positions 3 to 5 before storing under "shuangsq".
            spTop = SpUtil.getExpertProgram(context, "shuangsq");
            String[] headUrlTops = headUrlTopTwo.split(",");
            String[] nameTops = nameTopTwo.split(",");
            for (int i = 0; i < headUrlTops.length; i++) {
                ExpertInfo expertInfo = new ExpertInfo();
                expertInfo.setType(0);
                expertInfo.setHeadUrl(baseHeadUrl + headUrlTops[i]);
                expertInfo.setName(nameTops[i]);
                if (spTop.contains(i + "")) {
                    expertInfo.setOnOff(1);
                } else {
                    expertInfo.setOnOff(0);
                }
                listTop.add(expertInfo);
            }
            // Type 2 marks the history row. Its head field holds a drawable resource id as a
            // string instead of an image path.
            ExpertInfo expertInfo = new ExpertInfo();
            expertInfo.setType(2);
            expertInfo.setHeadUrl(String.valueOf(R.mipmap.history_expert));
            expertInfo.setName("历史的今天");
            if (SpUtil.getHistoryToday(context, codeTop)) {
                expertInfo.setOnOff(1);
            } else {
                expertInfo.setOnOff(0);
            }
            listTop.add(expertInfo);

            // Riddle selections for code "0" are read from key "0", the same key the OK handler
            // writes for this code.
            String spExpertReal = SpUtil.getRiddle(context, "0");
            // Always five riddle rows of type 1, each with a fixed name and a resource id in place
            // of a path. This is what makes the list end at position 11 when both expert groups
            // have three entries.
            for (int i = 0; i < 5; i++) {  //图迷专家
                ExpertInfo expertInfoTu = new ExpertInfo();
                expertInfoTu.setType(1);
                switch (i) {
                    case 0:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.bowen));
                        expertInfoTu.setName("伯温图");
                        break;
                    case 1:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.guangong));
                        expertInfoTu.setName("关公图");
                        break;
                    case 2:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.taihu));
                        expertInfoTu.setName("太湖图");
                        break;
                    case 3:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.old_letter_fucai));
                        expertInfoTu.setName("信封图");
                        break;
                    case 4:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.fourinone_riddle));
                        expertInfoTu.setName("四合一图");
                        break;
                }
                // Same substring match as for the experts, against the stored riddle list.
                if (spExpertReal.contains(i + "")) {
                    expertInfoTu.setOnOff(1);
                } else {
                    expertInfoTu.setOnOff(0);
                }
                listTop.add(expertInfoTu);
            }
        } else {
            // Any code other than "0" builds one expert group stored under the code itself. The
            // top half has no special layout for "1".
            spTop = SpUtil.getExpertProgram(context, codeTop);
            String[] urlTop = headUrlTop.split(","); //专家头像数组
            String[] nameT = nameTop.split(",");  //专家名字
            for (int i = 0; i < urlTop.length; i++) {
                ExpertInfo expertInfo = new ExpertInfo();
                expertInfo.setType(0);
                expertInfo.setHeadUrl(baseHeadUrl + urlTop[i]);
                expertInfo.setName(nameT[i]);
                if (spTop.contains(i + "")) {
                    expertInfo.setOnOff(1);
                } else {
                    expertInfo.setOnOff(0);
                }
                listTop.add(expertInfo);
            }
            // Only four codes get a title; any other code leaves the layout's default title text.
            switch (codeTop) {
                case "5in11":
                    titleTop.setText("11选5轮播节目选择");
                    break;
                case "5in12":
                    titleTop.setText("12选5轮播节目选择");
                    break;
                case "kuai3":
                    titleTop.setText("快三选5轮播节目选择");
                    break;
                case "happy10":
                    titleTop.setText("快乐十分轮播节目选择");
                    break;
                default:
                    break;
            }
        }
        // Hands the filled list back to the adapter so the grid redraws with the new rows.
        adapterTop.setDataNotify(listTop);   //上部分
        // Read after the list is built. The switch view is then set to match the stored flag, so a
        // later click flips from the correct state.
        pollingTop = SpUtil.getExpertPolling(context, codeTop);    //上部分轮播
        intervalTop = SpUtil.getExpertInterval(context, codeTop);  //上部分间隔时间
        if (pollingTop) {
            automaticCarouselTop.setText("开");
            automaticCarouselTop.setBackgroundResource(R.drawable.open);
        } else {
            automaticCarouselTop.setText("关");
            automaticCarouselTop.setBackgroundResource(R.drawable.close);
        }
        // Highlights the stored interval button in green. An interval that matches none of the
        // three values leaves all three white.
        switch (intervalTop) {
            case "30":
                twentySecondTop.setTextColor(Color.GREEN);
                break;
            case "60":
                fortySecondTop.setTextColor(Color.GREEN);
                break;
            case "120":
                sixtySecondTop.setTextColor(Color.GREEN);
                break;
            default:
                break;
        }

        //下部分数据
        if ("0".equals(codeBottom)) {
            titleBottom.setText("低频福彩轮播节目选择");
            spBottom = SpUtil.getExpertProgram(context, "3d");
            String[] headUrlBottoms = headUrlBottom.split(",");
            String[] nameBottoms = nameBottom.split(",");
            for (int i = 0; i < headUrlBottoms.length; i++) {
                ExpertInfo expertInfo = new ExpertInfo();
                expertInfo.setType(0);
                expertInfo.setHeadUrl(baseHeadUrl + headUrlBottoms[i]);
                expertInfo.setName(nameBottoms[i]);
                if (spBottom.contains(i + "")) {
                    expertInfo.setOnOff(1);
                } else {
                    expertInfo.setOnOff(0);
                }
                listBottom.add(expertInfo);
            }
            spBottom = SpUtil.getExpertProgram(context, "shuangsq");
            String[] headUrlBottoms1 = headUrlBottomTwo.split(",");
            String[] nameBottoms1 = nameBottomTwo.split(",");
            for (int i = 0; i < headUrlBottoms1.length; i++) {
                ExpertInfo expertInfo = new ExpertInfo();
                expertInfo.setType(0);
                expertInfo.setHeadUrl(baseHeadUrl + headUrlBottoms1[i]);
                expertInfo.setName(nameBottoms1[i]);
                if (spBottom.contains(i + "")) {
                    expertInfo.setOnOff(1);
                } else {
                    expertInfo.setOnOff(0);
                }
                listBottom.add(expertInfo);
            }

            ExpertInfo expertInfo = new ExpertInfo();
            expertInfo.setType(2);
            expertInfo.setHeadUrl(String.valueOf(R.mipmap.history_expert));
            expertInfo.setName("历史的今天");
            if (SpUtil.getHistoryToday(context, codeBottom)) {
                expertInfo.setOnOff(1);
            } else {
                expertInfo.setOnOff(0);
            }
            listBottom.add(expertInfo);

            String spExpertReal = SpUtil.getRiddle(context, "0");
            for (int i = 0; i < 5; i++) {  //图迷专家
                ExpertInfo expertInfoTu = new ExpertInfo();
                expertInfoTu.setType(1);
                switch (i) {
                    case 0:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.bowen));
                        expertInfoTu.setName("伯温图");
                        break;
                    case 1:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.guangong));
                        expertInfoTu.setName("关公图");
                        break;
                    case 2:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.taihu));
                        expertInfoTu.setName("太湖图");
                        break;
                    case 3:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.old_letter_fucai));
                        expertInfoTu.setName("信封图");
                        break;
                    case 4:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.fourinone_riddle));
                        expertInfoTu.setName("四合一图");
                        break;
                }
                if (spExpertReal.contains(i + "")) {
                    expertInfoTu.setOnOff(1);
                } else {
                    expertInfoTu.setOnOff(0);
                }
                listBottom.add(expertInfoTu);
            }
        } else if ("1".equals(codeBottom)) {
            titleBottom.setText("低频体彩轮播节目选择");
            // For code "1" the first group is marked from "daletou" and the second from "pailie5",
            // each with indices starting at 0.
            spBottom = SpUtil.getExpertProgram(context, "daletou");
            String[] headUrlBottoms = headUrlBottom.split(",");
            String[] nameBottoms = nameBottom.split(",");
            for (int i = 0; i < headUrlBottoms.length; i++) {
                ExpertInfo expertInfo = new ExpertInfo();
                expertInfo.setType(0);
                expertInfo.setHeadUrl(baseHeadUrl + headUrlBottoms[i]);
                expertInfo.setName(nameBottoms[i]);
                if (spBottom.contains(i + "")) {
                    expertInfo.setOnOff(1);
                } else {
                    expertInfo.setOnOff(0);
                }
                listBottom.add(expertInfo);
            }
            spBottom = SpUtil.getExpertProgram(context, "pailie5");
            String[] headUrlBottoms1 = headUrlBottomTwo.split(",");
            String[] nameBottoms1 = nameBottomTwo.split(",");
            for (int i = 0; i < headUrlBottoms1.length; i++) {
                ExpertInfo expertInfo = new ExpertInfo();
                expertInfo.setType(0);
                expertInfo.setHeadUrl(baseHeadUrl + headUrlBottoms1[i]);
                expertInfo.setName(nameBottoms1[i]);
                if (spBottom.contains(i + "")) {
                    expertInfo.setOnOff(1);
                } else {
                    expertInfo.setOnOff(0);
                }
                listBottom.add(expertInfo);
            }

            ExpertInfo expertInfo = new ExpertInfo();
            expertInfo.setType(2);
            expertInfo.setHeadUrl(String.valueOf(R.mipmap.history_expert));
            expertInfo.setName("历史的今天");
            if (SpUtil.getHistoryToday(context, codeBottom)) {
                expertInfo.setOnOff(1);
            } else {
                expertInfo.setOnOff(0);
            }
            listBottom.add(expertInfo);

            // Code "1" riddles use key "1" and a different set of five pictures than code "0";
            // only the four-in-one image is shared.
            String spExpertReal = SpUtil.getRiddle(context, "1");
            for (int i = 0; i < 5; i++) {  //图迷专家
                ExpertInfo expertInfoTu = new ExpertInfo();
                expertInfoTu.setType(1);
                switch (i) {
                    case 0:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.caishen));
                        expertInfoTu.setName("财神图");
                        break;
                    case 1:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.houyi));
                        expertInfoTu.setName("后羿图");
                        break;
                    case 2:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.emei));
                        expertInfoTu.setName("昆仑图");
                        break;
                    case 3:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.old_letter_ticai));
                        expertInfoTu.setName("信封图");
                        break;
                    case 4:
                        expertInfoTu.setHeadUrl(String.valueOf(R.mipmap.fourinone_riddle));
                        expertInfoTu.setName("四合一图");
                        break;
                }
                if (spExpertReal.contains(i + "")) {
                    expertInfoTu.setOnOff(1);
                } else {
                    expertInfoTu.setOnOff(0);
                }
                listBottom.add(expertInfoTu);
            }
        } else {
            // Generic codes use one expert group keyed by the code itself, as in the top half.
            spBottom = SpUtil.getExpertProgram(context, codeBottom);
            String[] headUrlBottoms = headUrlBottom.split(",");
            String[] nameBottoms = nameBottom.split(",");
            for (int i = 0; i < headUrlBottoms.length; i++) {
                ExpertInfo expertInfo = new ExpertInfo();
                expertInfo.setType(0);
                expertInfo.setHeadUrl(baseHeadUrl + headUrlBottoms[i]);
                expertInfo.setName(nameBottoms[i]);
                if (spBottom.contains(i + "")) {
                    expertInfo.setOnOff(1);
                } else {
                    expertInfo.setOnOff(0);
                }
                listBottom.add(expertInfo);
            }
            switch (codeBottom) {
                case "5in11":
                    titleBottom.setText("11选5轮播节目选择");
                    break;
                case "5in12":
                    titleBottom.setText("12选5轮播节目选择");
                    break;
                case "kuai3":
                    titleBottom.setText("快三选5轮播节目选择");
                    break;
                case "happy10":
                    titleBottom.setText("快乐十分轮播节目选择");
                    break;
                default:
                    break;
            }
        }
        // Loaded after the list is built, matching the top half's order, and mirrored straight
        // away into the switch text and drawable.
        pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
        intervalBottom = SpUtil.getExpertInterval(context, codeBottom);
        if (pollingBottom) {
            automaticCarouselBottom.setText("开");
            automaticCarouselBottom.setBackgroundResource(R.drawable.open);
        } else {
            automaticCarouselBottom.setText("关");
            automaticCarouselBottom.setBackgroundResource(R.drawable.close);
        }

        // Applies the same green highlight rule to the bottom interval buttons; unknown values
        // leave all three white.
        switch (intervalBottom) {
            case "30":
                twentySecondBottom.setTextColor(Color.GREEN);
                break;
            case "60":
                fortySecondBottom.setTextColor(Color.GREEN);
                break;
            case "120":
                sixtySecondBottom.setTextColor(Color.GREEN);
                break;
            default:
                break;
        }
        // Unlike the top half, the bottom adapter is notified only after the polling and interval
        // views are set; the order does not change the result.
        adapterBottom.setDataNotify(listBottom);
    }

    /*
     * 描述: 获取最终拼接的数据
     *
     * <p>参数说明</p>
     * @param sb
     * @return java.lang.String
     *
     */
    private String getSpExpertData(StringBuilder sb) {
        // Removes only the last character, the trailing comma, so "3,5," becomes "3,5". An empty
        // builder would give substring(0, -1) and throw.
        return sb.substring(0, sb.length() - 1);
    }
}
