/*
 * Robolectric tests for NotificationDBManager, using a database seeded before each test with three
 * rows, two of them for story 1. Each test changes read flags or deletes rows, then compares the
 * getNotifications list, as rendered by rows, with an expected string.
 */
package jo.najdawi.nayrouz.sqlite;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationDBManagerTest {

    private NotificationDBManager manager;

    // Story 1 comes twice, story 2 once, in this order.
    @Before
    public void setUp() {
        manager = new NotificationDBManager(RuntimeEnvironment.getApplication());
        manager.addNotification("A", "1", "d1");
        manager.addNotification("B", "2", "d2");
        manager.addNotification("C", "1", "d3");
    }

    /**
     * Renders each row as "title newsId date read", joined by commas, and gives an empty string
     * for an empty list. MyFirebaseMessagingServiceTest reuses it.
     */
    public static String rows(List<NotificationObject> list) {
        return list.stream()
                .map(n -> n.getTitle() + " " + n.getNewsId() + " " + n.getDate() + " " + n.isRead())
                .collect(Collectors.joining(", "));
    }

    @Test
    public void getNotificationsGivesEveryRowNewestFirst() {
        manager.setRead("2");
        assertEquals("C 1 d3 false, B 2 d2 true, A 1 d1 false", rows(manager.getNotifications()));
    }

    @Test
    public void getUnreadCountCountsUnreadRows() {
        // All three seeded rows start unread, and marking story 2 reads only one of them.
        assertEquals(3, manager.getUnreadCount());
        manager.setRead("2");
        assertEquals(2, manager.getUnreadCount());
    }

    @Test
    public void setReadMarksEveryRowOfThatStoryOnly() {
        // setRead(null) must change no row before story 1 is marked.
        manager.setRead(null);
        manager.setRead("1");
        assertEquals("C 1 d3 true, B 2 d2 false, A 1 d1 true", rows(manager.getNotifications()));
    }

    @Test
    public void setAllReadMarksEveryRow() {
        manager.setAllRead();
        assertEquals("C 1 d3 true, B 2 d2 true, A 1 d1 true", rows(manager.getNotifications()));
    }

    @Test
    public void deleteReadRemovesReadRowsOnly() {
        // Marking story 1 reads two rows, A and C, so deleteRead leaves only B.
        manager.setRead("1");
        manager.deleteRead();
        assertEquals("B 2 d2 false", rows(manager.getNotifications()));
    }

    @Test
    public void deleteAllRemovesEveryRow() {
        manager.deleteAll();
        assertEquals("", rows(manager.getNotifications()));
    }
}
