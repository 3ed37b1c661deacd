package com.fentero.lotterytelevision.util;

import com.fentero.lotterytelevision.bean.ProvinceSortBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The province picker sorts the names by the first letter of their pinyin (CharacterParser) with
 * PinyinComparator, as ChoiceProvinceActivity.filledData and initView do.
 */
public class ProvinceSortTest {

    private static final String[] NAMES = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江",
            "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南",
            "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾", "香港", "澳门"};

    @Test
    public void provincesSortByPinyinInitial() {
        CharacterParser characterParser = CharacterParser.getInstance();
        List<ProvinceSortBean> list = new ArrayList<>();
        for (String name : NAMES) {
            ProvinceSortBean sortModel = new ProvinceSortBean();
            sortModel.setpName(name);
            String pinyin = characterParser.getSelling(name);
            // filledData: the first letter, but 重庆 (read zhongqing) goes to C
            sortModel.setSortLetters(pinyin.startsWith("zhongqing") ? "C" : pinyin.substring(0, 1).toUpperCase());
            list.add(sortModel);
        }
        Collections.sort(list, new PinyinComparator());
        StringBuilder order = new StringBuilder();
        for (ProvinceSortBean bean : list) {
            order.append(bean.getSortLetters()).append(bean.getpName()).append(' ');
        }
        assertEquals("A安徽 A澳门 B北京 C重庆 F福建 G广东 G广西 G贵州 G甘肃 H河北 H黑龙江 H河南 H湖北 H湖南 H海南 "
                + "J吉林 J江苏 J江西 L辽宁 N内蒙古 N宁夏 Q青海 S山西 S上海 S山东 S四川 S陕西 T天津 T台湾 X西藏 X新疆 X香港 "
                + "Y云南 Z浙江 ", order.toString());
    }
}
