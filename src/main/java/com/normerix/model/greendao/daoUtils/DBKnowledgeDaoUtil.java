/*
 * Reads articles and category rows from a bundled SQLite database, which is built from an asset
 * script the first time it is opened. Public lookups go through articles, which parses each row's
 * JSON content into blocks, or through titles, which parses two JSON id arrays via ids. All of
 * them share one helper that opens the file once and reuses it, and rows come back in rowid order.
 */
package com.normerix.model.greendao.daoUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.normerix.model.entitys.DBContentEntity;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.normerix.model.entitys.DBTitlteEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

public class DBKnowledgeDaoUtil {
    private final SQLiteOpenHelper helper;

    public DBKnowledgeDaoUtil(final Context context) {
        // onCreate runs only when knowledge.db is missing, on the first database call; an existing
        // file is opened as is.
        helper = new SQLiteOpenHelper(context, "knowledge.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The script is idempotent: two helpers may both create the new file.
                try (InputStream in = context.getAssets().open("knowledge.sql")) {
                    // A statement ends at a semicolon that ends a line, with or without a carriage
                    // return.
                    Scanner sc = new Scanner(in, "UTF-8").useDelimiter(";\\r?\\n");
                    while (sc.hasNext()) {
                        String sql = sc.next();
                        if (!sql.trim().isEmpty()) {
                            db.execSQL(sql);
                        }
                    }
                    // Scanner hides read errors from hasNext, so the last error is rethrown here
                    // rather than letting the script end silently.
                    if (sc.ioException() != null) {
                        throw sc.ioException();
                    }
                } catch (IOException e) {
                    // SQLiteOpenHelper runs onCreate in a transaction, so this failure rolls back
                    // the statements already run and the open fails.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<DBTitlteEntity> getDBTitlteOnTitle(String title) {
        return titles("title", title);
    }

    public List<DBTitlteEntity> getDBTitlteOnThd(String thdKind) {
        return titles("thd_kind", thdKind);
    }

    public DBKnowledgeEntity getDBKnowledge(String id) {
        List<DBKnowledgeEntity> list = articles("id = ?", "", id);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DBKnowledgeEntity> getDBKnowledgeOnLong(List<String> ids) {
        // Builds one placeholder per id; for example, three ids give "?,?,?". Results follow
        // rowid, not the order of ids.
        String marks = TextUtils.join(",", Collections.nCopies(ids.size(), "?"));
        return articles("id IN (" + marks + ")", "", ids.toArray(new String[0]));
    }

    public List<DBKnowledgeEntity> getDBKnowledgeOnLike(String keyword, int page) {
        // A page holds twenty rows: page 2 skips 40, and a negative page counts as 0. A % or _ in
        // the keyword also acts as a wildcard.
        return articles("title LIKE ?", " LIMIT 20 OFFSET " + Math.max(page, 0) * 20, "%" + keyword + "%");
    }

    /**
     * where and limit are pasted into the SQL, so they must be fixed fragments, with all values
     * passed in args.
     */
    private List<DBKnowledgeEntity> articles(String where, String limit, String... args) {
        List<DBKnowledgeEntity> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT id, title, publish_time, content FROM knowledge WHERE "
                + where + " ORDER BY rowid" + limit, args);
        try {
            while (c.moveToNext()) {
                List<DBContentEntity> content = new ArrayList<>();
                // A missing type or ct gives an empty string. Malformed JSON aborts the query, and
                // the finally block still closes the cursor.
                JSONArray a = new JSONArray(c.getString(3));
                for (int i = 0; i < a.length(); i++) {
                    JSONObject o = a.getJSONObject(i);
                    content.add(new DBContentEntity(o.optString("type"), o.optString("ct")));
                }
                list.add(new DBKnowledgeEntity(c.getString(0), c.getString(1), c.getString(2), content));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    private List<DBTitlteEntity> titles(String column, String value) {
        List<DBTitlteEntity> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT title, thd_kind, name, hot_new_id, hot_bd_id FROM title WHERE "
                + column + " = ? ORDER BY rowid", new String[]{value});
        try {
            while (c.moveToNext()) {
                list.add(new DBTitlteEntity(c.getString(0), c.getString(1), c.getString(2),
                        ids(c.getString(3)), ids(c.getString(4))));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    private static List<String> ids(String json) throws JSONException {
        JSONArray a = new JSONArray(json);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            ids.add(a.getString(i));
        }
        return ids;
    }
}
