/*
 * Stores and looks up PAA certificate bytes, keyed by a hex subject key id, in Room's
 * paa_certificates table. Writes run through DBUtil.performSuspending as a write inside a
 * transaction: insert hands that call a DaoInvoker, and deleteExpired runs its SQL inline. The
 * blocking read getBySkid wraps loadCertDer in a DaoQueryFunction of kind 0, so loadCertDer's
 * query runs on the connection Room supplies. insertCertificate applies the shared insertion
 * adapter to a given connection.
 */
package com.google.chip.chiptool.attestation.paa;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PaaCertificateDao_Impl implements PaaCertificateDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PaaCertificate> __insertionAdapterOfPaaCertificate;

  public PaaCertificateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes 1 to 3 must follow the column order in createQuery, and INSERT OR REPLACE
    // overwrites any existing row with the same skidHex key.
    this.__insertionAdapterOfPaaCertificate = new EntityInsertAdapter<PaaCertificate>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final PaaCertificate entity) {
        if (entity.getSkidHex() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSkidHex());
        }
        if (entity.getCertDer() == null) {
          statement.bindNull(2);
        } else {
          statement.bindBlob(2, entity.getCertDer());
        }
        statement.bindLong(3, entity.getTimestamp());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `paa_certificates` (`skidHex`,`certDer`,`timestamp`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public Object insert(final PaaCertificate cert, final Continuation<? super Unit> $completion) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (kotlin.jvm.functions.Function1) new DaoInvoker(0, this, cert),
            $completion);
  }

  @Override
  public Object deleteExpired(final long cutoff, final Continuation<? super Integer> $completion) {
    // The comparison is strict: with cutoff 100, rows stamped 99 and 100 leave only the 100 row,
    // and the call returns 1 changed row.
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM paa_certificates WHERE timestamp < ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoff);
        _stmt.step();
        return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public byte[] getBySkid(final String skidHex) {
    // Runs read-only and outside a transaction, and returns null when no row matches the key.
    return (byte[]) androidx.room.util.DBUtil.performBlocking(__db, true, false, new DaoQueryFunction(skidHex, 0));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public static byte[] loadCertDer(String skidHex, SQLiteConnection _connection) {
    try {
        String _sql = "SELECT certDer FROM paa_certificates WHERE skidHex = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (skidHex == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, skidHex);
            }
            // A missing row and a NULL certDer both come back as null, so callers cannot tell the
            // two cases apart.
            if (_stmt.step()) {
                if (_stmt.isNull(0)) return null;
                return _stmt.getBlob(0);
            } else {
                return null;
            }
        } finally {
            _stmt.close();
        }
    } catch (Throwable th) {
        // Any Throwable, checked or not, leaves this method unchanged, without a throws clause.
        throw rethrow(th);
    }
  }

  public static Unit insertCertificate(PaaCertificateDao_Impl paaCertificateDao_Impl, PaaCertificate paaCertificate, SQLiteConnection _connection) {
    paaCertificateDao_Impl.__insertionAdapterOfPaaCertificate.insert(_connection, paaCertificate);
    return Unit.INSTANCE;
  }

  /**
   * The unchecked cast to T lets the compiler treat th as unchecked, and the RuntimeException
   * return type only exists so callers can write throw rethrow(th).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
