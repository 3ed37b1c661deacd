/*
 * Shows Daletou blue-ball sets of four and of six numbers, each titled with the predicted issue.
 * The data comes from the same sticky EventBusForecastFuCaiShuangsq events the red-ball fragment
 * uses, but under the "-868-predict#-issue" key and odd listKey indices. onCreateView builds three
 * adapters over empty lists, attaches two of them to the grids, and registers last so a pending
 * sticky event finds everything ready. The handler's three pollingBoolean cases follow the same
 * pattern: initial load, refresh on changed issue, and expert switch. Each case splits fushiOne,
 * fushiTwo and fushiThree of the first array element into the adapters.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast.ticai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.ShuangSeWLForecastAdapter;
import com.fentero.lotterytelevision.bean.EventBusForecastFuCaiShuangsq;
import com.fentero.lotterytelevision.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**   大乐透围六蓝 围四蓝
 */

public class DaletouWLForecastFragment extends BaseFragment {
    @BindView(R.id.tv_weisi)
    TextView tvWeisi;
    @BindView(R.id.tv_weiliu)
    TextView tvWeiliu;
    @BindView(R.id.wei_four)
    GridView weiFour;
    @BindView(R.id.wei_six)
    GridView weiSix;

    /**
     * fushiOne feeds weiFourAdapter, fushiTwo feeds weiSixAdapter and fushiThree feeds
     * weiEightAdapter.
     */
    ShuangSeWLForecastAdapter weiEightAdapter;
    ShuangSeWLForecastAdapter weiFourAdapter;
    ShuangSeWLForecastAdapter weiSixAdapter;

    /**
     * Holds the issue last displayed; it stays null until case 0 or a changed case 1 assigns it.
     */
    private String currentIss;
    Unbinder unbinder;
    Context context;
    List<String> listFour = new ArrayList<>();
    List<String> listSix = new ArrayList<>();
    List<String> listEight = new ArrayList<>();

    int position = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expert_forecast_daletou_weilan_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        weiFourAdapter = new ShuangSeWLForecastAdapter(context,listFour);
        weiSixAdapter = new ShuangSeWLForecastAdapter(context,listSix);
        weiEightAdapter = new ShuangSeWLForecastAdapter(context,listEight);

        weiFour.setAdapter(weiFourAdapter);
        weiSix.setAdapter(weiSixAdapter);

        // Registers after the adapters exist, because a sticky event is delivered during this
        // call.
        EventBus.getDefault().register(this);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusForecastFuCaiShuangsq shuangsq){
        int pollingBoolean = shuangsq.getPollingBoolean();
        switch (pollingBoolean) {
            case 0:
                // An absent key gives an empty issue through optString.
                currentIss = shuangsq.getObject().optString(shuangsq.getLotteryPlayId() + "-868-predict#-issue");
                try {
                    tvWeiliu.setText("第" + currentIss + "期   围六蓝");
                    tvWeisi.setText("第" + currentIss + "期   围四蓝");
                    // Expert position 1 resolves to listKey index 3. A missing key, a non-array
                    // value or an empty array throws JSONException, and the adapters keep their
                    // previous numbers.
                    JSONArray array = shuangsq.getObject().getJSONArray(shuangsq.getListKey().get(getPosition(shuangsq.getPosition())));
                    String fushiOneText = ((JSONObject) array.get(0)).optString("fushiOne");
                    String fushiTwoText = ((JSONObject) array.get(0)).optString("fushiTwo");
                    String fushiThreeText = ((JSONObject) array.get(0)).optString("fushiThree");

                    // Unlike the red-ball selection, no padding is done here: each split list goes
                    // to its adapter as it is, and an empty field becomes a single empty entry.
                    weiFourAdapter.setDataNotify(Arrays.asList(fushiOneText.split(",")));
                    weiSixAdapter.setDataNotify(Arrays.asList(fushiTwoText.split(",")));
                    weiEightAdapter.setDataNotify(Arrays.asList(fushiThreeText.split(",")));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Skips the whole refresh, titles included, while the issue is unchanged; a null
                // currentIss never matches.
                if(!shuangsq.getObject().optString(shuangsq.getLotteryPlayId() + "-868-predict#-issue").equals(currentIss)){
                    currentIss = shuangsq.getObject().optString(shuangsq.getLotteryPlayId() + "-868-predict#-issue");
                    tvWeiliu.setText("第" + currentIss + "期   围六蓝");
                    tvWeisi.setText("第" + currentIss + "期   围四蓝");
                    try {
                        JSONArray array = shuangsq.getObject().getJSONArray(shuangsq.getListKey().get(getPosition(shuangsq.getPosition())));
                        String fushiOneText = ((JSONObject) array.get(0)).optString("fushiOne");
                        String fushiTwoText = ((JSONObject) array.get(0)).optString("fushiTwo");
                        String fushiThreeText = ((JSONObject) array.get(0)).optString("fushiThree");

                        weiFourAdapter.setDataNotify(Arrays.asList(fushiOneText.split(",")));
                        weiSixAdapter.setDataNotify(Arrays.asList(fushiTwoText.split(",")));
                        weiEightAdapter.setDataNotify(Arrays.asList(fushiThreeText.split(",")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Keeps the titles and currentIss unchanged, and catches any Exception rather than
            // only JSONException.
            case 2:
                try {
                    JSONArray array = shuangsq.getObject().getJSONArray(shuangsq.getListKey().get(getPosition(shuangsq.getPosition())));
                    String fushiOneText = ((JSONObject) array.get(0)).optString("fushiOne");
                    String fushiTwoText = ((JSONObject) array.get(0)).optString("fushiTwo");
                    String fushiThreeText = ((JSONObject) array.get(0)).optString("fushiThree");

                    weiFourAdapter.setDataNotify(Arrays.asList(fushiOneText.split(",")));
                    weiSixAdapter.setDataNotify(Arrays.asList(fushiTwoText.split(",")));
                    weiEightAdapter.setDataNotify(Arrays.asList(fushiThreeText.split(",")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the four bound views back to null through the binding.
        unbinder.unbind();
    }

    /**
     * 专家下标对应 listKey 中的下标
     */
    private int getPosition(int position) {
        // Experts 0, 1 and 2 map to listKey indices 1, 3 and 5. Any other value falls back to 0,
        // which is the index the red-ball fragment uses for expert 0.
        int currentPosition = 0;
        switch (position) {
            case 0:
                currentPosition = 1;
                break;
            case 1:
                currentPosition = 3;
                break;
            case 2:
                currentPosition = 5;
                break;
        }
        return currentPosition;
    }
}
