package com.welnotix.wordpuzzle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.wordpuzzle.view.TextsInSquareView;

import org.a.a.b.c;

/**
 * Wires activity_main's views into BaseGameActivity, then runs its game UI setup.
 */
public final class MainActivity_
  extends BaseGameActivity
  implements org.a.a.b.a_2, org.a.a.b.b
{
  private final c injector = new c();
  
  private void initFullscreen(Bundle savedInstanceState)
  {
    c.a((org.a.a.b.b) this);
    // Using 1024 as both value and mask sets only that bit and leaves the other window flags as
    // they were. It runs before super.onCreate and before any content is set.
    getWindow().setFlags(1024, 1024);
  }
  
  @Override
  public void a(org.a.a.b.a_2 finder)
  {
    // Both fields must be assigned before setupGameUi, which uses the toolbar and the title
    // squares.
    this.toolbar = ((android.support.v7.widget.Toolbar)finder.c(com.welnotix.wordpuzzle.R.id.toolbar));
    this.titleSquares = ((TextsInSquareView)finder.c(com.welnotix.wordpuzzle.R.id.titleSquares));
    setupGameUi();
  }
  
  @Override
  public <T extends View> T c(int id)
  {
    // findViewById returns null for an id missing from the current content. The cast is unchecked,
    // so a wrong view type fails only at the caller.
    return (T)findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous injector is put back right after super.onCreate, so this swap covers only the
    // superclass onCreate.
    c previousInjector = c.a(this.injector);
    initFullscreen(savedInstanceState);
    super.onCreate(savedInstanceState);
    c.a(previousInjector);
    // Runs after the restore. Every setContentView overload below hands this activity to the
    // injector after the content is set.
    setContentView(com.welnotix.wordpuzzle.R.layout.activity_main);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.injector.a((org.a.a.b.a_2) this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injector.a((org.a.a.b.a_2) this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injector.a((org.a.a.b.a_2) this);
  }
}
