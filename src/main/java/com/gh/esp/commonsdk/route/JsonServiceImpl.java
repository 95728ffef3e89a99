/*
 * Lets the routing framework turn objects to and from JSON strings by passing each call straight
 * to fastjson's JSON class. init does nothing, so no setup is needed before the other methods are
 * used.
 */
package com.gh.esp.commonsdk.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * 路由通信的时候使用的
 */
@Route(path = RouteHub.SERVICE_PATH_JSON, name = "序列化JavaBean使用")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JSON.parseObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }
}
