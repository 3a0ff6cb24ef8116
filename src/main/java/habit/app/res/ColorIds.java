/*
 * Holds the integer ids of two colour resources, green and red.
 */
package habit.app.res;

/** Colour resource ids. */
public final class ColorIds {
  public static final int green = 2131034112;

  public static final int red = 2131034113;
}
