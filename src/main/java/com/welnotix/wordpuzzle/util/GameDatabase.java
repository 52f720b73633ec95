/*
 * Creates the database once, filling it from a raw text resource. It then serves the level list
 * and the grids that follow a given one, and it handles updates for unlocking, solving and best
 * scores. Every query goes through the db field, and only open() sets it, so open() must be called
 * before any other method.
 */
package com.welnotix.wordpuzzle.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnotix.wordpuzzle.R;

import java.util.Scanner;

/**
 * The levels and their grids on SQLite. The data ships in res/raw/game_data: a line
 * "L;name;locked" starts a level and each "G;order;words;hint" line after it adds one of its
 * grids. A level can be played when its locked column is 1.
 */
public class GameDatabase extends SQLiteOpenHelper {

    private final Context context;
    private SQLiteDatabase db;

    public GameDatabase(Context context) {
        super(context, "wordpuzzle.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE levels (_id INTEGER PRIMARY KEY, name TEXT, locked INTEGER)");
        // The order column is quoted in every statement because ORDER is an SQL keyword. Grids get
        // AUTOINCREMENT ids, so their order in the file sets which grid of a level comes first.
        db.execSQL("CREATE TABLE grids (_id INTEGER PRIMARY KEY AUTOINCREMENT, level_id INTEGER,"
                + " \"order\" TEXT, words TEXT, hint TEXT, solved INTEGER DEFAULT 0,"
                + " time INTEGER DEFAULT 0, score INTEGER DEFAULT 0)");
        Scanner data = new Scanner(context.getResources().openRawResource(R.raw.game_data), "UTF-8");
        // Counts L lines so that a level's id is its 1-based place in the file. G lines take the
        // id of the last L line seen, and a G line before any L line is stored with level_id 0.
        int levelId = 0;
        while (data.hasNextLine()) {
            // Lines starting with neither L nor G are skipped. A line with fewer fields than its
            // kind needs throws ArrayIndexOutOfBoundsException, and since split drops trailing
            // empty fields, a G line with an empty hint throws too.
            String[] field = data.nextLine().split(";");
            ContentValues values = new ContentValues();
            if (field[0].equals("L")) {
                values.put("_id", ++levelId);
                values.put("name", field[1]);
                values.put("locked", Integer.parseInt(field[2]));
                db.insert("levels", null, values);
            } else if (field[0].equals("G")) {
                values.put("level_id", levelId);
                values.put("\"order\"", field[1]);
                values.put("words", field[2]);
                values.put("hint", field[3]);
                db.insert("grids", null, values);
            }
        }
        data.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    /**
     * Turns each value into its String form for the selection arguments, which bind as text.
     * Against INTEGER columns, SQLite applies the column's numeric affinity, so 5 and "5" still
     * compare equal.
     */
    private static String[] args(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    /**
     * Every level in order, with its first grid's id (grid_id), order, words and hint.
     */
    public Cursor getLevels() {
        // LEFT JOIN keeps a level with no grids, leaving its grid columns null. The subquery picks
        // the grid with the smallest id, the first one listed for that level. l._id stays in the
        // result because CursorAdapter needs an _id column.
        return db.rawQuery("SELECT l._id, l.name, l.locked, g._id AS grid_id, g.\"order\", g.words, g.hint"
                + " FROM levels l LEFT JOIN grids g"
                + " ON g._id = (SELECT MIN(_id) FROM grids WHERE level_id = l._id) ORDER BY l._id", null);
    }

    /**
     * The level's later grids come back in order, and the cursor is empty once gridId is the
     * level's last grid.
     */
    public Cursor getGridRowsAfter(int levelId, int gridId) {
        return db.rawQuery("SELECT level_id, _id, \"order\", words, hint FROM grids"
                + " WHERE level_id = ? AND _id > ? ORDER BY _id", args(levelId, gridId));
    }

    /** True while the level exists and cannot be played. */
    public boolean isLevelLocked(int levelId) {
        Cursor cursor = db.rawQuery("SELECT locked FROM levels WHERE _id = ?", args(levelId));
        try {
            // A missing level reads as not locked. Any locked value other than 1, such as 0, reads
            // as locked.
            return cursor.moveToFirst() && cursor.getInt(0) != 1;
        } finally {
            cursor.close();
        }
    }

    /** Sets the level's locked column to 1, which lets it be played. */
    public void unlockLevel(int levelId) {
        ContentValues values = new ContentValues();
        values.put("locked", 1);
        // Nothing changes if no level has that id.
        db.update("levels", values, "_id = ?", args(levelId));
    }

    public void markGridSolved(int gridId) {
        ContentValues values = new ContentValues();
        values.put("solved", 1);
        // Only the solved flag changes; time and score keep their stored values.
        db.update("grids", values, "_id = ?", args(gridId));
    }

    /** Stores the time and score when the score beats the grid's stored one, and says whether it did. */
    public boolean recordSolution(int gridId, long timeMs, int score) {
        ContentValues values = new ContentValues();
        values.put("time", timeMs);
        values.put("score", score);
        // The score test sits in the WHERE clause, so time and score change together or not at
        // all. With a stored 0, a score of 40 is written and true is returned; a later 30 or
        // another 40 changes no row and returns false.
        return db.update("grids", values, "_id = ? AND score < ?", args(gridId, score)) > 0;
    }
}
