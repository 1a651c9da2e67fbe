/*
 * Maps drawable resource names to fixed integer ids, one public static final int per name; the
 * class holds no other state and no methods. Every value shares the top bytes 0x7f08, and the low
 * 16 bits run from 0x0310 to 0x04aa with no gap, rising by one per field in name order. Because
 * each field is a compile-time constant, javac copies its value into any class that reads it, so a
 * changed value reaches a caller only when that caller is recompiled. The same rule lets these
 * fields serve as case labels in a switch over an int id.
 */
package com.valrevan.gps;

/**
 * Declared final, so it cannot be subclassed. The fields are all static, so an instance made
 * through the implicit public constructor carries no data of its own, and each field is read
 * through the class name.
 */
public final class R$drawable {
    /**
     * First and lowest id here. 0x7f080310 is 2131231504 in decimal, which is how it shows if
     * printed as a plain int. Its low 16 bits are 0x0310, which is 784. Each later field adds
     * exactly one, so a field's low bits equal 784 plus its zero-based position in the class.
     */
    public static final int ic_home_layout_guide_arrow=0x7f080310;
    /**
     * Worked example of the one-step rule: position 1 gives 784 + 1 = 785, which is 0x0311,
     * matching 0x7f080311 here.
     */
    public static final int ic_home_location=0x7f080311;
    public static final int ic_home_love=0x7f080312;
    public static final int ic_home_monitor=0x7f080313;
    /**
     * Has a different value from ic_refresh_tag further down (0x7f080314 against 0x7f0803d9).
     * Names that differ only by a prefix never share an id.
     */
    public static final int ic_home_refresh_tag=0x7f080314;
    public static final int ic_home_remote=0x7f080315;
    /**
     * Each "_other" name sorts directly after its base name, so its id is one higher: 0x7f080315
     * for ic_home_remote and 0x7f080316 here. The same holds for ic_home_rest and ic_home_share.
     */
    public static final int ic_home_remote_other=0x7f080316;
    public static final int ic_home_report=0x7f080317;
    public static final int ic_home_rest=0x7f080318;
    public static final int ic_home_rest_other=0x7f080319;
    public static final int ic_home_service=0x7f08031a;
    public static final int ic_home_share=0x7f08031b;
    public static final int ic_home_share_other=0x7f08031c;
    public static final int ic_home_statistics=0x7f08031d;
    public static final int ic_home_trajectory=0x7f08031e;
    public static final int ic_home_trip=0x7f08031f;
    public static final int ic_home_vip=0x7f080320;
    /**
     * The two inactivated ids differ only in their last step, 0x321 and 0x322. "one" sorts before
     * "two" by character order, not by meaning.
     */
    public static final int ic_inactivated_one=0x7f080321;
    public static final int ic_inactivated_two=0x7f080322;
    public static final int ic_indicator_a1=0x7f080323;
    public static final int ic_indicator_a1_selected=0x7f080324;
    public static final int ic_indicator_car=0x7f080325;
    public static final int ic_indicator_car_selected=0x7f080326;
    public static final int ic_indicator_light=0x7f080327;
    public static final int ic_indicator_light_selected=0x7f080328;
    public static final int ic_indicator_motor=0x7f080329;
    public static final int ic_indicator_motor_selected=0x7f08032a;
    public static final int ic_indicator_person=0x7f08032b;
    public static final int ic_indicator_person_selected=0x7f08032c;
    public static final int ic_indicator_pet=0x7f08032d;
    public static final int ic_indicator_pet_selected=0x7f08032e;
    public static final int ic_indicator_phone=0x7f08032f;
    public static final int ic_indicator_phone_selected=0x7f080330;
    public static final int ic_indicator_tag=0x7f080331;
    public static final int ic_indicator_tag_selected=0x7f080332;
    public static final int ic_indicator_vehicle=0x7f080333;
    /**
     * Last of the nine indicator pairs. ic_indicator_vehicle is 0x7f080333 and this one is
     * 0x7f080334, so the base-plus-one pattern holds to the end of the group.
     */
    public static final int ic_indicator_vehicle_selected=0x7f080334;
    public static final int ic_invitation_bg=0x7f080335;
    public static final int ic_invite_code=0x7f080336;
    public static final int ic_invite_code_bg=0x7f080337;
    public static final int ic_invite_code_label=0x7f080338;
    public static final int ic_invite_friend=0x7f080339;
    public static final int ic_item_add=0x7f08033a;
    public static final int ic_item_top=0x7f08033b;
    public static final int ic_join_arrow=0x7f08033c;
    public static final int ic_join_circle=0x7f08033d;
    public static final int ic_join_group=0x7f08033e;
    /**
     * The name carries a size-like suffix, but it is still a plain int id like every other field.
     * Nothing in this class stores or checks dimensions.
     */
    public static final int ic_keyboard_black_24dp=0x7f08033f;
    public static final int ic_lan=0x7f080340;
    public static final int ic_layer_normal=0x7f080341;
    public static final int ic_layer_satellite=0x7f080342;
    public static final int ic_left_marsk=0x7f080343;
    public static final int ic_light=0x7f080344;
    public static final int ic_light_flow=0x7f080345;
    public static final int ic_light_logo=0x7f080346;
    public static final int ic_line=0x7f080347;
    public static final int ic_list_default=0x7f080348;
    public static final int ic_list_device=0x7f080349;
    public static final int ic_list_group=0x7f08034a;
    public static final int ic_list_user=0x7f08034b;
    public static final int ic_live_sign=0x7f08034c;
    public static final int ic_live_sign_today=0x7f08034d;
    public static final int ic_loading_ok=0x7f08034e;
    public static final int ic_location_address=0x7f08034f;
    public static final int ic_location_countdown=0x7f080350;
    public static final int ic_location_fence=0x7f080351;
    public static final int ic_location_grey=0x7f080352;
    public static final int ic_location_permission=0x7f080353;
    public static final int ic_location_remind=0x7f080354;
    public static final int ic_login_arrow=0x7f080355;
    public static final int ic_login_google=0x7f080356;
    /**
     * The ic_m3_chip_* ids (0x357 to 0x359) and the ic_mtrl_chip_* ids (0x399 to 0x39b) are
     * distinct values despite their similar names. '3' sorts before 'a', so these come before
     * every ic_map name.
     */
    public static final int ic_m3_chip_check=0x7f080357;
    public static final int ic_m3_chip_checked_circle=0x7f080358;
    public static final int ic_m3_chip_close=0x7f080359;
    /**
     * The name has a double underscore and must be written exactly so. '_' (0x5F) sorts before 'c'
     * (0x63), which places it at 0x7f08035a, one below ic_map_checked.
     */
    public static final int ic_map__switch=0x7f08035a;
    public static final int ic_map_checked=0x7f08035b;
    public static final int ic_map_guide=0x7f08035c;
    public static final int ic_map_lock=0x7f08035d;
    public static final int ic_map_normal=0x7f08035e;
    public static final int ic_map_road=0x7f08035f;
    public static final int ic_map_street=0x7f080360;
    public static final int ic_marker_bluetooth=0x7f080361;
    public static final int ic_marker_device_dir=0x7f080362;
    public static final int ic_marker_dir=0x7f080363;
    public static final int ic_marker_help=0x7f080364;
    public static final int ic_marker_inactive=0x7f080365;
    /**
     * A separate constant from ic_marker_inactive. Here the trailing '1' gives the id 0x7f080366,
     * against 0x7f080365 for the shorter name.
     */
    public static final int ic_marker_inactive1=0x7f080366;
    public static final int ic_marker_offline=0x7f080367;
    public static final int ic_marker_offline_dir=0x7f080368;
    public static final int ic_marker_online=0x7f080369;
    public static final int ic_marker_phone_dir=0x7f08036a;
    public static final int ic_marker_selected=0x7f08036b;
    public static final int ic_media_pause=0x7f08036c;
    public static final int ic_media_play=0x7f08036d;
    public static final int ic_menu_activity=0x7f08036e;
    public static final int ic_menu_alm=0x7f08036f;
    public static final int ic_menu_command=0x7f080370;
    public static final int ic_menu_edit=0x7f080371;
    public static final int ic_menu_health=0x7f080372;
    public static final int ic_menu_location=0x7f080373;
    public static final int ic_menu_more=0x7f080374;
    public static final int ic_menu_navi=0x7f080375;
    public static final int ic_menu_scene=0x7f080376;
    public static final int ic_menu_service=0x7f080377;
    public static final int ic_menu_share=0x7f080378;
    public static final int ic_menu_sleep=0x7f080379;
    public static final int ic_menu_statistics=0x7f08037a;
    public static final int ic_menu_travel=0x7f08037b;
    public static final int ic_menu_wifi=0x7f08037c;
    public static final int ic_message_refresh=0x7f08037d;
    /**
     * ic_mine1_1 to ic_mine1_3 (0x37e to 0x380) come before ic_mine_device because '1' (0x31)
     * sorts before '_' (0x5F).
     */
    public static final int ic_mine1_1=0x7f08037e;
    public static final int ic_mine1_2=0x7f08037f;
    public static final int ic_mine1_3=0x7f080380;
    public static final int ic_mine_device=0x7f080381;
    public static final int ic_mine_gift=0x7f080382;
    public static final int ic_mine_map=0x7f080383;
    public static final int ic_mine_recommend=0x7f080384;
    public static final int ic_mine_service_ble=0x7f080385;
    public static final int ic_mine_service_gps=0x7f080386;
    public static final int ic_mine_service_pet=0x7f080387;
    /**
     * Differs from ic_service_phone (0x7f08041f) even though both names end the same way. The
     * ic_mine_service_ group runs 0x385 to 0x388.
     */
    public static final int ic_mine_service_phone=0x7f080388;
    public static final int ic_mine_sos=0x7f080389;
    public static final int ic_msg_arrow=0x7f08038a;
    public static final int ic_msg_category_activity=0x7f08038b;
    public static final int ic_msg_category_alarm=0x7f08038c;
    public static final int ic_msg_category_auto_report=0x7f08038d;
    public static final int ic_msg_category_dynamic=0x7f08038e;
    public static final int ic_msg_category_member=0x7f08038f;
    public static final int ic_msg_category_muti_active=0x7f080390;
    public static final int ic_msg_category_system=0x7f080391;
    public static final int ic_msg_collapse_arrow=0x7f080392;
    public static final int ic_msg_expand_arrow=0x7f080393;
    public static final int ic_msg_love=0x7f080394;
    public static final int ic_msg_setting=0x7f080395;
    public static final int ic_msg_setting_info=0x7f080396;
    public static final int ic_msg_travel_more_arrow=0x7f080397;
    /**
     * The ic_mtrl_ group spans 0x398 to 0x39b. ic_mtrl_checked_circle and
     * ic_mtrl_chip_checked_circle are two separate ids, 0x398 and 0x39a.
     */
    public static final int ic_mtrl_checked_circle=0x7f080398;
    public static final int ic_mtrl_chip_checked_black=0x7f080399;
    public static final int ic_mtrl_chip_checked_circle=0x7f08039a;
    public static final int ic_mtrl_chip_close_circle=0x7f08039b;
    public static final int ic_multiplayer=0x7f08039c;
    public static final int ic_navi=0x7f08039d;
    public static final int ic_navi_home=0x7f08039e;
    public static final int ic_new_user_bg=0x7f08039f;
    public static final int ic_no_location=0x7f0803a0;
    public static final int ic_no_set_role=0x7f0803a1;
    public static final int ic_not_set_admin=0x7f0803a2;
    public static final int ic_not_set_member=0x7f0803a3;
    /**
     * ic_number_1 to ic_number_4 are 0x7f0803a4 to 0x7f0803a7. For n from 1 to 4 the id equals
     * 0x7f0803a3 + n; for example, n = 3 gives 0x7f0803a6. No field exists for 0 or for 5 and
     * above.
     */
    public static final int ic_number_1=0x7f0803a4;
    public static final int ic_number_2=0x7f0803a5;
    public static final int ic_number_3=0x7f0803a6;
    public static final int ic_number_4=0x7f0803a7;
    public static final int ic_onekey_login=0x7f0803a8;
    public static final int ic_panel_add=0x7f0803a9;
    public static final int ic_panel_arrow=0x7f0803aa;
    public static final int ic_pay_bg=0x7f0803ab;
    public static final int ic_pay_success=0x7f0803ac;
    public static final int ic_permission_background=0x7f0803ad;
    public static final int ic_permission_boot=0x7f0803ae;
    public static final int ic_permission_call=0x7f0803af;
    public static final int ic_permission_camera=0x7f0803b0;
    public static final int ic_permission_file=0x7f0803b1;
    public static final int ic_permission_location=0x7f0803b2;
    public static final int ic_permission_location_bg=0x7f0803b3;
    public static final int ic_permission_micro=0x7f0803b4;
    public static final int ic_permission_notice=0x7f0803b5;
    public static final int ic_permission_sport=0x7f0803b6;
    public static final int ic_person_info=0x7f0803b7;
    public static final int ic_personal_info=0x7f0803b8;
    public static final int ic_pet_cat=0x7f0803b9;
    public static final int ic_pet_dog=0x7f0803ba;
    public static final int ic_phone_action=0x7f0803bb;
    public static final int ic_phone_mileage=0x7f0803bc;
    public static final int ic_phone_rest=0x7f0803bd;
    public static final int ic_phone_status=0x7f0803be;
    public static final int ic_phone_step=0x7f0803bf;
    public static final int ic_photo_del=0x7f0803c0;
    /**
     * The ic_platform_ ids form one unbroken block from 0x3c1 to 0x3cc, twelve fields in name
     * order.
     */
    public static final int ic_platform_discord=0x7f0803c1;
    public static final int ic_platform_dy=0x7f0803c2;
    public static final int ic_platform_facebook=0x7f0803c3;
    public static final int ic_platform_instagram=0x7f0803c4;
    public static final int ic_platform_ks=0x7f0803c5;
    public static final int ic_platform_reddit=0x7f0803c6;
    public static final int ic_platform_twitter=0x7f0803c7;
    public static final int ic_platform_website=0x7f0803c8;
    public static final int ic_platform_wechat=0x7f0803c9;
    public static final int ic_platform_wechat_account=0x7f0803ca;
    public static final int ic_platform_wechat_video=0x7f0803cb;
    public static final int ic_platform_xhs=0x7f0803cc;
    /**
     * ic_poc_able and ic_poc_enable are two distinct ids, 0x3cd and 0x3ce, and each must be
     * referenced by its own name.
     */
    public static final int ic_poc_able=0x7f0803cd;
    public static final int ic_poc_enable=0x7f0803ce;
    public static final int ic_popup_report_calendar=0x7f0803cf;
    public static final int ic_popup_report_setting=0x7f0803d0;
    public static final int ic_psw_tips=0x7f0803d1;
    public static final int ic_question=0x7f0803d2;
    public static final int ic_question_rest=0x7f0803d3;
    public static final int ic_question_selected=0x7f0803d4;
    public static final int ic_question_white=0x7f0803d5;
    public static final int ic_recommend_zhuan=0x7f0803d6;
    public static final int ic_red_package_grab_tips=0x7f0803d7;
    public static final int ic_red_package_open=0x7f0803d8;
    /**
     * 0x7f0803d9; see ic_home_refresh_tag for the other, unrelated id with a similar name.
     */
    public static final int ic_refresh_tag=0x7f0803d9;
    public static final int ic_relation=0x7f0803da;
    public static final int ic_relation_cancel=0x7f0803db;
    public static final int ic_remove_blue_24dp=0x7f0803dc;
    public static final int ic_replay_marker=0x7f0803dd;
    public static final int ic_reply_video_play=0x7f0803de;
    public static final int ic_report_all=0x7f0803df;
    /**
     * Follows the same base-plus-one pairing as the indicator ids, but the partner ends in
     * "_all_selected". ic_report_more_normal and ic_report_more_selected (0x3ea and 0x3eb) are
     * named differently again, so the pairing is never a fixed suffix rule.
     */
    public static final int ic_report_all_selected=0x7f0803e0;
    public static final int ic_report_arrow=0x7f0803e1;
    public static final int ic_report_calendar=0x7f0803e2;
    public static final int ic_report_duration_clock=0x7f0803e3;
    public static final int ic_report_illus_connect=0x7f0803e4;
    public static final int ic_report_illus_fence=0x7f0803e5;
    public static final int ic_report_illus_sos=0x7f0803e6;
    public static final int ic_report_illus_speed=0x7f0803e7;
    public static final int ic_report_illus_stay=0x7f0803e8;
    public static final int ic_report_illus_warning=0x7f0803e9;
    public static final int ic_report_more_normal=0x7f0803ea;
    public static final int ic_report_more_selected=0x7f0803eb;
    public static final int ic_report_setting_tips=0x7f0803ec;
    public static final int ic_report_type_default=0x7f0803ed;
    public static final int ic_report_type_error=0x7f0803ee;
    public static final int ic_report_type_fence=0x7f0803ef;
    public static final int ic_report_type_gps=0x7f0803f0;
    public static final int ic_report_type_stay=0x7f0803f1;
    public static final int ic_report_type_wifi=0x7f0803f2;
    public static final int ic_rest_bg=0x7f0803f3;
    public static final int ic_reward_text=0x7f0803f4;
    public static final int ic_right_marsk=0x7f0803f5;
    public static final int ic_robot=0x7f0803f6;
    /**
     * ic_role_1 to ic_role_9 run from 0x7f0803f7 to 0x7f0803ff. For these nine, id = 0x7f0803f6 +
     * n; for example, n = 9 gives 0x7f0803ff.
     */
    public static final int ic_role_1=0x7f0803f7;
    public static final int ic_role_2=0x7f0803f8;
    public static final int ic_role_3=0x7f0803f9;
    public static final int ic_role_4=0x7f0803fa;
    public static final int ic_role_5=0x7f0803fb;
    public static final int ic_role_6=0x7f0803fc;
    public static final int ic_role_7=0x7f0803fd;
    public static final int ic_role_8=0x7f0803fe;
    public static final int ic_role_9=0x7f0803ff;
    /**
     * Worked carry: 0x03ff + 1 = 0x0400, so this id is 0x7f080400, entry 1024. The carry into the
     * third hex digit is ordinary and breaks no pattern.
     */
    public static final int ic_round_logo=0x7f080400;
    public static final int ic_routine_1=0x7f080401;
    public static final int ic_routine_2=0x7f080402;
    public static final int ic_routine_3=0x7f080403;
    public static final int ic_routine_4=0x7f080404;
    public static final int ic_satellite_replay=0x7f080405;
    public static final int ic_save_code=0x7f080406;
    public static final int ic_scan_ble=0x7f080407;
    public static final int ic_scan_code=0x7f080408;
    public static final int ic_scan_device=0x7f080409;
    public static final int ic_scan_login=0x7f08040a;
    public static final int ic_scene_alarm=0x7f08040b;
    public static final int ic_scene_empty=0x7f08040c;
    public static final int ic_scene_flow=0x7f08040d;
    public static final int ic_scene_navi=0x7f08040e;
    public static final int ic_scene_statistic=0x7f08040f;
    public static final int ic_scene_trip=0x7f080410;
    public static final int ic_score_close=0x7f080411;
    public static final int ic_score_del=0x7f080412;
    public static final int ic_service_bg=0x7f080413;
    public static final int ic_service_ble=0x7f080414;
    public static final int ic_service_checked=0x7f080415;
    public static final int ic_service_close=0x7f080416;
    public static final int ic_service_device_bg=0x7f080417;
    public static final int ic_service_discount=0x7f080418;
    public static final int ic_service_gps=0x7f080419;
    public static final int ic_service_item_normal=0x7f08041a;
    public static final int ic_service_item_selected=0x7f08041b;
    public static final int ic_service_manage=0x7f08041c;
    public static final int ic_service_normal=0x7f08041d;
    public static final int ic_service_pet=0x7f08041e;
    public static final int ic_service_phone=0x7f08041f;
    public static final int ic_service_scene_name_drawable=0x7f080420;
    public static final int ic_service_text=0x7f080421;
    public static final int ic_service_vip=0x7f080422;
    public static final int ic_share_app=0x7f080423;
    public static final int ic_share_device=0x7f080424;
    public static final int ic_share_info=0x7f080425;
    public static final int ic_share_qr=0x7f080426;
    public static final int ic_sign_yet=0x7f080427;
    /**
     * ic_slide_end sorts before ic_slide_icon ('e' before 'i'), giving 0x428 and 0x429.
     */
    public static final int ic_slide_end=0x7f080428;
    public static final int ic_slide_icon=0x7f080429;
    public static final int ic_sos_lightning1=0x7f08042a;
    public static final int ic_sos_lightning2=0x7f08042b;
    public static final int ic_sos_top=0x7f08042c;
    public static final int ic_speed_close=0x7f08042d;
    public static final int ic_speed_grey=0x7f08042e;
    public static final int ic_speed_span=0x7f08042f;
    public static final int ic_speed_span_white=0x7f080430;
    public static final int ic_splash=0x7f080431;
    public static final int ic_splash_logo=0x7f080432;
    public static final int ic_status_tips=0x7f080433;
    public static final int ic_step_details=0x7f080434;
    public static final int ic_step_hand=0x7f080435;
    public static final int ic_switch_horizontal=0x7f080436;
    public static final int ic_switch_vertical=0x7f080437;
    /**
     * The three ic_timeline_ ids (0x438 to 0x43a) are ordered by character order:
     * ic_timeline_red_deep follows ic_timeline_red because the longer name shares the whole
     * shorter one as its start.
     */
    public static final int ic_timeline_green=0x7f080438;
    public static final int ic_timeline_red=0x7f080439;
    public static final int ic_timeline_red_deep=0x7f08043a;
    public static final int ic_travel_arrival_close=0x7f08043b;
    public static final int ic_trip_empty=0x7f08043c;
    public static final int ic_unbind=0x7f08043d;
    public static final int ic_video_monitor=0x7f08043e;
    public static final int ic_video_play=0x7f08043f;
    public static final int ic_vip_logo=0x7f080440;
    public static final int ic_vip_service=0x7f080441;
    public static final int ic_vip_service_close=0x7f080442;
    public static final int ic_virtual_popup=0x7f080443;
    public static final int ic_voltage=0x7f080444;
    public static final int ic_wechat_white=0x7f080445;
    public static final int ic_wifi_detail=0x7f080446;
    public static final int ic_wifi_dialog=0x7f080447;
    /**
     * First of the icon_ names. Every ic_ name comes before any icon_ name, because after "ic" the
     * character '_' (0x5F) sorts before 'o' (0x6F). That is why this id, 0x7f080448, directly
     * follows ic_wifi_dialog.
     */
    public static final int icon_about_bg=0x7f080448;
    public static final int icon_about_middle=0x7f080449;
    public static final int icon_about_us=0x7f08044a;
    public static final int icon_account_logout=0x7f08044b;
    /**
     * The name must be used as spelled. "actice" sorts before "active", which places it at 0x44c,
     * just before icon_active_1.
     */
    public static final int icon_actice_stop=0x7f08044c;
    public static final int icon_active_1=0x7f08044d;
    public static final int icon_active_2=0x7f08044e;
    public static final int icon_active_3=0x7f08044f;
    public static final int icon_active_add=0x7f080450;
    public static final int icon_active_bubble_arrive=0x7f080451;
    public static final int icon_active_bubble_end=0x7f080452;
    public static final int icon_active_bubble_low_power=0x7f080453;
    public static final int icon_active_bubble_offline=0x7f080454;
    public static final int icon_active_bubble_sos=0x7f080455;
    public static final int icon_active_bubble_start=0x7f080456;
    public static final int icon_active_calories=0x7f080457;
    public static final int icon_active_charge=0x7f080458;
    public static final int icon_active_daytime=0x7f080459;
    public static final int icon_active_delete=0x7f08045a;
    public static final int icon_active_detail_sos=0x7f08045b;
    public static final int icon_active_detail_start=0x7f08045c;
    public static final int icon_active_detail_stop=0x7f08045d;
    public static final int icon_active_detail_view_members=0x7f08045e;
    public static final int icon_active_distance=0x7f08045f;
    public static final int icon_active_edit=0x7f080460;
    public static final int icon_active_funtion=0x7f080461;
    public static final int icon_active_limit=0x7f080462;
    /**
     * Two names in this group end in "domesctic", and callers must match that spelling.
     * icon_active_location_end_abroad (0x463) and icon_active_location_start_abroad (0x466) are
     * not adjacent because "end" and "start" sort apart.
     */
    public static final int icon_active_location_end_abroad=0x7f080463;
    public static final int icon_active_location_end_domesctic=0x7f080464;
    public static final int icon_active_location_number=0x7f080465;
    public static final int icon_active_location_start_abroad=0x7f080466;
    public static final int icon_active_location_start_domesctic=0x7f080467;
    public static final int icon_active_long_press=0x7f080468;
    public static final int icon_active_low_power=0x7f080469;
    public static final int icon_active_member_time=0x7f08046a;
    public static final int icon_active_night=0x7f08046b;
    public static final int icon_active_normal=0x7f08046c;
    public static final int icon_active_offline=0x7f08046d;
    public static final int icon_active_online=0x7f08046e;
    public static final int icon_active_play=0x7f08046f;
    public static final int icon_active_question=0x7f080470;
    public static final int icon_active_sos=0x7f080471;
    public static final int icon_active_start=0x7f080472;
    public static final int icon_active_step=0x7f080473;
    public static final int icon_active_step_1=0x7f080474;
    public static final int icon_active_time=0x7f080475;
    public static final int icon_active_time_select=0x7f080476;
    public static final int icon_active_white=0x7f080477;
    /**
     * Comes after every icon_active_* name because "activi" sorts after "active". Its id is
     * 0x7f080478.
     */
    public static final int icon_activing=0x7f080478;
    public static final int icon_ad_checked=0x7f080479;
    public static final int icon_ad_normal=0x7f08047a;
    public static final int icon_add_device=0x7f08047b;
    public static final int icon_add_friend=0x7f08047c;
    public static final int icon_add_group=0x7f08047d;
    public static final int icon_add_phone=0x7f08047e;
    public static final int icon_addr_end=0x7f08047f;
    public static final int icon_addr_start=0x7f080480;
    public static final int icon_address_book=0x7f080481;
    public static final int icon_advice_code1=0x7f080482;
    public static final int icon_advice_code2=0x7f080483;
    public static final int icon_after_active=0x7f080484;
    public static final int icon_alarm=0x7f080485;
    /**
     * Numeric suffixes sort as text. icon_alarm_100 (0x486) and icon_alarm_202 (0x487) come before
     * icon_alarm_99 (0x488), so the size of a suffix says nothing about the order of the ids.
     */
    public static final int icon_alarm_100=0x7f080486;
    public static final int icon_alarm_202=0x7f080487;
    public static final int icon_alarm_99=0x7f080488;
    public static final int icon_alarm_acc_close=0x7f080489;
    public static final int icon_alarm_acc_open=0x7f08048a;
    public static final int icon_alarm_anti_removal=0x7f08048b;
    public static final int icon_alarm_bluetooth=0x7f08048c;
    public static final int icon_alarm_car_door_open=0x7f08048d;
    public static final int icon_alarm_collision=0x7f08048e;
    public static final int icon_alarm_disassembly=0x7f08048f;
    public static final int icon_alarm_displacement=0x7f080490;
    public static final int icon_alarm_enter_fence=0x7f080491;
    public static final int icon_alarm_fatigue_driving=0x7f080492;
    public static final int icon_alarm_help=0x7f080493;
    public static final int icon_alarm_high_temperature=0x7f080494;
    public static final int icon_alarm_light=0x7f080495;
    public static final int icon_alarm_line_deviation=0x7f080496;
    public static final int icon_alarm_line_overspeed=0x7f080497;
    public static final int icon_alarm_low_battery=0x7f080498;
    public static final int icon_alarm_low_external_power=0x7f080499;
    public static final int icon_alarm_low_temperature=0x7f08049a;
    public static final int icon_alarm_magnetic_induction=0x7f08049b;
    /**
     * The icon_alarm_message_ group (0x49c to 0x4aa) partly repeats event names from the
     * icon_alarm_ group above. For example, icon_alarm_collision is 0x48e and
     * icon_alarm_message_collision is 0x49e, so the two groups are distinct and never
     * interchangeable.
     */
    public static final int icon_alarm_message_acc_off=0x7f08049c;
    public static final int icon_alarm_message_acc_on=0x7f08049d;
    public static final int icon_alarm_message_collision=0x7f08049e;
    public static final int icon_alarm_message_disassemble=0x7f08049f;
    public static final int icon_alarm_message_displacement=0x7f0804a0;
    public static final int icon_alarm_message_fatigue=0x7f0804a1;
    public static final int icon_alarm_message_high_temperature=0x7f0804a2;
    public static final int icon_alarm_message_in=0x7f0804a3;
    public static final int icon_alarm_message_line_deviation=0x7f0804a4;
    public static final int icon_alarm_message_line_overspeed=0x7f0804a5;
    public static final int icon_alarm_message_low_power=0x7f0804a6;
    public static final int icon_alarm_message_low_temperature=0x7f0804a7;
    public static final int icon_alarm_message_offline=0x7f0804a8;
    public static final int icon_alarm_message_oil=0x7f0804a9;
    /**
     * Last and highest id here: 0x7f0804aa, which is 2131231914 in decimal. Its entry index is
     * 0x04aa, or 1194, so entries 784 to 1194 give 411 fields. Every value lies between 2131231504
     * and 2131231914, so none is zero or negative.
     */
    public static final int icon_alarm_message_out=0x7f0804aa;
}
