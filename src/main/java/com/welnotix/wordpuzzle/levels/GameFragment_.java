package com.welnotix.wordpuzzle.levels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.view.CustomTextView;
import com.welnotix.wordpuzzle.view.GameGridView;

import org.a.a.b.c;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Inflates fragment_game, binds its views, sets the grid from the level data, then runs loadLevel.
 */
public final class GameFragment_ extends GameFragment
    implements org.a.a.b.a_2, org.a.a.b.b
{
  private View contentView_;
  private final c onViewChangedNotifier_ = new c();
  private Bundle levelData;
  private String levelName;

  public static GameFragmentBuilder newBuilder()
  {
    return new GameFragmentBuilder();
  }

  private void initInjection(Bundle savedInstanceState)
  {
    c.a((org.a.a.b.b) this);
    Bundle args = getArguments();
    this.levelData = args.getBundle("levelData");
    this.levelId = args.getInt("levelId");
    this.levelName = args.getString("levelName");
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.a(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(R.layout.fragment_game, container, false);
    }
    return this.contentView_;
  }

  @Override
  public void a(Bundle savedInstanceState)
  {
    c previousNotifier = c.a(this.onViewChangedNotifier_);
    initInjection(savedInstanceState);
    super.a(savedInstanceState);
    c.a(previousNotifier);
  }

  @Override
  public void a(View view, Bundle savedInstanceState)
  {
    super.a(view, savedInstanceState);
    this.onViewChangedNotifier_.a((org.a.a.b.a_2) this);
  }

  @Override
  public void a(org.a.a.b.a_2 finder)
  {
    this.gameGrid = ((GameGridView) finder.c(R.id.gameGrid));
    this.answerView = ((TextView) finder.c(R.id.answerView));
    this.hintView = ((TextView) finder.c(R.id.hintView));
    this.wordContainer = ((LinearLayout) finder.c(R.id.wordContainer));
    this.timerText = ((CustomTextView) finder.c(R.id.timerText));
    this.pointsText = ((CustomTextView) finder.c(R.id.pointsText));
    this.bangView = ((SmallBangView) finder.c(R.id.bangView));
    this.leftButton = ((ImageView) finder.c(R.id.leftButton));
    this.rightButton = ((ImageView) finder.c(R.id.rightButton));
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
    this.currentId = levelData.getInt("_id");
    this.orderText = levelData.getString("order");
    this.wordsText = levelData.getString("words");
    this.hintText = levelData.getString("hint");
    this.themeColor = levelData.getInt("themeColor");
    if (callback != null) {
      callback.onWordFound(levelName);
    }
    loadLevel();
  }

  @Override
  public <T extends View> T c(int id)
  {
    if (this.contentView_ == null) {
      return null;
    }
    return (T)this.contentView_.findViewById(id);
  }

  public static class GameFragmentBuilder
    extends org.a.a.a.c<GameFragment_.GameFragmentBuilder, GameFragment>
  {
    public GameFragmentBuilder levelData(Bundle levelData)
    {
      this.a.putBundle("levelData", levelData);
      return this;
    }

    public GameFragmentBuilder levelId(int levelId)
    {
      this.a.putInt("levelId", levelId);
      return this;
    }

    public GameFragmentBuilder levelName(String levelName)
    {
      this.a.putString("levelName", levelName);
      return this;
    }

    public GameFragment a()
    {
      GameFragment_ fragment_ = new GameFragment_();
      fragment_.g(this.a);
      return fragment_;
    }
  }
}
