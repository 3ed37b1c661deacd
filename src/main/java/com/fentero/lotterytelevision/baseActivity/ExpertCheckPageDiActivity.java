/*
 * Shows a rotatable screen with two image choices, each of which posts a sticky EventBus object
 * and opens another activity. onCreate sets the rotation host layout, inflates dialog_expert_check
 * into the lay container at the saved screen angle, binds the views, reads the intent extras and
 * then attaches listeners. The first choice opens ExpertStyleTwoComprehensiveActivity with the
 * whole play id. The second shows a notice dialog for the happy10 play code, or otherwise picks an
 * activity by the saved angle: TrendAndExpertHengActivity for 0 or 180, TrendAndExpertActivity for
 * 90 or 270, each with the half play id and code.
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
import com.fentero.lotterytelevision.bean.HalfExpertBean;
import com.fentero.lotterytelevision.event.TVDialogFinishEvent;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.JLtvDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 八面派专家中页面选择页面
 */


public class ExpertCheckPageDiActivity extends BaseActivity {

    @BindView(R.id.one)
    ImageView one;//精准推荐
    @BindView(R.id.two)
    ImageView two;//走势、专家
    @BindView(R.id.three)
    ImageView three;

    /**
     * Set to this activity in onCreate; the listeners use it to build intents and the dialog.
     */
    Context context;
    /**
     * These four fields are filled by init from the intent extras. An absent extra leaves its
     * field null, and that null is passed on unchanged.
     */
    ExpertPermissionBean wholeBean;
    String wholePlayId;
    String halfPlayId;
    String halfPlayCode;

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
            // A saved angle that is not a number makes parseInt throw here, and onCreate fails.
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));
        }
        // Binding runs after doRotate so the lookups search the window once the rotated layout has
        // been added to it.
        ButterKnife.bind(this);

        init();

        initView();
    }

    /**
     * 切换布局
     * @param value 旋转角度：0、90、180、270
     */
    private void doRotate(int value) {
        // Clearing first keeps lay at a single child if this is called again.
        lay.removeAllViews();
        View view = ScreenRotate.rotateView(value, R.layout.dialog_expert_check, R.layout.dialog_expert_check,this);
        lay.addView(view);
    }

    private void init() {
        wholePlayId = getIntent().getStringExtra("wholePlayId");
        halfPlayId = getIntent().getStringExtra("halfPlayId");
        halfPlayCode = getIntent().getStringExtra("halfPlayCode");
        wholeBean = (ExpertPermissionBean) getIntent().getSerializableExtra("wholeBean");
    }

    private void initView() {
        // Only one and two get focus listeners and D-pad links: right from one lands on two, and
        // left from two lands on one.
        one.setOnFocusChangeListener((view,hasFocus)-> getFocusIv(hasFocus,one));
        two.setOnFocusChangeListener((view,hasFocus)-> getFocusIv(hasFocus,two));
        one.setNextFocusRightId(R.id.two);
        two.setNextFocusLeftId(R.id.one);

        one.setOnClickListener(view -> {
            // The bean is posted sticky before startActivity, so the retained ExpertStyle2Bean,
            // tagged 2, is still there when the new activity subscribes later.
            EventBus.getDefault().postSticky(new ExpertStyle2Bean(wholeBean,2));
            startActivity(new Intent(context, ExpertStyleTwoComprehensiveActivity.class).putExtra("playId",wholePlayId).putExtra("bean",wholeBean));
        });
        two.setOnClickListener(view -> {
            // Putting the constant first keeps a null halfPlayCode from throwing; a null code
            // falls through to the angle branch.
            if ("happy10".equals(halfPlayCode)) {
                new JLtvDialog().Build(context)
                        .setTitle("敬请期待")
                        .setNegativeBtn("取消", v -> {
                            // The cancel button only posts a TVDialogFinishEvent; this path starts
                            // no activity.
                            EventBus.getDefault().post(new TVDialogFinishEvent());
                        }, true)
                        .setContent("此模式暂不支持快乐十分彩种,敬请期待哦！！！")
                        .show();
            }else {
                String angle = SpUtil.getScreenAngle(this);
                // An unset angle counts as 0, so "" takes the landscape branch. A value such as 45
                // matches no case, and the click does nothing.
                switch("".equals(angle) ? 0 : Integer.parseInt(angle)){
                    case 0://横屏
                    case 180:
                        // Both branches post the same sticky HalfExpertBean and differ only in the
                        // activity class they start.
                        EventBus.getDefault().postSticky(new HalfExpertBean(halfPlayCode,wholeBean));
                        startActivity(new Intent(context, TrendAndExpertHengActivity.class).putExtra("playId",halfPlayId).putExtra("playCode",halfPlayCode));
                        break;
                    case 90://竖屏
                    case 270:
                        EventBus.getDefault().postSticky(new HalfExpertBean(halfPlayCode,wholeBean));
                        startActivity(new Intent(context, TrendAndExpertActivity.class).putExtra("playId",halfPlayId).putExtra("playCode",halfPlayCode));
                        break;
                }
            }

        });

    }
}
