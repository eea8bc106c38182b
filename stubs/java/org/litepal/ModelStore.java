// Stand-in for LitePal's storage layer (the real library is not served here): maps each model
// class to an SQLite table in "litepal.db" (simple name, lower-case) and copies fields by reflection.
// Columns: id INTEGER PRIMARY KEY AUTOINCREMENT plus every declared non-static, non-transient field
// not marked @Column(ignore = true); long -> INTEGER, String -> TEXT (what the app's models hold),
// fields of other types are not stored.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ModelStore {
    /**
     * The file name is fixed here, while LitePal takes the database name and version from
     * litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static final Set<Class<?>> createdTables = new HashSet<>();
    private static SQLiteOpenHelper helper;

    private ModelStore() {
    }

    static synchronized void open(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null) {
            helper.close();
        }
        createdTables.clear();
        helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created per model class on first use
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Used by LitePalSupport.save(). */
    public static synchronized boolean save(Object model) {
        Class<?> type = model.getClass();
        SQLiteDatabase db = database(type);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(type)) {
                putValue(values, field, model);
            }
            Field idField = idField(type);
            long id = idField.getLong(model);
            if (id == 0) {
                long newId = db.insert(table(type), "id", values);
                if (newId == -1) {
                    return false;
                }
                idField.setLong(model, newId);
                return true;
            }
            return db.update(table(type), values, "id = ?", new String[] {String.valueOf(id)}) > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read fields of " + type.getName(), e);
        }
    }

    static synchronized <T> List<T> findAll(Class<T> type, long... ids) {
        String selection = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder marks = new StringBuilder();
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                marks.append(i == 0 ? "?" : ", ?");
                args[i] = String.valueOf(ids[i]);
            }
            selection = "id IN (" + marks + ")";
        }
        List<T> models = new ArrayList<>();
        try (Cursor cursor = database(type).query(table(type), null, selection, args, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                models.add(read(cursor, type));
            }
        }
        return models;
    }

    static synchronized int delete(Class<?> type, long id) {
        return database(type).delete(table(type), "id = ?", new String[] {String.valueOf(id)});
    }

    private static SQLiteDatabase database(Class<?> type) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!createdTables.contains(type)) {
            // CREATE TABLE IF NOT EXISTS leaves a table that already exists as it is, so a field
            // added to a model later gets no column. LitePal instead alters its tables when the
            // version in litepal.xml rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(table(type)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            createdTables.add(type);
        }
        return db;
    }

    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Class<?> t) {
        if (t == long.class) {
            return "INTEGER";
        }
        return t == String.class ? "TEXT" : null;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            Column column = field.getAnnotation(Column.class);
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                    || field.getName().equals("id") || (column != null && column.ignore())
                    || sqlType(field.getType()) == null) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                if (field.getType() == long.class) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no long id field");
    }

    private static void putValue(ContentValues values, Field field, Object model) throws IllegalAccessException {
        String name = field.getName();
        Class<?> t = field.getType();
        if (t == long.class) {
            values.put(name, field.getLong(model));
        } else {
            values.put(name, (String) field.get(model));
        }
    }

    private static <T> T read(Cursor cursor, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            idField(type).setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            for (Field field : columns(type)) {
                int i = cursor.getColumnIndexOrThrow(field.getName());
                Class<?> t = field.getType();
                if (t == long.class) {
                    field.setLong(model, cursor.getLong(i));
                } else {
                    field.set(model, cursor.isNull(i) ? null : cursor.getString(i));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
