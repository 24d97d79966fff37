// Part of the LitePal stand-in (see org.litepal.LitePal): maps a model class to its table. The
// fields of the class, but for one named id, are its columns, each quoted; id is the primary key.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public final class Table {
  private Table() {
  }

  public static String name(Class<?> modelClass) {
    return "\"" + modelClass.getSimpleName().toLowerCase() + "\"";
  }

  /** Opens the database with the model's table in it. */
  public static SQLiteDatabase open(Class<?> modelClass) {
    SQLiteDatabase db = LitePal.getDatabase();
    // Tables are made from the class on each use here, and an existing table never gains columns.
    // LitePal builds them from litepal.xml and upgrades them by version.
    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name(modelClass)
        + " (\"id\" INTEGER PRIMARY KEY");
    for (Field field : columns(modelClass)) {
      sql.append(", \"").append(field.getName())
          .append(field.getType() == String.class ? "\" TEXT" : "\" INTEGER");
    }
    db.execSQL(sql.append(")").toString());
    return db;
  }

  public static <T> T read(Cursor cursor, Class<T> modelClass) {
    try {
      T row = modelClass.getDeclaredConstructor().newInstance();
      for (Field field : columns(modelClass)) {
        int index = cursor.getColumnIndexOrThrow(field.getName());
        if (!cursor.isNull(index)) {
          field.set(row, value(cursor, index, field.getType()));
        }
      }
      setId(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
      return row;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static String insert(Class<?> modelClass) {
    List<Field> fields = columns(modelClass);
    StringBuilder names = new StringBuilder();
    StringBuilder marks = new StringBuilder();
    for (Field field : fields) {
      names.append(names.length() == 0 ? "\"" : ", \"").append(field.getName()).append('"');
      marks.append(marks.length() == 0 ? "?" : ", ?");
    }
    return "INSERT INTO " + name(modelClass) + " (" + names + ") VALUES (" + marks + ")";
  }

  static String update(Class<?> modelClass) {
    StringBuilder sets = new StringBuilder();
    for (Field field : columns(modelClass)) {
      sets.append(sets.length() == 0 ? "\"" : ", \"").append(field.getName()).append("\" = ?");
    }
    return "UPDATE " + name(modelClass) + " SET " + sets + " WHERE \"id\" = ?";
  }

  /** The column values of a model, in column order, followed by any extra arguments. */
  static Object[] values(Object model, Object... extra) {
    List<Object> values = new ArrayList<>();
    try {
      for (Field field : columns(model.getClass())) {
        values.add(field.get(model));
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    for (Object value : extra) {
      values.add(value);
    }
    return values.toArray();
  }

  static void setId(Object model, long id) {
    ((LitePalSupport) model).baseObjId = id;
    try {
      for (Class<?> c = model.getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          if (field.getName().equals("id")) {
            field.setAccessible(true);
            field.set(model, field.getType() == int.class ? (Object) (int) id : (Object) id);
            return;
          }
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static List<Field> columns(Class<?> modelClass) {
    List<Field> fields = new ArrayList<>();
    for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class;
        c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
            && !field.isSynthetic() && !field.getName().equals("id")) {
          field.setAccessible(true);
          fields.add(field);
        }
      }
    }
    return fields;
  }

  private static Object value(Cursor cursor, int index, Class<?> type) {
    if (type == String.class) {
      return cursor.getString(index);
    } else if (type == long.class || type == Long.class) {
      return cursor.getLong(index);
    }
    // Only String, long and int fields read back here; any other type is read as an int. LitePal
    // also maps boolean, float, double and Date fields.
    return cursor.getInt(index);
  }
}
