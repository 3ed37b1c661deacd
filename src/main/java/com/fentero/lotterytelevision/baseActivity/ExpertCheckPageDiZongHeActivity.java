/*
 * Shows a rotatable screen whose first image, when clicked, posts a sticky ExpertStyle2Bean tagged
 * 1 and opens ExpertStyleTwoDiiActivity. onCreate inflates activity_expert_check_di_zonghe into
 * the lay container at the saved angle, binds the views, reads the playId and bean extras, and
 * then attaches the focus and click listeners to one. two is bound but gets no listener.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.ExpertStyle2Bean;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 八面派专家中页面选择页面
 */


public class ExpertCheckPageDiZongHeActivity extends BaseActivity {

    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;

    Context context;
    ExpertPermissionBean wholeBean;
    String wholePlayId;
    /**
     * Filled from the same playId extra as wholePlayId, so both hold the same value.
     */
    String noMissPlayId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);//用来旋转屏幕的主页面
        context = this;

        lay = (FrameLayout) findViewById(R.id.lay);
        //未设置角度时按0度
        if("".equals(SpUtil.getScreenAngle(this))){
            doRotate(0);
        }else {
            // A saved angle that is not numeric makes parseInt throw, and onCreate fails.
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));
        }
        // Runs after doRotate so the ids are looked up once the rotated layout is in the window.
        ButterKnife.bind(this);

        init();

        initView();
    }

    /**
     * 切换布局
     * @param value 旋转角度：0、90、180、270
     */
    private void doRotate(int value) {
        lay.removeAllViews();
        View view = ScreenRotate.rotateView(value, R.layout.activity_expert_check_di_zonghe, R.layout.activity_expert_check_di_zonghe,this);
        lay.addView(view);
    }

    private void init() {
        wholePlayId = getIntent().getStringExtra("playId");
        noMissPlayId = getIntent().getStringExtra("playId");
        wholeBean = (ExpertPermissionBean) getIntent().getSerializableExtra("bean");
    }

    private void initView() {
        one.setOnFocusChangeListener((view,hasFocus)-> getFocusIv(hasFocus,one));

        one.setOnClickListener(view -> {
            // Sticky posting keeps the bean available to ExpertStyleTwoDiiActivity after it starts
            // and subscribes. The same bean also travels in the bean extra.
            EventBus.getDefault().postSticky(new ExpertStyle2Bean(wholeBean,1));
            startActivity(new Intent(context, ExpertStyleTwoDiiActivity.class).putExtra("playId",wholePlayId).putExtra("bean",wholeBean));
        });

    }
}
