package com.welnotix.wordpuzzle.levels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates fragment_level, binds listView and adView, then runs setupList.
 */
public final class LevelFragment extends LevelListFragment
    implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static LevelFragmentBuilder newBuilder()
  {
    return new LevelFragmentBuilder();
  }
  
  private void initInjection(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      // Used only when the superclass supplies no view. contentView_ must be set here before
      // internalFindViewById can find anything.
      this.contentView_ = inflater.inflate(com.welnotix.wordpuzzle.R.layout.fragment_level, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is put back right after super.onCreate, so the swap covers only the
    // superclass call.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super.onViewCreated, once contentView_ is set, so the lookups in onViewChanged can find the
    // views.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.listView = hasViews.internalFindViewById(com.welnotix.wordpuzzle.R.id.listView);
    this.adView = hasViews.internalFindViewById(com.welnotix.wordpuzzle.R.id.adView);
    // setupList relies on listView and adView being assigned first.
    setupList();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Before the view is created or after onDestroyView() clears it, every lookup returns null.
    if (this.contentView_ == null) {
      return null;
    }
    return this.contentView_.findViewById(id);
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clears these references so the fragment holds no views after onDestroyView().
    this.contentView_ = null;
    this.listView = null;
    this.adView = null;
  }
  
  public static class LevelFragmentBuilder
    extends org.androidannotations.api.builder.FragmentBuilder<LevelFragment.LevelFragmentBuilder, LevelListFragment>
  {
    public LevelListFragment build()
    {
      LevelFragment fragment_ = new LevelFragment();
      // The builder's args are passed to the new fragment through setArguments() before it is
      // returned.
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
