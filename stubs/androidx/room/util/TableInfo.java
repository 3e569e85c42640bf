// Stand-in for Room's TableInfo (androidx.room, an AAR): a table's columns, foreign keys and indices, built from the entity or read from the database, compared to validate the schema.
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table as the database has it. */
    public static TableInfo read(SupportSQLiteDatabase database, String table) {
        SQLiteDatabase db = ((FrameworkSQLiteDatabase) database).mDelegate;
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                String column = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(column, new Column(column, c.getString(c.getColumnIndexOrThrow("type")), c.getInt(c.getColumnIndexOrThrow("notnull")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("pk")), c.getString(c.getColumnIndexOrThrow("dflt_value")), 2));
            }
        }
        Map<Integer, ForeignKey> keys = new HashMap<>();
        try (Cursor c = db.rawQuery("PRAGMA foreign_key_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                ForeignKey key = keys.computeIfAbsent(c.getInt(c.getColumnIndexOrThrow("id")), id -> new ForeignKey(c.getString(c.getColumnIndexOrThrow("table")),
                        c.getString(c.getColumnIndexOrThrow("on_delete")), c.getString(c.getColumnIndexOrThrow("on_update")), new ArrayList<>(), new ArrayList<>()));
                key.columnNames.add(c.getString(c.getColumnIndexOrThrow("from")));
                key.referenceColumnNames.add(c.getString(c.getColumnIndexOrThrow("to")));
            }
        }
        Set<Index> indices = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA index_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                // Only indices made by CREATE INDEX; those SQLite makes for keys and UNIQUE are left out.
                if (!"c".equals(c.getString(c.getColumnIndexOrThrow("origin")))) continue;
                String index = c.getString(c.getColumnIndexOrThrow("name"));
                List<String> indexColumns = new ArrayList<>();
                try (Cursor ic = db.rawQuery("PRAGMA index_info(`" + index + "`)", null)) {
                    while (ic.moveToNext()) indexColumns.add(ic.getString(ic.getColumnIndexOrThrow("name")));
                }
                indices.add(new Index(index, c.getInt(c.getColumnIndexOrThrow("unique")) != 0, indexColumns));
            }
        }
        return new TableInfo(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) return false;
        TableInfo other = (TableInfo) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() { return Objects.hash(name, columns, foreignKeys); }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** A column; createdFrom is 1 when built from the entity, 2 when read from the database, 0 when unknown. */
    public static final class Column {
        public final String name;
        public final String type;
        public final String affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.affinity = affinity(type);
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /** SQLite's rules for the affinity of a declared type. */
        private static String affinity(String type) {
            String t = type == null ? "" : type.toUpperCase(java.util.Locale.US);
            if (t.contains("INT")) return "INTEGER";
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
            if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
            return "NUMERIC";
        }

        /** Types compare by affinity. A default declared on the entity must be in the database, while the database
         *  may have defaults the entity does not declare (such as DEFAULT 0 added by a migration). */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) return false;
            Column other = (Column) o;
            if (!name.equals(other.name) || notNull != other.notNull || primaryKeyPosition != other.primaryKeyPosition
                    || !affinity.equals(other.affinity)) return false;
            if (createdFrom + other.createdFrom == 3) {
                String declared = createdFrom == 1 ? defaultValue : other.defaultValue;
                // Defaults compare as exact strings here, while Room also counts a default wrapped
                // in parentheses as equal to its bare value.
                return declared == null || declared.equals(createdFrom == 1 ? other.defaultValue : defaultValue);
            }
            return createdFrom == 0 || createdFrom != other.createdFrom || Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() { return Objects.hash(name, affinity, notNull, primaryKeyPosition); }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key: referenced table, ON DELETE and ON UPDATE actions, columns and referenced columns. */
    public static final class ForeignKey {
        final List<String> columnNames;
        final List<String> referenceColumnNames;
        private final List<Object> key;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
            this.key = Arrays.asList(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override public boolean equals(Object o) { return o instanceof ForeignKey && key.equals(((ForeignKey) o).key); }

        @Override public int hashCode() { return key.hashCode(); }

        @Override public String toString() { return "ForeignKey" + key; }
    }

    /** An index: name, whether unique, columns. */
    public static final class Index {
        private final List<Object> key;

        public Index(String name, boolean unique, List<String> columns) { this.key = Arrays.asList(name, unique, columns); }

        /**
         * Names must match exactly here, while Room counts any two index names that start with
         * index_ as equal.
         */
        @Override public boolean equals(Object o) { return o instanceof Index && key.equals(((Index) o).key); }

        @Override public int hashCode() { return key.hashCode(); }

        @Override public String toString() { return "Index" + key; }
    }
}
