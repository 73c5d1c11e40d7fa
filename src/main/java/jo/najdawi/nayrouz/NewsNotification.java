/*
 * Posts a news notification from a message's data map, all in the constructor. It makes sure the
 * news channel exists, then builds an auto-cancelling notification titled with the app name and
 * showing news_title, and posts it.
 */
package jo.najdawi.nayrouz;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Map;
import java.util.Objects;

public class NewsNotification {

    private static final String CHANNEL_ID = "news";

    // One notification per news_id: a repeat of a story replaces its own.
    public NewsNotification(Context context, Map<String, String> data) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.news_channel), NotificationManager.IMPORTANCE_DEFAULT));

        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_news)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(data.get("news_title"))
                .setAutoCancel(true)
                .build();
        // A missing news_id hashes to 0, so all such messages replace one another.
        manager.notify(Objects.hashCode(data.get("news_id")), notification);
    }
}
