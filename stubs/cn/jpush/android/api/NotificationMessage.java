/* Stand-in for JPush's notification bean (cn.jpush.android, not served): what a shown
 * notification carried; extras are the JSON string the sender attached. */
package cn.jpush.android.api;

/**
 * JPush's bean has many more fields than these five.
 */
public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
