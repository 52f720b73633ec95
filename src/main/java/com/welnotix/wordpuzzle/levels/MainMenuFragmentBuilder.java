package com.welnotix.wordpuzzle.levels;

/**
 * Builds the main menu with its arguments.
 */
public final class MainMenuFragmentBuilder
    extends org.a.a.a.c<MainMenuFragmentBuilder, MainMenuFragment>
{
  public static MainMenuFragmentBuilder newBuilder()
  {
    return new MainMenuFragmentBuilder();
  }

  public MainMenuFragment a()
  {
    MainMenuFragment fragment_ = new MainMenuFragment();
    fragment_.g(this.a);
    return fragment_;
  }
}
