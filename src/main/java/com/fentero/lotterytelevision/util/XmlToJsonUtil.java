/*
 * Uses Android's pull parser to turn a flat XML reply into a map from each child element of the
 * root to its text.
 */
package com.fentero.lotterytelevision.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录返回的xml转成map
 */
public class XmlToJsonUtil {

    /**
     * The root element's children, name to text, e.g. &lt;error&gt;&lt;ret&gt;0&lt;/ret&gt;&lt;skey&gt;..&lt;/skey&gt;..&lt;/error&gt;
     */
    public static Map<String, String> parseXmlMessage(String xml) throws XmlPullParserException, IOException {
        Map<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Depth 2 means a direct child of the root; the root and deeper elements are skipped.
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                // nextText throws if the child contains elements. A repeated name keeps the last
                // value.
                map.put(parser.getName(), parser.nextText());
            }
        }
        return map;
    }
}
