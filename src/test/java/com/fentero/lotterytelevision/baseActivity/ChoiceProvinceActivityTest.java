/*
 * Checks ChoiceProvinceActivity against the test server's data file. The test rewrites that file's
 * provinces with 34 entries and keeps the original bytes to write back in the finally block. It
 * then opens the picker, waits for the grid's adapter, and checks both where the group labels sit
 * and the full order. It registers itself on EventBus and clicks 江苏, so the posted event lands in
 * a field it can assert on.
 */
package com.fentero.lotterytelevision.baseActivity;

import static com.fentero.lotterytelevision.baseActivity.HomeTest.click;
import static com.fentero.lotterytelevision.baseActivity.HomeTest.names;
import static com.fentero.lotterytelevision.baseActivity.HomeTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.event.EventProvince;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import lotteryserver.TestServer;

/**
 * The province picker lists the server's provinces by the first letter of their pinyin (重庆 under C)
 * in four labelled groups, each starting a row of its three-column grid; a choice posts the province.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ChoiceProvinceActivityTest {

    /**
     * Each name gets pcode 11 plus its index, so 北京 is "11" and 江苏, at index 9, is "20".
     */
    private static final String[] NAMES = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江",
            "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南",
            "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾", "香港", "澳门"};

    /**
     * Stays null until a province is posted.
     */
    private EventProvince posted;

    @Subscribe
    public void onEvent(EventProvince event) {
        posted = event;
    }

    @Test
    public void provincesInPinyinGroupsAndAChoicePostsIt() throws Exception {
        File data = TestServer.start();
        byte[] sample = Files.readAllBytes(data.toPath());
        // Only the provinces key is replaced; the rest of the sample data stays as it was.
        JsonObject o = new JsonParser().parse(new String(sample, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray provinces = new JsonArray();
        for (int i = 0; i < NAMES.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("pcode", String.valueOf(11 + i));
            p.addProperty("pname", NAMES[i]);
            provinces.add(p);
        }
        o.add("provinces", provinces);
        Files.write(data.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
        ActivityController<ChoiceProvinceActivity> c = Robolectric.buildActivity(ChoiceProvinceActivity.class).setup();
        // Registered after setup, so only events from the click onward are caught.
        EventBus.getDefault().register(this);
        try {
            RecyclerView grid = c.get().findViewById(R.id.grid_view);
            until(() -> grid.getAdapter() != null);
            List<String> names = names(grid);
            for (String label : new String[]{"A--G", "H--N", "Q--T", "U--Z"}) {
                // An index divisible by 3 puts the label in the first column of a row.
                assertEquals(label, 0, names.indexOf(label) % 3);
            }
            // The joined names are trimmed and their runs of spaces collapsed, so blank cells that
            // fill out a row do not affect the compared order.
            assertEquals("A--G 安徽 澳门 北京 重庆 福建 广东 广西 贵州 甘肃 H--N 河北 黑龙江 河南 湖北 湖南 海南 吉林 江苏 江西 "
                    + "辽宁 内蒙古 宁夏 Q--T 青海 山西 上海 山东 四川 陕西 天津 台湾 U--Z 西藏 新疆 香港 云南 浙江",
                    String.join(" ", names).trim().replaceAll(" +", " "));

            // The index in names is the grid position, so this clicks the 江苏 cell.
            click(grid, names.indexOf("江苏"));
            assertEquals("20", posted.getProvinceCode());
            assertEquals("江苏", posted.getProvinceName());
            assertTrue(c.get().isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
            c.pause().stop().destroy();
            // Writes back the original bytes, so later tests see the unchanged data file.
            Files.write(data.toPath(), sample);
        }
    }
}
