/*
 * Maps each string resource name to a fixed int ID that Android resource lookups take in place of
 * the name. Every field is a public static final int initialised with a literal, so javac treats
 * it as a compile-time constant and copies the number into any class that reads it; a caller
 * compiled against an older copy keeps its old number until it is rebuilt too. Each value follows
 * the standard 0xPPTTEEEE resource ID layout: package byte 0x7f, type byte 0x12 shared by every
 * field here, and a 16-bit entry index in the low half. The 260 fields cover entries 0x0000
 * through 0x0103 with no gap or repeat, and their order matches their names sorted by character
 * code.
 */
package com.valrevan.gps;

// Android string resource ID constants.
public final class R$string {

	/**
	 * Entry index 0, the lowest ID in the class. Its name starts with capital S (0x53), which
	 * sorts below every lowercase letter (0x61 and up), so it precedes the abc_ names even though
	 * a case-blind sort would put it much later.
	 */
	public static final int Share_up_to_10_at_a_time=0x7f120000; 
	/**
	 * The abc_ names hold entries 0x0001 through 0x001b, 27 IDs in a row. Within the group, a name
	 * that is a prefix of a longer one takes the lower ID. For example,
	 * abc_shareactionprovider_share_with comes just before its _application form.
	 */
	public static final int abc_action_bar_home_description=0x7f120001; 
	public static final int abc_action_bar_up_description=0x7f120002; 
	public static final int abc_action_menu_overflow_description=0x7f120003; 
	public static final int abc_action_mode_done=0x7f120004; 
	public static final int abc_activity_chooser_view_see_all=0x7f120005; 
	public static final int abc_activitychooserview_choose_application=0x7f120006; 
	/**
	 * capital_off sorts before capital_on because f (0x66) is below n (0x6e). The entry index is
	 * the value minus 0x7f120000, here 7.
	 */
	public static final int abc_capital_off=0x7f120007; 
	public static final int abc_capital_on=0x7f120008; 
	public static final int abc_menu_alt_shortcut_label=0x7f120009; 
	public static final int abc_menu_ctrl_shortcut_label=0x7f12000a; 
	public static final int abc_menu_delete_shortcut_label=0x7f12000b; 
	public static final int abc_menu_enter_shortcut_label=0x7f12000c; 
	public static final int abc_menu_function_shortcut_label=0x7f12000d; 
	public static final int abc_menu_meta_shortcut_label=0x7f12000e; 
	public static final int abc_menu_shift_shortcut_label=0x7f12000f; 
	public static final int abc_menu_space_shortcut_label=0x7f120010; 
	public static final int abc_menu_sym_shortcut_label=0x7f120011; 
	public static final int abc_prepend_shortcut_label=0x7f120012; 
	public static final int abc_search_hint=0x7f120013; 
	public static final int abc_searchview_description_clear=0x7f120014; 
	public static final int abc_searchview_description_query=0x7f120015; 
	public static final int abc_searchview_description_search=0x7f120016; 
	public static final int abc_searchview_description_submit=0x7f120017; 
	public static final int abc_searchview_description_voice=0x7f120018; 
	public static final int abc_shareactionprovider_share_with=0x7f120019; 
	public static final int abc_shareactionprovider_share_with_application=0x7f12001a; 
	public static final int abc_toolbar_collapse_description=0x7f12001b; 
	/**
	 * abnormal_ follows abc_ because the third characters compare n (0x6e) against c (0x63). The
	 * group spans entries 0x001c to 0x0022, seven IDs, each _title name directly after the tips
	 * name it extends.
	 */
	public static final int abnormal_complete_error_tips=0x7f12001c; 
	public static final int abnormal_complete_non_internal_card_tips=0x7f12001d; 
	public static final int abnormal_function=0x7f12001e; 
	public static final int abnormal_overnight_tips=0x7f12001f; 
	public static final int abnormal_overnight_tips_title=0x7f120020; 
	public static final int abnormal_sleep_tips=0x7f120021; 
	public static final int abnormal_sleep_tips_title=0x7f120022; 
	public static final int about_us=0x7f120023; 
	public static final int about_us_desc=0x7f120024; 
	public static final int about_us_title=0x7f120025; 
	/**
	 * The bare name acc takes entry 0x0026 ahead of acc_fire and the rest, since a name that ends
	 * sorts before any longer name sharing its start.
	 */
	public static final int acc=0x7f120026; 
	public static final int acc_fire=0x7f120027; 
	public static final int acc_flame=0x7f120028; 
	public static final int acc_ignition=0x7f120029; 
	public static final int acc_ignition_alert=0x7f12002a; 
	public static final int acc_ignition_off_alert=0x7f12002b; 
	/**
	 * The acc_label_ names take entries 0x002c to 0x0032. Where a base name such as card_number,
	 * expiry_date or zip exists, its _node or _short form follows it directly.
	 */
	public static final int acc_label_card_number=0x7f12002c; 
	public static final int acc_label_card_number_node=0x7f12002d; 
	public static final int acc_label_cvc_node=0x7f12002e; 
	public static final int acc_label_expiry_date=0x7f12002f; 
	public static final int acc_label_expiry_date_node=0x7f120030; 
	public static final int acc_label_zip=0x7f120031; 
	public static final int acc_label_zip_short=0x7f120032; 
	public static final int acc_shutdown=0x7f120033; 
	public static final int acc_status=0x7f120034; 
	/**
	 * accepted comes after every acc_ name because underscore (0x5f) is below e (0x65).
	 * access_to_wifi then follows because p is below s at the fifth character.
	 */
	public static final int accepted=0x7f120035; 
	public static final int access_to_wifi=0x7f120036; 
	/**
	 * Worked example: 0x7f120037 minus 0x7f120000 leaves 0x37, which is 55. That makes this the
	 * 56th field in the list.
	 */
	public static final int account=0x7f120037; 
	public static final int account_and_security=0x7f120038; 
	public static final int account_cancellation_in_progress=0x7f120039; 
	public static final int account_cancellation_successful=0x7f12003a; 
	public static final int account_number=0x7f12003b; 
	public static final int account_number_format=0x7f12003c; 
	/**
	 * accumulated_ sorts after account_ because o is below u at the fourth character. accurate
	 * then follows both accumulated_ names because m is below r at the sixth character.
	 */
	public static final int accumulated_number_of_speeding=0x7f12003d; 
	public static final int accumulated_overspeed=0x7f12003e; 
	public static final int accurate=0x7f12003f; 
	public static final int activate_now=0x7f120040; 
	public static final int activation_time=0x7f120041; 
	public static final int active_data=0x7f120042; 
	public static final int active_device=0x7f120043; 
	public static final int active_device_hint1=0x7f120044; 
	public static final int active_device_hint2=0x7f120045; 
	/**
	 * activity (entry 0x0046) comes after active_device_hint2 because the sixth characters compare
	 * i against e. The same rule put activate_now and activation_time ahead of active_, and those
	 * two differ at their eighth character, e against i.
	 */
	public static final int activity=0x7f120046; 
	public static final int activity_center=0x7f120047; 
	public static final int activity_goal=0x7f120048; 
	public static final int activity_time=0x7f120049; 
	public static final int add_a_school=0x7f12004a; 
	public static final int add_bluetooth_device=0x7f12004b; 
	public static final int add_company=0x7f12004c; 
	public static final int add_contact=0x7f12004d; 
	public static final int add_device=0x7f12004e; 
	public static final int add_email_address=0x7f12004f; 
	public static final int add_friends_and_family=0x7f120050; 
	/**
	 * The trailing digit 2 makes this name longer than the one above with the same start, so it
	 * takes the next entry, 0x0051.
	 */
	public static final int add_friends_and_family2=0x7f120051; 
	public static final int add_home=0x7f120052; 
	public static final int add_member_or_device=0x7f120053; 
	public static final int add_new_location=0x7f120054; 
	public static final int add_new_member=0x7f120055; 
	public static final int add_new_payment_method=0x7f120056; 
	public static final int add_notes_to_friends_and_family=0x7f120057; 
	/**
	 * add_now lands between add_notes_to_friends_and_family and add_number. It differs from the
	 * first at its seventh character (w against t) and from the second at its sixth (o against u).
	 */
	public static final int add_now=0x7f120058; 
	public static final int add_number=0x7f120059; 
	public static final int add_power_wifi=0x7f12005a; 
	public static final int add_to=0x7f12005b; 
	public static final int add_virtual_friend=0x7f12005c; 
	public static final int add_virtual_hint=0x7f12005d; 
	public static final int add_weight=0x7f12005e; 
	public static final int add_wifi_circle=0x7f12005f; 
	/**
	 * added follows every add_ name because the fourth characters compare e (0x65) against
	 * underscore (0x5f).
	 */
	public static final int added=0x7f120060; 
	public static final int added_successfully=0x7f120061; 
	/**
	 * Entry 0x0062, which is 98. address then sorts before its own address_ names under the prefix
	 * rule.
	 */
	public static final int address=0x7f120062; 
	public static final int address_city_required=0x7f120063; 
	public static final int address_country_invalid=0x7f120064; 
	public static final int address_county_required=0x7f120065; 
	public static final int address_ftm=0x7f120066; 
	/**
	 * The address_label_ names fill entries 0x0067 through 0x0095, 47 IDs in a row. Most _optional
	 * names sit directly after their base name. address_label_address_optional instead follows the
	 * line1 and line2 forms, because l (0x6c) is below o (0x6f).
	 */
	public static final int address_label_address=0x7f120067; 
	public static final int address_label_address_line1=0x7f120068; 
	public static final int address_label_address_line1_optional=0x7f120069; 
	public static final int address_label_address_line2=0x7f12006a; 
	public static final int address_label_address_line2_optional=0x7f12006b; 
	public static final int address_label_address_optional=0x7f12006c; 
	public static final int address_label_ae_emirate=0x7f12006d; 
	public static final int address_label_apt_optional=0x7f12006e; 
	public static final int address_label_au_suburb_or_city=0x7f12006f; 
	public static final int address_label_bb_jm_parish=0x7f120070; 
	public static final int address_label_cedex=0x7f120071; 
	public static final int address_label_city=0x7f120072; 
	public static final int address_label_city_optional=0x7f120073; 
	public static final int address_label_country=0x7f120074; 
	public static final int address_label_county=0x7f120075; 
	public static final int address_label_county_optional=0x7f120076; 
	public static final int address_label_department=0x7f120077; 
	public static final int address_label_district=0x7f120078; 
	public static final int address_label_hk_area=0x7f120079; 
	public static final int address_label_ie_eircode=0x7f12007a; 
	public static final int address_label_ie_townland=0x7f12007b; 
	public static final int address_label_in_pin=0x7f12007c; 
	public static final int address_label_island=0x7f12007d; 
	public static final int address_label_jp_prefecture=0x7f12007e; 
	public static final int address_label_kr_do_si=0x7f12007f; 
	public static final int address_label_name=0x7f120080; 
	public static final int address_label_neighborhood=0x7f120081; 
	public static final int address_label_oblast=0x7f120082; 
	public static final int address_label_phone_number=0x7f120083; 
	public static final int address_label_phone_number_optional=0x7f120084; 
	/**
	 * post_town precedes postal_code because underscore (0x5f) is below a (0x61). postal_code and
	 * its optional form then precede postcode because a is below c.
	 */
	public static final int address_label_post_town=0x7f120085; 
	public static final int address_label_postal_code=0x7f120086; 
	public static final int address_label_postal_code_optional=0x7f120087; 
	public static final int address_label_postcode=0x7f120088; 
	public static final int address_label_postcode_optional=0x7f120089; 
	public static final int address_label_province=0x7f12008a; 
	public static final int address_label_province_optional=0x7f12008b; 
	public static final int address_label_region_generic=0x7f12008c; 
	public static final int address_label_region_generic_optional=0x7f12008d; 
	public static final int address_label_state=0x7f12008e; 
	public static final int address_label_state_optional=0x7f12008f; 
	public static final int address_label_suburb=0x7f120090; 
	public static final int address_label_village_township=0x7f120091; 
	public static final int address_label_zip_code=0x7f120092; 
	public static final int address_label_zip_code_optional=0x7f120093; 
	public static final int address_label_zip_postal_code=0x7f120094; 
	public static final int address_label_zip_postal_code_optional=0x7f120095; 
	/**
	 * The address_ names outside the address_label_ group resume here at entry 0x0096, because n
	 * (0x6e) is above l (0x6c).
	 */
	public static final int address_name_required=0x7f120096; 
	public static final int address_phone_number_required=0x7f120097; 
	public static final int address_postal_code_invalid=0x7f120098; 
	public static final int address_postcode_invalid=0x7f120099; 
	public static final int address_province_required=0x7f12009a; 
	public static final int address_region_generic_required=0x7f12009b; 
	/**
	 * address_required falls between the region and state names. Against
	 * address_region_generic_required it differs at g (0x67) against q (0x71).
	 */
	public static final int address_required=0x7f12009c; 
	public static final int address_state_required=0x7f12009d; 
	public static final int address_zip_invalid=0x7f12009e; 
	public static final int address_zip_postal_invalid=0x7f12009f; 
	/**
	 * Entry 0x00a0, which is 160. admin_desc follows it directly under the prefix rule.
	 */
	public static final int admin=0x7f1200a0; 
	public static final int admin_desc=0x7f1200a1; 
	public static final int adult=0x7f1200a2; 
	public static final int affirm_buy_now_pay_later=0x7f1200a3; 
	public static final int after_cancellation=0x7f1200a4; 
	public static final int after_setting=0x7f1200a5; 
	public static final int after_the_time_selection_is_completed=0x7f1200a6; 
	public static final int after_turning_on=0x7f1200a7; 
	/**
	 * afterpay_clearpay_message follows every after_ name because underscore (0x5f) is below p
	 * (0x70). That puts it at entry 0x00a8, just before the agc_ run.
	 */
	public static final int afterpay_clearpay_message=0x7f1200a8; 
	/**
	 * The agc_ names take entries 0x00a9 through 0x00e3, 59 IDs in a row. They are ordered by
	 * suffix, with digits 0 to 9 (0x30 to 0x39) sorting ahead of letters A to F (0x41 to 0x46).
	 * That is why the suffix starting 0692 comes before the one starting 0DC3.
	 */
	public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E=0x7f1200a9; 
	public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f1200aa; 
	public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f1200ab; 
	public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9=0x7f1200ac; 
	public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f1200ad; 
	public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f1200ae; 
	public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA=0x7f1200af; 
	public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f1200b0; 
	public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD=0x7f1200b1; 
	public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35=0x7f1200b2; 
	public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f1200b3; 
	public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f1200b4; 
	public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18=0x7f1200b5; 
	public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f1200b6; 
	public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f1200b7; 
	public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f1200b8; 
	public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f1200b9; 
	public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f1200ba; 
	public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f1200bb; 
	public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f1200bc; 
	public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f1200bd; 
	public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B=0x7f1200be; 
	public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f1200bf; 
	public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f1200c0; 
	public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f1200c1; 
	public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f1200c2; 
	public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f1200c3; 
	public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f1200c4; 
	public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f1200c5; 
	public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f1200c6; 
	public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f1200c7; 
	public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f1200c8; 
	public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f1200c9; 
	/**
	 * The hex suffixes are compared one character at a time like any other name. So 864E sorts
	 * before 8CBE here because 6 is below C.
	 */
	public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f1200ca; 
	public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f1200cb; 
	public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA=0x7f1200cc; 
	public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3=0x7f1200cd; 
	public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f1200ce; 
	public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C=0x7f1200cf; 
	public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f1200d0; 
	public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f1200d1; 
	public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865=0x7f1200d2; 
	public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f1200d3; 
	public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E=0x7f1200d4; 
	public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC=0x7f1200d5; 
	public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D=0x7f1200d6; 
	public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004=0x7f1200d7; 
	public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f1200d8; 
	public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f1200d9; 
	public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5=0x7f1200da; 
	public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB=0x7f1200db; 
	public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19=0x7f1200dc; 
	public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F=0x7f1200dd; 
	public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168=0x7f1200de; 
	public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f1200df; 
	public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D=0x7f1200e0; 
	public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767=0x7f1200e1; 
	public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f1200e2; 
	/**
	 * This ends the agc_ run at entry 0x00e3. The next field, agc_plugin_, starts at 0x00e4
	 * because any uppercase hex letter (at most F, 0x46) is below p (0x70).
	 */
	public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5=0x7f1200e3; 
	/**
	 * The agc_plugin_ names run from entry 0x00e4 through 0x0103, 32 IDs. For each suffix shown in
	 * both lists, the agc_plugin_ ID equals the agc_ ID plus 0x3b (59). For example, this suffix
	 * sits at 0x00a9 as agc_ and at 0x00e4 here. The offset holds only because the agc_ suffix
	 * starting 1F79 is absent from this run and the one starting 20C3 is added, and those two sort
	 * next to each other.
	 */
	public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E=0x7f1200e4; 
	public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f1200e5; 
	public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f1200e6; 
	public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9=0x7f1200e7; 
	public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f1200e8; 
	public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f1200e9; 
	/**
	 * This suffix has no agc_ counterpart. It takes entry 0x00ea, the slot that the absent suffix
	 * starting 1F79 would otherwise have filled.
	 */
	public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3=0x7f1200ea; 
	public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f1200eb; 
	public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD=0x7f1200ec; 
	public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35=0x7f1200ed; 
	public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f1200ee; 
	public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f1200ef; 
	public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18=0x7f1200f0; 
	public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f1200f1; 
	public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f1200f2; 
	public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f1200f3; 
	public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f1200f4; 
	public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f1200f5; 
	public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f1200f6; 
	public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f1200f7; 
	public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f1200f8; 
	public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B=0x7f1200f9; 
	public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f1200fa; 
	public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f1200fb; 
	public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f1200fc; 
	public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f1200fd; 
	public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f1200fe; 
	public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f1200ff; 
	public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f120100; 
	public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f120101; 
	public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f120102; 
	/**
	 * Last and highest ID. Worked example: 0x7f120103 splits into package 0x7f, type 0x12 and
	 * entry 0x0103. That entry is 259, the 260th index counting from 0.
	 */
	public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f120103; 
}
