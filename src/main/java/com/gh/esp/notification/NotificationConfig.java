/*
 * Mutable settings holder that NoticeUtils reads when building a notification. Getters used only
 * by the builders are package-private, so outside code can set fields but reads back just the
 * title, content and notify id. The constructor and getPriority fill defaults, so an untouched
 * config already has a channel, an id, a timestamp and a priority. Several setters are aliases
 * that write the same field.
 */
package com.gh.esp.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

@SuppressWarnings({"unused", "SameParameterValue"})
public class NotificationConfig {

    private String title;

    private String content;

    // No setter exists, so this is always notice_message, the channel ChannelHelper creates.
    private String channelId;

    // NoticeUtils never reads this; the notify id is passed to showNotification separately.
    private int notifyId;

    private int priority;

    private int iconRes;

    private PendingIntent contentIntent;

    private RemoteViews contentView;

    private long when;

    private boolean autoCancel;

    private boolean onlyAlertOnce;

    private boolean ongoing;

    public NotificationConfig() {
        channelId = "notice_message";
        // The cast keeps the low 32 bits of the millisecond time, so the id can be negative, and
        // two configs made in the same millisecond share an id.
        notifyId = (int) System.currentTimeMillis();
        when = System.currentTimeMillis();
    }

    String getChannelId() {
        return channelId;
    }

    int getPriority() {
        // 0 and negative values mean unset and become IMPORTANCE_LOW, so setPriority(0) followed
        // by getPriority() returns 2.
        return priority > 0 ? priority : NotificationManager.IMPORTANCE_LOW;
    }

    public int getNotifyId() {
        return notifyId;
    }

    PendingIntent getContentIntent() {
        return contentIntent;
    }

    RemoteViews getContentView() {
        return contentView;
    }

    int getIconRes() {
        return iconRes;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    long getWhen() {
        return when;
    }

    boolean isAutoCancel() {
        return autoCancel;
    }

    boolean isOnlyAlertOnce() {
        return onlyAlertOnce;
    }

    boolean isOngoing() {
        return ongoing;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public void setPendingIntent(PendingIntent contentIntent) {
        setContentIntent(contentIntent);
    }

    public void setContentView(RemoteViews contentView) {
        this.contentView = contentView;
    }

    public void setRemoteViews(RemoteViews contentView) {
        setContentView(contentView);
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSmallIcon(@DrawableRes int iconRes) {
        setIconRes(iconRes);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
