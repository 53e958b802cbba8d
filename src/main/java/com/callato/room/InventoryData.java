package com.callato.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.FocusRecordDao;
import dao.WidgetConfigDao;

import entity.FocusRecord;
import entity.WidgetConfig;

import db.Converters;

/**
 * Room checks the stored schema against these entities on open, so changing either entity means
 * raising version.
 */
@Database(
    entities = {FocusRecord.class, WidgetConfig.class},
    exportSchema = false,
    version = 1
)
public abstract class InventoryData extends RoomDatabase {
    public static final Converters converters = new Converters();

    public abstract FocusRecordDao focusRecordDao();

    public abstract WidgetConfigDao widgetConfigDao();

    // volatile so a single instance published by one thread is seen fully built by every other
    // thread.
    public static volatile InventoryData instance;
}
