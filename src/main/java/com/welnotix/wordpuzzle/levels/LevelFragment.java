package com.welnotix.wordpuzzle.levels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.a.a.b.c;

/**
 * Inflates fragment_level, binds listView and adView, then runs setupList.
 */
public final class LevelFragment extends LevelListFragment
    implements org.a.a.b.a_2, org.a.a.b.b
{
  private View contentView_;
  private final c onViewChangedNotifier_ = new c();
  
  public static LevelFragmentBuilder newBuilder()
  {
    return new LevelFragmentBuilder();
  }
  
  private void initInjection(Bundle savedInstanceState)
  {
    c.a((org.a.a.b.b) this);
  }
  
  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.a(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      // Used only when the superclass supplies no view. contentView_ must be set here before c(id)
      // can find anything.
      this.contentView_ = inflater.inflate(com.welnotix.wordpuzzle.R.layout.fragment_level, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void a(Bundle savedInstanceState)
  {
    // The previous notifier is put back right after super.a, so the swap covers only the
    // superclass call.
    c previousNotifier = c.a(this.onViewChangedNotifier_);
    initInjection(savedInstanceState);
    super.a(savedInstanceState);
    c.a(previousNotifier);
  }
  
  @Override
  public void a(View view, Bundle savedInstanceState)
  {
    super.a(view, savedInstanceState);
    // Runs after super.a, once contentView_ is set, so the lookups in a(finder) can find the
    // views.
    this.onViewChangedNotifier_.a((org.a.a.b.a_2) this);
  }
  
  @Override
  public void a(org.a.a.b.a_2 finder)
  {
    this.listView = ((ListView)finder.c(com.welnotix.wordpuzzle.R.id.listView));
    this.adView = ((AdView)finder.c(com.welnotix.wordpuzzle.R.id.adView));
    // setupList relies on listView and adView being assigned first.
    setupList();
  }
  
  @Override
  public <T extends View> T c(int id)
  {
    // Before the view is created or after g() clears it, every lookup returns null.
    if (this.contentView_ == null) {
      return null;
    }
    return (T)this.contentView_.findViewById(id);
  }
  
  @Override
  public void g()
  {
    super.g();
    // Clears these references so the fragment holds no views after g().
    this.contentView_ = null;
    this.listView = null;
    this.adView = null;
  }
  
  public static class LevelFragmentBuilder
    extends org.a.a.a.c<LevelFragment.LevelFragmentBuilder, LevelListFragment>
  {
    public LevelListFragment a()
    {
      LevelFragment fragment_ = new LevelFragment();
      // The builder's a is passed to the new fragment through g() before it is returned.
      fragment_.g(this.a);
      return fragment_;
    }
  }
}
