/*
 * Receives Firebase Cloud Messaging pushes for the app. A message with a data payload has its news
 * id, title and date stored as an unread row through NotificationDBManager, and the whole payload
 * is passed to NewsNotification. A notification-only payload is just logged. When a new
 * registration token arrives, the app subscribes to the "news" topic unless the prefs report a
 * first run.
 */
package jo.najdawi.nayrouz.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jo.najdawi.nayrouz.MySharedPrefs;
import jo.najdawi.nayrouz.NewsNotification;
import jo.najdawi.nayrouz.sqlite.NotificationDBManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = "Firebase Msg";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only data messages are stored. A message with an empty data map skips both the insert
        // and the shown notification.
        if (remoteMessage.getData().size() > 0) {

            Map<String, String> data = remoteMessage.getData();

            Log.d(TAG, "Message data payload: " + data);

            // A key missing from the payload yields null, which is passed straight through to
            // addNotification.
            String news_id = data.get("news_id");
            String news_title = data.get("news_title");
            String news_date = data.get("news_date");

            // add to database
            new NotificationDBManager(getApplicationContext()).addNotification(news_title, news_id, news_date);

            // show notification
            new NewsNotification(getApplicationContext(), data);
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        MySharedPrefs prefs = new MySharedPrefs(getApplicationContext());

        // While isFirstRun returns true, the topic subscription is skipped.
        if (prefs.isFirstRun()) return;

        FirebaseMessaging.getInstance().subscribeToTopic("news");
    }
}
