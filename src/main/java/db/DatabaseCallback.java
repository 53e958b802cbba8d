/*
 * Tells RoomOpenHelper how InventoryData's version-1 schema is built, dropped and checked.
 * createAllTables makes both tables plus Room's master table with the identity hash, and
 * dropAllTables removes the two tables and then notifies destructive-migration callbacks.
 * onValidateSchema compares each table found on disk with its expected TableInfo, one table at a
 * time. onOpen attaches the opened database to InventoryData_Impl and starts its invalidation
 * tracker before any open callback runs, so observers work inside those callbacks. The delegate
 * keeps the InventoryData_Impl it serves and reaches its callback lists through that class's
 * static helpers.
 */
package db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.callato.room.InventoryData_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The schema of InventoryData (version 1) for RoomOpenHelper: creates, drops and checks both
 * tables, in the style of Room's generated code.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {
  private final InventoryData_Impl database;

  public DatabaseCallback(InventoryData_Impl database) {
    // The schema version this delegate describes.
    super(1);
    this.database = database;
  }

  @Override
  public void createAllTables(@NonNull SupportSQLiteDatabase db) {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so new ids only grow.
    db.execSQL("CREATE TABLE IF NOT EXISTS `FocusRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetConfig` (`appWidgetId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `uid` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Room compares this stored identity hash on open to detect a schema that differs from the one
    // this code expects.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa536b664cc7b1cb5a47f6b831888d4c')");
  }

  @Override
  public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `FocusRecord`");
    db.execSQL("DROP TABLE IF EXISTS `WidgetConfig`");
    // Each callback list is null-checked, since none may be registered.
    List callbacks = InventoryData_Impl.dropCallbacks(database);
    if (callbacks != null) {
      for (Object callback : callbacks) {
        ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(@NonNull SupportSQLiteDatabase db) {
    List callbacks = InventoryData_Impl.createCallbacks(database);
    if (callbacks != null) {
      for (Object callback : callbacks) {
        ((RoomDatabase.Callback) callback).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull SupportSQLiteDatabase db) {
    InventoryData_Impl.setDatabase(database, db);
    InventoryData_Impl.initInvalidationTracker(database, db);
    List callbacks = InventoryData_Impl.openCallbacks(database);
    if (callbacks != null) {
      for (Object callback : callbacks) {
        ((RoomDatabase.Callback) callback).onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
    // Runs before any migration; this schema has no FTS tables, so there are no triggers to drop.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
  }

  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
    HashMap<String, TableInfo.Column> focusColumns = new HashMap<>(4);
    // The arguments are name, type, NOT NULL, primary-key position (1 for the key, 0 otherwise)
    // and no default. They must match what createAllTables builds, or validation fails.
    focusColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    focusColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    focusColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    focusColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The last argument only names the entity in the failure message.
    RoomOpenHelper.ValidationResult focus = check(db, new TableInfo("FocusRecord", focusColumns, new HashSet<>(0), new HashSet<>(0)), "entity.FocusRecord");
    // Stops at the first table that does not match, so a bad FocusRecord table hides any
    // WidgetConfig problem.
    if (!focus.isValid) {
      return focus;
    }
    HashMap<String, TableInfo.Column> widgetColumns = new HashMap<>(4);
    widgetColumns.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    widgetColumns.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    widgetColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    widgetColumns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    return check(db, new TableInfo("WidgetConfig", widgetColumns, new HashSet<>(0), new HashSet<>(0)), "entity.WidgetConfig");
  }

  private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, TableInfo expected, String entity) {
    TableInfo found = TableInfo.read(db, expected.name);
    // On a mismatch the message shows both forms, e.g. "FocusRecord(entity.FocusRecord).\n
    // Expected:\n…\n Found:\n…".
    if (!expected.equals(found)) {
      return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + entity + ").\n Expected:\n" + expected + "\n Found:\n" + found);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
