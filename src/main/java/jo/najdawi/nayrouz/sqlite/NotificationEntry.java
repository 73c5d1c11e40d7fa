/*
 * Holds the table and column names shared by NotificationDBHelper's schema and
 * NotificationDBManager's queries. The private constructor stops it from being instantiated.
 */
package jo.najdawi.nayrouz.sqlite;

public class NotificationEntry {

    public static final String TABLE_NAME = "entry";

    public static final String COLUMN_NAME_ID = "_id";
    public static final String COLUMN_NAME_TITLE = "title";
    public static final String COLUMN_NAME_DATE = "news_date";
    public static final String COLUMN_NAME_NEWSID = "news_id";
    public static final String COLUMN_NAME_IS_READ = "is_read";

    private NotificationEntry() {
    }
}
