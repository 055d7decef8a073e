/*
 * Gives the process one Room database file, gocross.db, with one table for each listed entity, and
 * hands out its DAO. Without migrations, any schema change must also change version.
 */
package com.ralretia.libgocross.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.strings.dao.AppDao;
import e.app.entity.AppDetail;
import e.app.entity.AppSummary;

/**
 * Offline copy of the cross-promotion list and app details, one database per process.
 */
@Database(entities = {AppSummary.class, AppDetail.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract AppDao appDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity alive.
                    // The second null check stops two threads from each building a database.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "gocross.db").build();
                }
            }
        }
        return instance;
    }
}
