/*
 * Implements InventoryData on Room's runtime: it builds the SQLite open helper, the invalidation
 * tracker for the FocusRecord and WidgetConfig tables, and the two DAOs, each created lazily once
 * per database instance. Its static helpers let outside code reach Room's protected callback list,
 * database field and tracker setup. clearAllTables empties both tables in one transaction and then
 * compacts the file.
 */
package com.callato.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import db.DatabaseCallback;

import dao.WidgetConfigDaoImpl;
import dao.FocusRecordDao;
import dao.FocusRecordDaoImpl;
import dao.WidgetConfigDao;

public final class InventoryData_Impl extends InventoryData {

  public volatile WidgetConfigDaoImpl widgetConfigDao;

  public volatile FocusRecordDaoImpl focusRecordDao;

  // Static access to Room's protected callback list and database field.
  public static List dropCallbacks(InventoryData_Impl database) {
    // dropCallbacks, createCallbacks and openCallbacks all return this same mCallbacks list.
    return database.mCallbacks;
  }

  public static List createCallbacks(InventoryData_Impl database) {
    return database.mCallbacks;
  }

  public static void setDatabase(InventoryData_Impl database, SupportSQLiteDatabase openedDatabase) {
    database.mDatabase = openedDatabase;
  }

  public static List openCallbacks(InventoryData_Impl database) {
    return database.mCallbacks;
  }

  public static void initInvalidationTracker(InventoryData_Impl database, SupportSQLiteDatabase openedDatabase) {
    database.internalInitInvalidationTracker(openedDatabase);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper takes the two hash strings as given and passes create and open events to a
    // DatabaseCallback bound to this database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DatabaseCallback(this),
        "fa536b664cc7b1cb5a47f6b831888d4c", "365182a3f2966b42a5c02e16de06e1a8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper only describes the database; the file is opened when Room first asks it for a
    // readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With empty shadow-table and view maps, only the two named tables are tracked, so observers
    // hear of writes to FocusRecord and WidgetConfig.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FocusRecord","WidgetConfig");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless Room was built to allow it, because the deletes and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure rolls back and neither table is left half
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FocusRecord`");
      _db.execSQL("DELETE FROM `WidgetConfig`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed transaction. VACUUM runs only when no transaction is still open,
      // because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so each maps to an empty list.
    _typeConvertersMap.put(WidgetConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(FocusRecordDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Version 1 has no auto-migration specs or auto migrations, so both collections are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FocusRecordDao focusRecordDao() {
    // The volatile read skips the lock after the first call, and the check under this database's
    // lock makes sure each DAO is created only once.
    if (focusRecordDao != null) {
      return focusRecordDao;
    } else {
      synchronized(this) {
        if(focusRecordDao == null) {
          focusRecordDao = new FocusRecordDaoImpl(this);
        }
        return focusRecordDao;
      }
    }
  }

  @Override
  public WidgetConfigDao widgetConfigDao() {
    if (widgetConfigDao != null) {
      return widgetConfigDao;
    } else {
      synchronized(this) {
        if(widgetConfigDao == null) {
          widgetConfigDao = new WidgetConfigDaoImpl(this);
        }
        return widgetConfigDao;
      }
    }
  }
}
