/*
 * Holds the integer ids of four string resources, each named with a top_ prefix.
 */
package app.databinding;

/** String resource ids. */
public final class StringIds {
  public static final int top_all = 2131623936;

  public static final int top_fenbei = 2131623937;

  public static final int top_mine = 2131623938;

  public static final int top_today = 2131623939;
}
