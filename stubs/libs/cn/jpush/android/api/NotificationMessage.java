// Stand-in for JPush's NotificationMessage (cn.jpush.android.api), written from the project's callers:
// the notification a JPushMessageReceiver callback is about; the app reads its JSON extras.
package cn.jpush.android.api;

public class NotificationMessage {
    /**
     * Only the extras are kept here. JPush's NotificationMessage also carries the message id,
     * title and content.
     */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
