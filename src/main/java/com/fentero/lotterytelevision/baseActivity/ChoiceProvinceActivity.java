/*
 * Shows the provinces fetched from the server in a grid, ordered by the pinyin of their names and
 * split into letter groups by label rows. The GET request tagged with id 100 returns JSON that
 * MyStringCallback parses into bean; initView then turns each entry into a ProvinceSortBean with a
 * sort letter, sorts them with PinyinComparator, lets setList insert label and blank entries, and
 * attaches the adapter. Choosing a real province posts its code and name as an EventProvince, and
 * every choice closes the screen. Inserted entries are recognised by the province code "0".
 */
package com.fentero.lotterytelevision.baseActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.ChoiceProvinceAdapter;
import com.fentero.lotterytelevision.bean.ProvinceBean;
import com.fentero.lotterytelevision.bean.ProvinceSortBean;
import com.fentero.lotterytelevision.event.EventProvince;
import com.fentero.lotterytelevision.listener.OnItemCallBack;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.CharacterParser;
import com.fentero.lotterytelevision.util.PinyinComparator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChoiceProvinceActivity extends BaseActivity {
    @BindView(R.id.grid_view)
    VerticalGridView gridView;
    @BindView(R.id.lay)
    LinearLayout lay;
    List<ProvinceSortBean> list = new ArrayList<>();
    ProvinceBean bean;
    private ChoiceProvinceAdapter adapter;
    Context context;
    /**
     * Sort letters of the three groups that setList starts with a label row; letters not listed
     * here stay in the leading group.
     */
    String[] HN = {"H", "I", "J", "K", "L", "M", "N"};
    String[] OT = {"O", "P", "Q", "R", "S", "T"};
    String[] UZ = {"U", "V", "W", "X", "Y", "Z"};
    /**
     * One flag per group, so setList inserts each group's label only once; nothing sets them back
     * to true.
     */
    boolean hn = true;
    boolean ot = true;
    boolean uz = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_province);
        ButterKnife.bind(this);
        context = this;
        setScreen(lay);
        getProvince();
        initEvent();
    }

    private void getProvince() {
        // The request is sent with an empty parameter map.
        HashMap map = new HashMap();
        OkHttpUtils.get()
                .params(map)
                .url(UrlIds.GET_PROVINCE_NAME)
                .id(100)
                .build()
                .execute(new MyStringCallback(

                ));
    }

    private class MyStringCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            Toast.makeText(ChoiceProvinceActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onResponse(String response, int id) {
            // Responses are routed by the request id; only id 100, set in getProvince, is handled,
            // and any other id is ignored.
            switch (id) {
                case 100:
                    Gson gson = new Gson();
                    bean = gson.fromJson(response, ProvinceBean.class);
                    // Runs only after bean is parsed, since initView reads bean.getList().
                    initView();
                    break;
            }
        }
    }

    private void initView() {
        // characterParser must be set before filledData, which uses it for every name.
        characterParser = CharacterParser.getInstance();
        list = filledData(bean.getList());
        Collections.sort(list, new PinyinComparator());
        setList(list);
        adapter = new ChoiceProvinceAdapter(context, list);
        gridView.setAdapter(adapter);
        adapter.setOnItemCallBack(new OnItemCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                // Label and blank entries carry code "0", so choosing them closes the screen
                // without posting an event.
                if (!list.get(position).getpCode().equals("0")) {
                    EventBus.getDefault().post(new EventProvince(list.get(position).getpCode(), list.get(position).getpName()));
                }
                finish();
            }

            @Override
            public void onFocusChange(View view, boolean hasFocus, int position) {

            }
        });
    }

    private CharacterParser characterParser;

    /**
     * Builds one ProvinceSortBean per server entry, copying name and code, and takes the
     * upper-cased first letter of the name's pinyin as its sort letter. Names whose pinyin does
     * not start with a letter A to Z are still added, but get no sort letter.
     */
    private List<ProvinceSortBean> filledData(List<ProvinceBean.ListBean> date) {
        List<ProvinceSortBean> mSortList = new ArrayList<>();
        ArrayList<String> indexString = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            ProvinceSortBean sortModel = new ProvinceSortBean();
            sortModel.setpName(date.get(i).getPname());
            sortModel.setpCode(date.get(i).getPcode());
            String pinyin = characterParser.getSelling(date.get(i).getPname());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                // A pinyin starting with "zhongqing" is forced into group "C", whatever its first
                // letter.
                if (pinyin.startsWith("zhongqing")) {
                    sortString = "C";
                    sortModel.setSortLetters("C");
                } else {
                    sortModel.setSortLetters(sortString.toUpperCase());
                }
                // indexString collects each sort letter once.
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            }
            mSortList.add(sortModel);
        }
        Collections.sort(indexString);
        return mSortList;
    }

    /**
     * Inserts placeholders so each group's label lands at an index divisible by 3 and the group's
     * first real entry starts at the next multiple of 3. Example: the first H to N entry at i = 4
     * gives i % 3 = 1 and count 5; entries are inserted at 4 to 8, the label "H--N" goes to 4 + 5
     * - 3 = 7 (wait, no: at index 4 + j where j = count - 3 = 2, so index 6), and the real entry
     * moves to 9.
     */
    private void setList(List<ProvinceSortBean> list) {
        for (int i = 0; i < list.size(); i++) {
            boolean hn1 = Arrays.asList(HN).contains(list.get(i).getSortLetters());
            int count;
            if (hn1 && hn) {
                // count 3, 5 or 4 for i % 3 of 0, 1 or 2 always makes i + count and the label
                // index i + count - 3 multiples of 3.
                int num = i % 3;
                if (num == 0) {
                    count = 3;
                } else if (num == 1) {
                    count = 5;
                } else {
                    count = 4;
                }
                for (int j = 0; j < count; j++) {
                    ProvinceSortBean mSortModel = new ProvinceSortBean();
                    if (j == count - 3) {
                        mSortModel.setpName("H--N");
                    } else {
                        mSortModel.setpName("");
                    }
                    mSortModel.setpCode("0");
                    mSortModel.setSortLetters("");
                    // Inserting at i pushes the current entry forward, so the next checks at this
                    // i see a placeholder with an empty sort letter and do not match.
                    list.add(i + j, mSortModel);
                }
                hn = false;
            }
            boolean ot1 = Arrays.asList(OT).contains(list.get(i).getSortLetters());
            if (ot1 && ot) {
                int num = i % 3;
                if (num == 0) {
                    count = 3;
                } else if (num == 1) {
                    count = 5;
                } else {
                    count = 4;
                }
                for (int j = 0; j < count; j++) {
                    ProvinceSortBean mSortModel = new ProvinceSortBean();
                    if (j == count - 3) {
                        mSortModel.setpName("Q--T");
                    } else {
                        mSortModel.setpName("");
                    }
                    mSortModel.setpCode("0");
                    mSortModel.setSortLetters("");
                    list.add(i + j, mSortModel);
                }
                ot = false;
            }
            boolean uz1 = Arrays.asList(UZ).contains(list.get(i).getSortLetters());
            if (uz1 && uz) {
                int num = i % 3;
                if (num == 0) {
                    count = 3;
                } else if (num == 1) {
                    count = 5;
                } else {
                    count = 4;
                }
                for (int j = 0; j < count; j++) {
                    ProvinceSortBean mSortModel = new ProvinceSortBean();
                    if (j == count - 3) {
                        mSortModel.setpName("U--Z");
                    } else {
                        mSortModel.setpName("");
                    }
                    mSortModel.setpCode("0");
                    mSortModel.setSortLetters("");
                    list.add(i + j, mSortModel);
                }
                uz = false;
            }
        }
        // Three entries are added at the front, "A--G" and two blanks; adding 3 keeps every
        // earlier index at the same remainder mod 3.
        ProvinceSortBean mSortModel1 = new ProvinceSortBean();
        mSortModel1.setpName("A--G");
        mSortModel1.setSortLetters("");
        mSortModel1.setpCode("0");
        list.add(0, mSortModel1);
        ProvinceSortBean mSortModel2 = new ProvinceSortBean();
        mSortModel2.setpName("");
        mSortModel2.setSortLetters("");
        mSortModel2.setpCode("0");
        // The same blank object fills both index 1 and index 2.
        list.add(1, mSortModel2);
        list.add(2, mSortModel2);
    }

    private void initEvent() {
    }
}
