/*
 * Calls GameDatabase directly on the application context. The data is as the tests find it: level
 * 1 is open with grids 1 to 3, and level 2 is locked. Each test gets its own GameDatabase, which
 * the @Before method opens before any query.
 */
package com.welnotix.wordpuzzle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {

    private final GameDatabase database = new GameDatabase(RuntimeEnvironment.getApplication());

    @Before
    public void open() {
        database.open();
    }

    @Test
    public void gridRowsAfterKeepToTheLevelInOrder() {
        // Grids after grid 1 within level 1, in ascending id order: 2 and then 3; after the
        // level's last grid, 3, the cursor is empty.
        Cursor rows = database.getGridRowsAfter(1, 1);
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals(2, rows.getInt(rows.getColumnIndex("_id")));
        assertEquals("576841302", rows.getString(rows.getColumnIndex("order")));
        rows.moveToNext();
        assertEquals(3, rows.getInt(rows.getColumnIndex("_id")));
        assertEquals(1, rows.getInt(rows.getColumnIndex("level_id")));
        assertEquals(0, database.getGridRowsAfter(1, 3).getCount());
    }

    @Test
    public void unlockLevelOpensALockedLevel() {
        assertFalse(database.isLevelLocked(1));
        assertTrue(database.isLevelLocked(2));
        database.unlockLevel(2);
        assertFalse(database.isLevelLocked(2));
        // no such level
        assertFalse(database.isLevelLocked(4));
    }

    @Test
    public void recordSolutionKeepsOnlyBetterScores() {
        // A grid's first result returns true; later results for it are compared with what it
        // holds, and grid 2 is not compared with anything recorded for grid 1.
        assertTrue(database.recordSolution(1, 9000, 100));
        assertFalse(database.recordSolution(1, 5000, 100));
        assertFalse(database.recordSolution(1, 5000, 99));
        assertTrue(database.recordSolution(1, 8000, 101));
        assertTrue(database.recordSolution(2, 9000, 1));
    }
}
