/*
 * Displays one full-screen advert picture and dismisses itself after a fixed delay. onCreate binds
 * the layout views, then initView picks an entry from the advert list held by AdvManager using the
 * "number" intent extra. It loads that entry's link into the image view with Glide and posts a
 * delayed message. When that message reaches the handler, the activity finishes with a closing
 * animation.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.FullBean;
import com.fentero.lotterytelevision.util.AdvManager;
import com.fentero.lotterytelevision.view.FullAdvHalf;

import java.util.ArrayList;
import java.util.List;

public class FullAdvActivity extends BaseActivity {

    Context context;
    @BindView(R.id.full_adv_half)
    FullAdvHalf fullAdvHalf;
    @BindView(R.id.image)
    ImageView image;
    List<FullBean> listFull  = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1, the one initView schedules, closes the screen. An enter
            // animation of 0 means the screen underneath appears without animation, while close_up
            // animates this one away.
            if (msg.what == 1) {
                finish();
                overridePendingTransition(0, R.anim.close_up);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_adv_activity);
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    private void initView() {
        // Defaults to index 0 when the extra is missing. The index must lie within the advert
        // list, or get throws.
        int number = getIntent().getIntExtra("number", 0);
        listFull = AdvManager.getInstance().getListFull();


        Glide.with(context).load(listFull.get(number).getLink()).into(image);

        // close the advert after six seconds
        handler.sendEmptyMessageDelayed(1, 6000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
