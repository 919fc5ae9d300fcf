/*
 * Pairs a class-name string, read from the JSON key "class", with a property of type T.
 */
package com.qualeno.main.model;

import android.support.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class IxrelorBridge<T> {

    @JSONField(name = "class")
    public String clazz;

    public T property;

}
