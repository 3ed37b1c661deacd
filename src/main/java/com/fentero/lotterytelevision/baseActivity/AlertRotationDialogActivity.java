/*
 * Runs a dialog screen that gets its settings from a sticky TVDialogEvent on EventBus. Because the
 * event is sticky, registering in onCreate delivers an event posted earlier right away on the main
 * thread. The chained setters only store title, content, button texts, listeners and visibility
 * flags, and build() then applies them to the bound views. A TVDialogFinishEvent closes the
 * screen, but finish() does nothing while cancelAble is false. The layout must be added by
 * doRonate_dialog before ButterKnife.bind, or the bound views would not be found.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.event.TVDialogEvent;
import com.fentero.lotterytelevision.event.TVDialogFinishEvent;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlertRotationDialogActivity extends BaseDialogActivity implements View.OnFocusChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_posBtn)
    TextView tvPosBtn;
    @BindView(R.id.tv_negBtn)
    TextView tvNegBtn;
    @BindView(R.id.pll_content)
    PercentLinearLayout pllContent;
    String title;
    String content;
    String posText;
    String negText;
    View.OnClickListener pos;
    View.OnClickListener neg;
    View view;
    boolean bPos = false, bNeg = false;
    boolean cancelAble = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is passed for both orientations, so rotation changes only how
        // ScreenRotate places it.
        doRonate_dialog(R.layout.activity_alert_dialog, R.layout.activity_alert_dialog);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        // Registering last means a sticky event can only arrive after the views are bound.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVDialogEvent event) {
        // These setters only record values; nothing shows until build() runs just below.
        setTitle(event.getTitle())
                .setContent(event.getContent())
                .setNegLisener(event.getNeg(), event.getNeglis(), event.isNegBool())
                .setPosLisener(event.getPos(), event.getPoslis(), event.isPosBool())
                .setCancelAble(event.isCancelAble());
        // A null view means plain text content; a non-null view replaces tvContent in build().
        if (view != null) {
            pllContent.removeView(view);
        }
        view = event.getView();
        build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVDialogFinishEvent event) {
        finish();
    }

    @Override
    public void finish() {
        // While cancelAble is false this blocks every close path: TVDialogFinishEvent,
        // finishThis() and the back key, which calls finish() by default.
        if (cancelAble) {
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity stays subscribed from onCreate until destroy, so a later sticky or finish
        // event still reaches it.
        EventBus.getDefault().unregister(this);
    }

    public void finishThis() {
        finish();
    }

    public AlertRotationDialogActivity setNegLisener(String negText, View.OnClickListener neg, boolean bNeg) {
        this.neg = neg;
        this.negText = negText;
        this.bNeg = bNeg;
        return this;
    }

    public AlertRotationDialogActivity setPosLisener(String posText, View.OnClickListener pos, boolean bPos) {
        this.pos = pos;
        this.posText = posText;
        this.bPos = bPos;
        return this;
    }

    public AlertRotationDialogActivity setCancelAble(boolean cancelable) {
        cancelAble = cancelable;
        return this;
    }

    /**
     * Must run after the setters. A button whose flag is false is hidden, though its text and
     * listener are still set.
     */
    public void build() {
        tvPosBtn.setOnFocusChangeListener(this);
        tvNegBtn.setOnFocusChangeListener(this);
        tvTitle.setText(title);
        tvPosBtn.setVisibility(bPos ? View.VISIBLE : View.GONE);
        tvNegBtn.setVisibility(bNeg ? View.VISIBLE : View.GONE);
        tvNegBtn.setText(negText);
        tvPosBtn.setText(posText);
        tvNegBtn.setOnClickListener(neg);
        tvPosBtn.setOnClickListener(pos);
        // Without a custom view, the content string goes into tvContent.
        if (view == null) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            // An EditText gets the content string as its text. Any other view gets no content, and
            // tvContent is hidden in both cases.
            if (view instanceof EditText) {
                tvPosBtn.requestFocus();
                pllContent.addView(view);
                view.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                ((EditText) view).setText(content);
            } else {
                tvContent.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                // Focus starts on the positive button, so a remote user can press it without
                // moving first.
                tvPosBtn.requestFocus();
                pllContent.addView(view);
            }

        }
    }

    public AlertRotationDialogActivity setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertRotationDialogActivity setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The focused button gets a solid highlight, and losing focus sets a fully transparent
        // background.
        switch (view.getId()) {
            case R.id.tv_negBtn:
                if (b) {
                    tvNegBtn.setBackgroundColor(Color.parseColor("#59747f"));
                } else {
                    tvNegBtn.setBackgroundColor(Color.parseColor("#00000000"));
                }
                break;
            case R.id.tv_posBtn:
                if (b) {
                    tvPosBtn.setBackgroundColor(Color.parseColor("#59747f"));
                } else {
                    tvPosBtn.setBackgroundColor(Color.parseColor("#00000000"));
                }
                break;
        }
    }
}
