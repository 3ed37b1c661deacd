/*
 * Runs a full-screen lottery trend display for a TV. The launch intent's play number picks the
 * lottery; the screen then fetches that lottery's draw history and miss statistics over HTTP and
 * pages through its chart fragments in a ViewPager, framed by rotating right-side, half-screen and
 * draw-time ads and a scrolling notice bar. A poll every 10 s checks plays 5 to 8 for a newer
 * draw. On a hit the draw is appended to the shared BallManager list and sent to a robot over TCP,
 * then an overlay shows for 10 s, miss data reloads, the charts relayout and a rotated screenshot
 * goes to the robot. The robot's address comes back as a JSON reply on a UDP multicast group that
 * this screen also announces itself on, and it is cached in SpUtil for the next start. Three
 * main-thread Handlers order these steps by message number, and leaving the screen always reopens
 * LotteryCheckActivity.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.AdvBean;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.bean.BallBean3D;
import com.fentero.lotterytelevision.bean.BallBeanFifteen;
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
import com.fentero.lotterytelevision.bean.BallBeanLe;
import com.fentero.lotterytelevision.bean.BallBeanLiujiayi;
import com.fentero.lotterytelevision.bean.BallBeanPai3;
import com.fentero.lotterytelevision.bean.BallBeanQilecai;
import com.fentero.lotterytelevision.bean.BallBeanShuang;
import com.fentero.lotterytelevision.bean.FullBean;
import com.fentero.lotterytelevision.bean.HalfBean;
import com.fentero.lotterytelevision.bean.MissBean;
import com.fentero.lotterytelevision.bean.NoticeBean;
import com.fentero.lotterytelevision.bean.RefreHappy10Bean;
import com.fentero.lotterytelevision.bean.RefreshBean;
import com.fentero.lotterytelevision.bean.RightBean;
import com.fentero.lotterytelevision.bean.SetUpBean;
import com.fentero.lotterytelevision.event.EventTrend;
import com.fentero.lotterytelevision.fragment.daletou.FragmentDaletouStyle1;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle1;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle10;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle11;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle12;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle13;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle2;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle3;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle4;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle5;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle6;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle7;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle8;
import com.fentero.lotterytelevision.fragment.eleven.FragmentElevenStyle9;
import com.fentero.lotterytelevision.fragment.fast3.FragmentKuai3NewStyle1;
import com.fentero.lotterytelevision.fragment.fast3.FragmentKuai3NewStyle2;
import com.fentero.lotterytelevision.fragment.fast3.FragmentKuai3NewStyle3;
import com.fentero.lotterytelevision.fragment.fast3.FragmentKuai3Style3;
import com.fentero.lotterytelevision.fragment.fast3.FragmentKuaisanStyle2;
import com.fentero.lotterytelevision.fragment.fifteen.FragmentFifteenStyle1;
import com.fentero.lotterytelevision.fragment.happy10.FragmentHappy10Style1;
import com.fentero.lotterytelevision.fragment.happy10.FragmentHappy10Style2;
import com.fentero.lotterytelevision.fragment.liujiayi.FragmentLiujiayiStyle1;
import com.fentero.lotterytelevision.fragment.paisan.FragmentPaisanStyle1;
import com.fentero.lotterytelevision.fragment.qilecai.FragmentQilecaiOne;
import com.fentero.lotterytelevision.fragment.sand.Fragment3DStyle1;
import com.fentero.lotterytelevision.fragment.shaungseqiu.FragmentShuangStyle1;
import com.fentero.lotterytelevision.fragment.shaungseqiu.FragmentShuangStyle2;
import com.fentero.lotterytelevision.fragment.twelve.FragmentTwelveStyle1;
import com.fentero.lotterytelevision.fragment.twelve.FragmentTwelveStyle2;
import com.fentero.lotterytelevision.fragment.twelve.FragmentTwelveStyle3;
import com.fentero.lotterytelevision.fragment.twelve.FragmentTwelveStyle4;
import com.fentero.lotterytelevision.fragment.twelve.FragmentTwelveStyle6;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.sqlite.DBServer;
import com.fentero.lotterytelevision.threadpool.ThreadPool;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.AdvManager;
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
import com.fentero.lotterytelevision.util.ScrollViewFocus;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.StringUtil;
import com.fentero.lotterytelevision.util.TrendManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;
import com.fentero.lotterytelevision.view.FullAdv;
import com.fentero.lotterytelevision.view.FullAdvHalf;
import com.fentero.lotterytelevision.view.JLtvDialog;
import com.fentero.lotterytelevision.view.MarqueeText;
import com.fentero.lotterytelevision.view.MissView;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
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
 * The main-thread handlers and worker threads share these fields. Connection threads assign
 * socket, and the heartbeat, countdown, draw-number and screenshot senders write to it.
 * ViewToBitmap fills bitmap on the main thread, and sendPicPool reads and recycles it on a pool
 * thread.
 */
public class TrendActivity extends BaseActivity {
    /**
     * onCreate sets this to the activity and onDestroy clears it. handler and refreshHandler
     * return early while it is null, so messages delivered after destruction do nothing.
     */
    Context context;
    /**
     * Redrawn by handler message 0 and after each miss-data response, from the rows
     * MyStringMissCallBack hands to BallMissManager.
     */
    @BindView(R.id.missView)
    public MissView missView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * getLotteryId builds this over list. It is attached to viewPager only when mHandler runs,
     * which happens after the first draw-history response has been stored in BallManager.
     */
    FragmentPagerAdapter adapter;
    /**
     * Last parsed ad response; MyAdvCallBack reads its dtos to fill listFull, listHalf and
     * listRight.
     */
    AdvBean bean;
    @BindView(R.id.p_notice)
    PercentRelativeLayout pNotice;
    @BindView(R.id.lay_bottom)
    PercentLinearLayout layBottom;
    @BindView(R.id.notice)
    MarqueeText notice;
    @BindView(R.id.laya)
    LinearLayout laya;
    @BindView(R.id.full_adv)
    FullAdv fullAdv;
    @BindView(R.id.half_adv)
    LinearLayout halfAdv;
    @BindView(R.id.full_adv_half)
    FullAdvHalf fullAdvHalf;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rel_half_adv)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_half)
    ImageView ivHalf;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.iv_adv_qr)
    ImageView ivAdvQr;
    @BindView(R.id.tv_adv)
    TextView tvAdv;
    @BindView(R.id.lay_adv)
    LinearLayout layAdv;
    /**
     * Pages of the ViewPager for the current play only. getLotteryId clears it and adds one
     * lottery's fragments, so the fragment fields of every other lottery stay null.
     */
    List<Fragment> list = new ArrayList<>();
    /**
     * Each group of fragment fields is created in getLotteryId only for its own play.
     * refreshHandler and onEventMainTrend cast these fields and reach into their mainView, top and
     * bottom views directly.
     */
    Fragment shuang_one, shuang_two; //双色球1,2,
    Fragment paisan_one; //排列三1,
    Fragment sand_one;  //3D1
    Fragment daletou_one;   //大乐透1
    Fragment eleven_one, eleven_two, eleven_three, eleven_four, eleven_five,
            eleven_six, eleven_seven, eleven_eight, eleven_nine, eleven_ten, eleven_eleven,
            eleven_twelve, eleven_thirteen;   //十一选五1,2,3,4,5,6,7,8,9,10,11,12,13
    Fragment twelve_one, twelve_two, twelve_three, twelve_four, twelve_five;  //十二选五1,2,3,4,5
    Fragment kuai3_one, kuai3_two, kuai3_three, kuai3_four, kuai3_five; //快三1，2,3,4，5
    Fragment happy10_one, happy10_two;  //快乐十分1,2
    Fragment qilecai_one;   //七乐彩1
    Fragment fifteen_one;   //十五选五1
    Fragment liujiayi_one;  //六加一1
    /**
     * Multicast socket on any free local port for the "JLTV" announcement sent by sendUdpWord;
     * created in initView.
     */
    private MulticastSocket sendSocket;
    @BindView(R.id.focus)
    View focusView;
    /**
     * Index of the page last selected, updated by the page-change listener in initEvent.
     */
    public int selectedPosition;
    /**
     * Latest screenshot. ViewToBitmap sets it; sendPicPool encodes, sends and recycles it, then
     * sets it back to null.
     */
    Bitmap bitmap;
    /**
     * Worker pool started in onCreate. It runs the periodic poll and heartbeat, the multicast
     * receive loop and the one-off socket writes, and onDestroy shuts it down first.
     */
    ThreadPool threadPool;
    @BindView(R.id.lay)
    FrameLayout lay;
    /**
     * Half-screen ad extensions treated as images. Matching is exact and case-sensitive, so ".Jpg"
     * or ".jpeg" matches neither list and that ad is dropped.
     */
    String[] pictureExt = {".jpg", ".png", ".JPG", ".gif", ".PNG"};
    /**
     * Half-screen ad extensions treated as videos and played through the WebView page; only
     * lower-case forms match.
     */
    String[] videoExt = {".avi", ".rm", ".rmvb", ".flv", ".mp4", ".mpg", ".mkv", ".m4v"};
    String path = "";
    /**
     * Robot address, loaded from SpUtil in initView or taken from a multicast reply. An empty ip,
     * or a port of 0, means no robot is known, and the screenshot and countdown sends are then
     * skipped.
     */
    String ip = "";
    /**
     * Settings store read by getSqlite; onCreate creates it before the first getSqlite call.
     */
    DBServer dbServer;
    int port = 0;
    /**
     * Index into listFull of the image shown by the latest showFullAdv call.
     */
    int fullNumber = 0;
    /**
     * Counter for right-side ad rotation in setPicture; it wraps to 0 at 4000, so it stays small
     * however long the screen runs.
     */
    int times = 0;
    /**
     * Key of the settings row, mapped from play by TrendManager. getSqlite needs it, so
     * getLotteryId must run before getSqlite.
     */
    public String lotteryTypeId;
    /**
     * Holds the name, not the value, of the query parameter that carries playId: "planCode" for
     * plays 1 to 4 and 9, "id" for plays 5 to 8, 10 and 11.
     */
    String lotteryId = "";
    /**
     * Draw-history and miss-statistics endpoints for the play. Plays 1 to 4 and 9 use the DIPIN
     * pair, all others the GAOPIN pair.
     */
    String urlQIU = "", urlMiss = "";
    /**
     * Comma-separated indexes of the miss rows chosen in settings, for example "0,4".
     * MyStringMissCallBack builds one MissBean per index, in this order.
     */
    public String sqlMiss = "";
    /**
     * time and timeVideos are list indexes derived from the counters times and timeVideo, in
     * setPicture and in handler message 4.
     */
    int time = 0, timeVideo = 0, timeVideos = 0;
    /**
     * Single-element counter of draw-time ad showings. initView resets it to 0 and each showing
     * advances it first, so the first showing uses index 1 modulo the list size.
     */
    int[] fullAdvIndex = new int[1];
    /**
     * lotteryType and lotteryNumber together pick the visibility rules in initEvent and go into
     * the push tag. Several plays share a pair: for example "1" with "5" covers both play 2 and
     * play 5.
     */
    String lotteryType = "";
    String lotteryNumber = "";
    /**
     * Taken from the intent; sent with the ad request and in the push tag, and passed back in
     * finish.
     */
    public String chargeUnitId = "";
    /**
     * Miss rows rebuilt by every miss response. The same list instance is handed to
     * BallMissManager and cleared in place at the start of each response.
     */
    List<MissBean> listHead = new ArrayList<>();
    /**
     * Entries for the right panel, the half-screen area and the draw-time overlay; each ad
     * response clears and refills all three.
     */
    List<RightBean> listRight = new ArrayList<>();
    List<HalfBean> listHalf = new ArrayList<>();
    List<FullBean> listFull = new ArrayList<>();
    /**
     * Grow and shrink animations created in animation(); both the built-in overlay and halfAdv
     * reuse them.
     */
    ScaleAnimation animationVisible = null, animationGone = null;
    public int continueMiss = 1;//连遗漏设置
    public int colorSkin = 1; //色彩为1
    int autoCarousel = 0;   //自动轮播，默认的开0是关
    long interval = 0;  //轮播时间间隔
    /**
     * Page to open first, parsed from the "number" extra; mHandler makes it the current item once
     * the adapter is attached.
     */
    public int numberPic = 0;
    /**
     * Becomes 1 once the countdown line has been sent since the last draw screenshot;
     * refreshHandler message 3 resets it to 0.
     */
    int countDownSent = 0;
    /**
     * Seconds counted by startPicService in steps of 10 since the last reset.
     */
    int countDown = 0;
    /**
     * Threshold from setCountDown, computed as hours times 60 plus minutes, and compared directly
     * with countDown.
     */
    int endTime = 0;
    InetAddress receiveAddress;
    /**
     * Play number from the intent, 1 to 11. It selects the fragments, endpoints and request ids,
     * and it drives almost every switch in this class.
     */
    int play;//走势图番号
    public String number;
    /**
     * Sent as the parameter value of every lottery request and inside the push tag.
     */
    public String playId;//走势图番号
    String lotteryName = "";
    /**
     * TCP link to the robot, null while not connected. A failed heartbeat write sets it back to
     * null, and message 9 opens a new link only while it is null.
     */
    Socket socket;
    /**
     * Bound to the multicast port and joined to the group in initView; connectService reads from
     * it until onDestroy closes it.
     */
    private MulticastSocket receiveSocket;
    /**
     * Group address used for both sending and receiving, taken from the "robot.multicast" system
     * property with a built-in default.
     */
    String multicastHost = System.getProperty("robot.multicast", "224.100.0.1");
    /**
     * Text of the last multicast datagram, parsed as JSON in connectService.
     */
    String content = "";
    /**
     * Prefix for every robot line and for the multicast announcement. getLotteryId sets it only
     * for plays 5 to 8, so it stays empty for every other play.
     */
    String planCode = "";
    /**
     * Issue and balls of the latest draw found by polling, written on the main thread before the
     * sendPicKjNum pool task reads them.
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
     * Skin chosen by getSqlite from colorSkin. The notice colors are read from it, so getSqlite
     * must run before those colors are first set in onCreate.
     */
    ColorManager color;
    /**
     * Intent extras kept only so finish can pass them back to LotteryCheckActivity.
     */
    String frequency, name, url, pinLv;
    /**
     * Backing array of the last received datagram.
     */
    byte[] bytes;

    /**
     * Main-thread dispatcher for ad rotation, the miss-chart carousel, hiding the draw overlay and
     * robot connection events. Each timed case removes its own pending message before posting
     * again, so at most one timer of each kind is queued.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("WrongConstant")
        @Override
        public void handleMessage(Message msg) {
            if (context == null) {
                return;
            }
            switch (msg.what) {
                // Message 1 stops the miss carousel by dropping any pending message 0.
                case 1:
                    handler.removeMessages(0);
                    break;
                // Posts itself again after interval ms and redraws missView. Removing first
                // collapses duplicates, so repeated getSqlite calls leave a single loop running
                // after the next tick.
                case 0://遗漏轮播
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, interval);
                    missView.initView();
                    break;
                // Right-side rotation: advances setPicture and schedules the next step 120000 ms,
                // two minutes, later.
                case 2:
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, 120000);
                    setPicture(listRight);
                    break;

                // Half-screen rotation. An image schedules the next step itself after 5000 ms; a
                // video does not, and its next message 4 comes from the page through
                // JavaScriptInterface.jsToAndroid.
                case 4:
                    // The counter is incremented before use and wraps at 4000. With three half ads
                    // the counts 1, 2, 3 give indexes 1, 2, 0, so after loading the second ad
                    // shows first whenever there are at least two.
                    timeVideo++;
                    if (timeVideo == 4000) {
                        timeVideo = 0;
                    }
                    if (listHalf.size() != 0) {
                        timeVideos = timeVideo % listHalf.size();
                        HalfBean bean = listHalf.get(timeVideos);
                        if (bean.getType() == 1) {
                            ivHalf.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.GONE);
                            Glide.with(context).load(bean.getLink()).into(ivHalf);
                            handler.removeMessages(4);
                            handler.sendEmptyMessageDelayed(4, 5000);
                        } else {
                            // JSONObject.quote turns the link into a quoted, escaped JavaScript
                            // string literal, so the script stays play("...") even when the link
                            // holds quotes or backslashes.
                            String script = "play(" + JSONObject.quote(bean.getLink()) + ")";
                            ivHalf.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);
                            // evaluateJavascript exists from API 19. Older versions run the script
                            // as a javascript: URL, where every % must be written %25 so a percent
                            // sign in the link is not read as a URL escape.
                            if (Build.VERSION.SDK_INT >= 19) {
                                webView.evaluateJavascript(script, null);
                            } else {
                                webView.loadUrl("javascript:" + script.replace("%", "%25"));
                            }
                        }
                    }
                    break;
                // Messages 3 and 5 stop the right-side and half-screen rotations by removing their
                // pending timers.
                case 3:
                    handler.removeMessages(2);
                    break;
                case 5:
                    handler.removeMessages(4);
                    break;
                // Arrives 10 s after showFullAdv showed the built-in overlay. It shrinks and hides
                // the overlay, reloads miss data, and starts the chart relayout that ends with the
                // screenshot sent to the robot.
                case 6:
                    fullAdv.setAnimation(animationGone);
                    animationGone.start();
                    fullAdv.setVisibility(View.GONE);
                    initDataMiss(play);
                    refreshHandler.sendEmptyMessage(2);
                    Log.e("aaa", "2,开奖完成");
                    break;
                // Same as message 6, but for the halfAdv image that shows when draw-time ads
                // exist.
                case 7:
                    halfAdv.setAnimation(animationGone);
                    animationGone.start();
                    halfAdv.setVisibility(View.GONE);
                    initDataMiss(play);
                    refreshHandler.sendEmptyMessage(2);
                    break;
                //服务器掉线发送
                case 8:
                    // A multicast reply with status "0" makes this screen send its "JLTV"
                    // announcement again.
                    sendUdpWord(planCode);
                    break;
                //设备入网
                case 9:
                    // A reply with status "1" carries robotIP and robotPort. They are saved for
                    // the next start, and the connection opens on a new thread because Android
                    // does not allow socket I/O on the main thread.
                    try {
                        JSONObject jo = new JSONObject((String) msg.obj);
                        if (jo.optString("status").equals("1")) {
                            ip = jo.optString("robotIP");
                            port = jo.optInt("robotPort");
                            SpUtil.setIp(context, ip);
                            SpUtil.setPert(context, port + "");
                            //连接服务器
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        // An existing socket means a link is already open, so only
                                        // the confirmation toast is posted and no second
                                        // connection is made.
                                        if (socket != null) {
                                            handler.sendEmptyMessage(10);
                                            return;
                                        }
                                        // A failure leaves socket null, so a later status "1"
                                        // reply tries again.
                                        socket = new Socket(ip, port);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Confirmation toast, posted from the connection threads.
                case 10:
                    Toast.makeText(context, "已成功与机器人建立连接", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * Any message attaches the pager. The offscreen limit equals the page count, so every fragment
     * of the play is kept rather than destroyed when off screen, and refreshHandler and
     * onEventMainTrend can reach their views.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            viewPager.setOffscreenPageLimit(list.size());
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(numberPic);
        }
    };

    /**
     * Runs the post-draw chain. Message 1 shows the overlay; handler message 6 or 7 later sends
     * message 2 here; message 2 relayouts every chart of the play and sends 3; message 3 captures
     * and sends the screenshot.
     */
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (context == null) {
                return;
            }
            switch (message.what) {
                // Only plays 5 to 8 reach this message, because the poll response is acted on only
                // for them; the code string ends up in msg.obj of the hide message.
                case 1:
                    switch (play) {
                        case 5:
                            showFullAdv("5in11");
                            Log.e("aaa", "1,开奖");
                            break;
                        case 6:
                            showFullAdv("5in12");
                            Log.e("aaa", "1,开奖");
                            break;
                        case 7:
                            showFullAdv("kuai3");
                            Log.e("aaa", "1,开奖");
                            break;
                        case 8:
                            showFullAdv("happy10");
                            Log.e("aaa", "1,开奖");
                            break;
                    }
                    break;
                // Asks each fragment's mainView, top and bottom to measure and lay out again after
                // the draw list changed. Each cast must match the class getLotteryId created for
                // that field.
                case 2:
                    switch (play) {
                        case 5:
                            ((FragmentElevenStyle1) eleven_one).mainView.requestLayout();
                            ((FragmentElevenStyle1) eleven_one).top.requestLayout();
                            ((FragmentElevenStyle1) eleven_one).bottom.requestLayout();
                            ((FragmentElevenStyle2) eleven_two).mainView.requestLayout();
                            ((FragmentElevenStyle2) eleven_two).top.requestLayout();
                            ((FragmentElevenStyle2) eleven_two).bottom.requestLayout();
                            ((FragmentElevenStyle3) eleven_three).mainView.requestLayout();
                            ((FragmentElevenStyle3) eleven_three).top.requestLayout();
                            ((FragmentElevenStyle3) eleven_three).bottom.requestLayout();
                            ((FragmentElevenStyle4) eleven_four).mainView.requestLayout();
                            ((FragmentElevenStyle4) eleven_four).top.requestLayout();
                            ((FragmentElevenStyle4) eleven_four).bottom.requestLayout();
                            ((FragmentElevenStyle5) eleven_five).mainView.requestLayout();
                            ((FragmentElevenStyle5) eleven_five).top.requestLayout();
                            ((FragmentElevenStyle5) eleven_five).bottom.requestLayout();
                            ((FragmentElevenStyle6) eleven_six).mainView.requestLayout();
                            ((FragmentElevenStyle6) eleven_six).top.requestLayout();
                            ((FragmentElevenStyle6) eleven_six).bottom.requestLayout();
                            ((FragmentElevenStyle7) eleven_seven).mainView.requestLayout();
                            ((FragmentElevenStyle7) eleven_seven).top.requestLayout();
                            ((FragmentElevenStyle7) eleven_seven).bottom.requestLayout();
                            ((FragmentElevenStyle8) eleven_eight).mainView.requestLayout();
                            ((FragmentElevenStyle8) eleven_eight).top.requestLayout();
                            ((FragmentElevenStyle8) eleven_eight).bottom.requestLayout();
                            ((FragmentElevenStyle9) eleven_nine).mainView.requestLayout();
                            ((FragmentElevenStyle9) eleven_nine).top.requestLayout();
                            ((FragmentElevenStyle9) eleven_nine).bottom.requestLayout();
                            ((FragmentElevenStyle10) eleven_ten).mainView.requestLayout();
                            ((FragmentElevenStyle10) eleven_ten).top.requestLayout();
                            ((FragmentElevenStyle10) eleven_ten).bottom.requestLayout();
                            ((FragmentElevenStyle11) eleven_eleven).mainView.requestLayout();
                            ((FragmentElevenStyle11) eleven_eleven).top.requestLayout();
                            ((FragmentElevenStyle11) eleven_eleven).bottom.requestLayout();
                            ((FragmentElevenStyle12) eleven_twelve).mainView.requestLayout();
                            ((FragmentElevenStyle12) eleven_twelve).top.requestLayout();
                            ((FragmentElevenStyle12) eleven_twelve).bottom.requestLayout();
                            ((FragmentElevenStyle13) eleven_thirteen).mainView.requestLayout();
                            // Chains to the screenshot step once every chart of the play has been
                            // asked to relayout.
                            refreshHandler.sendEmptyMessage(3);
                            Log.e("aaa", "3,走势图更新完成");
                            break;
                        case 6:
                            ((FragmentTwelveStyle1) twelve_one).mainView.requestLayout();
                            ((FragmentTwelveStyle1) twelve_one).top.requestLayout();
                            ((FragmentTwelveStyle1) twelve_one).bottom.requestLayout();
                            ((FragmentTwelveStyle2) twelve_two).mainView.requestLayout();
                            ((FragmentTwelveStyle2) twelve_two).top.requestLayout();
                            ((FragmentTwelveStyle2) twelve_two).bottom.requestLayout();
                            ((FragmentTwelveStyle3) twelve_three).mainView.requestLayout();
                            ((FragmentTwelveStyle3) twelve_three).top.requestLayout();
                            ((FragmentTwelveStyle3) twelve_three).bottom.requestLayout();
                            ((FragmentTwelveStyle4) twelve_four).mainView.requestLayout();
                            ((FragmentTwelveStyle4) twelve_four).top.requestLayout();
                            ((FragmentTwelveStyle4) twelve_four).bottom.requestLayout();
                            ((FragmentTwelveStyle6) twelve_five).mainView.requestLayout();
                            ((FragmentTwelveStyle6) twelve_five).top.requestLayout();
                            refreshHandler.sendEmptyMessage(3);
                            Log.e("aaa", "3,走势图更新完成");
                            break;
                        case 7:
                            ((FragmentKuai3Style3) kuai3_one).mainView.requestLayout();
                            ((FragmentKuai3Style3) kuai3_one).top.requestLayout();
                            ((FragmentKuai3Style3) kuai3_one).bottom.requestLayout();
                            ((FragmentKuaisanStyle2) kuai3_two).mainView.requestLayout();
                            ((FragmentKuaisanStyle2) kuai3_two).top.requestLayout();
                            ((FragmentKuaisanStyle2) kuai3_two).bottom.requestLayout();
                            ((FragmentKuai3NewStyle1) kuai3_three).mainView.requestLayout();
                            ((FragmentKuai3NewStyle1) kuai3_three).top.requestLayout();
                            ((FragmentKuai3NewStyle1) kuai3_three).bottom.requestLayout();
                            ((FragmentKuai3NewStyle2) kuai3_four).mainView.requestLayout();
                            ((FragmentKuai3NewStyle2) kuai3_four).top.requestLayout();
                            ((FragmentKuai3NewStyle2) kuai3_four).bottom.requestLayout();
                            ((FragmentKuai3NewStyle3) kuai3_five).mainView.requestLayout();
                            ((FragmentKuai3NewStyle3) kuai3_five).top.requestLayout();
                            refreshHandler.sendEmptyMessage(3);
                            Log.e("aaa", "3,走势图更新完成");
                            break;
                        case 8:
                            ((FragmentHappy10Style1) happy10_one).mainView.requestLayout();
                            ((FragmentHappy10Style1) happy10_one).top.requestLayout();
                            ((FragmentHappy10Style1) happy10_one).bottom.requestLayout();
                            ((FragmentHappy10Style2) happy10_two).mainView.requestLayout();
                            ((FragmentHappy10Style2) happy10_two).top.requestLayout();
                            ((FragmentHappy10Style2) happy10_two).bottom.requestLayout();
                            refreshHandler.sendEmptyMessage(3);
                            Log.e("aaa", "3,走势图更新完成");
                            break;
                    }
                    break;
                // Without a known robot address the capture is skipped entirely. After a capture
                // the countdown counter and flag restart from 0, so a countdown line can be sent
                // again endTime seconds later.
                case 3:
                    if (!"".equals(ip) && port != 0) {
                        try {
                            // Fills the bitmap field. The return value is not kept; the pool task
                            // below reads the field instead.
                            ViewToBitmap(lay);
                            // Encoding and the socket write run off the main thread.
                            threadPool.executeThreadWorker(() -> sendPicPool());
                            countDown = 0;
                            countDownSent = 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Order matters here. getLotteryId must come first because later steps read play, playId and
     * lotteryTypeId; dbServer must exist before getSqlite; and doRotate must fill lay before
     * ButterKnife.bind, so the bound views are found inside the rotated layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context is set first because getLotteryId reads SpUtil with it to build the push tag.
        context = TrendActivity.this;
        // The pool starts before anything is queued on it.
        threadPool = new ThreadPool();
        threadPool.threadPoolStart();
        getLotteryId();//获取走势图番号
        animation();
        // Needs context to read the stored opening time from SpUtil.
        setCountDown();//每日开盘倒计时
        dbServer = new DBServer(context);
        frequency = getIntent().getStringExtra("frequency");
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        pinLv = getIntent().getStringExtra("pinLv");
        // Runs before any view exists, which is why getSqlite checks notice for null; it also sets
        // color, which is used below.
        getSqlite();//操作数据库
        // activity_main supplies the lay frame; doRotate inflates the trend layout into it.
        setContentView(R.layout.activity_main);
        lay = (FrameLayout) findViewById(R.id.lay);
        // An empty stored angle means 0. Any other value is parsed as an int, so non-numeric text
        // throws NumberFormatException here.
        if(SpUtil.getScreenAngle(this).equals("")){
            doRotate(0);
        }else{
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));
        }
        ButterKnife.bind(this);
        // Plays 1 to 4 and 9 to 11 hide the bottom bar. For plays 5 to 8, initEvent and the page
        // listener decide.
        switch (play) {
            case 1:
                layBottom.setVisibility(View.GONE);
                break;
            case 2:
                layBottom.setVisibility(View.GONE);
                break;
            case 3:
                layBottom.setVisibility(View.GONE);
                break;
            case 4:
                layBottom.setVisibility(View.GONE);
                break;
            case 9:
                layBottom.setVisibility(View.GONE);
                break;
            case 10:
                layBottom.setVisibility(View.GONE);
                break;
            case 11:
                layBottom.setVisibility(View.GONE);
                break;
        }
        // focusView takes focus so its key listener sees the remote's keys until unLock hides it.
        focusView.requestFocus();
        focusView.setOnKeyListener((view1, keyCode, event) -> {
            // Only key-down is acted on; key-up is consumed so each press counts once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
            // Each D-pad direction goes to unLock as one character: up 上, down 下, left 左, right 右.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                unLock("上");
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                unLock("下");
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                unLock("左");
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                unLock("右");
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back goes through the overridden finish, which reopens LotteryCheckActivity.
                finish();
                return true;
            }
            return false;
        });
        // color was set by getSqlite above; notice is bound only now.
        notice.setBackgroundColor(color.getZiMuBg());
        notice.setTextColor(color.getZiMuTv());
        // Hands the still-empty listHead instance to BallMissManager; the miss callback later
        // fills that same list and hands it over again.
        BallMissManager.getInstance().setListMissName(listHead);
        // Subscribes onEventMainTrend to settings-change events; onDestroy unregisters it.
        EventBus.getDefault().register(context);
        // The notice reply arrives in MyAdvCallBack with id 2.
        getNotice();
        setWebView();//设置视频界面
        getAdv();//取得广告界面的数据，并显示
        // initView opens the saved robot link, requests draw history and miss data, and creates
        // the multicast sockets. connectService, queued below, reads receiveSocket, which is
        // created here.
        initView();
        // After initEvent three pool jobs start: startPicService every 10 s after a 10 s delay,
        // the connectService receive loop once, and sendHeartBeat every 30 s after a 10 s delay.
        initEvent();
        //10秒钟发一次截图服务
        threadPool.scheduleAtFixedRate(() -> startPicService(), 10,
                10, TimeUnit.SECONDS);
        //建立udp服务连接
        threadPool.executeThreadWorker(() -> connectService());
        //发送心跳
        threadPool.scheduleAtFixedRate(() -> sendHeartBeat(), 10,
                30, TimeUnit.SECONDS);
    }

    /**
     * Clears lay and adds the trend layout that ScreenRotate returns for the given angle; both
     * layout arguments are the same resource.
     */
    private void doRotate(int rotate) {
        lay.removeAllViews();
        View snsv = ScreenRotate.rotateView(rotate, R.layout.activity_trend, R.layout.activity_trend, TrendActivity.this);
        lay.addView(snsv);
    }

    /**
     * Scales from nothing to full size and back, pivoting on the view's centre, each over 3000 ms;
     * both animation objects are reused for every overlay showing.
     */
    private void animation() {
        animationVisible = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationVisible.setDuration(3000);
        animationGone = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationGone.setDuration(3000);
    }

    /**
     * Sends the text "JLTV," plus the plan code as one multicast datagram, on a new thread; for
     * plays without a plan code the text is just "JLTV,". Any exception, a missing sendSocket
     * included, is only printed.
     */
    private void sendUdpWord(String planCode) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // A TTL of 1 keeps the datagram on the local network segment, because routers
                    // do not forward a packet whose TTL runs out.
                    sendSocket.setTimeToLive(1);
                    //告诉服务器当前的追踪类型
                    String content = "JLTV" + "," + planCode;
                    byte[] data = content.getBytes();
                    InetAddress address = InetAddress.getByName(multicastHost);
                    // The destination port is the one receiveSocket binds in initView.
                    DatagramPacket packet = new DatagramPacket(data, data.length, address, 51810);
                    sendSocket.send(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Connects to a saved robot, starts the first data requests, and sets up the multicast send
     * and receive sockets.
     */
    private void initView() {
        ip = SpUtil.getIp(context);
        // An empty stored port counts as 0; with an empty ip that means no robot has been saved.
        port = "".equals(SpUtil.getPert(context)) ? 0 : Integer.valueOf(SpUtil.getPert(context));
        // With a saved address, the link opens in the background and the plan code goes out as the
        // first line. Every robot message ends in CRLF.
        if (!"".equals(ip) && port != 0) {
            //连接服务器
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        socket = new Socket(ip, port);
                        socket.getOutputStream().write((planCode + "\r\n").getBytes());
                        handler.sendEmptyMessage(10);
                    } catch (Exception e) {
                        // On failure socket stays null, so heartbeat writes fail quietly and a
                        // later status "1" multicast reply can connect again.
                        socket = null;
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // Restarts the draw-time ad counter, so the first showing uses listFull index 1 modulo its
        // size.
        fullAdvIndex[0] = 0;
        // Both requests use play as their request id, which the callbacks switch on.
        initDataBall(play);
        initDataMiss(play);
        try {
            // sendSocket uses any free local port; receiveSocket binds the fixed port and joins
            // the group so that replies arrive. Any failure is only printed and leaves the sockets
            // that follow unset.
            sendSocket = new MulticastSocket();
            receiveSocket = new MulticastSocket(51810);
            receiveAddress = InetAddress.getByName(multicastHost);
            receiveSocket.joinGroup(receiveAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests notice texts for the play and the saved province and city; id 2 routes the reply to
     * the notice branch of MyAdvCallBack.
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
                .execute(new TrendActivity.MyAdvCallBack());
    }

    /**
     * Sets the starting bottom-bar and notice visibility for some lottery type and number pairs,
     * then keeps it in step with the selected page. Pair "2"/"3" covers plays 3 and 7, "2"/"5"
     * covers play 6, and "1"/"5" covers plays 2 and 5.
     */
    private void initEvent() {
        if (lotteryType.equals("2") && lotteryNumber.equals("3"))
            layBottom.setVisibility(View.GONE);
        if (lotteryType.equals("2") && lotteryNumber.equals("5"))
            layBottom.setVisibility(View.GONE);
        // Play 5 starts with both the bottom bar and the notice hidden.
        if (lotteryType.equals("1") && lotteryNumber.equals("5") && play == 5) {
            layBottom.setVisibility(View.GONE);
            pNotice.setVisibility(View.GONE);
        }
        // setOnPageChangeListener is the single-listener form, so it replaces any listener set
        // earlier.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int flag) {
                // The position is stored both here and in ScrollViewFocus.
                selectedPosition = flag;
                ScrollViewFocus.getInstance().setScrollFocus(flag);
                ScrollViewFocus.getInstance().setNumber(flag);
                // Play 6: pages 0 and 2 hide the bottom bar, and every other page shows it.
                if (lotteryType.equals("2") && lotteryNumber.equals("5")) {
                    if (flag == 2 || flag == 0) {
                        layBottom.setVisibility(View.GONE);
                    } else {
                        layBottom.setVisibility(View.VISIBLE);
                    }
                }
                // For the "1"/"5" pair, pages 4, 9 and 12 hide the bottom bar and page 0 hides the
                // notice. Play 2 has a single page, so only the page-0 rule applies to it.
                if (lotteryType.equals("1") && lotteryNumber.equals("5")) {
                    if (flag == 4 || flag == 9 || flag == 12) {
                        layBottom.setVisibility(View.GONE);
                    } else {
                        layBottom.setVisibility(View.VISIBLE);
                    }
                    if (flag == 0) {
                        pNotice.setVisibility(View.GONE);
                    } else {
                        pNotice.setVisibility(View.VISIBLE);
                    }
                }
                // Page 0 of plays 3 and 7 hides the bottom bar.
                if (lotteryType.equals("2") && lotteryNumber.equals("3")) {
                    if (flag == 0) {
                        layBottom.setVisibility(View.GONE);
                    } else {
                        layBottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * GETs urlQIU with one parameter, named by lotteryId and holding playId; on play 5, for
     * example, that is id=playId. The request id is play, so MyStringCallBack parses the matching
     * bean.
     */
    public void initDataBall(int play) {
        OkHttpUtils
                .get()
                .addParams(lotteryId, playId)
                .id(play)
                .url(urlQIU)
                .build()
                .execute(new TrendActivity.MyStringCallBack());
    }

    /**
     * Same request shape against urlMiss. It is called at start, after each draw overlay and after
     * a settings change, and each response rebuilds listHead.
     */
    public void initDataMiss(int play) {
        OkHttpUtils
                .get()
                .addParams(lotteryId, playId)
                .id(play)
                .url(urlMiss)
                .build()
                .execute(new TrendActivity.MyStringMissCallBack());
    }

    /**
     * Shows the next right-side entry on each call. Images load through Glide, text shows over a
     * template background in lines of ten characters, and type 2 renders its link as a QR code.
     */
    @SuppressLint("WrongConstant")
    private void setPicture(List<RightBean> list) {
        if (list.size() == 0) {
            return;
        }
        // The counter wraps at 4000 before the modulo. With four entries the calls 1, 2, 3, 4 give
        // indexes 1, 2, 3, 0.
        times++;
        if (times == 4000) {
            times = 0;
        }
        if (list.size() != 0) {
            time = times % list.size();
            RightBean bean = list.get(time);
            switch (bean.getType()) {
                case 0:
                    tvAdv.setVisibility(View.GONE);
                    layAdv.setVisibility(View.GONE);
                    Glide.with(context).load(bean.getLink()).into(ivAdv);
                    break;
                case 1:
                    tvAdv.setVisibility(View.VISIBLE);
                    layAdv.setVisibility(View.GONE);
                    // Template numbers "0" to "3" pick the background; any other value keeps
                    // whatever image was there before.
                    switch (bean.getTemplateNO()) {
                        case "0":
                            ivAdv.setImageResource(R.mipmap.lvonenotice);
                            break;
                        case "1":
                            ivAdv.setImageResource(R.mipmap.redtwonotice);
                            break;
                        case "2":
                            ivAdv.setImageResource(R.mipmap.whitethreenotice);
                            break;
                        case "3":
                            ivAdv.setImageResource(R.mipmap.bluefournotice);
                            break;
                    }
                    StringBuilder st = new StringBuilder("");
                    // A newline follows characters 9, 19 and 29, so a 25-character text reads as
                    // lines of 10, 10 and 5. Everything past character 30 stays on the fourth
                    // line.
                    for (int i = 0; i < bean.getLink().length(); i++) {
                        if (i == 9 || i == 19 || i == 29) {
                            st.append(bean.getLink().substring(i, i + 1));
                            st.append("\n");
                        } else {
                            st.append(bean.getLink().substring(i, i + 1));
                        }
                    }
                    tvAdv.setText(st);
                    break;
                case 2:
                    layAdv.setVisibility(View.VISIBLE);
                    tvAdv.setVisibility(View.GONE);
                    ivAdv.setImageResource(R.mipmap.qrcordbg);
                    // Type 2 is the invite-code entry that MyAdvCallBack appends; the QR is 200 by
                    // 200 pixels over the qrcordbg background.
                    Bitmap qrBitmap = CodeUtils.createImage(bean.getLink(), 200, 200, null);
                    ivAdvQr.setImageBitmap(qrBitmap);
                    break;
            }

        }
    }

    /**
     * Encodes the bitmap as PNG and then as Base64 text, returning null if any step throws.
     */
    public String bitmaptoString(Bitmap bitmap) {
        String string = null;
        try {
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
            byte[] bytes = bStream.toByteArray();
            // Base64.DEFAULT breaks its output into lines; sendPicPool turns each of them into a
            // separate protocol line.
            string = Base64.encodeToString(bytes, Base64.DEFAULT);
            // Turns off the drawing cache that ViewToBitmap turned on.
            lay.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Applies a settings change. It re-reads the settings row and the countdown, invalidates the
     * charts of the lottery named in the event so they redraw with the new skin, recolours the
     * notice bar and reloads miss data for the new row selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTrend(EventTrend spEvent) {
        getSqlite();
        setCountDown();
        // The event's lottery must be the running one, because each branch casts fragment fields
        // that are created only for their own play.
        switch (spEvent.getLotteryType()) {
            case "shuangseqiu":
                ((FragmentShuangStyle1) shuang_one).mainView.invalidate();
                ((FragmentShuangStyle1) shuang_one).top.invalidate();
                ((FragmentShuangStyle1) shuang_one).bottom.invalidate();
                ((FragmentShuangStyle2) shuang_two).mainView.invalidate();
                ((FragmentShuangStyle2) shuang_two).top.invalidate();
                ((FragmentShuangStyle2) shuang_two).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "happy_ten":
                ((FragmentHappy10Style1) happy10_one).mainView.invalidate();
                ((FragmentHappy10Style1) happy10_one).top.invalidate();
                ((FragmentHappy10Style1) happy10_one).bottom.invalidate();
                ((FragmentHappy10Style2) happy10_two).mainView.invalidate();
                ((FragmentHappy10Style2) happy10_two).top.invalidate();
                ((FragmentHappy10Style2) happy10_two).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "sand":
                ((Fragment3DStyle1) sand_one).mainView.invalidate();
                ((Fragment3DStyle1) sand_one).top.invalidate();
                ((Fragment3DStyle1) sand_one).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "kuaisan":
                ((FragmentKuai3Style3) kuai3_one).mainView.invalidate();
                ((FragmentKuai3Style3) kuai3_one).top.invalidate();
                ((FragmentKuai3Style3) kuai3_one).bottom.invalidate();
                ((FragmentKuaisanStyle2) kuai3_two).mainView.invalidate();
                ((FragmentKuaisanStyle2) kuai3_two).top.invalidate();
                ((FragmentKuaisanStyle2) kuai3_two).bottom.invalidate();
                ((FragmentKuai3NewStyle1) kuai3_three).mainView.invalidate();
                ((FragmentKuai3NewStyle1) kuai3_three).top.invalidate();
                ((FragmentKuai3NewStyle1) kuai3_three).bottom.invalidate();
                ((FragmentKuai3NewStyle2) kuai3_four).mainView.invalidate();
                ((FragmentKuai3NewStyle2) kuai3_four).top.invalidate();
                ((FragmentKuai3NewStyle2) kuai3_four).bottom.invalidate();
                ((FragmentKuai3NewStyle3) kuai3_five).mainView.invalidate();
                ((FragmentKuai3NewStyle3) kuai3_five).top.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "qilecai":
                ((FragmentQilecaiOne) qilecai_one).mainView.invalidate();
                ((FragmentQilecaiOne) qilecai_one).top.invalidate();
                ((FragmentQilecaiOne) qilecai_one).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "eleven_five":
                ((FragmentElevenStyle1) eleven_one).mainView.invalidate();
                ((FragmentElevenStyle1) eleven_one).top.invalidate();
                ((FragmentElevenStyle1) eleven_one).bottom.invalidate();
                ((FragmentElevenStyle2) eleven_two).mainView.invalidate();
                ((FragmentElevenStyle2) eleven_two).top.invalidate();
                ((FragmentElevenStyle2) eleven_two).bottom.invalidate();
                ((FragmentElevenStyle3) eleven_three).mainView.invalidate();
                ((FragmentElevenStyle3) eleven_three).top.invalidate();
                ((FragmentElevenStyle3) eleven_three).bottom.invalidate();
                ((FragmentElevenStyle4) eleven_four).mainView.invalidate();
                ((FragmentElevenStyle4) eleven_four).top.invalidate();
                ((FragmentElevenStyle4) eleven_four).bottom.invalidate();
                ((FragmentElevenStyle5) eleven_five).mainView.invalidate();
                ((FragmentElevenStyle5) eleven_five).top.invalidate();
                ((FragmentElevenStyle5) eleven_five).bottom.invalidate();
                ((FragmentElevenStyle6) eleven_six).mainView.invalidate();
                ((FragmentElevenStyle6) eleven_six).top.invalidate();
                ((FragmentElevenStyle6) eleven_six).bottom.invalidate();
                ((FragmentElevenStyle7) eleven_seven).mainView.invalidate();
                ((FragmentElevenStyle7) eleven_seven).top.invalidate();
                ((FragmentElevenStyle7) eleven_seven).bottom.invalidate();
                ((FragmentElevenStyle8) eleven_eight).mainView.invalidate();
                ((FragmentElevenStyle8) eleven_eight).top.invalidate();
                ((FragmentElevenStyle8) eleven_eight).bottom.invalidate();
                ((FragmentElevenStyle9) eleven_nine).mainView.invalidate();
                ((FragmentElevenStyle9) eleven_nine).top.invalidate();
                ((FragmentElevenStyle9) eleven_nine).bottom.invalidate();
                ((FragmentElevenStyle10) eleven_ten).mainView.invalidate();
                ((FragmentElevenStyle10) eleven_ten).top.invalidate();
                ((FragmentElevenStyle10) eleven_ten).bottom.invalidate();
                ((FragmentElevenStyle11) eleven_eleven).mainView.invalidate();
                ((FragmentElevenStyle11) eleven_eleven).top.invalidate();
                ((FragmentElevenStyle11) eleven_eleven).bottom.invalidate();
                ((FragmentElevenStyle12) eleven_twelve).mainView.invalidate();
                ((FragmentElevenStyle12) eleven_twelve).top.invalidate();
                ((FragmentElevenStyle12) eleven_twelve).bottom.invalidate();
                ((FragmentElevenStyle13) eleven_thirteen).mainView.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "twelve_five":
                ((FragmentTwelveStyle1) twelve_one).mainView.invalidate();
                ((FragmentTwelveStyle1) twelve_one).top.invalidate();
                ((FragmentTwelveStyle1) twelve_one).bottom.invalidate();
                ((FragmentTwelveStyle2) twelve_two).mainView.invalidate();
                ((FragmentTwelveStyle2) twelve_two).top.invalidate();
                ((FragmentTwelveStyle2) twelve_two).bottom.invalidate();
                ((FragmentTwelveStyle3) twelve_three).mainView.invalidate();
                ((FragmentTwelveStyle3) twelve_three).top.invalidate();
                ((FragmentTwelveStyle3) twelve_three).bottom.invalidate();
                ((FragmentTwelveStyle4) twelve_four).mainView.invalidate();
                ((FragmentTwelveStyle4) twelve_four).top.invalidate();
                ((FragmentTwelveStyle4) twelve_four).bottom.invalidate();
                ((FragmentTwelveStyle6) twelve_five).mainView.invalidate();
                ((FragmentTwelveStyle6) twelve_five).top.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "paisan":
                ((FragmentPaisanStyle1) paisan_one).mainView.invalidate();
                ((FragmentPaisanStyle1) paisan_one).top.invalidate();
                ((FragmentPaisanStyle1) paisan_one).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "daletou":
                ((FragmentDaletouStyle1) daletou_one).mainView.invalidate();
                ((FragmentDaletouStyle1) daletou_one).top.invalidate();
                ((FragmentDaletouStyle1) daletou_one).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "liujiayi":
                ((FragmentLiujiayiStyle1) liujiayi_one).mainView.invalidate();
                ((FragmentLiujiayiStyle1) liujiayi_one).top.invalidate();
                ((FragmentLiujiayiStyle1) liujiayi_one).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
            case "fifteen":
                ((FragmentFifteenStyle1) fifteen_one).mainView.invalidate();
                ((FragmentFifteenStyle1) fifteen_one).top.invalidate();
                ((FragmentFifteenStyle1) fifteen_one).bottom.invalidate();
                notice.setBackgroundColor(color.getZiMuBg());
                notice.setTextColor(color.getZiMuTv());
                break;
        }
        // Miss rows depend on sqlMiss, which getSqlite has just re-read.
        initDataMiss(play);
    }

    /**
     * Tears down in order: pool, push tag, event subscription, context, pending timers, focus
     * state, sockets and the WebView.
     */
    @Override
    protected void onDestroy() {
        // The periodic poll and heartbeat stop first, so they do not touch sockets that are closed
        // below.
        threadPool.shutDownThreadPool();
        // Resets the push tag to the phone number alone, replacing the lottery tag set in
        // getLotteryId.
        JPushSetTag.setTag(SpUtil.getPhone(context), context);
        EventBus.getDefault().unregister(context);
        // With context null, handler and refreshHandler ignore any message still delivered.
        context = null;
        handler.removeMessages(0);
        handler.removeMessages(2);
        handler.removeMessages(4);
        refreshHandler.removeMessages(1);
        refreshHandler.removeMessages(2);
        refreshHandler.removeMessages(3);
        ScrollViewFocus.getInstance().clear();
        // Once receiveSocket is closed, the isClosed check in the connectService loop ends it.
        closeQuietly(receiveSocket, sendSocket, socket);
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Requests trend ads for the play, region, user and charge unit; id 1 routes the reply to the
     * ad branch of MyAdvCallBack.
     */
    public void getAdv() {
        OkHttpUtils
                .get()
                .addParams("lotteryPlayId", playId)
                .addParams("province", SpUtil.getProvinceCode(context))
                .addParams("city", SpUtil.getCityCode(context))
                .addParams("userId",SpUtil.getUserId(context))
                .addParams("chargeUnitId",chargeUnitId)
                .id(1)
                .url(UrlIds.GET_TREND_ADV)
                .build()
                .execute(new TrendActivity.MyAdvCallBack());
    }

    /**
     * Reads the intent and sets up everything that depends on play: the parameter name, endpoints,
     * lottery type and number, display name, plan code for plays 5 to 8, and the ordered page list
     * with its adapter. An unknown play leaves the list empty.
     */
    private void getLotteryId() {
        play = getIntent().getIntExtra("play", 0);
        playId = getIntent().getStringExtra("playId");
        lotteryTypeId = TrendManager.getInstance().getPlayString(play);
        number = getIntent().getStringExtra("number");
        // The "number" extra must be numeric text; null or other text throws here.
        numberPic = Integer.valueOf(number);
        ScrollViewFocus.getInstance().setNumber(numberPic);
        chargeUnitId = getIntent().getStringExtra("chargeUnitId");
        switch (play) {
            //双色球
            case 1:
                // Plays 1 to 4 and 9 send playId under "planCode" to the DIPIN endpoints and get
                // no plan code.
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "7";
                lotteryName = "双色球";
                shuang_one = new FragmentShuangStyle1();
                shuang_two = new FragmentShuangStyle2();
                list.clear();
                list.add(shuang_one);
                list.add(shuang_two);
                break;
            //排列三
            case 2:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "1";
                lotteryNumber = "5";
                lotteryName = "排列三";
                paisan_one = new FragmentPaisanStyle1();
                list.clear();
                list.add(paisan_one);
                break;
            //3D
            case 3:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "3";
                lotteryName = "3D";
                sand_one = new Fragment3DStyle1();
                list.clear();
                list.add(sand_one);
                break;
            //大乐透
            case 4:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "1";
                lotteryNumber = "7";
                lotteryName = "大乐透";
                daletou_one = new FragmentDaletouStyle1();
                list.clear();
                list.add(daletou_one);
                break;
            //十一选五
            case 5:
                // Plays 5 to 8, 10 and 11 send playId under "id" to the GAOPIN endpoints. Plays 5
                // to 8 also get a plan code for robot messages, and they are the only plays the
                // poll response handles.
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "1";
                lotteryNumber = "5";
                lotteryName = "11选5";
                planCode = "5in11";
                eleven_one = new FragmentElevenStyle1();
                eleven_two = new FragmentElevenStyle2();
                eleven_three = new FragmentElevenStyle3();
                eleven_four = new FragmentElevenStyle4();
                eleven_five = new FragmentElevenStyle5();
                eleven_six = new FragmentElevenStyle6();
                eleven_seven = new FragmentElevenStyle7();
                eleven_eight = new FragmentElevenStyle8();
                eleven_nine = new FragmentElevenStyle9();
                eleven_ten = new FragmentElevenStyle10();
                eleven_eleven = new FragmentElevenStyle11();
                eleven_twelve = new FragmentElevenStyle12();
                eleven_thirteen = new FragmentElevenStyle13();
                // Page order differs from field order: eleven_thirteen is page 0, and styles 1 to
                // 12 follow as pages 1 to 12. The page numbers in initEvent and in the "number"
                // extra follow this order.
                list.clear();
                list.add(eleven_thirteen);
                list.add(eleven_one);
                list.add(eleven_two);
                list.add(eleven_three);
                list.add(eleven_four);
                list.add(eleven_five);
                list.add(eleven_six);
                list.add(eleven_seven);
                list.add(eleven_eight);
                list.add(eleven_nine);
                list.add(eleven_ten);
                list.add(eleven_eleven);
                list.add(eleven_twelve);
                break;
            //12选五
            case 6:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "5";
                lotteryName = "12选5";
                planCode = "5in12";
                twelve_one = new FragmentTwelveStyle1();
                twelve_two = new FragmentTwelveStyle2();
                twelve_three = new FragmentTwelveStyle3();
                twelve_four = new FragmentTwelveStyle4();
                twelve_five = new FragmentTwelveStyle6();
                list.clear();
                // twelve_five, a FragmentTwelveStyle6, is page 0, followed by styles 1 to 4.
                list.add(twelve_five);
                list.add(twelve_one);
                list.add(twelve_two);
                list.add(twelve_three);
                list.add(twelve_four);
                break;
            //快三
            case 7:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "3";
                lotteryName = "快三";
                planCode = "fast3";
                kuai3_one = new FragmentKuai3Style3();
                kuai3_two = new FragmentKuaisanStyle2();
                kuai3_three = new FragmentKuai3NewStyle1();
                kuai3_four = new FragmentKuai3NewStyle2();
                kuai3_five = new FragmentKuai3NewStyle3();
                list.clear();
                // kuai3_five, a FragmentKuai3NewStyle3, is page 0, followed by the other four.
                list.add(kuai3_five);
                list.add(kuai3_one);
                list.add(kuai3_two);
                list.add(kuai3_three);
                list.add(kuai3_four);
                break;
            //快乐十分
            case 8:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "16";
                lotteryName = "快乐十分";
                planCode = "happy10";
                happy10_one = new FragmentHappy10Style1();
                happy10_two = new FragmentHappy10Style2();
                list.clear();
                list.add(happy10_one);
                list.add(happy10_two);
                break;
            //七乐彩
            case 9:
                lotteryId = "planCode";
                urlQIU = UrlIds.GET_DIPIN;
                urlMiss = UrlIds.GET_DIPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "8";
                lotteryName = "七乐彩";
                qilecai_one = new FragmentQilecaiOne();
                list.clear();
                list.add(qilecai_one);
                break;
            //十五选五
            case 10:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "52";
                lotteryName = "15选5";
                fifteen_one = new FragmentFifteenStyle1();
                list.clear();
                list.add(fifteen_one);
                break;
            //六加一
            case 11:
                lotteryId = "id";
                urlQIU = UrlIds.GET_GAOPIN;
                urlMiss = UrlIds.GET_GAOPIN_MISSING;
                lotteryType = "2";
                lotteryNumber = "7";
                lotteryName = "东方六加一";
                liujiayi_one = new FragmentLiujiayiStyle1();
                list.clear();
                list.add(liujiayi_one);
                break;
        }
        // getItem returns the prebuilt fragment at that position, so every page is one of the
        // fields created above.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };

        // The push tag is seven comma-joined fields: playId, type, number, charge unit, province,
        // city and phone.
        JPushSetTag.setTag(playId + "," + lotteryType + "," + lotteryNumber + "," + chargeUnitId + "," +
                SpUtil.getProvinceCode(context) + "," + SpUtil.getCityCode(context) + "," +
                SpUtil.getPhone(context), context);
    }

    /**
     * Shows the draw overlay for 10 s. With no draw-time ads the built-in FullAdv grows in and
     * message 6 hides it; otherwise the next listFull image shows in halfAdv and message 7 hides
     * it. Either path then reloads misses and runs the relayout and screenshot chain.
     */
    public void showFullAdv(String num) {
        if (listFull.size() == 0) {
            fullAdv.setVisibility(View.VISIBLE);
            fullAdv.invalidate();
            fullAdv.setAnimation(animationVisible);
            animationVisible.start();
            Message msg = Message.obtain();
            msg.obj = num;
            msg.what = 6;
            // The hide message follows after 10000 ms, once the 3000 ms grow animation has
            // finished.
            handler.sendMessageDelayed(msg, 10000);
            Log.e("aaa", "1,开奖handler");
        } else {
            fullAdvIndex[0]++;
            // With three draw-time ads, counter values 1, 2, 3 show indexes 1, 2, 0.
            fullNumber = fullAdvIndex[0] % listFull.size();
            halfAdv.setVisibility(View.VISIBLE);
            fullAdvHalf.invalidate();
            Glide.with(context).load(listFull.get(fullNumber).getLink()).into(image);
            halfAdv.setAnimation(animationVisible);
            animationVisible.start();
            Message msg = Message.obtain();
            msg.obj = num;
            msg.what = 7;
            handler.sendMessageDelayed(msg, 10000);
        }
    }

    /**
     * Lays out the view at unspecified size and takes its drawing cache. It then stores in bitmap
     * a copy turned a quarter turn: 270 degrees when the saved screen angle is "90", 90 degrees
     * otherwise. Returns null if anything throws.
     */
    private Bitmap ViewToBitmap(View addViewContent) {
        try {
            addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            addViewContent.layout(0, 0, addViewContent.getMeasuredHeight(), addViewContent.getMeasuredWidth());
            // The drawing cache stays enabled until bitmaptoString turns it off after encoding.
            addViewContent.setDrawingCacheEnabled(true);
            addViewContent.buildDrawingCache();
            bitmap = addViewContent.getDrawingCache();

            //旋转角度
            Matrix m = new Matrix();
            if(SpUtil.getScreenAngle(context).equals("90")){
                m.setRotate(270);
            }else{
                m.setRotate(90);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
            // createBitmap with the matrix and filtering on produces a new rotated bitmap, which
            // replaces the cache reference in the field.
            bitmap = Bitmap.createBitmap(bitmap,0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the settings row for lotteryTypeId and applies it: miss options, skin, auto-carousel
     * and carousel interval.
     */
    private void getSqlite() {
        //获得数据库操作方法
        SetUpBean setUpBean = dbServer.getFunction(lotteryTypeId, 0);
        continueMiss = setUpBean.getContinueMissing();
        colorSkin = setUpBean.getColor();
        sqlMiss = setUpBean.getMissingShow();
        autoCarousel = setUpBean.getAutomaticCarousel();
        int carouselInterval = setUpBean.getCarouselInterval();
        // Interval setting 1, 2 or 3 means 20, 40 or 60 s. Any other value keeps the previous
        // interval, which starts at 0.
        if (carouselInterval == 1) {
            interval = 20000;
        } else if (carouselInterval == 2) {
            interval = 40000;
        } else if (carouselInterval == 3) {
            interval = 60000;
        }
        // Auto-carousel 1 queues the first message 0 after interval, and 0 cancels it; any other
        // value changes nothing.
        if (autoCarousel == 1) {
            handler.sendEmptyMessageDelayed(0, interval);
        } else if (autoCarousel == 0) {
            handler.removeMessages(0);
        }
        // Skins 1 to 5 map to colour managers. Any other value keeps the previous colour, which is
        // null on the first call.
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
        // notice is still null when onCreate calls this before binding.
        if (notice != null) {
            notice.setBackgroundColor(color.getZiMuBg());
            notice.setTextColor(color.getZiMuTv());
        }
    }

    /**
     * Modal dialog shown when a draw-history response is empty or unparsable. Confirm leaves
     * through finish; cancel closes the AlertRotationDialogActivity that ActivityManager tracks.
     * The dialog cannot be dismissed any other way.
     */
    private void exception() {
        new JLtvDialog()
                .Build(context)
                .setTitle("网络异常")
                .setPostiveBtn("确定", view -> {
                    finish();
                }, true)
                .setNegativeBtn("取消", view -> {
                    ActivityManager.getInstance().finishActivity(ActivityManager.getInstance()
                            .getActivity(AlertRotationDialogActivity.class));
                }, false)
                .setContent("网络出现问题，加载异常请重新选择走势图。")
                .setCancelAble(false)
                .show();
    }

    /**
     * Every exit, back and the dialog included, reopens LotteryCheckActivity with the extras this
     * screen was started with, after TrendManager records the play.
     */
    @Override
    public void finish() {
        super.finish();
        TrendManager.getInstance().setIntegerPicture(play, context);
        Intent intent = new Intent(context, LotteryCheckActivity.class);
        intent.putExtra("play", play);
        intent.putExtra("name", name);
        intent.putExtra("frequency", frequency);
        intent.putExtra("url", url);
        intent.putExtra("playId", playId);
        intent.putExtra("chargeUnitId",chargeUnitId);
        intent.putExtra("pinLv",pinLv);
        startActivity(intent);
    }

    /**
     * Configures the half-screen WebView for the local player page: JavaScript, file access,
     * storage and autoplay without a user gesture. It also registers the bridge object under the
     * name "ja".
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //支持js
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setAllowFileAccessFromFileURLs(true);// 允许通过file url加载的Javascript读取其他的本地文件
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);// 开启 database storage API 功能
        settings.setAppCacheEnabled(true);// 开启 Application Caches 功能
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();     //缓存路径
        settings.setAppCachePath(cacheDirPath);
        settings.setLoadWithOverviewMode(true);   //更适合加载移动端页面
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setMediaPlaybackRequiresUserGesture(false);//自动播放

        /**
         * 全屏显示
         */
        settings.setUseWideViewPort(true);
        /**
         * 5.0以上开启混合模式加载
         */
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Keeps every navigation inside this WebView instead of passing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // A failed load only shows a toast; the half-screen rotation does not advance from
            // here.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Toast.makeText(context, "该视频不存在404", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(webView, handler, error);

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
        webView.addJavascriptInterface(new JavaScriptInterface(), "ja");

    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void jsToAndroid(String json) {
            Log.e("jstoandroid", json);
            // Called on a WebView thread, not the main thread, so it only posts message 4, which
            // shows the next half-screen ad.
            handler.sendEmptyMessage(4);
        }
    }

    //每日开盘倒计时（min）
    private void setCountDown() {
        // Sets endTime in minutes; with nothing stored it defaults to 9 * 60 + 30 = 570.
        if (SpUtil.getCountDown(context).equals("")) {
            endTime = 9 * 60 + 30;
        } else {
            // The stored text goes through StringUtil.replaceChinese with ","; the first two
            // comma-separated parts are read as hours and minutes, so parts 8 and 45 give 525.
            String countDown = StringUtil.replaceChinese(SpUtil.getCountDown(context), ",");
            String[] countDownStr = countDown.split(",");
            endTime = Integer.valueOf(countDownStr[0]) * 60 + Integer.valueOf(countDownStr[1]);
        }
    }

    /**
     * Runs every 10 s on the pool. It adds 10 to countDown, sends the countdown line once
     * countDown reaches endTime, and then asks the server for the latest draw.
     */
    private void startPicService() {
        countDown += 10;
        // With endTime 570 the line goes out on the 57th run after a reset, 570 s later.
        // countDownSent blocks repeats until refreshHandler message 3 resets both values.
        if (countDown >= endTime && countDownSent == 0) {
            threadPool.executeThreadWorker(() -> sendCountDownPool());
            countDownSent = 1;
        }
        // Polls for the latest draw with play as the request id; PollingStringCallBack acts only
        // on plays 5 to 8.
        OkHttpUtils
                .get()
                .addParams("lotteryPlayId", playId)
                .id(play)
                .url(UrlIds.POLLING)
                .build()
                .execute(new TrendActivity.PollingStringCallBack());
    }

    /**
     * Blocking receive loop for multicast replies, run once on the pool; it ends only when
     * onDestroy closes receiveSocket. Each datagram is read as JSON: status "0" posts message 8 to
     * announce again, and status "1" hands the text to message 9 to connect.
     */
    private void connectService() {
        byte[] buffer = new byte[1024];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!receiveSocket.isClosed()) {
            try {
                // Blocks until a datagram arrives; a socket closed meanwhile throws, and the loop
                // condition then exits.
                receiveSocket.receive(packet);
                bytes = packet.getData();
                if (bytes.length > 0) {
                    // Only getLength bytes belong to this datagram; the rest of the 1024-byte
                    // buffer can hold data from earlier ones.
                    content = new String(buffer, 0, packet.getLength());
                    JSONObject json = new JSONObject(content);
                    // A datagram that is not JSON throws JSONException, which is printed, and the
                    // loop goes on.
                    if ("0".equals(json.optString("status"))) {
                        handler.sendEmptyMessage(8);
                    } else if ("1".equals(json.optString("status"))) {
                        handler.sendMessage(handler.obtainMessage(9, content));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //发送图片
    private void sendPicPool() {
        // Sends the screenshot as text lines: the Base64 of the PNG, with every line prefixed by
        // the plan code and ":kPic:". The Base64 text ends in a newline, so the last line becomes
        // the plan code, ":kPic:" and "end".
        try {
            String pic = planCode + ":kPic:" + bitmaptoString(bitmap);
            // For plan code 5in11 and Base64 "AAA\nBBB\n", the text sent is
            // "5in11:kPic:AAA\r\n5in11:kPic:BBB\r\n5in11:kPic:end\r\n".
            pic = pic.replaceAll("\n", "\r\n" + planCode + ":kPic:");
            socket.getOutputStream().write((pic + "end\r\n").getBytes());
            //释放内存
            if (bitmap != null && !bitmap.isRecycled()) {
                // Recycling frees the pixel memory at once, and the field is cleared so the next
                // capture starts fresh.
                bitmap.recycle();
                bitmap = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("robotErr", e.getMessage());
        }
    }

    /**
     * Sends the latest draw as one line of plan code, ":kNum:", issue, ":" and comma-joined balls,
     * for example "5in11:kNum:1235:1,2,3,4,5". Plays 5 and 6 send five balls, play 7 three and
     * play 8 eight; other plays send nothing.
     */
    private void sendPicKjNum() {
        try {
            OutputStream outputStream = socket.getOutputStream();
            switch (play) {
                case 5:
                case 6:
                    //发送开奖号码
                    String one = planCode + ":kNum:" + issueNumber + ":" + ballOne + "," + ballTwo + "," + ballThree + "," + ballFour + "," + ballFive;
                    outputStream.write((one + "\r\n").getBytes());
                    break;
                case 7:
                    //发送开奖号码
                    String two = planCode + ":kNum:" + issueNumber + ":" + ballOne + "," + ballTwo + "," + ballThree;
                    outputStream.write((two + "\r\n").getBytes());
                    break;
                case 8:
                    //发送开奖号码
                    String three = planCode + ":kNum:" + issueNumber + ":" + ballOne + "," + ballTwo + "," + ballThree + "," + ballFour + "," + ballFive + "," + ballSix + "," + ballSeven + "," + ballEight;
                    outputStream.write((three + "\r\n").getBytes());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送倒计时
    private void sendCountDownPool() {
        // Sends the plan code followed by ":kCountDown:1", only when a robot address is known.
        try {
            if (!"".equals(ip) && port != 0) {
                socket.getOutputStream().write((planCode + ":kCountDown:1\r\n").getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("robotErr", e.getMessage());
        }
    }

    //发送心跳
    private void sendHeartBeat() {
        // Writes "xintiao" as a heartbeat every 30 s. An IOException means the link broke, so
        // socket becomes null and message 9 reconnects on the next status "1" reply. With no
        // socket, the write throws NullPointerException, which the last catch handles.
        try {
            //发送心跳包
            socket.getOutputStream().write(("xintiao" + "\r\n").getBytes());
        } catch (IOException e) {
            //连接已断开，等机器人再次应答时重连
            socket = null;
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Direction characters entered so far for the unlock sequence.
     */
    String lock = "";

    /**
     * Appends one direction. At four characters, the sequence left, right, left, right hides
     * focusView and anything else clears the input; left, right, up, right, for example, gives
     * "左右上右", which fails and starts over.
     */
    private synchronized void unLock(String number) {
        lock = lock + number;
        // After a success, lock keeps its four characters.
        if (lock.length() == 4) {
            if (lock.equals("左右左右")) {
                Toast.makeText(context, "已解锁", Toast.LENGTH_SHORT).show();
                focusView.setVisibility(View.GONE);
            } else {
                lock = "";
                Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
            }
        }
        Log.e("hsc", lock);
    }

    /**
     * Parses the draw history for the play given as request id and reverses it, so the code treats
     * the last row as the latest issue. It appends a placeholder row one issue later, stores the
     * list in BallManager and lets mHandler attach the pager. An empty or unparsable result opens
     * the network-error dialog.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                //双色球                蓝色
                case 1:
                    BallBeanShuang shuang = new Gson().fromJson("" + response, BallBeanShuang.class);
                    List<BallBeanShuang.ResultBean> resultBeans = shuang == null ? null : shuang.getResult();
                    // A null bean, a null list or an empty list all lead to the error dialog.
                    if (shuang == null || resultBeans == null || resultBeans.size() == 0) {
                        exception();
                        return;
                    }
                    // After reversal the last row's issue is incremented for the placeholder; a
                    // last issue of 1234 gives a placeholder of 1235.
                    Collections.reverse(resultBeans);
                    //预留一个值
                    BallBeanShuang.ResultBean bean = new BallBeanShuang.ResultBean();
                    // Issue numbers must be numeric text, or Integer.parseInt throws.
                    bean.setIssueNumber((Integer.parseInt(resultBeans.get(resultBeans.size() - 1).getIssueNumber()) + 1) + "");
                    resultBeans.add(bean);
                    BallManager.getInstance().setShuang_list(resultBeans);
                    // mHandler ignores the message number; any message attaches the pager.
                    mHandler.sendEmptyMessage(play);
                    break;
                //排列3                 蓝色
                case 2:
                    BallBeanPai3 pai = new Gson().fromJson("" + response, BallBeanPai3.class);
                    List<BallBeanPai3.ResultBean> paiResult = pai == null ? null : pai.getResult();
                    if (pai == null || paiResult == null || paiResult.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(paiResult);
                    //预留一个值
                    BallBeanPai3.ResultBean paiBean = new BallBeanPai3.ResultBean();
                    paiBean.setIssueNumber((Integer.parseInt(paiResult.get(paiResult.size() - 1).getIssueNumber()) + 1) + "");
                    // The placeholder's no1 is set to 100 here, as in the liujiayi branch.
                    paiBean.setNo1(100);
                    paiResult.add(paiBean);
                    BallManager.getInstance().setPai3_list(paiResult);
                    mHandler.sendEmptyMessage(play);
                    break;
                //11选5
                case 5:
                    // Plays 5, 6 and 7 share BallBean and the single gp list in BallManager, which
                    // polling later extends.
                    BallBean list = new BallBean();
                    //预留一个值
                    BallBean.ListBean bean3 = new BallBean.ListBean();
                    list = new Gson().fromJson("" + response, BallBean.class);
                    List<BallBean.ListBean> lists = list == null ? null : list.getList();
                    if (list == null || lists == null || lists.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(lists);
                    bean3.setIssueNumber((Integer.parseInt(lists.get(lists.size() - 1).getIssueNumber()) + 1) + "");
                    lists.add(bean3);
                    //改了的集合
                    BallManager.getInstance().setGpList(lists);
                    mHandler.sendEmptyMessage(play);
                    break;
                //12选5
                case 6:
                    BallBean list2 = new BallBean();
                    //预留一个值
                    BallBean.ListBean bean6 = new BallBean.ListBean();
                    list2 = new Gson().fromJson("" + response, BallBean.class);
                    List<BallBean.ListBean> lists2 = list2 == null ? null : list2.getList();
                    if (list2 == null || lists2 == null || lists2.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(lists2);
                    bean6.setIssueNumber((Integer.parseInt(lists2.get(lists2.size() - 1).getIssueNumber()) + 1) + "");
                    lists2.add(bean6);
                    //改了的集合
                    BallManager.getInstance().setGpList(lists2);
                    mHandler.sendEmptyMessage(play);
                    break;
                //快3
                case 7:
                    BallBean list3 = new BallBean();
                    //预留一个值
                    BallBean.ListBean bean7 = new BallBean.ListBean();
                    list3 = new Gson().fromJson("" + response, BallBean.class);
                    List<BallBean.ListBean> lists3 = list3 == null ? null : list3.getList();
                    if (list3 == null || lists3 == null || lists3.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(lists3);
                    bean7.setIssueNumber((Integer.parseInt(lists3.get(lists3.size() - 1).getIssueNumber()) + 1) + "");
                    lists3.add(bean7);
                    //改了的集合
                    BallManager.getInstance().setGpList(lists3);
                    mHandler.sendEmptyMessage(play);
                    break;
                //快乐10
                case 8:
                    String str1 = "" + response;
                    BallBeanHappy10 list1 = new BallBeanHappy10();
                    list1 = new Gson().fromJson(str1, BallBeanHappy10.class);
                    // A null Happy10 bean returns without the dialog, unlike every other branch.
                    if (list1 == null) {
                        return;
                    }
                    List<BallBeanHappy10.ListBean> lists1 = list1.getList();
                    if (list1 == null || lists1 == null || lists1.size() == 0) {
                        exception();
                        return;
                    }
                    // Each NoXMJCode is filled from NoXMJ before reversal, so every row carries
                    // both values; polling does the same for new rows.
                    for (BallBeanHappy10.ListBean item : lists1) {
                        item.setNo1MJCode(item.getNo1MJ());
                        item.setNo2MJCode(item.getNo2MJ());
                        item.setNo3MJCode(item.getNo3MJ());
                        item.setNo4MJCode(item.getNo4MJ());
                        item.setNo5MJCode(item.getNo5MJ());
                        item.setNo6MJCode(item.getNo6MJ());
                        item.setNo7MJCode(item.getNo7MJ());
                        item.setNo8MJCode(item.getNo8MJ());
                    }
                    Collections.reverse(lists1);
                    BallBeanHappy10.ListBean bean8 = new BallBeanHappy10.ListBean();
                    bean8.setIssueNumber((Integer.parseInt(lists1.get(lists1.size() - 1).getIssueNumber()) + 1) + "");
                    lists1.add(bean8);
                    BallManager.getInstance().setGp_Happy10_list(lists1);
                    mHandler.sendEmptyMessage(play);
                    break;
                //大乐透
                case 4:
                    BallBeanLe leList = new BallBeanLe();
                    //预留一个值
                    BallBeanLe.ResultBean bea4 = new BallBeanLe.ResultBean();
                    leList = new Gson().fromJson("" + response, BallBeanLe.class);
                    List<BallBeanLe.ResultBean> leLists = leList == null ? null : leList.getResult();
                    if (leList == null || leLists == null || leLists.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(leLists);
                    //预留一个值
                    bea4.setIssueNumber((Integer.parseInt(leLists.get(leLists.size() - 1).getIssueNumber()) + 1) + "");
                    leLists.add(bea4);
                    //改了的集合
                    BallManager.getInstance().setLe_list(leLists);
                    mHandler.sendEmptyMessage(play);
                    break;
                //3D
                case 3:
                    BallBean3D three = new BallBean3D();
                    //预留一个值
                    BallBean3D.ResultBean bea3 = new BallBean3D.ResultBean();
                    three = new Gson().fromJson("" + response, BallBean3D.class);
                    List<BallBean3D.ResultBean> threeList = three == null ? null : three.getResult();
                    if (three == null || threeList == null || threeList.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(threeList);
                    //预留三个值
                    bea3.setIssueNumber((Integer.parseInt(threeList.get(threeList.size() - 1).getIssueNumber()) + 1) + "");
                    // The 3D placeholder's three balls are set to -1.
                    bea3.setNo1(-1);
                    bea3.setNo2(-1);
                    bea3.setNo3(-1);
                    threeList.add(bea3);
                    //改了的集合
                    BallManager.getInstance().set3DList(threeList);
                    mHandler.sendEmptyMessage(play);
                    break;
                //七乐彩
                case 9:
                    BallBeanQilecai qile = new BallBeanQilecai();
                    //预留一个值
                    BallBeanQilecai.ResultBean bea9 = new BallBeanQilecai.ResultBean();
                    qile = new Gson().fromJson(response, BallBeanQilecai.class);
                    List<BallBeanQilecai.ResultBean> qileList = qile == null ? null : qile.getResult();
                    if (qile == null || qileList == null || qileList.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(qileList);
                    //预留一个值
                    bea9.setIssueNumber((Integer.parseInt(qileList.get(qileList.size() - 1).getIssueNumber()) + 1) + "");
                    qileList.add(bea9);
                    //改了的集合
                    BallManager.getInstance().setQi_list(qileList);
                    mHandler.sendEmptyMessage(play);
                    break;
                //十五选五
                case 10:
                    BallBeanFifteen fifteen = new BallBeanFifteen();
                    //预留一个值
                    BallBeanFifteen.ListBean bea10 = new BallBeanFifteen.ListBean();
                    fifteen = new Gson().fromJson(response, BallBeanFifteen.class);
                    List<BallBeanFifteen.ListBean> fifList = fifteen == null ? null : fifteen.getList();
                    if (fifteen == null || fifList == null || fifList.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(fifList);
                    //预留一个值
                    bea10.setIssueNumber((Integer.parseInt(fifList.get(fifList.size() - 1).getIssueNumber()) + 1) + "");
                    fifList.add(bea10);
                    //改了的集合
                    BallManager.getInstance().setFifteen_list(fifList);
                    mHandler.sendEmptyMessage(play);
                    break;
                //六加一
                case 11:
                    BallBeanLiujiayi liujiayi = new BallBeanLiujiayi();
                    //预留一个值
                    BallBeanLiujiayi.ListBean bea11 = new BallBeanLiujiayi.ListBean();
                    liujiayi = new Gson().fromJson(response, BallBeanLiujiayi.class);
                    List<BallBeanLiujiayi.ListBean> liujiayiList = liujiayi == null ? null : liujiayi.getList();
                    if (liujiayi == null || liujiayiList == null || liujiayiList.size() == 0) {
                        exception();
                        return;
                    }
                    Collections.reverse(liujiayiList);
                    //预留一个值
                    bea11.setIssueNumber((Integer.parseInt(liujiayiList.get(liujiayiList.size() - 1).getIssueNumber()) + 1) + "");
                    bea11.setNo1(100);
                    liujiayiList.add(bea11);
                    //改了的集合
                    BallManager.getInstance().setLiujiayi_list(liujiayiList);
                    mHandler.sendEmptyMessage(play);
                    break;
            }
        }
    }

    /**
     * Handles the 10 s poll for plays 5 to 8. When the server's issue is newer than the latest
     * real row, the placeholder becomes the new draw followed by a new placeholder. The draw then
     * goes to LotteryPushUtil and to the robot, and refreshHandler message 1 starts the overlay.
     */
    private class PollingStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                //11选5                  红色
                case 5:
                    RefreshBean refreshBean = new RefreshBean();
                    Gson gson11 = new Gson();
                    refreshBean = gson11.fromJson("" + response, RefreshBean.class);
                    if (refreshBean == null) {
                        return;
                    }
                    //获取集合
                    List<BallBean.ListBean> gplist = BallManager.getInstance().getGplist();
                    // At least two rows are needed: the latest draw and the placeholder after it.
                    if (refreshBean.getDto() == null || gplist == null || gplist.size() < 2) {
                        return;
                    }
                    // Compares with the row at size minus 2, the latest real draw. A list ending
                    // 1234, 1235 (placeholder) and a reply with issue 1235 ends up as 1234, 1235,
                    // 1236; a later reply still at 1235 does nothing.
                    if (Integer.valueOf(refreshBean.getDto().getIssueNumber()) > Integer.valueOf(gplist.get(gplist.size() - 2).getIssueNumber())) {
                        //删除空值
                        gplist.remove(gplist.size() - 1);
                        //添加最新一期
                        BallBean.ListBean newlist = new BallBean.ListBean();
                        newlist.setId(refreshBean.getDto().getId());
                        newlist.setNo1(refreshBean.getDto().getNo1());
                        newlist.setNo2(refreshBean.getDto().getNo2());
                        newlist.setNo3(refreshBean.getDto().getNo3());
                        newlist.setNo4(refreshBean.getDto().getNo4());
                        newlist.setNo5(refreshBean.getDto().getNo5());
                        newlist.setIssueNumber(refreshBean.getDto().getIssueNumber());
                        gplist.add(newlist);
                        //预留一个空值
                        BallBean.ListBean bean = new BallBean.ListBean();
                        // The new placeholder is the new issue plus one.
                        bean.setIssueNumber((Integer.parseInt(gplist.get(gplist.size() - 1).getIssueNumber()) + 1) + "");
                        gplist.add(bean);
                        //改了的集合
                        BallManager.getInstance().setGpList(gplist);
                        // The push text is the code, then the issue and the five balls, joined by
                        // commas.
                        LotteryPushUtil.getInstance().setLotteryPush("5in11," + refreshBean.getDto().getIssueNumber() + "," + refreshBean.getDto().getNo1() + "," + refreshBean.getDto().getNo2() + "," + refreshBean.getDto().getNo3() + "," + refreshBean.getDto().getNo4() + "," + refreshBean.getDto().getNo5());
                        issueNumber = refreshBean.getDto().getIssueNumber();
                        ballOne = refreshBean.getDto().getNo1() + "";
                        ballTwo = refreshBean.getDto().getNo2() + "";
                        ballThree = refreshBean.getDto().getNo3() + "";
                        ballFour = refreshBean.getDto().getNo4() + "";
                        ballFive = refreshBean.getDto().getNo5() + "";
                        // The ball fields are written above, before this pool task reads them.
                        threadPool.executeThreadWorker(() -> sendPicKjNum());
                        refreshHandler.sendEmptyMessage(1);
                        Log.e("aaa", "1，调接口完毕");
                    }
                    break;
                case 6:
                    RefreshBean refreshBean2 = new RefreshBean();
                    Gson gson12 = new Gson();
                    refreshBean2 = gson12.fromJson("" + response, RefreshBean.class);
                    if (refreshBean2 == null) {
                        return;
                    }
                    //获取集合
                    List<BallBean.ListBean> gplist2 = BallManager.getInstance().getGplist();
                    if (refreshBean2.getDto() == null || gplist2 == null || gplist2.size() < 2) {
                        return;
                    }
                    if (Integer.valueOf(refreshBean2.getDto().getIssueNumber()) > Integer.valueOf(gplist2.get(gplist2.size() - 2).getIssueNumber())) {
                        //删除空值
                        gplist2.remove(gplist2.size() - 1);
                        //添加最新一期
                        BallBean.ListBean newlist2 = new BallBean.ListBean();
                        newlist2.setId(refreshBean2.getDto().getId());
                        newlist2.setNo1(refreshBean2.getDto().getNo1());
                        newlist2.setNo2(refreshBean2.getDto().getNo2());
                        newlist2.setNo3(refreshBean2.getDto().getNo3());
                        newlist2.setNo4(refreshBean2.getDto().getNo4());
                        newlist2.setNo5(refreshBean2.getDto().getNo5());
                        newlist2.setIssueNumber(refreshBean2.getDto().getIssueNumber());
                        gplist2.add(newlist2);
                        //预留一个空值
                        BallBean.ListBean bean = new BallBean.ListBean();
                        bean.setIssueNumber((Integer.parseInt(gplist2.get(gplist2.size() - 1).getIssueNumber()) + 1) + "");
                        gplist2.add(bean);
                        //改了的集合
                        BallManager.getInstance().setGpList(gplist2);
                        LotteryPushUtil.getInstance().setLotteryPush("5in12," + refreshBean2.getDto().getIssueNumber() + "," + refreshBean2.getDto().getNo1() + "," + refreshBean2.getDto().getNo2() + "," + refreshBean2.getDto().getNo3() + "," + refreshBean2.getDto().getNo4() + "," + refreshBean2.getDto().getNo5());
                        issueNumber = refreshBean2.getDto().getIssueNumber();
                        ballOne = refreshBean2.getDto().getNo1() + "";
                        ballTwo = refreshBean2.getDto().getNo2() + "";
                        ballThree = refreshBean2.getDto().getNo3() + "";
                        ballFour = refreshBean2.getDto().getNo4() + "";
                        ballFive = refreshBean2.getDto().getNo5() + "";
                        threadPool.executeThreadWorker(() -> sendPicKjNum());
                        refreshHandler.sendEmptyMessage(1);
                        Log.e("aaa", "1，调接口完毕");
                    }
                    break;
                //快3
                case 7:
                    // Kuai3 copies only three balls; its push code is "kuai3", while its planCode
                    // is "fast3".
                    RefreshBean refreshBean3 = new RefreshBean();
                    Gson gson13 = new Gson();
                    refreshBean3 = gson13.fromJson("" + response, RefreshBean.class);
                    if (refreshBean3 == null) {
                        return;
                    }
                    //获取集合
                    List<BallBean.ListBean> gplist3 = BallManager.getInstance().getGplist();
                    if (refreshBean3.getDto() == null || gplist3 == null || gplist3.size() < 2) {
                        return;
                    }
                    if (Integer.valueOf(refreshBean3.getDto().getIssueNumber()) > Integer.valueOf(gplist3.get(gplist3.size() - 2).getIssueNumber())) {
                        //删除空值
                        gplist3.remove(gplist3.size() - 1);
                        //添加最新一期
                        BallBean.ListBean newlist3 = new BallBean.ListBean();
                        newlist3.setId(refreshBean3.getDto().getId());
                        newlist3.setNo1(refreshBean3.getDto().getNo1());
                        newlist3.setNo2(refreshBean3.getDto().getNo2());
                        newlist3.setNo3(refreshBean3.getDto().getNo3());
                        newlist3.setIssueNumber(refreshBean3.getDto().getIssueNumber());
                        gplist3.add(newlist3);
                        //预留一个空值
                        BallBean.ListBean bean = new BallBean.ListBean();
                        bean.setIssueNumber((Integer.parseInt(gplist3.get(gplist3.size() - 1).getIssueNumber()) + 1) + "");
                        gplist3.add(bean);
                        //改了的集合
                        BallManager.getInstance().setGpList(gplist3);
                        LotteryPushUtil.getInstance().setLotteryPush("kuai3," + refreshBean3.getDto().getIssueNumber() + "," + refreshBean3.getDto().getNo1() + "," + refreshBean3.getDto().getNo2() + "," + refreshBean3.getDto().getNo3());
                        issueNumber = refreshBean3.getDto().getIssueNumber();
                        ballOne = refreshBean3.getDto().getNo1() + "";
                        ballTwo = refreshBean3.getDto().getNo2() + "";
                        ballThree = refreshBean3.getDto().getNo3() + "";
                        threadPool.executeThreadWorker(() -> sendPicKjNum());
                        refreshHandler.sendEmptyMessage(1);
                        Log.e("aaa", "1，调接口完毕");
                    }
                    break;
                //快乐十分
                case 8:
                    RefreHappy10Bean refreHappy10Bean = new RefreHappy10Bean();
                    refreHappy10Bean = new Gson().fromJson(response, RefreHappy10Bean.class);
                    if (refreHappy10Bean == null) {
                        return;
                    }
                    //获取集合
                    List<BallBeanHappy10.ListBean> happy10list = BallManager.getInstance().getGp_Happy10_list();
                    if (refreHappy10Bean.getDto() == null || happy10list == null || happy10list.size() < 2) {
                        return;
                    }
                    // Same placeholder replacement on the Happy10 list, copying all eight balls
                    // and putting each MJ value into both of its MJ fields.
                    if (Integer.valueOf(refreHappy10Bean.getDto().getIssueNumber()) > Integer.valueOf(happy10list.get(happy10list.size() - 2).getIssueNumber())) {
                        //删除空值
                        happy10list.remove(happy10list.size() - 1);
                        //添加最新一期
                        BallBeanHappy10.ListBean refreHappy10Beans = new BallBeanHappy10.ListBean();
                        refreHappy10Beans.setId(refreHappy10Bean.getDto().getId());
                        refreHappy10Beans.setIssueNumber(refreHappy10Bean.getDto().getIssueNumber());
                        refreHappy10Beans.setNo1(refreHappy10Bean.getDto().getNo1());
                        refreHappy10Beans.setNo1MJ(refreHappy10Bean.getDto().getNo1MJ());
                        refreHappy10Beans.setNo1MJCode(refreHappy10Bean.getDto().getNo1MJ());
                        refreHappy10Beans.setNo2(refreHappy10Bean.getDto().getNo2());
                        refreHappy10Beans.setNo2MJ(refreHappy10Bean.getDto().getNo2MJ());
                        refreHappy10Beans.setNo2MJCode(refreHappy10Bean.getDto().getNo2MJ());
                        refreHappy10Beans.setNo3(refreHappy10Bean.getDto().getNo3());
                        refreHappy10Beans.setNo3MJ(refreHappy10Bean.getDto().getNo3MJ());
                        refreHappy10Beans.setNo3MJCode(refreHappy10Bean.getDto().getNo3MJ());
                        refreHappy10Beans.setNo4(refreHappy10Bean.getDto().getNo4());
                        refreHappy10Beans.setNo4MJ(refreHappy10Bean.getDto().getNo4MJ());
                        refreHappy10Beans.setNo4MJCode(refreHappy10Bean.getDto().getNo4MJ());
                        refreHappy10Beans.setNo5(refreHappy10Bean.getDto().getNo5());
                        refreHappy10Beans.setNo5MJ(refreHappy10Bean.getDto().getNo5MJ());
                        refreHappy10Beans.setNo5MJCode(refreHappy10Bean.getDto().getNo5MJ());
                        refreHappy10Beans.setNo6(refreHappy10Bean.getDto().getNo6());
                        refreHappy10Beans.setNo6MJ(refreHappy10Bean.getDto().getNo6MJ());
                        refreHappy10Beans.setNo6MJCode(refreHappy10Bean.getDto().getNo6MJ());
                        refreHappy10Beans.setNo7(refreHappy10Bean.getDto().getNo7());
                        refreHappy10Beans.setNo7MJ(refreHappy10Bean.getDto().getNo7MJ());
                        refreHappy10Beans.setNo7MJCode(refreHappy10Bean.getDto().getNo7MJ());
                        refreHappy10Beans.setNo8(refreHappy10Bean.getDto().getNo8());
                        refreHappy10Beans.setNo8MJ(refreHappy10Bean.getDto().getNo8MJ());
                        refreHappy10Beans.setNo8MJCode(refreHappy10Bean.getDto().getNo8MJ());
                        happy10list.add(refreHappy10Beans);
                        //预留一个空值
                        BallBeanHappy10.ListBean bean4 = new BallBeanHappy10.ListBean();
                        bean4.setIssueNumber((Integer.parseInt(happy10list.get(happy10list.size() - 1).getIssueNumber()) + 1) + "");
                        happy10list.add(bean4);
                        //改了的集合
                        BallManager.getInstance().setGp_Happy10_list(happy10list);
                        LotteryPushUtil.getInstance().setLotteryPush("happy10," + refreHappy10Bean.getDto().getIssueNumber() + "," + refreHappy10Bean.getDto().getNo1() + "," + refreHappy10Bean.getDto().getNo2() + "," + refreHappy10Bean.getDto().getNo3() + "," + refreHappy10Bean.getDto().getNo4() + "," + refreHappy10Bean.getDto().getNo5() + "," + refreHappy10Bean.getDto().getNo6() + "," + refreHappy10Bean.getDto().getNo7() + "," + refreHappy10Bean.getDto().getNo8());
                        issueNumber = refreHappy10Bean.getDto().getIssueNumber();
                        ballOne = refreHappy10Bean.getDto().getNo1() + "";
                        ballTwo = refreHappy10Bean.getDto().getNo2() + "";
                        ballThree = refreHappy10Bean.getDto().getNo3() + "";
                        ballFour = refreHappy10Bean.getDto().getNo4() + "";
                        ballFive = refreHappy10Bean.getDto().getNo5() + "";
                        ballSix = refreHappy10Bean.getDto().getNo6() + "";
                        ballSeven = refreHappy10Bean.getDto().getNo7() + "";
                        ballEight = refreHappy10Bean.getDto().getNo8() + "";
                        // Happy10 sends the eight-ball line.
                        threadPool.executeThreadWorker(() -> sendPicKjNum());
                        refreshHandler.sendEmptyMessage(1);
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds listHead from the "dtos" object, one MissBean per index in sqlMiss. Each bean is
     * named from TrendManager's list for the play and holds the JSON array found under a key
     * derived from its index. The list then goes to BallMissManager and missView is redrawn.
     */
    private class MyStringMissCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            // The list is cleared before parsing, so a response without "dtos" leaves it empty.
            listHead.clear();
            JSONObject json = null;
            try {
                json = new JSONObject(response).getJSONObject("dtos");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // sqlMiss "0,4" gives indexes 0 and 4; names and JSON keys are looked up from those
            // numbers.
            String[] strings = sqlMiss.split(",");
            MissBean bean = null;
            List<String> integers = TrendManager.getInstance().getMissName(play);
            JSONArray jos = null;
            // The key offset depends on the play: +1 for plays 1 to 4, 8 and 9 to 11; +3 for plays
            // 5 and 6; a piecewise map for play 7.
            switch (play) {
                //双色球
                case 1:
                    //排列3
                case 2:
                    //3D
                case 3:
                    //大乐透
                case 4:
                    //快乐十分
                case 8:
                    for (String string : strings) {
                        bean = new MissBean();
                        bean.setMissName(integers.get(Integer.valueOf(string)));
                        try {
                            // With an offset of 1, index 4 reads key "5".
                            jos = json.getJSONArray((Integer.valueOf(string) + 1) + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        List<JSONArray> listJson = new ArrayList<>();
                        listJson.add(jos);
                        bean.setListMissBean(listJson);
                        bean.setNumber(string);
                        listHead.add(bean);
                    }
                    break;
                //11选5
                case 5:
                    //12选5
                case 6:
                    for (String string : strings) {
                        bean = new MissBean();
                        bean.setMissName(integers.get(Integer.valueOf(string)));
                        try {
                            // With an offset of 3, index 4 reads key "7".
                            jos = json.getJSONArray((Integer.valueOf(string) + 3) + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        List<JSONArray> listJson = new ArrayList<>();
                        listJson.add(jos);
                        bean.setListMissBean(listJson);
                        bean.setNumber(string);
                        listHead.add(bean);
                    }
                    break;
                //快三
                case 7:
                    for (String string : strings) {
                        bean = new MissBean();
                        bean.setMissName(integers.get(Integer.valueOf(string)));
                        try {
                            // Kuai3 map: indexes 0 to 2 read keys 2 to 4, and 3 to 5 read 6 to 8.
                            // Index 6 joins the first element of keys 9 to 12, 7 of keys 13 to 16,
                            // and 8 of keys 17 to 19. Indexes 9 to 11 read keys 21 to 23, and 12
                            // upward read 25 upward.
                            if (Integer.valueOf(string) < 3) {
                                jos = json.getJSONArray((Integer.valueOf(string) + 2) + "");
                            } else if (Integer.valueOf(string) >= 3 && Integer.valueOf(string) < 6) {
                                jos = json.getJSONArray((Integer.valueOf(string) + 3) + "");
                            } else if (Integer.valueOf(string) == 6) {
                                // JSONArray.put returns the same array, so jos and j name one
                                // array that ends up with four elements.
                                JSONArray j = new JSONArray();
                                jos = j;
                                jos = j.put(json.getJSONArray("9").get(0));
                                jos = jos.put(json.getJSONArray("10").get(0));
                                jos = jos.put(json.getJSONArray("11").get(0));
                                jos = jos.put(json.getJSONArray("12").get(0));
                            } else if (Integer.valueOf(string) == 7) {
                                JSONArray j = new JSONArray();
                                jos = j;
                                jos = j.put(json.getJSONArray("13").get(0));
                                jos = jos.put(json.getJSONArray("14").get(0));
                                jos = jos.put(json.getJSONArray("15").get(0));
                                jos = jos.put(json.getJSONArray("16").get(0));
                            } else if (Integer.valueOf(string) == 8) {
                                JSONArray j = new JSONArray();
                                jos = j;
                                jos = j.put(json.getJSONArray("17").get(0));
                                jos = jos.put(json.getJSONArray("18").get(0));
                                jos = jos.put(json.getJSONArray("19").get(0));
                            } else if (Integer.valueOf(string) > 8 && Integer.valueOf(string) < 12) {
                                jos = json.getJSONArray((Integer.valueOf(string) + 12) + "");
                            } else if (Integer.valueOf(string) >= 12) {
                                jos = json.getJSONArray((Integer.valueOf(string) + 13) + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        List<JSONArray> listJson = new ArrayList<>();
                        listJson.add(jos);
                        bean.setListMissBean(listJson);
                        bean.setNumber(string);
                        listHead.add(bean);
                    }
                    break;
                //七乐彩
                case 9:
                    //十五选五
                case 10:
                    //六加一
                case 11:
                    for (String string : strings) {
                        bean = new MissBean();
                        bean.setMissName(integers.get(Integer.valueOf(string)));
                        try {
                            jos = json.getJSONArray((Integer.valueOf(string) + 1) + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        List<JSONArray> listJson = new ArrayList<>();
                        listJson.add(jos);
                        bean.setListMissBean(listJson);
                        bean.setNumber(string);
                        listHead.add(bean);
                    }
                    break;
            }
            // Hands the same list instance over again and redraws the miss view.
            BallMissManager.getInstance().setListMissName(listHead);
            missView.initView();
        }
    }

    /**
     * Handles two replies by request id: 1 for ads and 2 for notices. After either one, it sizes
     * the half-screen area, the pager and the bottom bar according to whether half-screen ads
     * exist.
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
                    // Each ad reply replaces all three ad lists.
                    listFull.clear();
                    listHalf.clear();
                    listRight.clear();
                    Gson gson = new Gson();
                    bean = gson.fromJson(response, AdvBean.class);
                    for (int i = 0; i < bean.getDtos().size(); i++) {
                        AdvBean.DtosBean dtosBean = bean.getDtos().get(i);
                        // Type "1" goes to the right panel, "2" to the half-screen area and "3" to
                        // the draw-time overlay; other types are skipped.
                        switch (dtosBean.getType()) {
                            case "1":
                                RightBean right = new RightBean();
                                switch (dtosBean.getImgOrWord()) {
                                    //图片
                                    case "0":
                                        // Image links are a fixed server prefix plus imgUrlStr,
                                        // and image entries always use template "0".
                                        right.setType(0).setLink("http://www.adserver.example/webappProject/" +
                                                dtosBean.getImgUrlStr()).setTemplateNO("0");
                                        listRight.add(right);
                                        break;
                                    //文字
                                    case "1":
                                        // Word entries carry the ad text in link, with their own
                                        // template number.
                                        right.setType(1).setLink(dtosBean.getAdWord()).setTemplateNO(dtosBean.getTemplateNO() + "");
                                        listRight.add(right);
                                        break;
                                }
                                break;
                            case "2":
                                HalfBean half = new HalfBean();
                                //图片
                                if (Arrays.asList(pictureExt).contains(dtosBean.getFileExt())) {
                                    // An extension that is in neither list drops the ad; the two
                                    // lists share no entry, so an ad is added at most once.
                                    half.setLink("http://www.adserver.example/webappProject/" + dtosBean.getImgUrlStr());
                                    half.setType(1);
                                    listHalf.add(half);
                                }
                                //视频
                                if (Arrays.asList(videoExt).contains(dtosBean.getFileExt())) {
                                    half.setLink("http://www.adserver.example/webappProject/" + dtosBean.getImgUrlStr());
                                    half.setType(2);
                                    listHalf.add(half);
                                }
                                break;
                            case "3":
                                // Draw-time ads keep only their link; showFullAdv cycles through
                                // them.
                                FullBean full = new FullBean();
                                full.setLink("http://www.adserver.example/webappProject/" + dtosBean.getImgUrlStr());
                                listFull.add(full);
                                break;
                        }
                    }
                    // The invite code is always appended last as a QR entry, so listRight is never
                    // empty after an ad reply.
                    String code = SpUtil.getInviteCode(context);
                    RightBean right1 = new RightBean();
                    right1.setLink(code).setTemplateNO("0").setType(2);
                    listRight.add(right1);
                    // AdvManager receives the same list instances that this screen keeps.
                    AdvManager.getInstance().setListFull(listFull);
                    AdvManager.getInstance().setListHalf(listHalf);
                    AdvManager.getInstance().setListRight(listRight);
                    // Shows the invite QR at once, at 300 px, before the rotation picks an entry.
                    layAdv.setVisibility(View.VISIBLE);
                    tvAdv.setVisibility(View.GONE);
                    ivAdv.setImageResource(R.mipmap.qrcordbg);
                    Bitmap qrBitmap = null;
                    try {
                        // A WriterException leaves the previous QR image in place.
                        qrBitmap = EncodingHandler.createQRCode(right1.getLink(), 300);
                        ivAdvQr.setImageBitmap(qrBitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    //显示右边
                    handler.sendEmptyMessage(2);
                    //显示半屏
                    if (listHalf.size() > 0) {
                        // Loads the local player page; message 4 follows 2 s later, giving the
                        // page that long to load before play() is called.
                        webView.loadUrl("file:///android_asset/test.html");
                        webView.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(4, 2000);
                    }
                    break;
                case 2:
                    // Notice reply: a fixed disclaimer, then the notices cycled through ten
                    // rounds.
                    NoticeBean noticeBean = new Gson().fromJson(response, NoticeBean.class);
                    StringBuilder sb = new StringBuilder();
                    sb.append("以上数据仅供参考，一切开奖结果请以投注机为准 ! 购彩有风险，请理性购买 ！");
                    // 公告循环拼接十遍
                    for (int i = 0; i < noticeBean.getDtos().size() * 10; i++) {
                        // With notices A and B, the text is the disclaimer followed by A, B
                        // repeated ten times, each followed by six spaces; no notices leaves only
                        // the disclaimer.
                        sb.append(noticeBean.getDtos().get(i % noticeBean.getDtos().size()).getNoticeWord());
                        sb.append("      ");
                    }
                    notice.setText(sb);
                    notice.setSpeed(3);
                    notice.setDelayed(50);
                    notice.startScroll();
                    break;
            }
            // A height of 0 with a weight shares the parent's height by weight. Without half ads
            // the pager gets 273 and the bottom bar 37; with them the half area gets 102, the
            // pager 171 and the bottom bar 37, both totalling 310. This runs after both replies,
            // so it follows listHalf as it stands at that moment.
            if (listHalf.size() == 0) {
                relativeLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.
                        LayoutParams.MATCH_PARENT, 0, 273);
                viewPager.setLayoutParams(params);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.
                        LayoutParams.MATCH_PARENT, 0, 37);
                layBottom.setLayoutParams(params1);
            } else {
                relativeLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.
                        LayoutParams.MATCH_PARENT, 0, 102);
                relativeLayout.setLayoutParams(params);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.
                        LayoutParams.MATCH_PARENT, 0, 171);
                viewPager.setLayoutParams(params1);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.
                        LayoutParams.MATCH_PARENT, 0, 37);
                layBottom.setLayoutParams(params2);
            }
        }
    }
}
