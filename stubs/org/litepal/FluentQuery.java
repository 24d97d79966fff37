// Stand-in for LitePal's query builder, which no registry serves (see LitePal).
package org.litepal;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.Table;

public class FluentQuery {
  private final String[] conditions;
  private String order;
  private int limit = -1;
  private int offset;

  FluentQuery(String[] conditions) {
    this.conditions = conditions;
  }

  public FluentQuery order(String column) {
    order = column;
    return this;
  }

  public FluentQuery limit(int value) {
    limit = value;
    return this;
  }

  public FluentQuery offset(int value) {
    offset = value;
    return this;
  }

  public int count(Class<?> modelClass) {
    SQLiteDatabase db = Table.open(modelClass);
    return (int) DatabaseUtils.longForQuery(db,
        "SELECT COUNT(*) FROM " + Table.name(modelClass) + where(), arguments());
  }

  public <T> List<T> find(Class<T> modelClass) {
    SQLiteDatabase db = Table.open(modelClass);
    String sql = "SELECT * FROM " + Table.name(modelClass) + where()
        + (order == null ? "" : " ORDER BY " + order) + " LIMIT " + limit + " OFFSET " + offset;
    List<T> rows = new ArrayList<>();
    try (Cursor cursor = db.rawQuery(sql, arguments())) {
      while (cursor.moveToNext()) {
        rows.add(Table.read(cursor, modelClass));
      }
    }
    return rows;
  }

  private String where() {
    return conditions.length == 0 ? "" : " WHERE " + conditions[0];
  }

  private String[] arguments() {
    return conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
  }
}
