package jo.najdawi.nayrouz;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPrefs {

    private static final String KEY_FIRST_RUN = "first_run";

    private SharedPreferences prefs;

    public MySharedPrefs(Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    // true on the install's first call only; that call records the first run as over
    public boolean isFirstRun() {
        boolean firstRun = prefs.getBoolean(KEY_FIRST_RUN, true);
        if (firstRun) prefs.edit().putBoolean(KEY_FIRST_RUN, false).apply();
        return firstRun;
    }
}
