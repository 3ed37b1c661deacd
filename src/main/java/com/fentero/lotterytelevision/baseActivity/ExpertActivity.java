/*
 * Drives a television screen of expert lottery forecasts laid out in two rows. Each row has a
 * tabbed forecast pager, a pager of miss views and three expert heads, and one head is highlighted
 * as the current expert. At creation it inserts a rotated layout and reads the play id and an
 * ExpertPermissionBean from the Intent. addFragment then builds each row's fragments, miss views
 * and JSON key lists, the adapters are attached, and one-off requests append history, riddle and
 * test-number pages when their responses arrive. initData sends EXPERT_CONTENT requests, keeps the
 * parsed responses and issue strings in fields, refreshes miss views when the miss issue changes,
 * and posts sticky EventBus events carrying keys, data and the current expert index. A 30-second
 * timer and the remote's D-pad step the pagers, a 10-second timer re-runs initData(1), and
 * onDestroy disposes both timers.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.ExpertForecastAdapter;
import com.fentero.lotterytelevision.bean.EventBusForecastElevenBean;
import com.fentero.lotterytelevision.bean.EventBusForecastFuCaiSanD;
import com.fentero.lotterytelevision.bean.EventBusForecastFuCaiShuangsq;
import com.fentero.lotterytelevision.bean.EventBusForecastHappyBean;
import com.fentero.lotterytelevision.bean.EventBusForecastKuaisanBean;
import com.fentero.lotterytelevision.bean.EventBusForecastTwelveBean;
import com.fentero.lotterytelevision.bean.ExpertForecastBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.HistorySanDBean;
import com.fentero.lotterytelevision.bean.HistoryToadyShuangBean;
import com.fentero.lotterytelevision.bean.RiddleBean;
import com.fentero.lotterytelevision.bean.SanDTestNumberBean;
import com.fentero.lotterytelevision.fragment.expert.forecast.eleven.GaopinQianSanDanShaExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.eleven.GaopinRenDanShaExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.eleven.GaopinRenErExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.eleven.GaopinRenSanSiMaExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.fucai.SanDDanShaForecastFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.fucai.SanDWeiKuaForecastFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.fucai.ShuangSeJXForecastFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.fucai.ShuangSeWLForecastFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.happy.GaopinRenSanDaWeiExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.happy.GaopinRenSiLiuMaExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.kuaisan.GaopinHeZhiDaXiaoDanShuangExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.kuaisan.GaopinJiuZuBaQiExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.kuaisan.GaopinLiuZuShiErQiExpertFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.ticai.DaletouJXForecastFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.ticai.DaletouWLForecastFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.ticai.PaiSanDanShaForecastFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast.ticai.PaiSanWeiKuaForecastFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.MarqueeText;
import com.fentero.lotterytelevision.view.MyViewPagerAdapter;
import com.fentero.lotterytelevision.view.expert.ExpertRiddleView;
import com.fentero.lotterytelevision.view.expert.missview.ExpertDipinMissView;
import com.fentero.lotterytelevision.view.expert.missview.ExpertHappyTenGaopinMissView;
import com.fentero.lotterytelevision.view.expert.missview.ExpertHistoryTodaySanDView;
import com.fentero.lotterytelevision.view.expert.missview.ExpertHistoryTodayShuangView;
import com.fentero.lotterytelevision.view.expert.missview.ExpertKuaiSanGaopinMissView;
import com.fentero.lotterytelevision.view.expert.missview.ExpertShiYiShiErGaopinMissView;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all state for both rows in plain fields. Key events and both timers run on the main thread
 * and read and write these fields. Their meaning depends on addFragment having filled them first.
 */
public class ExpertActivity extends BaseActivity {

    /**
     * Set to the activity in onCreate before any request is built. Callbacks use it to inflate
     * pages, to construct miss views and to read the user id through SpUtil.
     */
    Context context;
    /**
     * Focusable view that receives the remote's D-pad keys. initView gives it focus, and initEvent
     * attaches the listener that steps the four pagers.
     */
    @BindView(R.id.remote_control)
    View remoteControl;
    /**
     * Forecast pager of the first row. It shows listFragmentOne through adapterOne and is stepped
     * by positionShang.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab strip for viewPager. initView adds one tab per forecastNameOne entry.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Forecast pager of the second row. It shows listFragmentTwo through adapterTwo and is stepped
     * by positionZuo.
     */
    @BindView(R.id.view_pager_two)
    ViewPager viewPagerTwo;
    @BindView(R.id.tab_layout_xia)
    TabLayout tabLayoutXia;
    /**
     * Scrolling notice line configured and started at the end of onCreate.
     */
    @BindView(R.id.notice)
    MarqueeText notice;
    /**
     * Heads one to three, with their names and layouts, show the first row's three experts. The
     * viewPager page listener swaps the backgrounds of headLayOne to headLayThree to mark the
     * current one.
     */
    @BindView(R.id.head_one)
    ImageView headOne;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.head_lay_one)
    LinearLayout headLayOne;
    @BindView(R.id.head_two)
    ImageView headTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.head_lay_two)
    LinearLayout headLayTwo;
    @BindView(R.id.head_three)
    ImageView headThree;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.head_lay_three)
    LinearLayout headLayThree;
    /**
     * Heads four to six belong to the second row. Their layouts are highlighted by the
     * viewPagerTwo page listener.
     */
    @BindView(R.id.head_four)
    ImageView headFour;
    @BindView(R.id.tv_name_four)
    TextView tvNameFour;
    @BindView(R.id.head_lay_four)
    LinearLayout headLayFour;
    @BindView(R.id.head_five)
    ImageView headFive;
    @BindView(R.id.tv_name_five)
    TextView tvNameFive;
    @BindView(R.id.head_lay_five)
    LinearLayout headLayFive;
    @BindView(R.id.head_six)
    ImageView headSix;
    @BindView(R.id.tv_name_six)
    TextView tvNameSix;
    @BindView(R.id.head_lay_six)
    LinearLayout headLaySix;
    /**
     * Pager of the first row's miss views. It is backed by listFragmentMissOne through
     * adapterMissOne and stepped by positionXia.
     */
    @BindView(R.id.miss_top)
    ViewPager missTop;
    /**
     * Pager backed by listFragmentMissTwo through adapterMissTwo and stepped by positionYou.
     * Besides the miss views from addFragment, it also receives history-today, riddle and
     * test-number pages appended by network callbacks.
     */
    @BindView(R.id.miss_bottom)
    ViewPager missBottom;
    /**
     * Row titles, filled from strTitleOne and strTitleTwo by addHead.
     */
    @BindView(R.id.title_one)
    TextView titleOne;
    @BindView(R.id.title_two)
    TextView titleTwo;

    /**
     * Play id from the Intent. addFragment, both changeExpertForeacst methods and testNumber
     * branch on its values "0", "1" and "2".
     */
    String playId;
    /**
     * Permission bean from the Intent listing the high- and low-frequency plays with their
     * experts. Every expert id, name and avatar path is read from it, and initData branches on its
     * getTvExpertType().
     */
    ExpertPermissionBean bean;
    /**
     * Forecast adapters built in initView from the fragment lists and tab lists, after addFragment
     * has filled or replaced them.
     */
    ExpertForecastAdapter adapterOne, adapterTwo;
    /**
     * Tab entries for each row: getName() becomes a tab title and getType() is joined into the
     * expertArr parameter. addFragment replaces these lists with ExpertForecastBean.isForecast(n),
     * so the adapters must be created afterwards to see the new lists.
     */
    List<ExpertForecastBean> forecastNameOne = new ArrayList<>();
    List<ExpertForecastBean> forecastNameTwo = new ArrayList<>();
    /**
     * Forecast fragments in tab order. Their count is both the modulus that picks a page from a
     * position counter and the divisor that counts completed rounds for the expert highlight.
     */
    List<Fragment> listFragmentOne = new ArrayList<>();
    List<Fragment> listFragmentTwo = new ArrayList<>();
    /**
     * Pages of missTop and missBottom. The first entries are the miss views addFragment adds, in
     * the same order as listMissShang or listMissXia. That is what lets initData cast entry j to a
     * miss view class and pass it key j.
     */
    List<View> listFragmentMissOne = new ArrayList<>();
    List<View> listFragmentMissTwo = new ArrayList<>();
    /**
     * Filled from the display height in onCreate; getSize uses it as its scale base.
     */
    int screenWidth;
    /**
     * Avatar paths and names of the six heads, written by addFragment and shown by addHead. Any
     * head the chosen branch does not fill keeps an empty string.
     */
    String headOneUrl = "", nameOne = "", headTwoUrl = "", nameTwo = "", headThreeUrl = "", nameThree = "", headFourUrl = "", nameFour = "",
            headFiveUrl = "", nameFive = "", headSixUrl = "", nameSix = "";
    /**
     * Expert ids of the six heads. A row's three ids are joined as the expertIds parameter and
     * appended after "predict#" in its forecast keys, so each forecast key names one play, one
     * code and one expert.
     */
    String expertIdOne = "", expertIdTwo = "", expertIdThree = "", expertIdFour = "", expertIdFive = "", expertIdSix = "";
    /**
     * Row titles chosen by addFragment for each play code and shown by addHead.
     */
    String strTitleOne = "", strTitleTwo = "";
    /**
     * Request parameters rebuilt before every EXPERT_CONTENT call. Because one initData run may
     * build several requests in a row, each value is put into its params map right away, before
     * the next request overwrites the field.
     */
    String expertArr = "", expertIds = "";
    /**
     * Comma-joined miss codes sent as missArr. addFragment sets them to the same codes it uses for
     * that row's "-miss" keys.
     */
    String missArrOne = "", missArrTwo = "";
    /**
     * Step counters for viewPager, missTop, viewPagerTwo and missBottom, in that order. They only
     * increase. A pager shows counter % page count, and for the forecast pagers counter / page
     * count is the number of completed rounds, which picks the highlighted expert.
     */
    int positionShang = 0, positionXia = 0, positionZuo = 0, positionYou = 0;
    /**
     * Subscriptions of the two interval timers, kept so onDestroy can dispose them.
     */
    Disposable pollingPlay, pollingExpert;//轮播
    /**
     * Adapters of missTop and missBottom, created before addFragment because it and the network
     * callbacks call notifyDataSetChanged on them.
     */
    MyViewPagerAdapter adapterMissOne, adapterMissTwo;

    /**
     * preIssueNumber fields hold the comma-joined issue values read from each request's last
     * response. The missIss fields hold the last missIssue seen. On a poll they go back as
     * preIssueNumber and issueNumber, and a changed missIssue is what makes the miss views reload.
     */
    String preIssueNumberShang = "", preIssueNumberXia = "", preIssueNumberXiaDi = "",
            missIssShang = "", missIssXia = "", missIssXiaDi = "";
    /**
     * Play ids carried by the events. lotteryPlayIdSanD and lotteryPlayIdShuang are stored per
     * low-frequency play, so changeExpertForeacstXia can re-post them without knowing which
     * request answered.
     */
    String lotteryPlayIdShang = "", lotteryPlayIdXia = "",lotteryPlayIdShuang = "",lotteryPlayIdSanD = "";
    /**
     * First-row keys: forecast keys "playId-code-predict#expertId", miss keys "playId-code-miss",
     * cycle keys "playId-code-miss-cycle", miss page titles, and issue keys
     * "playId-code-predict#-issue". Miss, cycle and title entries at the same index describe the
     * same miss code, so they are filled in step.
     */
    List<String> listForecastShang = new ArrayList<>(), listMissShang = new ArrayList<>(),
            listMissCycleShang = new ArrayList<>(), listMissNameShang = new ArrayList<>(), listIssShang = new ArrayList<>();
    /**
     * Same key lists for the second row. The XiaDi lists and listForecastXiaDiShuangsq hold the
     * keys of the second low-frequency play, which is fetched by its own request and answered into
     * objectXia1.
     */
    List<String> listForecastXia = new ArrayList<>(), listForecastXiaDiShuangsq= new ArrayList<>(),
                  listMissXia = new ArrayList<>(), listMissXiaDi = new ArrayList<>(),
                  listMissCycleXia = new ArrayList<>(), listMissCycleXiaDi = new ArrayList<>(),
                  listMissNameXia = new ArrayList<>(), listMissNameXiaDi = new ArrayList<>(),
                  listIssXia = new ArrayList<>(), listIssXiaDi = new ArrayList<>();
    /*
    * 全局变量
    * */
    JSONObject objectShang, objectXia, objectXia1,objectShuangsq,objectSanD;
    /**
     * Index 0 to 2 of the highlighted expert in each row, recomputed in the page listeners and
     * sent in every forecast event. The JSON fields above keep the last parsed response of each
     * request so these events can be re-posted without a new request.
     */
    int expertLocationShang = 0, expertLocationXia = 0;
    /**
     * Container that doRotate fills. It is found with findViewById because ButterKnife has not
     * bound anything yet when doRotate runs.
     */
    FrameLayout lay;

    /**
     * Order matters here. The rotated layout must exist before ButterKnife.bind, and initView must
     * fill the expert ids and key lists before initData builds requests from them. The timers
     * start last, so their first ticks find populated page lists.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // The display height is what getSize later scales against 1080.
        screenWidth = getWindowManager().getDefaultDisplay().getHeight();
        lay = (FrameLayout) findViewById(R.id.lay);
        // The saved angle is a string. An empty value means nothing was stored and maps to 0;
        // otherwise it is parsed to the int passed to doRotate.
        if ("".equals(SpUtil.getScreenAngle(ExpertActivity.this))) {
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(ExpertActivity.this)));
        }
        // Binding after doRotate means the @BindView lookups search the content doRotate placed
        // under lay.
        ButterKnife.bind(this);
        initView();
        // 0 marks the first load, so no preIssueNumber or issueNumber parameters are sent.
        initData(0);
        initEvent();
        pollingPlay();
        pollingExpertMiss();
        // Configures the marquee with a fixed text, speed and delay, then starts it; colours are
        // applied after scrolling has begun.
        notice.setText("欢迎广大彩民加入示例专家 加盟电话:00000000000 00000000000  欢迎广大彩民加入示例专家 加盟电话:00000000000 00000000000");
        notice.setSpeed(3);
        notice.setDelayed(50);
        notice.startScroll();
        notice.setBackgroundColor(Color.parseColor("#000000"));
        notice.setTextColor(Color.parseColor("#D29C2D"));

    }

    /**
     * Builds every list from the Intent data and attaches the adapters. The miss adapters come
     * first because addFragment notifies them. adapterOne and adapterTwo come after addFragment
     * because it reassigns forecastNameOne, forecastNameTwo and listFragmentTwo.
     */
    private void initView() {
        playId = getIntent().getStringExtra("playId");//玩法id
        bean = (ExpertPermissionBean) getIntent().getSerializableExtra("bean");//专家高低频玩法

        // Both miss adapters wrap the lists that later code appends to and then notifies.
        adapterMissOne = new MyViewPagerAdapter(listFragmentMissOne);
        missTop.setAdapter(adapterMissOne);
        adapterMissTwo = new MyViewPagerAdapter(listFragmentMissTwo);
        missBottom.setAdapter(adapterMissTwo);

        // Fills ids, names, titles, fragments, miss views and key lists for the chosen playId;
        // everything below reads them.
        addFragment(playId);
        // historyToday, testNumber and riddle only start requests. Their pages are appended to
        // listFragmentMissTwo when responses arrive, after the miss views addFragment has already
        // placed at the front.
        historyToday(bean);//历史今天
        testNumber(playId);//试机号
        riddle(bean);//谜语

        // Shows the names and avatar paths addFragment has just filled.
        addHead();

        // Focus on remoteControl routes the D-pad keys to the listener set in initEvent.
        remoteControl.setFocusable(true);
        remoteControl.requestFocus();
        adapterOne = new ExpertForecastAdapter(getSupportFragmentManager(), listFragmentOne, forecastNameOne);
        // The tab strip is linked to the pager before the adapter is set, and one tab per
        // forecastNameOne entry is also added by hand.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < forecastNameOne.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(forecastNameOne.get(i).getName()));
        }
        // The offscreen limit equals the tab count, so no forecast page is destroyed while the
        // pager rotates through them.
        viewPager.setOffscreenPageLimit(forecastNameOne.size());
        viewPager.setAdapter(adapterOne);
        // Passes the fragment list to the adapter again after it has been attached to the pager.
        adapterOne.notifyDataSetChanged(listFragmentOne);

        // The second row repeats the same steps. In the single high-frequency case of playId "0"
        // its lists were replaced with empty ones, so this row gets no tabs and no pages.
        adapterTwo = new ExpertForecastAdapter(getSupportFragmentManager(), listFragmentTwo, forecastNameTwo);
        tabLayoutXia.setupWithViewPager(viewPagerTwo);
        for (int i = 0; i < forecastNameTwo.size(); i++) {
            tabLayoutXia.addTab(tabLayoutXia.newTab().setText(forecastNameTwo.get(i).getName()));
        }
        viewPagerTwo.setOffscreenPageLimit(forecastNameTwo.size());
        viewPagerTwo.setAdapter(adapterTwo);
        adapterTwo.notifyDataSetChanged(listFragmentTwo);

    }

    /**
     * Registers the D-pad handler and the two page listeners that move the expert highlight and
     * re-post data for the new expert.
     */
    private void initEvent() {
        remoteControl.setOnKeyListener((v, keyCode, event) -> {

            // Only actions other than ACTION_UP step the pagers; a key-up falls through to return
            // false.
            if (event.getAction() == KeyEvent.ACTION_UP) {
            } else {
                // Each direction advances its own counter and shows counter % page count. Example:
                // with four forecast pages and positionShang at 4, one press makes it 5 and shows
                // page 1. The page list must be non-empty, because a zero size makes the modulo
                // throw.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    positionShang++;
                    viewPager.setCurrentItem(positionShang % listFragmentOne.size());
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    positionXia++;
                    missTop.setCurrentItem(positionXia % listFragmentMissOne.size());
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    positionZuo++;
                    if (!listFragmentTwo.isEmpty()) {
                        viewPagerTwo.setCurrentItem(positionZuo % listFragmentTwo.size());
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    positionYou++;
                    if (!listFragmentMissTwo.isEmpty()) {
                        missBottom.setCurrentItem(positionYou % listFragmentMissTwo.size());
                    }
                    return true;
                }
            }
            // Keys not handled above, and every key-up, are left to default handling.
            return false;
        });
        // Page changes on viewPager decide which of heads one to three is highlighted.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // positionShang / page count is the number of full passes through the tabs, taken
                // mod 3 for the three heads. Example: four pages and positionShang 9 give 9 / 4 =
                // 2 and 2 % 3 = 2, so headLayThree is highlighted. Swiping does not change
                // positionShang, so only key and timer steps move the highlight.
                expertLocationShang = (positionShang / listFragmentOne.size()) % 3;
                switch (expertLocationShang) {
                    // The current head gets trans_stroke_zuo and the other two
                    // trans_stroke_only_you_zhi. Each case sets all three, so no earlier highlight
                    // remains.
                    case 0:
                        headLayOne.setBackgroundResource(R.drawable.trans_stroke_zuo);
                        headLayTwo.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        headLayThree.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        break;
                    case 1:
                        headLayOne.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        headLayTwo.setBackgroundResource(R.drawable.trans_stroke_zuo);
                        headLayThree.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        break;
                    case 2:
                        headLayOne.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        headLayTwo.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        headLayThree.setBackgroundResource(R.drawable.trans_stroke_zuo);
                        break;
                }
                // Page 0 comes round each time a pass completes, which is when expertLocationShang
                // has just changed. The stored response is then re-posted for the new expert, with
                // 2 in the place where initData passes requestType.
                if (position == 0){
                    changeExpertForeacstShang(playId,expertLocationShang,2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Same highlight rule for heads four to six on viewPagerTwo.
        viewPagerTwo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Counted with positionZuo and listFragmentTwo. Example: four pages and
                // positionZuo 4 give 1, so headLayFive is highlighted.
                expertLocationXia = (positionZuo / listFragmentTwo.size()) % 3;
                switch (expertLocationXia) {
                    case 0:
                        headLayFour.setBackgroundResource(R.drawable.trans_stroke_zuo);
                        headLayFive.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        headLaySix.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        break;
                    case 1:
                        headLayFour.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        headLayFive.setBackgroundResource(R.drawable.trans_stroke_zuo);
                        headLaySix.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        break;
                    case 2:
                        headLayFour.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        headLayFive.setBackgroundResource(R.drawable.trans_stroke_only_you_zhi);
                        headLaySix.setBackgroundResource(R.drawable.trans_stroke_zuo);
                        break;
                }
                // On wrap to page 0, changeExpertForeacstXia re-posts the second row's stored
                // responses for the new expert.
                if (position == 0){
                    changeExpertForeacstXia(playId,expertLocationXia,2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初次加载数据  或  轮询数据
     */
    private void initData(int requestType) {
        // requestType 0 is the first load from onCreate and 1 is the 10-second poll; the value is
        // also forwarded in every event. This switch uses bean.getTvExpertType(), while
        // addFragment used playId, and each branch reads lists that only the matching addFragment
        // branch fills.
        switch (bean.getTvExpertType()) {
            case 0:
                // With a single high-frequency play this type sends no request: every case is
                // empty and the method returns.
                if (bean.getGaopinLotteryplays().size() == 1) {//只有一个高频展示
                    ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(0);
                    switch (bean1.getCode()) {
                        case "5in11":
                            break;
                        case "5in12":
                            break;
                        case "kuai3":
                            break;
                        case "happy10":
                            break;
                    }
                    return;
                }
                // With two plays, entry 0 feeds the first row and entry 1 the second. Entry 0 is
                // requested only when its code is "5in11".
                if (bean.getGaopinLotteryplays().size() == 2) {//两个高频展示
                    for (int i = 0; i < bean.getGaopinLotteryplays().size(); i++) {
                        ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(i);
                        if (i == 0) {
                            switch (bean1.getCode()) {
                                case "5in11":
                                    // expertIds is the row's three expert ids joined with commas,
                                    // in head order.
                                    expertIds = expertIdOne + "," + expertIdTwo + "," + expertIdThree;
                                    expertArr = "";
                                    // Each tab's getType() is added with a trailing comma that the
                                    // substring below drops. Example: types 1, 2, 3 give "1,2,3,"
                                    // and then "1,2,3". With no tabs expertArr stays empty and
                                    // substring(0, -1) throws, so forecastNameOne must not be
                                    // empty here.
                                    for (int j = 0; j < forecastNameOne.size(); j++) {
                                        expertArr += forecastNameOne.get(j).getType() + ",";
                                    }
                                    lotteryPlayIdShang = bean1.getId();
                                    Map<String, String> params = new HashMap<>();
                                    params.put("lotteryPlayId", bean1.getId());
                                    params.put("userId", SpUtil.getUserId(context));
                                    params.put("code", bean1.getCode());
                                    params.put("diOrGao", "1");
                                    params.put("expertIds", expertIds);
                                    params.put("expertArr", expertArr.substring(0, expertArr.length() - 1));
                                    params.put("missArr", missArrOne);
                                    // On a poll, the issue values read from the previous response
                                    // go back as preIssueNumber, with the last seen missIssue as
                                    // issueNumber.
                                    if (requestType == 1) {
                                        params.put("preIssueNumber", preIssueNumberShang);
                                        params.put("issueNumber", missIssShang);
                                    }
                                    OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Log.e("tag", e.toString());
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            // A null or empty body is ignored, which leaves the
                                            // previous objectShang and issue fields in place.
                                            if (response == null || "".equals(response)) {
                                                return;
                                            }
                                            try {
                                                objectShang = new JSONObject(response);
                                                // Miss views reload only when missIssue changes, so
                                                // polls within the same issue leave them alone. The
                                                // cast holds because the first listMissShang.size()
                                                // pages of missTop are the
                                                // ExpertShiYiShiErGaopinMissView instances
                                                // addFragment added, in key order.
                                                if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                                    missIssShang = objectShang.optString("missIssue");
                                                    for (int j = 0; j < listMissShang.size(); j++) {
                                                        ((ExpertShiYiShiErGaopinMissView) listFragmentMissOne.get(j)).setDataNotify(objectShang,
                                                                listMissShang, listMissCycleShang, j, listMissNameShang.get(j));
                                                    }
                                                }
                                                // Rebuilt from scratch on each response as the value
                                                // of every issue key, joined with commas and no
                                                // trailing comma. Example: two keys whose values are
                                                // A and B give "A,B". A key missing from the
                                                // response adds an empty string through optString.
                                                preIssueNumberShang = "";
                                                for (int j = 0; j < listIssShang.size(); j++) {
                                                    if (j == listIssShang.size() - 1) {
                                                        preIssueNumberShang += objectShang.optString(listIssShang.get(j));
                                                    } else {
                                                        preIssueNumberShang += objectShang.optString(listIssShang.get(j)) + ",";
                                                    }
                                                }
                                                // Posted sticky, so EventBus keeps the latest event
                                                // of this type and also hands it to subscribers that
                                                // register later. It carries the row's key list, the
                                                // whole response, the current expert index, the play
                                                // id and requestType.
                                                EventBus.getDefault().postSticky(new EventBusForecastElevenBean(listForecastShang,
                                                        objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    break;
                            }
                        } else if (i == 1) {
                            // Second-row request for entry 1, built the same way from heads four
                            // to six and forecastNameTwo.
                            expertIds = expertIdFour + "," + expertIdFive + "," + expertIdSix;
                            expertArr = "";
                            for (int j = 0; j < forecastNameTwo.size(); j++) {
                                expertArr += forecastNameTwo.get(j).getType() + ",";
                            }
                            // lotteryPlayIdXia is set before the request, so the event posted from
                            // the callback carries the id of this play.
                            lotteryPlayIdXia = bean1.getId();
                            Map<String, String> params = new HashMap<>();
                            params.put("lotteryPlayId", bean1.getId());
                            params.put("userId", SpUtil.getUserId(context));
                            params.put("code", bean1.getCode());
                            params.put("diOrGao", "1");
                            params.put("expertIds", expertIds);
                            params.put("expertArr", expertArr.substring(0, expertArr.length() - 1));
                            params.put("missArr", missArrTwo);
                            if (requestType == 1) {
                                params.put("preIssueNumber", preIssueNumberXia);
                                params.put("issueNumber", missIssXia);
                            }
                            OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("tag", e.toString());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response == null || "".equals(response)) {
                                        return;
                                    }
                                    try {
                                        // Parsed into objectXia, separate from objectShang, so the
                                        // two rows' responses never overwrite each other.
                                        objectXia = new JSONObject(response);
                                        preIssueNumberXia = "";
                                        for (int j = 0; j < listIssXia.size(); j++) {
                                            if (j == listIssXia.size() - 1) {
                                                preIssueNumberXia += objectXia.optString(listIssXia.get(j));
                                            } else {
                                                preIssueNumberXia += objectXia.optString(listIssXia.get(j)) + ",";
                                            }
                                        }
                                        // The event class and the miss view class both follow the
                                        // play code. Any other code posts nothing and leaves the
                                        // miss views untouched.
                                        switch (bean1.getCode()) {
                                            case "5in12":
                                                // Unlike the first row in this type, the event is
                                                // posted before the missIssue check.
                                                EventBus.getDefault().postSticky(new EventBusForecastTwelveBean(listForecastXia,
                                                        objectXia, expertLocationXia, lotteryPlayIdXia, requestType));
                                                if (!objectXia.optString("missIssue").equals(missIssXia)) {
                                                    missIssXia = objectXia.optString("missIssue");
                                                    for (int j = 0; j < listMissXia.size(); j++) {
                                                        ((ExpertShiYiShiErGaopinMissView) listFragmentMissTwo.get(j)).setDataNotify(objectXia,
                                                                listMissXia, listMissCycleXia, j, listMissNameXia.get(j));
                                                    }
                                                }
                                                break;
                                            case "kuai3":
                                                EventBus.getDefault().postSticky(new EventBusForecastKuaisanBean(listForecastXia,
                                                        objectXia, expertLocationXia, lotteryPlayIdXia, requestType));
                                                if (!objectXia.optString("missIssue").equals(missIssXia)) {
                                                    missIssXia = objectXia.optString("missIssue");
                                                    for (int j = 0; j < listMissXia.size(); j++) {
                                                        ((ExpertKuaiSanGaopinMissView) listFragmentMissTwo.get(j)).setDataNotify(objectXia,
                                                                listMissXia, listMissCycleXia, j, listMissNameXia.get(j));
                                                    }
                                                }
                                                break;
                                            case "happy10":
                                                EventBus.getDefault().postSticky(new EventBusForecastHappyBean(listForecastXia,
                                                        objectXia, expertLocationXia, lotteryPlayIdXia, requestType));
                                                if (!objectXia.optString("missIssue").equals(missIssXia)) {
                                                    missIssXia = objectXia.optString("missIssue");
                                                    for (int j = 0; j < listMissXia.size(); j++) {
                                                        ((ExpertHappyTenGaopinMissView) listFragmentMissTwo.get(j)).setDataNotify(objectXia,
                                                                listMissXia, listMissCycleXia, j, listMissNameXia.get(j));
                                                    }
                                                }
                                                break;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // One high-frequency play feeds the first row. Two low-frequency plays feed the second
            // row through two separate requests.
            case 1:
                // Same first-row request as above. Here the response is matched against all four
                // high-frequency codes, each with its own event and miss view class.
                if (bean.getGaopinLotteryplays().size() == 1) {//只有一个高频展示
                    ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(0);
                    expertIds = expertIdOne + "," + expertIdTwo + "," + expertIdThree;
                    expertArr = "";
                    for (int i = 0; i < forecastNameOne.size(); i++) {
                        expertArr += forecastNameOne.get(i).getType() + ",";
                    }
                    lotteryPlayIdShang = bean1.getId();
                    Map<String, String> params = new HashMap<>();
                    params.put("lotteryPlayId", bean1.getId());
                    params.put("userId", SpUtil.getUserId(context));
                    params.put("code", bean1.getCode());
                    params.put("diOrGao", "1");//0低频，1高频
                    params.put("expertIds", expertIds);
                    params.put("expertArr", expertArr.substring(0, expertArr.length() - 1));
                    params.put("missArr", missArrOne);
                    if (requestType == 1) {
                        params.put("preIssueNumber", preIssueNumberShang);
                        params.put("issueNumber", missIssShang);
                    }
                    OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response == null || "".equals(response)) {
                                return;
                            }
                            try {
                                // Every parse or lookup failure in this callback is caught broadly
                                // and only printed.
                                objectShang = new JSONObject(response);
                                preIssueNumberShang = "";
                                for (int i = 0; i < listIssShang.size(); i++) {
                                    if (i == listIssShang.size() - 1) {
                                        preIssueNumberShang += objectShang.optString(listIssShang.get(i));
                                    } else {
                                        preIssueNumberShang += objectShang.optString(listIssShang.get(i)) + ",";
                                    }
                                }
                                // The event is posted first. The miss views then reload only on a
                                // new missIssue, using the class addFragment created for the same
                                // code.
                                switch (bean1.getCode()) {
                                    case "5in11":
                                        EventBus.getDefault().postSticky(new EventBusForecastElevenBean(listForecastShang,
                                                objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                        if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                            missIssShang = objectShang.optString("missIssue");
                                            for (int i = 0; i < listMissShang.size(); i++) {
                                                ((ExpertShiYiShiErGaopinMissView) listFragmentMissOne.get(i)).setDataNotify(objectShang,
                                                        listMissShang, listMissCycleShang, i, listMissNameShang.get(i));
                                            }
                                        }
                                        break;
                                    case "5in12":
                                        EventBus.getDefault().postSticky(new EventBusForecastTwelveBean(listForecastShang,
                                                objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                        if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                            missIssShang = objectShang.optString("missIssue");
                                            for (int i = 0; i < listMissShang.size(); i++) {
                                                ((ExpertShiYiShiErGaopinMissView) listFragmentMissOne.get(i)).setDataNotify(objectShang,
                                                        listMissShang, listMissCycleShang, i, listMissNameShang.get(i));
                                            }
                                        }
                                        break;
                                    case "kuai3":
                                        EventBus.getDefault().postSticky(new EventBusForecastKuaisanBean(listForecastShang,
                                                objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                        if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                            missIssShang = objectShang.optString("missIssue");
                                            for (int i = 0; i < listMissShang.size(); i++) {
                                                ((ExpertKuaiSanGaopinMissView) listFragmentMissOne.get(i)).setDataNotify(objectShang,
                                                        listMissShang, listMissCycleShang, i, listMissNameShang.get(i));
                                            }
                                        }
                                        break;
                                    case "happy10":
                                        EventBus.getDefault().postSticky(new EventBusForecastHappyBean(listForecastShang,
                                                objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                        if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                            missIssShang = objectShang.optString("missIssue");
                                            for (int i = 0; i < listMissShang.size(); i++) {
                                                ((ExpertHappyTenGaopinMissView) listFragmentMissOne.get(i)).setDataNotify(objectShang,
                                                        listMissShang, listMissCycleShang, i, listMissNameShang.get(i));
                                            }
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Runs only when exactly two low-frequency plays are listed.
                if (bean.getDipinpinLotteryplays().size() == 2) {//低频展示
                    ExpertPermissionBean.DipinpinLotteryplaysBean bean1, bean2;
                    // If either entry has code "pailie5", bean1 is that entry and bean2 the other.
                    // If neither does, bean1 is entry 1 and bean2 entry 0.
                    if ("pailie5".equals(bean.getDipinpinLotteryplays().get(0).getCode())) {
                        bean1 = bean.getDipinpinLotteryplays().get(0);
                    } else {
                        bean1 = bean.getDipinpinLotteryplays().get(1);
                    }
                    expertIds = expertIdFour + "," + expertIdFive + "," + expertIdSix;
                    // These fixed codes are the forecast codes addFragment uses in this play's
                    // keys (318 and 358). The second request below uses those of the other play's
                    // keys (818 and 868).
                    expertArr = "318,358";
                    lotteryPlayIdXia = bean1.getId();
                    Map<String, String> params = new HashMap<>();
                    params.put("lotteryPlayId", bean1.getId());
                    params.put("userId", SpUtil.getUserId(context));
                    params.put("code", bean1.getCode());
                    params.put("diOrGao", "0");
                    params.put("expertIds", expertIds);
                    params.put("expertArr", expertArr);
                    // missArr is chosen from the play code, mirroring the codes addFragment used
                    // for this play's "-miss" keys; the other code sends an empty missArr.
                    String missArrXia = "";
                    switch (bean1.getCode()) {
                        case "pailie5":
                            missArrXia = "24,20,22";
                            break;
                        case "daletou":
                            missArrXia = "";
                            break;
                    }
                    params.put("missArr", missArrXia);
                    // The first low-frequency play polls with its own preIssueNumberXia and the
                    // shared missIssXia.
                    if (requestType == 1) {
                        params.put("preIssueNumber", preIssueNumberXia);
                        params.put("issueNumber", missIssXia);
                    }
                    OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response == null || "".equals(response)) {
                                return;
                            }
                            try {
                                // The first low-frequency response goes to objectXia and the
                                // second to objectXia1.
                                objectXia = new JSONObject(response);
                                preIssueNumberXia = "";
                                for (int i = 0; i < listIssXia.size(); i++) {
                                    if (i == listIssXia.size() - 1) {
                                        preIssueNumberXia += objectXia.optString(listIssXia.get(i));
                                    } else {
                                        preIssueNumberXia += objectXia.optString(listIssXia.get(i)) + ",";
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            switch (bean1.getCode()) {
                                case "pailie5":
                                    // The response and the play id are also stored per play, in
                                    // objectSanD and lotteryPlayIdSanD, which
                                    // changeExpertForeacstXia re-posts when the second row's
                                    // expert changes.
                                    objectSanD = objectXia;
                                    lotteryPlayIdSanD = bean1.getId();
                                    EventBus.getDefault().postSticky(new EventBusForecastFuCaiSanD(listForecastXia,objectXia,
                                            expertLocationXia,lotteryPlayIdXia,requestType));
                                    if (!objectXia.optString("missIssue").equals(missIssXia)) {
                                        missIssXia = objectXia.optString("missIssue");
                                        for (int i = 0; i < listMissXia.size(); i++) {
                                            ((ExpertDipinMissView) listFragmentMissTwo.get(i)).setDataNotify(objectXia,
                                                    listMissXia, listMissCycleXia, i, listMissNameXia.get(i));
                                        }
                                    }
                                    break;
                                case "daletou":
                                    // The other play keeps its own copy in objectShuangsq and
                                    // lotteryPlayIdShuang, and compares its missIssue against
                                    // missIssXiaDi rather than missIssXia.
                                    objectShuangsq = objectXia;
                                    lotteryPlayIdShuang = bean1.getId();
                                    EventBus.getDefault().postSticky(new EventBusForecastFuCaiShuangsq(listForecastXiaDiShuangsq,objectXia,
                                            expertLocationXia,lotteryPlayIdXia,requestType));
                                    if (!objectXia.optString("missIssue").equals(missIssXiaDi)) {
                                        missIssXiaDi = objectXia.optString("missIssue");
                                        for (int i = 0; i < listMissXia.size(); i++) {
                                            ((ExpertDipinMissView) listFragmentMissTwo.get(i)).setDataNotify(objectXia,
                                                    listMissXiaDi, listMissCycleXiaDi, i, listMissNameXiaDi.get(i));
                                        }
                                    }
                                    break;
                            }
                        }
                    });

                    // bean2 is the entry not chosen as bean1 above, so the two requests always
                    // cover both listed plays.
                    if ("pailie5".equals(bean.getDipinpinLotteryplays().get(0).getCode())) {
                        bean2 = bean.getDipinpinLotteryplays().get(1);
                    } else {
                        bean2 = bean.getDipinpinLotteryplays().get(0);
                    }

                    expertIds = expertIdFour + "," + expertIdFive + "," + expertIdSix;
                    expertArr = "818,868";
                    // This play id stays local. Its event carries this id, while lotteryPlayIdXia
                    // still holds the first play's id.
                    String lotteryPlayIdXiaDi = bean2.getId();
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("lotteryPlayId", bean2.getId());
                    params2.put("userId", SpUtil.getUserId(context));
                    params2.put("code", bean2.getCode());
                    params2.put("diOrGao", "0");
                    params2.put("expertIds", expertIds);
                    params2.put("expertArr", expertArr);
                    String missArrXiaDi = "";
                    switch (bean2.getCode()) {
                        case "pailie5":
                            missArrXiaDi = "24,20,22";
                            break;
                        case "daletou":
                            missArrXiaDi = "";
                            break;
                    }
                    params2.put("missArr", missArrXiaDi);
                    if (requestType == 1) {
                        params2.put("preIssueNumber", preIssueNumberXiaDi);
                        // Both requests send missIssXia as issueNumber. preIssueNumber comes from
                        // this play's own issue keys.
                        params2.put("issueNumber", missIssXia);
                    }
                    OkHttpUtils.get().params(params2).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response == null || "".equals(response)) {
                                return;
                            }
                            try {
                                // A separate field, so this response does not replace the first
                                // play's objectXia.
                                objectXia1 = new JSONObject(response);
                                preIssueNumberXiaDi = "";
                                for (int i = 0; i < listIssXiaDi.size(); i++) {
                                    if (i == listIssXiaDi.size() - 1) {
                                        preIssueNumberXiaDi += objectXia1.optString(listIssXiaDi.get(i));
                                    } else {
                                        preIssueNumberXiaDi += objectXia1.optString(listIssXiaDi.get(i)) + ",";
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            switch (bean2.getCode()) {
                                case "pailie5":
                                    objectSanD = objectXia1;
                                    lotteryPlayIdSanD = bean2.getId();
                                    EventBus.getDefault().postSticky(new EventBusForecastFuCaiSanD(listForecastXia,objectXia1,
                                            expertLocationXia,lotteryPlayIdXiaDi,requestType));
                                    if (!objectXia1.optString("missIssue").equals(missIssXia)) {
                                        missIssXia = objectXia1.optString("missIssue");
                                        for (int i = 0; i < listMissXia.size(); i++) {
                                            ((ExpertDipinMissView) listFragmentMissTwo.get(i)).setDataNotify(objectXia1,
                                                    listMissXia, listMissCycleXia, i, listMissNameXia.get(i));
                                        }
                                    }
                                    break;
                                case "daletou":
                                    objectShuangsq = objectXia1;
                                    lotteryPlayIdShuang = bean2.getId();
                                    EventBus.getDefault().postSticky(new EventBusForecastFuCaiShuangsq(listForecastXiaDiShuangsq,objectXia1,
                                            expertLocationXia,lotteryPlayIdXiaDi,requestType));
                                    if (!objectXia1.optString("missIssue").equals(missIssXiaDi)) {
                                        missIssXiaDi = objectXia1.optString("missIssue");
                                        for (int i = 0; i < listMissXiaDi.size(); i++) {
                                            ((ExpertDipinMissView) listFragmentMissTwo.get(i + 12)).setDataNotify(objectXia1,
                                                    listMissXiaDi, listMissCycleXiaDi, i, listMissNameXiaDi.get(i));
                                        }
                                    }
                                    break;
                            }
                        }
                    });
                }
                break;
            // Same structure as type 1, with "3d" in place of "pailie5" and "shuangsq" as the
            // other play.
            case 2:
                if (bean.getGaopinLotteryplays().size() == 1) {//只有一个高频展示
                    ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(0);
                    expertIds = expertIdOne + "," + expertIdTwo + "," + expertIdThree;
                    expertArr = "";
                    for (int i = 0; i < forecastNameOne.size(); i++) {
                        expertArr += forecastNameOne.get(i).getType() + ",";
                    }
                    lotteryPlayIdShang = bean1.getId();
                    Map<String, String> params = new HashMap<>();
                    params.put("lotteryPlayId", bean1.getId());
                    params.put("userId", SpUtil.getUserId(context));
                    params.put("code", bean1.getCode());
                    params.put("diOrGao", "1");//0低频，1高频
                    params.put("expertIds", expertIds);
                    params.put("expertArr", expertArr.substring(0, expertArr.length() - 1));
                    params.put("missArr", missArrOne);
                    if (requestType == 1) {
                        params.put("preIssueNumber", preIssueNumberShang);
                        params.put("issueNumber", missIssShang);
                    }
                    OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // A non-empty body is tested directly instead of returning early, with
                            // the same effect.
                            if (response != null && !"".equals(response)) {
                                try {
                                    objectShang = new JSONObject(response);
                                    preIssueNumberShang = "";
                                    for (int i = 0; i < listIssShang.size(); i++) {
                                        if (i == listIssShang.size() - 1) {
                                            preIssueNumberShang += objectShang.optString(listIssShang.get(i));
                                        } else {
                                            preIssueNumberShang += objectShang.optString(listIssShang.get(i)) + ",";
                                        }
                                    }
                                    switch (bean1.getCode()) {
                                        case "5in11":
                                            EventBus.getDefault().postSticky(new EventBusForecastElevenBean(listForecastShang,
                                                    objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                            if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                                missIssShang = objectShang.optString("missIssue");
                                                for (int i = 0; i < listMissShang.size(); i++) {
                                                    ((ExpertShiYiShiErGaopinMissView) listFragmentMissOne.get(i)).setDataNotify(objectShang,
                                                            listMissShang, listMissCycleShang, i, listMissNameShang.get(i));
                                                }
                                            }
                                            break;
                                        case "5in12":
                                            EventBus.getDefault().postSticky(new EventBusForecastTwelveBean(listForecastShang,
                                                    objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                            if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                                missIssShang = objectShang.optString("missIssue");
                                                for (int i = 0; i < listMissShang.size(); i++) {
                                                    ((ExpertShiYiShiErGaopinMissView) listFragmentMissOne.get(i)).setDataNotify(objectShang,
                                                            listMissShang, listMissCycleShang, i, listMissNameShang.get(i));
                                                }
                                            }
                                            break;
                                        case "kuai3":
                                            EventBus.getDefault().postSticky(new EventBusForecastKuaisanBean(listForecastShang,
                                                    objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                            if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                                missIssShang = objectShang.optString("missIssue");
                                                for (int i = 0; i < listMissShang.size(); i++) {
                                                    ((ExpertKuaiSanGaopinMissView) listFragmentMissOne.get(i)).setDataNotify(objectShang,
                                                            listMissShang, listMissCycleShang, i, listMissNameShang.get(i));
                                                }
                                            }
                                            break;
                                        case "happy10":
                                            EventBus.getDefault().postSticky(new EventBusForecastHappyBean(listForecastShang,
                                                    objectShang, expertLocationShang, lotteryPlayIdShang, requestType));
                                            if (!objectShang.optString("missIssue").equals(missIssShang)) {
                                                missIssShang = objectShang.optString("missIssue");
                                                for (int i = 0; i < listMissShang.size(); i++) {
                                                    ((ExpertHappyTenGaopinMissView) listFragmentMissOne.get(i)).setDataNotify(objectShang,
                                                            listMissShang, listMissCycleShang, i, listMissNameShang.get(i));
                                                }
                                            }
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                // Pairs the two low-frequency plays as in type 1: the "3d" entry becomes bean1
                // when either entry has that code.
                if (bean.getDipinpinLotteryplays().size() == 2) {//低频展示
                    ExpertPermissionBean.DipinpinLotteryplaysBean bean1, bean2;
                    if ("3d".equals(bean.getDipinpinLotteryplays().get(0).getCode())) {
                        bean1 = bean.getDipinpinLotteryplays().get(0);
                    } else {
                        bean1 = bean.getDipinpinLotteryplays().get(1);
                    }
                    expertIds = expertIdFour + "," + expertIdFive + "," + expertIdSix;
                    // Matches the forecast codes addFragment uses in the "3d" keys (318 and 358).
                    expertArr = "318,358";
                    lotteryPlayIdXia = bean1.getId();
                    Map<String, String> params = new HashMap<>();
                    params.put("lotteryPlayId", bean1.getId());
                    params.put("userId", SpUtil.getUserId(context));
                    params.put("code", bean1.getCode());
                    params.put("diOrGao", "0");
                    params.put("expertIds", expertIds);
                    params.put("expertArr", expertArr);
                    String missArrXia = "";
                    switch (bean1.getCode()) {
                        case "3d":
                            missArrXia = "24,20,22";
                            break;
                        case "shuangsq"://双色球
                            missArrXia = "";
                            break;
                    }
                    params.put("missArr", missArrXia);
                    if (requestType == 1) {
                        params.put("preIssueNumber", preIssueNumberXia);
                        params.put("issueNumber", missIssXia);
                    }
                    OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response == null || "".equals(response)) {
                                return;
                            }
                            try {
                                objectXia = new JSONObject(response);
                                preIssueNumberXia = "";
                                for (int i = 0; i < listIssXia.size(); i++) {
                                    if (i == listIssXia.size() - 1) {
                                        preIssueNumberXia += objectXia.optString(listIssXia.get(i));
                                    } else {
                                        preIssueNumberXia += objectXia.optString(listIssXia.get(i)) + ",";
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            switch (bean1.getCode()) {
                                case "3d":
                                    objectSanD = objectXia;
                                    lotteryPlayIdSanD = bean1.getId();
                                    EventBus.getDefault().postSticky(new EventBusForecastFuCaiSanD(listForecastXia,objectXia,
                                            expertLocationXia,lotteryPlayIdXia,requestType));
                                    if (!objectXia.optString("missIssue").equals(missIssXia)) {
                                        missIssXia = objectXia.optString("missIssue");
                                        for (int i = 0; i < listMissXia.size(); i++) {
                                            ((ExpertDipinMissView) listFragmentMissTwo.get(i)).setDataNotify(objectXia,
                                                    listMissXia, listMissCycleXia, i, listMissNameXia.get(i));
                                        }
                                    }
                                    break;
                                case "shuangsq":
                                    objectShuangsq = objectXia;
                                    lotteryPlayIdShuang = bean1.getId();
                                    EventBus.getDefault().postSticky(new EventBusForecastFuCaiShuangsq(listForecastXiaDiShuangsq,objectXia,
                                            expertLocationXia,lotteryPlayIdXia,requestType));
                                    if (!objectXia.optString("missIssue").equals(missIssXiaDi)) {
                                        missIssXiaDi = objectXia.optString("missIssue");
                                        for (int i = 0; i < listMissXia.size(); i++) {
                                            ((ExpertDipinMissView) listFragmentMissTwo.get(i)).setDataNotify(objectXia,
                                                    listMissXiaDi, listMissCycleXiaDi, i, listMissNameXiaDi.get(i));
                                        }
                                    }
                                    break;
                            }
                        }
                    });

                    if ("3d".equals(bean.getDipinpinLotteryplays().get(0).getCode())) {
                        bean2 = bean.getDipinpinLotteryplays().get(1);
                    } else {
                        bean2 = bean.getDipinpinLotteryplays().get(0);
                    }

                    expertIds = expertIdFour + "," + expertIdFive + "," + expertIdSix;
                    // Matches the codes used in the other play's keys in addFragment (228 and
                    // 268).
                    expertArr = "228,268";
                    String lotteryPlayIdXiaDi = bean2.getId();
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("lotteryPlayId", bean2.getId());
                    params2.put("userId", SpUtil.getUserId(context));
                    params2.put("code", bean2.getCode());
                    params2.put("diOrGao", "0");
                    params2.put("expertIds", expertIds);
                    params2.put("expertArr", expertArr);
                    String missArrXiaDi = "";
                    switch (bean2.getCode()) {
                        case "3d":
                            missArrXiaDi = "24,20,22";
                            break;
                        case "shuangsq":
                            missArrXiaDi = "";
                            break;
                    }
                    params2.put("missArr", missArrXiaDi);
                    if (requestType == 1) {
                        params2.put("preIssueNumber", preIssueNumberXiaDi);
                        params2.put("issueNumber", missIssXia);
                    }
                    OkHttpUtils.get().params(params2).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response == null || "".equals(response)) {
                                return;
                            }
                            try {
                                objectXia1 = new JSONObject(response);
                                preIssueNumberXiaDi = "";
                                for (int i = 0; i < listIssXiaDi.size(); i++) {
                                    if (i == listIssXiaDi.size() - 1) {
                                        preIssueNumberXiaDi += objectXia1.optString(listIssXiaDi.get(i));
                                    } else {
                                        preIssueNumberXiaDi += objectXia1.optString(listIssXiaDi.get(i)) + ",";
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            switch (bean2.getCode()) {
                                case "3d":
                                    objectSanD = objectXia1;
                                    lotteryPlayIdSanD = bean2.getId();
                                    EventBus.getDefault().postSticky(new EventBusForecastFuCaiSanD(listForecastXia,objectXia1,
                                            expertLocationXia,lotteryPlayIdXiaDi,requestType));
                                    if (!objectXia1.optString("missIssue").equals(missIssXia)) {
                                        missIssXia = objectXia1.optString("missIssue");
                                        for (int i = 0; i < listMissXia.size(); i++) {
                                            ((ExpertDipinMissView) listFragmentMissTwo.get(i)).setDataNotify(objectXia1,
                                                    listMissXia, listMissCycleXia, i, listMissNameXia.get(i));
                                        }
                                    }
                                    break;
                                case "shuangsq":
                                    objectShuangsq = objectXia1;
                                    lotteryPlayIdShuang = bean2.getId();
                                    EventBus.getDefault().postSticky(new EventBusForecastFuCaiShuangsq(listForecastXiaDiShuangsq,objectXia1,
                                            expertLocationXia,lotteryPlayIdXiaDi,requestType));
                                    if (!objectXia1.optString("missIssue").equals(missIssXiaDi)) {
                                        missIssXiaDi = objectXia1.optString("missIssue");
                                        for (int i = 0; i < listMissXiaDi.size(); i++) {
                                            ((ExpertDipinMissView) listFragmentMissTwo.get(i + 12)).setDataNotify(objectXia1,
                                                    listMissXiaDi, listMissCycleXiaDi, i, listMissNameXiaDi.get(i));
                                        }
                                    }
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Replaces whatever lay holds with the view ScreenRotate builds for the given orientation from
     * expert_dipin_heng and expert_dipin_shu. Calling it again drops the previous views, including
     * any already bound.
     */
    private void doRotate(int orientation) {
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateView(orientation, R.layout.expert_dipin_heng, R.layout.expert_dipin_shu, ExpertActivity.this));
    }

    /**
     * 加载模块、头像、名字
     */
    private void addFragment(String playId) {
        // Fills the row state from bean for the given playId: expert ids, names, avatar paths, tab
        // lists, forecast fragments, miss views and the JSON key lists that initData and the
        // events use. It runs once, before the forecast adapters are built. Every list here is
        // only appended to, so a second run would duplicate keys and pages.
        switch (playId) {
            case "0":
                // Every branch reads experts 0, 1 and 2 of a play, so each play in bean must list
                // at least three experts.
                if (bean.getGaopinLotteryplays().size() == 1) {//只有一个高频展示
                    ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(0);
                    headOneUrl = bean1.getExperts().get(0).getTouXiangUrl();
                    headTwoUrl = bean1.getExperts().get(1).getTouXiangUrl();
                    headThreeUrl = bean1.getExperts().get(2).getTouXiangUrl();
                    nameOne = bean1.getExperts().get(0).getName();
                    nameTwo = bean1.getExperts().get(1).getName();
                    nameThree = bean1.getExperts().get(2).getName();
                    expertIdOne = bean1.getExperts().get(0).getId();
                    expertIdTwo = bean1.getExperts().get(1).getId();
                    expertIdThree = bean1.getExperts().get(2).getId();
                    // In this branch only "5in11" builds fragments and miss views. The other codes
                    // set only the tab list, title and missArr.
                    switch (bean1.getCode()) {
                        case "5in11":
                            forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.ELEVEN);
                            strTitleOne = "11选5民间数据";
                            missArrOne = "11,23,53,54,64,75,76,77,78";
                            String[] forecastCodes1 = {"18", "28", "48", "58"};
                            String[] missCodes1 = {"11", "23", "53", "54", "64", "75", "76", "77", "78"};
                            String[] missNameShang = {"前三直", "前三组", "任三", "任三四码", "任四 ", "任五", "任六", "任七", "任八"};
                            // Forecast keys are grouped by expert: all codes for expert one, then
                            // two, then three. Example: play id P with codes 18, 28, 48, 58 gives
                            // P-18-predict#E1 to P-58-predict#E1 at indices 0 to 3, expert two at
                            // 4 to 7 and expert three at 8 to 11.
                            for (String s : forecastCodes1) {//每个人
                                listForecastShang.add(bean1.getId() + "-" + s + "-predict#" + expertIdOne);
                            }
                            for (String s : forecastCodes1) {
                                listForecastShang.add(bean1.getId() + "-" + s + "-predict#" + expertIdTwo);
                            }
                            for (String s : forecastCodes1) {
                                listForecastShang.add(bean1.getId() + "-" + s + "-predict#" + expertIdThree);
                            }
                            // Each miss code adds a miss key and a cycle key at the same index,
                            // and one miss view is added per miss key. The 9 codes here give 9
                            // pages in missTop.
                            for (String s : missCodes1) {
                                listMissShang.add(bean1.getId() + "-" + s + "-miss");
                                listMissCycleShang.add(bean1.getId() + "-" + s + "-miss-cycle");
                            }
                            listFragmentOne.add(new GaopinQianSanDanShaExpertFragment());
                            listFragmentOne.add(new GaopinRenDanShaExpertFragment());
                            listFragmentOne.add(new GaopinRenSanSiMaExpertFragment());
                            listFragmentOne.add(new GaopinRenErExpertFragment());
                            for (int i = 0; i < listMissShang.size(); i++) {
                                listFragmentMissOne.add(new ExpertShiYiShiErGaopinMissView(context));
                            }
                            // The views are added to a list missTop's adapter already wraps, so
                            // notifying is enough. The offscreen limit equals the count, so none
                            // is destroyed while rotating.
                            adapterMissOne.notifyDataSetChanged();
                            missTop.setOffscreenPageLimit(listFragmentMissOne.size());
                            break;
                        case "5in12":
                            forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.TWELVE);
                            strTitleOne = "12选5民间数据";
                            missArrOne = "11,23,53,54,64,75,76,77,78";

                            break;
                        case "kuai3":
                            strTitleOne = "快三民间数据";
                            forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.KUAISAN);
                            missArrOne = "234,67,8,25,21";
                            break;
                        case "happy10":
                            strTitleOne = "快乐十分民间数据";
                            forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.HAPPYTEN);
                            missArrOne = "1,5,7,9,11,14,17";
                            break;
                    }
                    // The second row is emptied by assigning new lists. initView then builds
                    // adapterTwo on these empty lists.
                    forecastNameTwo = new ArrayList<>();
                    listFragmentTwo = new ArrayList<>();
                    return;//只加载一个
                }
                // Two-play case: entry 0 fills heads one to three and the first row, and entry 1
                // fills heads four to six and the second row.
                for (int i = 0; i < bean.getGaopinLotteryplays().size(); i++) {//两个都加载
                    ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(i);
                    if (bean.getGaopinLotteryplays().size() > 1) {
                        if (i == 0) {
                            headOneUrl = bean.getGaopinLotteryplays().get(i).getExperts().get(0).getTouXiangUrl();
                            headTwoUrl = bean.getGaopinLotteryplays().get(i).getExperts().get(1).getTouXiangUrl();
                            headThreeUrl = bean.getGaopinLotteryplays().get(i).getExperts().get(2).getTouXiangUrl();
                            nameOne = bean.getGaopinLotteryplays().get(i).getExperts().get(0).getName();
                            nameTwo = bean.getGaopinLotteryplays().get(i).getExperts().get(1).getName();
                            nameThree = bean.getGaopinLotteryplays().get(i).getExperts().get(2).getName();
                            expertIdOne = bean1.getExperts().get(0).getId();
                            expertIdTwo = bean1.getExperts().get(1).getId();
                            expertIdThree = bean1.getExperts().get(2).getId();
                            switch (bean1.getCode()) {
                                case "5in11":
                                    forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.ELEVEN);
                                    strTitleOne = "11选5民间数据";
                                    missArrOne = "11,23,53,54,64,75,76,77,78";
                                    String[] forecastCodes1 = {"18", "28", "48", "58"};
                                    String[] missCodes1 = {"11", "23", "53", "54", "64", "75", "76", "77", "78"};
                                    String[] missNameS = {"前三直", "前三组", "任三", "任三四码", "任四 ", "任五", "任六", "任七", "任八"};
                                    // Page titles go in at the same index as the miss keys added
                                    // below, which is the order initData passes them to
                                    // setDataNotify.
                                    listMissNameShang.addAll(Arrays.asList(missNameS));
                                    for (String s : forecastCodes1) {
                                        listForecastShang.add(bean1.getId() + "-" + s + "-predict#" + expertIdOne);
                                    }
                                    for (String s : forecastCodes1) {
                                        listForecastShang.add(bean1.getId() + "-" + s + "-predict#" + expertIdTwo);
                                    }
                                    for (String s : forecastCodes1) {
                                        listForecastShang.add(bean1.getId() + "-" + s + "-predict#" + expertIdThree);
                                    }
                                    // One issue key per forecast code, shared by the three
                                    // experts. initData joins their values into
                                    // preIssueNumberShang.
                                    for (String s : forecastCodes1) {
                                        listIssShang.add(bean1.getId() + "-" + s + "-predict#-issue");
                                    }
                                    for (String s : missCodes1) {
                                        listMissShang.add(bean1.getId() + "-" + s + "-miss");
                                        listMissCycleShang.add(bean1.getId() + "-" + s + "-miss-cycle");
                                    }
                                    listFragmentOne.add(new GaopinQianSanDanShaExpertFragment());
                                    listFragmentOne.add(new GaopinRenDanShaExpertFragment());
                                    listFragmentOne.add(new GaopinRenSanSiMaExpertFragment());
                                    listFragmentOne.add(new GaopinRenErExpertFragment());
                                    for (int j = 0; j < listMissShang.size(); j++) {
                                        listFragmentMissOne.add(new ExpertShiYiShiErGaopinMissView(context));
                                    }
                                    adapterMissOne.notifyDataSetChanged();
                                    missTop.setOffscreenPageLimit(listFragmentMissOne.size());
                                    break;
                            }
                        } else if (i == 1) {
                            headFourUrl = bean.getGaopinLotteryplays().get(i).getExperts().get(0).getTouXiangUrl();
                            headFiveUrl = bean.getGaopinLotteryplays().get(i).getExperts().get(1).getTouXiangUrl();
                            headSixUrl = bean.getGaopinLotteryplays().get(i).getExperts().get(2).getTouXiangUrl();
                            nameFour = bean.getGaopinLotteryplays().get(i).getExperts().get(0).getName();
                            nameFive = bean.getGaopinLotteryplays().get(i).getExperts().get(1).getName();
                            nameSix = bean.getGaopinLotteryplays().get(i).getExperts().get(2).getName();
                            expertIdFour = bean1.getExperts().get(0).getId();
                            expertIdFive = bean1.getExperts().get(1).getId();
                            expertIdSix = bean1.getExperts().get(2).getId();
                            String[] forecastCodes2, missCodes2;
                            // Each supported code sets its tab list, title, missArr, the code
                            // arrays, page titles, four or three fragments and one miss view per
                            // miss code. The miss view class matches the one initData casts to for
                            // that code.
                            switch (bean1.getCode()) {
                                case "5in12":
                                    forecastNameTwo = ExpertForecastBean.isForecast(ExpertForecastBean.TWELVE);
                                    strTitleTwo = "12选5民间数据";
                                    missArrTwo = "11,23,53,54,64,75,76,77,78";
                                    forecastCodes2 = new String[]{"18", "28", "48", "58"};
                                    missCodes2 = new String[]{"11", "23", "53", "54", "64", "75", "76", "77", "78"};
                                    String[] missNameXia = {"前三直", "前三组", "任三", "任三四码", "任四 ", "任五", "任六", "任七", "任八"};
                                    listMissNameXia.addAll(Arrays.asList(missNameXia));
                                    listFragmentTwo.add(new com.fentero.lotterytelevision.fragment.expert.forecast.twelve.GaopinQianSanDanShaExpertFragment());
                                    listFragmentTwo.add(new com.fentero.lotterytelevision.fragment.expert.forecast.twelve.GaopinRenDanShaExpertFragment());
                                    listFragmentTwo.add(new com.fentero.lotterytelevision.fragment.expert.forecast.twelve.GaopinRenSanSiMaExpertFragment());
                                    listFragmentTwo.add(new com.fentero.lotterytelevision.fragment.expert.forecast.twelve.GaopinRenErExpertFragment());
                                    // Inside the cases only "-miss" keys are built. Forecast,
                                    // issue and cycle keys for this row are built after the switch
                                    // from forecastCodes2 and missCodes2.
                                    for (String missCodes : missCodes2) {
                                        listMissXia.add(bean1.getId() + "-" + missCodes + "-miss");
                                    }
                                    for (int j = 0; j < listMissXia.size(); j++) {
                                        listFragmentMissTwo.add(new ExpertShiYiShiErGaopinMissView(context));
                                    }
                                    adapterMissTwo.notifyDataSetChanged();
                                    missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                                    break;
                                case "kuai3":
                                    forecastNameTwo = ExpertForecastBean.isForecast(ExpertForecastBean.KUAISAN);
                                    strTitleTwo = "快三民间数据";
                                    missArrTwo = "234,67,8,25,21";
                                    // Three forecast codes give nine forecast keys, three per
                                    // expert, and three issue keys.
                                    forecastCodes2 = new String[]{"618", "628", "638"};
                                    missCodes2 = new String[]{"234", "67", "8", "25", "21"};
                                    String[] missNameXia1 = {"号码遗漏", "两码遗漏", "背靠背遗漏", "跨度遗漏", "和值遗漏"};
                                    listMissNameXia.addAll(Arrays.asList(missNameXia1));
                                    listFragmentTwo.add(new GaopinJiuZuBaQiExpertFragment());
                                    listFragmentTwo.add(new GaopinLiuZuShiErQiExpertFragment());
                                    listFragmentTwo.add(new GaopinHeZhiDaXiaoDanShuangExpertFragment());
                                    for (String missCodes : missCodes2) {
                                        listMissXia.add(bean1.getId() + "-" + missCodes + "-miss");
                                    }
                                    for (int j = 0; j < listMissXia.size(); j++) {
                                        listFragmentMissTwo.add(new ExpertKuaiSanGaopinMissView(context));
                                    }
                                    adapterMissTwo.notifyDataSetChanged();
                                    missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                                    break;
                                case "happy10":
                                    forecastNameTwo = ExpertForecastBean.isForecast(ExpertForecastBean.HAPPYTEN);
                                    strTitleTwo = "快乐十分民间数据";
                                    missArrTwo = "1,3,4,9,11,13,17,15,19,21";
                                    forecastCodes2 = new String[]{"16188", "16388", "16488", "16588",};
                                    missCodes2 = new String[]{"1", "3", "4", "9", "11", "13", "17", "15", "19", "21"};
                                    String[] missNameXia2 = {"号码遗漏", "前三直", "前三组", "任二", "任三", "任三四码", "任四五码", "任四", "任五", "任五六码"};
                                    listMissNameXia.addAll(Arrays.asList(missNameXia2));
                                    listFragmentTwo.add(new com.fentero.lotterytelevision.fragment.expert.forecast.happy.GaopinRenDanShaExpertFragment());
                                    listFragmentTwo.add(new com.fentero.lotterytelevision.fragment.expert.forecast.happy.GaopinRenSanSiMaExpertFragment());
                                    listFragmentTwo.add(new GaopinRenSiLiuMaExpertFragment());
                                    listFragmentTwo.add(new GaopinRenSanDaWeiExpertFragment());
                                    for (String missCodes : missCodes2) {
                                        listMissXia.add(bean1.getId() + "-" + missCodes + "-miss");
                                    }
                                    for (int j = 0; j < listMissXia.size(); j++) {
                                        listFragmentMissTwo.add(new ExpertHappyTenGaopinMissView(context));
                                    }
                                    adapterMissTwo.notifyDataSetChanged();
                                    missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                                    break;
                                // An unknown code leaves both arrays empty, so the loops after the
                                // switch add nothing and the row gets no fragments or miss views.
                                default:
                                    forecastCodes2 = new String[]{};
                                    missCodes2 = new String[]{};
                                    for (String s : missCodes2) {
                                        listMissCycleXia.add(bean1.getId() + "-" + s + "-miss-cycle");
                                    }
                                    break;
                            }
                            // Same grouping as the first row: all codes for expert four, then
                            // five, then six.
                            for (String s : forecastCodes2) {
                                listForecastXia.add(bean1.getId() + "-" + s + "-predict#" + expertIdFour);
                            }
                            for (String s : forecastCodes2) {
                                listForecastXia.add(bean1.getId() + "-" + s + "-predict#" + expertIdFive);
                            }
                            for (String s : forecastCodes2) {
                                listForecastXia.add(bean1.getId() + "-" + s + "-predict#" + expertIdSix);
                            }
                            for (String s : forecastCodes2) {
                                listIssXia.add(bean1.getId() + "-" + s + "-predict#-issue");
                            }
                            for (String s : missCodes2) {
                                listMissCycleXia.add(bean1.getId() + "-" + s + "-miss-cycle");
                            }
                        }
                    }

                }
                break;
            // The first row always uses high-frequency entry 0 with the setup used for "5in11"
            // (isForecast(ELEVEN) and the same fragment classes), without checking its code.
            case "1": {
                ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(0);
                expertIdOne = bean1.getExperts().get(0).getId();
                expertIdTwo = bean1.getExperts().get(1).getId();
                expertIdThree = bean1.getExperts().get(2).getId();
                nameOne = bean1.getExperts().get(0).getName();
                nameTwo = bean1.getExperts().get(1).getName();
                nameThree = bean1.getExperts().get(2).getName();
                headOneUrl = bean1.getExperts().get(0).getTouXiangUrl();
                headTwoUrl = bean1.getExperts().get(1).getTouXiangUrl();
                headThreeUrl = bean1.getExperts().get(2).getTouXiangUrl();
                forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.ELEVEN);
                strTitleOne = "11选5民间数据";
                missArrOne = "11,23,53,54,64,75,76,77,78";
                String[] forecastCodes1 = {"18", "28", "48", "58"};
                String[] missCodes1 = {"11", "23", "53", "54", "64", "75", "76", "77", "78"};
                String[] missNameS = {"前三直", "前三组", "任三", "任三四码", "任四 ", "任五", "任六", "任七", "任八"};
                listMissNameShang.addAll(Arrays.asList(missNameS));
                listFragmentOne.add(new GaopinQianSanDanShaExpertFragment());
                listFragmentOne.add(new GaopinRenDanShaExpertFragment());
                listFragmentOne.add(new GaopinRenSanSiMaExpertFragment());
                listFragmentOne.add(new GaopinRenErExpertFragment());
                // Four codes per expert give twelve forecast keys, grouped by expert, and four
                // shared issue keys.
                for (String code1 : forecastCodes1) {//每个人
                    listForecastShang.add(bean1.getId() + "-" + code1 + "-predict#" + expertIdOne);
                }
                for (String code1 : forecastCodes1) {
                    listForecastShang.add(bean1.getId() + "-" + code1 + "-predict#" + expertIdTwo);
                }
                for (String code1 : forecastCodes1) {
                    listForecastShang.add(bean1.getId() + "-" + code1 + "-predict#" + expertIdThree);
                }
                for (String s : forecastCodes1) {
                    listIssShang.add(bean1.getId() + "-" + s + "-predict#-issue");
                }
                for (String code1 : missCodes1) {
                    listMissShang.add(bean1.getId() + "-" + code1 + "-miss");
                    listMissCycleShang.add(bean1.getId() + "-" + code1 + "-miss-cycle");
                }
                for (int i = 0; i < listMissShang.size(); i++) {
                    listFragmentMissOne.add(new ExpertShiYiShiErGaopinMissView(context));
                }
                adapterMissOne.notifyDataSetChanged();
                missTop.setOffscreenPageLimit(listFragmentMissOne.size());


                String[] forecastCodes2, missCodes2, missCodesCycle2, missNameXia, missNameXiaDi;
                ExpertPermissionBean.DipinpinLotteryplaysBean bean1P = bean.getDipinpinLotteryplays().get(0);
                strTitleTwo = "排三大乐透民间数据";
                forecastNameTwo = ExpertForecastBean.isForecast(ExpertForecastBean.DIPINTICAI);
                missArrTwo = "24,20,22";
                forecastCodes2 = new String[]{"318", "358", "818", "868"};
                missCodes2 = new String[]{"24", "20", "22"};
                missCodesCycle2 = new String[]{};
                missNameXia = new String[]{"直选", "组选", "组五码"};
                missNameXiaDi = new String[]{};
                listMissNameXia.addAll(Arrays.asList(missNameXia));
                listMissNameXiaDi.addAll(Arrays.asList(missNameXiaDi));

                // Heads four to six come from the first low-frequency play. These three ids are
                // used in the keys of both low-frequency plays.
                ExpertPermissionBean.DipinpinLotteryplaysBean firstExpertBean = bean.getDipinpinLotteryplays().get(0);
                headFourUrl = firstExpertBean.getExperts().get(0).getTouXiangUrl();
                headFiveUrl = firstExpertBean.getExperts().get(1).getTouXiangUrl();
                headSixUrl = firstExpertBean.getExperts().get(2).getTouXiangUrl();
                nameFour = firstExpertBean.getExperts().get(0).getName();
                nameFive = firstExpertBean.getExperts().get(1).getName();
                nameSix = firstExpertBean.getExperts().get(2).getName();
                expertIdFour = firstExpertBean.getExperts().get(0).getId();
                expertIdFive = firstExpertBean.getExperts().get(1).getId();
                expertIdSix = firstExpertBean.getExperts().get(2).getId();

                // Keys are split by play code: "pailie5" goes to the Xia lists, and any other code
                // goes to the XiaDi lists and listForecastXiaDiShuangsq. Each play gets two codes
                // per expert, so expert k (0 to 2) owns indices 2k and 2k + 1 of its forecast
                // list.
                for (ExpertPermissionBean.DipinpinLotteryplaysBean bea : bean.getDipinpinLotteryplays()) {
                    if ("pailie5".equals(bea.getCode())) {//排三
                        for (String missCodes : missCodes2) {
                            listMissXia.add(bea.getId() + "-" + missCodes + "-miss");
                        }
                        listForecastXia.add(bea.getId() + "-318" + "-predict#" + expertIdFour);
                        listForecastXia.add(bea.getId() + "-358" + "-predict#" + expertIdFour);
                        listForecastXia.add(bea.getId() + "-318" + "-predict#" + expertIdFive);
                        listForecastXia.add(bea.getId() + "-358" + "-predict#" + expertIdFive);
                        listForecastXia.add(bea.getId() + "-318" + "-predict#" + expertIdSix);
                        listForecastXia.add(bea.getId() + "-358" + "-predict#" + expertIdSix);

                        listIssXia.add(bea.getId() + "-318" + "-predict#" + "-issue");
                        listIssXia.add(bea.getId() + "-358" + "-predict#" + "-issue");
                        listMissCycleXia.add(bea.getId() + "-318" + "-miss-cycle");
                        listMissCycleXia.add(bea.getId() + "-358" + "-miss-cycle");
                    } else {//大乐透
                        // missCodesCycle2 is empty, so no "-miss" keys are made for the other
                        // play.
                        for (String missCodes : missCodesCycle2) {
                            listMissXiaDi.add(bea.getId() + "-" + missCodes + "-miss");
                        }
                        listForecastXiaDiShuangsq.add(bea.getId() + "-818" + "-predict#" + expertIdFour);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-868" + "-predict#" + expertIdFour);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-818" + "-predict#" + expertIdFive);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-868" + "-predict#" + expertIdFive);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-818" + "-predict#" + expertIdSix);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-868" + "-predict#" + expertIdSix);

                        listIssXiaDi.add(bea.getId() + "-818" + "-predict#" + "-issue");
                        listIssXiaDi.add(bea.getId() + "-868" + "-predict#" + "-issue");
                        listMissCycleXiaDi.add(bea.getId() + "-818" + "-miss-cycle");
                        listMissCycleXiaDi.add(bea.getId() + "-868" + "-miss-cycle");
                    }
                }
                // One ExpertDipinMissView per miss key of both plays. With "pailie5" present this
                // is 3 + 0 = 3 views at the front of listFragmentMissTwo.
                int size = listMissXia.size() + listMissXiaDi.size();
                for (int i = 0; i < size; i++) {
                    listFragmentMissTwo.add(new ExpertDipinMissView(context));
                }
                adapterMissTwo.notifyDataSetChanged();
                missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());

                // Four forecast pages for the second row, added after the miss views and before
                // any network callback can run.
                listFragmentTwo.add(new PaiSanDanShaForecastFragment());
                listFragmentTwo.add(new PaiSanWeiKuaForecastFragment());
                listFragmentTwo.add(new DaletouJXForecastFragment());
                listFragmentTwo.add(new DaletouWLForecastFragment());
                break;
            }
            // The first row follows the code of high-frequency entry 0. The second row uses the
            // "3d" setup together with the other low-frequency play.
            case "2": {
                ExpertPermissionBean.GaopinLotteryplaysBean bean2P = bean.getGaopinLotteryplays().get(0);
                expertIdOne = bean2P.getExperts().get(0).getId();
                expertIdTwo = bean2P.getExperts().get(1).getId();
                expertIdThree = bean2P.getExperts().get(2).getId();
                nameOne = bean2P.getExperts().get(0).getName();
                nameTwo = bean2P.getExperts().get(1).getName();
                nameThree = bean2P.getExperts().get(2).getName();
                headOneUrl = bean2P.getExperts().get(0).getTouXiangUrl();
                headTwoUrl = bean2P.getExperts().get(1).getTouXiangUrl();
                headThreeUrl = bean2P.getExperts().get(2).getTouXiangUrl();
                String[] forecastCodes2P, missCodes2P;
                // Each supported code sets the first row's tab list, title, missArr, codes, page
                // titles, fragments and one miss view per miss key, with the miss view class
                // initData casts to for that code.
                switch (bean2P.getCode()) {
                    case "5in12":
                        forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.TWELVE);
                        strTitleOne = "12选5民间数据";
                        missArrOne = "11,23,53,54,64,75,76,77,78";
                        forecastCodes2P = new String[]{"18", "28", "48", "58"};
                        missCodes2P = new String[]{"11", "23", "53", "54", "64", "75", "76", "77", "78"};
                        String[] missNameShang2P = {"前三直", "前三组", "任三", "任三四码", "任四 ", "任五", "任六", "任七", "任八"};
                        listMissNameShang.addAll(Arrays.asList(missNameShang2P));
                        listFragmentOne.add(new com.fentero.lotterytelevision.fragment.expert.forecast.twelve.GaopinQianSanDanShaExpertFragment());
                        listFragmentOne.add(new com.fentero.lotterytelevision.fragment.expert.forecast.twelve.GaopinRenDanShaExpertFragment());
                        listFragmentOne.add(new com.fentero.lotterytelevision.fragment.expert.forecast.twelve.GaopinRenSanSiMaExpertFragment());
                        listFragmentOne.add(new com.fentero.lotterytelevision.fragment.expert.forecast.twelve.GaopinRenErExpertFragment());
                        for (String s : missCodes2P) {
                            listMissShang.add(bean2P.getId() + "-" + s + "-miss");
                        }
                        for (int i = 0; i < listMissShang.size(); i++) {
                            listFragmentMissOne.add(new ExpertShiYiShiErGaopinMissView(context));
                        }
                        adapterMissOne.notifyDataSetChanged();
                        missTop.setOffscreenPageLimit(listFragmentMissOne.size());
                        break;
                    case "kuai3":
                        forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.KUAISAN);
                        strTitleOne = "快三民间数据";
                        missArrOne = "234,67,8,25,21";
                        forecastCodes2P = new String[]{"618", "628", "638"};
                        missCodes2P = new String[]{"234", "67", "8", "25", "21"};
                        String[] missNameShang1 = {"号码遗漏", "两码遗漏", "背靠背遗漏", "跨度遗漏", "和值遗漏"};
                        listMissNameShang.addAll(Arrays.asList(missNameShang1));
                        listFragmentOne.add(new GaopinJiuZuBaQiExpertFragment());
                        listFragmentOne.add(new GaopinLiuZuShiErQiExpertFragment());
                        listFragmentOne.add(new GaopinHeZhiDaXiaoDanShuangExpertFragment());
                        for (String s : missCodes2P) {
                            listMissShang.add(bean2P.getId() + "-" + s + "-miss");
                        }
                        for (int j = 0; j < listMissShang.size(); j++) {
                            listFragmentMissOne.add(new ExpertKuaiSanGaopinMissView(context));
                        }
                        adapterMissOne.notifyDataSetChanged();
                        missTop.setOffscreenPageLimit(listFragmentMissOne.size());
                        break;
                    case "happy10":
                        strTitleOne = "快乐十分民间数据";
                        forecastNameOne = ExpertForecastBean.isForecast(ExpertForecastBean.HAPPYTEN);
                        missArrOne = "1,3,4,9,11,13,17,15,19,21";
                        forecastCodes2P = new String[]{"16188", "16388", "16488", "16588",};
                        missCodes2P = new String[]{"1", "3", "4", "9", "11", "13", "17", "15", "19", "21"};
                        String[] missNameShang2 = {"号码遗漏", "前三直", "前三组", "任二", "任三", "任三四码", "任四五码", "任四", "任五", "任五六码"};
                        listMissNameShang.addAll(Arrays.asList(missNameShang2));
                        listFragmentOne.add(new com.fentero.lotterytelevision.fragment.expert.forecast.happy.GaopinRenDanShaExpertFragment());
                        listFragmentOne.add(new com.fentero.lotterytelevision.fragment.expert.forecast.happy.GaopinRenSanSiMaExpertFragment());
                        listFragmentOne.add(new GaopinRenSiLiuMaExpertFragment());
                        listFragmentOne.add(new GaopinRenSanDaWeiExpertFragment());
                        for (String missCodes : missCodes2P) {
                            listMissShang.add(bean2P.getId() + "-" + missCodes + "-miss");
                        }
                        for (int j = 0; j < listMissShang.size(); j++) {
                            listFragmentMissOne.add(new ExpertHappyTenGaopinMissView(context));
                        }
                        adapterMissOne.notifyDataSetChanged();
                        missTop.setOffscreenPageLimit(listFragmentMissOne.size());
                        break;
                    // An unknown code leaves both arrays empty, so the first row gets no
                    // fragments, miss views or keys.
                    default:
                        forecastCodes2P = new String[]{};
                        missCodes2P = new String[]{};
                        for (String s : missCodes2P) {
                            listMissCycleXia.add(bean2P.getId() + "-" + s + "-miss-cycle");
                        }
                        break;
                }
                // Forecast keys grouped by expert one, two, three, then one issue key and one
                // cycle key per code.
                for (String forecastCode : forecastCodes2P) {
                    listForecastShang.add(bean2P.getId() + "-" + forecastCode + "-predict#" + expertIdOne);
                }
                for (String forecastCode : forecastCodes2P) {
                    listForecastShang.add(bean2P.getId() + "-" + forecastCode + "-predict#" + expertIdTwo);
                }
                for (String forecastCode : forecastCodes2P) {
                    listForecastShang.add(bean2P.getId() + "-" + forecastCode + "-predict#" + expertIdThree);
                }
                for (String forecastCode : forecastCodes2P) {
                    listIssShang.add(bean2P.getId() + "-" + forecastCode + "-predict#-issue");
                }
                for (String missCode : missCodes2P) {
                    listMissCycleShang.add(bean2P.getId() + "-" + missCode + "-miss-cycle");
                }

                String[] forecastCodes2,missCodes2,missCodesCycle2,missNameXia1,missNameXiaDi;
                ExpertPermissionBean.DipinpinLotteryplaysBean bean2 = bean.getDipinpinLotteryplays().get(0);
                strTitleTwo = "3D双色球民间数据";
                forecastNameTwo = ExpertForecastBean.isForecast(ExpertForecastBean.DIPINFUCAI);
                missArrTwo = "24,20,22";
                forecastCodes2 = new String[]{"318", "358", "228", "268"};
                missCodes2 = new String[]{"24", "20", "22"};
                missCodesCycle2 = new String[]{};
                missNameXia1 = new String[]{"直选", "组选", "组五码"};
                missNameXiaDi = new String[]{};

                listMissNameXia.addAll(Arrays.asList(missNameXia1));
                listMissNameXiaDi.addAll(Arrays.asList(missNameXiaDi));

                // As in playId "1", the first low-frequency play supplies heads four to six for
                // both plays' keys.
                ExpertPermissionBean.DipinpinLotteryplaysBean expertBean2 = bean.getDipinpinLotteryplays().get(0);
                headFourUrl = expertBean2.getExperts().get(0).getTouXiangUrl();
                headFiveUrl = expertBean2.getExperts().get(1).getTouXiangUrl();
                headSixUrl = expertBean2.getExperts().get(2).getTouXiangUrl();
                nameFour = expertBean2.getExperts().get(0).getName();
                nameFive = expertBean2.getExperts().get(1).getName();
                nameSix = expertBean2.getExperts().get(2).getName();
                expertIdFour = expertBean2.getExperts().get(0).getId();
                expertIdFive = expertBean2.getExperts().get(1).getId();
                expertIdSix = expertBean2.getExperts().get(2).getId();

                // "3d" keys go to the Xia lists, and any other code to the XiaDi lists. Each
                // expert owns two consecutive forecast entries.
                for (int i = 0; i < bean.getDipinpinLotteryplays().size(); i++) {
                    ExpertPermissionBean.DipinpinLotteryplaysBean bea = bean.getDipinpinLotteryplays().get(i);
                    if ("3d".equals(bea.getCode())) {//3D
                        for (String missCodes : missCodes2) {
                            listMissXia.add(bea.getId() + "-" + missCodes + "-miss");
                        }
                        listForecastXia.add(bea.getId() + "-318" + "-predict#" + expertIdFour);
                        listForecastXia.add(bea.getId() + "-358" + "-predict#" + expertIdFour);
                        listForecastXia.add(bea.getId() + "-318" + "-predict#" + expertIdFive);
                        listForecastXia.add(bea.getId() + "-358" + "-predict#" + expertIdFive);
                        listForecastXia.add(bea.getId() + "-318" + "-predict#" + expertIdSix);
                        listForecastXia.add(bea.getId() + "-358" + "-predict#" + expertIdSix);

                        listIssXia.add(bea.getId() + "-318" + "-predict#" + "-issue");
                        listIssXia.add(bea.getId() + "-358" + "-predict#" + "-issue");
                        listMissCycleXia.add(bea.getId() + "-318" + "-miss-cycle");
                        listMissCycleXia.add(bea.getId() + "-358" + "-miss-cycle");
                    } else {//双色球
                        for (String missCodes : missCodesCycle2) {
                            listMissXiaDi.add(bea.getId() + "-" + missCodes + "-miss");
                        }
                        listForecastXiaDiShuangsq.add(bea.getId() + "-228" + "-predict#" + expertIdFour);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-268" + "-predict#" + expertIdFour);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-228" + "-predict#" + expertIdFive);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-268" + "-predict#" + expertIdFive);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-228" + "-predict#" + expertIdSix);
                        listForecastXiaDiShuangsq.add(bea.getId() + "-268" + "-predict#" + expertIdSix);

                        listIssXiaDi.add(bea.getId() + "-228" + "-predict#" + "-issue");
                        listIssXiaDi.add(bea.getId() + "-268" + "-predict#" + "-issue");
                        listMissCycleXiaDi.add(bea.getId() + "-228" + "-miss-cycle");
                        listMissCycleXiaDi.add(bea.getId() + "-268" + "-miss-cycle");
                    }
                }

                // One ExpertDipinMissView per miss key. With "3d" present this is 3 views, ahead
                // of any page appended by callbacks.
                int size2 = listMissXia.size() + listMissXiaDi.size();
                for (int i = 0; i < size2; i++) {
                    listFragmentMissTwo.add(new ExpertDipinMissView(context));
                }
                adapterMissTwo.notifyDataSetChanged();
                missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());

                listFragmentTwo.add(new SanDDanShaForecastFragment());
                listFragmentTwo.add(new SanDWeiKuaForecastFragment());
                listFragmentTwo.add(new ShuangSeJXForecastFragment());
                listFragmentTwo.add(new ShuangSeWLForecastFragment());
                break;
            }
        }
    }

    /**
     * Runs once from initView, so it shows what addFragment set.
     */
    private void addHead() {
        // Each avatar is loaded with Glide from a fixed image base followed by the stored relative
        // path. An unfilled head requests the bare base and shows an empty name.
        Glide.with(context).load("http://img.example:1881/webappProject/" + headOneUrl).into(headOne);
        Glide.with(context).load("http://img.example:1881/webappProject/" + headTwoUrl).into(headTwo);
        Glide.with(context).load("http://img.example:1881/webappProject/" + headThreeUrl).into(headThree);
        Glide.with(context).load("http://img.example:1881/webappProject/" + headFourUrl).into(headFour);
        Glide.with(context).load("http://img.example:1881/webappProject/" + headFiveUrl).into(headFive);
        Glide.with(context).load("http://img.example:1881/webappProject/" + headSixUrl).into(headSix);
        tvNameOne.setText(nameOne);
        tvNameTwo.setText(nameTwo);
        tvNameThree.setText(nameThree);
        tvNameFour.setText(nameFour);
        tvNameFive.setText(nameFive);
        tvNameSix.setText(nameSix);
        titleOne.setText(strTitleOne);
        titleTwo.setText(strTitleTwo);
    }


    /**
     * 根据上方人员改变发送数据
     */
    private void changeExpertForeacstShang(String playId, int expertLocation, int big) {
        // Re-posts the stored first-row response with a new expert index, so no new request is
        // needed. big sits where initData passes requestType, and both callers pass 2. objectShang
        // stays null until the first response arrives, so a switch before then posts a null
        // object.
        switch (playId) {
            case "0":
                if (bean.getGaopinLotteryplays().size() == 1) {//只有一个展示
                    switch (bean.getGaopinLotteryplays().get(0).getCode()) {
                        case "5in11":
                            break;
                        case "5in12":
                            break;
                        case "kuai3":
                            break;
                        case "happy10":
                            break;
                    }
                    return;
                }
                // Only a "5in11" entry posts. The loop visits both plays, but the other codes post
                // nothing.
                for (int i = 0; i < bean.getGaopinLotteryplays().size(); i++) {
                    ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(i);
                    switch (bean1.getCode()) {
                        case "5in11":
                            EventBus.getDefault().postSticky(new EventBusForecastElevenBean(listForecastShang,
                                    objectShang, expertLocation,lotteryPlayIdShang,big));
                            break;
                        case "5in12":
                            break;
                        case "kuai3":
                            break;
                        case "happy10":
                            break;
                    }
                }
                break;
            // For playId "1" this posts the Eleven event. Together with the case below, it also
            // posts that code's event when entry 0's code is 5in12, kuai3 or happy10.
            case "1":
                strTitleOne = "11选5民间数据";
                EventBus.getDefault().postSticky(new EventBusForecastElevenBean(listForecastShang,
                        objectShang, expertLocation, lotteryPlayIdShang, big));
                //无break，继续执行case "2"
            case "2":
                    // Each of these codes posts the event class initData uses for it, with the
                    // same key list and stored response.
                    switch (bean.getGaopinLotteryplays().get(0).getCode()) {
                        case "5in12":
                            EventBus.getDefault().postSticky(new EventBusForecastTwelveBean(listForecastShang,
                                    objectShang, expertLocation,lotteryPlayIdShang,big));
                            break;
                        case "kuai3":
                            EventBus.getDefault().postSticky(new EventBusForecastKuaisanBean(listForecastShang,
                                    objectShang, expertLocation,lotteryPlayIdShang,big));
                            break;
                        case "happy10":
                            EventBus.getDefault().postSticky(new EventBusForecastHappyBean(listForecastShang,
                                    objectShang, expertLocation,lotteryPlayIdShang,big));
                            break;
                    }
                break;
            default:
                break;
        }
    }

    /**
     * 根据下方人员改变发送数据
     */
    private void changeExpertForeacstXia(String playId, int expertLocation, int big) {
        // Re-posts the second row's stored responses for the new expert index.
        switch (playId) {
            // playId "1" posts both low-frequency events here and again in case "2", so four
            // events go out and strTitleTwo ends with the case "2" text. Being sticky, the later
            // pair replaces the first as the event EventBus keeps for each type.
            case "1":
                strTitleTwo = "排列五大乐透民间数据";
                EventBus.getDefault().postSticky(new EventBusForecastFuCaiSanD(listForecastXia,objectSanD,
                        expertLocation,lotteryPlayIdSanD,big));
                EventBus.getDefault().postSticky(new EventBusForecastFuCaiShuangsq(listForecastXiaDiShuangsq,objectShuangsq,
                        expertLocation,lotteryPlayIdShuang,big));
                //无break，继续执行case "2"
            case "2":
                strTitleTwo = "3D双色球民间数据";
                EventBus.getDefault().postSticky(new EventBusForecastFuCaiSanD(listForecastXia,objectSanD,
                        expertLocation,lotteryPlayIdSanD,big));
                EventBus.getDefault().postSticky(new EventBusForecastFuCaiShuangsq(listForecastXiaDiShuangsq,objectShuangsq,
                        expertLocation,lotteryPlayIdShuang,big));
                break;
            // For playId "0" only the second high-frequency play is re-posted, and only when there
            // are at least two.
            case "0":
                for (int i = 0; i < bean.getGaopinLotteryplays().size(); i++) {
                    ExpertPermissionBean.GaopinLotteryplaysBean bean1 = bean.getGaopinLotteryplays().get(i);
                    if (bean.getGaopinLotteryplays().size() > 1) {
                        if (i == 1) {
                            switch (bean1.getCode()) {
                                case "5in12":
                                    EventBus.getDefault().postSticky(new EventBusForecastTwelveBean(listForecastXia,
                                            objectXia, expertLocation,lotteryPlayIdXia,big));
                                    break;
                                case "kuai3":
                                    EventBus.getDefault().postSticky(new EventBusForecastKuaisanBean(listForecastXia,
                                            objectXia, expertLocation,lotteryPlayIdXia,big));
                                    break;
                                case "happy10":
                                    EventBus.getDefault().postSticky(new EventBusForecastHappyBean(listForecastXia,
                                            objectXia, expertLocation,lotteryPlayIdXia,big));
                                    break;
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 每隔30S专家模块轮播
     */
    private void pollingPlay() {
        // Starting 30 seconds after creation, every 30 seconds all four counters advance together
        // and each pager moves one page; ticks are observed on the main thread because they change
        // views. The counters are shared with the D-pad handler, so a key press offsets that pager
        // for every later tick. Sizes are read on each tick, so pages appended later join the
        // rotation.
        pollingPlay = Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    positionShang++;
                    positionXia++;
                    positionZuo++;
                    positionYou++;
                    viewPager.setCurrentItem(positionShang % listFragmentOne.size());
                    missTop.setCurrentItem(positionXia % listFragmentMissOne.size());
                    if (!listFragmentTwo.isEmpty()) {
                        viewPagerTwo.setCurrentItem(positionZuo % listFragmentTwo.size());
                    }
                    if (!listFragmentMissTwo.isEmpty()) {
                        missBottom.setCurrentItem(positionYou % listFragmentMissTwo.size());
                    }
                });
    }

    /**
     * 每隔10S轮询专家数据
     */
    private void pollingExpertMiss() {
        // The first poll fires 10 seconds after start and then every 10 seconds. Each tick re-runs
        // initData(1), which sends the previous issue numbers. A tick does not wait for the
        // previous poll's responses.
        pollingExpert = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    initData(1);
                });
    }

    /**
     * Both subscriptions are disposed, so neither timer keeps stepping pagers or sending requests
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null and isDisposed checks let this run even if a timer was never started or was
        // already disposed.
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
        if (pollingPlay != null && !pollingPlay.isDisposed()) {
            pollingPlay.dispose();
        }
    }

    /**
     * Requests one history page per low-frequency play. The code is mapped to an id from 1 to 4
     * and set as the request id, and the callback's id parameter, which shadows the local, selects
     * the parser and the page title.
     */
    private void historyToday(ExpertPermissionBean bean) {
        if (bean.getDipinpinLotteryplays() != null && bean.getDipinpinLotteryplays().size() != 0) {
            for (ExpertPermissionBean.DipinpinLotteryplaysBean lotteryBean : bean.getDipinpinLotteryplays()) {
                // Codes outside the four map to 0, which no case in the callback handles, so no
                // page is added for them.
                int id;
                switch (lotteryBean.getCode()) {
                    case "shuangsq":
                        id = 1;
                        break;
                    case "3d":
                        id = 2;
                        break;
                    case "daletou":
                        id = 3;
                        break;
                    case "pailie5":
                        id = 4;
                        break;
                    default:
                        id = 0;
                        break;
                }
                OkHttpUtils.get().addParams("code", lotteryBean.getCode()).url(UrlIds.EXPERT_HISTORY_TODAY).id(id).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Responses append to listFragmentMissTwo in arrival order, so where these
                        // pages sit among the riddle and test-number pages depends on network
                        // timing. The miss views from addFragment stay at the front.
                        switch (id) {
                            case 1://双色球
                                // Parsed with Gson straight into the bean; the same bean class
                                // serves the id 3 response with a different title.
                                HistoryToadyShuangBean bean = new Gson().fromJson(response, HistoryToadyShuangBean.class);
                                listFragmentMissTwo.add(new ExpertHistoryTodayShuangView(bean, context, "双色历史今天"));
                                adapterMissTwo.notifyDataSetChanged();
                                missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                                break;
                            case 2://三D
                                HistorySanDBean sanDBean = new Gson().fromJson(response, HistorySanDBean.class);
                                listFragmentMissTwo.add(new ExpertHistoryTodaySanDView(sanDBean, context, "3D历史的今天"));
                                adapterMissTwo.notifyDataSetChanged();
                                missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                                break;
                            case 3://大乐透
                                HistoryToadyShuangBean daletouBean = new Gson().fromJson(response, HistoryToadyShuangBean.class);
                                listFragmentMissTwo.add(new ExpertHistoryTodayShuangView(daletouBean, context, "乐透历史今天"));
                                adapterMissTwo.notifyDataSetChanged();
                                missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                                break;
                            case 4://排三
                                HistorySanDBean paisanBean = new Gson().fromJson(response, HistorySanDBean.class);
                                listFragmentMissTwo.add(new ExpertHistoryTodaySanDView(paisanBean, context, "排三历史今天"));
                                adapterMissTwo.notifyDataSetChanged();
                                missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Only playId "2" fetches the test number. The filled page is appended to missBottom.
     */
    private void testNumber(String playId) {
        if ("2".equals(playId)) {
            OkHttpUtils.get().url(UrlIds.EXPERT_SAND_TESTNUMBER).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(String response, int id) {
                    SanDTestNumberBean bean = new Gson().fromJson(response, SanDTestNumberBean.class);
                    // A body that parses to null, or that has no dto, adds no page.
                    if (bean == null || bean.getDto() == null) {
                        return;
                    }
                    // Inflated without a parent; the page is attached only when missBottom's
                    // adapter shows it.
                    View view = LayoutInflater.from(context).inflate(R.layout.test_number_sand, null, false);

                    TextView issueNumber = view.findViewById(R.id.issue_number);
                    TextView testOne = view.findViewById(R.id.test_one);
                    TextView testTwo = view.findViewById(R.id.test_two);
                    TextView testThree = view.findViewById(R.id.test_three);
                    TextView follwNumber = view.findViewById(R.id.follow_number);
                    TextView goldNumber = view.findViewById(R.id.gold_number);

                    SanDTestNumberBean.DtoBean dtoBean = bean.getDto();
                    issueNumber.setText("福彩3D第" + dtoBean.getIssueNumber() + "期");
                    // testNum is split into its first three characters, one per TextView. It needs
                    // at least three characters, because shorter text makes substring throw.
                    if (dtoBean.getTestNum() != null && !"".equals(dtoBean.getTestNum())) {
                        testOne.setText(dtoBean.getTestNum().substring(0, 1));
                        testTwo.setText(dtoBean.getTestNum().substring(1, 2));
                        testThree.setText(dtoBean.getTestNum().substring(2, 3));
                    }
                    follwNumber.setText(dtoBean.getFirstFocusNum() + " " + dtoBean.getSecFocusNum());
                    // A null goldNum shows as empty text.
                    goldNumber.setText(dtoBean.getGoldNum() == null ? "" : dtoBean.getGoldNum());
                    // Appended after the miss views, so the test-number page joins missBottom's
                    // rotation on the next tick.
                    listFragmentMissTwo.add(view);
                    adapterMissTwo.notifyDataSetChanged();
                    missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                }
            });
        }
    }

    /**
     * Uses the same code-to-id mapping as historyToday. Only ids 2 and 4 add pages, and ids 1 and
     * 3 add nothing.
     */
    private void riddle(ExpertPermissionBean bean) {
        if (bean.getDipinpinLotteryplays() == null || bean.getDipinpinLotteryplays().size() == 0) {
            return;
        }
        for (ExpertPermissionBean.DipinpinLotteryplaysBean lotteryBean : bean.getDipinpinLotteryplays()) {
            int id;
            switch (lotteryBean.getCode()) {
                case "shuangsq":
                    id = 1;
                    break;
                case "3d":
                    id = 2;
                    break;
                case "daletou":
                    id = 3;
                    break;
                case "pailie5":
                    id = 4;
                    break;
                default:
                    id = 0;
                    break;
            }
            OkHttpUtils.get().addParams("code", lotteryBean.getCode()).url(UrlIds.EXPERT_RIDDLE).id(id).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The callback's id is the mapped request id, not the local declared in the
                    // loop.
                    switch (id) {
                        case 1:
                            break;
                        case 2://三D
                            RiddleBean sanDBean = new Gson().fromJson(response, RiddleBean.class);
                            // i runs from 1 to 3, so each handled response adds three
                            // ExpertRiddleView pages built from the same bean with index 1, 2 and
                            // 3.
                            for (int i = 1; i < 4; i++) {
                                listFragmentMissTwo.add(new ExpertRiddleView(context, sanDBean, i));
                            }
                            adapterMissTwo.notifyDataSetChanged();
                            missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                            break;
                        case 3://大乐透

                            break;
                        case 4://排三
                            RiddleBean paisanBean = new Gson().fromJson(response, RiddleBean.class);
                            for (int i = 1; i < 4; i++) {
                                listFragmentMissTwo.add(new ExpertRiddleView(context, paisanBean, i));
                            }
                            adapterMissTwo.notifyDataSetChanged();
                            missBottom.setOffscreenPageLimit(listFragmentMissTwo.size());
                            break;
                    }
                }
            });
        }
    }


    /**
     * Scales x by screenWidth / 1080 in integer arithmetic and raises small results to 11. The
     * multiplication comes before the division, so the fraction is dropped once, at the end.
     */
    private float getSize(int x) {
        float size = 0.000f;
        // Example: screenWidth 720 and x 30 give 30 * 720 / 1080 = 20, so 20f. With x 12 the
        // result is 8, which is below 10, so 11f.
        if (x * screenWidth / 1080 < 10) {
            size = 11f;
        } else {
            size = x * screenWidth / 1080;
        }
        return size;
    }
}
