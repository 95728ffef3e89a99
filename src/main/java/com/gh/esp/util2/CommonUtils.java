/*
 * Context-bound helpers: reading a picked contact's name and first phone number, zeroing the top
 * system-window inset on an Activity's decor view, and opening a URL through an ACTION_VIEW
 * intent. The loading indicator is shown and hidden only when the context is an EbizBaseActivity;
 * any other context skips it. getContactInfo and openBrowser are aliases.
 */
package com.gh.esp.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;

import com.gh.esp.commonsdk.base.EbizBaseActivity;

public class CommonUtils {
    //查询联系人返回结果，包括联系人的姓名和电话
    public  static String[] queryContact(Context context, Uri contactData) {
        // Index 0 holds the display name and index 1 the phone number; either stays null when not
        // found.
        String[] results=new String[2];
        Cursor cursor;
        ContentResolver contentResolver=context.getContentResolver();
        cursor=contentResolver.query(contactData,null, null,
                null, null);
        // A null cursor returns null, while an empty result returns the two-element array of
        // nulls, so callers must handle both.
        if (cursor!=null){
            if (!cursor.moveToFirst()) {
                cursor.close();
                return results;
            }
            results[0]=cursor.getString(cursor.getColumnIndex
                    (ContactsContract.Contacts.DISPLAY_NAME));
            String id=cursor.getString(cursor.
                    getColumnIndex(ContactsContract.Contacts._ID));
            // Selects phone rows whose contact id equals the picked contact's _ID; only the first
            // row's number is kept, so a contact with two numbers yields whichever row comes
            // first.
            Cursor phones=contentResolver.query(ContactsContract.
                    CommonDataKinds.Phone.CONTENT_URI,null, ContactsContract.
                    CommonDataKinds.Phone.CONTACT_ID+"="+id,null, null);
            if (phones!=null){
                if (phones.moveToFirst()) {
                    results[1]=phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }
            cursor.close();
            return results;
        }
        return null;
    }

    // 去掉顶部的系统窗口内边距，保留左右和底部
    public static void applyWindowInsets(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获得当前Activity的根View
            View decor = activity.getWindow().getDecorView();
            // 设置OnApplyWindowInsetsListener获得状态栏和导航栏的准确尺寸
            decor.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Lets the view apply its default inset handling first; the returned copy
                    // keeps left, right and bottom but reports a top inset of 0.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    // 顶部内边距置为0
                    WindowInsets newInsets = defaultInsets.replaceSystemWindowInsets(
                                    defaultInsets.getSystemWindowInsetLeft(),
                                    0,
                                    defaultInsets.getSystemWindowInsetRight(),
                                    defaultInsets.getSystemWindowInsetBottom());


                    return newInsets;
                }
            });
            // 触发请求安排Insets
            ViewCompat.requestApplyInsets(decor);
        }
    }

    public static void hideLoadingIfNeeded(Context context) {
        if (context instanceof EbizBaseActivity) {
            ((EbizBaseActivity) context).hideLoading();
        }
    }
    public static void openUrl(Context context, String url) {
        // startActivity returns without waiting for the target, so the indicator is hidden on the
        // same pass; if startActivity throws, for example ActivityNotFoundException when no app
        // handles the URI, the exception propagates before the hide.
        showLoadingIfNeeded(context);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri target = Uri.parse(url);
        intent.setData(target);
        context.startActivity(intent);
        hideLoadingIfNeeded(context);
    }
    //用浏览器打开链接
    public static void openBrowser(Context context, String url) {
        openUrl(context, url);
    }

    //查询联系人，返回姓名和电话
    public static String[] getContactInfo(Context context, Uri contactData) {
        return queryContact(context, contactData);
    }

    public static void showLoadingIfNeeded(Context context) {
        if (context instanceof EbizBaseActivity) {

            ((EbizBaseActivity) context).showLoading();

        }
    }
}
