/*
 * Walks from the main menu into the level list and checks how locked and open levels are shown and
 * opened, and what a game opened from the list is given. It also checks when the list queries the
 * database again. Reflection reaches the fragment's private levelDatabase, so the test can show
 * that the same object survives a return from the game.
 */
package com.welnotix.wordpuzzle.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.transition.Explode;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.util.ColorUtils;
import com.welnotix.wordpuzzle.util.GameDatabase;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelListTest {

    private final GameScreen screen = new GameScreen();

    @Test
    public void listsTheLevelsAndOpensOnlyOpenOnes() throws Exception {
        ListView list = screen.openLevelList();
        int grey = ColorUtils.getColor(screen.activity, R.color.blue_grey_400);
        Field levelDatabase = LevelListFragment.class.getDeclaredField("levelDatabase");
        levelDatabase.setAccessible(true);
        Object opened = levelDatabase.get(screen.current());
        assertEquals("WORDS", GameScreen.letters(screen.activity.findViewById(R.id.titleSquares)));
        assertTrue(((AdView) screen.activity.findViewById(R.id.adView)).isLoaded());
        assertEquals(3, list.getCount());
        assertEquals("Fruits", ((TextView) list.getChildAt(1)).getText().toString());
        // Level 2 starts locked, and its title is drawn in blue_grey_400.
        assertEquals(grey, ((TextView) list.getChildAt(1)).getCurrentTextColor());

        // A locked level opens LevelFragment instead of a game.
        assertTrue(screen.clickLevel(1) instanceof LevelFragment);

        GameFragment game = (GameFragment) screen.clickLevel(0);
        assertEquals(1, game.levelId);
        assertEquals(1, game.currentId);
        assertEquals("CAT#DOG", game.wordsText);
        assertEquals(R.color.level_blue, game.themeColor);
        assertTrue(game.getEnterTransition() instanceof Explode);
        // Two back stack entries; the single onNavigateUp below brings the level list back as the
        // current fragment.
        assertEquals(2, screen.activity.getSupportFragmentManager().getBackStackEntryCount());

        // coming back queries the list again
        GameDatabase database = new GameDatabase(screen.activity);
        database.open();
        database.unlockLevel(2);
        screen.activity.onNavigateUp();
        GameScreen.idle(100);
        list = screen.activity.findViewById(R.id.listView);
        // Level 2 was unlocked while the game was shown and is no longer grey after the return, so
        // the list was queried again, still through the same levelDatabase object.
        assertNotEquals(grey, ((TextView) list.getChildAt(1)).getCurrentTextColor());
        assertSame(opened, levelDatabase.get(screen.current()));

        // a new start queries again and closes the cursor it replaces
        Cursor shown = ((LevelListFragment) screen.current()).adapter.getCursor();
        // A full stop and restart runs the fragment's start again, and the cursor shown before
        // must then be closed.
        screen.controller.pause().stop().restart().resume();
        GameScreen.idle(100);
        assertTrue(shown.isClosed());
    }
}
