/*
 * Builds the province-specific grid of lottery and expert tiles and sends each tile click to the
 * matching screen, with a permission request first where one is needed. onCreateView picks a
 * layout by the stored screen angle, binds the views and calls getPlay. MyStringCallBack parses
 * the province play list, and initView then fills the grid through setList, which first resets the
 * shared list through setPicture. A lottery tile click stores its settings in fields (frequency,
 * playId, play, url, pinLv, chargeUnitId), because the later jurisdiction callback, clickPicture
 * and showDialogPay read them after the request chain finishes. An EventProvince event saves the
 * new province code and reloads the grid.
 */
package com.fentero.lotterytelevision.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.ProvincePlayAdapter;
import com.fentero.lotterytelevision.baseActivity.AlertRotationDialogActivity;
import com.fentero.lotterytelevision.baseActivity.ExpertCheckPageDiActivity;
import com.fentero.lotterytelevision.baseActivity.ExpertCheckPageDiZongHeActivity;
import com.fentero.lotterytelevision.baseActivity.ExpertCheckPageGaoActivity;
import com.fentero.lotterytelevision.baseActivity.LotteryCheckActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.AppBuyBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.JurisdicationBean;
import com.fentero.lotterytelevision.bean.LotteryDiFunctionBean;
import com.fentero.lotterytelevision.bean.LotteryGaoFunctionBean;
import com.fentero.lotterytelevision.bean.ProvincePlayAdapterBean;
import com.fentero.lotterytelevision.bean.ProvincePlayBean;
import com.fentero.lotterytelevision.event.EventProvince;
import com.fentero.lotterytelevision.listener.OnItemCallBack;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.TrendManager;
import com.fentero.lotterytelevision.view.JLtvDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below play / url / frequency always describe the most recently clicked lottery tile,
 * not the tile that started a given request.
 */
public class HomePageFragment extends BaseFragment {

    /**
     * Set to the host activity in onCreateView. Every SpUtil read, request and Intent in this
     * class uses it.
     */
    Context context;
    ProvincePlayAdapter adapter;
    /**
     * Released in onDestroyView. After that ButterKnife sets gridView back to null.
     */
    Unbinder unbinder;

    /**
     * Null until ButterKnife.bind runs and again after unbind. MyStringCallBack checks it before
     * it builds the grid.
     */
    @BindView(R.id.grid_view)
    VerticalGridView gridView;


    /**
     * Last parsed province play response. It is only read by initView through setList.
     */
    ProvincePlayBean bean;
    /**
     * Backing list for the grid. setList returns this same object, so the click positions the
     * adapter reports are read straight from it.
     */
    List<ProvincePlayAdapterBean> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView. Events arrive on the main thread
        // through onEventMainProvince.
        EventBus.getDefault().register(this);
    }

    /**
     * Holds a request parameter name, not a value: "lotteryPlayId" for frequency 0 tiles,
     * otherwise "dipinCode". It is paired with playId as the key/value of later requests.
     */
    String frequency = "";
    String playId = "";
    /**
     * Filled from the first DTO id of the function response, just before the jurisdiction request.
     * clickPicture and showDialogPay read it later.
     */
    String chargeUnitId = "";
    String playNameString = "";

    String url = "";

    /**
     * The tile frequency as text, "0" or "1", passed on as the pinLv extra.
     */
    String pinLv = "";

    /**
     * Numeric play code of the clicked tile, for example 5 for 11选5 or 1 for 双色球, as assigned in
     * setList and setPicture.
     */
    int play = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view ;
        context = getActivity();
        // An empty, "0" or "180" angle gives the landscape-named layout. Any other value, such as
        // "90" or "270", gives the other layout. This matches the activity choice in clickPicture.
        if(SpUtil.getScreenAngle(context).equals("") || SpUtil.getScreenAngle(context).equals("0") || SpUtil.getScreenAngle(context).equals("180"))
            view = inflater.inflate(R.layout.fragment_home_page_heng, null, false);
        else
            view = inflater.inflate(R.layout.fragment_home_page_shu, null, false);
        // Binding must come before getPlay so that gridView can be set when the response arrives.
        unbinder = ButterKnife.bind(this, view);
        // The grid stays empty until this asynchronous request answers.
        getPlay();
        return view;
    }

    private void initView(){
        // setList clears and rebuilds the list, so a reload after a province change replaces the
        // tiles instead of appending to them.
        adapter = new ProvincePlayAdapter(context, setList(bean));
        gridView.setAdapter(adapter);


        adapter.setOnItemCallBack(new OnItemCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                // Type 0 marks a lottery play tile and type 1 an expert tile, as set in setList
                // and setPicture.
                if(list.get(position).getType() == 0){
                    // Frequency 0 selects the lotteryPlayId key and GET_GAO_FUNCTION. Anything
                    // else selects dipinCode and GET_FUNCTION. For example, the 双色球 tile
                    // (frequency 1) sends dipinCode=shuangsq to GET_FUNCTION.
                    frequency = list.get(position).getFrequency() == 0 ? "lotteryPlayId" : "dipinCode";
                    playId = list.get(position).getPlayId();
                    play = list.get(position).getPlay();
                    playNameString = list.get(position).getName();
                    pinLv = list.get(position).getFrequency()+"";
                    url = list.get(position).getFrequency() == 0 ? UrlIds.GET_GAO_FUNCTION : UrlIds.GET_FUNCTION;
                    OkHttpUtils.get()
                            .addParams(frequency, playId)
                            .addParams("province", SpUtil.getProvinceCode(context))
                            .addParams("city", SpUtil.getCityCode(context))
                            .addParams("userId", SpUtil.getUserId(context))
                            .url(url)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // The stored tile fields stay set, and nothing else happens on
                                    // failure.
                                    Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // String comparison with "0" gives the same result as
                                    // getFrequency() == 0.
                                    if("0".equals(list.get(position).getFrequency()+"")){//高频
                                        LotteryGaoFunctionBean bean = new Gson().fromJson(response, LotteryGaoFunctionBean.class);
                                        // An empty gaopinDtos list means no function point is
                                        // open, and the toast below is shown.
                                        if (bean.getGaopinDtos().size() != 0) {
                                            // When the first DTO name contains 快三, 11选5 or 12选5,
                                            // the code opens LotteryCheckActivity directly, with
                                            // no picture-number or jurisdiction check.
                                            if(bean.getGaopinDtos().get(0).getLotteryPlayName().contains("快三") || bean.getGaopinDtos().get(0).getLotteryPlayName().contains("11选5") || bean.getGaopinDtos().get(0).getLotteryPlayName().contains("12选5")){
                                                // The picture for this play is set in TrendManager
                                                // before the next screen starts.
                                                TrendManager.getInstance().setIntegerPicture(list.get(position).getPlay(), context);
                                                Intent intent = new Intent(context, LotteryCheckActivity.class);
                                                intent.putExtra("play", list.get(position).getPlay());
                                                intent.putExtra("name", list.get(position).getName());

                                                intent.putExtra("frequency", list.get(position).getFrequency() == 0 ? "lotteryPlayId" : "dipinCode");
                                                intent.putExtra("url", list.get(position).getFrequency() == 0 ? UrlIds.GET_GAO_FUNCTION : UrlIds.GET_FUNCTION);
                                                intent.putExtra("playId", list.get(position).getPlayId());
                                                // The charge unit is always taken from the first DTO
                                                // only.
                                                intent.putExtra("chargeUnitId", bean.getGaopinDtos().get(0).getId());
                                                intent.putExtra("pinLv", list.get(position).getFrequency()+"");

                                                startActivity(intent);
                                            }else{
                                                // A stored picture number of 100 opens
                                                // LotteryCheckActivity at once. Any other number
                                                // goes through the jurisdiction request and, if
                                                // allowed, clickPicture with that number.
                                                if (100 == SpUtil.getPicNumber(context)) {
                                                    TrendManager.getInstance().setIntegerPicture(list.get(position).getPlay(), context);
                                                    Intent intent = new Intent(context,LotteryCheckActivity.class);
                                                    intent.putExtra("play", list.get(position).getPlay());
                                                    intent.putExtra("name", list.get(position).getName());

                                                    intent.putExtra("frequency", list.get(position).getFrequency() == 0 ? "lotteryPlayId" : "dipinCode");
                                                    intent.putExtra("url", list.get(position).getFrequency() == 0 ? UrlIds.GET_GAO_FUNCTION : UrlIds.GET_FUNCTION);
                                                    intent.putExtra("playId", list.get(position).getPlayId());
                                                    intent.putExtra("chargeUnitId", bean.getGaopinDtos().get(0).getId());
                                                    intent.putExtra("pinLv", list.get(position).getFrequency()+"");

                                                    startActivity(intent);
                                                } else {
                                                    // Stored so that clickPicture or showDialogPay,
                                                    // which run after the jurisdiction response, send
                                                    // the same charge unit.
                                                    chargeUnitId = bean.getGaopinDtos().get(0).getId();
                                                    // Request id 1 sends the response to the
                                                    // jurisdiction branch of MyStringBackCall. frequency
                                                    // and playId here are the fields set at click time.
                                                    OkHttpUtils.get()
                                                            .addParams(frequency, playId)
                                                            .addParams("userId", SpUtil.getUserId(context))
                                                            .addParams("chargeUnitId", bean.getGaopinDtos().get(0).getId())
                                                            .id(1)
                                                            .url(UrlIds.GET_JURISDICATION)
                                                            .build()
                                                            .execute(new MyStringBackCall());
                                                }
                                            }
                                        } else {
                                            Toast.makeText(context, "没有开通此功能点", Toast.LENGTH_LONG).show();
                                        }
                                    }else{//低频
                                        // Low-frequency plays have no name filter. Only the
                                        // picture number decides between the direct screen and the
                                        // jurisdiction request.
                                        LotteryDiFunctionBean bean = new Gson().fromJson(response, LotteryDiFunctionBean.class);
                                        if (bean.getDipinDtos().size() != 0) {
                                            if (100 == SpUtil.getPicNumber(context)) {
                                                TrendManager.getInstance().setIntegerPicture(list.get(position).getPlay(), context);
                                                Intent intent = new Intent(context,LotteryCheckActivity.class);
                                                intent.putExtra("play", list.get(position).getPlay());
                                                intent.putExtra("name", list.get(position).getName());

                                                intent.putExtra("frequency", list.get(position).getFrequency() == 0 ? "lotteryPlayId" : "dipinCode");
                                                intent.putExtra("url", list.get(position).getFrequency() == 0 ? UrlIds.GET_GAO_FUNCTION : UrlIds.GET_FUNCTION);
                                                intent.putExtra("playId", list.get(position).getPlayId());
                                                intent.putExtra("chargeUnitId", bean.getDipinDtos().get(0).getId());
                                                intent.putExtra("pinLv", list.get(position).getFrequency()+"");

                                                startActivity(intent);
                                            } else {
                                                // Same reason as the high-frequency branch: the
                                                // field carries the charge unit to the follow-up
                                                // calls.
                                                chargeUnitId = bean.getDipinDtos().get(0).getId();
                                                OkHttpUtils.get()
                                                        .addParams(frequency, playId)
                                                        .addParams("userId", SpUtil.getUserId(context))
                                                        .addParams("chargeUnitId", bean.getDipinDtos().get(0).getId())
                                                        .id(1)
                                                        .url(UrlIds.GET_JURISDICATION)
                                                        .build()
                                                        .execute(new MyStringBackCall());
                                            }
                                        } else {
                                            Toast.makeText(context, "没有开通此功能点", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                }
                            });
                }else{
                    // Expert tiles send their playId ("0" to "3", from setPicture) as
                    // tvExpertType, with the user and province.
                    Map<String, String> map = new HashMap<>();
                    map.put("userId",SpUtil.getUserId(context));
                    map.put("province",SpUtil.getProvinceCode(context));
                    map.put("tvExpertType",list.get(position).getPlayId());
                    OkHttpUtils.get()
                            .params(map)
                            .url(UrlIds.EXPERT_PERMISSION)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Errors are only logged, and the user sees nothing.
                                    Log.e("expert", e.toString());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // A null response is ignored before parsing.
                                    if (response == null) return;
                                    ExpertPermissionBean bean = new Gson().fromJson(response,ExpertPermissionBean.class);
                                    // Result code "7777" offers a purchase dialog for the charge
                                    // unit in the response. "200" opens an expert page. Any other
                                    // code does nothing.
                                    if("7777".equals(bean.getResultCode())){
                                        // This local variable shadows the field, so an expert
                                        // click leaves the lottery-tile fields unchanged. Only the
                                        // 高频综合专家 tile (frequency 0) maps to lotteryPlayId.
                                        String frequency = list.get(position).getFrequency() == 0 ? "lotteryPlayId" : "dipinCode";
                                        showDialog(frequency,list.get(position).getPlayId(),bean.getChargeUnitId());
                                    }else if("200".equals(bean.getResultCode())){
                                        // playId "0" opens the high-frequency expert page. "1" or
                                        // "2" (体彩 or 福彩 expert) open the Di page, and every other
                                        // playId, such as "3", opens the DiZongHe page.
                                        if("0".equals(list.get(position).getPlayId())){
                                            startActivity(new Intent(context, ExpertCheckPageGaoActivity.class).putExtra("playId", list.get(position).getPlayId()).putExtra("bean",bean));
                                        }else if("1".equals(list.get(position).getPlayId()) || "2".equals(list.get(position).getPlayId())){
                                            // The half-play id and code come from the first
                                            // gaopinLotteryplays entry of the response. Passing
                                            // the bean object requires it to be Serializable or
                                            // Parcelable.
                                            startActivity(new Intent(context, ExpertCheckPageDiActivity.class).putExtra("wholePlayId",list.get(position).getPlayId()).
                                                    putExtra("wholeBean",bean)
                                                    .putExtra("halfPlayId",bean.getGaopinLotteryplays().get(0).getId())
                                                            .putExtra("halfPlayCode",bean.getGaopinLotteryplays().get(0).getCode())
                                            );
                                        }else{
                                            startActivity(new Intent(context, ExpertCheckPageDiZongHeActivity.class).putExtra("playId", list.get(position).getPlayId()).putExtra("bean",bean));
                                        }

                                    }

                                }
                            });

                }

            }

            // Focus changes are ignored here, and getFocusIv is not called from this callback.
            @Override
            public void onFocusChange(View view, boolean b, int position) {
            }

        });
    }

    //图片放大缩小
    public void getFocusIv(boolean focus, ImageView imageView) {
        // A null view is skipped. Focus scales the image to 1.2 times its size, and losing focus
        // scales it back to 1.0.
        if (null != imageView) {
            if (focus) {
                imageView.animate().scaleX(1.2f).scaleY(1.2f).start();
            } else {
                imageView.animate().scaleX(1.0f).scaleY(1.0f).start();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, gridView is null, so a late province-play response is dropped by the null
        // check in MyStringCallBack.
        unbinder.unbind();
        // Province changes are no longer received once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 是否支持省的玩法
     */
    public void getPlay() {
        // Reads the province code at call time, so onEventMainProvince must save the new code
        // before calling this.
        OkHttpUtils.get()
                .addParams("provinceCode", SpUtil.getProvinceCode(context))
                .url(UrlIds.GET_PROVINCE_PLAY)
                .build()
                .execute(new MyStringCallBack());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainProvince(EventProvince province) {
        // Saving comes first because getPlay reads the province code from SpUtil.
        SpUtil.setProvinceCode(context, province.getProvinceCode());
        getPlay();
    }


    /**
     * Rebuilds the grid from the province play response, but only while the view is bound.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            // On failure the grid keeps whatever tiles it already shows.
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            // Gson returns null for an empty body, and the next check stops on that.
            bean = gson.fromJson(response, ProvincePlayBean.class);
            if (bean == null || gridView == null) {
                return;
            }
            // A new adapter is created on every successful load.
            initView();
        }
    }

    /**
     * Handles two request types, chosen by request id: 1 is the jurisdiction check and 2 is the
     * purchase request from showDialogPay.
     */
    private class MyStringBackCall extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {}

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case 1:
                    JurisdicationBean jurisdicationBean = new Gson().fromJson(response, JurisdicationBean.class);
                    // If allowed, clickPicture receives the current stored picture number.
                    // Otherwise the purchase dialog is shown, and it reuses the stored tile
                    // fields.
                    if (jurisdicationBean.isCouldUse()) {
                        clickPicture(SpUtil.getPicNumber(context));
                    } else {
                        showDialogPay();
                    }
                    break;
                case 2:
                    // The purchase response is parsed, and no further action follows.
                    AppBuyBean bean = new Gson().fromJson(response, AppBuyBean.class);
                    break;
            }
        }
    }

    /**
     * Callback for the expert purchase request in showDialog. It holds a reference to the fragment
     * only to use its context for the toasts.
     */
    static class BuyRequestCallBack extends StringCallback {

        final HomePageFragment fragment;

        BuyRequestCallBack(HomePageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(String response, int id) {
            Toast.makeText(fragment.context, "发起成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The error is logged with its stack trace before the failure toast.
            Log.e("HomePageFragment", "request failed", e);
            Toast.makeText(fragment.context, "发起失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts from the fixed tiles of setPicture and adds a high-frequency tile for each province
     * row that matches a lottery number, a lottery type and the stored lottery type. For example,
     * number "5" with type "1" and stored type "1" gives 11选5 (play 5), while number "5" with type
     * "2" and stored type "2" gives 12选5 (play 6). The six number/type pairs are all different, so
     * each row adds at most one tile. Rows matching none add nothing.
     */
    private List<ProvincePlayAdapterBean> setList(ProvincePlayBean bean) {
        setPicture();
        // bean.getList() must be non-null here, or the loop throws.
        for (int i = 0; i < bean.getList().size(); i++) {
            if ("5".equals(bean.getList().get(i).getLotteryNumber()) && "1".equals(bean.getList().get(i).getLotteryType()) && "1".equals(SpUtil.getLotteryType(context))) {
                list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.eleven_five_white).setName("11选5").setPlay(5).setPlayId(bean.getList().get(i).getLotteryPlayId()).setFrequency(0).setType(0));
            }
            if ("52".equals(bean.getList().get(i).getLotteryNumber()) && "2".equals(bean.getList().get(i).getLotteryType()) && "2".equals(SpUtil.getLotteryType(context))) {
                list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.fifteen_white).setName("15选5").setPlay(10).setPlayId(bean.getList().get(i).getLotteryPlayId()).setFrequency(0).setType(0));
            }
            if ("7".equals(bean.getList().get(i).getLotteryNumber()) && "2".equals(bean.getList().get(i).getLotteryType()) && "2".equals(SpUtil.getLotteryType(context))) {
                list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.liujiayi_white).setName("东方6+1").setPlay(11).setPlayId(bean.getList().get(i).getLotteryPlayId()).setFrequency(0).setType(0));
            }
            if ("5".equals(bean.getList().get(i).getLotteryNumber()) && "2".equals(bean.getList().get(i).getLotteryType()) && "2".equals(SpUtil.getLotteryType(context))) {
                list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.twelve_white).setName("12选5").setPlay(6).setPlayId(bean.getList().get(i).getLotteryPlayId()).setFrequency(0).setType(0));
            }
            if (bean.getList().get(i).getLotteryType().equals("2") && bean.getList().get(i).getLotteryNumber().equals("3") && "2".equals(SpUtil.getLotteryType(context))) {
                //快三
                list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.kuaisan_white).setName("快三").setPlay(7).setPlayId(bean.getList().get(i).getLotteryPlayId()).setFrequency(0).setType(0));
            }
            if (bean.getList().get(i).getLotteryType().equals("2") && bean.getList().get(i).getLotteryNumber().equals("16") && "2".equals(SpUtil.getLotteryType(context))) {
                list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.happy_white).setName("快乐十分").setPlay(8).setPlayId(bean.getList().get(i).getLotteryPlayId()).setFrequency(0).setType(0));
            }
        }
        // Returns the shared field rather than a new list, so the adapter and the click handler
        // index the same entries.
        return list;
    }

    /**
     * Resets the list to the tiles every province shows. The two expert tiles come first. Then
     * stored lottery type "1" adds the 体彩 tiles, and any other value, including empty, adds the 福彩
     * tiles. This insertion order is the grid order.
     */
    private void setPicture() {
        list.clear();
        // Expert tile playIds "0" to "3" are the tvExpertType values sent in the expert permission
        // request and checked when choosing the expert page.
        list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.gaopin_expert).setName("高频综合专家").setPlay(12).setFrequency(0).setPlayId("0").setType(1));
        list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.dipin_expert).setName("低频综合专家").setPlay(15).setFrequency(1).setPlayId("3").setType(1));
        if ("1".equals(SpUtil.getLotteryType(context))) {//体彩
            list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.ticai_expert).setName("体彩综合专家").setPlay(13).setFrequency(1).setPlayId("1").setType(1));
            list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.paisan_white).setName("排列三").setPlay(2).setFrequency(1).setPlayId("pailie5").setType(0));
            list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.daletou_white).setName("大乐透").setPlay(4).setFrequency(1).setPlayId("daletou").setType(0));
        } else {//福彩
            list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.fucai_expert).setName("福彩综合专家").setPlay(14).setFrequency(1).setPlayId("2").setType(1));
            list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.sand_white).setName("3D").setPlay(3).setFrequency(1).setPlayId("3d").setType(0));
            list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.shuangseqiu_white).setName("双色球").setPlay(1).setFrequency(1).setPlayId("shuangsq").setType(0));
            list.add(new ProvincePlayAdapterBean().setPicture(R.mipmap.qicaile_white).setName("七乐彩").setPlay(9).setFrequency(1).setPlayId("qilecai").setType(0));
        }


    }

    /**
     * Builds the purchase dialog for expert tiles. Its parameters come from the arguments rather
     * than the fields, so an expert click does not disturb the lottery-tile state.
     */
    private void showDialog(String frequency,String playId,String chargeUnitId){
        new JLtvDialog()
                .Build(context)
                .setTitle("选择支付")
                .setPostiveBtn("确定", view -> {
                    OkHttpUtils.get()
                            .addParams(frequency, playId)
                            .addParams("chargeUnitId", chargeUnitId)
                            .addParams("userId", SpUtil.getUserId(context))
                            .url(UrlIds.APP_BUY)
                            .build()
                            .execute(new BuyRequestCallBack(HomePageFragment.this));
                    // Both buttons finish the AlertRotationDialogActivity instance tracked by
                    // ActivityManager. Confirm sends the APP_BUY request first.
                    ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                }, true)
                .setNegativeBtn("取消", view -> {
                    ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                }, true)
                .setContent("您没有该功能权限或已到期，是否向奖聊APP发起购买申请?")
                .show();
    }

    /**
     * The purchase dialog for lottery tiles. The request reads frequency, playId and chargeUnitId
     * from the fields set during the click and jurisdiction chain.
     */
    private void showDialogPay() {
        new JLtvDialog()
                .Build(context)
                .setTitle("选择支付")
                .setPostiveBtn("确定", view -> {
                    // Id 2 sends the APP_BUY response to case 2 of MyStringBackCall.
                    OkHttpUtils.get()
                            .addParams(frequency, playId)
                            .addParams("chargeUnitId",  chargeUnitId)
                            .addParams("userId", SpUtil.getUserId(context))
                            .id(2)
                            .url(UrlIds.APP_BUY)
                            .build()
                            .execute(new MyStringBackCall());
                    ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                }, true)
                .setNegativeBtn("取消", view -> {
                    ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                }, true)
                .setContent("您没有该功能权限或已到期，是否向奖聊APP发起购买申请?")
                .show();
    }


    /**
     * Opens the trend screen once jurisdiction allows it. Angle "90" or "270" opens TrendActivity,
     * and every other value opens TrendActivityHeng, the same split as the layout choice in
     * onCreateView.
     */
    private void clickPicture(int number) {
        if (SpUtil.getScreenAngle(context).equals("90") || SpUtil.getScreenAngle(context).equals("270")) {
            Intent intent = new Intent(context,TrendActivity.class);
            intent.putExtra("play", play);
            intent.putExtra("playId", playId);
            intent.putExtra("frequency", frequency);
            // The picture number is passed as a String, for example 3 becomes "3".
            intent.putExtra("number", "" + number);
            intent.putExtra("chargeUnitId", chargeUnitId);
            intent.putExtra("name", playNameString);
            intent.putExtra("url", url);
            intent.putExtra("pinLv", pinLv);

            startActivity(intent);
        } else {
            // Every extra comes from the fields of the last lottery-tile click, so both activities
            // receive the same set of keys.
            Intent intent = new Intent(context,TrendActivityHeng.class);
            intent.putExtra("play", play);
            intent.putExtra("playId", playId);
            intent.putExtra("frequency", frequency);
            intent.putExtra("number", "" + number);
            intent.putExtra("chargeUnitId", chargeUnitId);
            intent.putExtra("name", playNameString);
            intent.putExtra("url", url);
            intent.putExtra("pinLv", pinLv);
            startActivity(intent);
        }
    }
}
