/*
 * MD5 hex hashing of a string, with encode as an alias, and parsing of a URL query string into a
 * map of decoded parameters.
 */
package com.gh.esp.util2;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;

public class PasswordEncoder {


    public static String md5(String value) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes as that
            // encoding's bytes.
            md5.update(value.getBytes());

            String s = new BigInteger(1, md5.digest()).toString(16);
            // BigInteger drops leading zeros, so a digest whose first byte is 0x0a prints 31
            // digits and gets one 0 prepended to reach 32.
            while (s.length() < 32) {
                s = "0" + s;
            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including a NullPointerException for null input, yields the empty string.
        return "";
    }
    public static String encode(String value) {
        return md5(value);
    }

    public static HashMap<String, String> parseParams(String queryString) {
        HashMap<String, String> mHashMap = new HashMap<String, String>();

        String[] params = queryString.split("&");
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            if (param.indexOf("=") < 0) {
                continue;
            }
            // Splits at the first =, so a=1=2 gives name a and value 1=2; only the value is
            // URL-decoded, and a repeated name keeps its last value, so a=1&b=x%20y&c gives {a=1,
            // b=x y}.
            String paramName = param.substring(0, param.indexOf("="));
            String paramValue = param.substring(param.indexOf("=") + 1);

            try {
                paramValue = URLDecoder.decode(paramValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mHashMap.put(paramName,paramValue);
        }
        return mHashMap;
    }
}
