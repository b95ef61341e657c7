/*
 * Stand-in for the yunqing ORM's DBExecutor (no registry serves that library): keeps beans in
 * SQLite, one table per @Table class, one TEXT/INTEGER/REAL column per field of a primitive, boxed or
 * String type (other fields, such as lists, are not stored), the @Id field as the auto-increment key.
 * Tables are created on first use; values are always bound as parameters.
 */
package com.yunqing.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;
import com.yunqing.core.db.sql.Sql;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DBExecutor {

    private static final String DB_NAME = "congye.db";
    private static DBExecutor instance;

    private final Context appContext;
    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<>();

    private DBExecutor(Context appContext) {
        this.appContext = appContext;
        db = appContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    public static synchronized DBExecutor getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            if (instance != null) {
                instance.db.close();
            }
            instance = new DBExecutor(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void insert(Object bean) {
        Field id = idField(bean.getClass());
        long rowId = db.insert(table(bean.getClass()), null, values(bean));
        try {
            if (id != null && rowId != -1) {
                id.setInt(bean, (int) rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void updateById(Object bean) {
        Field id = idField(bean.getClass());
        try {
            db.update(table(bean.getClass()), values(bean), id.getName() + "=?",
                    new String[]{String.valueOf(id.get(bean))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized <T> T findById(Class<T> clazz, int id) {
        List<T> rows = query(clazz, idField(clazz).getName() + "=?", new String[]{String.valueOf(id)}, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized List executeQuery(Sql sql) {
        return query((Class) sql.getClazz(), sql.getWhere(), sql.getArgs(), sql.getOrderBy());
    }

    public synchronized Object executeQueryGetFirstEntry(Sql sql) {
        List<?> rows = executeQuery(sql);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized void deleteById(Object bean) {
        Field id = idField(bean.getClass());
        try {
            db.delete(table(bean.getClass()), id.getName() + "=?", new String[]{String.valueOf(id.get(bean))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void deleteAll(Class<?> clazz) {
        db.delete(table(clazz), null, null);
    }

    private <T> List<T> query(Class<T> clazz, String where, String[] args, String orderBy) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = db.query(table(clazz), null, where, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                T bean = clazz.newInstance();
                for (Field f : fields(clazz)) {
                    int col = cursor.getColumnIndex(f.getName());
                    if (col < 0 || cursor.isNull(col)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) {
                        f.set(bean, cursor.getInt(col));
                    } else if (t == long.class || t == Long.class) {
                        f.set(bean, cursor.getLong(col));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(bean, cursor.getInt(col) != 0);
                    } else if (t == double.class || t == Double.class) {
                        f.set(bean, cursor.getDouble(col));
                    } else if (t == float.class || t == Float.class) {
                        f.set(bean, cursor.getFloat(col));
                    } else {
                        f.set(bean, cursor.getString(col));
                    }
                }
                rows.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private ContentValues values(Object bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(bean.getClass())) {
                if (f.isAnnotationPresent(Id.class)) {
                    continue;
                }
                Object v = f.get(bean);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private String table(Class<?> clazz) {
        String name = clazz.getAnnotation(Table.class).name();
        if (created.add(clazz)) {
            StringBuilder ddl = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            String sep = "";
            for (Field f : fields(clazz)) {
                ddl.append(sep).append(f.getName()).append(' ').append(columnType(f));
                sep = ", ";
            }
            db.execSQL(ddl.append(')').toString());
        }
        return name;
    }

    private static String columnType(Field f) {
        if (f.isAnnotationPresent(Id.class)) {
            return "INTEGER PRIMARY KEY AUTOINCREMENT";
        }
        Class<?> t = f.getType();
        if (t == int.class || t == long.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static Field idField(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(Id.class)) {
                return f;
            }
        }
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                    || !(f.getType().isPrimitive() || f.getType() == String.class || Number.class.isAssignableFrom(f.getType())
                    || f.getType() == Boolean.class)) {
                continue;
            }
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }
}
