// Stand-in for LitePal (org.litepal.android:core), which no registry serves: the queries this app
// makes, on an SQLite database with one table per model class (its fields as columns, "id" as the
// row id). Values always go to SQLite as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps each model class to an SQLite table named by its lower-cased simple class name, reading and
 * writing fields by reflection: find, findAll and deleteAll go through query or delete, save
 * updates the row of a positive id or else inserts and writes the new id back, and database opens
 * the helper and creates each table once per helper.
 */
public class LitePal {

    private static final String ID = "id";
    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private static final Set<String> tables = new HashSet<>();

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, ID + " = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** conditions: a where clause with ? marks, then its values; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database(modelClass).delete(table(modelClass), where, args);
    }

    /** LitePalSupport.save(): inserts a new row, or updates the row of the model's id; returns the row id. */
    public static long save(Object model) {
        try {
            Field idField = field(model.getClass(), ID);
            long id = idField == null ? 0 : ((Number) idField.get(model)).longValue();
            ContentValues values = new ContentValues();
            for (Field f : columns(model.getClass())) {
                Object value = f.get(model);
                if (value == null) values.putNull(f.getName());
                else if (value instanceof Boolean) values.put(f.getName(), (Boolean) value ? 1 : 0);
                else values.put(f.getName(), value.toString());
            }
            SQLiteDatabase db = database(model.getClass());
            if (id > 0 && db.update(table(model.getClass()), values, ID + " = ?", new String[]{String.valueOf(id)}) > 0) {
                return id;
            }
            id = db.insertOrThrow(table(model.getClass()), null, values);
            if (idField != null) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) idField.set(model, (int) id);
                else idField.set(model, id);
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(table(modelClass), null, where, args, null, null, ID)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                Field idField = field(modelClass, ID);
                if (idField != null) setValue(idField, model, cursor, cursor.getColumnIndexOrThrow(ID));
                for (Field f : columns(modelClass)) setValue(f, model, cursor, cursor.getColumnIndexOrThrow(f.getName()));
                rows.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static void setValue(Field f, Object model, Cursor cursor, int column) throws IllegalAccessException {
        Class<?> type = f.getType();
        if (cursor.isNull(column)) {
            if (!type.isPrimitive()) f.set(model, null);
        } else if (type == int.class || type == Integer.class) f.set(model, cursor.getInt(column));
        else if (type == long.class || type == Long.class) f.set(model, cursor.getLong(column));
        else if (type == boolean.class || type == Boolean.class) f.set(model, cursor.getInt(column) != 0);
        else if (type == float.class || type == Float.class) f.set(model, cursor.getFloat(column));
        else if (type == double.class || type == Double.class) f.set(model, cursor.getDouble(column));
        else f.set(model, cursor.getString(column));
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    private static Field field(Class<?> modelClass, String name) {
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().equals(ID)) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (helper == null || helperContext != context) {
            if (helper != null) helper.close();
            helperContext = context;
            // The database name and version are fixed here and both callbacks do nothing, unlike
            // LitePal, which takes them and the mapped classes from its litepal.xml and upgrades
            // the tables when the version rises.
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            tables.clear();
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(modelClass);
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) sql.append(", ").append(f.getName());
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
