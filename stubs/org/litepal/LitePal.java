// Stand-in for LitePal, which no registry serves: the calls this app makes, done for real on
// android.database.sqlite. Each model class gets one table, named after the class.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class LitePal {
  private static Context context;
  private static SQLiteDatabase database;

  /** Hands the application's context to LitePal; the database opens on first use. */
  public static synchronized void initialize(Context appContext) {
    if (database != null) {
      database.close();
      database = null;
    }
    context = appContext.getApplicationContext();
  }

  public static synchronized SQLiteDatabase getDatabase() {
    if (database == null) {
      // The file name is fixed here. LitePal takes the database name from litepal.xml.
      database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }
    return database;
  }

  /** The first condition is the where clause as written; the rest are its bound values. */
  public static FluentQuery where(String... conditions) {
    return new FluentQuery(conditions);
  }

  /** Returns the row with this id, or null. */
  public static <T> T find(Class<T> modelClass, long id) {
    List<T> rows = where("id = ?", String.valueOf(id)).find(modelClass);
    return rows.isEmpty() ? null : rows.get(0);
  }
}
