/*
 * Shows a rotatable screen whose first image, when clicked, posts a sticky ExpertStyle2Bean tagged
 * 0 and opens ExpertStyleTwoGaoActivity. onCreate inflates activity_expert_check_gao into the lay
 * container at the saved angle, binds the views, reads the playId and bean extras, and then adds
 * listeners to one only. The bean is both posted sticky and passed as an extra, so the next
 * activity can take it either way.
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


public class ExpertCheckPageGaoActivity extends BaseActivity {

    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;

    Context context;
    ExpertPermissionBean wholeBean;
    String wholePlayId;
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
            // A saved angle that is not numeric makes parseInt throw here.
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));
        }
        // Binding follows doRotate so the lookups run after the rotated layout has been added to
        // the window.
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
        View view = ScreenRotate.rotateView(value, R.layout.activity_expert_check_gao, R.layout.activity_expert_check_gao,this);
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
            EventBus.getDefault().postSticky(new ExpertStyle2Bean(wholeBean,0));
            // noMissPlayId is read from the same playId extra as wholePlayId, so this passes on
            // the id this activity itself received.
            startActivity(new Intent(context, ExpertStyleTwoGaoActivity.class).putExtra("playId",noMissPlayId).putExtra("bean",wholeBean));
        });

    }
}
