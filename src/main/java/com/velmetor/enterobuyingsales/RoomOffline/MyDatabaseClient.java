/*
 * Builds the Room database once and shares that instance with every caller.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import android.content.Context;

import androidx.room.Room;

/**
 * The app's one Room database.
 */
public class MyDatabaseClient {

    private static MyDatabaseClient mInstance;
    private AppDatabase appDatabase;

    private MyDatabaseClient(Context context) {
        // Using the application context keeps this long-lived singleton from holding on to an
        // activity.
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "EnteroBuyingSales").build();
    }

    public static synchronized MyDatabaseClient getInstance(Context context) {
        // getInstance is synchronized, so two threads calling at once can't build two databases.
        if (mInstance == null) {
            mInstance = new MyDatabaseClient(context);
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
