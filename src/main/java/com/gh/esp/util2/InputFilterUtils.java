/*
 * Small static helpers for text fields and text values: integer parsing that never throws, dotted
 * version strings turned into comparable integers, search text trimmed and URL-encoded, account
 * input kept to ASCII letters and digits, and the middle of a phone number masked.
 * parseVersionCode builds on toInt, so any string it cannot parse also ends as 0.
 */
package com.gh.esp.util2;

import android.text.InputFilter;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InputFilterUtils {

    /**
     * 字符串转 int，为空或不是数字时返回 0
     */
    public static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Trims first, so " 42 " parses to 42; text beyond int range such as "3000000000"
            // throws as well and falls back to 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 版本号转数字：点号换成 0，例如 "1.0.8" 为 10008
     */
    public static int parseVersionCode(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        // Text that is not all digits after the swap, such as "1.0.8-beta", gives 0.
        return toInt(version.replace(".", "0"));
    }

    /**
     * 去掉首尾空格并编码，可直接拼在链接后面
     */
    public static String filter(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return "";
        }
        try {
            // URLEncoder writes spaces as '+', so " a b " becomes "a+b"; a blank string trims to
            // "" and stays "".
            return URLEncoder.encode(keyword.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return keyword.trim();
        }
    }

    /**
     * 账号输入：只允许字母和数字（工号、手机号）
     */
    public static InputFilter getAccountFilter() {
        // Returning null keeps the inserted text as it is, and any other value replaces it; only
        // the inserted range start..end is checked, and the existing text in dest is never
        // touched.
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    builder.append(c);
                }
            }
            // Pasting "ab-1" keeps 3 of 4 chars, so "ab1" is returned as the replacement; a
            // deletion has start == end, the empty builder matches length 0, and null lets it
            // through.
            return builder.length() == end - start ? null : builder.toString();
        };
    }

    /**
     * 手机号中间四位隐藏，例如 138****1234
     */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        // "13812341234" becomes "138****1234"; for longer input the whole middle, whatever its
        // length, collapses to four asterisks.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
