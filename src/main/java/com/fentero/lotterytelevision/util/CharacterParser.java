/*
 * Single shared converter from Chinese text to pinyin via pinyin4j. It uses one output format, set
 * up in the constructor and never changed afterwards. getSelling goes through the string char by
 * char. For each char it appends the first reading pinyin4j returns, or the char itself when there
 * is none.
 */
package com.fentero.lotterytelevision.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音: 小写, 不带声调, 字与字之间不分隔; 多音字取第一个读音 (重庆 -> zhongqing), 非汉字原样保留。
 * 读音表由 pinyin4j 提供。
 */
public class CharacterParser {
    private static CharacterParser characterParser = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as "v", so 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 一串文字的拼音
     */
    public String getSelling(String chs) {
        // chs must not be null; an empty string gives "".
        StringBuilder sb = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // pinyin4j returns null for a non-Chinese char such as 'A' or '1', which is then kept
            // as it is.
            sb.append(pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0]);
        }
        return sb.toString();
    }
}
