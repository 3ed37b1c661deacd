/*
 * Shows two stacked expert-forecast carousels on a TV screen: the top pager pages through one
 * high-frequency lottery play and the bottom pager through low-frequency plays, followed by
 * optional history and riddle pages. onCreate rotates the layout, binds views, reads the intent,
 * builds the adapters, fills both fragment lists from the ExpertPermissionBean and SpUtil
 * preferences, then wires the remote keys and starts the timed auto-advance. The counters
 * positionTop and positionBottom are shared by the D-pad handler and the timers and are mapped to
 * a page as floorMod(counter, list size). An EventBusExpert event rebuilds both lists and restarts the
 * timers, and the enter or center key opens ExpertSetUpActivity with the current codes, names and
 * head images.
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

public class ExpertStyleTwoComprehensiveActivity extends BaseActivity {
    /*底色布局*/
    @BindView(R.id.expert_bottom_bg)
    FrameLayout expertBottomBg;
    @BindView(R.id.expert_top_bg)
    FrameLayout expertTopBg;
    /*底部viewpager*/
    @BindView(R.id.view_pager_bottom)
    ViewPager viewPagerBottom;
    /*顶部viewpager*/
    @BindView(R.id.view_pager_top)
    ViewPager viewPagerTop;
    /*轮播条*/
    @BindView(R.id.notice)
    MarqueeText notice;
    /*需要获得焦点*/
    @BindView(R.id.focus)
    View focus;
    /*顶部适配器*/
    FragmentPagerAdapter adapterTop;
    /*底部适配器*/
    FragmentPagerAdapter adapterBottom;
    /**
     * Set to this in onCreate; used as the Context for every SpUtil lookup and for the setup
     * Intent.
     */
    Context context;
    /*选项卡*/
    List<Fragment> listTop = new ArrayList<>();
    /**
     * The adapters read this list and listTop directly, so addFragment mutates them in place and
     * then calls notifyDataSetChanged.
     */
    List<Fragment> listBottom = new ArrayList<>();
    /**用于上下切换viewpager*/
    int positionTop = 0;
    /**
     * Unbounded counters, not page indexes; the page is counter modulo list size, never negative,
     * so a counter of 31 with three pages shows page 1.
     */
    int positionBottom = 0;
    /**上下轮播间隔时间*/
    int intervalTop= 20;
    /**
     * Seconds between automatic page advances; the 20 default is overwritten in addFragment by
     * SpUtil.getExpertInterval for the current code.
     */
    int intervalBottom = 20;
    /**当前玩法*/
    String playId;
    @BindView(R.id.title_top)
    TextView titleTop;
    @BindView(R.id.title_bottom)
    TextView titleBottom;
    /**当前玩法*/
    String codeTop,codeBottom;
    /**是否轮播*/
    boolean pollingBottom,pollingTop;
    /**轮播订阅*/
    Disposable pollingPlayBottom,pollingPlayTop;
    /**
     * Comes from the "bean" intent extra; addFragment dereferences it and its play lists without
     * null checks, so the extra must be present.
     */
    ExpertPermissionBean bean;

    /**
     * Each holds the first three experts' head URLs or names joined by commas, such as "a,b,c".
     * The plain bottom pair is filled from 3d or daletou and the "Two" pair from shuangsq or
     * pailie5; all are passed to the setup screen.
     */
    String headUrlTop,headUrlBottom, nameTop,nameBottom,nameBottomTwo,headUrlBottomTwo;

    @BindView(R.id.expert_top_head) RelativeLayout expertTopHead;
    @BindView(R.id.expert_bottom_head) RelativeLayout expertBottomHead;

    /**
     * The order below matters: views exist only after doRotate, ButterKnife needs them,
     * addFragment needs the adapters from initView, and pollingPlay needs the flags and intervals
     * that addFragment reads.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so a refresh event can rebuild the pages for as long as the activity
        // lives; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        // lay is the container that doRotate fills with the rotated content layout.
        lay = ((FrameLayout) findViewById(R.id.lay));
        context = this;
        //设置横竖屏，按保存的角度旋转，未保存时为0
        if ("".equals(SpUtil.getScreenAngle(this))) {
            // No saved angle means the layout is shown unrotated; a saved value must parse as an
            // int or parseInt throws.
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));
        }
        // Binding has to come after doRotate because the bound ids live in the layout that
        // doRotate inflates into lay.
        ButterKnife.bind(this);
        init();
        initView();
        // Must follow initView because addFragment calls notifyDataSetChanged on both adapters.
        addFragment();
        // Starting at ten full rounds keeps the counters positive while stepping backwards: with
        // three pages, 30 shows page 0 and one press back gives 29, page 2.
        positionTop = listTop.size() * 10;
        positionBottom = listBottom.size() * 10;
        initEvent();
        // Starts the timers only after addFragment has set pollingTop, pollingBottom and the
        // intervals.
        pollingPlay();
    }


    /**
     执行屏幕旋转。需要配合横竖屏幕的2套布局文件使用
     landAngle： 旋转角度
     */
    protected void doRotate(int landAngle) {
        // Clears the previous child so a new rotation replaces the content instead of stacking a
        // second copy.
        lay.removeAllViews();
        // Passes the angle with both the horizontal and the vertical layout to
        // ScreenRotate.rotateView; the returned view becomes lay's only child.
        lay.addView(ScreenRotate
                .rotateView(landAngle, R.layout.activity_expert_style_two_heng,
                        R.layout.activity_expert_style_two,this));
    }

    /**
     * Reads the intent extras, starts the scrolling notice and sets the fixed colours of the two
     * halves and their header strips.
     */
    @SuppressLint("SetTextI18n")
    private void init() {
        playId = getIntent().getStringExtra("playId");
        // Cast of the serializable extra; addFragment depends on it, so this must run before
        // addFragment.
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
    }
    /**
     * Rebuilds both page lists from scratch: low-frequency plays fill the bottom list in the order
     * they appear in the bean, then history and riddle pages are added, and the first
     * high-frequency play fills the top list. Also called from the event handler.
     */
    @SuppressLint("SetTextI18n")
    private void addFragment(){
        listTop.clear();
        listBottom.clear();
        for (int i = 0;i<bean.getDipinpinLotteryplays().size();i++){
            ExpertPermissionBean.DipinpinLotteryplaysBean dpingBean = bean.getDipinpinLotteryplays().get(i);

            // Plays are handled whenever at least one low-frequency play exists.
            if(bean.getDipinpinLotteryplays().size()>0){
                switch (dpingBean.getCode()) {
                    case "3d":
                        titleBottom.setText("福彩  奖聊电视报");
                        // Both welfare-lottery plays map to code "0" and both sports-lottery plays
                        // to "1", so polling, interval, history and riddle settings are shared per
                        // group rather than per play.
                        codeBottom =  "0";
                        // Needs at least three experts in the play; with fewer, get throws
                        // IndexOutOfBoundsException.
                        headUrlBottom =  dpingBean.getExperts().get(0).getTouXiangUrl() + "," + dpingBean.getExperts().get(1).getTouXiangUrl() + "," + dpingBean.getExperts().get(2).getTouXiangUrl() ;
                        nameBottom =  dpingBean.getExperts().get(0).getName() + "," + dpingBean.getExperts().get(1).getName() + "," + dpingBean.getExperts().get(2).getName() ;
                        // The saved program is a comma list of page indexes 0 to 2; "2,0" adds
                        // Three and then One, so the saved order is the page order. Unknown
                        // numbers are skipped, and a non-numeric piece makes Integer.valueOf throw
                        // NumberFormatException.
                        String[] s3D = SpUtil.getExpertProgram(context, "3d").split(",");
                        pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                        // The saved interval string must be numeric; otherwise Integer.valueOf
                        // throws.
                        intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                        for (String sub : s3D) {
                            switch (Integer.valueOf(sub)) {
                                case 0:
                                    listBottom.add(new FragmentStyle2SanDOne());
                                    break;
                                case 1:
                                    listBottom.add(new FragmentStyle2SanDTwo());
                                    break;
                                case 2:
                                    listBottom.add(new FragmentStyle2SanDThree());
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case "shuangsq":
                        titleBottom.setText("福彩  奖聊电视报");
                        codeBottom =  "0";
                        // Writes the "Two" head and name fields, so 3d and shuangsq can both
                        // appear and both pass their experts on to the setup screen.
                        headUrlBottomTwo =  dpingBean.getExperts().get(0).getTouXiangUrl() + "," + dpingBean.getExperts().get(1).getTouXiangUrl() + "," + dpingBean.getExperts().get(2).getTouXiangUrl() ;
                        nameBottomTwo =  dpingBean.getExperts().get(0).getName() + "," + dpingBean.getExperts().get(1).getName() + "," + dpingBean.getExperts().get(2).getName() ;
                        String[] sShuangQ = SpUtil.getExpertProgram(context, "shuangsq").split(",");
                        pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                        intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                        for (String sub : sShuangQ) {
                            switch (Integer.valueOf(sub)) {
                                case 0:
                                    listBottom.add(new FragmentStyle2ShuangsqOne());
                                    break;
                                case 1:
                                    listBottom.add(new FragmentStyle2ShuangsqTwo());
                                    break;
                                case 2:
                                    listBottom.add(new FragmentStyle2ShuangsqThree());
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case "daletou":
                        titleBottom.setText("体彩  奖聊电视报");
                        codeBottom =  "1";
                        // Like 3d but under code "1", so daletou pages share the sports-lottery
                        // settings with pailie5.
                        headUrlBottom =  dpingBean.getExperts().get(0).getTouXiangUrl() + "," + dpingBean.getExperts().get(1).getTouXiangUrl() + "," + dpingBean.getExperts().get(2).getTouXiangUrl() ;
                        nameBottom =  dpingBean.getExperts().get(0).getName() + "," + dpingBean.getExperts().get(1).getName() + "," + dpingBean.getExperts().get(2).getName() ;
                        String[] sDaLeTou = SpUtil.getExpertProgram(context, "daletou").split(",");
                        pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                        intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                        for (String sub : sDaLeTou) {
                            switch (Integer.valueOf(sub)) {
                                case 0:
                                    listBottom.add(new FragmentStyle2DaletouOne());
                                    break;
                                case 1:
                                    listBottom.add(new FragmentStyle2DaletouTwo());
                                    break;
                                case 2:
                                    listBottom.add(new FragmentStyle2DaletouThree());
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case "pailie5":
                        titleBottom.setText("体彩  奖聊电视报");
                        codeBottom =  "1";
                        // Fills the "Two" fields, paired with daletou the way shuangsq is paired
                        // with 3d.
                        headUrlBottomTwo =  dpingBean.getExperts().get(0).getTouXiangUrl() + "," + dpingBean.getExperts().get(1).getTouXiangUrl() + "," + dpingBean.getExperts().get(2).getTouXiangUrl() ;
                        nameBottomTwo =  dpingBean.getExperts().get(0).getName() + "," + dpingBean.getExperts().get(1).getName() + "," + dpingBean.getExperts().get(2).getName() ;
                        String[] sPaiWu = SpUtil.getExpertProgram(context, "pailie5").split(",");
                        pollingBottom = SpUtil.getExpertPolling(context, codeBottom);
                        intervalBottom = Integer.valueOf(SpUtil.getExpertInterval(context, codeBottom));
                        for (String sub : sPaiWu) {
                            switch (Integer.valueOf(sub)) {
                                case 0:
                                    listBottom.add(new FragmentStyle2PaiOne());
                                    break;
                                case 1:
                                    listBottom.add(new FragmentStyle2PaiTwo());
                                    break;
                                case 2:
                                    listBottom.add(new FragmentStyle2PaiThree());
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The history-today page goes after all play pages when enabled for the group; code "0"
        // selects the welfare version and any other code the sports version.
        if(SpUtil.getHistoryToday(context,codeBottom)){
            if("0".equals(codeBottom)){
                listBottom.add(new HistoryTodayFuCaiFragment());
            }else{
                listBottom.add(new HistoryTodayTiCaiFragment());
            }
        }
        // Riddle selections are matched as strings, so unknown or non-numeric pieces are skipped
        // silently instead of throwing.
        String[] sSubRiddle = SpUtil.getRiddle(context,codeBottom).split(",");
        // Code "0" selects the five welfare riddle pages and any other code the five sports riddle
        // pages, all indexed 0 to 4.
        if(codeBottom.equals("0")){
            for (String sub : sSubRiddle) {
                switch (sub){
                    case "0":
                        listBottom.add(new RiddleBoWenFragment());
                        break;
                    case "1":
                        listBottom.add(new RiddleGuangongFragment());
                        break;
                    case "2":
                        listBottom.add(new RiddleTaihuFragment());
                        break;
                    case "3":
                        listBottom.add(new RiddleOldLetterFuCaiFragment());
                        break;
                    case "4":
                        listBottom.add(new RiddleFourInOneFuFragment());
                        break;
                    default:
                        break;
                }
            }
        }else{
            for (String sub : sSubRiddle) {
                switch (sub){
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
                    default:
                        break;
                }
            }
        }
        // Combined with POSITION_NONE in the adapter, this makes the pager drop every existing
        // page and request the rebuilt ones.
        adapterBottom.notifyDataSetChanged();
        // A limit equal to the page count keeps every page alive while paging. ViewPager raises
        // any value below 1 to 1, so an empty list still works here.
        viewPagerBottom.setOffscreenPageLimit(listBottom.size());

        // Only the first high-frequency play is used, and get(0) runs before the size test below,
        // so that list must hold at least one entry.
        ExpertPermissionBean.GaopinLotteryplaysBean gBean = bean.getGaopinLotteryplays().get(0);


        // Needs at least three experts in the play, like the bottom plays.
        headUrlTop =  gBean.getExperts().get(0).getTouXiangUrl() + "," + gBean.getExperts().get(1).getTouXiangUrl() + "," + gBean.getExperts().get(2).getTouXiangUrl();
        nameTop =  gBean.getExperts().get(0).getName() + "," + gBean.getExperts().get(1).getName() + "," + gBean.getExperts().get(2).getName();
        if(bean.getGaopinLotteryplays().size() > 0){
            switch (gBean.getCode()) {
                // Unlike the bottom codes, codeTop is the play code itself, so each high-frequency
                // play keeps its own polling, interval and program settings.
                case "happy10":
                    titleTop.setText("福彩快乐十分  奖聊电视报");
                    codeTop =  "happy10";
                    String[] sHappy = SpUtil.getExpertProgram(context, "happy10").split(",");
                    pollingTop = SpUtil.getExpertPolling(context,codeTop);
                    intervalTop = Integer.valueOf(SpUtil.getExpertInterval(context, codeTop));
                    for(String sub : sHappy){
                        switch (Integer.valueOf(sub)){
                            case 0:
                                listTop.add(new FragmentExpertHappyOne());
                                break;
                            case 1:
                                listTop.add(new FragmentExpertHappyTwo());
                                break;
                            case 2:
                                listTop.add(new FragmentExpertHappyThree());
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "kuai3":
                    titleTop.setText("福彩快三  奖聊电视报");
                    codeTop =  "kuai3";
                    String[] sK3 = SpUtil.getExpertProgram(context, "kuai3").split(",");
                    pollingTop = SpUtil.getExpertPolling(context,codeTop);
                    intervalTop = Integer.valueOf(SpUtil.getExpertInterval(context, codeTop));
                    for(String sub : sK3){
                        switch (Integer.valueOf(sub)){
                            case 0:
                                listTop.add(new FragmentExpertKuaiOne());
                                break;
                            case 1:
                                listTop.add(new FragmentExpertKuaiTwo());
                                break;
                            case 2:
                                listTop.add(new FragmentExpertKuaiThree());
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "5in12":
                    titleTop.setText("福彩12选5  奖聊电视报");
                    codeTop =  "5in12";
                    String[] s12 = SpUtil.getExpertProgram(context, "5in12").split(",");
                    pollingTop = SpUtil.getExpertPolling(context,codeTop);
                    intervalTop = Integer.valueOf(SpUtil.getExpertInterval(context, codeTop));
                    for(String sub : s12){
                        switch (Integer.valueOf(sub)){
                            case 0:
                                listTop.add(new FragmentExpertTwelveOne());
                                break;
                            case 1:
                                listTop.add(new FragmentExpertTwelveTwo());
                                break;
                            case 2:
                                listTop.add(new FragmentExpertTwelveThree());
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "5in11":
                    titleTop.setText("体彩11选5  奖聊电视报");
                    codeTop =  "5in11";
                    String[] s11 = SpUtil.getExpertProgram(context, "5in11").split(",");
                    pollingTop = SpUtil.getExpertPolling(context,codeTop);
                    intervalTop = Integer.valueOf(SpUtil.getExpertInterval(context, codeTop));
                    for(String sub : s11){
                        switch (Integer.valueOf(sub)){
                            case 0:
                                listTop.add(new FragmentExpertElevenOne());
                                break;
                            case 1:
                                listTop.add(new FragmentExpertElevenTwo());
                                break;
                            case 2:
                                listTop.add(new FragmentExpertElevenThree());
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Updates the top pager only when a high-frequency play exists; an unmatched code
            // leaves listTop empty.
            adapterTop.notifyDataSetChanged();
            viewPagerTop.setOffscreenPageLimit(listTop.size());
        }


    }
    /**
     * 初始化所有的View
     */
    private void initView() {
        // Both adapters look up the live lists on every call, so the lists must stay the same
        // objects; addFragment clears and refills them instead of replacing them.
        adapterTop = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listTop.get(position);
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter keys its cached fragments by this id. Using the fragment's
                // hashCode gives the new instances created by addFragment new keys, so the old
                // cached fragments are not reused.
                return listTop.get(position).hashCode();
            }

            @Override
            public int getCount() {
                return listTop.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // Reports every page as gone on each notifyDataSetChanged, which forces a full
                // rebuild of the pages.
                return POSITION_NONE;
            }
        };
        viewPagerTop.setAdapter(adapterTop);
        // Mirrors the top adapter for the bottom list, with the same hashCode ids and full rebuild
        // on refresh.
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

    /**
     * 初始化遥控器按键事件
     */
    private void initEvent() {
        // 在onCreate中调用此方法，Activity创建时即得到焦点，
        // 否則需要根据requestFocus()方法的返回值来判断，只有返回true，才能接收键盘/遥控器事件
        focus.setFocusableInTouchMode(true);
        focus.setFocusable(true);
        // Key events reach the listener only while this view holds focus, so it is made focusable
        // and focused once views are bound.
        focus.requestFocus();
        // Up and down page the top pager, left and right page the bottom pager, and enter opens
        // the setup screen. A consumed key returns true.
        focus.setOnKeyListener((v, keyCode, event) -> {
            //上下左右
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Only key-down events act, so one press moves one page instead of two.
                return false;
            }
            //上,顶部切换下一页
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                positionTop++;
                // An empty listTop would make this modulo divide by zero, so the top list must
                // hold pages before keys are pressed.
                viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                return true;
            }
            //下,顶部切换上一页
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                positionTop--;
                // Decrementing wraps backwards: with three pages, 30 becomes 29 and page 2 is
                // shown.
                viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                return true;
            }
            //左,底部切换上一页
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                positionBottom--;
                // Same wrap rule on the bottom counter; the timer advances the same counter, so
                // manual and automatic moves add up.
                viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                return true;
            }
            //右,底部切换下一页
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                positionBottom++;
                viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // The key is not consumed after opening the screen; it falls through to return
                // false.
                showSetUpDialog();
            }
            return false;
        });
    }

    private void showSetUpDialog() {
        // Does nothing until both codes are set by addFragment.
        if(StringUtil.isEmpty(codeTop) || StringUtil.isEmpty(codeBottom)) return;
        // Sends the current codes with the comma-joined head URLs and names; a "Two" field is null
        // if no matching play was seen.
        Intent intent = new Intent(context,ExpertSetUpActivity.class);
        intent.putExtra("codeTop",codeTop);
        intent.putExtra("codeBottom",codeBottom);
        intent.putExtra("headTop",headUrlTop);
        intent.putExtra("headBottom",headUrlBottom);
        intent.putExtra("nameTop",nameTop);
        intent.putExtra("nameBottom",nameBottom);
        intent.putExtra("nameBottomTwo",nameBottomTwo);
        intent.putExtra("headBottomTwo",headUrlBottomTwo);
        startActivity(intent);
    }


    /**
     * 刷新数据
     *
     * @param event 事件bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusExpert event) {
        // Runs on the main thread because both calls change views. The lists are rebuilt first so
        // the timers restart with the new flags and intervals; the counters are not reset.
        addFragment();
        pollingPlay();
    }


    @Override
    protected void onDestroy() {
        // The timers are disposed here so they stop paging views after the activity is gone.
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
     * 轮播页面
     */
    private void pollingPlay() {
        // Existing timers are disposed first so repeated calls from refresh events never leave two
        // timers advancing the same pager.
        if (pollingPlayTop != null && !pollingPlayTop.isDisposed()) {
            pollingPlayTop.dispose();
        }
        if (pollingPlayBottom != null && !pollingPlayBottom.isDisposed()) {
            pollingPlayBottom.dispose();
        }
        // When polling is off no new timer starts, and the old one has already been disposed, so
        // auto-advance stops.
        if(pollingTop){
            // The first tick comes after intervalTop seconds and then one every intervalTop
            // seconds, such as 20, 40 and 60; ticks are moved to the main thread because they
            // change the pager.
            pollingPlayTop =  Observable.interval(intervalTop, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Shares the counter with the up and down keys, so a key press moves the
                        // timer's next page along with it.
                        positionTop++;
                        viewPagerTop.setCurrentItem(pageOf(positionTop, listTop.size()));
                    });
        }
        if(pollingBottom){
            // Same timer for the bottom pager, using intervalBottom from the group setting.
            pollingPlayBottom =  Observable.interval(intervalBottom, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        positionBottom++;
                        // An empty listBottom would make this modulo throw on the first tick.
                        viewPagerBottom.setCurrentItem(pageOf(positionBottom, listBottom.size()));
                    });
        }

    }
}
