/*
 * Shows two number grids and their issue headings, fed by sticky EventBusForecastFuCaiShuangsq
 * events. onCreateView binds the views, gives each grid an adapter over an empty list, then
 * registers with EventBus; because the subscription is sticky, the last posted event is handed
 * over at once on the main thread. onEventMainThread picks one JSON array per event through
 * getPosition and listKey, sends its first object's fushiOne values to one grid and a padded
 * layout of fushiTwo to the other. currentIss is the only state carried between events and decides
 * whether mode 1 redraws.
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
import com.fentero.lotterytelevision.adapter.ShuangSeJXForecastAdapter;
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

public class ShuangSeJXForecastFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.twenty_red)
    GridView twentyRed;
    @BindView(R.id.twelve_red)
    GridView twelveRed;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    Context context;
    ShuangSeJXForecastAdapter adapterTwenty;
    ShuangSeJXForecastAdapter adapterTwelve;
    /**
     * Issue number from the last event that redrew the headings; it is null until the first mode 0
     * or 1 event, so the first mode 1 event always redraws because equals(null) is false.
     */
    private String currentIss;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expert_forecast_shuang_jx_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        adapterTwenty = new ShuangSeJXForecastAdapter(context, listTwenty);
        adapterTwelve = new ShuangSeJXForecastAdapter(context, listTwelve);
        twentyRed.setAdapter(adapterTwenty);
        twelveRed.setAdapter(adapterTwelve);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Field initializers run at construction, so these lists exist before onCreateView hands them
     * to the adapters even though they are declared below it.
     */
    List<String> listTwenty = new ArrayList<String>();
    List<String> listTwelve = new ArrayList<String>();

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusForecastFuCaiShuangsq event) {

        // Mode -1 ignores the event, 0 always redraws headings and grids, 1 does so only when the
        // issue changed, and 2 refreshes the grids while leaving the headings and currentIss
        // alone.
        switch (event.getPollingBoolean()) {
            case -1:
                break;
            case 0:
                // optString gives an empty string when the key is absent, so the headings then
                // show no issue number.
                currentIss = event.getObject().optString(event.getLotteryPlayId() + "-228-predict#-issue");
                try {
                    tvTwenty.setText("第" + currentIss + "期   20红大底推荐");
                    tvTwelve.setText("第" + currentIss + "期   12红精选推荐");
                    // getPosition turns the event's position into an index into listKey, and that
                    // key names the array whose first object holds both comma-separated lists.
                    JSONArray jsonArray = event.getObject().getJSONArray(event.getListKey().get(getPosition(event.getPosition())));
                    String twenty = ((JSONObject) jsonArray.get(0)).optString("fushiOne");
                    String twelve = ((JSONObject) jsonArray.get(0)).optString("fushiTwo");

                    adapterTwenty.setDataNotify(Arrays.asList(twenty.split(",")));

                    // fushiTwo must split into at least 12 values, since index 11 is read when i
                    // reaches 15.
                    String[] mCategories = twelve.split(",");

                    List<String> resultTwelve = new ArrayList<String>();
                    // Spreads the 12 values over 20 slots: slots 0-5 take values 0-5, slots 6-9
                    // are blank, slots 10-15 take values 6-11 through i - 4, and slots 16-19 are
                    // blank. For "1,2,...,12" the list becomes 1 to 6, four blanks, 7 to 12, four
                    // blanks.
                    for (int i = 0; i < 20; i++) {
                        if (i >= 0 && i < 6) {
                            resultTwelve.add(mCategories[i]);
                        } else if (i >= 6 && i < 10) {
                            resultTwelve.add("");
                        } else if (i >= 10 && i < 16) {
                            resultTwelve.add(mCategories[i - 4]);
                        } else {
                            resultTwelve.add("");
                        }
                    }
                    adapterTwelve.setDataNotify(resultTwelve);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Repeated polls carry the same issue; comparing against currentIss skips the
                // redraw until that key's value changes.
                if (!event.getObject().optString(event.getLotteryPlayId() + "-228-predict#-issue").equals(currentIss)) {
                    currentIss = event.getObject().optString(event.getLotteryPlayId() + "-228-predict#-issue");
                    tvTwenty.setText("第" + currentIss + "期   20红大底推荐");
                    tvTwelve.setText("第" + currentIss + "期   12红精选推荐");
                    try {
                        JSONArray jsonArray = event.getObject().getJSONArray(event.getListKey().get(getPosition(event.getPosition())));
                        String twenty = ((JSONObject) jsonArray.get(0)).optString("fushiOne");
                        String twelve = ((JSONObject) jsonArray.get(0)).optString("fushiTwo");

                        adapterTwenty.setDataNotify(Arrays.asList(twenty.split(",")));

                        String[] mCategories = twelve.split(",");

                        List<String> resultTwelve = new ArrayList<String>();
                        for (int i = 0; i < 20; i++) {
                            if (i >= 0 && i < 6) {
                                resultTwelve.add(mCategories[i]);
                            } else if (i >= 6 && i < 10) {
                                resultTwelve.add("");
                            } else if (i >= 10 && i < 16) {
                                resultTwelve.add(mCategories[i - 4]);
                            } else {
                                resultTwelve.add("");
                            }
                        }
                        adapterTwelve.setDataNotify(resultTwelve);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                try {
                    JSONArray jsonArray = event.getObject().getJSONArray(event.getListKey().get(getPosition(event.getPosition())));
                    String twenty = ((JSONObject) jsonArray.get(0)).optString("fushiOne");
                    String twelve = ((JSONObject) jsonArray.get(0)).optString("fushiTwo");

                    adapterTwenty.setDataNotify(Arrays.asList(twenty.split(",")));

                    String[] mCategories = twelve.split(",");

                    List<String> resultTwelve = new ArrayList<String>();
                    for (int i = 0; i < 20; i++) {
                        if (i >= 0 && i < 6) {
                            resultTwelve.add(mCategories[i]);
                        } else if (i >= 6 && i < 10) {
                            resultTwelve.add("");
                        } else if (i >= 10 && i < 16) {
                            resultTwelve.add(mCategories[i - 4]);
                        } else {
                            resultTwelve.add("");
                        }
                    }
                    adapterTwelve.setDataNotify(resultTwelve);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    int position = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; until it runs, EventBus keeps a reference
        // to this fragment and keeps delivering events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Maps positions 0, 1 and 2 to the even listKey indices 0, 2 and 4; any other value falls back
     * to 0. Position 1, for example, reads the array named by listKey.get(2).
     */
    private int getPosition(int newPosition) {
        int num = 0;
        switch (newPosition) {
            case 0:
                num = 0;
                break;
            case 1:
                num = 2;
                break;
            case 2:
                num = 4;
                break;
        }
        return num;
    }
}
