/*
 * Provides a TV customer-service screen with three focusable panels driven by remote-control keys.
 * One panel tests a socket connection to a PC helper at a user-entered IP and port. One runs a
 * QR-code login against the WeChat web login service. One checks for an app update over HTTP.
 * Worker threads do all network I/O and report back through the shared handler by message code;
 * the handler shows toasts and dialogs on its own thread. The login path runs UUID fetch (code 5),
 * status polling, login parameters and the init request (code 4), then starts the chat listener
 * thread and opens the friends screen. Login state is kept in fields such as uuid, baseRequest,
 * wxURL and params, and is also persisted through SpUtil.
 */
package com.fentero.lotterytelevision.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.ELApplication;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.baseActivity.AlertRotationDialogActivity;
import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.UpdateActivity;
import com.fentero.lotterytelevision.baseActivity.WxFriendActivity;
import com.fentero.lotterytelevision.bean.BaseRequest;
import com.fentero.lotterytelevision.bean.UpdateBean;
import com.fentero.lotterytelevision.bean.WxInitBean;
import com.fentero.lotterytelevision.event.TVDialogFinishEvent;
import com.fentero.lotterytelevision.impl.WeChatBotImpl;
import com.fentero.lotterytelevision.listener.WeChatApi;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.receiver.ChatLoop;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.JSONUtil;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.WxRobotService;
import com.fentero.lotterytelevision.util.XmlToJsonUtil;
import com.fentero.lotterytelevision.view.JLtvDialog;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 客服
 */

public class CustomerServiceFragment extends BaseFragment {


    /**
     * Login token cut from the getUUid reply by the ENTER handler of perTv. It is read by message
     * 5 both to build the QR content and to poll the scan status.
     */
    private String uuid = "";
    JLtvDialog.DialogBuild dialogBuild;
    @BindView(R.id.per_tv)
    public PercentRelativeLayout perTv;
    @BindView(R.id.per_pc)
    public PercentRelativeLayout perPc;
    @BindView(R.id.check_up)
    public PercentRelativeLayout checkUp;
    @BindView(R.id.version_code)
    TextView versionCode;
    /**
     * Both views are reassigned each time message 5 runs. The polling thread keeps its own final
     * copy of qrView, so a later reassignment does not change the view it watches.
     */
    View qrView;
    ProgressDialog waitingDialog;
    /**
     * Set only when the PC dialog is opened. Message 1 reads them again to persist the values, so
     * message 1 must come only after that dialog has been shown.
     */
    EditText ip, pert;
    ImageView qrCode;
    Unbinder unbinder;
    /**
     * wxRootURL holds only the host part of the login redirect, and wxURL holds the redirect up to
     * its last slash. params holds the JSON of a map whose single key, BaseRequest, carries the
     * uin, sid and skey. All three are written by the polling thread and read on the handler
     * thread.
     */
    String wxRootURL = "", wxURL = "", params = "";

    //缓存变量
    Context context;
    WeChatApi api;
    BaseRequest baseRequest;
    Map<String, String> mapInit;
    WxInitBean beanInit;
    /**
     * Gates the start of the UUID request thread when the TV panel is pressed.
     */
    private boolean click = true;


    /**
     * Built with the looper of the thread that constructs the fragment. Messages sent from the
     * worker threads are therefore handled there, which is where the toasts and dialogs are
     * created.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // obj is the first line read from the PC socket, sent with what = 1 by the
                    // connection test.
                    String msgON = (String) msg.obj;
                    if (!"".equals(msgON)) {
                        Toast.makeText(context, "连接奖聊机器人成功" + msgON, Toast.LENGTH_LONG).show();
                        // The IP and port are saved only after a non-empty reply, so a failed
                        // attempt leaves the stored values as they were.
                        SpUtil.setIp(context, ip.getText().toString().trim());
                        SpUtil.setPert(context, pert.getText().toString().trim());
                        ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                    } else {
                        Toast.makeText(context, "连接奖聊机器人失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 2:
                    Toast.makeText(context, "连接奖聊机器人失败", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(context, "正在连接奖聊机器人", Toast.LENGTH_SHORT).show();
                    break;
                case 4: {
                    // The Bundle key "init" carries the raw body of the webwxinit reply, put there
                    // by the polling thread.
                    String json = msg.getData().getString("init");
                    beanInit = new Gson().fromJson(json, WxInitBean.class);
                    SpUtil.setWxInit(context, json);
                    SpUtil.setMywxname(context, beanInit.getUser().getUserName());
                    // Must run after beanInit is parsed, because the listener thread is built from
                    // beanInit's SyncKey and from baseRequest, which the polling thread set
                    // earlier.
                    startWeChatLoop();
                    startActivity(new Intent(context, WxFriendActivity.class).putExtra("init", params).putExtra("url", wxURL));
                }
                break;
                case 5: {
                    // 获取二维码
                    Bitmap qrBitmap = CodeUtils.createImage("https://login.weixin.qq.com/l/" + uuid, 200, 200, null);
                    dialogBuild = new JLtvDialog().Build(context);
                    qrView = LayoutInflater.from(context).inflate(R.layout.wx_qrcode, null, false);
                    qrCode = (ImageView) qrView.findViewById(R.id.qr_code);
                    qrCode.setImageBitmap(qrBitmap);
                    // Closes the progress dialog opened by showWaitingDialog before the QR dialog
                    // appears.
                    waitingDialog.cancel();
                    dialogBuild.setTitle("扫描二维码登录奖聊TV机器人").setPostiveBtn("刷新二维码", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }, false).setNegativeBtn("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                        }
                    }, true).setCancelAble(true).setEditView(qrView).show();
                    final View qr = qrView;
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // scode starts as "400" so that ssp stays empty until the first reply
                            // arrives. A poll that throws before any reply leaves the later "200"
                            // test false.
                            String scode = "400";
                            String ssp = "";
                            while (true) {
                                try {
                                    scode = api.scanQr(uuid);
                                    // The status is the text between the first '=' and the first
                                    // ';'. For a reply starting "window.code=201;" this gives
                                    // "201". 201 toasts and keeps polling, 200 and 400 end the
                                    // loop, and any other value just waits another second.
                                    ssp = scode.substring(scode.indexOf('=') + 1, scode.indexOf(';'));
                                    if (ssp.equals("200")) {
                                        break;
                                    } else if (ssp.equals("201")) {
                                        handler.sendEmptyMessage(7);
                                    } else if (ssp.equals("400")) {//二维码已过期
                                        handler.sendEmptyMessage(8);
                                        break;
                                    }

                                } catch (Exception e) {

                                }
                                //二维码关闭后停止
                                if (qr.getParent() != null && ((Activity) ((View) qr.getParent()).getContext()).isFinishing()) {
                                    break;
                                }
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    Log.e("wxlogin", e.getMessage() + "aaa" + e.toString());
                                }
                            }
                            if (ssp.equals("200")) {
                                // The redirect is read from the second line of the reply. The
                                // regex captures the quoted address after window.redirect_uri.
                                String status = scode.split("\n")[1];
                                String regEx = "window.redirect_uri=\"(\\S+)\";";
                                status = "" + getMatchGroup0(regEx, status);
                                String blank = status.replaceAll("https://", "");
                                wxRootURL = blank.substring(0, blank.indexOf("/")).trim();
                                wxURL = status.substring(0, status.lastIndexOf("/"));
                                SpUtil.setWxRootURL(context, wxRootURL);
                                ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));//扫描后关闭二维码
                                // Takes everything between the first and last double quote of the
                                // whole reply and passes it to getLoginParams.
                                ssp = scode.substring(scode.indexOf('"') + 1, scode.lastIndexOf('"'));
                                Response response = api.getLoginParams(ssp);
                                try {
                                    String xmlResult = response.body().string();
                                    Log.e("wxlogin", xmlResult);
                                    // The login reply is XML, flattened into a map from element
                                    // names to values. Its "ret" entry decides between the refusal
                                    // dialog and the init request.
                                    mapInit = XmlToJsonUtil.parseXmlMessage(xmlResult);
                                    // A ret of "1203" shows a notice dialog and stops the flow. No
                                    // credentials are stored and no init request is made.
                                    if (mapInit.get("ret").equals("1203")) {
                                        dialogBuild = new JLtvDialog().Build(context);
                                        dialogBuild.setTitle("提示").setContent("由于您的账号注册时间过短或存在安全问题,暂不支持网页版登录,\n请使用在2018年前注册的微信号重新扫码,谢谢").setPostiveBtn("确定", view -> {
                                        }, false).setNegativeBtn("取消", view -> ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class)), true).setCancelAble(true).show();
                                    } else {
                                        handler.sendEmptyMessage(6);
                                        // The wxuin, wxsid and skey values go both into the
                                        // in-memory BaseRequest and into SpUtil, so the listener
                                        // thread and later sessions see the same credentials.
                                        baseRequest = new BaseRequest();
                                        baseRequest.Uin = mapInit.get("wxuin");
                                        baseRequest.Sid = mapInit.get("wxsid");
                                        baseRequest.Skey = mapInit.get("skey");
                                        SpUtil.setPass_ticket(context, mapInit.get("pass_ticket"));
                                        SpUtil.setWxuin(context, mapInit.get("wxuin"));
                                        SpUtil.setWxsid(context, mapInit.get("wxsid"));
                                        SpUtil.setSkey(context, mapInit.get("skey"));
                                        Map<String, BaseRequest> body = new HashMap<String, BaseRequest>();
                                        body.put("BaseRequest", baseRequest);
                                        params = JSONUtil.toJson(body);
                                        String pass_ticket = mapInit.get("pass_ticket");
                                        // The init URL combines wxURL, the current millisecond
                                        // time as r, and the pass_ticket from the login reply.
                                        String urlInit = wxURL + "/webwxinit?r=" + String.valueOf(System.currentTimeMillis()) + "&lang=zh_CN&pass_ticket=" + pass_ticket;
                                        try {
                                            Response response2 = WeChatBotImpl.post(urlInit, params);
                                            String result = response2.body().string();
                                            Log.e("wxlogin", result);
                                            Message message = new Message();
                                            // The init result is handed to the handler thread as
                                            // message 4 rather than processed here.
                                            message.what = 4;
                                            Bundle data = new Bundle();
                                            data.putString("init", result);
                                            message.setData(data);
                                            handler.sendMessage(message);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        Log.e("login", scode);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }.start();
                }
                break;
                case 6:
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    Toast.makeText(context, "扫码成功", Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    // Message 8 is sent both when the QR code expires and when no UUID could be
                    // fetched; both cases close the progress dialog.
                    waitingDialog.cancel();
                    Toast.makeText(context, "请重新点击扫码", Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // A stored screen angle that is empty, "0" or "180" selects the _heng layout. Any other
        // value, such as "90", selects the _shu layout.
        if (SpUtil.getScreenAngle(getActivity()).equals("") || SpUtil.getScreenAngle(getActivity()).equals("0") ||SpUtil.getScreenAngle(getActivity()).equals("180") ){
            view = inflater.inflate(R.layout.fragment_customer_service_heng, null, false);
        }else {
            view = inflater.inflate(R.layout.fragment_customer_service_shu, null, false);
        }
        // Binding must happen before initV, which uses the bound views. The unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        api = new WeChatBotImpl();
        initV();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initV() {
        versionCode.setText("当前版本v" + ELApplication.getInstance().getVersionCode(context));
        perPc.setOnFocusChangeListener((view, onFocus) -> getFocusTv(onFocus, perPc));
        checkUp.setOnFocusChangeListener((view, onFocus) -> getFocusTv(onFocus, checkUp));
        perTv.setOnFocusChangeListener((view, onFocus) -> getFocusTv(onFocus, perTv));
        perPc.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Key-up events are consumed without action, so each press acts once, on
                // ACTION_DOWN.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                // Moving up hands focus to the tab of the host activity. This cast requires the
                // fragment to be hosted by HomePageActivity.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    ((HomePageActivity) context).tvCustomerService.requestFocus();
                    ((HomePageActivity) context).tvCustomerService.setBackgroundResource(R.drawable.btn_gray_normal);
                    ((HomePageActivity) context).tvCustomerService.setTextColor(Color.parseColor("#000000"));
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    checkUp.setFocusable(true);
                    checkUp.setBackgroundColor(R.drawable.btn_bg_select);
                } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    dialogBuild = new JLtvDialog().Build(context);
                    View ipView = LayoutInflater.from(context).inflate(R.layout.pc_ip, null, false);
                    ip = (EditText) ipView.findViewById(R.id.ip);
                    pert = (EditText) ipView.findViewById(R.id.pert);
                    ip.setText(SpUtil.getIp(context));
                    pert.setText(SpUtil.getPert(context));
                    dialogBuild.setTitle("请输入奖聊PC提示的IP地址").setPostiveBtn("检测连接", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The socket connect and read run on a new thread and report to
                                // the handler with what 1 on a reply or what 2 on any exception. A
                                // non-numeric port also lands in the exception branch and produces
                                // what 2.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            Socket s = new Socket(ip.getText().toString().trim(), Integer.valueOf(pert.getText().toString().trim()));
                                            BufferedReader br = new BufferedReader(new InputStreamReader(s.getInputStream()));
                                            String hh = br.readLine();
                                            br.close();
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = hh;
                                            handler.sendMessage(message);
                                            Log.e("aaa", hh);
                                            s.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            handler.sendEmptyMessage(2);
                                        }
                                    }
                                }.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, true).setNegativeBtn("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                        }
                    }, true).setContent(SpUtil.getIp(context)).setCancelAble(true).setEditView(ipView).show();
                }
                // Returning false for handled key-down events lets the default focus navigation
                // still move between the panels.
                return false;
            }
        });
        perTv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // The progress dialog is shown before the UUID request starts. Message 5 or
                    // message 8 later cancels it.
                    showWaitingDialog();
                    if (click) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String qrCode = api.getUUid();
                                if (!(qrCode == null) && !"".equals(qrCode)) {
                                    // The UUID is the text between the first and last double quote
                                    // of the reply. For a reply of x = "abc"; this gives "abc". A
                                    // null or empty reply sends message 8 instead.
                                    uuid = qrCode.substring(qrCode.indexOf('"') + 1, qrCode.lastIndexOf('"'));

                                    handler.sendEmptyMessage(5);
                                } else {
                                    handler.sendEmptyMessage(8);
                                }

                            }
                        }.start();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    checkUp.setFocusable(true);
                    checkUp.setBackgroundColor(R.drawable.btn_bg_select);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    perPc.setFocusable(true);
                    perPc.setBackgroundColor(R.drawable.btn_bg_select);
                }
                return false;
            }
        });
        checkUp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    checkUpdate();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    perPc.setFocusable(true);
                    perPc.setBackgroundColor(R.drawable.btn_bg_select);
                }
                return false;
            }
        });
    }

    /**
     * Toggles the background of the given panel between the selected drawable and transGray as
     * focus changes. It does nothing if the panel reference is null.
     */
    public void getFocusTv(boolean onFocus, PercentRelativeLayout perTv) {
        if (perTv != null) {
            if (onFocus) {
                perTv.setBackgroundResource(R.drawable.btn_bg_select);
            } else {
                perTv.setBackgroundResource(R.color.transGray);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings of the view created in onCreateView.
        unbinder.unbind();
    }

    private void checkUpdate() {
        // Request id 1 is the only id that MyStringCallBack acts on.
        OkHttpUtils.get().addParams("appName", "tv").url(UrlIds.CHECK_UPDATE).id(1).build().execute(new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int i) {
            e.printStackTrace();
        }

        /**
         * An update dialog appears only when the parsed bean's flag is true and its versionCode,
         * read as an integer, is greater than the installed version code. Equal or lower versions
         * show the up-to-date notice instead.
         */
        @Override
        public void onResponse(String response, int id) {
            if (id == 1) {
                final UpdateBean bean = new Gson().fromJson(response, UpdateBean.class);
                if (bean != null && bean.isFlag()) {
                    int version = ELApplication.getInstance().getVersionCode(context);
                    if (Integer.parseInt(bean.getAppversion().getVersionCode()) > version) {//如果版本比当前版本高，弹出更新
                        new JLtvDialog().Build(context).setTitle("发现新版本").setPostiveBtn("确定", view -> {
                            // The download URL is the value of the system property lottery.update,
                            // or the given default base, followed by "/webappProject/" and the
                            // relative path from the server.
                            String url = System.getProperty("lottery.update", "https://www.update-host.example") + "/webappProject/" + bean.getAppversion().getAppVersionUrl();
                            getFragment().startActivity(new Intent(getFragment().context, UpdateActivity.class).putExtra("apkUrl", url));
                            ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class));
                        }, true).setNegativeBtn("取消", view -> EventBus.getDefault().post(new TVDialogFinishEvent()), true).setContent(bean.getAppversion().getVersionDescription() + "\n请立即更新").setCancelAble(true).show();
                    } else {
                        new JLtvDialog().Build(context).setTitle("提示").setPostiveBtn("确定", view -> {

                        }, false).setNegativeBtn("取消", view -> ActivityManager.getInstance().finishActivity(ActivityManager.getInstance().getActivity(AlertRotationDialogActivity.class)), true).setContent("当前已是最新版本").setCancelAble(true).show();

                    }

                }
            }
        }

        /**
         * Gives the lambdas access to the enclosing fragment instance.
         */
        private CustomerServiceFragment getFragment() {
            return CustomerServiceFragment.this;
        }
    }

    /**
     * Returns capture group 1 of the first match, not group 0, or null when nothing matches.
     */
    public static String getMatchGroup0(String regex, String source) {
        Matcher m = getMatcher(regex, source);
        if (m.find()) {
            return m.group(1);
        }
        return null;
    }

    public static Matcher getMatcher(String regex, String source) {
        Pattern pa = Pattern.compile(regex);
        return pa.matcher(source);
    }

    private void startWeChatLoop() {
        // The running flag is set before the listener thread is created. The thread is a daemon,
        // so it does not keep the process alive on its own.
        WxRobotService.isRunning = true;
        try {
            Thread wxListenerThread = new Thread(new ChatLoop(baseRequest, wxRootURL, createSyncKey(beanInit.getSyncKey()), api, context));

            wxListenerThread.setName("wechat-listener");
            wxListenerThread.setDaemon(true);
            wxListenerThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins each key and value with "_" and separates the entries with "|". For the entries
     * (1,100) and (2,200), the builder holds "1_100|2_200|", and removing the last character gives
     * "1_100|2_200". An empty list makes deleteCharAt(-1) throw, which startWeChatLoop catches, so
     * no listener starts.
     */
    private String createSyncKey(WxInitBean.SyncKeyBean syncKey) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (WxInitBean.SyncKeyBean.ListBean user : syncKey.getList()) {
            sb.append(user.getKey()).append("_").append(user.getVal()).append("|");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private void showWaitingDialog() {
        // A new non-cancelable dialog is created on each press, and the field keeps only the
        // newest one for messages 5 and 8 to cancel.
        waitingDialog = new ProgressDialog(context);
        waitingDialog.setTitle("等待微信扫码");
        waitingDialog.setMessage("等待中...");
        waitingDialog.setIndeterminate(true);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }
}
