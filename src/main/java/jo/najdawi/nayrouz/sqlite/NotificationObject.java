/*
 * Holds one stored notification, with its title, story id, date and read flag, set once by the
 * constructor and only read through getters.
 */
package jo.najdawi.nayrouz.sqlite;

public class NotificationObject {

    private String title;
    private String newsId;
    private String date;
    private boolean isRead;

    public NotificationObject(String title, String newsId, String date, boolean isRead) {
        this.title = title;
        this.newsId = newsId;
        this.date = date;
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getDate() {
        return date;
    }

    public boolean isRead() {
        return isRead;
    }
}
