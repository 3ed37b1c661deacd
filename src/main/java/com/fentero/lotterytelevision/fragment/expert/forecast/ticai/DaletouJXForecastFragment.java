/*
 * Shows two grids of Daletou red-ball picks for one issue: a 20-number base set and a 12-number
 * selection. The data comes from sticky EventBusForecastFuCaiShuangsq events, delivered on the
 * main thread. onCreateView binds the views, gives each grid an adapter over an empty list, and
 * only then registers, because a pending sticky event is handed over during registration and the
 * handler writes straight to those adapters and text views. In the handler, getPollingBoolean
 * picks between an initial load, a refresh only when the issue has changed, and an expert switch
 * that keeps the issue titles. getPosition chooses which getListKey entry names the JSON array
 * that is read.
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

/**   大乐透  20红大底  12红精选
 */

public class DaletouJXForecastFragment extends BaseFragment{
    @BindView(R.id.twenty_red)
    GridView twentyRed;
    @BindView(R.id.twelve_red)
    GridView twelveRed;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;

    /**
     * setDataNotify on these adapters is the only way each handler case pushes new numbers into
     * the grids.
     */
    ShuangSeJXForecastAdapter adapterTwenty;
    ShuangSeJXForecastAdapter adapterTwelve;


    Unbinder unbinder;
    Context context;
    /**
     * These lists start empty and are used only as the adapters' initial data; later data arrives
     * through setDataNotify as freshly built lists.
     */
    List<String> listTwenty = new ArrayList<>();
    List<String> listTwelve = new ArrayList<>();
    /**
     * Holds the issue last shown. It stays null until case 0 or a changed case 1 assigns it, and
     * case 1 compares against it to skip repeats.
     */
    private String currentIss;

    int position = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expert_forecast_shuang_jx_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        adapterTwenty = new ShuangSeJXForecastAdapter(context,listTwenty);
        adapterTwelve = new ShuangSeJXForecastAdapter(context,listTwelve);
        twentyRed.setAdapter(adapterTwenty);
        twelveRed.setAdapter(adapterTwelve);
        // Must come after the adapter and view setup: a sticky event that was already posted is
        // delivered here, straight into onEventMainThread.
        EventBus.getDefault().register(this);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusForecastFuCaiShuangsq shuangsq){
        int pollingBoolean = shuangsq.getPollingBoolean();
        switch (pollingBoolean) {
            case 0:

                // optString yields an empty string when the key is absent, so the titles then show
                // an empty issue instead of failing.
                currentIss = shuangsq.getObject().optString(shuangsq.getLotteryPlayId() + "-818-predict#-issue");
                try {
                    tvTwenty.setText("第" + currentIss + "期   20红大底推荐");
                    tvTwelve.setText("第" + currentIss + "期   12红精选推荐");

                    // For example, expert position 1 maps to listKey index 2, and the string there
                    // is the JSON key. A missing key, a non-array value or an empty array throws
                    // JSONException, which is caught below before either grid changes.
                    JSONArray array = shuangsq.getObject().getJSONArray(shuangsq.getListKey().get(getPosition(shuangsq.getPosition())));
                    String fushiOneText = ((JSONObject) array.get(0)).optString("fushiOne");
                    String fushiTwoText = ((JSONObject) array.get(0)).optString("fushiTwo");
                    // Only the first array element is read. An empty fushiOne splits to a single
                    // empty string, which gives one blank cell.
                    adapterTwenty.setDataNotify(Arrays.asList(fushiOneText.split(",")));

                    //12个号码分两行各6个，下标6-9和16-19填空字符串
                    String[] every = fushiTwoText.split(",");
                    List<String> list = new ArrayList<>();
                    // Builds exactly 20 cells: i=10 reads every[6] and i=15 reads every[11], so
                    // fushiTwo needs at least 12 comma-separated entries. With fewer entries, the
                    // indexing throws ArrayIndexOutOfBoundsException, which the JSONException
                    // catch here does not handle.
                    for (int i = 0; i < 20; i++) {
                        if(i < 6){
                            list.add(every[i]);
                        }else if(i >= 6 && i < 10){
                            list.add("");
                        }else if(i >= 10 && i < 16){
                            list.add(every[i - 4]);
                        }else{
                            list.add("");
                        }
                    }
                    adapterTwelve.setDataNotify(list);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // currentIss may still be null here; equals on the non-null optString result then
                // returns false, so the first polling event fills the screen.
                if(!shuangsq.getObject().optString(shuangsq.getLotteryPlayId() + "-818-predict#-issue").equals(currentIss)){
                    currentIss = shuangsq.getObject().optString(shuangsq.getLotteryPlayId() + "-818-predict#-issue");
                    tvTwenty.setText("第" + currentIss + "期   20红大底推荐");
                    tvTwelve.setText("第" + currentIss + "期   12红精选推荐");
                    try {
                        JSONArray array = shuangsq.getObject().getJSONArray(shuangsq.getListKey().get(getPosition(shuangsq.getPosition())));
                        String fushiOneText = ((JSONObject) array.get(0)).optString("fushiOne");
                        String fushiTwoText = ((JSONObject) array.get(0)).optString("fushiTwo");
                        adapterTwenty.setDataNotify(Arrays.asList(fushiOneText.split(",")));

                        //12个号码分两行各6个，下标6-9和16-19填空字符串
                        String[] every = fushiTwoText.split(",");
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < 20; i++) {
                            if(i < 6){
                                list.add(every[i]);
                            }else if(i >= 6 && i < 10){
                                list.add("");
                            }else if(i >= 10 && i < 16){
                                list.add(every[i - 4]);
                            }else{
                                list.add("");
                            }
                        }
                        adapterTwelve.setDataNotify(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Leaves currentIss and both titles unchanged. It catches any Exception, so here a
            // short fushiTwo is only logged.
            case 2:
                try {
                    JSONArray array = shuangsq.getObject().getJSONArray(shuangsq.getListKey().get(getPosition(shuangsq.getPosition())));
                    String fushiOneText = ((JSONObject) array.get(0)).optString("fushiOne");
                    String fushiTwoText = ((JSONObject) array.get(0)).optString("fushiTwo");
                    adapterTwenty.setDataNotify(Arrays.asList(fushiOneText.split(",")));

                    //12个号码分两行各6个，下标6-9和16-19填空字符串
                    String[] every = fushiTwoText.split(",");
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < 20; i++) {
                        if(i < 6){
                            list.add(every[i]);
                        }else if(i >= 6 && i < 10){
                            list.add("");
                        }else if(i >= 10 && i < 16){
                            list.add(every[i - 4]);
                        }else{
                            list.add("");
                        }
                    }
                    adapterTwelve.setDataNotify(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops sticky and later events from reaching this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields through the binding made in onCreateView.
        unbinder.unbind();
    }
    /**
     * 专家下标对应 listKey 中的下标
     */
    private int getPosition(int position) {
        // Experts 0, 1 and 2 map to listKey indices 0, 2 and 4, and any other value falls back to
        // 0. DaletouWLForecastFragment reads the odd indices 1, 3 and 5 for the same experts.
        int currentPosition = 0;
        switch (position) {
            case 0:
                currentPosition = 0;
                break;
            case 1:
                currentPosition = 2;
                break;
            case 2:
                currentPosition = 4;
                break;
        }
        return currentPosition;
    }
}
