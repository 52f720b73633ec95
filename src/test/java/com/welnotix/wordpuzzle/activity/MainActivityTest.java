/*
 * Robolectric tests of the main activity as GameScreen sets it up. They cover its window and
 * toolbar, moving from the menu to the level list and back, the leaderboard request, and the title
 * squares driven by the GameListener calls. Both fields refer to the one activity that GameScreen
 * holds.
 */
package com.welnotix.wordpuzzle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.levels.GameScreen;
import com.welnotix.wordpuzzle.levels.LevelFragment;
import com.welnotix.wordpuzzle.levels.MainMenuFragment;
import com.welnotix.wordpuzzle.view.TextsInSquareView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final GameScreen screen = new GameScreen();
    private final MainActivity_ activity = screen.activity;

    /**
     * Up counts as shown exactly when DISPLAY_HOME_AS_UP is among the action bar's display
     * options.
     */
    private boolean upShown() {
        return (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void mainScreenHoldsTheMenuAndUpPopsTheBackStack() {
        // The window must be full screen, and the action bar must not draw its own title.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // the theme has no action bar: this one is the toolbar
        assertEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        assertTrue(screen.current() instanceof MainMenuFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(false, upShown());

        screen.openLevelList();
        assertTrue(screen.current() instanceof LevelFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(upShown());

        // onNavigateUp returns true when it handled Up, and the pop is checked only after
        // GameScreen.idle(100).
        assertTrue(activity.onNavigateUp());
        GameScreen.idle(100);
        assertTrue(screen.current() instanceof MainMenuFragment);
        assertEquals(false, upShown());
    }

    @Test
    public void menuShowsTheTitleAndLeaderboardShowsTheBoardWhenSignedIn() {
        assertEquals("WORDS", GameScreen.letters(activity.findViewById(R.id.titleSquares)));
        activity.findViewById(R.id.leaderboardButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The click is checked through the intent Robolectric records as started for result, by
        // its request code and its leaderboardId extra.
        assertEquals(5001, started.requestCode);
        assertEquals("best_score", started.intent.getStringExtra("leaderboardId"));
    }

    @Test
    public void wordEventsShowInTheTitleSquares() {
        TextsInSquareView squares = activity.findViewById(R.id.titleSquares);
        activity.onTitleChanged("CAT");
        assertEquals("CAT", GameScreen.letters(squares));
        activity.onTitleChangedAt("DOGS", 1);
        // onTitleChangedAt replaces the letters as well as marking one of them.
        assertEquals("DOGS", GameScreen.letters(squares));
        // The backgrounds are ColorDrawables because TextsInSquareView sets them with
        // setBackgroundColor. Only index 1, the O of DOGS, may differ from the plain colour.
        int plain = ((ColorDrawable) squares.getChildAt(0).getBackground()).getColor();
        assertNotEquals(plain, ((ColorDrawable) squares.getChildAt(1).getBackground()).getColor());
        assertEquals(plain, ((ColorDrawable) squares.getChildAt(2).getBackground()).getColor());
    }
}
