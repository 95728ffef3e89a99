/*
 * Keeps a per-user list of recent search keywords in shared preferences as a fastjson array. The
 * preference key is an HMAC-MD5 string derived from the user id. Saving reads the whole list,
 * moves or appends the new keyword at the end, and writes it back. Reading for display puts a
 * title entry in front and reverses the order.
 */
package com.gh.esp.home.mvp.presenter;

import timber.log.Timber;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.home.mvp.model.entity.SearchBean;
import com.cytelor.esp.home.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索历史管理类
 */
public class SearchHistoryManager {

    private static final String TAG = SearchHistoryManager.class.getSimpleName();

    /**
     * Upper bound on stored keywords. When the list is full, the oldest entry at index 0 is
     * dropped before the new one is appended.
     */
    private int maxHistorySize = 10;

    /**
     * Keywords longer than this are cut to their first 8 characters before storage.
     */
    private int maxTextLength = 8;

    private Context context;

    private String historyKey;

    public SearchHistoryManager(Context context, String userId) {
        this.context = context;
        // Hashing the user id gives each user a separate preference entry without using the raw id
        // as the name.
        historyKey = EncryptUtils.encryptHmacMD5ToString(userId, "search_history");
    }

    /**
     * Removes the first element equal to curBean, so a repeated keyword moves to the end instead
     * of appearing twice. With 10 entries and a new keyword, index 0 is dropped and the size stays
     * at 10. With a duplicate, the removal has already made room. The list is changed in place and
     * returned.
     */
    private List<SearchBean> insertRecent(List<SearchBean> list, SearchBean curBean) {
        Iterator<SearchBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (curBean.equals(iterator.next())) {
                iterator.remove();
                break;
            }
        }

        if (list.size() >= maxHistorySize) {
            list.remove(0);
        }

        list.add(curBean);
        return list;
    }

    private List<SearchBean> readHistory() {
        String searchHistory = SharedPrefUtils.getString(context, historyKey, "");

        List<SearchBean> list;
        // A missing or cleared value gives an empty, mutable list.
        if (TextUtils.isEmpty(searchHistory)) {
            list = new ArrayList<>();

        } else {
            Timber.tag(TAG).d("searchHistory = %s", searchHistory);
            list = JSON.parseArray(searchHistory, SearchBean.class);
        }

        return list;
    }

    public void clearHistory() {
        SharedPrefUtils.putString(context, historyKey, "");
    }

    /**
     * 标题项在首位，最近的记录在前
     */
    public List<SearchBean> getHistoryList() {
        List<SearchBean> list = readHistory();
        // The title is appended last, and the reversal puts it first. Stored [a, b, c] becomes [a,
        // b, c, title] and then [title, c, b, a].
        list.add(new SearchBean(true, context.getResources().getString(R.string.home_search_history)));
        Collections.reverse(list);
        return list;
    }

    public void saveKeyword(String keyWord) {

        if (TextUtils.isEmpty(keyWord)) {
            return;
        }

        try {
            // 最多保存前几位
            if (keyWord.length() > maxTextLength) {
                // Example: "abcdefghij" becomes "abcdefgh".
                keyWord = keyWord.substring(0, maxTextLength);
            }

            SearchBean curBean = new SearchBean(false, keyWord);

            List<SearchBean> list = readHistory();
            insertRecent(list, curBean);

            String history = JSON.toJSONString(list);

            SharedPrefUtils.putString(context, historyKey, history);

        } catch (Exception ex) {
            // Failures in parsing or writing are only printed, and the stored history stays as it
            // was.
            ex.printStackTrace();
        }
    }
}
