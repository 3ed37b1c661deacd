/*
 * Shows the riddle for code "daletou": it fetches the riddle, writes a three-character issue label
 * and passes the split red and blue numbers to the HouYi view to display. onCreateView binds the
 * views before starting the request, because the response handler writes to tvIss and houyi.
 * onDestroyView unbinds them again.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ShuangRiddleBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.view.HouYi;
import com.google.gson.Gson;

import okhttp3.Call;

public class RiddleHouyiFragment extends BaseFragment {

    @BindView(R.id.houyi)
    HouYi houyi;
    @BindView(R.id.tv_iss)
    TextView tvIss;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_riddle_houyi, null, false);
        unbinder = ButterKnife.bind(this, v);
        //获取大乐透数据
        getData();
        return v;
    }

    /**
     * Requests the riddle for code "daletou" from UrlIds.EXPERT_RIDDLE. A request error is only
     * printed, leaving the label and HouYi view as inflated.
     */
    private void getData() {
        OkHttpUtils.get()
                .addParams("code", "daletou")
                .url(UrlIds.EXPERT_RIDDLE)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                // Any exception is caught and printed. The issue label is set before houyi.doWork,
                // so a failure inside doWork still leaves the new label in place.
                try {
                    //转成对象
                    ShuangRiddleBean bean = new Gson().fromJson(response, ShuangRiddleBean.class);
                    //红球蓝球
                    String[] strsRed = bean.getRiddleDto().getFushiOne().replace(" ", ",").split(",");
                    // Spaces become commas before splitting, so "01 02,03" gives ["01","02","03"].
                    // No zero padding is added here; the strings go to HouYi exactly as split.
                    String[] strsBlue = bean.getRiddleDto().getFushiTwo().replace(" ", ",").split(",");
                    //第几期
                    tvIss.setText(String.format("第%s期",
                            bean.getRiddleDto().getIssueNumber().substring(bean.getRiddleDto().getIssueNumber().length() - 3,
                                    bean.getRiddleDto().getIssueNumber().length())));
                    //交给后羿控件显示
                    houyi.doWork(strsRed, strsBlue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, a late response meets null views, and the exception is caught in
        // onResponse.
        unbinder.unbind();
    }
}
