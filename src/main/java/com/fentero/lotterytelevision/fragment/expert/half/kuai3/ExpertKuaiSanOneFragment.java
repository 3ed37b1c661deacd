/*
 * Shows the first expert's forecasts for the first high-frequency play on a half-screen panel: an
 * avatar, a name title and three forecast views, all fed by one server response. EventBus delivers
 * a sticky HalfExpertBean into expertBean while onCreate registers, and initView then reads the
 * first play and its first expert from it. initView sets up the forecast keys and request
 * parameters, calls initExpert at once and starts a timer that repeats the request. Each non-empty
 * response becomes a JSONObject wrapped in an EventBusForecastKuaisanBean and handed to all three
 * views. onDestroyView clears the bindings, unregisters and disposes of the timer.
 */
package com.fentero.lotterytelevision.fragment.expert.half.kuai3;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.EventBusForecastKuaisanBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.HalfExpertBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.half.ExpertKuaiTitle;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastHeZhiDaXiaoDanShuangView;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastJiuZuBaQiView;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastLiuZuShiErQiView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 半边快三 第一个老师
 */

public class ExpertKuaiSanOneFragment extends BaseFragment {

    /**
     * Host activity stored in onCreateView and used to load the avatar and to read the user id.
     */
    Context context;
    Unbinder unbinder;
  @BindView(R.id.expert_title)
    ExpertKuaiTitle expertTitle;
  @BindView(R.id.expert_head)
    ImageView expertHead;
  @BindView(R.id.expert_forecast_one)
  ExpertForecastJiuZuBaQiView expertForecastOne;
  @BindView(R.id.expert_forecast_two)
  ExpertForecastLiuZuShiErQiView expertForecastTwo;
  @BindView(R.id.expert_forecast_three)
  ExpertForecastHeZhiDaXiaoDanShuangView expertForecastThree;

  /**
   * Filled only by the sticky event handler; initView dereferences it without a null check.
   */
  ExpertPermissionBean expertBean;

  String playCode;

  /**
   * Display width in pixels; the avatar side is derived from it.
   */
  int width =0;
  String baseHeadUrl = "http://www.lottery-host.example:1881/webappProject/";

  String headOneUrl, expertIdOne, nameOne;

  /**
   * Keys built once in initView, one for each forecast number, and sent to the views in every
   * bean.
   */
  List<String> listForecastShang = new ArrayList<>();

  JSONObject objectShang;

  /**
   * Set in initView and reused for every request, including each poll.
   */
  String expertIds, expertArr, lotteryPlayIdShang, code;

  Disposable pollingExpert;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registering here delivers an already posted sticky HalfExpertBean at once, so expertBean is
    // set before initView.
    EventBus.getDefault().register(this);
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_half_kuaisan_expert,null,false);
    context = getActivity();
    width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
    // Must come before initView, which uses the bound avatar, title and forecast views.
    unbinder = ButterKnife.bind(this,view);
    initView();
    return view;
  }

  private void initView(){
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) expertHead.getLayoutParams();
    // For a width of 1920 pixels, 1920/15 = 128, giving a 128 by 128 avatar.
    params.height = width/15;
    params.width = width/15;
    expertHead.setLayoutParams(params);
    // Index 0 reads the first expert, so the first play needs at least one expert.
    ExpertPermissionBean.GaopinLotteryplaysBean play = expertBean.getGaopinLotteryplays().get(0);
    headOneUrl = baseHeadUrl + play.getExperts().get(0).getTouXiangUrl();
    expertIdOne = play.getExperts().get(0).getId();
    nameOne = play.getExperts().get(0).getName();
    Glide.with(context).load(headOneUrl).into(expertHead);
    expertTitle.invalidateName(nameOne);
    String[] forecastNum = {"618","628","638"};
    for (String s : forecastNum) {
      // With a play id of 3 and an expert id of 9, the first key is "3-618-predict#9".
      listForecastShang.add(play.getId() + "-" + s + "-predict#" + expertIdOne);
    }
    expertIds = expertIdOne;
    // Matches forecastNum in order, joined into one parameter.
    expertArr = "618, 628, 638";
    lotteryPlayIdShang = play.getId();
    code = play.getCode();
    // Loads data at once instead of waiting for the first timer tick.
    initExpert();
    pollingExpert();
  }
  private void pollingExpert(){
    // Ticks at 30 seconds and then every 10 seconds, each one on the main thread calling
    // initExpert.
    pollingExpert = Observable.interval(30,10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(aLong -> initExpert());
  }

  private void initExpert(){
    Map<String,String> params = new HashMap<>();
    params.put("lotteryPlayId", lotteryPlayIdShang);
    params.put("userId", SpUtil.getUserId(context));
    params.put("code", code);
    params.put("diOrGao","1");
    params.put("expertIds",expertIds);
    params.put("expertArr",expertArr);
    OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        Log.e("tag",e.toString());
      }

      @Override
      public void onResponse(String response, int id) {
        // Empty or null bodies are skipped, leaving the previous forecasts on screen.
        if (null != response && !"".equals(response)){
          try {
            objectShang = new JSONObject(response);
            // One bean goes to all three views; its two zero arguments are passed as they stand.
            EventBusForecastKuaisanBean bean = new EventBusForecastKuaisanBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);

            expertForecastOne.setDataNotify(bean);
            expertForecastTwo.setDataNotify(bean);
            expertForecastThree.setDataNotify(bean);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
    // Disposing ends the interval so no new requests start after the view is destroyed.
    if(pollingExpert != null && !pollingExpert.isDisposed())
      pollingExpert.dispose();
  }

  /**
   * Sticky delivery lets an event posted before this fragment existed still set expertBean and
   * playCode.
   */
  @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
  public void onEventMainThread(HalfExpertBean eventBusBean){
    expertBean = eventBusBean.getBean();
    playCode = eventBusBean.getPlayCode();
  }

}
