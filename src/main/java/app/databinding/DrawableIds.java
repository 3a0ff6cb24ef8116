/*
 * Holds drawable resource ids as int constants on one class, which other code reads through static
 * field access. Nothing runs here except the static initializer at the end. Values rise strictly
 * in declaration order, so no two fields share a value and each id names one drawable. Most fields
 * are compile-time constants, which the compiler copies into every class that reads them, so
 * changing one means recompiling those readers. Eleven fields are blank finals set in the static
 * block; they are read at run time, and the first such read initializes the class.
 */
package app.databinding;

/** Drawable resource ids. */
public final class DrawableIds {
  /**
   * In this class ids follow the alphabetical order of the field names, one step per field. For
   * example, abc_ab_share_pack_mtrl_alpha at 2131165491 is followed by
   * abc_action_bar_item_background_material at 2131165492. Where two neighbouring fields differ by
   * more than one, the values in between have no field here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165491;

  public static final int abc_action_bar_item_background_material = 2131165492;

  public static final int abc_btn_borderless_material = 2131165493;

  public static final int abc_btn_check_material = 2131165494;

  public static final int abc_btn_check_material_anim = 2131165495;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165496;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165497;

  public static final int abc_btn_colored_material = 2131165498;

  public static final int abc_btn_default_mtrl_shape = 2131165499;

  public static final int abc_btn_radio_material = 2131165500;

  public static final int abc_btn_radio_material_anim = 2131165501;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165502;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165503;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165504;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165505;

  public static final int abc_cab_background_internal_bg = 2131165506;

  public static final int abc_cab_background_top_material = 2131165507;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165508;

  public static final int abc_control_background_material = 2131165509;

  public static final int abc_dialog_material_background = 2131165510;

  public static final int abc_edit_text_material = 2131165511;

  public static final int abc_ic_ab_back_material = 2131165512;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165513;

  public static final int abc_ic_clear_material = 2131165514;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165515;

  public static final int abc_ic_go_search_api_material = 2131165516;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165517;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165518;

  public static final int abc_ic_menu_overflow_material = 2131165519;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165520;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165521;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165522;

  public static final int abc_ic_search_api_material = 2131165523;

  public static final int abc_ic_voice_search_api_material = 2131165524;

  public static final int abc_item_background_holo_dark = 2131165525;

  public static final int abc_item_background_holo_light = 2131165526;

  public static final int abc_list_divider_material = 2131165527;

  public static final int abc_list_divider_mtrl_alpha = 2131165528;

  public static final int abc_list_focused_holo = 2131165529;

  public static final int abc_list_longpressed_holo = 2131165530;

  public static final int abc_list_pressed_holo_dark = 2131165531;

  public static final int abc_list_pressed_holo_light = 2131165532;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165533;

  public static final int abc_list_selector_background_transition_holo_light = 2131165534;

  public static final int abc_list_selector_disabled_holo_dark = 2131165535;

  public static final int abc_list_selector_disabled_holo_light = 2131165536;

  public static final int abc_list_selector_holo_dark = 2131165537;

  public static final int abc_list_selector_holo_light = 2131165538;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165539;

  public static final int abc_popup_background_mtrl_mult = 2131165540;

  public static final int abc_ratingbar_indicator_material = 2131165541;

  public static final int abc_ratingbar_material = 2131165542;

  public static final int abc_ratingbar_small_material = 2131165543;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165544;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165545;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165546;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165547;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165548;

  public static final int abc_seekbar_thumb_material = 2131165549;

  public static final int abc_seekbar_tick_mark_material = 2131165550;

  public static final int abc_seekbar_track_material = 2131165551;

  public static final int abc_spinner_mtrl_am_alpha = 2131165552;

  public static final int abc_spinner_textfield_background_material = 2131165553;

  public static final int abc_star_black_48dp = 2131165554;

  public static final int abc_star_half_black_48dp = 2131165555;

  public static final int abc_switch_thumb_material = 2131165556;

  public static final int abc_switch_track_mtrl_alpha = 2131165557;

  public static final int abc_tab_indicator_material = 2131165558;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165559;

  public static final int abc_text_cursor_material = 2131165560;

  public static final int abc_text_select_handle_left_mtrl = 2131165561;

  public static final int abc_text_select_handle_middle_mtrl = 2131165562;

  public static final int abc_text_select_handle_right_mtrl = 2131165563;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165564;

  public static final int abc_textfield_default_mtrl_alpha = 2131165565;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165566;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165567;

  public static final int abc_textfield_search_material = 2131165568;

  public static final int abc_vector_test = 2131165569;

  public static final int avd_hide_password = 2131165570;

  public static final int avd_show_password = 2131165571;

  public static final int bg_big_circle = 2131165572;

  public static final int blue_round_bg = 2131165573;

  public static final int btn_checkbox_checked_mtrl = 2131165574;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165575;

  public static final int btn_checkbox_unchecked_mtrl = 2131165576;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165577;

  public static final int btn_radio_off_mtrl = 2131165578;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165579;

  public static final int btn_radio_on_mtrl = 2131165580;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165581;

  public static final int card = 2131165582;

  public static final int card_1 = 2131165583;

  public static final int card_2 = 2131165584;

  public static final int card_3 = 2131165585;

  public static final int card_4 = 2131165586;

  public static final int card_5 = 2131165587;

  public static final int card_6 = 2131165588;

  /**
   * card through card_6 are seven consecutive ids ending at 2131165588. const_edge is 2131165590,
   * so 2131165589 has no name in this class.
   */
  public static final int const_edge = 2131165590;

  public static final int design_fab_background = 2131165591;

  public static final int design_ic_visibility = 2131165592;

  public static final int design_ic_visibility_off = 2131165593;

  public static final int design_password_eye = 2131165594;

  public static final int design_snackbar_background = 2131165595;

  /**
   * habit_1 is 2131165598, three above design_snackbar_background's 2131165595, so two values
   * between them have no field. Each habit_n is directly followed by its gray variant, so
   * habit_n_gray equals habit_n + 1 for n from 1 to 5 (habit_3 2131165602, habit_3_gray
   * 2131165603).
   */
  public static final int habit_1 = 2131165598;

  public static final int habit_1_gray = 2131165599;

  public static final int habit_2 = 2131165600;

  public static final int habit_2_gray = 2131165601;

  public static final int habit_3 = 2131165602;

  public static final int habit_3_gray = 2131165603;

  public static final int habit_4 = 2131165604;

  public static final int habit_4_gray = 2131165605;

  public static final int habit_5 = 2131165606;

  public static final int habit_5_gray = 2131165607;

  public static final int ic_about_us = 2131165608;

  public static final int ic_all_normal = 2131165609;

  public static final int ic_all_select = 2131165610;

  public static final int ic_card = 2131165611;

  public static final int ic_clock_black_24dp = 2131165612;

  public static final int ic_dashboard_black_24dp = 2131165613;

  public static final int ic_help = 2131165614;

  public static final int ic_home_1_normal = 2131165615;

  public static final int ic_home_1_select = 2131165616;

  public static final int ic_home_black_24dp = 2131165617;

  public static final int ic_keyboard_black_24dp = 2131165618;

  public static final int ic_launcher_background = 2131165619;

  public static final int ic_launcher_foreground = 2131165620;

  /**
   * Steps from ic_launcher_foreground's 2131165620 to 2131165624, leaving three values without a
   * field.
   */
  public static final int ic_menu_share = 2131165624;

  public static final int ic_more_normal = 2131165625;

  public static final int ic_more_select = 2131165626;

  public static final int ic_mtrl_checked_circle = 2131165627;

  public static final int ic_mtrl_chip_checked_black = 2131165628;

  public static final int ic_mtrl_chip_checked_circle = 2131165629;

  public static final int ic_mtrl_chip_close_circle = 2131165630;

  public static final int ic_notifications_black_24dp = 2131165631;

  public static final int ic_over = 2131165632;

  public static final int ic_share = 2131165633;

  public static final int ic_sina = 2131165634;

  /**
   * Ids follow the string order of the names, not the number in them. icon_habit_1 is 2131165635,
   * icon_habit_10 is 2131165636, and icon_habit_2 is only 2131165646. So icon_habit_1 + (n - 1)
   * equals icon_habit_n only for n = 1, and a lookup by number has to name each field. The 32
   * icons fill 2131165635 through 2131165666 with no gap.
   */
  public static final int icon_habit_1 = 2131165635;

  public static final int icon_habit_10 = 2131165636;

  public static final int icon_habit_11 = 2131165637;

  public static final int icon_habit_12 = 2131165638;

  public static final int icon_habit_13 = 2131165639;

  public static final int icon_habit_14 = 2131165640;

  public static final int icon_habit_15 = 2131165641;

  public static final int icon_habit_16 = 2131165642;

  public static final int icon_habit_17 = 2131165643;

  public static final int icon_habit_18 = 2131165644;

  public static final int icon_habit_19 = 2131165645;

  public static final int icon_habit_2 = 2131165646;

  public static final int icon_habit_20 = 2131165647;

  public static final int icon_habit_21 = 2131165648;

  public static final int icon_habit_22 = 2131165649;

  public static final int icon_habit_23 = 2131165650;

  public static final int icon_habit_24 = 2131165651;

  public static final int icon_habit_25 = 2131165652;

  public static final int icon_habit_26 = 2131165653;

  public static final int icon_habit_27 = 2131165654;

  public static final int icon_habit_28 = 2131165655;

  public static final int icon_habit_29 = 2131165656;

  public static final int icon_habit_3 = 2131165657;

  public static final int icon_habit_30 = 2131165658;

  public static final int icon_habit_31 = 2131165659;

  public static final int icon_habit_32 = 2131165660;

  public static final int icon_habit_4 = 2131165661;

  public static final int icon_habit_5 = 2131165662;

  public static final int icon_habit_6 = 2131165663;

  public static final int icon_habit_7 = 2131165664;

  public static final int icon_habit_8 = 2131165665;

  public static final int icon_habit_9 = 2131165666;

  /**
   * 2131165967 is a step of 301 from icon_habit_9's 2131165666, the widest step between
   * neighbouring fields in this class.
   */
  public static final int logo = 2131165967;

  /**
   * A step of 9 from logo; only values from here on belong to the material_ and mtrl_ names.
   */
  public static final int material_cursor_drawable = 2131165976;

  public static final int material_ic_calendar_black_24dp = 2131165977;

  public static final int material_ic_clear_black_24dp = 2131165978;

  public static final int material_ic_edit_black_24dp = 2131165979;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165980;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165981;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165982;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165983;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131165984;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131165985;

  public static final int mtrl_dialog_background = 2131165986;

  public static final int mtrl_dropdown_arrow = 2131165987;

  public static final int mtrl_ic_arrow_drop_down = 2131165988;

  public static final int mtrl_ic_arrow_drop_up = 2131165989;

  public static final int mtrl_ic_cancel = 2131165990;

  public static final int mtrl_ic_error = 2131165991;

  public static final int mtrl_navigation_bar_item_background = 2131165992;

  public static final int mtrl_popupmenu_background = 2131165993;

  /**
   * 2131165995 skips 2131165994. From here the ids run without a gap, one per field, through plus
   * at 2131166009.
   */
  public static final int mtrl_tabs_default_indicator = 2131165995;

  public static final int navigation_empty_icon = 2131165996;

  public static final int notification_action_background = 2131165997;

  public static final int notification_bg = 2131165998;

  public static final int notification_bg_low = 2131165999;

  public static final int notification_bg_low_normal = 2131166000;

  public static final int notification_bg_low_pressed = 2131166001;

  public static final int notification_bg_normal = 2131166002;

  public static final int notification_bg_normal_pressed = 2131166003;

  public static final int notification_icon_background = 2131166004;

  public static final int notification_template_icon_bg = 2131166005;

  public static final int notification_template_icon_low_bg = 2131166006;

  public static final int notification_tile_bg = 2131166007;

  public static final int notify_panel_notification_icon_bg = 2131166008;

  public static final int plus = 2131166009;

  /**
   * 2131166011 skips 2131166010. The next value, 2131166012, belongs to pure, which is assigned in
   * the static block rather than here.
   */
  public static final int ptr_rotate_arrow = 2131166011;

  /**
   * A blank final with no initializer; Java requires exactly one assignment in a static
   * initializer, which the block at the end supplies. Because it is not a constant expression, it
   * cannot serve as a switch case label or annotation value, and readers fetch it at run time.
   */
  public static final int pure;

  public static final int round_withe = 2131166013;

  public static final int rsb_default_thumb = 2131166014;

  public static final int select = 2131166015;

  public static final int selector_pickerview_btn = 2131166016;

  /**
   * Set to 2131166017 in the static block. Together with shape through shape_2_selected
   * (2131166018 to 2131166022), it fills the values between selector_pickerview_btn at 2131166016
   * and shape_finish at 2131166023, keeping the ascending order.
   */
  public static final int shadow_date;

  public static final int shape;

  public static final int shape_1;

  public static final int shape_1_selected;

  public static final int shape_2;

  public static final int shape_2_selected;

  public static final int shape_finish = 2131166023;

  public static final int shape_mine = 2131166024;

  /**
   * Set to 2131166025 below, one above shape_mine. shape_rect_r8_white and shape_selected take the
   * next two values.
   */
  public static final int shape_rect_r8_gra;

  public static final int shape_rect_r8_white;

  public static final int shape_selected;

  public static final int shape_time = 2131166028;

  /**
   * The last blank final, set to 2131166029 below, between shape_time at 2131166028 and social_qq
   * at 2131166030.
   */
  public static final int sign_point;

  public static final int social_qq = 2131166030;

  public static final int test_custom_background = 2131166031;

  public static final int tooltip_frame_dark = 2131166032;

  public static final int tooltip_frame_light = 2131166033;

  /**
   * The highest id here, 2131166034, with four steps from social_qq and no gaps.
   */
  public static final int voice_icon = 2131166034;

  static {
    // Runs once during class initialization and gives each of the eleven blank finals its only
    // value. Leaving one out, or assigning one twice, stops compilation. No assignment reads
    // another field, so the order of these lines does not affect the values.
    pure = 2131166012;
    shadow_date = 2131166017;
    shape = 2131166018;
    shape_1 = 2131166019;
    shape_1_selected = 2131166020;
    shape_2 = 2131166021;
    shape_2_selected = 2131166022;
    shape_rect_r8_gra = 2131166025;
    shape_rect_r8_white = 2131166026;
    shape_selected = 2131166027;
    sign_point = 2131166029;
  }
}
