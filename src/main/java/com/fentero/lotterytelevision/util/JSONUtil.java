/*
 * Static wrappers over fastjson's JSON class that turn objects into JSON text and parse text back
 * into objects or typed lists; nothing is kept between calls.
 */
package com.fentero.lotterytelevision.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.List;

/**
 * JSON序列化工具类
 */
public class JSONUtil {

    /**
     * 将对象序列化成JSON
     * 
     * @return JSON字符串
     */
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Same as toJson but indented over several lines.
     */
    public static String dump(Object object) {
        return JSON.toJSONString(object, SerializerFeature.PrettyFormat);
    }

    /**
     * 将对象序列化成JSON，关闭循环引用检测
     * 
     * @param object
     *            对象
     * @param disableCircularReferenceDetect
     *            未使用
     */
    public static String toJson(Object object, boolean disableCircularReferenceDetect) {
        // Detection is off whatever the flag, so repeated references are written out in full
        // instead of as $ref markers.
        return JSON.toJSONString(object, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * 将对象序列化成JSON
     * 
     * @param object
     *            对象
     * @param features
     *            属性
     */
    public static String toJson(Object object, SerializerFeature... features) {
        return JSON.toJSONString(object, features);
    }

    public static <T> T fromJson(String jsonString, Class<?> cls) {
        // T is unchecked against cls, so a mismatch surfaces as ClassCastException where the
        // result is used.
        return (T) JSON.parseObject(jsonString, cls);
    }

    public static <T> List<T> fromJsonList(String jsonString, Class<?> cls) {
        return (List<T>) JSON.parseArray(jsonString, cls);
    }
}
