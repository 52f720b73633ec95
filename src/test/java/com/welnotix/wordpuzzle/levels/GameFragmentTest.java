/*
 * Plays the level screens through GameScreen as a player would, using the grids held in the game
 * database. Level 1's first grid holds CAT#DOG, and level 1 has grids 1 to 3. Touches reach
 * gameGrid as real motion events, and hints go through the toolbar action view. Time passes only
 * when a test idles the main looper, so the timer readings and delays here are exact. Checks read
 * the fragment's fields and views, the stored preferences and the database after each step.
 */
package com.welnotix.wordpuzzle.levels;

import static com.welnotix.wordpuzzle.levels.GameScreen.bestScore;
import static com.welnotix.wordpuzzle.levels.GameScreen.idle;
import static com.welnotix.wordpuzzle.levels.GameScreen.letters;
import static com.welnotix.wordpuzzle.levels.GameScreen.path;
import static com.welnotix.wordpuzzle.levels.GameScreen.solve;
import static com.welnotix.wordpuzzle.levels.GameScreen.trace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Switch;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.activity.SettingsActivity_;
import com.welnotix.wordpuzzle.util.GameDatabase;
import com.welnotix.wordpuzzle.util.Preferences;
import com.welnotix.wordpuzzle.view.TileView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {

    /**
     * JUnit makes a new instance for each test, so every test starts from its own newly built
     * MainActivity_.
     */
    private final GameScreen screen = new GameScreen();

    /**
     * Each child of wordContainer is one row of word tiles; letters on a row joins its tile texts,
     * which stay empty until a word is found or a hint shows a letter.
     */
    private TileView row(GameFragment game, int index) {
        return (TileView) game.wordContainer.getChildAt(index);
    }

    /**
     * Asks Robolectric's SoundPool shadow whether the resource was ever played on this pool, not
     * whether it was the last sound.
     */
    private boolean played(GameFragment game, int soundRes) {
        return shadowOf(game.soundPool).wasResourcePlayed(soundRes);
    }

    private View hintButton() {
        Toolbar toolbar = screen.activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.action_hint).getActionView();
    }

    @Test
    public void playsAGrid() {
        GameFragment game = screen.openLevel(0);
        assertEquals("Animals", letters(screen.activity.findViewById(R.id.titleSquares)));
        assertEquals("Two common pets", game.hintView.getText().toString());
        // CAT#DOG fits one row; its stored order "13542" is one digit short and gets a leading 0
        assertEquals(1, game.wordContainer.getChildCount());
        assertEquals("", letters(row(game, 0)));
        assertEquals("CADGOT", letters(game.gameGrid));

        idle(2000);
        assertEquals("00:02", game.timerText.getText().toString());
        // the tick after the pause is the last one until resume
        screen.controller.pause();
        idle(6000);
        assertEquals("00:03", game.timerText.getText().toString());
        screen.controller.resume();
        idle(1000);
        assertEquals("00:04", game.timerText.getText().toString());

        // C, O: next to each other, but no word
        trace(game, Arrays.asList(0, 4));
        assertEquals("CO", game.answerView.getText().toString());
        // A wrong word plays the wrongword sound and leaves none of its cells activated.
        assertTrue(played(game, R.raw.wrongword));
        assertFalse(game.gameGrid.getChildAt(0).isActivated());
        // C, T: not next to each other, so T is not traced
        trace(game, Arrays.asList(0, 5));
        // Only C stays in the answer, because the move onto the non-adjacent cell is ignored.
        assertEquals("C", game.answerView.getText().toString());

        trace(game, path(game, "CAT"));
        assertEquals("CAT", game.answerView.getText().toString());
        assertEquals("CAT", letters(row(game, 0)));
        // Found words keep their cells activated, which is also how path skips those cells when
        // solve looks for the next word.
        assertTrue(game.gameGrid.getChildAt(0).isActivated());
    }

    @Test
    public void solvedGridScoresAndLoadsTheNext() {
        GameFragment game = screen.openLevel(0);
        long bestBefore = bestScore();
        solve(game);
        // 6 is the letter count of CAT and DOG; the score is recomputed from the fragment's own
        // elapsed time, so the test does not depend on how long solve took.
        int score = game.computeScore(game.elapsedTime, 6);
        assertEquals(String.valueOf(score), game.pointsText.getText().toString());
        assertEquals(View.VISIBLE, game.bangView.getVisibility());
        assertEquals(score, Preferences.getInstance().getScore(screen.activity));
        assertEquals(Math.max(bestBefore, score), bestScore());

        // Three seconds of looper time let the fragment move on to the level's next grid, id 2.
        idle(3000);
        assertEquals(2, game.currentId);
        assertEquals("A night bird and two insects", game.hintView.getText().toString());
        Cursor solved = new GameDatabase(screen.activity).getReadableDatabase()
                .rawQuery("SELECT _id FROM grids WHERE solved = 1", null);
        assertEquals(1, solved.getCount());
        // The new grid's row starts unrevealed.
        assertFalse(row(game, 0).getRevealStatus());
    }

    @Test
    public void everyEighthGridShowsTheInterstitial() {
        GameDatabase database = new GameDatabase(screen.activity);
        database.open();
        // Unlocked first so that clicking it opens a game rather than the LevelFragment a locked
        // level gets; the game starts on grid 7.
        database.unlockLevel(3);
        GameFragment game = screen.openLevel(2);
        assertEquals(7, game.currentId);
        solve(game);
        idle(3000);
        assertEquals(8, game.currentId);
        // The interstitial is found as an AdView inside the latest dialog's content view once grid
        // 7 is solved and grid 8 loads.
        assertTrue(((android.view.ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void restartBuildsTheSameGridAndKeepsTheTimer() {
        GameFragment game = screen.openLevel(0);
        idle(2000);
        trace(game, path(game, "CAT"));
        // leftButton rebuilds the same letters and clears found cells and rows, but the timer runs
        // on: 2 s before plus 1 s after shows 00:03.
        game.leftButton.performClick();
        assertEquals("CADGOT", letters(game.gameGrid));
        assertFalse(game.gameGrid.getChildAt(0).isActivated());
        assertEquals("", letters(row(game, 0)));
        idle(1000);
        assertEquals("00:03", game.timerText.getText().toString());
    }

    @Test
    public void hintsSpendCoinsAndRevealTheWordsInTurn() {
        GameFragment game = screen.openLevel(0);
        idle(100);
        // A new game starts with 20 hint coins.
        assertEquals("20", game.hintCountView.getText().toString());
        hintButton().performClick();
        idle(100);
        assertEquals("19", game.hintCountView.getText().toString());
        assertEquals(19, Preferences.getInstance().getHint(screen.activity));
        assertTrue(played(game, R.raw.hint));
        // Hints take one letter of each word in turn: the first shows the C of CAT, the second the
        // D of DOG.
        assertEquals("C", letters(row(game, 0)));
        hintButton().performClick();
        assertEquals("CD", letters(row(game, 0)));
        // four more show the rest; the next one finds nothing and gives its coin back
        for (int i = 0; i < 5; i++) {
            hintButton().performClick();
        }
        assertTrue(row(game, 0).getRevealStatus());
        // Seven clicks in all: the six letters cost one coin each and the seventh is refunded, so
        // 20 - 6 = 14.
        assertEquals(14, Preferences.getInstance().getHint(screen.activity));
    }

    @Test
    public void noCoinsNoHint() {
        Preferences.getInstance().setHint(screen.activity, 0);
        GameFragment game = screen.openLevel(0);
        idle(100);
        hintButton().performClick();
        // With no coins the click shows no letter and leaves the count at 0, not below.
        assertEquals(0, Preferences.getInstance().getHint(screen.activity));
        assertEquals("", letters(row(game, 0)));
    }

    /**
     * Level 1 has three grids; after each solve, 3 s of looper time let the fragment load the next
     * grid or finish the level.
     */
    private void finishLevelOne(GameFragment game) {
        for (int grid = 1; grid <= 3; grid++) {
            solve(game);
            idle(3000);
        }
    }

    @Test
    public void finishingALevelOpensTheNextAndPaysCoins() {
        GameFragment game = screen.openLevel(0);
        finishLevelOne(game);
        // Opening the next level pays 2 coins: 20 at the start, 22 after.
        assertEquals(22, Preferences.getInstance().getHint(screen.activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Well done! The next level is open.", shadowOf(dialog).getMessage().toString());
        // The positive button leads to LevelFragment, where level 2 now opens as a game.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(screen.current() instanceof LevelFragment);
        GameFragment next = (GameFragment) screen.clickLevel(1);
        assertEquals(2, next.levelId);
    }

    @Test
    public void finishingALevelWhoseNextIsOpenPaysNothing() {
        GameDatabase database = new GameDatabase(screen.activity);
        database.open();
        database.unlockLevel(2);
        finishLevelOne(screen.openLevel(0));
        // With level 2 already open no coins are paid and the dialog is titled "Level finished".
        assertEquals(20, Preferences.getInstance().getHint(screen.activity));
        assertEquals("Level finished", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void settingsTurnTheSoundOff() {
        GameFragment game = screen.openLevel(0);
        game.rightButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen.activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity_.class.getName(), started.intent.getComponent().getClassName());
        // rightButton starts SettingsActivity_ for a result with request code 1.
        assertEquals(1, started.requestCode);

        SettingsActivity_ settings = Robolectric.buildActivity(SettingsActivity_.class, started.intent).setup().get();
        Switch sound = settings.findViewById(R.id.soundSwitch);
        assertTrue(sound.isChecked());
        sound.performClick();
        // The switch writes its state at once into the default shared preferences under the
        // sound_preference key; true is only this read's fallback.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean(settings.getString(R.string.sound_preference), true));
        settings.finish();

        // Even a cancelled result is expected to make the fragment pick up the changed setting, so
        // the wrong trace below plays no sound.
        shadowOf(screen.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        trace(game, Arrays.asList(0, 4));
        assertFalse(played(game, R.raw.wrongword));
    }

    @Test
    public void wordsPairIntoRowsOfNineLetters() {
        GameFragment game = screen.openLevel(0);
        // HORSE and MOUSE make 10, so BAT is pulled up beside HORSE
        game.wordsText = "HORSE#MOUSE#BAT";
        game.orderText = "123A094B678C5";
        // restartLevel lays the grid out again from wordsText and orderText, so setting both
        // fields tries a layout without a database row.
        game.restartLevel();
        assertEquals(Arrays.asList("HORSE", "BAT", "MOUSE"), game.wordList);
        assertEquals(2, game.wordContainer.getChildCount());
        // nothing fits beside APPLE or GRAPE; order digits from A stand for 10 upward
        game.wordsText = "APPLE#GRAPE#MANGO";
        game.orderText = "6534720E81DC9AB";
        game.restartLevel();
        // APPLE, GRAPE and MANGO have 5 letters each, and any two make 10, more than 9, so each
        // gets its own row.
        assertEquals(3, game.wordContainer.getChildCount());
        assertEquals("RGLEAPAOPPGNEMA", letters(game.gameGrid));
    }

    @Test
    public void scoreBandsAndTimeFormat() {
        // computeScore and formatTime work on a fragment that was never attached.
        GameFragment game = new GameFragment_();
        // At the same 1000 ms, 6, 8 and 10 letters give 72, 1024 and 2000.
        assertEquals(72, game.computeScore(1000, 6));
        assertEquals(1024, game.computeScore(1000, 8));
        assertEquals(2000, game.computeScore(1000, 10));
        assertEquals(2048, game.computeScore(20000, 16));
        // 125000 ms is 2 min 5 s; 6000000 ms is 100 min, shown as 100:00 because the minutes are
        // not wrapped.
        assertEquals("02:05", game.formatTime(125000));
        assertEquals("100:00", game.formatTime(6000000));
    }
}
