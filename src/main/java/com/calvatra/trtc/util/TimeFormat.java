/*
 * Formats a count of seconds as mm:ss, or as hh:mm:ss once it reaches an hour.
 */
package com.calvatra.trtc.util;

public final class TimeFormat {

    private static String formatZero2(long time) {
        StringBuilder builder = new StringBuilder();
        if (time < 10) {
            builder.append("0");
        }
        builder.append(String.valueOf(time));
        return builder.toString();
    }

    /**
     * For example, 3725 gives 1 h, 2 min and 5 s, so 01:02:05, and 125 gives 02:05; only parts
     * below 10 are padded, so 100 hours print as 100.
     */
    public static String formatDuration(long duration) {
        long hours = duration / 3600;
        long minutes = (duration % 3600) / 60;
        long seconds = duration % 60;
        if (hours == 0) {
            return formatZero2(minutes) + ":" + formatZero2(seconds);
        }
        return formatZero2(hours) + ":" + formatZero2(minutes) + ":" + formatZero2(seconds);
    }
}
