/*
 * Lets the user toggle entries of the list from MissShowManager in a VerticalGridView. Clicking an
 * entry flips its state between 0 and 1 and redraws the grid. The confirm button joins the indices
 * of entries in state 1 with commas and stores them through setMissShow. It then posts
 * EventPlayClass and closes. The layout goes into lay, rotated by the stored screen angle, before
 * ButterKnife binds the views inside it.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.CheckPlayClassAdapter;
import com.fentero.lotterytelevision.bean.TrendSutUpBean;
import com.fentero.lotterytelevision.event.EventPlayClass;
import com.fentero.lotterytelevision.listener.OnItemCallBack;
import com.fentero.lotterytelevision.util.MissShowManager;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.TrendManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckPlayClassActivity extends BaseActivity {

    /**
     * Hides BaseActivity's field of the same name; this class assigns its own.
     */
    Context context;
    @BindView(R.id.vertical)
    VerticalGridView vertical;
    @BindView(R.id.sure)
    public TextView sure;
    List<TrendSutUpBean> list = new ArrayList<>();
    CheckPlayClassAdapter adapter;
    int play = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        lay = (FrameLayout) findViewById(R.id.lay);
        // An empty stored angle means 0; any other value must parse as an int.
        if (SpUtil.getScreenAngle(this).equals("")) {
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));
        }
        // Binding must follow doRotate, because vertical and sure live inside the rotated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void doRotate(int angle) {
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateView(angle, R.layout.activity_check_play_class, R.layout.activity_check_play_class, this));
    }

    private void initView() {
        play = TrendManager.getInstance().getPlayInt(getIntent().getStringExtra("play"));
        // Replaces the empty initial list; the adapter and the click handlers below all use this
        // one instance.
        list = MissShowManager.getInstance().getList();
        adapter = new CheckPlayClassAdapter(context, list);
        vertical.setAdapter(adapter);
        adapter.setOnItemCallBack(new OnItemCallBack() {
            @Override
            public void onFocusChange(View view, boolean b, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                TrendSutUpBean bean = list.get(position);
                // Only 0 becomes 1; any other state becomes 0.
                if (bean.getState() == 0) {
                    bean.setState(1);
                } else {
                    bean.setState(0);
                }
                // Redraws every item, so the toggled entry's display reflects its new state.
                adapter.notifyDataSetChanged();
            }
        });
        sure.setOnFocusChangeListener((view, b) -> getFocusTvTwo(b, sure));
        sure.setOnClickListener(view -> {
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getState() == 1) {
                    // Indices are list positions. States [1, 0, 1] build "0,2,".
                    builder.append(i);
                    builder.append(",");
                }
            }
            // With nothing selected a toast is shown and the screen stays open.
            if ("".equals(builder.toString())) {
                Toast.makeText(context, "至少选一项", Toast.LENGTH_SHORT).show();
            } else {
                // Drops the trailing comma, so "0,2," is stored as "0,2".
                MissShowManager.getInstance().setMissShow(builder.toString().substring(0, builder.length() - 1));
                EventBus.getDefault().post(new EventPlayClass());
                finish();
            }
        });
    }

}
