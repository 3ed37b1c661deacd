/*
 * Runs a D-pad driven home screen in which three tab labels switch a ViewPager of three fragments,
 * and seeds the local database with default lottery types and trend settings on start. onCreate
 * applies the stored screen rotation inside the lay container, binds views, builds the fragments
 * and the pager, then wires the focus, key and page listeners. Each time a page is selected,
 * setTitle and setTitleBar repaint the tabs. Each trend seeder writes ten trend, setting and
 * relation rows for one lottery type, but only while that type has no trend rows. One callback
 * class handles both server requests and tells them apart by id: 1 for the user's default station,
 * 2 for the version check.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.ELApplication;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ChoiceLotterySiteBean;
import com.fentero.lotterytelevision.bean.LotteryTypeBean;
import com.fentero.lotterytelevision.bean.RelationBean;
import com.fentero.lotterytelevision.bean.SetUpBean;
import com.fentero.lotterytelevision.bean.TrendBean;
import com.fentero.lotterytelevision.bean.UpdateBean;
import com.fentero.lotterytelevision.event.TVDialogFinishEvent;
import com.fentero.lotterytelevision.fragment.AccountFragment;
import com.fentero.lotterytelevision.fragment.CustomerServiceFragment;
import com.fentero.lotterytelevision.fragment.HomePageFragment;
import com.fentero.lotterytelevision.fragment.WebViewFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.sqlite.DBServer;
import com.fentero.lotterytelevision.util.AcacheString;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.JPushSetTag;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.JLtvDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the focus listener of all three tab labels, so one onFocusChange handles focus for
 * every tab.
 */
public class HomePageActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * The three tab labels, injected by ButterKnife.bind in onCreate, so they are null until that
     * call has run.
     */
    @BindView(R.id.tv_home_page)
    public TextView tvHomePage;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_customer_service)
    public TextView tvCustomerService;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Built in initEvent over list, so list must already be filled by initView before the adapter
     * is set.
     */
    FragmentPagerAdapter adapter;
    /**
     * Page order is the insertion order in initView: index 0 homePageFragment, 1 accountFragment,
     * 2 customerServiceFragment. onFocusChange and setTitleBar rely on these indices.
     */
    List<Fragment> list = new ArrayList<>();
    /**
     * Public and read by the network callback, which writes the station name into
     * accountFragment.tvProvince once a single default station is known.
     */
    public AccountFragment accountFragment;
    public HomePageFragment homePageFragment;
    CustomerServiceFragment customerServiceFragment;
    Context context;
    DBServer dbServer;
    @BindView(R.id.lay)
    FrameLayout lay;
    WebViewFragment webViewFragment;
    AlertDialog builder;
    ProgressBar progressBar;
    TextView tvProgressBar;
    View view;

    /**
     * When false, onFocusChange returns at once, so moving focus over the tabs neither highlights
     * them nor switches pages.
     */
    public boolean close = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // Looked up directly, not through ButterKnife, because doRotate below needs the container
        // before ButterKnife.bind runs.
        lay = (FrameLayout) findViewById(R.id.lay);
        // An empty stored angle falls back to rotation 0. Any other value is parsed as an int, so
        // a stored "90" calls doRotate(90), and a non-numeric value makes parseInt throw.
        if (SpUtil.getScreenAngle(HomePageActivity.this).equals("")) {
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(HomePageActivity.this)));
        }
        JPushSetTag.setTag(SpUtil.getPhone(context), context); // 设置推送userId
        dbServer = new DBServer(this); // 初始历史开奖数据库
        // The lottery type table is seeded before the per-type trend rows; both seeders skip their
        // work once rows exist, so repeating this on every start adds nothing.
        setLotteryTypeSQL(); // 初始走势线路数据库
        setTrendSQL();
        // Binding happens after doRotate, so the view lookups run over a hierarchy that already
        // holds the rotated layout added to lay.
        ButterKnife.bind(this);
        // initView must come before initEvent: it creates the fragments and fills list, which the
        // adapter and the customer service key listener use.
        initView();
        initEvent();
        // The default station is fetched only while the stored first-home flag is "1"; a reply
        // with exactly one station sets the flag to "2", so later starts skip the request.
        if ("1".equals(SpUtil.getFirstHome(context))) {
            getSite();
        }
    }

    // 。。。。。。。。。。。。。。。。。。旋转代码 start。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。
    private void doRotate(int rotate) {
        // Existing children are removed first, so calling this again swaps the layout instead of
        // stacking a second copy.
        lay.removeAllViews();
        // ScreenRotate gets the angle and both layout ids and returns the view to show; which
        // layout it uses for a given angle is decided there.
        lay.addView(ScreenRotate.
                rotateView(rotate, R.layout.activity_home_page_heng, R.layout.activity_home_page_shu, HomePageActivity.this));
    }
    // 。。。。。。。。。。。。。。。。。。旋转代码 end。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus events are dropped entirely while close is false, including the page switch below.
        if (!close) { // 开启的时候无法进行键盘操作
            return;
        }
        // The page is switched on both focus gain and focus loss, since hasFocus only goes to
        // getFocusTvThree. Focus landing on tv_account therefore shows page 1, the account
        // fragment.
        switch (v.getId()) {
            case R.id.tv_home_page:
                getFocusTvThree(hasFocus, tvHomePage);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_account:
                getFocusTvThree(hasFocus, tvAccount);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_customer_service:
                getFocusTvThree(hasFocus, tvCustomerService);
                viewpager.setCurrentItem(2);
                break;
        }

    }

    /**
     * Creates the three fragments and adds them to list in pager order; the home tab starts
     * painted as selected (gray background, black text) to match page 0.
     */
    private void initView() {
        accountFragment = new AccountFragment();
        homePageFragment = new HomePageFragment();
        customerServiceFragment = new CustomerServiceFragment();
        // 一开始进入app focus为首页
        tvHomePage.animate().scaleX(1.0f).scaleY(1.0f).start();
        tvHomePage.setBackgroundResource(R.drawable.btn_gray_normal);
        tvHomePage.setTextColor(Color.parseColor("#000000"));
        list.add(homePageFragment);
        list.add(accountFragment);
        list.add(customerServiceFragment);
    }

    /**
     * Wires focus, key and page listeners and then attaches the adapter; the tab labels must
     * already be bound and list filled.
     */
    private void initEvent() {
        // 注册焦点事件
        tvHomePage.setOnFocusChangeListener(this);
        tvAccount.setOnFocusChangeListener(this);
        tvCustomerService.setOnFocusChangeListener(this);
        // 注册按键事件
        tvHomePage.setOnKeyListener((v, keyCode, event) -> {
            // Key-up events are consumed for every key, so only key-down reaches the logic below.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
            // DOWN keeps the tab painted as selected while focus moves into the page content, and
            // RIGHT clears it as focus moves to the next tab. Returning false lets the framework
            // still move focus.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                tvHomePage.setBackgroundResource(R.drawable.btn_gray_normal);
                tvHomePage.setTextColor(Color.parseColor("#000000"));
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                tvHomePage.setBackgroundResource(R.color.transparent);
                tvHomePage.setTextColor(Color.parseColor("#FFFFFF"));
            }
            return false;
        });
        tvAccount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                // The middle tab has neighbours on both sides, so LEFT and RIGHT both clear its
                // highlight; DOWN keeps it highlighted.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    tvAccount.setBackgroundResource(R.drawable.btn_gray_normal);
                    tvAccount.setTextColor(Color.parseColor("#000000"));
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    tvAccount.setBackgroundResource(R.color.transparent);
                    tvAccount.setTextColor(Color.parseColor("#FFFFFF"));
                }
                return false;
            }
        });
        tvCustomerService.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                // Unlike the other tabs, DOWN here clears the tab highlight and hands the visual
                // selection to the fragment: checkUp is made unfocusable and perPc gets the
                // selected background. Both fragment views must exist by then.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    tvCustomerService.setBackgroundResource(R.color.transparent);
                    tvCustomerService.setTextColor(Color.parseColor("#FFFFFF"));
                    customerServiceFragment.checkUp.setFocusable(false);
                    customerServiceFragment.perPc.setBackgroundResource(R.drawable.btn_bg_select);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    tvCustomerService.setBackgroundResource(R.color.transparent);
                    tvCustomerService.setTextColor(Color.parseColor("#FFFFFF"));
                }
                return false;
            }
        });

        // With three pages and a limit of 3, the pager keeps every page alive once created, so
        // views in a neighbouring fragment, such as the customer service ones used by the key
        // listener, are not torn down when the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints the tab row on every page change, so the selected page's tab stays
                // highlighted even when the page was changed by focus.
                setTitleBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are served straight from list, so position must be 0..2; the count follows
                // list.size().
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };
        viewpager.setAdapter(adapter);
    }

    /**
     * Overload called only from onKeyDown(int, KeyEvent). For BACK it shows a confirmation dialog:
     * confirm finishes the AlertRotationDialogActivity instance tracked by ActivityManager and
     * then exits through ActivityManager.exit; cancel posts a TVDialogFinishEvent on the EventBus.
     * It always returns false.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new JLtvDialog().Build(context)
                    .setTitle("温馨提示")
                    .setPostiveBtn("确定", view -> {
                        ActivityManager.getInstance().finishActivity(ActivityManager
                                .getInstance().getActivity(AlertRotationDialogActivity.class));
                        ActivityManager.getInstance().exit(context);
                    }, true)
                    .setNegativeBtn("取消", view -> {
                        EventBus.getDefault().post(new TVDialogFinishEvent());
                    }, true)
                    .setContent("点击确定即将退出奖聊TV,是否继续?")
                    .show();
        }
        return false;

    }


    /**
     * Returns false for every key without calling super, so the framework's own key-down handling
     * is skipped; BACK only opens the exit dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 重写框架内方法
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyDown(keyCode);
        }
        return false;
    }

    /**
     * Clears all three tabs, then paints only the one at position; a position outside 0..2 leaves
     * every tab cleared.
     */
    private void setTitleBar(int position) {
        setTitle();
        switch (position) {
            case 0:
                tvHomePage.setBackgroundResource(R.drawable.btn_gray_normal);
                tvHomePage.setTextColor(Color.parseColor("#000000"));
                break;
            case 1:
                tvAccount.setBackgroundResource(R.drawable.btn_gray_normal);
                tvAccount.setTextColor(Color.parseColor("#000000"));
                break;
            case 2:
                tvCustomerService.setBackgroundResource(R.drawable.btn_gray_normal);
                tvCustomerService.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }

    /**
     * Paints all three tabs as unselected (transparent background, white text); setTitleBar calls
     * it before highlighting one tab.
     */
    private void setTitle() {
        tvHomePage.setBackgroundResource(R.color.transparent);
        tvHomePage.setTextColor(Color.parseColor("#FFFFFF"));
        tvAccount.setBackgroundResource(R.color.transparent);
        tvAccount.setTextColor(Color.parseColor("#FFFFFF"));
        tvCustomerService.setBackgroundResource(R.color.transparent);
        tvCustomerService.setTextColor(Color.parseColor("#FFFFFF"));
    }

    // 彩种表为空时写入全部彩种
    private void setLotteryTypeSQL() {
        // Seeds only when the table is completely empty; if even one type row exists, none of the
        // eleven types are added.
        if (dbServer.getLotteryTypeCount() == 0) {
            setAll();
        }
    }

    /**
     * Calls one seeder per lottery type (eleven in all). Each checks its own type's trend count on
     * its own, so a type with no rows yet is filled even if the others are already seeded.
     */
    private void setTrendSQL() {
        setEleFiveTrend(); // 11选5差值默认前四排
        setTweFiveTrend(); // 12选5差值默认前四排
        setFastSan();
        setPaiSan(); // 排三差值默认前三排
        setDaLeTou(); // 大乐透差值默认前三排
        setShuangSeQiu();
        setHappyTen(); // 快乐十分差值默认前四排
        setSanD();
        setQilecai();
        setFifteen();
        setLiujiayi(); // 六甲一差值默认前三排
    }

    private void setFifteen() {
        // The suffixes are 1-based while trendNumber is the 0-based loop index: at i = 2 the rows
        // get trendNumber 2 and the ids trend_fifteen_three, function_fifteen_three and
        // relation_fifteen_three.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        // Rows are written only when this type has no trend rows at all, so a partly filled type
        // is never topped up.
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.FIFTEEN) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.FIFTEEN);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_fifteen" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(2);
                setUpBean.setFunctionId("function_fifteen" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                setUpBean.setMissingShow("0");
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_fifteen" + trendNumber[i]);
                relationBean.setTrendId("trend_fifteen" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_fifteen" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setLiujiayi() {
        // Same ten-suffix scheme as setFifteen, giving ids such as trend_liujiayi_one through
        // trend_liujiayi_ten.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        // As with every seeder, thirty rows go in (ten trend, ten setting, ten relation) only if
        // this type has no trend rows yet.
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.LIUJIAYI) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.LIUJIAYI);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_liujiayi" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(2);
                setUpBean.setFunctionId("function_liujiayi" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                setUpBean.setMissingShow("0,1,2"); // 六甲一差值默认前三排
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_liujiayi" + trendNumber[i]);
                relationBean.setTrendId("trend_liujiayi" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_liujiayi" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setQilecai() {
        // Same ten-row scheme; ids use the qilecai stem.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.QILECAI) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.QILECAI);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_qilecai" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                // This type defaults to color 1 and the two-entry missing-show list "0,1"; the
                // other settings match the rest of the seeders.
                setUpBean.setColor(1);
                setUpBean.setFunctionId("function_qilecai" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                setUpBean.setMissingShow("0,1");
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_qilecai" + trendNumber[i]);
                relationBean.setTrendId("trend_qilecai" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_qilecai" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setEleFiveTrend() {
        // Same ten-row scheme; ids use the eleven stem.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.ELEVEN_FIVIVE) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.ELEVEN_FIVIVE);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_eleven" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(2);
                setUpBean.setFunctionId("function_eleven" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                // The missing-show value is a comma-separated list of indices: "0,1,2,3" has four
                // entries, one per default row.
                setUpBean.setMissingShow("0,1,2,3"); // 11选5差值默认前四排
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_eleven" + trendNumber[i]);
                relationBean.setTrendId("trend_eleven" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_eleven" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setTweFiveTrend() {
        // Same ten-row scheme; ids use the twelve stem, and the settings match setEleFiveTrend.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.TWELVE_FIVE) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.TWELVE_FIVE);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_twelve" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(2);
                setUpBean.setFunctionId("function_twelve" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                setUpBean.setMissingShow("0,1,2,3"); // 12选5差值默认前四排
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_twelve" + trendNumber[i]);
                relationBean.setTrendId("trend_twelve" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_twelve" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setFastSan() {
        // Same ten-row scheme; ids use the kuai stem.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.KUAISAN) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.KUAISAN);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_kuai" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(4);
                setUpBean.setFunctionId("function_kuai" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                // This list is not a contiguous run: eight entries, 0 to 5 plus 9 and 12.
                setUpBean.setMissingShow("0,1,2,3,4,5,9,12");
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_kuai" + trendNumber[i]);
                relationBean.setTrendId("trend_kuai" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_kuai" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setPaiSan() {
        // Same ten-row scheme; ids use the pai stem, with color 4 and three missing-show entries.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.PAISAN) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.PAISAN);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_pai" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(4);
                setUpBean.setFunctionId("function_pai" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                setUpBean.setMissingShow("0,1,2"); // 排三差值默认前3排
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_pai" + trendNumber[i]);
                relationBean.setTrendId("trend_pai" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_pai" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setDaLeTou() {
        // Same ten-row scheme; ids use the daletou stem, with color 4 and three missing-show
        // entries.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.DALETOU) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.DALETOU);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_daletou" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(4);
                setUpBean.setFunctionId("function_daletou" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                setUpBean.setMissingShow("0,1,2"); // 大乐透差值默认前三排
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_daletou" + trendNumber[i]);
                relationBean.setTrendId("trend_daletou" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_daletou" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setShuangSeQiu() {
        // Same ten-row scheme; ids use the shuang stem.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.SHUANGSEQIU) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.SHUANGSEQIU);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_shuang" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(2);
                setUpBean.setFunctionId("function_shuang" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                // Six non-contiguous entries: 0, 1, 3, 4, 8 and 9.
                setUpBean.setMissingShow("0,1,3,4,8,9");
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_shuang" + trendNumber[i]);
                relationBean.setTrendId("trend_shuang" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_shuang" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setHappyTen() {
        // Same ten-row scheme; ids use the happy stem.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.HAPPYTEN) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.HAPPYTEN);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_happy" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(1);
                setUpBean.setFunctionId("function_happy" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                // The only seeder that uses carousel interval 1; all the others use 2.
                setUpBean.setCarouselInterval(1);
                setUpBean.setMissingShow("0,1,2,3"); //快乐十分差值默认前四排
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_happy" + trendNumber[i]);
                relationBean.setTrendId("trend_happy" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_happy" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    private void setSanD() {
        // Same ten-row scheme; ids use the sand stem.
        String[] trendNumber = {"_one", "_two", "_three", "_four", "_five", "_six", "_seven", "_eight", "_nine", "_ten"};
        if (dbServer.getTrendCountByLotteryTypeId(AcacheString.SAND) == 0) {
            // 插入走势线路数据

            for (int i = 0; i < trendNumber.length; i++) {
                // 走势线路
                TrendBean trendBean = new TrendBean();
                trendBean.setLotteryTypeId(AcacheString.SAND);
                trendBean.setTrendNumber(i);
                trendBean.setTrendId("trend_sand" + trendNumber[i]);
                dbServer.setTrend(trendBean);

                // 走势设置
                SetUpBean setUpBean = new SetUpBean();
                setUpBean.setColor(1);
                setUpBean.setFunctionId("function_sand" + trendNumber[i]);
                setUpBean.setAutomaticCarousel(1);
                setUpBean.setCarouselInterval(2);
                // Starts at index 19 rather than 0: five entries, 19 through 23.
                setUpBean.setMissingShow("19,20,21,22,23");
                setUpBean.setMissingStatistics(1);
                setUpBean.setContinueMissing(0);
                dbServer.setFunction(setUpBean);

                // 走势关联functionID trendID userID
                RelationBean relationBean = new RelationBean();
                relationBean.setRelationId("relation_sand" + trendNumber[i]);
                relationBean.setTrendId("trend_sand" + trendNumber[i]);
                relationBean.setUserId(SpUtil.getUserId(context));
                relationBean.setFunctionId("function_sand" + trendNumber[i]);
                dbServer.setRelation(relationBean);
            }

        }

    }

    /**
     * Inserts one LotteryTypeBean per type, each pairing an AcacheString id with its matching name
     * constant; these are the same eleven ids the trend seeders use.
     */
    private void setAll() { // 添加全部彩种
        LotteryTypeBean ele = new LotteryTypeBean();
        ele.setLotteryTypeId(AcacheString.SHUANGSEQIU);
        ele.setLotteryTypeName(AcacheString.SHUANGSEQIU_HAN);
        dbServer.setLotteryType(ele);

        LotteryTypeBean elev = new LotteryTypeBean();
        elev.setLotteryTypeId(AcacheString.ELEVEN_FIVIVE);
        elev.setLotteryTypeName(AcacheString.ELEVEN_FIVIVE_HAN);
        dbServer.setLotteryType(elev);

        LotteryTypeBean tve = new LotteryTypeBean();
        tve.setLotteryTypeId(AcacheString.TWELVE_FIVE);
        tve.setLotteryTypeName(AcacheString.TWELVE_FIVE_HAN);
        dbServer.setLotteryType(tve);

        LotteryTypeBean sand = new LotteryTypeBean();
        sand.setLotteryTypeId(AcacheString.SAND);
        sand.setLotteryTypeName(AcacheString.SAND_HAN);
        dbServer.setLotteryType(sand);

        LotteryTypeBean pai = new LotteryTypeBean();
        pai.setLotteryTypeId(AcacheString.PAISAN);
        pai.setLotteryTypeName(AcacheString.PAISAN_HAN);
        dbServer.setLotteryType(pai);

        LotteryTypeBean happy = new LotteryTypeBean();
        happy.setLotteryTypeId(AcacheString.HAPPYTEN);
        happy.setLotteryTypeName(AcacheString.HAPPYTEN_HAN);
        dbServer.setLotteryType(happy);

        LotteryTypeBean kuai = new LotteryTypeBean();
        kuai.setLotteryTypeId(AcacheString.KUAISAN);
        kuai.setLotteryTypeName(AcacheString.KUAISAN_HAN);
        dbServer.setLotteryType(kuai);

        LotteryTypeBean dale = new LotteryTypeBean();
        dale.setLotteryTypeId(AcacheString.DALETOU);
        dale.setLotteryTypeName(AcacheString.DALETOU_HAN);
        dbServer.setLotteryType(dale);

        LotteryTypeBean qilecai = new LotteryTypeBean();
        qilecai.setLotteryTypeId(AcacheString.QILECAI);
        qilecai.setLotteryTypeName(AcacheString.QILECAI_HAN);
        dbServer.setLotteryType(qilecai);

        LotteryTypeBean fifteen = new LotteryTypeBean();
        fifteen.setLotteryTypeId(AcacheString.FIFTEEN);
        fifteen.setLotteryTypeName(AcacheString.FIFTEEN_HAN);
        dbServer.setLotteryType(fifteen);

        LotteryTypeBean liujiayi = new LotteryTypeBean();
        liujiayi.setLotteryTypeId(AcacheString.LIUJIAYI);
        liujiayi.setLotteryTypeName(AcacheString.LIUJIAYI_HAN);
        dbServer.setLotteryType(liujiayi);


    }

    /**
     * 获取用户默认站点
     */
    private void getSite() {
        // Request id 1 routes the reply to the station branch of MyStringCallBack; the user id
        // comes from SpUtil.
        OkHttpUtils.get()
                .addParams("userId", SpUtil.getUserId(context))
                .url(UrlIds.GET_USER_SITE)
                .id(1)
                .build()
                .execute(new MyStringCallBack());
    }

    private void checkUpdate() {
        // Request id 2 routes the reply to the version-check branch of MyStringCallBack.
        OkHttpUtils.get()
                .addParams("appName", "tv")
                .url(UrlIds.CHECK_UPDATE)
                .id(2)
                .build()
                .execute(new MyStringCallBack());
    }

    /*
     * 获取屏幕相关数据
     */
    private void getDpi() {
        // 得到屏幕的相关信息数据
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm from the default display and then writes device model, SDK, release, pixel size
        // and density to the debug log.
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 得到屏幕的尺寸,分辨率
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // 得到屏幕的密度
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        Log.d("System INFO", "机顶盒型号: " + Build.MODEL + ",\nSDK版本:" + Build.VERSION.SDK + ",\n系统版本:" + Build.VERSION.RELEASE + "\n屏幕宽度（像素）: " + screenWidth
                + "\n屏幕高度（像素）: " + screenHeight + "\n屏幕密度: " + density + "\n屏幕密度DPI: " + densityDpi);
    }

    private void upData() {
    }

    private void upDataEleven() {
    }

    private void upDataFifteen() {
    }

    private void upDataHappyTen() {
    }

    private void upDataKuaisan() {
    }

    private void upDataLiujiayi() {
    }

    private void upDataQilecai() {
    }

    private void upDataSanD() {
    }

    private void upDataShuang() {
    }

    /**
     * One instance per request; the id given to the request builder picks the branch in both
     * onError and onResponse.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            // A failed station lookup sends the user to ChoiceLotterySiteActivity to pick a
            // station by hand; a failed version check is only printed.
            if (id == 1) {
                ActivityManager.getInstance().gotoActivity(context, ChoiceLotterySiteActivity.class);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case 1:
                    // Gson returns null for an empty body, which is why null is checked before the
                    // station list is read.
                    ChoiceLotterySiteBean bean = new Gson().fromJson(response, ChoiceLotterySiteBean.class);
                    if (bean == null) {
                        return;
                    }
                    // Only a list of exactly one station is taken as the default; zero or several
                    // stations open ChoiceLotterySiteActivity instead.
                    if (bean.getStationDtos().size() == 1) {
                        ChoiceLotterySiteBean.StationDtosBean stationDtos = bean.getStationDtos().get(0);
                        SpUtil.setCityCode(context, stationDtos.getCity());
                        SpUtil.setProvinceCode(context, stationDtos.getProvince());
                        SpUtil.setStationName(context, stationDtos.getStationName());
                        SpUtil.setLotteryType(context, stationDtos.getLotteryType());
                        SpUtil.setInviteCode(context, stationDtos.getStationInviteUrl());
                        // Setting the flag to "2" stops onCreate from calling getSite on later
                        // starts.
                        SpUtil.setFirstHome(context, "2");
                        // The account fragment's view may not be created yet, so both the fragment
                        // and its text view are null-checked before the station name is shown.
                        if (null != accountFragment) {
                            if (null != accountFragment.tvProvince) {
                                accountFragment.tvProvince.setText(SpUtil.getStationName(context));
                            }
                        }
                        // After the station is saved, the home fragment is asked to reload through
                        // getPlay.
                        homePageFragment.getPlay();
                    } else {
                        ActivityManager.getInstance().gotoActivity(context, ChoiceLotterySiteActivity.class);
                    }
                    break;
                case 2:
                    UpdateBean updateBean = new Gson().fromJson(response, UpdateBean.class);
                    // Nothing is shown when the body is empty or the server's flag is false.
                    if (updateBean == null || !updateBean.isFlag()) {
                        return;
                    }
                    int versionCode = ELApplication.getInstance().getVersionCode(context); // 本地版本与服务端版本
                    // Both codes are compared as ints, and a non-numeric server code makes
                    // parseInt throw. For example, local 5 and server 6 shows the dialog, while
                    // local 6 and server 6 does nothing.
                    int serverCode = Integer.parseInt(updateBean.getAppversion().getVersionCode());
                    if (serverCode > versionCode) {
                        new JLtvDialog().Build(context)
                                .setTitle("发现新版本")
                                .setPostiveBtn("确定", view -> {
                                    // The download address is a fixed base plus the server's
                                    // relative path, passed to UpdateActivity under the extra key
                                    // "apkUrl".
                                    String apkUrl = "https://www.tv-app.example/webappProject/" + updateBean.getAppversion().getAppVersionUrl();
                                    startActivity(new Intent(context, UpdateActivity.class).putExtra("apkUrl", apkUrl));
                                    ActivityManager.getInstance().finishActivity(ActivityManager
                                            .getInstance().getActivity(AlertRotationDialogActivity.class));
                                }, true)
                                .setNegativeBtn("取消", view -> {
                                    // Cancelling only posts a TVDialogFinishEvent; the user stays
                                    // on this screen with the old version.
                                    EventBus.getDefault().post(new TVDialogFinishEvent());
                                }, true)
                                .setContent(updateBean.getAppversion().getVersionDescription() + "\n请立即更新")
                                .setCancelAble(true)
                                .show();
                    }
                    break;
            }

        }
    }
}
