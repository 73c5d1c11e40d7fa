/*
 * Handles every read and write of the notification table. Each public method opens a writable
 * database through NotificationDBHelper, runs one statement and closes it again, so the db field
 * is only usable between those two calls. The read state lives in is_read as 0 or 1. New rows
 * start at 0, setRead and setAllRead set 1, deleteRead removes rows at 1, and getUnreadCount
 * counts rows at 0.
 */
package jo.najdawi.nayrouz.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class NotificationDBManager {

    private Context context;
    private SQLiteDatabase db;

    public NotificationDBManager(Context context) {
        this.context = context;
    }

    /**
     * This must run before db is used. Every public method here pairs it with closeDB.
     */
    public void openDB() {
        NotificationDBHelper helper = new NotificationDBHelper(context);
        db = helper.getWritableDatabase();
    }

    public void closeDB() {
        db.close();
    }

    public void addNotification(String title, String news_id, String date) {
        ContentValues values = new ContentValues();
        values.put(NotificationEntry.COLUMN_NAME_TITLE, title);
        values.put(NotificationEntry.COLUMN_NAME_NEWSID, news_id);
        values.put(NotificationEntry.COLUMN_NAME_DATE, date);
        values.put(NotificationEntry.COLUMN_NAME_IS_READ, 0);
        openDB();
        db.insert(NotificationEntry.TABLE_NAME, null, values);
        closeDB();
    }

    public void deleteAll() {
        openDB();
        db.delete(NotificationEntry.TABLE_NAME, null, null);
        closeDB();
    }

    public void deleteRead() {
        openDB();
        String where = NotificationEntry.COLUMN_NAME_IS_READ + "=?";
        // Matches the rows that setRead or setAllRead have marked read.
        String[] whereArgs = {"1"};
        db.delete(NotificationEntry.TABLE_NAME, where, whereArgs);
        closeDB();
    }

    // return number of unread notifications
    public long getUnreadCount() {
        openDB();
        String where = NotificationEntry.COLUMN_NAME_IS_READ + "=0";
        // The count uses the where clause as its filter. For example, rows with is_read 0, 1, 0
        // give 2.
        long count = DatabaseUtils.queryNumEntries(db, NotificationEntry.TABLE_NAME, where, null);
        closeDB();
        return count;
    }

    public List<NotificationObject> getNotifications() {
        List<NotificationObject> list = new ArrayList<>();
        String[] columns = {
                NotificationEntry.COLUMN_NAME_TITLE,
                NotificationEntry.COLUMN_NAME_NEWSID,
                NotificationEntry.COLUMN_NAME_DATE,
                NotificationEntry.COLUMN_NAME_IS_READ
        };
        // Sorts by highest _id first, so the most recently inserted notification comes first in
        // the list.
        String order = NotificationEntry.COLUMN_NAME_ID + " DESC";

        openDB();
        Cursor c = db.query(NotificationEntry.TABLE_NAME, columns, null, null, null, null, order);

        // moveToFirst returns false on an empty table, so the method returns an empty list.
        if (c != null && c.moveToFirst()) {
            do {
                list.add(
                        new NotificationObject(
                                c.getString(0),
                                c.getString(1),
                                c.getString(2),
                                c.getShort(3) == 1
                        )
                );
            } while (c.moveToNext());
        }

        if (c != null)
            c.close();
        closeDB();

        return list;
    }

    /**
     * Updates every row with this news id, so repeated pushes of the same news are all marked read
     * together.
     */
    public void setRead(String news_id) {
        ContentValues values = new ContentValues();
        values.put(NotificationEntry.COLUMN_NAME_IS_READ, 1);
        String where = NotificationEntry.COLUMN_NAME_NEWSID + "=?";
        String[] whereArgs = {String.valueOf(news_id)};
        openDB();
        db.update(NotificationEntry.TABLE_NAME, values, where, whereArgs);
        closeDB();
    }

    public void setAllRead() {
        ContentValues values = new ContentValues();
        values.put(NotificationEntry.COLUMN_NAME_IS_READ, 1);
        openDB();
        db.update(NotificationEntry.TABLE_NAME, values, null, null);
        closeDB();
    }
}
