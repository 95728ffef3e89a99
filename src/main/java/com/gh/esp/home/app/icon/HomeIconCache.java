/*
 * Persists home-page data in shared preferences under fixed keys: the full icon list and the
 * selected icon list as JSON text, the raw home response text, and ints by caller-chosen key. The
 * save methods store strings exactly as given. The two icon readers parse the JSON back into
 * RouteItemModel lists and return a new non-null list, which is empty when nothing parseable is
 * stored. The icon readers return items only after saveIconData has stored something under their
 * keys.
 */
package com.gh.esp.home.app.icon;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonsdk.model.RouteItemModel;

import java.util.ArrayList;
import java.util.List;

public final class HomeIconCache {

    public static void putInt(int value, String key) {
        SharedPrefUtils.putInt(BaseApplication.getContext(), key, value);
    }

    public static void saveIconData(String total,String select) {
         // Both keys are written in separate calls, so the total and selected lists are stored
         // independently of each other.
         SharedPrefUtils.putString(BaseApplication.getContext(), "home_icon_data", total);
         SharedPrefUtils.putString(BaseApplication.getContext(), "home_icon_select_data", select);
    }


    public static int getIntOrDefault(String key) {
        try {
            // The same default is returned when the key is absent and when reading throws, so
            // callers never see an exception from this method.
            return SharedPrefUtils.getInt(BaseApplication.getContext(), key, 0x16b);
        } catch (Exception e) {
            return 0x16b;
        }
    }

    public static String getHomeData(){
        // Returns an empty string, not null, when no home data has been saved.
        return  SharedPrefUtils.getString(BaseApplication.getContext(), "HOME_DATA", "");
    }

    public static ArrayList<RouteItemModel> getIconList(){
        ArrayList<RouteItemModel> list = new ArrayList<>();
        String result = SharedPrefUtils.getString(BaseApplication.getContext(), "home_icon_data", "");
        List<RouteItemModel> model;
        try{
            // A null parse result leaves the list empty, and any parse exception is printed and
            // swallowed, so corrupt stored text reads as an empty list.
            model = JSON.parseObject(result, new TypeReference<List<RouteItemModel>>(){});
            if(model != null){
                list.addAll(model);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return list;
    }

    public static ArrayList<RouteItemModel> getSelectedIconList(){
        ArrayList<RouteItemModel> list = new ArrayList<>();
        String result = SharedPrefUtils.getString(BaseApplication.getContext(), "home_icon_select_data", "");
        List<RouteItemModel> model;
        try{
            model = JSON.parseObject(result, new TypeReference<List<RouteItemModel>>(){});
            if(model != null ){
                list.addAll(model);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return list;
    }

    public static void saveHomeData(String result){
        SharedPrefUtils.putString(BaseApplication.getContext(),"HOME_DATA",result);
    }
}
