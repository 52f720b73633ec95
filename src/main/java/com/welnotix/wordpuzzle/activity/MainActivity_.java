package com.welnotix.wordpuzzle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires activity_main's views into BaseGameActivity, then runs its game UI setup.
 */
public final class MainActivity_
  extends BaseGameActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  private void initFullscreen(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Using FLAG_FULLSCREEN as both value and mask sets only that bit and leaves the other window
    // flags as they were. It runs before super.onCreate and before any content is set.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Both fields must be assigned before setupGameUi, which uses the toolbar and the title
    // squares.
    this.toolbar = hasViews.internalFindViewById(com.welnotix.wordpuzzle.R.id.toolbar);
    this.titleSquares = hasViews.internalFindViewById(com.welnotix.wordpuzzle.R.id.titleSquares);
    setupGameUi();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // findViewById returns null for an id missing from the current content. Its result is
    // unchecked, so a wrong view type fails only at the caller.
    return findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is put back right after super.onCreate, so this swap covers only the
    // superclass onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    initFullscreen(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the restore. Every setContentView overload below hands this activity to the
    // notifier after the content is set.
    setContentView(com.welnotix.wordpuzzle.R.layout.activity_main);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
