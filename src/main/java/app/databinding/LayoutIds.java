/*
 * Holds the integer ids of the app's layout resources, one constant per layout file; the screens
 * shown here pass them to setContentView and inflate, and AllHabitsFragment and OverHabit pass
 * habit_item to HabitAdapter.
 */
package app.databinding;

/** Layout resource ids. */
public final class LayoutIds {
  public static final int activity_about_us = 2131427328;

  public static final int activity_add_habit = 2131427329;

  public static final int activity_level = 2131427330;

  public static final int activity_over_habit = 2131427331;

  public static final int activity_policy2 = 2131427332;

  public static final int activity_splash = 2131427333;

  public static final int activity_start = 2131427334;

  public static final int activity_today_card = 2131427335;

  public static final int activity_tools_reuse = 2131427336;

  public static final int dialog_protocol_layout = 2131427337;

  public static final int fenbei_progress_layout = 2131427338;

  public static final int fragment_all_habits = 2131427339;

  public static final int fragment_fenbei = 2131427340;

  public static final int fragment_small_tools = 2131427341;

  public static final int fragment_speed_layout = 2131427342;

  public static final int grid_item = 2131427343;

  public static final int habit_activity_layout = 2131427344;

  public static final int habit_grid = 2131427345;

  /**
   * The row layout that HabitAdapter fills for each HabitItem in the all-habits and
   * completed-habits lists.
   */
  public static final int habit_item = 2131427346;

  public static final int help = 2131427347;

  public static final int item_grid = 2131427348;

  public static final int mine = 2131427349;
}
