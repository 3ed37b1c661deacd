/*
 * Runs the login screen: it builds a QR code from the device's Ethernet MAC address, inflates the
 * Heng or Shu layout into a frame according to an angle, and also offers telephone-and-password
 * login. MyStringCallBack handles the password request, while a background thread runs the polling
 * Runnable every two seconds against the scan-login endpoint using the same MAC string. On success
 * either path stores user data through SpUtil, clears the shared loginPolling flag, opens
 * HomePageActivity and finishes this activity. onCreate must build the QR bitmap and tag string
 * before the first doRotate and before polling starts, because both read them.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentero.lotterytelevision.ELApplication;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.LoginBean;
import com.fentero.lotterytelevision.bean.LoginPollingBean;
import com.fentero.lotterytelevision.event.TVDialogFinishEvent;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.JPushSetTag;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.JLtvDialog;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：登陆页面
 */
public class MainActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Angle stepped by the rotate buttons in onClick; it cycles 0, 90, 180, 270 and back to 0.
     */
    int dur = 0;//旋转角度
    Context context;
    //横竖签二维码
    ImageView qrCode, qrCodeShu;
    //横竖屏提示
    TextView tvQrCode, tvQrCodeShu;
    //横竖屏LOGO
    ImageView ivLogo;
    //横竖屏登录
    TextView login, loginShu;
    //横竖屏自动旋转
    TextView screenRotate, screenRotateShu;
    LinearLayout layHeng, loginLayHeng;
    //竖着的布局
    LinearLayout layShu, loginLayShu;
    LinearLayout layOne;
    RelativeLayout relHeng;
    FrameLayout lay;
    EditText etUserShu, etPwdShu, etUserHeng, etPwdHeng;//账号密码
    TextView tvLoginShu, tvLoginHeng;//登录按钮
    /**
     * 二维码
     */
    Bitmap mBitmap = null;
    /**
     * 扫码登录轮询
     */
    volatile boolean loginPolling = true;//轮询登录接口的条件
    /**
     * Counts completed polling passes. At 30 passes, with a 2000 ms sleep in each, polling stops
     * after at least 60 seconds and the expiry dialog appears.
     */
    int qrCount =0;//轮询计数
    /**
     * Holds the MAC address with its ':' separators removed. It is the QR payload suffix, the push
     * tag and the macAddr query value for polling.
     */
    StringBuilder tags = new StringBuilder();
    /**
     * 输入法
     */
    InputMethodManager inputManger;//控制输入法用户手动输入
    public static final int READ_TIMEOUT = 100;
    public static final int WRITE_TIMEOUT = 60;
    public static final int CONNECT_TIMEOUT = 60;

    /**
     * One client is shared by every instance of this activity, and only the polling loop uses it.
     * Its 100-second read timeout is longer than the 60-second write and connect timeouts, so a
     * single blocking poll can hold the loop far longer than its 2-second spacing.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()

            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间

            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)//设置写的超时时间

            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间

            .build();
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Resets the stored Heng/Shu mode to "1" on every launch. After that,
        // onConfigurationChanged shows the Shu layout unrotated until the value changes.
        SpUtil.setHengSHu(context, "1");//设置登录横竖屏默认竖屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        inflater = LayoutInflater.from(context);
        lay = findViewById(R.id.lay);

        // Must run before doRotate, which puts mBitmap into the QR ImageView, and before
        // loginPoll, whose request URL reads tags.
        getQrCode();
        SpUtil.setGroupName(context, "");
        // An empty stored angle starts the layout at 0. Otherwise the stored string is parsed as
        // an int, which throws NumberFormatException if it is not numeric.
        if (SpUtil.getScreenAngle(this).equals("")) {
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(context)));
        }
        // Sets inputManger, which onFocusChange needs when an edit field gains focus.
        initView();
        /**
         * 开启扫码登录轮询
         */
        loginPoll();
    }

    /**
     * 生成二维码
     */
    private void getQrCode() {
        // The address is split on ':' and the pieces are appended to tags, so "a:b:c" yields
        // "abc". tags is never cleared, and this method is called once, from onCreate.
        String[] mac = ELApplication.getLocalEthernetMacAddress().split(":");
        for (String s : mac) {
            tags.append(s);
        }
        // The payload is "tv," followed by the joined address; "a:b:c" gives "tv,abc".
        String obj = "tv,"+tags;
        //设置mac地址作为tag
        JPushSetTag.setTag(tags.toString(), context);
        Log.e("tvTag", "" + tags);
        // Encodes the payload as a 200 by 200 pixel bitmap that is kept in mBitmap for every later
        // layout.
        mBitmap = CodeUtils.createImage(obj, 200, 200, null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Sends each focus change to a highlight helper: getFocusTvThree for the two account login
        // buttons, getFocusTv for the rotate buttons, the scan buttons and the edit fields.
        switch (v.getId()) {
            case R.id.screen_rotate:
                //横屏自动旋转
                getFocusTv(hasFocus, screenRotate);
                break;
            case R.id.screen_rotate_shu:
                //竖屏自动旋转
                getFocusTv(hasFocus, screenRotateShu);
                break;
            case R.id.login:
                //横屏扫码登录
                getFocusTv(hasFocus, login);
                break;
            case R.id.login_shu:
                //竖屏扫码登录
                getFocusTv(hasFocus, loginShu);
                break;
            case R.id.tv_login_shu:
                //竖屏账号登录按钮
                getFocusTvThree(hasFocus, tvLoginShu);
                break;
            case R.id.tv_login_heng:
                //横屏账号登录按钮
                getFocusTvThree(hasFocus, tvLoginHeng);
                break;
            case R.id.et_user_shu:
                //竖屏的用户名输入框
                getFocusTv(hasFocus, etUserShu);
                // When one of the four edit fields gains focus, the soft keyboard is forced up
                // with SHOW_FORCED so the user can type. Losing focus does nothing here.
                if (!hasFocus) {
                } else {
                    inputManger.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//弹出输入法
                }
                break;
            case R.id.et_pwd_shu:
                //竖屏的输入密码框
                getFocusTv(hasFocus, etPwdShu);
                if (!hasFocus) {
                } else {
                    inputManger.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//弹出输入法
                }
                break;
            case R.id.et_user_heng:
                //横屏的输入用户名密码框
                getFocusTv(hasFocus, etUserHeng);
                if (!hasFocus) {
                } else {
                    inputManger.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//弹出输入法
                }
                break;
            case R.id.et_pwd_heng:
                //横屏输入密码框
                getFocusTv(hasFocus, etPwdHeng);
                if (!hasFocus) {
                } else {
                    inputManger.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//弹出输入法
                }
                break;
        }
    }

    private void initView() {
        //启动软件，设置控制输入法的类
        inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if ("".equals(SpUtil.getHengShu(context))
                || "0".equals(SpUtil.getHengShu(context))
                || "1".equals(SpUtil.getHengShu(context))
                || "2".equals(SpUtil.getHengShu(context))) {
        } else if ("3".equals(SpUtil.getHengShu(context))) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Picks layout visibility and rotation from the stored Heng/Shu mode. "" shows Heng and
        // locks landscape, "0" shows Heng at 0°, "1" Shu at 0°, "2" Heng at 180° and "3" Shu at
        // 180°. Any other value leaves the views as they are.
        super.onConfigurationChanged(newConfig);
        //判断旋转角度
        if ("".equals(SpUtil.getHengShu(context))) {
            layHeng.setVisibility(View.VISIBLE);
            layShu.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("0".equals(SpUtil.getHengShu(context))) {
            layHeng.setVisibility(View.VISIBLE);
            layShu.setVisibility(View.GONE);
            layHeng.setRotation(0);
        } else if ("1".equals(SpUtil.getHengShu(context))) {
            layHeng.setVisibility(View.GONE);
            layShu.setVisibility(View.VISIBLE);
            layShu.setRotation(0);
        } else if ("2".equals(SpUtil.getHengShu(context))) {
            layHeng.setVisibility(View.VISIBLE);
            layShu.setVisibility(View.GONE);
            layHeng.setRotation(180);
        } else if ("3".equals(SpUtil.getHengShu(context))) {
            layHeng.setVisibility(View.GONE);
            layShu.setVisibility(View.VISIBLE);
            layShu.setRotation(180);
        }
    }

    /**
     * 返回键的监听
     *
     * @param keyCode
     * @return
     */
    public boolean onKeyDown(int keyCode) {
        // Only the back key opens the exit dialog. Confirming finishes AlertRotationDialogActivity
        // through ActivityManager and then calls ActivityManager.exit; cancelling posts a
        // TVDialogFinishEvent on the default EventBus.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final JLtvDialog jLtvDialog = new JLtvDialog();
            jLtvDialog.Build(context)
                    .setTitle("温馨提示")
                    .setPostiveBtn("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                            ActivityManager.getInstance().exit(context);
                        }
                    }, true)
                    .setNegativeBtn("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new TVDialogFinishEvent());
                        }
                    }, true)
                    .setContent("点击确定即将退出奖聊TV,是否继续?")
                    .show();
        }
        // Returns false for every key, so the key is reported as not consumed.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes back presses to the one-argument overload. Returning false tells Android the
        // event was not handled, so other receivers may still act on it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyDown(keyCode);
        }
        return false;
    }

    /**
     * okhttp登录请求
     *
     * @param telephone
     * @param password
     */
    private void checkLogin(final String telephone, String password) {

        // Sends telephone and password as query parameters of a GET to UrlIds.PWD_LOGIN. The reply
        // or error is delivered to MyStringCallBack.
        OkHttpUtils.get()
                .addParams("telephone", telephone)
                .addParams("password", password)
                .url(UrlIds.PWD_LOGIN)
                .build()
                .execute(new MyStringCallBack());
    }

    /**
     * 执行旋转
     */
    private void doRotate(int angle) {
        // ScreenRotate.rotateView inflates one of the two layouts for the angle and reports which
        // one in its static returnsType: 0 binds the Shu views, 1 the Heng views. Only the chosen
        // set of fields is reassigned. Fields of the other layout keep their earlier values or
        // stay null, and onClick checks the edit fields for null before using them.
        View inflate = ScreenRotate.rotateView(angle, R.layout.activity_main_heng, R.layout.activity_main_shu, this);
        switch (ScreenRotate.returnsType) {
            case 0:
                this.qrCodeShu = inflate.findViewById(R.id.qr_code_shu);
                this.tvQrCodeShu = inflate.findViewById(R.id.tv_qrcode_shu);
                this.loginShu = inflate.findViewById(R.id.login_shu);
                this.screenRotateShu = inflate.findViewById(R.id.screen_rotate_shu);
                this.layShu = inflate.findViewById(R.id.lay_shu);
                loginLayShu = inflate.findViewById(R.id.login_lay_shu);//竖屏账号
                etUserShu =inflate.findViewById(R.id.et_user_shu);//竖屏用户名
                etPwdShu =inflate.findViewById(R.id.et_pwd_shu);//竖屏密码
                tvLoginShu =inflate.findViewById(R.id.tv_login_shu);//竖屏登录按钮

                // The bitmap built by getQrCode is reused on every rotation; it is not
                // regenerated.
                qrCodeShu.setImageBitmap(mBitmap);
                loginShu.setOnFocusChangeListener(this);
                loginShu.setOnClickListener(this);

                tvLoginShu.setOnClickListener(this);//竖屏登录

                screenRotateShu.setOnFocusChangeListener(this);
                etPwdShu.setOnFocusChangeListener(this);
                etUserShu.setOnFocusChangeListener(this);
                tvLoginShu.setOnFocusChangeListener(this);
                screenRotateShu.setOnClickListener(this);
                // Initial D-pad focus goes to the rotate button of the inflated layout, which
                // fires onFocusChange for it.
                screenRotateShu.requestFocus();
                break;
            case 1:
                this.tvQrCode = inflate.findViewById(R.id.tv_qrcode);
                this.qrCode = inflate.findViewById(R.id.qr_code);
                this.ivLogo = inflate.findViewById(R.id.iv_logo);
                this.login = inflate.findViewById(R.id.login);
                this.screenRotate = inflate.findViewById(R.id.screen_rotate);
                this.layHeng = inflate.findViewById(R.id.lay_heng);
                this.relHeng = inflate.findViewById(R.id.rel_heng);
                this.loginLayHeng = inflate.findViewById(R.id.login_lay_heng);
                etPwdHeng = inflate.findViewById(R.id.et_pwd_heng);//横屏密码
                tvLoginHeng = inflate.findViewById(R.id.tv_login_heng);//横屏登录按钮
                etUserHeng = inflate.findViewById(R.id.et_user_heng);//横屏用户名
                layOne = inflate.findViewById(R.id.lay_heng_one);
                //设置二维码
                qrCode.setImageBitmap(mBitmap);
                tvLoginHeng.setOnClickListener(this);
                tvLoginHeng.setOnFocusChangeListener(this);

                etPwdHeng.setOnFocusChangeListener(this);
                etUserHeng.setOnFocusChangeListener(this);
                login.setOnFocusChangeListener(this);
                login.setOnClickListener(this);

                screenRotate.setOnFocusChangeListener(this);
                screenRotate.setOnClickListener(this);
                screenRotate.requestFocus();
                break;
        }
        // The old layout is removed before the new one is added, so the frame holds exactly one
        // inflated layout after each call.
        lay.removeAllViews();
        lay.addView(inflate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // Toggles the Heng account form. If the form is visible, it is hidden and the logo
                // shown; otherwise the logo is hidden and the form shown. The button label names
                // the mode a further press would switch to.
                if (loginLayHeng.getVisibility() == View.VISIBLE) {
                    login.setText("账号登录");
                    loginLayHeng.setVisibility(View.GONE);
                    ivLogo.setVisibility(View.VISIBLE);
                } else {
                    login.setText("扫码登录");
                    ivLogo.setVisibility(View.GONE);
                    loginLayHeng.setVisibility(View.VISIBLE);
                }
                // Focus requests run in order and the last one wins. The scan button takes focus
                // whenever qrCode is visible, then the user-name field takes it over if the form
                // is now showing.
                if ( qrCode.getVisibility()==View.VISIBLE) {
                    login.setFocusableInTouchMode(true);
                    login.setFocusable(true);
                    login.requestFocus();
                }
                if (loginLayHeng.getVisibility()==View.VISIBLE) {
                    etUserHeng.setFocusableInTouchMode(true);
                    etUserHeng.setFocusable(true);
                    etUserHeng.requestFocus();
                }
                break;
            case R.id.login_shu:
                // The Shu toggle swaps the QR image and its hint with the account form and
                // user-name field. It updates the label the same way as the Heng branch.
                if (loginLayShu.getVisibility() == View.VISIBLE) {
                    loginShu.setText("账号登录");
                    loginLayShu.setVisibility(View.GONE);
                    etUserShu.setVisibility(View.GONE);
                    qrCodeShu.setVisibility(View.VISIBLE);
                    tvQrCodeShu.setVisibility(View.VISIBLE);
                } else {
                    qrCodeShu.setVisibility(View.GONE);
                    tvQrCodeShu.setVisibility(View.GONE);
                    loginShu.setText("扫码登录");
                    loginLayShu.setVisibility(View.VISIBLE);
                    etUserShu.setVisibility(View.VISIBLE);
                }
                // After the toggle the form and the QR image are never visible together. The three
                // checks therefore end with focus on the user-name field when the form shows, or
                // on the scan button when the QR code shows.
                if (etUserShu.getVisibility()==View.VISIBLE) {
                    etUserShu.setFocusableInTouchMode(true);
                    etUserShu.setFocusable(true);
                    etUserShu.requestFocus();
                }
                if (loginLayShu.getVisibility()==View.VISIBLE) {
                    etUserShu.setFocusableInTouchMode(true);
                    etUserShu.setFocusable(true);
                    etUserShu.requestFocus();
                }
                if (qrCodeShu.getVisibility()==View.VISIBLE) {
                    loginShu.setFocusableInTouchMode(true);
                    loginShu.setFocusable(true);
                    loginShu.requestFocus();
                }
                break;
            case R.id.screen_rotate:
            case R.id.screen_rotate_shu:
                // Steps the angle by 90 and wraps 360 to 0, so 270 goes to 360 and becomes 0.
                dur = dur + 90;
                if (dur == 360) {
                    dur = 0;
                }
                // All four fields are cleared before rotating, so typed text does not carry over.
                // The null checks cover fields whose layout has not been inflated yet.
                if(etUserShu!=null)
                etUserShu.setText("");
                if (etPwdShu!=null)
                etPwdShu.setText("");
                if (etUserHeng!=null)
                etUserHeng.setText("");
                if (etPwdHeng!=null)
                etPwdHeng.setText("");
                doRotate(dur);
                break;
            case R.id.tv_login_heng:
            case R.id.tv_login_shu:
                // Each pair of fields is checked independently. A request is sent for every pair
                // whose user and password are both non-empty, with values trimmed before sending.
                if (etUserShu != null && etPwdShu != null
                        && !TextUtils.isEmpty(etUserShu.getText())
                        && !TextUtils.isEmpty(etPwdShu.getText())) {
                    checkLogin(etUserShu.getText().toString().trim(), etPwdShu.getText().toString().trim());
                }
                if (etUserHeng != null && etPwdHeng != null
                        && !TextUtils.isEmpty(etUserHeng.getText())
                        && !TextUtils.isEmpty(etPwdHeng.getText())) {
                    checkLogin(etUserHeng.getText().toString().trim(), etPwdHeng.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * okhttp登录请求
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Network or callback failures are shown as the exception's text.
            Toast.makeText(context, e.toString(),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response, int id) {
            // Shows the raw response body before parsing it.
            Toast.makeText(context, response,
                    Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            LoginBean loginBean = gson.fromJson(response, LoginBean.class);
            // Success needs result code "200" and a non-null name. Anything else shows the server
            // message; a missing message appears as the text "null", because of the + ""
            // concatenation.
            if ("200".equals(loginBean.getResultCode()) && loginBean.getName() != null) {

                // Both threads read this flag, so the polling thread stops at its next loop check.
                loginPolling = false;//关闭扫码登录的轮询
                SpUtil.setIsLogin(context, true);
                SpUtil.setUserName(context, loginBean.getName());
                SpUtil.setUserId(context, loginBean.getUserId());
                SpUtil.setJiangdou(context, loginBean.getColorCoins());
                SpUtil.setPhone(context, loginBean.getTelephone());
                SpUtil.setIsLogin(context,true);
                SpUtil.setFirstHome(context,"1");
                // Opens the home screen, then finishes this activity through ActivityManager.
                ActivityManager.getInstance().gotoActivity(context, HomePageActivity.class);
               ActivityManager.getInstance().finishActivity(MainActivity.this);

            } else {
                Toast.makeText(context, loginBean.getMessage() + "",
                        Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * 轮询
     * checkTvLoginWithQRcode
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the thread started by loginPoll. loginPolling is volatile, so a false
            // written by the UI-thread callback or by this loop is seen at the next check. Each
            // pass sends one GET, sleeps 2 seconds and increments qrCount.
            while (loginPolling) {
                try {

                    Request request = new Request.Builder()
                            .get()
                            .url(UrlIds.LOGINPOLLING + "macAddr=" + tags.toString())
                            .build();

                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {

                        String string = response.body().string();

                        LoginPollingBean loginPollingBean = new Gson().fromJson(string, LoginPollingBean.class);
                        // Gson returns null for an empty body. In that case the thread ends with
                        // return, skipping the sleep and the counter.
                        if (loginPollingBean == null) {
                            return;
                        }
                        if ("200".equals(loginPollingBean.getResultCode())) {

                            String user = loginPollingBean.getUser();
                            // The user field is a comma-separated record read by position: index 0
                            // goes to setUserName, 1 to setUserId, 2 to setJiangdou and 3 to
                            // setPhone. For example, "n,7,50,5550" stores "n", "7", "50" and
                            // "5550".
                            String[] split = user.split(",");
                            SpUtil.setUserName(context, split[0]);
                            SpUtil.setUserId(context, split[1]);
                            SpUtil.setJiangdou(context, split[2]);
                            SpUtil.setPhone(context, split[3]);
                            SpUtil.setIsLogin(context, true);
                            SpUtil.setFirstHome(context,"1");
                            loginPolling = false;//关闭扫码登录的轮询
                            // The activity instance is looked up by class in ActivityManager both
                            // to start HomePageActivity and to finish it.
                            ActivityManager.getInstance().gotoActivity(ActivityManager.getInstance().getActivity(MainActivity.class), HomePageActivity.class);
                            ActivityManager.getInstance().finishActivityclass(MainActivity.class);
                        }
                    }
                    response.close();

                } catch (Exception e) {
                    // Any failure in the request or parsing is printed and the loop carries on to
                    // the sleep, so a failed request still counts as one pass.
                    e.printStackTrace();
                }
                try {
                    // Sets the two-second spacing between polls. An interrupt is printed and the
                    // loop continues.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Once the counter reaches 30 passes (at least 60 seconds of sleep plus request
                // time), the block below ends polling.
                qrCount++;
//二维码过期、提示重新开始轮询
                if (qrCount == 30) {
                    // Clearing the flag makes this loop exit at its next check, right after the
                    // dialog is shown. Cancelling only posts TVDialogFinishEvent.
                    loginPolling = false;
                    JLtvDialog jLtvDialog = new JLtvDialog();
                    jLtvDialog.Build(context)
                            .setTitle("温馨提示")
                            .setPostiveBtn("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //打开登录二维码的轮询
                                    loginPolling = true;
                                    // Confirming resets the counter to 0 so the new thread gets
                                    // another 30 passes.
                                    qrCount=0;
                                    // Starts a new polling thread. The same QR bitmap and MAC
                                    // string are reused, so refreshing does not change the code
                                    // shown.
                                    loginPoll();
                                    //取消登录弹框
                                    EventBus.getDefault().post(new TVDialogFinishEvent());
                                }
                            }, true)
                            .setNegativeBtn("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBus.getDefault().post(new TVDialogFinishEvent());
                                }
                            }, false)
                            .setContent("登录二维码已失效,请点击确定刷新二维码")
                            .show();
                }
            }
        }
    };

    /**
     * 开启轮询
     */
    final void loginPoll() {
        //开启轮询
        new Thread(runnable).start();
    }
}
