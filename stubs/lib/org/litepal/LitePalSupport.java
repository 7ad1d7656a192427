// Stand-in for the LitePal ORM's model base class (not served by any reachable registry): saving and updating a model's row.
package org.litepal;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the mapped models. Conditions are a where clause with ? marks followed by its values,
 * for example ("deviceMAC = ?", mac).
 */
public class LitePalSupport {
    /** The row id once saved or loaded; a model with an "id" field gets it there too. */
    transient long baseObjId;

    /**
     * Inserts the model as a new row and sets its id, or, when it already has the id of an
     * existing row, writes all its fields to that row. Returns false when the database refuses.
     */
    public boolean save() {
        try {
            String table = LitePal.table(getClass());
            SQLiteDatabase db = LitePal.database();
            long id = Mapper.getId(this);
            if (id > 0 && update(db, table, false, "id = ?", String.valueOf(id)) > 0) {
                return true;
            }
            StringBuilder names = new StringBuilder("id");
            StringBuilder marks = new StringBuilder("NULL");
            List<Object> values = new ArrayList<>();
            for (Field field : Mapper.columns(getClass())) {
                names.append(", ").append(field.getName());
                marks.append(", ?");
                values.add(Mapper.get(field, this));
            }
            Mapper.setId(this, Mapper.execute(db, "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", values));
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Writes all fields to the rows matching the conditions and takes the first one's id, or
     * saves the model when no row matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        String table = LitePal.table(getClass());
        SQLiteDatabase db = LitePal.database();
        long firstId;
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        try (Cursor cursor = db.rawQuery("SELECT id FROM " + table + " WHERE " + conditions[0] + " ORDER BY id", args)) {
            if (!cursor.moveToFirst()) {
                return save();
            }
            firstId = cursor.getLong(0);
        }
        update(db, table, false, conditions);
        Mapper.setId(this, firstId);
        return true;
    }

    /**
     * Writes the fields that hold a value (not null, not a primitive 0 or false) to the rows
     * matching the conditions, or to every row when none are given. Returns the rows changed.
     */
    public int updateAll(String... conditions) {
        return update(LitePal.database(), LitePal.table(getClass()), true, conditions);
    }

    private int update(SQLiteDatabase db, String table, boolean setOnly, String... conditions) {
        StringBuilder sets = new StringBuilder();
        List<Object> values = new ArrayList<>();
        for (Field field : Mapper.columns(getClass())) {
            Object value = Mapper.get(field, this);
            if (setOnly && Mapper.isDefault(field, value)) {
                continue;
            }
            sets.append(values.isEmpty() ? "" : ", ").append(field.getName()).append(" = ?");
            values.add(value);
        }
        if (values.isEmpty()) {
            return 0;
        }
        String sql = "UPDATE " + table + " SET " + sets;
        if (conditions != null && conditions.length > 0) {
            sql += " WHERE " + conditions[0];
        }
        return (int) Mapper.execute(db, sql, values, conditions);
    }
}
