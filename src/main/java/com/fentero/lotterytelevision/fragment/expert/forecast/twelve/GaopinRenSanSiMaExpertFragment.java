/*
 * Shows the 12选5 任三四码 expert forecast in an ExpertForecastRenSanSiMaTweView and feeds it from
 * sticky EventBus posts of EventBusForecastTwelveBean. onCreateView builds the view before
 * registering, because a sticky subscription receives the last posted event during register, and
 * that event already uses the view. Each event's pollingBoolean picks the action. 0 always
 * refreshes the view and 1 refreshes it only when the issue differs from currentIss. 2 switches
 * the shown expert. onDestroy unregisters.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast.twelve;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentero.lotterytelevision.bean.EventBusForecastTwelveBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.view.expert.twelve.ExpertForecastRenSanSiMaTweView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**   12选5 任三四码
 */

public class GaopinRenSanSiMaExpertFragment extends BaseFragment {

    ExpertForecastRenSanSiMaTweView expertForecastView;
    /**
     * Issue of the data last given to the view, so that polls repeating the same issue can be
     * ignored.
     */
    private String currentIss;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        expertForecastView = new ExpertForecastRenSanSiMaTweView(getActivity());
        EventBus.getDefault().register(this);
        return expertForecastView;
    }


    /**
     * MAIN delivery lets the handler touch the view directly.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusForecastTwelveBean event){
        int pollingBoolean = event.getPollingBoolean();
        switch (pollingBoolean) {
            case 0:
                currentIss = event.getObject().optString(event.getLotteryPlayId() + "-48-predict#-issue");
                expertForecastView.setDataNotify(event);
                break;
            case 1:
                // Example: with "051" stored, a poll carrying "051" changes nothing, while one
                // carrying "052" is stored and shown.
                if(!event.getObject().optString(event.getLotteryPlayId() + "-48-predict#-issue").equals(currentIss)){
                    currentIss = event.getObject().optString(event.getLotteryPlayId() + "-48-predict#-issue");
                    expertForecastView.setDataNotify(event);
                }
                break;

            case 2:
                expertForecastView.changeExpert(event.getPosition());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreateView; without it EventBus keeps a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
