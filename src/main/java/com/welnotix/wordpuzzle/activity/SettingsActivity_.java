package com.welnotix.wordpuzzle.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.g;
import android.view.View;
import android.view.ViewGroup;

import org.a.a.a.e;
import org.a.a.b.c;

/**
 * The settings screen. setupSettings runs once its layout is set.
 */
public final class SettingsActivity_
  extends SettingsActivity
  implements org.a.a.b.a_2, org.a.a.b.b
{
  private final c injector = new c();
  
  private void initInjection(Bundle savedInstanceState)
  {
    c.a((org.a.a.b.b) this);
  }
  
  /**
   * Builds the launch intent from a support fragment. The result then goes back to that fragment.
   */
  public static SettingsIntentBuilder intent(g supportFragment)
  {
    return new SettingsIntentBuilder(supportFragment);
  }
  
  @Override
  public void a(org.a.a.b.a_2 finder)
  {
    setupSettings();
  }
  
  @Override
  public <T extends View> T c(int id)
  {
    return (T)findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Restored right after super.onCreate, so the swap lasts only for the superclass onCreate.
    c previousInjector = c.a(this.injector);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    c.a(previousInjector);
    // This call goes through the override below, which hands this activity to the injector once
    // activity_preference is set.
    setContentView(com.welnotix.wordpuzzle.R.layout.activity_preference);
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
  
  public static class SettingsIntentBuilder
    extends org.a.a.a.a_2<SettingsActivity_.SettingsIntentBuilder>
  {
    private g fragment;
    
    public SettingsIntentBuilder(g supportFragment)
    {
      // supportFragment is dereferenced here, so a null fragment throws before any launch.
      super(supportFragment.m(), SettingsActivity_.class);
      this.fragment = supportFragment;
    }
    
    /**
     * requestCode matters only in the first two branches. The plain startActivity branch returns
     * no result.
     */
    public e a(int requestCode)
    {
      if (this.fragment != null) {
        // Starting from the fragment sends the result to the fragment rather than to its host
        // activity.
        this.fragment.startActivityForResult(this.c, requestCode);
      } else if ((this.b instanceof Activity)) {
        android.support.v4.app.a_2.a((Activity)this.b, this.c, requestCode, this.a);
      } else {
        this.b.startActivity(this.c);
      }
      return new e(this.b);
    }
  }
}
