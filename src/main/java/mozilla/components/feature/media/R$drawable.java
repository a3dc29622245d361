/*
 * Maps drawable resource names to int ids, held as public static final fields of one final class
 * with no methods and no instance state. Most fields have a literal initializer, which makes them
 * compile-time constants that javac copies into every class that reads them. The four
 * mozac_feature_media_ fields have no initializer and get their values in the static block, so a
 * reader loads this class and fetches the value at run time. Every id has the upper half 0x7f08,
 * and the values rise strictly in declaration order, from 0x7f08007a to 0x7f080291, so no two
 * fields share an id.
 */
package mozilla.components.feature.media;

/**
 * No constructor is declared, so the compiler adds a public no-argument one. All use goes through
 * the static fields, and an instance would carry nothing.
 */
public final class R$drawable {
  /**
   * The abc_ run climbs by exactly one per field, from 0x7f08007a here to 0x7f0800c8 at
   * abc_vector_test, which makes 79 entries. A caller compiled against this literal keeps the old
   * number if it is edited here, until that caller is recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f08007a;

  public static final int abc_action_bar_item_background_material=0x7f08007b;

  public static final int abc_btn_borderless_material=0x7f08007c;

  public static final int abc_btn_check_material=0x7f08007d;

  public static final int abc_btn_check_material_anim=0x7f08007e;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08007f;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f080080;

  public static final int abc_btn_colored_material=0x7f080081;

  public static final int abc_btn_default_mtrl_shape=0x7f080082;

  public static final int abc_btn_radio_material=0x7f080083;

  public static final int abc_btn_radio_material_anim=0x7f080084;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080085;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080086;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080087;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080088;

  public static final int abc_cab_background_internal_bg=0x7f080089;

  public static final int abc_cab_background_top_material=0x7f08008a;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f08008b;

  public static final int abc_control_background_material=0x7f08008c;

  public static final int abc_dialog_material_background=0x7f08008d;

  public static final int abc_edit_text_material=0x7f08008e;

  public static final int abc_ic_ab_back_material=0x7f08008f;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080090;

  public static final int abc_ic_clear_material=0x7f080091;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080092;

  public static final int abc_ic_go_search_api_material=0x7f080093;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080094;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080095;

  public static final int abc_ic_menu_overflow_material=0x7f080096;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080097;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080098;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080099;

  public static final int abc_ic_search_api_material=0x7f08009a;

  public static final int abc_ic_voice_search_api_material=0x7f08009b;

  public static final int abc_item_background_holo_dark=0x7f08009c;

  public static final int abc_item_background_holo_light=0x7f08009d;

  public static final int abc_list_divider_material=0x7f08009e;

  public static final int abc_list_divider_mtrl_alpha=0x7f08009f;

  public static final int abc_list_focused_holo=0x7f0800a0;

  public static final int abc_list_longpressed_holo=0x7f0800a1;

  public static final int abc_list_pressed_holo_dark=0x7f0800a2;

  public static final int abc_list_pressed_holo_light=0x7f0800a3;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f0800a4;

  public static final int abc_list_selector_background_transition_holo_light=0x7f0800a5;

  public static final int abc_list_selector_disabled_holo_dark=0x7f0800a6;

  public static final int abc_list_selector_disabled_holo_light=0x7f0800a7;

  public static final int abc_list_selector_holo_dark=0x7f0800a8;

  public static final int abc_list_selector_holo_light=0x7f0800a9;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f0800aa;

  public static final int abc_popup_background_mtrl_mult=0x7f0800ab;

  public static final int abc_ratingbar_indicator_material=0x7f0800ac;

  public static final int abc_ratingbar_material=0x7f0800ad;

  public static final int abc_ratingbar_small_material=0x7f0800ae;

  /**
   * Ids are compared only as whole ints, so related names such as the scrubber entries here are
   * linked only by adjacent values.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f0800af;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f0800b0;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f0800b1;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f0800b2;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f0800b3;

  public static final int abc_seekbar_thumb_material=0x7f0800b4;

  public static final int abc_seekbar_tick_mark_material=0x7f0800b5;

  public static final int abc_seekbar_track_material=0x7f0800b6;

  public static final int abc_spinner_mtrl_am_alpha=0x7f0800b7;

  public static final int abc_spinner_textfield_background_material=0x7f0800b8;

  public static final int abc_star_black_48dp=0x7f0800b9;

  public static final int abc_star_half_black_48dp=0x7f0800ba;

  public static final int abc_switch_thumb_material=0x7f0800bb;

  public static final int abc_switch_track_mtrl_alpha=0x7f0800bc;

  public static final int abc_tab_indicator_material=0x7f0800bd;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f0800be;

  public static final int abc_text_cursor_material=0x7f0800bf;

  public static final int abc_text_select_handle_left_mtrl=0x7f0800c0;

  public static final int abc_text_select_handle_middle_mtrl=0x7f0800c1;

  public static final int abc_text_select_handle_right_mtrl=0x7f0800c2;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f0800c3;

  public static final int abc_textfield_default_mtrl_alpha=0x7f0800c4;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f0800c5;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f0800c6;

  public static final int abc_textfield_search_material=0x7f0800c7;

  public static final int abc_vector_test=0x7f0800c8;

  /**
   * The btn_ group starts at 0x7f0800cf, not right after 0x7f0800c8, and then runs consecutively
   * to 0x7f0800d6. Lookups by id need the values to be distinct, not contiguous.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f0800cf;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800d0;

  public static final int btn_checkbox_unchecked_mtrl=0x7f0800d1;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800d2;

  public static final int btn_radio_off_mtrl=0x7f0800d3;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f0800d4;

  public static final int btn_radio_on_mtrl=0x7f0800d5;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f0800d6;

  /**
   * The six ic_call_ entries take consecutive values, 0x7f08011a through 0x7f08011f.
   */
  public static final int ic_call_answer=0x7f08011a;

  public static final int ic_call_answer_low=0x7f08011b;

  public static final int ic_call_answer_video=0x7f08011c;

  public static final int ic_call_answer_video_low=0x7f08011d;

  public static final int ic_call_decline=0x7f08011e;

  public static final int ic_call_decline_low=0x7f08011f;

  /**
   * The eight ic_cc_logo_ entries run consecutively from 0x7f080123 to 0x7f08012a.
   */
  public static final int ic_cc_logo_amex=0x7f080123;

  public static final int ic_cc_logo_diners=0x7f080124;

  public static final int ic_cc_logo_discover=0x7f080125;

  public static final int ic_cc_logo_jcb=0x7f080126;

  public static final int ic_cc_logo_mastercard=0x7f080127;

  public static final int ic_cc_logo_mir=0x7f080128;

  public static final int ic_cc_logo_unionpay=0x7f080129;

  public static final int ic_cc_logo_visa=0x7f08012a;

  public static final int ic_icon_credit_card_generic=0x7f08014c;

  /**
   * This is a blank final, so the static block must assign it exactly once or the class fails to
   * compile. It is not a constant expression, so it cannot serve as a switch case label or an
   * annotation value, as the literal-initialized fields can.
   */
  public static final int mozac_feature_media_action_pause;

  public static final int mozac_feature_media_action_play;

  public static final int mozac_feature_media_paused;

  /**
   * The static block gives these four fields 0x7f0801d4 to 0x7f0801d7. That lands just below
   * mozac_ic_add_to_home_screen_24 at 0x7f0801d8, so ids still rise in declaration order across
   * the blank finals.
   */
  public static final int mozac_feature_media_playing;

  /**
   * The mozac_ic_ run spans 0x7f0801d8 to 0x7f08022d and rises strictly throughout, with some
   * steps larger than one.
   */
  public static final int mozac_ic_add_to_home_screen_24=0x7f0801d8;

  public static final int mozac_ic_append_up_24=0x7f0801d9;

  public static final int mozac_ic_arrow_clockwise_24=0x7f0801da;

  public static final int mozac_ic_autoplay_slash_24=0x7f0801db;

  public static final int mozac_ic_back_24=0x7f0801dc;

  public static final int mozac_ic_briefcase=0x7f0801dd;

  public static final int mozac_ic_broken_lock=0x7f0801de;

  public static final int mozac_ic_camera_24=0x7f0801df;

  public static final int mozac_ic_cart=0x7f0801e0;

  public static final int mozac_ic_checkmark_24=0x7f0801e1;

  public static final int mozac_ic_chevron_down_20=0x7f0801e2;

  public static final int mozac_ic_chevron_down_24=0x7f0801e3;

  public static final int mozac_ic_chevron_right_24=0x7f0801e4;

  public static final int mozac_ic_chevron_up_20=0x7f0801e5;

  public static final int mozac_ic_chevron_up_24=0x7f0801e6;

  public static final int mozac_ic_chill=0x7f0801e7;

  public static final int mozac_ic_circle=0x7f0801e8;

  public static final int mozac_ic_cookies_24=0x7f0801e9;

  public static final int mozac_ic_cross_20=0x7f0801ea;

  public static final int mozac_ic_cross_24=0x7f0801eb;

  public static final int mozac_ic_cross_circle_24=0x7f0801ec;

  public static final int mozac_ic_cross_circle_fill_24=0x7f0801ed;

  public static final int mozac_ic_delete_24=0x7f0801ee;

  public static final int mozac_ic_device_desktop_24=0x7f0801ef;

  public static final int mozac_ic_device_mobile_24=0x7f0801f0;

  public static final int mozac_ic_dollar=0x7f0801f1;

  public static final int mozac_ic_download_24=0x7f0801f2;

  public static final int mozac_ic_ellipsis_vertical_24=0x7f0801f3;

  public static final int mozac_ic_extension_24=0x7f0801f4;

  public static final int mozac_ic_eye_24=0x7f0801f6;

  public static final int mozac_ic_eye_slash_24=0x7f0801f7;

  public static final int mozac_ic_fence=0x7f0801f8;

  public static final int mozac_ic_fingerprinter_24=0x7f0801f9;

  public static final int mozac_ic_font=0x7f0801fa;

  public static final int mozac_ic_food=0x7f0801fb;

  public static final int mozac_ic_forward_24=0x7f0801fc;

  public static final int mozac_ic_fruit=0x7f0801fd;

  public static final int mozac_ic_gift=0x7f0801fe;

  public static final int mozac_ic_globe_24=0x7f0801ff;

  public static final int mozac_ic_grid=0x7f080200;

  public static final int mozac_ic_help_circle_24=0x7f080201;

  public static final int mozac_ic_home_24=0x7f080202;

  public static final int mozac_ic_information_24=0x7f080203;

  public static final int mozac_ic_information_fill_24=0x7f080204;

  public static final int mozac_ic_link_24=0x7f080205;

  public static final int mozac_ic_location_24=0x7f080206;

  public static final int mozac_ic_lock_24=0x7f080207;

  public static final int mozac_ic_login_24=0x7f080208;

  public static final int mozac_ic_microphone_24=0x7f080209;

  public static final int mozac_ic_mozilla=0x7f08020a;

  public static final int mozac_ic_notification_24=0x7f08020b;

  public static final int mozac_ic_open_in=0x7f08020c;

  public static final int mozac_ic_pet=0x7f08020e;

  public static final int mozac_ic_pin_24=0x7f08020f;

  public static final int mozac_ic_pin_fill_24=0x7f080210;

  /**
   * pin_fill_24 and pin_filled are separate fields with separate ids, 0x7f080210 and 0x7f080211,
   * so choosing between them picks a different resource.
   */
  public static final int mozac_ic_pin_filled=0x7f080211;

  public static final int mozac_ic_pin_slash_24=0x7f080212;

  public static final int mozac_ic_plus_24=0x7f080213;

  public static final int mozac_ic_preferences=0x7f080214;

  public static final int mozac_ic_private_mode_24=0x7f080215;

  public static final int mozac_ic_reader_view_24=0x7f080216;

  public static final int mozac_ic_reorder=0x7f080217;

  public static final int mozac_ic_rocket=0x7f080218;

  public static final int mozac_ic_rocket_filled=0x7f080219;

  public static final int mozac_ic_search_24=0x7f08021a;

  public static final int mozac_ic_select_all=0x7f08021b;

  public static final int mozac_ic_settings_24=0x7f08021c;

  public static final int mozac_ic_share_android_24=0x7f08021d;

  public static final int mozac_ic_shield_24=0x7f08021e;

  public static final int mozac_ic_shield_slash_24=0x7f08021f;

  public static final int mozac_ic_stop=0x7f080221;

  public static final int mozac_ic_storage_24=0x7f080222;

  public static final int mozac_ic_sync_24=0x7f080223;

  public static final int mozac_ic_tab=0x7f080224;

  public static final int mozac_ic_tab_new=0x7f080225;

  public static final int mozac_ic_tree=0x7f080229;

  public static final int mozac_ic_vacation=0x7f08022a;

  public static final int mozac_ic_warning_fill_24=0x7f08022b;

  public static final int mozac_ic_web_extension_default_icon=0x7f08022d;

  /**
   * The twelve notification_ and notify_ entries run consecutively from 0x7f08025c to 0x7f080267.
   */
  public static final int notification_action_background=0x7f08025c;

  public static final int notification_bg=0x7f08025d;

  public static final int notification_bg_low=0x7f08025e;

  public static final int notification_bg_low_normal=0x7f08025f;

  public static final int notification_bg_low_pressed=0x7f080260;

  public static final int notification_bg_normal=0x7f080261;

  public static final int notification_bg_normal_pressed=0x7f080262;

  public static final int notification_icon_background=0x7f080263;

  public static final int notification_template_icon_bg=0x7f080264;

  public static final int notification_template_icon_low_bg=0x7f080265;

  public static final int notification_tile_bg=0x7f080266;

  public static final int notify_panel_notification_icon_bg=0x7f080267;

  /**
   * Like the other literal fields, this value is inlined at each use site, so it does not trigger
   * loading of this class.
   */
  public static final int test_level_drawable=0x7f08028d;

  public static final int tooltip_frame_dark=0x7f080290;

  /**
   * This is the last field and the highest id, 0x7f080291, one above tooltip_frame_dark.
   */
  public static final int tooltip_frame_light=0x7f080291;

  // Assigned at class init, so these ids are not inlined into callers.
  static {
    // These assignments run once, when the JVM initializes this class, on the first read of any of
    // the four blank finals. Reading a literal-initialized field from another class does not cause
    // that initialization, because javac has already inlined the number.
    mozac_feature_media_action_pause=0x7f0801d4;
    mozac_feature_media_action_play=0x7f0801d5;
    mozac_feature_media_paused=0x7f0801d6;
    // This is the final assignment; every blank final declared above must appear here exactly
    // once.
    mozac_feature_media_playing=0x7f0801d7;
  }
}
