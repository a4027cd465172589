// Stand-in for React Native AsyncStorage's ReactDatabaseSupplier: the SQLite database of JS key/value pairs.
package com.facebook.react.modules.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReactDatabaseSupplier extends SQLiteOpenHelper {

    /** Table of the stored pairs, columns "key" and "value". */
    public static final String TABLE = "storage";
    private static ReactDatabaseSupplier instance;
    private final Context context;

    private ReactDatabaseSupplier(Context context) {
        super(context, "AsyncStorage", null, 1);
        this.context = context;
    }

    public static ReactDatabaseSupplier getInstance(Context context) {
        // A different application context gets a new instance here, unlike React Native, which
        // keeps the first one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ReactDatabaseSupplier(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
