/*
 * Creates a MainMenuFragment with the builder's argument Bundle. No setter here adds anything to
 * it.
 */
package com.welnotix.wordpuzzle.levels;

/**
 * Builds the main menu with its arguments.
 */
public final class MainMenuFragmentBuilder
    extends org.androidannotations.api.builder.FragmentBuilder<MainMenuFragmentBuilder, MainMenuFragment>
{
  public static MainMenuFragmentBuilder newBuilder()
  {
    return new MainMenuFragmentBuilder();
  }

  public MainMenuFragment build()
  {
    MainMenuFragment fragment_ = new MainMenuFragment();
    fragment_.setArguments(this.args);
    return fragment_;
  }
}
