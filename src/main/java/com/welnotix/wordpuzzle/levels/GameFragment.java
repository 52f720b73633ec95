package com.welnotix.wordpuzzle.levels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.activity.SettingsActivity_;
import com.welnotix.wordpuzzle.adapter.WordAdapter;
import com.welnotix.wordpuzzle.signin.CallbackFragment;
import com.welnotix.wordpuzzle.util.ColorUtils;
import com.welnotix.wordpuzzle.util.GameDatabase;
import com.welnotix.wordpuzzle.util.Preferences;
import com.welnotix.wordpuzzle.view.CustomTextView;
import com.welnotix.wordpuzzle.view.GameGridView;
import com.welnotix.wordpuzzle.view.GridSpacingDecoration;
import com.welnotix.wordpuzzle.view.InterstitialAd;
import com.welnotix.wordpuzzle.view.TileView;
import com.welnotix.wordpuzzle.view.TileViewFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

import xyz.hanks.library.bang.SmallBangView;

public class GameFragment extends CallbackFragment implements GameGridView.TrackListener {

    int levelId;
    int currentId;
    String orderText;
    String wordsText;
    String hintText;
    int gridSize;
    int themeColor;
    GameGridView gameGrid;
    TextView answerView;
    TextView hintView;
    LinearLayout wordContainer;
    CustomTextView timerText;
    CustomTextView pointsText;
    SmallBangView bangView;
    ImageView leftButton;
    ImageView rightButton;
    final ArrayList<String> wordList = new ArrayList<>();
    final int wordLimit = 9;
    ArrayList<TileView> wordViews = new ArrayList<>();
    ArrayList<WordRef> wordRefs = new ArrayList<>();
    long elapsedTime = 0;
    int [] tapSoundIds = new int[10];
    int wrongSoundId, hintSoundId;
    int levelCompleteSoundId, wordCompleteSoundId;
    boolean soundEnabled = true, restarting = false;
    Animation transitionAnimation;
    MenuItem hintMenuItem;
    TextView hintCountView;
    private int coins;
    private WordAdapter wordAdapter;
    private String answerLetters;
    private GameDatabase database;
    private InterstitialAd interstitialAd;
    private int hintCursor = -1;
    private long startTime = 0L;
    private boolean paused = false;
    private Handler handler = new Handler();
    /**
     * Re-posts itself every second while not paused, and stops once isAdded() returns false.
     * Resuming re-posts it from onResume().
     */
    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {

            if (isAdded()) {

                // Elapsed time is measured from startTime on the uptime clock, which onResume()
                // shifts forward after a pause so the paused span is not counted.
                elapsedTime = SystemClock.uptimeMillis() - startTime;
                timerText.setText(formatTime(elapsedTime));
                if (!paused) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };
    SoundPool soundPool;

    public GameFragment() {

        super();
    }

    /**
     * Returns a transparent attenuated color
     *
     * @param color color code
     * @param alpha alpha value
     * @return int new transparent code
     */
    private int withAlpha(int color, final float alpha) {
        // Scales the existing alpha rather than replacing it. For example, an opaque color with
        // alpha 0.75 gives round(255 * 0.75) = 191.
        int baseAlpha = Color.alpha(color);
        int newAlpha = Math.round(baseAlpha * alpha);
        return Color.argb(newAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Mixes the letters in the list
     * @param basic letters
     * @param letterOrder position of the letter
     * @return String new letter order
     */
    private String permuteLetters(String basic, String letterOrder) {

        String permutationText = "";
        // Only one leading "0" is added, however much shorter the order string is.
        if (letterOrder.length() < basic.length())
            letterOrder = "0" + letterOrder;

        // Each order character is an index into basic. Digits '0'..'9' select 0..9 and letters
        // from 'A' select 10 upward, so "B" selects index 11. For example, basic "CAT" with order
        // "21" becomes "021", which gives "CTA".
        for (int i= 0; i<letterOrder.length(); i++) {
            if (letterOrder.charAt(i) < 'A') {
                permutationText += basic.charAt(Character.getNumericValue(letterOrder.charAt(i)));
            }
            else {
                permutationText += basic.charAt((letterOrder.charAt(i) - 'A') + 10);
            }
        }
        return permutationText;
    }

    private void styleDrawable(GradientDrawable shape, int radius, int colorRes, int strokeDp,
                               int strokeColorRes) {
        styleDrawable(shape, radius, colorRes, strokeDp, strokeColorRes, 0f);
    }

    private void styleDrawable(GradientDrawable shape, int radius, int colorRes, int strokeDp,
                               int strokeColorRes, float multiplier) {

        // A multiplier of 0 means the color is used unchanged, so full transparency cannot be
        // requested through this parameter.
        if (multiplier == 0) {
            shape.setColor(ColorUtils.getColor(getActivity(), colorRes));
        } else {
            shape.setColor(withAlpha(ColorUtils.getColor(getActivity(), colorRes), multiplier));
        }

        shape.setStroke(ColorUtils.dpToPx(strokeDp), ColorUtils.getColor(getActivity(), strokeColorRes));
        shape.setCornerRadius(ColorUtils.dpToPx(radius));
    }

    /**
     * Loads sound settings from user settings
     */
    private void loadSoundSetting() {
        soundEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean(getString(R.string.sound_preference), true);
    }

    /**
     * Returns the dimension resource of the item margin for the given grid size.
     * @param gridSize int number of rows
     * @return int dimension resource id
     */
    private int getItemMarginRes(int gridSize) {
        // Sizes 2 to 4 have their own margin. Every other size shares the default one.
        switch (gridSize) {
            case 2:
                return R.dimen.grig_item_margin_2;
            case 3:
                return R.dimen.grig_item_margin_3;
            case 4:
                return R.dimen.grig_item_margin_4;
            default:
                return R.dimen.grig_item_margin;
        }
    }

    /**
     * It returns the font size for every gridSize of letter inside squares.
     * @param gridSize int number of rows
     * @return int size
     */
    private int getFontSize(int gridSize) {
        TypedArray fontSizeList = getResources().obtainTypedArray(R.array.font_size);
        // The font array is indexed from grid size 2, so size 2 reads entry 0. 16 is returned when
        // that entry has no value.
        int res = fontSizeList.getInt(gridSize - 2, 16);
        fontSizeList.recycle();
        return res;
    }

    /**
     * It calculates margin for each grid
     * @param gridSize int number of rows
     * @return float margin in pixels
     */
    private float getGridMargin(int gridSize) {
        TypedArray marginList = getResources().obtainTypedArray(R.array.layout_margin);
        int res = marginList.getInt(gridSize - 2, 16);
        marginList.recycle();
        // Converts dp to pixels for the current screen. For example, 16 dp at density 2.0 gives 32
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, res,
                getResources().getDisplayMetrics());
    }

    /**
     * Create main grid with pre-designed letters for user selection.
     */
    private void setupGrid() {

        // SOUNDS BLOCK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            // Ten streams are allowed. The platform builder is used from Lollipop on, and the
            // older constructor is used below it.
            soundPool = new SoundPool.Builder().setMaxStreams(10)
                    .setAudioAttributes(audioAttrib).build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }

        // -- go through all sounds and load them
        loadSounds();

        // -- set the game colors
        if (themeColor != 0)
            gameGrid.setLevelColor(themeColor);

        gameGrid.setHasFixedSize(true);
        gameGrid.setNumberOfColumn(gridSize);

        // -- add spaces between items
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(getActivity(), getItemMarginRes(gridSize));
        gameGrid.addItemDecoration(spacingDecoration);

        if (themeColor == 0) {
            wordAdapter = new WordAdapter(answerLetters, getFontSize(gridSize), getActivity());
        } else {
            wordAdapter = new WordAdapter(answerLetters, getFontSize(gridSize), getActivity(), themeColor);
        }

        gameGrid.setAdapter(wordAdapter);
    }

    /**
     * Loads the game sounds when sound is enabled.
     */
    private void loadSounds() {

        // With sound off, no ids are loaded and the ids stay 0. Only tapSoundIds[0..8] are filled,
        // which covers tap indexes 1 to 9.
        if (soundEnabled) {
            tapSoundIds[0] = soundPool.load(getActivity(), R.raw.tap1, 1);
            tapSoundIds[1] = soundPool.load(getActivity(), R.raw.tap2, 1);
            tapSoundIds[2] = soundPool.load(getActivity(), R.raw.tap3, 1);
            tapSoundIds[3] = soundPool.load(getActivity(), R.raw.tap4, 1);
            tapSoundIds[4] = soundPool.load(getActivity(), R.raw.tap5, 1);
            tapSoundIds[5] = soundPool.load(getActivity(), R.raw.tap6, 1);
            tapSoundIds[6] = soundPool.load(getActivity(), R.raw.tap7, 1);
            tapSoundIds[7] = soundPool.load(getActivity(), R.raw.tap8, 1);
            tapSoundIds[8] = soundPool.load(getActivity(), R.raw.tap9, 1);

            levelCompleteSoundId = soundPool.load(getActivity(), R.raw.compleatelevel01, 1);
            wordCompleteSoundId = soundPool.load(getActivity(), R.raw.completedword, 1);

            wrongSoundId = soundPool.load(getActivity(), R.raw.wrongword, 1);
            hintSoundId = soundPool.load(getActivity(), R.raw.hint, 1);
        }
    }

    /**
     * We're getting the next grid of the level from the database.
     * When none is left, the level is finished.
     */
    private void loadNextLevel() {

        Cursor nextLevelCursor = database.getGridRowsAfter(levelId, currentId);
        // Reached when no grid rows remain after currentId in this level, meaning the whole level
        // is done.
        if (nextLevelCursor == null || nextLevelCursor.getCount() <= 0) {

            // no more levels
            if (database.isLevelLocked(levelId + 1)) {
                database.unlockLevel(levelId + 1);
                getActivity().setResult(Activity.RESULT_OK);

                // add hint points
                coins += levelId * 2;
                getActivity().invalidateOptionsMenu();
                Preferences.getInstance().setHint(getActivity(), coins);
            }

            // inform the user
            Dialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.level_finished_title))
                    .setMessage(getString(R.string.level_finished_message))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // exit level
                            dialogInterface.dismiss();
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            for (int j = 0; j < fm.getBackStackEntryCount() - 1; j++) {
                                fm.popBackStack();
                            }
                        }

                    })
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .create();

            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations
                        = R.style.PauseDialogAnimation;
            }
            dialog.show();

            interstitialAd.showIfLoaded();
            if (nextLevelCursor != null) {
                nextLevelCursor.close();
            }
            return;
        }

        nextLevelCursor.moveToFirst();

        // mark grid as complete on the database and initialize for next grid
        database.markGridSolved(currentId);

        // get latest data from database
        levelId = nextLevelCursor.getInt(nextLevelCursor.getColumnIndex("level_id"));
        currentId = nextLevelCursor.getInt(nextLevelCursor.getColumnIndex("_id"));
        orderText = nextLevelCursor.getString(nextLevelCursor.getColumnIndex("order"));
        wordsText = nextLevelCursor.getString(nextLevelCursor.getColumnIndex("words"));
        hintText = nextLevelCursor.getString(nextLevelCursor.getColumnIndex("hint"));
        nextLevelCursor.close();
        // Here wordsText still contains the '#' separators, so this size counts them. loadLevel
        // recomputes gridSize from the letters alone.
        gridSize = (int)Math.ceil(Math.sqrt(wordsText.length()));

        // The interstitial is offered only when the new row id is a multiple of 8.
        if (currentId % 8 == 0) {
            interstitialAd.showIfLoaded();
        }

        loadLevel();
    }

    /**
     * Function to give a hint to the player.
     */
    private void revealHint() {

        int i;
        for (i = 0; i < wordList.size(); i++) {
            // The cursor walks the words round robin from where the last hint stopped. Starting at
            // -1 means the first hint goes to word 0. Each word is tried at most once per call.
            hintCursor = ++hintCursor % wordList.size();

            WordRef wordRef = wordRefs.get(hintCursor);
            TileView wordView = wordViews.get(wordRef.wordIndex);
            if (wordView.revealLetter(wordRef.position)) {
                break;
            }
        }

        // nothing left to reveal: give the hint back
        if (i == wordList.size()) {
            coins++;
            getActivity().invalidateOptionsMenu();
            Preferences.getInstance().setHint(getActivity(), coins);
        }
    }

    /**
     * Shows the earned points with an animation, saves the solution
     * and loads the next grid.
     *
     * @param score int points earned
     */
    private void showPoints(final int score) {

        // congrats the player
        playLevelCompleteSound();

        Handler handler = new Handler();

        pointsText.setText(String.valueOf(score));
        bangView.setVisibility(View.VISIBLE);
        bangView.setSelected(true);
        bangView.likeAnimation(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bangView.setSelected(false);
            }

        });

        // save solution to database
        if (database.recordSolution(currentId, elapsedTime, score)) {

            int playerPoints = Preferences.getInstance().getScore(getActivity());
            int newScore = playerPoints + score;

            Preferences.getInstance().setScore(getActivity(), newScore);
            Preferences.getInstance().setLastSolvedQuestionId(getActivity(), currentId);
            if (callback != null) {
                callback.onScoreChanged(newScore);
            }
        }

        // load next level
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (!isAdded()) {
                    return;
                }
                loadNextLevel();
            }

        }, 3000);

    }

    /**
     * Computes the score from the elapsed time and the number of grid cells.
     *
     * @param elapsedTime long time
     * @param cellCount   int number of grid cells
     * @return int score
     */
    int computeScore(long elapsedTime, int cellCount) {

        // Four bands of cell count: below 7 uses n² * 2000, 7 to 9 uses n³ * 2000, 10 to 12 uses
        // n² * 20000, and 13 or more uses n³ * 10000, each divided by the elapsed ms. For example,
        // 16 cells in 20000 ms gives 4096 * 10000 / 20000 = 2048. An elapsed time of 0 divides to
        // Infinity, which the int cast turns into Integer.MAX_VALUE.
        if (cellCount < wordLimit - 2) {
            return (int) ((1.0 / elapsedTime * cellCount * cellCount) * 2000);
        } else {
            if (cellCount >= wordLimit + 1) {

                if (cellCount < wordLimit + 4) {
                    return (int) ((1.0 / elapsedTime * cellCount * cellCount) * 20000);
                } else {
                    return (int) ((1.0 / elapsedTime * cellCount * cellCount *
                            cellCount) * 10000);
                }
            } else {
                return (int) ((1.0 / elapsedTime * cellCount * cellCount * cellCount) * 2000);
            }
        }

    }

    /**
     * Formats the elapsed time as minutes and seconds.
     *
     * @param elapsed long time
     * @return String time formatted
     */
    public String formatTime(long elapsed) {

        StringBuilder strElapsedTime = new StringBuilder();
        // For example, 125000 ms gives "02:05". Minutes are not capped, so 100 minutes or more
        // print three digits.
        int elapsedSeconds = (int) (elapsed / 1000);
        int elapsedMinutes = elapsedSeconds / 60;
        elapsedSeconds = elapsedSeconds % 60;

        String resultMinute = String.format("%2s", String.valueOf(elapsedMinutes))
                .replace(' ', '0');
        String resultSeconds = String.format("%2s", String.valueOf(elapsedSeconds))
                .replace(' ', '0');
        strElapsedTime.append(resultMinute).append(':').append(resultSeconds);
        return strElapsedTime.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the sound preference after returning from the screen opened by openSettings.
        loadSoundSetting(); // sound setting for settings
        // Sounds skipped while sound was off are loaded once it is turned on.
        if (wrongSoundId == 0) {
            loadSounds();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // change coin count
        hintCountView.setText(String.valueOf(coins));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_hint, menu);

        hintMenuItem = menu.findItem(R.id.action_hint);
        View badgeLayout = hintMenuItem.getActionView();
        // The custom action view does not trigger the menu item by itself, so its click is routed
        // through onMenuItemSelected to reach the hint handler.
        badgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onMenuItemSelected(
                        Window.FEATURE_OPTIONS_PANEL, hintMenuItem);
            }
        });

        Animation pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hint_pulse);
        badgeLayout.findViewById(R.id.badgeIcon).startAnimation(pulseAnimation);

        ((ImageView) badgeLayout.findViewById(R.id.badgeIcon))
                .setImageResource(R.drawable.ic_action_hint);

        if (themeColor != 0) {
            ((ImageView) badgeLayout.findViewById(R.id.badgeIcon))
                    .setColorFilter(ColorUtils.getColor(getActivity(), themeColor));
        }

        hintCountView = badgeLayout.findViewById(R.id.badgeCount);
    }

    /**
     * Gives the button a background with a pressed state in the theme color.
     * @param imageView view
     */
    void styleButton(ImageView imageView) {

        StateListDrawable states = new StateListDrawable();
        GradientDrawable pressedShape = new GradientDrawable();

        styleDrawable(pressedShape, 5, themeColor, 2, themeColor, .75f);
        states.addState(new int[]{android.R.attr.state_pressed}, pressedShape);

        GradientDrawable defaultShape = new GradientDrawable();
        styleDrawable(defaultShape,
                5, R.color.blue_grey_400, 2, themeColor);

        states.addState(new int[]{}, defaultShape);

        imageView.setBackgroundDrawable(states);

    }

    @Override
    public void onTrackChanged(ArrayList<Integer> positions) {

        answerView.setText("");

        // play selection sound
        int soundIndex = positions.size() > 0 && positions.size() <= 9 ? positions.size() : 9;
        playTapSound(soundIndex);
        for (Integer selectedPosition : positions) {
            answerView.append(String.valueOf(answerLetters.charAt(selectedPosition)));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_hint) {
            // With no coins the hint item is still reported as handled, but nothing is spent or
            // revealed.
            if (coins > 0) {
                playHintSound();
                coins--;
                getActivity().invalidateOptionsMenu();
                Preferences.getInstance().setHint(getActivity(), coins);
                revealHint();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    void openSettings() {
        // -- show settings screen
        SettingsActivity_
                .intent(this)
                .startForResult(1);
    }

    void restartLevel() {
        restarting = true;
        loadLevel();
    }

    void playLevelCompleteSound() {

        if (soundEnabled) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (soundPool != null) {
                        soundPool.play(levelCompleteSoundId, 1, 1, 1, 0, 1.0f);
                    }
                }
            }, 1000);
        }
    }

    void playCorrectSound() {

        if (soundEnabled && soundPool != null) {
            soundPool.play(wordCompleteSoundId, 1, 1, 1, 0, 1.0f);
        }
    }

    void playWrongSound() {

        if (soundEnabled && soundPool != null) {
            soundPool.play(wrongSoundId, 1, 1, 1, 0, 1.0f);
        }
    }

    void playHintSound() {

        if (soundEnabled && soundPool != null) {
            soundPool.play(hintSoundId, 1, 1, 1, 0, 1.0f);
        }
    }

    void playTapSound(int soundIndex) {

        if (soundEnabled && soundPool != null) {
            soundPool.play(tapSoundIds[soundIndex - 1], 1, 1, 1, 0, 1.0f);
        }
    }

    @Override
    public boolean onTrackFinished(ArrayList<Integer> positions) {

        int i, j;

        // do we have correct word picked up?
        for (i = 0; i < wordList.size(); i++) {
            // The length check skips words that cannot match. The letters must then match in the
            // order they were selected, and the first matching word in wordList wins.
            if (positions.size() != wordList.get(i).length())
                continue;

            // collect letters due to selection
            String str = "";
            for (j = 0; j < positions.size(); j++) {
                int charPos = positions.get(j);
                str += answerLetters.charAt(charPos);
            }

            // is it matching with word?
            if (str.equals(wordList.get(i))) {
                onWordFound(i);
                return true;
            }
        }
        playWrongSound();
        return false;

    }

    /**
     * It is a method to do this after a player finds a correct word.
     * The found word is revealed; when all words are found,
     * the points are shown with the showPoints function.
     *
     * @param wordIndex int index of the found word
     */
    private void onWordFound(int wordIndex) {

        playCorrectSound();

        // reveal the found word
        WordRef wordRef = wordRefs.get(wordIndex);
        TileView wordView = wordViews.get(wordRef.wordIndex);
        wordView.revealWord(wordRef.position);

        // check whether the words are all found
        boolean revealComplete = true;
        for (TileView wv : wordViews) {
            if (!wv.getRevealStatus()) {
                revealComplete = false;
                break;
            }
        }

        // if all matches have been found?
        if (revealComplete) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    for (TileView wv : wordViews) {
                        wv.animateSolved();
                    }

                }
            }, 1000);

            database.markGridSolved(currentId);

            // compute score from elapsed time and number of grid cells
            int yourScore = computeScore(elapsedTime, gameGrid.getChildCount());
            showPoints(yourScore);
        }

    }

    /**
     * Builds the word rows and the letter grid for the current grid.
     */
    void loadLevel() {

        setHasOptionsMenu(true);
        if (!isAdded()) {
            return;
        }

        interstitialAd = new InterstitialAd(getActivity());

        // create instance of database
        if (database == null) {
            database = new GameDatabase(getActivity());
            database.open();
        }

        // style the grid buttons
        if (themeColor != 0) {

            styleButton(rightButton);
            styleButton(leftButton);
        }

        // hide point view
        bangView.setVisibility(View.INVISIBLE);
        transitionAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.trans_show_scale);

        // load hints from preferences
        coins = Preferences.getInstance().getHint(getActivity());
        // -99 is treated as "no stored hint count", so a first run starts with 20 hints.
        if (coins == -99) {
            coins = 20;
            Preferences.getInstance().setHint(getActivity(), coins);
        }

        // ensure clean start
        answerLetters = "";
        wordList.clear();
        wordViews.clear();
        wordContainer.removeAllViews();
        answerView.setText("");

        // get the words in this grid
        wordsText = wordsText.trim().toUpperCase();
        StringTokenizer wordsToken = new StringTokenizer(wordsText, "#");

        // calculate total word length
        int wordLength = 0;
        while (wordsToken.hasMoreElements()) {
            String word = wordsToken.nextElement().toString();
            wordLength += word.length();
            wordList.add(word);
        }

        // Size is the smallest square that holds all letters. For example, 10 letters give 4.
        gridSize = (int)Math.ceil(Math.sqrt(wordLength));
        wordRefs.clear();

        // pair the words into rows of at most nine letters
        int j;
        // Rows hold one or two words, with two only when their combined length is at most
        // wordLimit (9). wordRefs is kept parallel to wordList: entry k gives the row (wordIndex)
        // and the slot in that row (position 0 or 1) for word k.
        for (int i = 0; i < wordList.size(); i++) {

            TileView wordView = TileViewFactory.build(getActivity(), themeColor);
            wordViews.add(wordView);
            wordContainer.addView(wordView);

            ArrayList<String> w = new ArrayList<>();
            w.add(wordList.get(i));

            // update word reference for fast hint finding
            WordRef ref = new WordRef();
            ref.position = 0;
            ref.wordIndex = wordViews.size() - 1;
            wordRefs.add(i, ref);

            if (i + 1 >= wordList.size()) {
                wordView.setWords(w, getActivity());
                continue;
            }

            // When the next word does not fit, a later word that does fit is swapped into i + 1.
            // For example, "APPLE" (5) with "ORANGE" (6) makes 11, so a word of at most 4 letters
            // is pulled forward instead.
            if ((wordList.get(i).length() + wordList.get(i + 1).length()) > wordLimit) {
                for (j = i + 1; j < wordList.size(); j++) {
                    if (wordList.get(i).length() + wordList.get(j).length() > wordLimit) {
                        continue;
                    }

                    // swap words
                    Collections.swap(wordList, i + 1, j);
                    w.add(wordList.get(i + 1));

                    // update word reference for fast hint finding
                    ref = new WordRef();
                    ref.position = 1;
                    ref.wordIndex = wordViews.size() - 1;
                    wordRefs.add(i + 1, ref);
                    break;
                }

                // no word fits beside this one: it stays alone on its row
                if (j == wordList.size()) {
                    wordView.setWords(w, getActivity());
                    continue;
                }

            } else {

                // update word reference for fast hint finding
                ref = new WordRef();
                ref.position = 1;
                ref.wordIndex = wordViews.size() - 1;
                wordRefs.add(i + 1, ref);

                // add second word to row
                w.add(wordList.get(i + 1));
            }
            // Skips the partner word, whose WordRef was already added at i + 1.
            i++;
            wordView.setWords(w, getActivity());
        }

        // arrange answer letters by the stored order
        answerLetters = permuteLetters(wordsText.replace("#", ""), orderText.trim());

        // set description
        hintView.setText(hintText);

        // layout grid
        int gridMargin = (int) getGridMargin(gridSize);
        RelativeLayout.LayoutParams gridLayout = (RelativeLayout.LayoutParams) gameGrid
                .getLayoutParams();
        gridLayout.setMargins(gridMargin, gridMargin, gridMargin, gridMargin);

        // create grid or just refresh grid content with new letters
        if (wordAdapter == null) {
            loadSoundSetting();
            setupGrid();
        } else {
            wordAdapter.setLetters(answerLetters);
        }

        // render the grid layout space
        gameGrid.setLayoutManager(new GridLayoutManager(getActivity(), gridSize));
        gameGrid.setOnNotifyPositionTracks(this);

        // start the timer
        if (!restarting) {
            startTime = SystemClock.uptimeMillis();
            handler.postDelayed(timerRunnable, 0);
        }

        restarting = false;
        getActivity().invalidateOptionsMenu(); // reload options menu
    }

    @Override
    public void onResume() {

        super.onResume();

        if (paused) {
            paused = false;
            // Rebases startTime so the clock resumes from the elapsed time saved before the pause.
            startTime = SystemClock.uptimeMillis() - elapsedTime;
            handler.postDelayed(timerRunnable, 0);
        }
        getActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {

        // Set before the timer's next tick so it stops re-posting itself.
        paused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
        if (database != null) {
            database.close();
        }
    }

    class WordRef {
        int position;
        int wordIndex;
    }
}
