/*
 * Declares the Room database for the FocusRecord and WidgetConfig tables at schema version 1 and
 * hands out one shared instance. Callers reach the tables through the two abstract DAO getters,
 * which Room's generated subclass implements.
 */
package com.callato.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.FocusRecordDao;
import dao.WidgetConfigDao;

import entity.FocusRecord;
import entity.WidgetConfig;

import db.Converters;

@Database(
    entities = {FocusRecord.class, WidgetConfig.class},
    exportSchema = false,
    version = 1
)
public abstract class InventoryData extends RoomDatabase {
    public static final Converters converters = new Converters();

    public abstract FocusRecordDao focusRecordDao();

    public abstract WidgetConfigDao widgetConfigDao();

    public static volatile InventoryData instance;

    /**
     * The app's one database, opened on first use. Once open, context may be null.
     */
    public static InventoryData getInstance(Context context) {
        // Double-checked locking: once the instance is built, the unlocked check skips the lock,
        // and the second check stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (InventoryData.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), InventoryData.class, "inventory_data.db").build();
                }
            }
        }
        return instance;
    }
}
