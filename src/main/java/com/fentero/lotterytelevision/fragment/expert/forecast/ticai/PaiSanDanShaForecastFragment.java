/*
 * Shows the Pai San single-kill forecast through one custom view, driven by sticky
 * EventBusForecastFuCaiSanD events on the main thread. The initial load and changed-issue polls
 * hand the whole event to the view's setDataNotify. Case 2 only tells the view which expert to
 * show, through changeExpert. The issue is read under the play id plus "-318-predict#-issue".
 */
package com.fentero.lotterytelevision.fragment.expert.forecast.ticai;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.EventBusForecastFuCaiSanD;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.view.expert.sand.ExpertForecastSanDDanShaView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**   排三单杀
 */

public class PaiSanDanShaForecastFragment extends BaseFragment {

    ExpertForecastSanDDanShaView expertForecastView;
    private String currentIss;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expert_forecast_dansha_sand_fragment, null, false);
        // The view is looked up before registering, because a sticky event delivered during
        // register goes straight to it.
        expertForecastView = (ExpertForecastSanDDanShaView) view.findViewById(R.id.expert_forecast);
        EventBus.getDefault().register(this);
        return view;
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusForecastFuCaiSanD event){
        // Logs every event with the previous issue and the full JSON, including repeats that case
        // 1 then ignores.
        Log.e("PaiSanDanSha", currentIss + ":" + event.getObject().toString());
        int pollingBoolean = event.getPollingBoolean();
        switch (pollingBoolean) {
            case 0:
                currentIss = event.getObject().optString(event.getLotteryPlayId() + "-318-predict#-issue");
                expertForecastView.setDataNotify(event);
                break;
            case 1:
                // Polls for the same issue are dropped; the first poll after a null currentIss
                // always passes.
                if(!event.getObject().optString(event.getLotteryPlayId() + "-318-predict#-issue").equals(currentIss)){
                    currentIss = event.getObject().optString(event.getLotteryPlayId() + "-318-predict#-issue");
                    expertForecastView.setDataNotify(event);
                }
                break;

            case 2:
                // Neither reads nor changes currentIss.
                expertForecastView.changeExpert(event.getPosition());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
