/*
 * Creates and versions the SQLite file that holds notification rows, building the schema from
 * NotificationEntry's names. SQLiteOpenHelper calls onCreate on the first open of the file, and
 * calls onUpgrade when DATABASE_VERSION is higher than the stored version.
 */
package jo.najdawi.nayrouz.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NotificationDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs, which wipes every stored
     * notification.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Notification.db";

    private static final String SQL_CREATE_TABLE =
            "CREATE TABLE " + NotificationEntry.TABLE_NAME + " (" +
                    NotificationEntry.COLUMN_NAME_ID + " INTEGER PRIMARY KEY," +
                    NotificationEntry.COLUMN_NAME_TITLE + " TEXT," +
                    NotificationEntry.COLUMN_NAME_DATE + " TEXT," +
                    NotificationEntry.COLUMN_NAME_NEWSID + " TEXT," +
                    NotificationEntry.COLUMN_NAME_IS_READ + " INTEGER)";

    private static final String SQL_DROP_TABLE =
            "DROP TABLE IF EXISTS " + NotificationEntry.TABLE_NAME;


    public NotificationDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No data is migrated: the table is dropped and recreated empty.
        db.execSQL(SQL_DROP_TABLE);
        onCreate(db);
    }
}
