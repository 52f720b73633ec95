/*
 * Builds on SettingsActivity: during onCreate it sets activity_preference as the content, and its
 * notifier then calls setupSettings once the views exist. The nested builder starts this activity
 * from a support fragment, so the result goes back to that fragment.
 */
package com.welnotix.wordpuzzle.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsActivity_
  extends SettingsActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Owned by this activity; it is handed to onCreate's swap and notified by every setContentView
   * overload.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  private void initInjection(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public static SettingsIntentBuilder intent(Fragment supportFragment)
  {
    return new SettingsIntentBuilder(supportFragment);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Runs once for each setContentView call; onCreate makes one, so setupSettings runs once
    // unless the content is set again.
    setupSettings();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap is undone right after super.onCreate, so it covers only the superclass onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call goes through the override below, which hands this activity to the notifier once
    // activity_preference is set.
    setContentView(com.welnotix.wordpuzzle.R.layout.activity_preference);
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
  
  public static class SettingsIntentBuilder
    extends ActivityIntentBuilder<SettingsActivity_.SettingsIntentBuilder>
  {
    private Fragment fragment;
    
    public SettingsIntentBuilder(Fragment supportFragment)
    {
      // Takes its context from the fragment's activity, so the fragment must be attached when the
      // builder is created.
      super(supportFragment.getActivity(), SettingsActivity_.class);
      this.fragment = supportFragment;
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      // With a fragment, the result reaches that fragment's onActivityResult. An Activity context
      // gets it through ActivityCompat with the stored options, and any other context starts the
      // activity with no result.
      if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, requestCode);
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode,
            this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
      return new PostActivityStarter(this.context);
    }
  }
}
