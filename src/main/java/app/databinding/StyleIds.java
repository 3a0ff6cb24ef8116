package app.databinding;

/** Style resource ids. */
public final class StyleIds {
  /**
   * Must equal the style's id in the packaged resource table.
   */
  public static final int dialog = 2131689472;
}
