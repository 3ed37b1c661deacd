/*
 * Gives fragments an idle timer and D-pad handling for a MyScrollView. initView stores the scroll
 * view and installs a key listener; each key event resets the counter and queues a tick. The
 * handler then ticks every second and scrolls to the bottom after 60 seconds with no key. Enter or
 * centre at the bottom opens TrendSutUpActivity from TrendActivity or TrendActivityHeng depending
 * on hengShu, and Back finishes the host. onDestroyView drops pending ticks so the loop stops with
 * the view.
 */
package com.fentero.lotterytelevision.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.baseActivity.TrendSutUpActivity;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.ScrollViewFocus;
import com.fentero.lotterytelevision.view.MyScrollView;

public class BaseFragment extends Fragment {

    /**
     * Milliseconds since the last key event, advanced by 1000 per tick.
     */
    int time = 0;
    MyScrollView scrollViewP;


    // After a minute without key input, scroll the current view to the bottom
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            final Message m = msg;
            if (m.what == 0) {
                time += 1000;
                // Removing pending 0 messages before queuing one more means several queued by
                // quick key presses collapse into a single one-second loop.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 1000);
                // Exact equality holds because time starts at 0 and grows by 1000; sixty ticks
                // after a key press it hits 60000, scrolls and resets, so the scroll repeats each
                // idle minute.
                if (time == 60 * 1000) {
                    if (scrollViewP != null)
                        scrollViewP.fullScroll(View.FOCUS_DOWN);
                    time = 0;
                }
            }
        }

    };

    /**
     * Passes the number and view to the ScrollViewFocus singleton's addList.
     */
    public void initScroll(int number, MyScrollView scrollView) {
        ScrollViewFocus.getInstance().addList(number, scrollView);
    }

    @Override
    public void onDestroyView() {
        // Clearing all messages stops the tick loop, which would otherwise keep rescheduling
        // itself.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void initView(final MyScrollView scrollView, final String lotteryType, final int hengShu) {
        scrollViewP = scrollView;
        scrollViewP.setOnKeyListener((v, keyCode, event) -> {
            time = 0;
            // The loop starts only from a key event, so the timer does not run before the first
            // key.
            handler.sendEmptyMessageDelayed(0, 1000);

            // Key-up events are consumed here; the switch below acts on the other actions only.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // A press away from the bottom only jumps there; a press at the bottom opens
                    // TrendSutUpActivity.
                    if (scrollViewP.isScrolledToBottom()) {
                        //如果是竖排的
                        if (hengShu == 1) {
                            // The running activity is fetched through ActivityManager and cast, so
                            // the matching activity must be open; its selectedPosition becomes the
                            // several extra.
                            TrendActivity activity = (TrendActivity) ActivityManager.getInstance().getActivity(TrendActivity.class);
                            Intent intent = new Intent(activity, TrendSutUpActivity.class);
                            intent.putExtra("several", activity.selectedPosition);
                            intent.putExtra("lotteryType", lotteryType);
                            // hengShu is sent as a String, for example 1 becomes "1".
                            intent.putExtra("hengShu", "" + hengShu);
                            activity.startActivity(intent);
                        } else {//横排的
                            TrendActivityHeng activity = (TrendActivityHeng) ActivityManager.getInstance().getActivity(TrendActivityHeng.class);
                            Intent intent = new Intent(activity, TrendSutUpActivity.class);
                            intent.putExtra("several", activity.selectedPosition);
                            intent.putExtra("lotteryType", lotteryType);
                            intent.putExtra("hengShu", "" + hengShu);
                            activity.startActivity(intent);
                        }
                    } else {
                        scrollViewP.fullScroll(View.FOCUS_DOWN);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (scrollViewP.isScrolledToBottom()) {
                        if (hengShu==1){
                            TrendActivity activity = (TrendActivity) ActivityManager.getInstance().getActivity(TrendActivity.class);
                            activity.missView.initView();
                        }else {
                            TrendActivityHeng activity = (TrendActivityHeng) ActivityManager.getInstance().getActivity(TrendActivityHeng.class);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    getActivity().finish();
                    break;
            }

            // Returning false lets the key-down event go on to the scroll view's own handling, so
            // D-pad movement still scrolls.
            return false;
        });
    }


}
