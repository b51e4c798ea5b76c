/*
 * Wraps one private preferences file; getString gives an empty string rather than null for a key
 * that was never stored.
 */
package com.tordalia.scratch.getcoin.Model_cls;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the "MyPref" preferences that OneAct reads too.
 */
public class PrefManager {
    SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
