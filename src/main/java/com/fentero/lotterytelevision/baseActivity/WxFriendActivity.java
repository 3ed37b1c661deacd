/*
 * Lets the user pick a chat group from the account's contacts and saves that choice. onCreate
 * builds the rotated screen and binds the list, then initView fetches contacts on a worker thread
 * and posts them to handler. handleMessage merges group entries from the stored init data and from
 * the fetched contact JSON, shows them in listView, and on a tap stores the chosen UserName
 * through SpUtil and closes the screen. The contact field is shared: the worker writes it before
 * posting and the handler reads it.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.MyAdapter;
import com.fentero.lotterytelevision.bean.Contact;
import com.fentero.lotterytelevision.bean.ContactWxBean;
import com.fentero.lotterytelevision.bean.WxInitBean;
import com.fentero.lotterytelevision.impl.WeChatBotImpl;
import com.fentero.lotterytelevision.listener.WeChatApi;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WxFriendActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView listView;

    Context context;
    /**
     * Source of the contact JSON; it is built in onCreate before initView starts the thread that
     * uses it.
     */
    WeChatApi api;
    /**
     * Init JSON read from SpUtil on the worker thread and parsed in handleMessage; it is set
     * before the message is sent, so the handler sees it.
     */
    String contact;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        api = new WeChatBotImpl();
        lay = (FrameLayout) findViewById(R.id.lay);
        // An empty stored angle means no angle was saved, so rotation 0 is used; any other value
        // must parse as an int or parseInt throws.
        if (SpUtil.getScreenAngle(this).equals("")) {
            doRotate(0);
        } else {
            doRotate(Integer.parseInt(SpUtil.getScreenAngle(this)));
        }
        // Binding comes after doRotate so the views just added into lay are already attached when
        // list_view is looked up.
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                List<Contact> lists = new ArrayList<>();
                // Only UserNames starting with "@@" are kept, from both sources, so the list holds
                // group entries only.
                if (!"".equals(contact)) {
                    WxInitBean wxInitBean = new Gson().fromJson(contact, WxInitBean.class);
                    for (int i = 0; i < wxInitBean.getContactList().size(); i++) {
                        if (wxInitBean.getContactList().get(i).getUserName().substring(0, 2).equals("@@")) {
                            Contact contact = new Contact();
                            contact.UserName = wxInitBean.getContactList().get(i).getUserName();
                            contact.NickName = wxInitBean.getContactList().get(i).getNickName();
                            lists.add(contact);
                        }
                    }
                }
                // The "init" key carries the loadContact result, not the intent's "init" extra.
                String json = msg.getData().getString("init");
                if (!"".equals(json)) {
                    ContactWxBean contactListBean = new Gson().fromJson(json, ContactWxBean.class);
                    // The loop runs to MemberCount, so it relies on MemberList holding at least
                    // that many entries.
                    for (int i = 0; i < contactListBean.MemberCount; i++) {
                        if (contactListBean.MemberList.get(i).UserName.substring(0, 2).equals("@@")) {
                            if (lists.isEmpty()) {
                                lists.add(contactListBean.MemberList.get(i));
                                continue;
                            }
                            // append the group only if it is not in the list yet
                            for (int j = 0; j < lists.size(); j++) {
                                if (lists.get(j).UserName.equals(contactListBean.MemberList.get(i).UserName)) {
                                    break;
                                } else {
                                    if (j == lists.size() - 1) {
                                        lists.add(contactListBean.MemberList.get(i));
                                    }
                                }
                            }
                        }
                    }
                }

                listView.setAdapter(new MyAdapter(context, lists));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The listener captures lists, so position indexes the same merged list
                        // the adapter shows.
                        SpUtil.setGroupName(context, lists.get(position).UserName);
                        finish();
                    }
                });
            }
        }
    };

    private void doRotate(int angle) {
        // Clearing first keeps lay at a single rotated child if doRotate runs again.
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateView(angle, R.layout.activity_wxfriend, R.layout.activity_wxfriend, this));
    }

    private void initView() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // loadContact runs on this worker thread, and its result reaches the UI only
                // through handler.
                String json = api.loadContact(getIntent().getStringExtra("url"), getIntent().getStringExtra("init"), context);
                Log.e("wxLogin", json);
                contact = SpUtil.getWxInit(context);
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("init", json);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }.start();
    }
}
