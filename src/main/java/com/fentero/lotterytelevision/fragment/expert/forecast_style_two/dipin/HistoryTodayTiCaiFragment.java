/*
 * Shows today's history and the kaiji number for the sports-lottery games in the same layout
 * pattern as the 3D fragment. onCreateView inflates fragment_history_ticai, binds the fields
 * through HistoryTodayTiCaiFragment_ViewBinding, then starts three unrelated GET requests. Code
 * pailie5 to EXPERT_HISTORY_TODAY feeds the paisan HistoryTodayView. Code daletou to the same URL
 * feeds the shuangsq HistoryTodayView. Code pailie5 to EXPERT_SAND_TESTNUMBER fills the issue,
 * digit, guanzhu and jinma text views. onDestroyView releases the bindings.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.HistorySanDBean;
import com.fentero.lotterytelevision.bean.HistoryToadyShuangBean;
import com.fentero.lotterytelevision.bean.PaiSanKaiJiNumberBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.google.gson.Gson;
import com.meetsl.scardview.SCardView;

import okhttp3.Call;

/**
 * 当日历史
 */

public class HistoryTodayTiCaiFragment extends BaseFragment {
    /**
     * Obtained in onCreateView and released in onDestroyView; unbinding it twice throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_lotteryIcon)
    ImageView ivLotteryIcon;
    @BindView(R.id.tv_iss)
    TextView tvIss;
    @BindView(R.id.shiji_one)
    TextView shijiOne;
    @BindView(R.id.shiji_two)
    TextView shijiTwo;
    @BindView(R.id.shiji_three)
    TextView shijiThree;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.jinma)
    TextView jinma;
    /**
     * Despite its shuangsq class, this view receives the daletou history bean, parsed as
     * HistoryToadyShuangBean.
     */
    @BindView(R.id.shuangHistory)
    com.fentero.lotterytelevision.view.expert.style2.shuangsq.HistoryTodayView shuangHistory;
    /**
     * Named sandHistory but typed as the paisan HistoryTodayView; it receives the pailie5 history
     * bean, parsed as HistorySanDBean.
     */
    @BindView(R.id.sandHistory)
    com.fentero.lotterytelevision.view.expert.style2.paisan.HistoryTodayView sandHistory;
    @BindView(R.id.card_view_one)
    SCardView cardViewOne;
    @BindView(R.id.card_view_two)
    SCardView cardViewTwo;
    @BindView(R.id.card_view_three)
    SCardView cardViewThree;
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Using a null root with attachToRoot false leaves attaching the view to the fragment
        // system.
        View parent = inflater.inflate(R.layout.fragment_history_ticai, null, false);
        context = getActivity();
        // Must run before historyToday, since every callback writes to fields that only binding
        // assigns.
        unbinder = ButterKnife.bind(this, parent);
        historyToday();
        return parent;
    }

    /**
     * No request waits for another. Each callback catches and logs its own exceptions, including
     * those from views already nulled by onDestroyView, so one failing request never affects the
     * other two.
     */
    private void historyToday() {
        OkHttpUtils.get()
                .addParams("code","pailie5")
                .url(UrlIds.EXPERT_HISTORY_TODAY)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is logged only, with no retry.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            HistorySanDBean bean = (new Gson()).fromJson(response,HistorySanDBean.class);
                            sandHistory.setHistoryBean(bean);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

        OkHttpUtils.get()
                .addParams("code","daletou")
                .url(UrlIds.EXPERT_HISTORY_TODAY)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            HistoryToadyShuangBean bean = (new Gson()).fromJson(response,HistoryToadyShuangBean.class);
                            shuangHistory.setHistoryBean(bean);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

        OkHttpUtils.get()
                .addParams("code","pailie5")
                .url(UrlIds.EXPERT_SAND_TESTNUMBER)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(String response, int id) {
                        try {
                            PaiSanKaiJiNumberBean bean = (new Gson()).fromJson(response,PaiSanKaiJiNumberBean.class);
                            // A null bean or a missing dto returns early, before any text view is
                            // changed.
                            if (bean==null||bean.getDto()==null)
                                return;
                            PaiSanKaiJiNumberBean.DtoBean dto = bean.getDto();
                            // The issue number is wrapped in a fixed label; for example, 45
                            // becomes 体彩排三第45期.
                            tvIss.setText("体彩排三第"+dto.getIssueNumber()+"期");
                            // Only the first three characters are shown, one per view; for
                            // example, a five-character value 13579 shows 1, 3 and 5. A value
                            // under three characters throws StringIndexOutOfBoundsException after
                            // filling the earlier views, and the catch below logs it.
                            if (dto.getKaijiNum()!=null&&!"".equals(dto.getKaijiNum())){
                                shijiOne.setText(dto.getKaijiNum().substring(0,1));
                                shijiTwo.setText(dto.getKaijiNum().substring(1,2));
                                shijiThree.setText(dto.getKaijiNum().substring(2,3));
                            }
                            // The first and second focus numbers are joined with a single space; a
                            // null part appears as the word null.
                            String s = dto.getFirstFocusNum()+" "+dto.getSecFocusNum();
                            guanzhu.setText(s);
                            // A null gold number becomes an empty string, clearing the view.
                            jinma.setText(dto.getGoldNum()==null?"":dto.getGoldNum());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; any request still pending then meets null views in its
        // callback.
        unbinder.unbind();

    }
}
