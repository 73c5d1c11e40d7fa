/*
 * Robolectric tests for MyFirebaseMessagingService that create the service fresh before each test
 * and feed messages and tokens straight into its hooks. Results are read back from the
 * notification database, the shadowed NotificationManager and the log. Stored rows are rendered by
 * NotificationDBManagerTest.rows as "title id date read".
 */
package jo.najdawi.nayrouz.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import jo.najdawi.nayrouz.sqlite.NotificationDBManager;
import jo.najdawi.nayrouz.sqlite.NotificationDBManagerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private String stored() {
        return NotificationDBManagerTest.rows(new NotificationDBManager(service).getNotifications());
    }

    private Set<String> shownTexts() {
        return shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications()
                .stream().map(n -> n.extras.getString(Notification.EXTRA_TEXT))
                .collect(Collectors.toSet());
    }

    @Test
    public void manifestRegistersTheServiceForMessagingEvents() {
        // Resolving the messaging action within the app's package checks that the manifest names
        // this class as its handler.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("jo.najdawi.nayrouz");
        assertEquals(MyFirebaseMessagingService.class.getName(),
                service.getPackageManager().resolveService(intent, 0).serviceInfo.name);
    }

    @Test
    public void dataMessagesAreStoredUnreadAndShown() {
        service.onMessageReceived(new RemoteMessage(
                Map.of("news_id", "7", "news_title", "Rain", "news_date", "2026-12-01"), null));
        service.onMessageReceived(new RemoteMessage(Map.of("news_id", "8", "news_title", "Snow"), "Snow"));

        // The second message has no news_date, so its date is stored as null, and its notification
        // body does not stop it being stored. Snow was received last and is listed first.
        assertEquals("Snow 8 null false, Rain 7 2026-12-01 false", stored());
        assertEquals(Set.of("Rain", "Snow"), shownTexts());
    }

    @Test
    public void notificationOnlyMessageIsOnlyLogged() {
        // An empty data map with only a notification body must leave both the database and the
        // tray empty.
        service.onMessageReceived(new RemoteMessage(Map.of(), "Body"));

        assertEquals("", stored());
        assertTrue(shownTexts().isEmpty());
    }

    @Test
    public void newTokenSubscribesToNewsAfterTheFirstRun() {
        // The first token must log nothing and the second must log a news subscription, because
        // FirebaseMessaging here records subscriptions as log lines under its tag.
        service.onNewToken("first");
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").isEmpty());

        service.onNewToken("second");
        assertEquals("Subscribed to topic news", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }
}
