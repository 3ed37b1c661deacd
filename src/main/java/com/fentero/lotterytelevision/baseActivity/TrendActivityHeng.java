/*
 * Shows a landscape lottery trend chart for the one game chosen by the intent's "play" extra
 * (1–11), with missing-number stats, a scrolling notice and an invite QR code. On create it reads
 * the intent, loads settings from the local database, fetches draw history and missing data over
 * HTTP into the BallManager and BallMissManager singletons, then mounts a single-fragment
 * ViewPager. A thread pool polls for new draws every 10 seconds. For plays 5–8 a new draw is
 * appended and sent as text over TCP to a robot endpoint learned through UDP multicast; plays 5
 * and 6 also redraw and send a snapshot image.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.bean.BallBean3D;
import com.fentero.lotterytelevision.bean.BallBeanFifteen;
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
import com.fentero.lotterytelevision.bean.BallBeanLe;
import com.fentero.lotterytelevision.bean.BallBeanLiujiayi;
import com.fentero.lotterytelevision.bean.BallBeanPai3;
import com.fentero.lotterytelevision.bean.BallBeanQilecai;
import com.fentero.lotterytelevision.bean.BallBeanShuang;
import com.fentero.lotterytelevision.bean.BaseRequest;
import com.fentero.lotterytelevision.bean.MissBean;
import com.fentero.lotterytelevision.bean.NoticeBean;
import com.fentero.lotterytelevision.bean.RefreHappy10Bean;
import com.fentero.lotterytelevision.bean.RefreshBean;
import com.fentero.lotterytelevision.bean.SetUpBean;
import com.fentero.lotterytelevision.event.EventTrend;
import com.fentero.lotterytelevision.fragment.daletou.FragmentDaletouStyleHeng1;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyleHeng1;
import com.fentero.lotterytelevision.fragment.fast3.FragmentKuaisanStyleHeng1;
import com.fentero.lotterytelevision.fragment.fifteen.FragmentFifteenStyleHeng1;
import com.fentero.lotterytelevision.fragment.happy10.FragmentHappy10Style1Heng;
import com.fentero.lotterytelevision.fragment.liujiayi.FragmentLiuAddYiStyleHeng1;
import com.fentero.lotterytelevision.fragment.paisan.FragmentPaiSanStyleHeng1;
import com.fentero.lotterytelevision.fragment.qilecai.FragmentQilecaiStyleHeng1;
import com.fentero.lotterytelevision.fragment.sand.FragmentSanDStyleHeng1;
import com.fentero.lotterytelevision.fragment.shaungseqiu.FragmentShuangStyleHeng1;
import com.fentero.lotterytelevision.fragment.twelve.FragmentTwelveStyleHeng1;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.sqlite.DBServer;
import com.fentero.lotterytelevision.threadpool.ThreadPool;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BallMissManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.JPushSetTag;
import com.fentero.lotterytelevision.util.LotteryPushUtil;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.StringUtil;
import com.fentero.lotterytelevision.util.TrendManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;
import com.fentero.lotterytelevision.view.JLtvDialog;
import com.fentero.lotterytelevision.view.MarqueeText;
import com.fentero.lotterytelevision.view.MissViewHeng;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 走势图界面——横版
 */

public class TrendActivityHeng extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, after doRotate has put the trend layout inside lay;
     * it holds the single page built in getLotteryId.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Looked up by hand in onCreate before binding, because doRotate needs it first. It is also
     * the view that refreshHandler case 3 snapshots for the robot picture.
     */
    @BindView(R.id.lay)
    FrameLayout lay;
    /**
     * Receives a 200×200 QR bitmap of the stored invite code at the end of initView.
     */
    @BindView(R.id.rightImage)
    ImageView rightImage;
    /**
     * Rebuilt by MyStringMissCallBack with initView() each time a missing-data response has been
     * parsed into listHead.
     */
    @BindView(R.id.missView)
    MissViewHeng missView;
    /**
     * Scrolling notice whose colors come from the current skin; it is still null during the first
     * getSqlite call, which runs before binding.
     */
    @BindView(R.id.notice)
    MarqueeText notice;
    /**
     * Configured in setWebView with JavaScript enabled and the "ja" bridge.
     */
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Only the field matching play is created in getLotteryId; every other one stays null. So code
     * that casts a specific one, such as twelve_heng_one, only works when that game is the active
     * play.
     */
    Fragment shuang_heng_one, paisan_heng_one, sand_heng_one, daletou_heng_one, eleven_heng_one, twelve_heng_one,
            kuaisan_heng_one, happy_heng_one, qilecai_heng_one, fifteen_heng_one, liuaddyi_heng_one; //横版走势图界面
    /**
     * Backing list for the pager adapter. After getLotteryId it holds exactly one fragment for
     * plays 1–11, and stays empty for any other value.
     */
    List<Fragment> list = new ArrayList<>();

    /**
     * Set to this in onCreate and nulled in onDestroy. Both handlers test it and drop messages
     * that arrive after destruction.
     */
    Context context;
    int[] sendStateHolder = new int[1];
    /**
     * selectedPosition tracks the pager page through initEvent; continueMiss is loaded from the
     * database settings in getSqlite.
     */
    public int selectedPosition, continueMiss = 1;
    FragmentPagerAdapter adapter;

    DBServer dbServer;
    /**
     * Skin code 1–5; getSqlite maps it to one of the five color managers.
     */
    public int colorSkin = 1;
    /**
     * 1 schedules handler message 0 after interval milliseconds; 0 removes any pending one. Both
     * are set in getSqlite.
     */
    int autoCarousel = 0;

    /**
     * Carousel delay in milliseconds, chosen in getSqlite: setting 1 gives 20000, 2 gives 40000, 3
     * gives 60000. Any other setting keeps the previous value, which starts at 0.
     */
    long interval = 0;

    /**
     * Last packet's backing array, written by both UDP receive loops.
     */
    byte[] bytes;
    /**
     * Reset to 0 after sendPicKjNum writes a draw message.
     */
    int kjSendFlag = 0;
    /**
     * playId is the value sent to the server. lotteryId is the query parameter name, "planCode" or
     * "id", that carries it in initDataBall and initDataMiss.
     */
    String playId;
    String lotteryId = "";
    /**
     * History and missing-data endpoints, picked per play in getLotteryId.
     */
    String urlQIU = "";
    String urlMiss = "";

    /**
     * Built in animation(): 3-second scale-in and scale-out around the view center.
     */
    ScaleAnimation animationVisible = null;
    ScaleAnimation animationGone = null;

    String chargeUnitId = "";

    /**
     * Initial pager index, parsed from the "number" intent extra.
     */
    public int numberPic = 0;
    /**
     * Both strings become the second and third parts of the push tag set in getLotteryId.
     */
    String lotteryType = "";
    String lotteryNumber = "";
    String path = "";

    /**
     * Comma-separated indices of the missing columns to show, such as "0,2". Loaded from settings
     * and turned into listHead rows by MyStringMissCallBack.
     */
    public String sqlMiss = "";
    /**
     * The same list instance is handed to BallMissManager in onCreate and again after each refill.
     * It is cleared and rebuilt in place on every missing-data response.
     */
    List<MissBean> listHead = new ArrayList<>();

    String wxRobotUrl = "";

    String lotteryName = "";

    /**
     * Seconds since the last picture cycle; startPicService adds 10 on each run. When it reaches
     * endTime, the countdown message goes to the robot.
     */
    int countDown = 0;
    boolean countD = true;
    int endTime = 0;
    /**
     * Settings key from TrendManager for the current play; getSqlite needs it, so getLotteryId
     * must run first.
     */
    public String lotteryTypeId;

    /**
     * Multicast group used both to join for receiving and as the target of sendUdpWord. A JVM
     * system property can override it; otherwise the literal default is used.
     */
    String multicastHost = System.getProperty("robot.multicast", "224.100.0.1");
    String content = "";
    /**
     * Prefix of every TCP message to the robot and of the multicast reply. Only plays 5–8 set it;
     * otherwise it stays "".
     */
    String planCode = "";

    /**
     * Robot TCP endpoint. It is restored from preferences in initView and replaced on a status "1"
     * multicast. "" or 0 makes the countdown and picture sends skip.
     */
    String ip = "";
    int port = 0;
    /**
     * Used only by play 6 polling: false while the list is being rebuilt, so overlapping responses
     * return early.
     */
    boolean stop = true;
    boolean pic = true;
    boolean word = true;
    boolean coutdown = true;
    /**
     * Latest draw, written by PollingStringCallBack on the main thread just before sendPicKjNum
     * reads it on a pool thread. Plays 5 and 6 fill five balls, play 7 fills three and play 8
     * fills eight.
     */
    String issueNumber = "";
    String ballOne = "";
    String ballTwo = "";
    String ballThree = "";
    String ballFour = "";
    String ballFive = "";
    String ballSix = "";
    String ballSeven = "";
    String ballEight = "";

    /**
     * Must be assigned by getSqlite before onCreate colors the notice, because that code calls it
     * without a null check.
     */
    ColorManager color;
    /**
     * Created first in onCreate, because every scheduled task and worker below runs on it;
     * onDestroy shuts it down.
     */
    ThreadPool threadPool;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A limit equal to the page count keeps every page alive; with one page, it stays
            // attached.
            viewPager.setOffscreenPageLimit(list.size());
            viewPager.setAdapter(adapter);
            // ViewPager clamps the index to the page range, so with one page any numberPic lands
            // on page 0.
            viewPager.setCurrentItem(numberPic);
            refreshHandler.sendEmptyMessage(0);
        }
    };

    /**
     * Game selector from the intent; it also serves as the request id, so callbacks can switch on
     * it.
     */
    int play;//玩法Id
    /**
     * TCP link to the robot. Handler case 9 creates it only when null; sendHeartBeat sets it back
     * to null on an IOException so the next announcement reconnects.
     */
    Socket socket;
    BaseRequest request;
    /**
     * Snapshot produced by ViewToBitmap and consumed, then recycled, by sendPicPool.
     */
    Bitmap bitmap;
    /**
     * receiveSocket listens on the fixed group port and has joined the group; sendSocket uses an
     * ephemeral port and only sends.
     */
    private MulticastSocket receiveSocket, sendSocket;
    InetAddress receiveAddress;
    Thread thread;

    /**
     * The order matters. getLotteryId sets play, URLs and the settings key. getSqlite reads
     * settings and picks the skin. doRotate builds the views before ButterKnife binds them.
     * initView opens receiveSocket before connectService loops on it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        threadPool = new ThreadPool();
        threadPool.threadPoolStart();
        getLotteryId();
        animation();
        // Derives endTime from the stored countdown text before any polling starts.
        setCountDown();

        dbServer = new DBServer(context);
        getSqlite();
        setContentView(R.layout.activity_main);
        lay = (FrameLayout) findViewById(R.id.lay);
        // An empty stored angle means 0. Any other value is parsed as an int and passed to
        // ScreenRotate; a non-numeric value throws NumberFormatException.
        if (SpUtil.getScreenAngle(TrendActivityHeng.this).equals("")){
            doRotate(0);
        }else{
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(TrendActivityHeng.this)));
        }

        ButterKnife.bind(this);

        notice.setBackgroundColor(color.getZiMuBg());
        notice.setTextColor(color.getZiMuTv());

        // Registers the still-empty listHead, which MyStringMissCallBack fills in place later.
        BallMissManager.getInstance().setListMissName(listHead);
        // Subscribes onEventMainTrend, so settings changes posted elsewhere reload skin, countdown
        // and missing data.
        EventBus.getDefault().register(context); // 订阅skin
        getNotice();

        getAdv();
        initView();
        initEvent();
        setWebView();

        // First run after 10 seconds, then every 10 seconds: advances the countdown and polls for
        // a new draw.
        threadPool.scheduleAtFixedRate(() -> startPicService(), 10, 10, TimeUnit.SECONDS);
        // connectService blocks in its receive loop, tying up one pool worker until receiveSocket
        // is closed.
        threadPool.executeThreadWorker(() -> connectService());
        // Heartbeat to the robot every 30 seconds, starting after 10.
        threadPool.scheduleAtFixedRate(() -> sendHeartBeat(), 10, 30, TimeUnit.SECONDS);

    }

    /**
     * Clears lay and inserts the trend layout as rotated by ScreenRotate; the same layout is
     * passed for both layout arguments.
     */
    private void doRotate(int angle) {
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateView(angle, R.layout.activity_trend_heng, R.layout.activity_trend_heng, this));
    }


    /**
     * 界面动画
     */
    private void animation() {
        // Grows from zero to full size around the center over 3 seconds; animationGone does the
        // reverse.
        animationVisible = new ScaleAnimation(0.0f, 1.0f, 0.0f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationVisible.setDuration(3000);

        animationGone = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationGone.setDuration(3000);
    }

    /**
     * 玩法和数据类切换
     */
    private void getLotteryId() {
        // Reads the launch extras and sets every per-game field. An unlisted play leaves the page
        // list empty and the URLs and parameter name as "".
        play = getIntent().getIntExtra("play", 0);
        playId = getIntent().getStringExtra("playId");
        lotteryTypeId = TrendManager.getInstance().getPlayString(play);
        number = getIntent().getStringExtra("number");
        // A missing or non-numeric "number" extra throws NumberFormatException here and stops
        // onCreate.
        numberPic = Integer.valueOf(number);
        chargeUnitId = getIntent().getStringExtra("chargeUnitId");
        // Plays 1–4 and 9 use the GET_DIPIN endpoints with parameter "planCode". Plays 5–8, 10 and
        // 11 use GET_GAOPIN with "id". Only 5–8 assign planCode, so only they get robot messages
        // with a non-empty prefix.
        switch (play) {
            case 1:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "7";
                lotteryName = "双色球";
                shuang_heng_one = new FragmentShuangStyleHeng1();
                list.clear();
                list.add(shuang_heng_one);
                break;
            case 2:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "1";
                lotteryNumber = "5";
                lotteryName = "排列三";
                paisan_heng_one = new FragmentPaiSanStyleHeng1();
                list.clear();
                list.add(paisan_heng_one);
                break;
            case 3:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "3";
                lotteryName = "3D";
                sand_heng_one = new FragmentSanDStyleHeng1();
                list.clear();
                list.add(sand_heng_one);
                break;
            case 4:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "1";
                lotteryNumber = "7";
                lotteryName = "大乐透";
                daletou_heng_one = new FragmentDaletouStyleHeng1();
                list.clear();
                list.add(daletou_heng_one);
                break;
            case 5:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "1";
                lotteryNumber = "5";
                lotteryName = "11选5";
                planCode = "5in11";
                eleven_heng_one = new FragmentElevenStyleHeng1();
                list.clear();
                list.add(eleven_heng_one);
                break;
            case 6:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "5";
                lotteryName = "12选5";
                planCode = "5in12";
                twelve_heng_one = new FragmentTwelveStyleHeng1();
                list.clear();
                list.add(twelve_heng_one);
                break;
            case 7:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "3";
                lotteryName = "快三";
                planCode = "fast3";
                kuaisan_heng_one = new FragmentKuaisanStyleHeng1();
                list.clear();
                list.add(kuaisan_heng_one);
                break;
            case 8:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "16";
                lotteryName = "快乐十分";
                planCode = "happy10";
                happy_heng_one = new FragmentHappy10Style1Heng();
                list.clear();
                list.add(happy_heng_one);
                break;
            case 9:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "8";
                lotteryName = "七乐彩";
                qilecai_heng_one = new FragmentQilecaiStyleHeng1();
                list.clear();
                list.add(qilecai_heng_one);
                break;
            case 10:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "52";
                lotteryName = "15选5";
                fifteen_heng_one = new FragmentFifteenStyleHeng1();
                list.clear();
                list.add(fifteen_heng_one);
                break;
            case 11:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "7";
                lotteryName = "东方六加一";
                liuaddyi_heng_one = new FragmentLiuAddYiStyleHeng1();
                list.clear();
                list.add(liuaddyi_heng_one);
                break;
        }


        // Reads list on every call, so the adapter always reflects whatever fragment getLotteryId
        // placed there.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int arg0) {
                return list.get(arg0);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };

        // Push tag of seven comma-joined parts. Play 5 gives
        // playId,"1","5",chargeUnitId,province,city,phone. onDestroy resets the tag to the phone
        // alone.
        JPushSetTag.setTag(playId + "," + lotteryType+","+lotteryNumber+","+chargeUnitId+","+SpUtil.getProvinceCode(context)+","+SpUtil.getCityCode(context)+","+SpUtil.getPhone(context), context);
    }

    /**
     * 本地数据库数据
     */
    private void getSqlite() {

        // Loads the per-game settings row for lotteryTypeId and applies carousel timing and skin.
        // It runs from onCreate and again on each EventTrend.
        SetUpBean setUpBean = dbServer.getFunction(lotteryTypeId, 0);
        continueMiss = setUpBean.getContinueMissing();
        colorSkin = setUpBean.getColor();
        sqlMiss = setUpBean.getMissingShow();
        autoCarousel = setUpBean.getAutomaticCarousel();
        int automSeconds = setUpBean.getCarouselInterval();
        // Settings 1, 2 and 3 map to 20, 40 and 60 seconds; for example, 2 gives 40000 ms for the
        // carousel delay.
        if (automSeconds == 1) {
            interval = 20000;
        } else if (automSeconds == 2) {
            interval = 40000;
        } else if (automSeconds == 3) {
            interval = 60000;
        }

        // Uses the handler message queue as the carousel timer. Switching the setting to 0 removes
        // a pending message.
        if (autoCarousel == 1) {
            handler.sendEmptyMessageDelayed(0, interval);
        } else if (autoCarousel == 0) {
            handler.removeMessages(0);
        }

        // Picks the singleton palette for skins 1–5. Any other value leaves color as it was, and
        // on the first call that means null.
        switch (colorSkin) {
            case 1:
                color = BlackColorManager.getInstance();

                break;
            case 2:

                color = GreenColorManager.getInstance();

                break;
            case 3:

                color = BlueColorManager.getInstance();

                break;
            case 4:

                color = WhiteColorManager.getInstance();

                break;
            case 5:

                color = PinkColorManager.getInstance();

                break;
        }

        // Null on the first call from onCreate, since binding comes later; on EventTrend refreshes
        // it is bound and recolored here.
        if (notice != null) {
            notice.setBackgroundColor(color.getZiMuBg());
            notice.setTextColor(color.getZiMuTv());

        }
    }


    /**
     * 绑定滑动监听事件
     */

    private void initEvent() {
        // Only onPageSelected does work: it stores the page index in selectedPosition.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 记录当前选中的页面
             */
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
    }



    /**
     * Restores the robot endpoint, starts the data requests and the multicast listener, and fills
     * the QR image.
     */
    private void initView() {

        ip = SpUtil.getIp(context);
        // An empty stored port becomes 0, which the send paths treat as "no robot"; otherwise it
        // is parsed as an int.
        port=  "".equals(SpUtil.getPert(context))?0: Integer.valueOf(SpUtil.getPert(context));

        sendStateHolder[0] = 0;
        // Both requests use play as the callback id, so their callbacks can branch on the game.
        initDataBall(play);
        initDataMiss(play);

        try {
            // Failure to open or join the group is only logged. In that case receiveSocket may
            // stay null, and connectService would then fail on its first isClosed() call.
            sendSocket = new MulticastSocket();
            receiveSocket = new MulticastSocket(51810);
            receiveAddress = InetAddress.getByName(multicastHost);
            receiveSocket.joinGroup(receiveAddress);//将本socket添加到广播组

            // Listener loop: each datagram is parsed as JSON. Status "0" posts handler message 8
            // (multicast reply); status "1" posts message 9 with the text (TCP connect). Errors
            // are logged and the loop continues until the socket is closed. connectService runs
            // the same loop on the pool.
            new Thread() {//创建一个新线程来接收数据
                @Override
                public void run() {
                    super.run();
                    // 1024-byte buffer; a longer datagram is truncated to this size by
                    // DatagramSocket.
                    byte[] buffer = new byte[1024];
                    DatagramPacket receivePacket = new DatagramPacket(
                            buffer, buffer.length);
                    while (!receiveSocket.isClosed()) {


                        try {
                            //接收数据
                            receiveSocket.receive(receivePacket);
                            //获得数据内容
                            bytes = receivePacket.getData();
                            //  判断有没有数据
                            if (bytes.length > 0) {
                                content = new String(buffer, 0,
                                        receivePacket.getLength());
                                JSONObject jsonObject = new JSONObject(content);
                                if ("0".equals(jsonObject.optString("status"))) {
                                    handler.sendEmptyMessage(8);

                                } else if ("1".equals(jsonObject.optString("status"))) {
                                    handler.obtainMessage(9, content).sendToTarget();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // QR image of the invite code, 200×200 pixels.
        Bitmap bitmap = CodeUtils.createImage(SpUtil.getInviteCode(context), 200, 200, null);
        rightImage.setImageBitmap(bitmap);
    }

    /**
     * 弹出消息
     */

    String number;

    /**
     * Request id 2 routes the reply to the notice branch of MyAdvCallBack.
     */
    private void getNotice() {
        OkHttpUtils
                .get()
                .addParams("lotteryPlayId", playId)
                .addParams("province", SpUtil.getProvinceCode(context))
                .addParams("city", SpUtil.getCityCode(context))
                .id(2)
                .url(UrlIds.GET_NOTICE)
                .build()
                .execute(new MyAdvCallBack());
    }

    /**
     * 轮播图
     */
    public void getAdv() {
        // Request id 1 reaches MyAdvCallBack, whose case 1 does nothing with the body.
        OkHttpUtils
                .get()
                .addParams("lotteryPlayId",playId)
                .addParams("province", SpUtil.getProvinceCode(context))
                .addParams("city", SpUtil.getCityCode(context))
                .addParams("userId", SpUtil.getUserId(context))
                .addParams("chargeUnitId", chargeUnitId)
                .id(1)
                .url(UrlIds.GET_TREND_ADV)
                .build()
                .execute(new MyAdvCallBack());
    }

    /**
     * 彩种号码走势图相关数据
     */
    public void initDataBall(int id) {
        // The parameter name comes from lotteryId and the value from playId; for example, play 5
        // sends id=<playId> to GET_GAOPIN.
        OkHttpUtils
                .get()
                .addParams(lotteryId, playId)
                .id(id)
                .url(urlQIU)
                .build()
                .execute(new MyStringCallBack());
    }

    /**
     * 遗漏数据
     */
    public void initDataMiss(int id) {
        // Same parameters as initDataBall, sent to the missing-data endpoint, with replies handled
        // by MyStringMissCallBack.
        OkHttpUtils
                .get()
                .addParams(lotteryId, playId)
                .id(id)
                .url(urlMiss)
                .build()
                .execute(new MyStringMissCallBack());
    }

    /**
     * 显示数据的view转换为bitmap
     *
     * @param v
     */
    public void ViewToBitmap(View v) {
        // Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at
        // the origin, and captures its drawing cache. It turns the capture 180° only when the
        // stored screen angle is exactly "180", otherwise uses an identity matrix. On an exception
        // the field keeps its previous bitmap.
        try {
            v.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            bitmap = v.getDrawingCache();
            Matrix m = new Matrix();
            if (SpUtil.getScreenAngle(TrendActivityHeng.this).equals("180")) {
                m.setRotate(180);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
            // The field now holds the matrix-applied bitmap that sendPicPool will encode and send.
            bitmap= Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (Exception e) {
            Log.e("轮询满足开奖条件：", e.toString());
            e.printStackTrace();
        }
    }
   /**
    * Non-cancelable error dialog. Confirm finishes this activity; cancel finishes whatever
    * AlertRotationDialogActivity instance ActivityManager holds.
    */
   private void exception(){
       new JLtvDialog().Build(context)
               .setTitle("网络异常")
               .setPostiveBtn("确定", new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       finish();
                       return;

                   }
               }, true)
               .setNegativeBtn("取消", new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       ActivityManager.getInstance().finishActivity(ActivityManager.getInstance()
                               .getActivity(AlertRotationDialogActivity.class));

                   }
               }, false)
               .setContent("网络出现问题，加载异常请重新选择走势图。")
               .setCancelAble(false)
               .show();
   }



    /**
     * 清除内存
     */
    @Override
    protected void onDestroy() {
        // Stops the pool first so scheduled polls and heartbeats do not run against closed
        // sockets. Once receiveSocket is closed, both receive loops see isClosed() and exit.
        threadPool.shutDownThreadPool();
        closeQuietly(receiveSocket, sendSocket, socket);
        // Drops pending handler messages, so no carousel or refresh work runs on a destroyed
        // activity.
        handler.removeMessages(0);
        handler.removeMessages(2);
        handler.removeMessages(4);

        refreshHandler.removeMessages(0);
        refreshHandler.removeMessages(1);

        JPushSetTag.setTag(SpUtil.getPhone(context), context);
        EventBus.getDefault().unregister(context); // 订阅skin
        // Late handler messages that are already queued see the null context and return.
        context = null;
        super.onDestroy();
    }

    /**
     * EventBus事件回调
     *
     * @param eventTrend
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTrend(EventTrend eventTrend) {

        // Settings may have changed, so skin, carousel timing and countdown threshold are reloaded
        // before recoloring.
        getSqlite();
        setCountDown();

        // Every branch recolors the notice in the same way. Only "twelve_five" also invalidates
        // the 12-choose-5 fragment views, which exist only when play is 6.
        switch (eventTrend.getLotteryType()) {
            case "shuangseqiu":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());

                break;
            case "happy_ten":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "sand":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "kuaisan":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "qilecai":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "eleven_five":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "twelve_five":
                ((FragmentTwelveStyleHeng1) twelve_heng_one).mainView.invalidate();
                ((FragmentTwelveStyleHeng1) twelve_heng_one).top.invalidate();
                ((FragmentTwelveStyleHeng1) twelve_heng_one).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "paisan":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "daletou":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "liujiayi":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "fifteen":
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
        }
        // Refetches missing data, so a changed column selection in sqlMiss takes effect.
        initDataMiss(play);
    }

    /**
     * 将bitmap转换为String
     *
     * @param bitmap
     * @return
     */
    public String bitmaptoString(Bitmap bitmap) {

        // 将Bitmap转换成字符串
        String string = null;

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        lay.setDrawingCacheEnabled(false);
        return string;
    }

    /**
     * Handles the advert (id 1) and notice (id 2) replies from getAdv and getNotice.
     */
    private class MyAdvCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @SuppressLint({"SetTextI18n", "WrongConstant"})
        @Override
        public void onResponse(String response, int id) {

            switch (id) {
                case 1:
                    break;
                case 2:
                    // Builds a fixed greeting, then cycles through all notice words ten times.
                    // With three words a, b and c, that gives 30 appends: a, b, c, a, b, c and so
                    // on. An empty list leaves only the greeting.
                    NoticeBean noticeBean = new Gson().fromJson(response, NoticeBean.class);
                    StringBuilder advBuilder = new StringBuilder("预祝各位彩民中大奖！！！预祝各位彩民中大奖！！！    ");
                    // 公告内容重复十遍
                    for (int i = 0; i < noticeBean.getDtos().size() * 10; i++) {
                        advBuilder.append(noticeBean.getDtos().get(i % noticeBean.getDtos().size()).getNoticeWord()).append("      ");
                    }
                    notice.setText(advBuilder);
                    // Starts the marquee at speed 3 with a 50 delay, after the text has been set.
                    notice.setSpeed(3);
                    notice.setDelayed(50);
                    notice.startScroll();
                    break;
            }
        }
    }


    /**
     * Parses the history reply for each play, with id equal to play. A null or empty result opens
     * the network-error dialog. Otherwise rows are reversed, a placeholder for the next issue is
     * appended, the list is stored in BallManager, and mHandler mounts the pager.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onResponse(String response, int id) {

            switch (id) {
                case 1:

                    BallBeanShuang ballBeanShuang = new Gson().fromJson(response + "", BallBeanShuang.class);
                    List<BallBeanShuang.ResultBean> result1 = ballBeanShuang == null ? null : ballBeanShuang.getResult();
                    if (ballBeanShuang==null||result1==null||result1.size()==0){
                        exception();
                        return;
                    }
                    // After reversal, the last row is treated as the latest draw; the placeholder
                    // is built from its issue number.
                    Collections.reverse(result1);

                    BallBeanShuang.ResultBean resultBean = new BallBeanShuang.ResultBean();
                    // Next issue is the last issue plus one; for example, last "1050" gives a
                    // placeholder "1051" with no numbers. Polling later compares against the row
                    // before this placeholder.
                    resultBean.setIssueNumber((Integer.parseInt(result1.get(result1.size() - 1).getIssueNumber()) + 1) + "");
                    result1.add(resultBean);
                    BallManager.getInstance().setShuang_list(result1);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 2:
                    BallBeanPai3 ballBeanPai3 = new Gson().fromJson(response + "", BallBeanPai3.class);
                    List<BallBeanPai3.ResultBean> result2 = ballBeanPai3 == null ? null : ballBeanPai3.getResult();
                    if (ballBeanPai3==null||result2==null||result2.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(result2);

                    BallBeanPai3.ResultBean resultBean2 = new BallBeanPai3.ResultBean();
                    resultBean2.setIssueNumber((Integer.parseInt(result2.get(result2.size() - 1).getIssueNumber()) + 1) + "");
                    // This placeholder also carries No1 = 100, while the 3D placeholder below sets
                    // all three numbers to -1.
                    resultBean2.setNo1(100);
                    result2.add(resultBean2);
                    BallManager.getInstance().setPai3_list(result2);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 3:

                    BallBean3D ballBean3D = new Gson().fromJson(response + "", BallBean3D.class);
                    List<BallBean3D.ResultBean> result3 = ballBean3D == null ? null : ballBean3D.getResult();
                    if (ballBean3D==null||result3==null||result3.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(result3);

                    BallBean3D.ResultBean resultBean3D = new BallBean3D.ResultBean();
                    resultBean3D.setIssueNumber((Integer.parseInt(result3.get(result3.size() - 1).getIssueNumber()) + 1) + "");
                    resultBean3D.setNo1(-1);
                    resultBean3D.setNo2(-1);
                    resultBean3D.setNo3(-1);
                    result3.add(resultBean3D);
                    BallManager.getInstance().set3DList(result3);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 4:
                    BallBeanLe ballBeanLe = new Gson().fromJson(response + "", BallBeanLe.class);
                    List<BallBeanLe.ResultBean> result4 = ballBeanLe == null ? null : ballBeanLe.getResult();
                    if (ballBeanLe==null||result4==null||result4.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(result4);

                    BallBeanLe.ResultBean resultBeanLe = new BallBeanLe.ResultBean();
                    resultBeanLe.setIssueNumber((Integer.parseInt(result4.get(result4.size() - 1).getIssueNumber()) + 1) + "");
                    result4.add(resultBeanLe);
                    BallManager.getInstance().setLe_list(result4);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 5:
                    BallBean ballBean5 = new BallBean();
                    BallBean.ListBean listBean5 = new BallBean.ListBean();

                    ballBean5 = new Gson().fromJson(response + "", BallBean.class);
                    List<BallBean.ListBean> list5 = ballBean5 == null ? null : ballBean5.getList();
                    // A null bean yields a null list through the ternary above, so checking only
                    // the list is enough to route bad replies to the dialog.
                    if (list5==null||list5.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(list5);

                    listBean5.setIssueNumber((Integer.parseInt(list5.get(list5.size() - 1).getIssueNumber()) + 1) + "");
                    list5.add(listBean5);
                    // Plays 5, 6 and 7 all store through setGpList, which is the list
                    // PollingStringCallBack later reads with getGplist.
                    BallManager.getInstance().setGpList(list5);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 6:
                    BallBean ballBean6 = new BallBean();
                    BallBean.ListBean listBean6 = new BallBean.ListBean();

                    ballBean6 = new Gson().fromJson(response + "", BallBean.class);
                    List<BallBean.ListBean> list6 = ballBean6 == null ? null : ballBean6.getList();
                    if (list6==null||list6.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(list6);

                    listBean6.setIssueNumber((Integer.parseInt(list6.get(list6.size() - 1).getIssueNumber()) + 1) + "");
                    list6.add(listBean6);
                    BallManager.getInstance().setGpList(list6);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 7:
                    BallBean ballBean7 = new BallBean();
                    BallBean.ListBean listBean7 = new BallBean.ListBean();

                    ballBean7 = new Gson().fromJson(response + "", BallBean.class);
                    List<BallBean.ListBean> list7 = ballBean7 == null ? null : ballBean7.getList();
                    if (ballBean7==null||list7==null||list7.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(list7);

                    listBean7.setIssueNumber((Integer.parseInt(list7.get(list7.size() - 1).getIssueNumber()) + 1) + "");
                    list7.add(listBean7);
                    BallManager.getInstance().setGpList(list7);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 8:
                    String happy = response + "";
                    BallBeanHappy10 ballBeanHappy10 = new BallBeanHappy10();
                    ballBeanHappy10 = new Gson().fromJson(happy, BallBeanHappy10.class);
                    // A null happy10 bean returns silently, without the error dialog.
                    if (ballBeanHappy10==null){
                        return;
                    }
                    List<BallBeanHappy10.ListBean> list8 = ballBeanHappy10.getList();
                    if (ballBeanHappy10==null||list8==null||list8.size()==0){
                        exception();
                        return;
                    }
                    // Copies each MJ value into its MJCode field for every row before reversing,
                    // matching what the polling path sets on new rows.
                    for (BallBeanHappy10.ListBean listBean8 : list8) {
                        listBean8.setNo1MJCode(listBean8.getNo1MJ());
                        listBean8.setNo2MJCode(listBean8.getNo2MJ());
                        listBean8.setNo3MJCode(listBean8.getNo3MJ());
                        listBean8.setNo4MJCode(listBean8.getNo4MJ());
                        listBean8.setNo5MJCode(listBean8.getNo5MJ());
                        listBean8.setNo6MJCode(listBean8.getNo6MJ());
                        listBean8.setNo7MJCode(listBean8.getNo7MJ());
                        listBean8.setNo8MJCode(listBean8.getNo8MJ());

                    }
                    Collections.reverse(list8);

                    BallBeanHappy10.ListBean listBean88 = new BallBeanHappy10.ListBean();
                    // Parsed as long, so happy10 issue numbers above Integer.MAX_VALUE still
                    // increment; the Integer.parseInt cases would throw NumberFormatException on
                    // such values.
                    listBean88.setIssueNumber((Long.parseLong(list8.get(list8.size() - 1).getIssueNumber()) + 1) + "");
                    list8.add(listBean88);
                    BallManager.getInstance().setGp_Happy10_list(list8);
                    mHandler.sendEmptyMessage(play);

                    break;
                case 9:
                    BallBeanQilecai ballBeanQilecai = new Gson().fromJson(response + "", BallBeanQilecai.class);
                    List<BallBeanQilecai.ResultBean> result9 = ballBeanQilecai == null ? null : ballBeanQilecai.getResult();
                    if (ballBeanQilecai==null||result9==null||result9.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(result9);

                    BallBeanQilecai.ResultBean resultBeanQilecai = new BallBeanQilecai.ResultBean();
                    resultBeanQilecai.setIssueNumber((Integer.parseInt(result9.get(result9.size() - 1).getIssueNumber()) + 1) + "");
                    result9.add(resultBeanQilecai);
                    BallManager.getInstance().setQi_list(result9);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 10://15选5
                    BallBeanFifteen ballBeanFifteen = new Gson().fromJson(response + "", BallBeanFifteen.class);
                    List<BallBeanFifteen.ListBean> list10 = ballBeanFifteen == null ? null : ballBeanFifteen.getList();
                    if (ballBeanFifteen==null||list10==null||list10.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(list10);
                    BallBeanFifteen.ListBean listBeanFifteen = new BallBeanFifteen.ListBean();
                    listBeanFifteen.setIssueNumber((Integer.parseInt(list10.get(list10.size() - 1).getIssueNumber()) + 1) + "");
                    list10.add(listBeanFifteen);
                    BallManager.getInstance().setFifteen_list(list10);
                    mHandler.sendEmptyMessage(play);
                    break;
                case 11://东方六加一
                    BallBeanLiujiayi ballBeanLiujiayi = new Gson().fromJson(response + "", BallBeanLiujiayi.class);
                    List<BallBeanLiujiayi.ListBean> list11 = ballBeanLiujiayi == null ? null : ballBeanLiujiayi.getList();
                    if (ballBeanLiujiayi==null||list11==null||list11.size()==0){
                        exception();
                        return;
                    }
                    Collections.reverse(list11);
                    BallBeanLiujiayi.ListBean listBeanLiujiayi = new BallBeanLiujiayi.ListBean();
                    listBeanLiujiayi.setIssueNumber((Integer.parseInt(list11.get(list11.size() - 1).getIssueNumber()) + 1) + "");
                    listBeanLiujiayi.setNo1(100);
                    list11.add(listBeanLiujiayi);
                    BallManager.getInstance().setLiujiayi_list(list11);
                    mHandler.sendEmptyMessage(play);
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the "dtos" object of the missing-data reply into one MissBean per index in sqlMiss.
     * The JSON key for each index depends on a per-play offset. The result is published to
     * BallMissManager, and missView is rebuilt.
     */
    private class MyStringMissCallBack extends StringCallback {
        @Override
        public void onResponse(String response, int id) {
            // Cleared first. If "dtos" cannot be read, the method returns with listHead empty and
            // missView is not rebuilt.
            listHead.clear();
            JSONObject jsonObject = null;
            JSONArray jsonArray = null;
            try {
                jsonObject = new JSONObject(response).getJSONObject("dtos");
            } catch (JSONException e1) {
                e1.printStackTrace();
                return;
            }

            // sqlMiss must be a comma list of integers. An empty string splits to one "", and
            // Integer.valueOf then throws NumberFormatException.
            String[] string = sqlMiss.split(",");
            List<String> missName = TrendManager.getInstance().getMissName(play);
            switch (play) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 8:
                    // Key is index + 1; for example, sqlMiss "0,3" reads arrays "1" and "4", named
                    // by entries 0 and 3 of missName.
                    for (String s : string) {
                        MissBean missBean = new MissBean();
                        missBean.setMissName(missName.get(Integer.valueOf(s)));
                        // If a key is absent, jsonArray keeps the previous iteration's array, or
                        // null on the first, and the row is still added.
                        try {
                            jsonArray = jsonObject.getJSONArray(Integer.valueOf(s) + 1 + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        List<JSONArray> jsonArrayList = new ArrayList<>();
                        jsonArrayList.add(jsonArray);
                        missBean.setListMissBean(jsonArrayList);
                        missBean.setNumber(s);
                        listHead.add(missBean);
                    }
                    break;
                // Plays 5 and 6 offset by 3; for example, index 2 reads key "5".
                case 5:
                case 6:
                    for (String s : string) {
                        MissBean missBean = new MissBean();
                        missBean.setMissName(missName.get(Integer.valueOf(s)));
                        try {
                            jsonArray = jsonObject.getJSONArray(Integer.valueOf(s) + 3 + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        List<JSONArray> jsonArrayList = new ArrayList<>();
                        jsonArrayList.add(jsonArray);
                        missBean.setListMissBean(jsonArrayList);
                        missBean.setNumber(s);
                        listHead.add(missBean);
                    }
                    break;
                // Play 7 maps in ranges. Indices 0–2 read keys 2–4 and 3–5 read 6–8. Index 6
                // combines the first element of keys 9–12, 7 those of 13–16, and 8 those of 17–19.
                // Indices 9–11 read 21–23 and 12 or more read index + 13; for example, 10 reads
                // "22".
                case 7:
                    for (String s : string) {
                        MissBean missBean = new MissBean();
                        missBean.setMissName(missName.get(Integer.valueOf(s)));

                        try {
                            if (Integer.valueOf(s) < 3) {
                                jsonArray = jsonObject.getJSONArray(Integer.valueOf(s) + 2 + "");
                            } else if (Integer.valueOf(s) >= 3 && Integer.valueOf(s) < 6) {
                                jsonArray = jsonObject.getJSONArray(Integer.valueOf(s) + 3 + "");
                            } else if (Integer.valueOf(s) == 6) {
                                jsonArray = new JSONArray();
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(9 + "").get(0));
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(10 + "").get(0));
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(11 + "").get(0));
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(12 + "").get(0));
                            } else if (Integer.valueOf(s) == 7) {
                                jsonArray = new JSONArray();
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(13 + "").get(0));
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(14 + "").get(0));
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(15 + "").get(0));
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(16 + "").get(0));
                            } else if (Integer.valueOf(s) == 8) {
                                jsonArray = new JSONArray();
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(17 + "").get(0));
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(18 + "").get(0));
                                jsonArray = jsonArray.put(jsonObject.getJSONArray(19 + "").get(0));
                            } else if (Integer.valueOf(s) > 8 && Integer.valueOf(s) < 12) {
                                jsonArray = jsonObject.getJSONArray(Integer.valueOf(s) + 12 + "");
                            } else if (Integer.valueOf(s) >= 12) {
                                jsonArray = jsonObject.getJSONArray(Integer.valueOf(s) + 13 + "");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        List<JSONArray> jsonArrayList = new ArrayList<>();
                        jsonArrayList.add(jsonArray);
                        missBean.setListMissBean(jsonArrayList);
                        missBean.setNumber(s);
                        listHead.add(missBean);
                    }
                    break;
                // Plays 9–11 use the same index + 1 keys as the first group.
                case 9:
                case 10:
                case 11:
                    for (String s : string) {
                        MissBean missBean = new MissBean();
                        missBean.setMissName(missName.get(Integer.valueOf(s)));
                        try {
                            jsonArray = jsonObject.getJSONArray(Integer.valueOf(s) + 1 + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        List<JSONArray> jsonArrayList = new ArrayList<>();
                        jsonArrayList.add(jsonArray);
                        missBean.setListMissBean(jsonArrayList);
                        missBean.setNumber(s);
                        listHead.add(missBean);
                    }
                    break;
            }
            // Publishes the rebuilt list, then redraws the missing view from it.
            BallMissManager.getInstance().setListMissName(listHead);
            missView.initView();

        }


        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }
    }




    /**
     * Main-thread handler fed by the UDP receive loops. Message 8 answers a status "0"
     * announcement by multicasting this game's planCode; message 9 adopts the announced robot
     * endpoint and opens the TCP socket.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @SuppressLint("WrongConstant")
        @Override
        public void handleMessage(Message message) {
            // Drops messages queued before onDestroy nulled the context.
            if (context==null){
                return;
            }
            switch (message.what) {
                case 8:
                    sendUdpWord(planCode);
                    break;
                case 9:
                    try {
                        JSONObject jsonObject = new JSONObject((String) message.obj);
                        if (jsonObject.optString("status").equals("1")) {
                            // Endpoint is taken from "robotIP" and "robotPort"; a missing port
                            // reads as 0, which disables the picture and countdown sends.
                            ip = jsonObject.optString("robotIP");
                            port = jsonObject.optInt("robotPort");
                            // Persisted, so the next launch's initView starts with this endpoint.
                            SpUtil.setIp(context, ip);
                            SpUtil.setPert(context, port+"");

                            // Network connect runs off the main thread. An existing socket is
                            // kept, so a new announcement only connects after sendHeartBeat has
                            // cleared a broken one.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        if (socket != null) {
                                            return;
                                        }
                                        socket = new Socket(ip, port);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    /**
     * 0 or 1: ensures the countdown message goes out once per cycle. refreshHandler case 3 resets
     * it after a picture is sent.
     */
    int countDownStarted = 0;
    /**
     * Runs on the pool every 10 seconds. With the default endTime of 570, the countdown message
     * fires on the 57th run, when countDown reaches 570. Each run then polls the latest draw with
     * id = play.
     */
    private void startPicService() {
        countDown += 10;
        if (countDown >= endTime && countDownStarted == 0) {
            Log.e("轮询满足开奖条件：", "倒计时开始");
            threadPool.executeThreadWorker(()->sendCountDownPool());
            countDownStarted = 1;
        }

        OkHttpUtils
                .get()
                .addParams("lotteryPlayId", playId)
                .id(play)
                .url(UrlIds.POLLING)
                .build()
                .execute(new PollingStringCallBack());
    }


    /**
     * Only plays 5–8 act on poll replies. The second-to-last row is the latest real draw, because
     * the last is the placeholder. A differing issue replaces the placeholder with the new draw
     * and adds a fresh placeholder. It then pushes, sends the numbers to the robot and posts
     * refresh.
     */
    private class PollingStringCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {

            switch (id) {
                case 5://11选5 刷新开奖号码
                    RefreshBean refreshBean5 = new RefreshBean();
                    refreshBean5 = new Gson().fromJson(response + "", RefreshBean.class);
                    if (refreshBean5==null){
                        return;
                    }
                    List<BallBean.ListBean> list5 = BallManager.getInstance().getGplist();
                    if (refreshBean5.getDto() == null || list5 == null || list5.size() < 2) {
                        return;
                    }

                    // Example: the list ends [...,"1050","1051"(placeholder)] and the server
                    // reports "1051". That differs from "1050", so the list becomes
                    // [...,"1050","1051","1052"]. Any mismatch triggers this, not only a higher
                    // issue.
                    if (!refreshBean5.getDto().getIssueNumber().equals(list5.get(list5.size() - 2).getIssueNumber())) {

                        list5.remove(list5.size() - 1);
                        BallBean.ListBean ball = new BallBean.ListBean();
                        ball.setId(refreshBean5.getDto().getId());
                        ball.setNo1(refreshBean5.getDto().getNo1());
                        ball.setNo2(refreshBean5.getDto().getNo2());
                        ball.setNo3(refreshBean5.getDto().getNo3());
                        ball.setNo4(refreshBean5.getDto().getNo4());
                        ball.setNo5(refreshBean5.getDto().getNo5());
                        ball.setIssueNumber(refreshBean5.getDto().getIssueNumber());
                        list5.add(ball);
                        BallBean.ListBean next = new BallBean.ListBean();
                        next.setIssueNumber((Integer.parseInt(list5.get(list5.size() - 1).getIssueNumber()) + 1) + "");
                        list5.add(next);
                        BallManager.getInstance().setGpList(list5);

                        // Push text is the game code, then the issue, then the five numbers, all
                        // comma-joined.
                        LotteryPushUtil.getInstance().setLotteryPush("5in11"+","+refreshBean5.getDto().getIssueNumber()+","+refreshBean5.getDto().getNo1()+","+refreshBean5.getDto().getNo2()+","+refreshBean5.getDto().getNo3()+","+refreshBean5.getDto().getNo4()+","+refreshBean5.getDto().getNo5());
                        issueNumber=refreshBean5.getDto().getIssueNumber();
                        ballOne=refreshBean5.getDto().getNo1()+"";
                        ballTwo=refreshBean5.getDto().getNo2()+"";
                        ballThree=refreshBean5.getDto().getNo3()+"";
                        ballFour=refreshBean5.getDto().getNo4()+"";
                        ballFive=refreshBean5.getDto().getNo5()+"";
                        // The worker reads the issue and ball fields assigned just above.
                        threadPool.executeThreadWorker(() -> sendPicKjNum());

                        // refreshHandler acts on message 1 only for plays 5 and 6; for 7 and 8 it
                        // does nothing.
                        refreshHandler.sendEmptyMessage(1);//刷新号码中奖信息
                    }


                    break;
                case 6:
                    RefreshBean refreshBean6 = new RefreshBean();
                    refreshBean6 = new Gson().fromJson(response + "", RefreshBean.class);
                    if (refreshBean6==null){
                        return;
                    }
                    // Skips the reply while an earlier play 6 reply is still rebuilding the list.
                    if (!stop) {//轮询完毕前直接返回
                        return;
                    }
                    List<BallBean.ListBean> list6 = BallManager.getInstance().getGplist();
                    if (refreshBean6.getDto() == null || list6 == null || list6.size() < 2) {
                        return;
                    }
                    if (!refreshBean6.getDto().getIssueNumber().equals(list6.get(list6.size() - 2).getIssueNumber())) {

                        // Cleared before the rebuild and set back to true once the new list is
                        // stored.
                        stop = false;
                        Calendar calendar = Calendar.getInstance();
                        Log.e("轮询满足开奖条件：", calendar.get(Calendar.HOUR_OF_DAY) + "时" + calendar.get(Calendar.MINUTE) + "分" + calendar.get(Calendar.SECOND) + "秒    " + "最新期号" + refreshBean6.getDto().getIssueNumber()+"    "+"倒数第二条数据期号"+list6.get(list6.size() - 2).getIssueNumber());
                        list6.remove(list6.size() - 1);
                        BallBean.ListBean ball = new BallBean.ListBean();
                        ball.setId(refreshBean6.getDto().getId());
                        ball.setNo1(refreshBean6.getDto().getNo1());
                        ball.setNo2(refreshBean6.getDto().getNo2());
                        ball.setNo3(refreshBean6.getDto().getNo3());
                        ball.setNo4(refreshBean6.getDto().getNo4());
                        ball.setNo5(refreshBean6.getDto().getNo5());
                        ball.setIssueNumber(refreshBean6.getDto().getIssueNumber());
                        list6.add(ball);
                        BallBean.ListBean next = new BallBean.ListBean();
                        next.setIssueNumber((Integer.parseInt(list6.get(list6.size() - 1).getIssueNumber()) + 1) + "");
                        list6.add(next);
                        BallManager.getInstance().setGpList(list6);
                        stop = true;

                        LotteryPushUtil.getInstance().setLotteryPush("5in12"+","+refreshBean6.getDto().getIssueNumber()+","+refreshBean6.getDto().getNo1()+","+refreshBean6.getDto().getNo2()+","+refreshBean6.getDto().getNo3()+","+refreshBean6.getDto().getNo4()+","+refreshBean6.getDto().getNo5());
                        issueNumber=refreshBean6.getDto().getIssueNumber();
                        ballOne=refreshBean6.getDto().getNo1()+"";
                        ballTwo=refreshBean6.getDto().getNo2()+"";
                        ballThree=refreshBean6.getDto().getNo3()+"";
                        ballFour=refreshBean6.getDto().getNo4()+"";
                        ballFive=refreshBean6.getDto().getNo5()+"";
                        Log.e("轮询满足开奖条件：", "开始发送开奖号");
                        threadPool.executeThreadWorker(() -> sendPicKjNum());
                        refreshHandler.sendEmptyMessage(1);//刷新号码中奖信息
                    }


                    break;
                case 7:
                    // Play 7 rows carry three numbers, and its push uses the code "kuai3", while
                    // its robot prefix is planCode "fast3".
                    RefreshBean refreshBean7 = new Gson().fromJson(response + "", RefreshBean.class);
                    if (refreshBean7==null){
                        return;
                    }
                    List<BallBean.ListBean> list7 = BallManager.getInstance().getGplist();
                    if (refreshBean7.getDto() == null || list7 == null || list7.size() < 2) {
                        return;
                    }
                    if (!refreshBean7.getDto().getIssueNumber().equals(list7.get(list7.size() - 2).getIssueNumber())) {

                        list7.remove(list7.size() - 1);
                        BallBean.ListBean ball = new BallBean.ListBean();
                        ball.setId(refreshBean7.getDto().getId());
                        ball.setNo1(refreshBean7.getDto().getNo1());
                        ball.setNo2(refreshBean7.getDto().getNo2());
                        ball.setNo3(refreshBean7.getDto().getNo3());
                        ball.setIssueNumber(refreshBean7.getDto().getIssueNumber());
                        list7.add(ball);
                        BallBean.ListBean next = new BallBean.ListBean();
                        next.setIssueNumber((Integer.parseInt(list7.get(list7.size() - 1).getIssueNumber()) + 1) + "");
                        list7.add(next);
                        BallManager.getInstance().setGpList(list7);

                        LotteryPushUtil.getInstance().setLotteryPush("kuai3"+","+refreshBean7.getDto().getIssueNumber()+","+refreshBean7.getDto().getNo1()+","+refreshBean7.getDto().getNo2()+","+refreshBean7.getDto().getNo3());
                        issueNumber=refreshBean7.getDto().getIssueNumber();
                        ballOne=refreshBean7.getDto().getNo1()+"";
                        ballTwo=refreshBean7.getDto().getNo2()+"";
                        ballThree=refreshBean7.getDto().getNo3()+"";

                        threadPool.executeThreadWorker(() -> sendPicKjNum());
                        refreshHandler.sendEmptyMessage(1);//刷新号码中奖信息
                    }

                    break;
                // Happy10 rows carry eight numbers, each with an MJ value also copied into its
                // MJCode. The next placeholder uses long arithmetic, like the initial load.
                case 8:
                    RefreHappy10Bean refreHappy10Bean = new Gson().fromJson(response + "", RefreHappy10Bean.class);
                    if (refreHappy10Bean==null){
                        return;
                    }
                    List<BallBeanHappy10.ListBean> list8 = BallManager.getInstance().getGp_Happy10_list();
                    if (refreHappy10Bean.getDto() == null || list8 == null || list8.size() < 2) {
                        return;
                    }
                    if (!refreHappy10Bean.getDto().getIssueNumber().equals(list8.get(list8.size() - 2).getIssueNumber())) {
                        list8.remove(list8.size() - 1);
                        BallBeanHappy10.ListBean ball = new BallBeanHappy10.ListBean();
                        ball.setId(refreHappy10Bean.getDto().getId());
                        ball.setIssueNumber(refreHappy10Bean.getDto().getIssueNumber());
                        ball.setNo1(refreHappy10Bean.getDto().getNo1());
                        ball.setNo1MJ(refreHappy10Bean.getDto().getNo1MJ());
                        ball.setNo1MJCode(refreHappy10Bean.getDto().getNo1MJ());
                        ball.setNo2(refreHappy10Bean.getDto().getNo2());
                        ball.setNo2MJ(refreHappy10Bean.getDto().getNo2MJ());
                        ball.setNo2MJCode(refreHappy10Bean.getDto().getNo2MJ());
                        ball.setNo3(refreHappy10Bean.getDto().getNo3());
                        ball.setNo3MJ(refreHappy10Bean.getDto().getNo3MJ());
                        ball.setNo3MJCode(refreHappy10Bean.getDto().getNo3MJ());
                        ball.setNo4(refreHappy10Bean.getDto().getNo4());
                        ball.setNo4MJ(refreHappy10Bean.getDto().getNo4MJ());
                        ball.setNo4MJCode(refreHappy10Bean.getDto().getNo4MJ());
                        ball.setNo5(refreHappy10Bean.getDto().getNo5());
                        ball.setNo5MJ(refreHappy10Bean.getDto().getNo5MJ());
                        ball.setNo5MJCode(refreHappy10Bean.getDto().getNo5MJ());
                        ball.setNo6(refreHappy10Bean.getDto().getNo6());
                        ball.setNo6MJ(refreHappy10Bean.getDto().getNo6MJ());
                        ball.setNo6MJCode(refreHappy10Bean.getDto().getNo6MJ());
                        ball.setNo7(refreHappy10Bean.getDto().getNo7());
                        ball.setNo7MJ(refreHappy10Bean.getDto().getNo7MJ());
                        ball.setNo7MJCode(refreHappy10Bean.getDto().getNo7MJ());
                        ball.setNo8(refreHappy10Bean.getDto().getNo8());
                        ball.setNo8MJ(refreHappy10Bean.getDto().getNo8MJ());
                        ball.setNo8MJCode(refreHappy10Bean.getDto().getNo8MJ());
                        list8.add(ball);
                        BallBeanHappy10.ListBean next = new BallBeanHappy10.ListBean();
                        next.setIssueNumber((Long.parseLong(list8.get(list8.size() - 1).getIssueNumber()) + 1) + "");
                        list8.add(next);
                        BallManager.getInstance().setGp_Happy10_list(list8);

                        LotteryPushUtil.getInstance().setLotteryPush("happy10"+","+refreHappy10Bean.getDto().getIssueNumber()+","+refreHappy10Bean.getDto().getNo1()+","+refreHappy10Bean.getDto().getNo2()+","+refreHappy10Bean.getDto().getNo3()+","+refreHappy10Bean.getDto().getNo4()+","+refreHappy10Bean.getDto().getNo5()+","+refreHappy10Bean.getDto().getNo6()+","+refreHappy10Bean.getDto().getNo7()+","+refreHappy10Bean.getDto().getNo8());

                        issueNumber=refreHappy10Bean.getDto().getIssueNumber();
                        ballOne=refreHappy10Bean.getDto().getNo1()+"";
                        ballTwo=refreHappy10Bean.getDto().getNo2()+"";
                        ballThree=refreHappy10Bean.getDto().getNo3()+"";
                        ballFour=refreHappy10Bean.getDto().getNo4()+"";
                        ballFive=refreHappy10Bean.getDto().getNo5()+"";
                        ballSix=refreHappy10Bean.getDto().getNo6()+"";
                        ballSeven=refreHappy10Bean.getDto().getNo7()+"";
                        ballEight=refreHappy10Bean.getDto().getNo8()+"";

                        threadPool.executeThreadWorker(() -> sendPicKjNum());
                        refreshHandler.sendEmptyMessage(1);//刷新号码中奖信息
                    }

                    break;
            }
        }
    }

    /**
     * 刷新走势图
     */
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (context==null){
                return;
            }
            switch (msg.what) {
                case 1://新一期开奖后重新加载遗漏数据
                    switch (play) {
                        case 5:
                        case 6:
                            initDataMiss(play);
                            refreshHandler.sendEmptyMessage(2);
                            break;
                    }
                    break;
                case 2://重绘走势图
                    switch (play) {
                        case 5:
                            // Works only when play is 5, since the views are found through
                            // eleven_heng_one's view.
                            eleven_heng_one.getView().findViewById(R.id.mainView).invalidate();
                            eleven_heng_one.getView().findViewById(R.id.top).invalidate();
                            eleven_heng_one.getView().findViewById(R.id.bottom).invalidate();
                            refreshHandler.sendEmptyMessage(3);
                            break;
                        // Play 6 reaches the views through fields of the twelve-choose-5 fragment
                        // and requests a layout pass before invalidating them.
                        case 6:
                            ((FragmentTwelveStyleHeng1) twelve_heng_one).mainView.requestLayout();
                            ((FragmentTwelveStyleHeng1) twelve_heng_one).mainView.invalidate();
                            ((FragmentTwelveStyleHeng1) twelve_heng_one).top.requestLayout();
                            ((FragmentTwelveStyleHeng1) twelve_heng_one).top.invalidate();
                            refreshHandler.sendEmptyMessage(3);
                            break;
                    }
                    break;
                case 3:


                    // With no robot endpoint, this returns before the counters reset. countDown
                    // keeps growing and countDownStarted stays 1, so no further countdown message
                    // is sent.
                    if ("".equals(ip)||port == 0) {
                        return;
                    }
                    // Snapshot taken on the main thread; only the encoding and writing run on the
                    // pool.
                    ViewToBitmap(lay);
                    Log.e("轮询满足开奖条件：", "开始发送图片");
                    threadPool.executeThreadWorker(() -> sendPicPool());
                    // Restarts the cycle, so the next countdown fires endTime seconds later.
                    countDown = 0;
                    countDownStarted = 0;
                    break;
            }
        }
    };

    /**
     * Default threshold is 9×60+30 = 570 seconds. Otherwise the stored text has its Chinese
     * characters replaced by commas and is split. The first two parts are minutes and seconds;
     * parts "8" and "45" give 525. Fewer than two parts throws ArrayIndexOutOfBoundsException.
     */
    private void setCountDown() {

        if (SpUtil.getCountDown(context).equals("")) {
            endTime = 9 * 60 + 30;
        } else {
            String[] countDown = StringUtil.replaceChinese(SpUtil.getCountDown(this), ",").split(",");
            endTime = Integer.valueOf(countDown[0]) * 60 + Integer.valueOf(countDown[1]);
        }
    }

    /**
     * Writes one CRLF-terminated line. Play 7 with issue 1051 and balls 2, 4, 6 gives
     * "fast3:kNum:1051:2,4,6". Plays without a case write nothing. A null socket raises an
     * exception that is logged, and nothing is sent.
     */
    private void sendPicKjNum() {
        try {
            OutputStream os = socket.getOutputStream();
            String ballNumber="";
            switch (play) {
                case 5:
                case 6:
                    ballNumber = planCode+":kNum:" + issueNumber + ":" + ballOne + "," + ballTwo + "," + ballThree + "," + ballFour + "," + ballFive;

                    os.write((ballNumber + "\r\n").getBytes());
                    break;
                case 7:
                    ballNumber = planCode+":kNum:" + issueNumber + ":" + ballOne + "," + ballTwo + "," + ballThree;
                    os.write((ballNumber + "\r\n").getBytes());

                    break;
                case 8:
                    ballNumber = planCode+":kNum:" + issueNumber + ":" + ballOne + "," + ballTwo + "," + ballThree + "," + ballFour + "," + ballFive + "," + ballSix + "," + ballSeven + "," + ballEight;
                    os.write((ballNumber + "\r\n").getBytes());
                    break;
            }
            kjSendFlag = 0;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("轮询满足开奖条件：",  "发送开奖号异常");
            Log.e("socket", e.toString());

        }
    }


    /**
     * Sends "<planCode>:kCountDown:1", but only when an endpoint is known. A null socket still
     * fails inside the try and is logged.
     */
    private void sendCountDownPool() {
        try {
            if ("".equals(ip)||port==0){
                return;
            }
            Log.e("轮询满足开奖条件：", "倒计时发送");
                OutputStream os = socket.getOutputStream();
                os.write((planCode + ":kCountDown" + ":" + "1\r\n").getBytes());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("轮询满足开奖条件：", "倒计时异常");
            Log.e("robotErr", e.getMessage());

        }
    }

    /**
     * Sends the snapshot as Base64 split over several lines, each prefixed with
     * "<planCode>:kPic:". For example, "AAA\nBBB\n" becomes "p:kPic:AAA", "p:kPic:BBB",
     * "p:kPic:end", each ending in CRLF. "end" lands on its own prefixed line because the
     * encoder's output ends with a newline.
     */
    private void sendPicPool() {

        try {
            if (bitmap!=null){
                Log.e("轮询满足开奖条件：", "开始发送图片");
                OutputStream os = socket.getOutputStream();
                String mes = planCode + ":kPic:" + bitmaptoString(bitmap);
                mes = mes.replaceAll("\n", "\r\n" + planCode + ":kPic:");
                mes += "end";
                os.write((mes + "\r\n").getBytes());
                // Recycled and cleared after sending, so the next cycle sends only a fresh
                // snapshot; a null bitmap sends nothing.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
                System.gc();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("轮询满足开奖条件：", e.getMessage());
        }
    }

    /**
     * Same receive-and-dispatch loop as the thread in initView, run on a pool worker; it ends when
     * receiveSocket is closed.
     */
    private void connectService() {
        byte[] buffer = new byte[1024];
        DatagramPacket receivePacket = new DatagramPacket(
                buffer, buffer.length);
        while (!receiveSocket.isClosed()) {
            try {
                //接收数据
                receiveSocket.receive(receivePacket);
                //获得数据内容
                bytes = receivePacket.getData();
                //  判断有没有数据
                if (bytes.length > 0) {
                    content = new String(buffer, 0,
                            receivePacket.getLength());
                    JSONObject jsonObject = new JSONObject(content);
                    if ("0".equals(jsonObject.optString("status"))) {
                        handler.sendEmptyMessage(8);
                    } else if ("1".equals(jsonObject.optString("status"))) {
                        handler.obtainMessage(9, content).sendToTarget();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Multicasts "JLTV,<planCode>" to the group on the listening port, from a new thread because
     * sending is network I/O. The text is not JSON, so a receive loop that picks it up logs a
     * JSONException and continues.
     */
    private void sendUdpWord(String planCode) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sendSocket.setTimeToLive(1);//表示只在本地网络中传播
                    String str = "JLTV," + planCode;
                    byte buffer[] = str.getBytes();//将数据存到byte数组
                    InetAddress targetAddress = InetAddress.getByName(multicastHost);//获得组播地址
                    //创建数据报，包含发送的数据信息
                    DatagramPacket dataPacket = new DatagramPacket(buffer,
                            buffer.length, targetAddress, 51810);
                    //发送数据报
                    sendSocket.send(dataPacket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Writes "xintiao" with CRLF. An IOException clears socket so the next status "1" announcement
     * reconnects. A null socket throws a NullPointerException, which the second catch logs.
     */
    private void sendHeartBeat() {
        try {
            OutputStream os = socket.getOutputStream();
            os.write(("xintiao\r\n").getBytes());

        } catch (IOException e) {
            //连接已断开，等机器人再次应答时重连
            socket = null;
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Exposed to page scripts as "ja"; jsToAndroid only logs the string it receives.
     */
    public class JsInterface {
        @JavascriptInterface
        public void jsToAndroid(String data) {
            Log.e("jstoandroid", data);
        }
    }

    /**
     * Turns on JavaScript, file access, plugins, geolocation and autoplay without a gesture. It
     * disables caching, fits content to the viewport, installs the clients below and adds the "ja"
     * bridge.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setWebView() {

        // 声明WebSettings子类
        WebSettings webSettings = webView.getSettings();

// 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setGeolocationEnabled(true);  //允许Location访问
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {

            // Loads every navigation in this same WebView and returns true, so no external app
            // handles links.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // This overload is called for both the main page and subresources, so any failed
            // resource shows the "404" toast.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Toast.makeText(context, "该视频不存在404", Toast.LENGTH_SHORT).show();
            }

            // Defers to the base WebViewClient, which cancels the load on an SSL error.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }
        });

        // Page scripts call the bridge as ja.jsToAndroid(...).
        webView.addJavascriptInterface(new TrendActivityHeng.JsInterface(), "ja");
    }

}
