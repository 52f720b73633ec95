/*
 * Launches SplashActivity with the intent the package manager gives for the app's launcher entry,
 * then checks what it stores and what it starts. The stored language follows the locale set
 * through the @Config qualifiers: 1 by default and 2 under "tr", unless a value was stored before
 * launch. After its delay the splash finishes and hands over to MainActivity_.
 */
package com.welnotix.wordpuzzle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.levels.GameScreen;
import com.welnotix.wordpuzzle.levels.MainMenuFragment;
import com.welnotix.wordpuzzle.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the app as the launcher does and follows it to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welnotix.wordpuzzle");
        // setup() drives create, start and resume, and the assertions right after it show that the
        // language choice is already stored when it returns.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchStoresLanguageOneThenOpensTheMainMenu() {
        SplashActivity splash = launch();
        assertEquals(1, Preferences.getInstance().getLanguage(splash));
        // The splash is still up at 400 ms and finishing by 500 ms, so its delay lies above 400
        // and at most 500 milliseconds of looper time.
        GameScreen.idle(400);
        assertFalse(splash.isFinishing());
        GameScreen.idle(100);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // Runs the work posted during setup, after which the main menu fragment sits in
        // fragmentHolder.
        GameScreen.idle(0);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof MainMenuFragment);
        System.out.println("Started: SplashActivity -> MainActivity_ with the main menu");
    }

    @Test
    @Config(qualifiers = "tr")
    public void turkishLocaleStoresLanguageTwo() {
        assertEquals(2, Preferences.getInstance().getLanguage(launch()));
    }

    @Test
    @Config(qualifiers = "tr")
    public void storedLanguageStays() {
        // Stored before launch, so the "tr" locale, which alone would give 2, does not replace it.
        Preferences.getInstance().setLanguage(RuntimeEnvironment.getApplication(), 1);
        assertEquals(1, Preferences.getInstance().getLanguage(launch()));
    }
}
