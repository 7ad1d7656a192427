// Stand-in for the LitePal ORM's class-to-table mapping (not served by any reachable registry): fields to columns and back.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A model's columns are its own and its superclasses' fields below LitePalSupport that are not
 * static or transient and hold a String, a number or a boolean. A field named "id" is the key.
 */
final class Mapper {

    private Mapper() {
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The fields stored in the table, the id field included. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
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

    private static boolean isId(Field field) {
        return field.getName().equalsIgnoreCase("id");
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> columns = fields(modelClass);
        columns.removeIf(Mapper::isId);
        return columns;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        // Fields of any other type get no column and are skipped everywhere here; LitePal itself
        // also stores java.util.Date fields, which this stub leaves out.
        return null;
    }

    /** Creates the model's table, or adds the columns its class has gained since. */
    static void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            return;
        }
        for (Field field : columns(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
            }
        }
    }

    static Object get(Field field, Object model) {
        try {
            Object value = field.get(model);
            return value instanceof Boolean ? (((Boolean) value) ? 1L : 0L) : value;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True for null, and for a primitive field still holding 0 or false. */
    static boolean isDefault(Field field, Object value) {
        return value == null || (field.getType().isPrimitive() && ((Number) value).doubleValue() == 0);
    }

    /** Reads the key: the model's id field if it has one, else the id kept by LitePalSupport. */
    static long getId(LitePalSupport model) {
        for (Field field : fields(model.getClass())) {
            Object id = isId(field) ? get(field, model) : null;
            if (id instanceof Number) {
                return ((Number) id).longValue();
            }
        }
        return model.baseObjId;
    }

    static void setId(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        for (Field field : fields(model.getClass())) {
            if (isId(field)) {
                set(field, model, id);
            }
        }
    }

    private static void set(Field field, Object model, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                value = number.intValue();
            } else if (type == long.class || type == Long.class) {
                value = number.longValue();
            } else if (type == short.class || type == Short.class) {
                value = number.shortValue();
            } else if (type == boolean.class || type == Boolean.class) {
                value = number.longValue() != 0;
            } else if (type == float.class || type == Float.class) {
                value = number.floatValue();
            } else if (type == double.class || type == Double.class) {
                value = number.doubleValue();
            } else {
                value = String.valueOf(number);
            }
        }
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes a new model object from the cursor's current row. */
    static <T> T read(Cursor cursor, Class<T> modelClass) {
        T model;
        try {
            model = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without parameters", e);
        }
        for (Field field : columns(modelClass)) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            String type = sqlType(field.getType());
            if ("TEXT".equals(type)) {
                set(field, model, cursor.getString(index));
            } else if ("INTEGER".equals(type)) {
                set(field, model, cursor.getLong(index));
            } else {
                set(field, model, cursor.getDouble(index));
            }
        }
        setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return model;
    }

    /**
     * Runs an INSERT, UPDATE or DELETE: values are bound first, then conditions[1..] (the values
     * of the where clause in conditions[0]). Returns the new row id for an INSERT, else the
     * number of rows changed.
     */
    static long execute(SQLiteDatabase db, String sql, List<Object> values, String... conditions) {
        List<Object> args = new ArrayList<>(values);
        for (int i = 1; conditions != null && i < conditions.length; i++) {
            args.add(conditions[i]);
        }
        try (SQLiteStatement statement = db.compileStatement(sql)) {
            for (int i = 0; i < args.size(); i++) {
                Object arg = args.get(i);
                if (arg == null) {
                    statement.bindNull(i + 1);
                } else if (arg instanceof Float || arg instanceof Double) {
                    statement.bindDouble(i + 1, ((Number) arg).doubleValue());
                } else if (arg instanceof Number) {
                    statement.bindLong(i + 1, ((Number) arg).longValue());
                } else {
                    statement.bindString(i + 1, arg.toString());
                }
            }
            return sql.startsWith("INSERT") ? statement.executeInsert() : statement.executeUpdateDelete();
        }
    }
}
