// Stand-in for the LitePal ORM (not served by any reachable registry): a small working replacement over android.database.sqlite.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.exceptions.GlobalException;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads assets/litepal.xml (dbname, version, mapping classes) and keeps one table per model class,
 * named after the class and holding an "id" key plus one column per field.
 */
public class LitePal {
    private static Context sContext;
    private static SQLiteDatabase sDatabase;
    /** Tables already checked against their class in this process. */
    private static final Set<Class<?>> sReadyTables = new HashSet<>();

    private LitePal() {
    }

    /**
     * Keeps the application context; the database opens on first use. A new context (a new
     * application instance) lets go of the database opened for the old one.
     */
    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != sContext && sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
            sReadyTables.clear();
        }
        sContext = appContext;
    }

    /**
     * Returns every row of the model's table as new objects, in id order.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, "id");
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /**
     * Deletes the row with this id; returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, int id) {
        return deleteAll(modelClass, "id = ?", String.valueOf(id));
    }

    /**
     * Deletes the rows matching conditions[0] (a where clause with ? marks) and the values that
     * follow it, or every row when no condition is given. Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String sql = "DELETE FROM " + table(modelClass);
        if (conditions != null && conditions.length > 0) {
            sql += " WHERE " + conditions[0];
        }
        return (int) Mapper.execute(database(), sql, new ArrayList<>(), conditions);
    }

    static <T> List<T> query(Class<T> modelClass, String orderBy) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database().query(table(modelClass), null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(Mapper.read(cursor, modelClass));
            }
        }
        return list;
    }

    /**
     * Returns the model's table name, creating the table or adding missing columns on first use.
     */
    static synchronized String table(Class<?> modelClass) {
        SQLiteDatabase db = database();
        if (sReadyTables.add(modelClass)) {
            Mapper.ensureTable(db, modelClass);
        }
        return Mapper.tableName(modelClass);
    }

    static synchronized SQLiteDatabase database() {
        if (sDatabase != null) {
            return sDatabase;
        }
        if (sContext == null) {
            throw new GlobalException("Application context is null. LitePal.initialize(Context) was not called.");
        }
        String dbName = "litepal";
        int version = 1;
        final List<Class<?>> mapped = new ArrayList<>();
        try (InputStream in = sContext.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName())) {
                    dbName = value.trim();
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(value.trim());
                } else if ("mapping".equals(parser.getName())) {
                    mapped.add(Class.forName(parser.getAttributeValue(null, "class").trim()));
                }
            }
        } catch (Exception e) {
            throw new GlobalException("litepal.xml in assets could not be read: " + e);
        }
        if (!dbName.endsWith(".db")) {
            dbName += ".db";
        }
        SQLiteOpenHelper helper = new SQLiteOpenHelper(sContext, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                prepare(db, mapped);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A higher version adds the columns of new fields; existing columns and rows stay.
                prepare(db, mapped);
            }
        };
        sDatabase = helper.getWritableDatabase();
        return sDatabase;
    }

    private static void prepare(SQLiteDatabase db, List<Class<?>> mapped) {
        for (Class<?> modelClass : mapped) {
            Mapper.ensureTable(db, modelClass);
            sReadyTables.add(modelClass);
        }
    }
}
