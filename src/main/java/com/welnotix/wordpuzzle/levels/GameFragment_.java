/*
 * Builds the game fragment from its arguments and wires it in two passes. onCreate reads the
 * arguments into fields; once the view exists, onViewChanged looks up every view, attaches the two
 * toolbar buttons, copies the level data into the fields GameFragment plays from and calls
 * loadLevel. The nested builder is how callers pass levelData, levelId and levelName, and it
 * creates this subclass so these steps run.
 */
package com.welnotix.wordpuzzle.levels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.wordpuzzle.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates fragment_game, binds its views, sets the grid from the level data, then runs loadLevel.
 */
public final class GameFragment_ extends GameFragment
    implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private Bundle levelData;
  private String levelName;

  public static GameFragmentBuilder newBuilder()
  {
    return new GameFragmentBuilder();
  }

  /**
   * Registers this fragment with whichever notifier is current, which is why onCreate installs
   * this fragment's own notifier first. getArguments() must be non-null, as fragments made by the
   * builder always are.
   */
  private void initInjection(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args = getArguments();
    this.levelData = args.getBundle("levelData");
    this.levelId = args.getInt("levelId");
    this.levelName = args.getString("levelName");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A view returned by the superclass is kept; fragment_game is inflated only when it returns
    // null.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(R.layout.fragment_game, container, false);
    }
    return this.contentView_;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The notifier is swapped in only around initInjection and super.onCreate, and the previous
    // one is put back afterwards. Registrations made in that window land on this fragment's
    // notifier and not on an outer one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged with this fragment as HasViews. Its lookups search contentView_, so this
    // must run after onCreateView has stored the view.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.gameGrid = hasViews.internalFindViewById(R.id.gameGrid);
    this.answerView = hasViews.internalFindViewById(R.id.answerView);
    this.hintView = hasViews.internalFindViewById(R.id.hintView);
    this.wordContainer = hasViews.internalFindViewById(R.id.wordContainer);
    this.timerText = hasViews.internalFindViewById(R.id.timerText);
    this.pointsText = hasViews.internalFindViewById(R.id.pointsText);
    this.bangView = hasViews.internalFindViewById(R.id.bangView);
    this.leftButton = hasViews.internalFindViewById(R.id.leftButton);
    this.rightButton = hasViews.internalFindViewById(R.id.rightButton);
    this.leftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        restartLevel();
      }
    });
    this.rightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openSettings();
      }
    });
    // The Bundle keys match LevelCursorAdapter.getLevelData: _id is the level's first grid and
    // themeColor is a colour resource id. onViewChanged reads them without a null check on
    // levelData.
    this.currentId = levelData.getInt("_id");
    this.orderText = levelData.getString("order");
    this.wordsText = levelData.getString("words");
    this.hintText = levelData.getString("hint");
    this.themeColor = levelData.getInt("themeColor");
    if (callback != null) {
      callback.onTitleChanged(levelName);
    }
    // Runs last, once every view and level field above is set.
    loadLevel();
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Null until onCreateView has stored the view.
    if (this.contentView_ == null) {
      return null;
    }
    return this.contentView_.findViewById(id);
  }

  public static class GameFragmentBuilder
    extends org.androidannotations.api.builder.FragmentBuilder<GameFragment_.GameFragmentBuilder, GameFragment>
  {
    public GameFragmentBuilder levelData(Bundle levelData)
    {
      this.args.putBundle("levelData", levelData);
      return this;
    }

    public GameFragmentBuilder levelId(int levelId)
    {
      this.args.putInt("levelId", levelId);
      return this;
    }

    public GameFragmentBuilder levelName(String levelName)
    {
      this.args.putString("levelName", levelName);
      return this;
    }

    public GameFragment build()
    {
      GameFragment_ fragment_ = new GameFragment_();
      // The builder's args become the fragment's arguments, which initInjection reads back in
      // onCreate.
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
