/*
 * Stores the mine page's config and data in shared preferences as JSON strings, plus ints by key.
 * The readers parse with fastjson on every call and return whatever it yields, and nothing is
 * cached in memory.
 */
package com.gh.esp.mine.cache;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.mine.mvp.model.entity.MineConfig;

public class MineCache {

    public static void putInt(int value, String key) {
        SharedPrefUtils.putInt(BaseApplication.getContext(),key,value);
    }

    public static void saveMineConfig(String result){
         // saveMineConfig and getMineConfig share the key "mien_config". Changing it in only one
         // place makes saved config unreachable.
         SharedPrefUtils.putString(BaseApplication.getContext(),"mien_config", result);
    }

    public static void saveMineData(String json){
        SharedPrefUtils.putString(BaseApplication.getContext(),"mine_data",json);
    }

    public static int getInt(String key) {
        // An unset key reads as 0.
        return SharedPrefUtils.getInt(BaseApplication.getContext(), key, 0);
    }

    public static MineConfig getMineConfig(){
        String json = SharedPrefUtils.getString(BaseApplication.getContext(), "mien_config", "");
        // The parse runs on the stored text each call, and an empty default string is passed
        // straight to the parser.
        return JSON.parseObject(json,MineConfig.class);
    }

    public static MineBean getMineData(){
        String json = SharedPrefUtils.getString(BaseApplication.getContext(), "mine_data", "");
        return JSON.parseObject(json,MineBean.class);
    }
}
