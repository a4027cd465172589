// Stand-in for React Native AsyncStorage's AsyncLocalStorageUtil: reads one stored value by key.
package com.facebook.react.modules.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AsyncLocalStorageUtil {

    public static String getItemImpl(SQLiteDatabase db, String key) {
        Cursor cursor = db.query(ReactDatabaseSupplier.TABLE, new String[]{"value"}, "key = ?", new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
