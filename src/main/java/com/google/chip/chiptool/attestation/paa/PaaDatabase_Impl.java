/*
 * Sets up the Room database that holds paa_certificates: it creates, drops and checks that one
 * table, tracks changes to it, and hands out one lazily built PaaCertificateDao_Impl. When Room
 * opens the database it calls createOpenDelegate: createAllTables runs on a new file, onOpen
 * starts the invalidation tracker, and onValidateSchema compares the live table with the expected
 * layout. No migrations, auto-migration specs or type converters are declared, so those getters
 * return an empty collection or a map holding one empty list.
 */
package com.google.chip.chiptool.attestation.paa;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PaaDatabase_Impl extends PaaDatabase {
  private volatile PaaCertificateDao _paaCertificateDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 with two identity hashes; the first is the same string that createAllTables
    // writes into room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "1e1c892c49d3aa98e43ef8bcd9777d2b", "54c8ce18b1ffc0fde4a0e0b763b50b04") {
        @Override
        public void createAllTables(final SQLiteConnection connection) {
          // skidHex is the primary key, so the DAO's REPLACE insert swaps the row for each key,
          // and timestamp falls back to CURRENT_TIMESTAMP when no value is given.
          SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `paa_certificates` (`skidHex` TEXT NOT NULL, `certDer` BLOB NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`skidHex`))");
          SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e1c892c49d3aa98e43ef8bcd9777d2b')");
        }

        @Override
        public void dropAllTables(final SQLiteConnection connection) {
          SQLite.execSQL(connection, "DROP TABLE IF EXISTS `paa_certificates`");
        }

        @Override
        public void onCreate(final SQLiteConnection connection) {
        }

        @Override
        public void onOpen(final SQLiteConnection connection) {
          // Needed on each open so that later writes to paa_certificates reach the invalidation
          // tracker.
          internalInitInvalidationTracker(connection);
        }

        @Override
        public void onPreMigrate(final SQLiteConnection connection) {
          androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
        }

        @Override
        public void onPostMigrate(final SQLiteConnection connection) {
        }

        @Override
        public RoomOpenDelegate.ValidationResult onValidateSchema(
            final SQLiteConnection connection) {
          // Expected columns must match the CREATE TABLE statement above exactly in type, NOT
          // NULL, primary key position (1 for skidHex, 0 for the rest) and default text; any
          // difference fails validation.
          final HashMap<String, TableInfo.Column> _columnsPaaCertificates = new HashMap<String, TableInfo.Column>(3);
          _columnsPaaCertificates.put("skidHex", new TableInfo.Column("skidHex", "TEXT", true, 1, null, 1));
          _columnsPaaCertificates.put("certDer", new TableInfo.Column("certDer", "BLOB", true, 0, null, 1));
          _columnsPaaCertificates.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
          final HashSet _foreignKeysPaaCertificates = new HashSet(0);
          final HashSet _indicesPaaCertificates = new HashSet(0);
          final TableInfo _infoPaaCertificates = new TableInfo("paa_certificates", _columnsPaaCertificates, _foreignKeysPaaCertificates, _indicesPaaCertificates);
          final TableInfo _existingPaaCertificates = TableInfo.read(connection, "paa_certificates");
          // On a mismatch the message prints both the expected and the found layout, so the
          // differing column can be spotted.
          if (!_infoPaaCertificates.equals(_existingPaaCertificates)) {
            return new RoomOpenDelegate.ValidationResult(false, "paa_certificates(com.google.chip.chiptool.attestation.paa.PaaCertificate).\n"
                    + " Expected:\n" + _infoPaaCertificates + "\n"
                    + " Found:\n" + _existingPaaCertificates);
          }
          return new RoomOpenDelegate.ValidationResult(true, null);
        }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "paa_certificates");
  }

  @Override
  public void clearAllTables() {
    // False because the table has no foreign keys, which matches the empty foreign-key set used in
    // validation.
    performClear(false, "paa_certificates");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PaaCertificateDao.class, PaaCertificateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PaaCertificateDao paaCertificateDao() {
    // Double-checked locking: the volatile read skips the lock once the field is set, and the
    // second check under the lock stops two callers racing here from building two DAOs.
    if (_paaCertificateDao != null) {
      return _paaCertificateDao;
    } else {
      synchronized(this) {
        if(_paaCertificateDao == null) {
          _paaCertificateDao = new PaaCertificateDao_Impl(this);
        }
        return _paaCertificateDao;
      }
    }
  }
}
