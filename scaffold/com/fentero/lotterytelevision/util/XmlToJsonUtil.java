// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.util;

import java.util.HashMap;
import java.util.Map;

public class XmlToJsonUtil {
    public static Map<String, String> parseXmlMessage(String xml) { return new HashMap<>(); }
}
