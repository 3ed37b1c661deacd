/*
 * Shows three number grids and their issue headings, filled from sticky
 * EventBusForecastFuCaiShuangsq events on the main thread. onCreateView binds the views, gives
 * each grid an adapter over an empty list and registers with EventBus, so a pending sticky event
 * arrives at once. Each handled event picks a JSON array through getPosition and listKey and sends
 * the fushiOne, fushiTwo and fushiThree values of its first object to the three adapters.
 * currentIss carries the last shown issue between events; registration ends in onDestroy and the
 * view bindings end in onDestroyView.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast.fucai;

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

public class ShuangSeWLForecastFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.wei_four)
    GridView weiFour;
    @BindView(R.id.wei_six)
    GridView weiSix;
    @BindView(R.id.wei_eight)
    GridView weiEight;
    Context context;
    @BindView(R.id.tv_weisi)
    TextView tvWeisi;
    @BindView(R.id.tv_weiliu)
    TextView tvWeiliu;
    @BindView(R.id.tv_weiba)
    TextView tvWeiba;
    ShuangSeWLForecastAdapter weiFourAdapter;
    ShuangSeWLForecastAdapter weiSixAdapter;
    ShuangSeWLForecastAdapter weiEightAdapter;
    /**
     * Issue shown in the headings; it is null until a mode 0 or 1 event arrives, which makes the
     * first mode 1 event always redraw.
     */
    private String currentIss;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expert_forecast_shuang_weilan_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        weiFourAdapter = new ShuangSeWLForecastAdapter(context, listFour);
        weiSixAdapter = new ShuangSeWLForecastAdapter(context, listSix);
        weiEightAdapter = new ShuangSeWLForecastAdapter(context, listEight);

        weiFour.setAdapter(weiFourAdapter);
        weiSix.setAdapter(weiSixAdapter);
        weiEight.setAdapter(weiEightAdapter);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Initialized at construction, before onCreateView passes them to the adapters.
     */
    List<String> listFour = new ArrayList<String>();
    List<String> listSix = new ArrayList<String>();
    List<String> listEight = new ArrayList<String>();

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusForecastFuCaiShuangsq event) {

        // Mode -1 is ignored, 0 redraws headings and all three grids, 1 does so only for a new
        // issue, and 2 refreshes the grids without touching the headings or currentIss.
        switch (event.getPollingBoolean()) {
            case -1:
                break;
            case 0:
                // This fragment reads the -268 issue key, while the grid data comes from the array
                // named in listKey.
                currentIss = event.getObject().optString(event.getLotteryPlayId() + "-268-predict#-issue");
                tvWeiliu.setText("第" + currentIss + "期   围六蓝");
                tvWeisi.setText("第" + currentIss + "期   围四蓝");
                tvWeiba.setText("第" + currentIss + "期   围八蓝");
                try {
                    // Each list is the plain comma split with no padding, so a grid gets exactly
                    // as many entries as there are values; an empty string yields one empty entry.
                    JSONArray jsonArray = event.getObject().getJSONArray(event.getListKey().get(getPosition(event.getPosition())));
                    String weiFour = ((JSONObject) jsonArray.get(0)).optString("fushiOne");
                    String weiSix = ((JSONObject) jsonArray.get(0)).optString("fushiTwo");
                    String weiEight = ((JSONObject) jsonArray.get(0)).optString("fushiThree");
                    weiFourAdapter.setDataNotify(Arrays.asList(weiFour.split(",")));
                    weiSixAdapter.setDataNotify(Arrays.asList(weiSix.split(",")));
                    weiEightAdapter.setDataNotify(Arrays.asList(weiEight.split(",")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Comparing the freshly read issue to currentIss lets repeated polls with the same
                // issue pass without rebuilding the adapters.
                if (!event.getObject().optString(event.getLotteryPlayId() + "-268-predict#-issue").equals(currentIss)) {
                    currentIss = event.getObject().optString(event.getLotteryPlayId() + "-268-predict#-issue");
                    tvWeiliu.setText("第" + currentIss + "期   围六蓝");
                    tvWeisi.setText("第" + currentIss + "期   围四蓝");
                    tvWeiba.setText("第" + currentIss + "期   围八蓝");
                    try {
                        JSONArray jsonArray = event.getObject().getJSONArray(event.getListKey().get(getPosition(event.getPosition())));
                        String weiFour = ((JSONObject) jsonArray.get(0)).optString("fushiOne");
                        String weiSix = ((JSONObject) jsonArray.get(0)).optString("fushiTwo");
                        String weiEight = ((JSONObject) jsonArray.get(0)).optString("fushiThree");
                        weiFourAdapter.setDataNotify(Arrays.asList(weiFour.split(",")));
                        weiSixAdapter.setDataNotify(Arrays.asList(weiSix.split(",")));
                        weiEightAdapter.setDataNotify(Arrays.asList(weiEight.split(",")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                try {
                    JSONArray jsonArray = event.getObject().getJSONArray(event.getListKey().get(getPosition(event.getPosition())));
                    String weiFour = ((JSONObject) jsonArray.get(0)).optString("fushiOne");
                    String weiSix = ((JSONObject) jsonArray.get(0)).optString("fushiTwo");
                    String weiEight = ((JSONObject) jsonArray.get(0)).optString("fushiThree");
                    weiFourAdapter.setDataNotify(Arrays.asList(weiFour.split(",")));
                    weiSixAdapter.setDataNotify(Arrays.asList(weiSix.split(",")));
                    weiEightAdapter.setDataNotify(Arrays.asList(weiEight.split(",")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    int position = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreateView; until then EventBus keeps delivering events
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Maps positions 0, 1 and 2 to the odd listKey indices 1, 3 and 5, the ones
     * ShuangSeJXForecastFragment does not read; any other value gives 0. Position 2, for example,
     * reads the array named by listKey.get(5).
     */
    private int getPosition(int newPosition) {
        int num = 0;
        switch (newPosition) {
            case 0:
                num = 1;
                break;
            case 1:
                num = 3;
                break;
            case 2:
                num = 5;
                break;
            default:
                num = 0;
                break;
        }
        return num;
    }
}
