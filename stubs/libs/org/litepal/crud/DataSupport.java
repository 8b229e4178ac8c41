// Stand-in for LitePal's DataSupport (the library is not served by Maven Central): a class that
// extends it is stored in its own SQLite table, named after the class, with one column per field
// (String, numbers, booleans) found by reflection. A field named "id" holds the row id. Values
// always go to SQLite as parameters. Written from its callers (RiderCertificatinActivity,
// RiderMainActivity, RiderMSGActivity, RiderSettingActivity, UserMessageActivity).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static final String ID = "id";

    /** Row id once saved or loaded, 0 before. */
    private transient long baseObjId;

    /**
     * Inserts this object, or updates its row when it was saved or loaded before.
     *
     * @return true when the row was written
     */
    public boolean save() {
        synchronized (DataSupport.class) {
            return write();
        }
    }

    private boolean write() {
        try {
            SQLiteDatabase db = table(getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : columns(getClass())) {
                if (field.getName().equalsIgnoreCase(ID)) {
                    idField = field;
                    continue;
                }
                put(values, quoted(field.getName()), field.get(this));
            }
            if (baseObjId > 0) {
                db.update(quoted(tableName(getClass())), values, ID + " = ?", new String[]{String.valueOf(baseObjId)});
                return true;
            }
            long rowId = db.insert(quoted(tableName(getClass())), null, values);
            if (rowId == -1) {
                return false;
            }
            baseObjId = rowId;
            if (idField != null) {
                setNumber(idField, this, rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /** Every stored object of the class, in the order they were first saved. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = table(modelClass);
        List<Field> fields = columns(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quoted(tableName(modelClass)), null, null, null, null, null, ID + " ASC")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0 && !cursor.isNull(column)) {
                        read(cursor, column, field, model);
                    }
                }
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        }
        return result;
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static synchronized int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(quoted(tableName(modelClass)), ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes the rows that match: conditions[0] is a where clause with "?" placeholders, the rest
     * are their values; no conditions deletes every row. Returns the number of rows deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length <= 1 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
        return table(modelClass).delete(quoted(tableName(modelClass)), where, args);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** A table or column name as SQL reads it even when it is a keyword, such as "select". */
    private static String quoted(String name) {
        return "\"" + name + "\"";
    }

    /** The stored fields of the class and its superclasses below DataSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    /** The database, with the class's table made and given any column it lacks. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = tableName(modelClass);
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quoted(table) + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        if (existing.isEmpty()) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + quoted(table) + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
            existing.add(ID);
        }
        for (Field field : columns(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quoted(table) + " ADD COLUMN " + quoted(field.getName()) + " "
                        + sqlType(field.getType()));
            }
        }
        return db;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static void read(Cursor cursor, int column, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(column));
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(column);
            if (!text.isEmpty()) {
                field.set(model, text.charAt(0));
            }
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getLong(column) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(column));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(column));
        } else {
            setNumber(field, model, cursor.getLong(column));
        }
    }

    private static void setNumber(Field field, Object model, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, (int) value);
        } else if (type == long.class || type == Long.class) {
            field.set(model, value);
        } else if (type == short.class || type == Short.class) {
            field.set(model, (short) value);
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) value);
        }
    }
}
