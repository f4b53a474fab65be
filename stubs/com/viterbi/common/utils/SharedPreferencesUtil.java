// Stand-in for the maker's base library (not served by any registry): consent flag.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("viterbi_common", Context.MODE_PRIVATE);
    }

    public static boolean getArgeePrivacy(Context c) {
        return prefs(c).getBoolean("agree_privacy", false);
    }

    public static void setArgeePrivacy(Context c, boolean agree) {
        prefs(c).edit().putBoolean("agree_privacy", agree).apply();
    }
}
