// Stand-in for LitePal's model base class, which no registry serves (see org.litepal.LitePal).
package org.litepal.crud;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class LitePalSupport {
  /** The id of this object's stored row, or 0 while it has none. */
  long baseObjId;

  /** Inserts a new row and sets the id field, or updates the stored row. */
  public boolean save() {
    SQLiteDatabase db = Table.open(getClass());
    if (isSaved()) {
      db.execSQL(Table.update(getClass()), Table.values(this, baseObjId));
    } else {
      db.execSQL(Table.insert(getClass()), Table.values(this));
      Table.setId(this, DatabaseUtils.longForQuery(db, "SELECT last_insert_rowid()", null));
    }
    // Always true here. A failed statement throws instead of giving LitePal's false.
    return true;
  }

  public boolean isSaved() {
    return baseObjId > 0;
  }
}
