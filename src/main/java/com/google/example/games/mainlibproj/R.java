package com.google.example.games.mainlibproj;

public final class R {

	public static final class drawable {
		public static final int app_banner = 0x7f020000;
		public static final int app_icon = 0x7f020001;
		public static final int btn_cta_text_color = 0x7f020002;
		public static final int btn_style = 0x7f020003;
		public static final int common_full_open_on_phone = 0x7f020004;
		public static final int common_google_signin_btn_icon_dark = 0x7f020005;
		public static final int common_google_signin_btn_icon_dark_focused = 0x7f020006;
		public static final int common_google_signin_btn_icon_dark_normal = 0x7f020007;
		public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020008;
		public static final int common_google_signin_btn_icon_disabled = 0x7f020009;
		public static final int common_google_signin_btn_icon_light = 0x7f02000a;
		public static final int common_google_signin_btn_icon_light_focused = 0x7f02000b;
		public static final int common_google_signin_btn_icon_light_normal = 0x7f02000c;
		public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02000d;
		public static final int common_google_signin_btn_text_dark = 0x7f02000e;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f02000f;
		public static final int common_google_signin_btn_text_dark_normal = 0x7f020010;
		public static final int common_google_signin_btn_text_dark_normal_background = 0x7f020011;
		public static final int common_google_signin_btn_text_disabled = 0x7f020012;
		public static final int common_google_signin_btn_text_light = 0x7f020013;
		public static final int common_google_signin_btn_text_light_focused = 0x7f020014;
		public static final int common_google_signin_btn_text_light_normal = 0x7f020015;
		public static final int common_google_signin_btn_text_light_normal_background = 0x7f020016;
		public static final int frame_rounded_shape = 0x7f020017;
		public static final int gg_bookicon = 0x7f020018;
		public static final int gg_buyicon = 0x7f020019;
		public static final int gg_downloadicon = 0x7f02001a;
		public static final int gg_installicon = 0x7f02001b;
		public static final int gg_joinicon = 0x7f02001c;
		public static final int gg_knowicon = 0x7f02001d;
		public static final int gg_learnicon = 0x7f02001e;
		public static final int gg_logo = 0x7f02001f;
		public static final int gg_playicon = 0x7f020020;
		public static final int gg_signinicon = 0x7f020021;
		public static final int googleg_disabled_color_18 = 0x7f020022;
		public static final int googleg_standard_color_18 = 0x7f020023;
		public static final int ic_launcher = 0x7f020024;
		public static final int notification_action_background = 0x7f020025;
		public static final int notification_bg = 0x7f020026;
		public static final int notification_bg_low = 0x7f020027;
		public static final int notification_bg_low_normal = 0x7f020028;
		public static final int notification_bg_low_pressed = 0x7f020029;
		public static final int notification_bg_normal = 0x7f02002a;
		public static final int notification_bg_normal_pressed = 0x7f02002b;
		public static final int notification_icon_background = 0x7f02002c;
		public static final int notification_template_icon_bg = 0x7f020031;
		public static final int notification_template_icon_low_bg = 0x7f020032;
		public static final int notification_tile_bg = 0x7f02002d;
		public static final int notify_panel_notification_icon_bg = 0x7f02002e;
		public static final int round_btn = 0x7f02002f;
		public static final int rounded_cross_btn = 0x7f020030;
	}

	public static final class anim {
		public static final int gg_fade_in = 0x7f040000;
		public static final int gg_fade_out = 0x7f040001;
		public static final int gg_scale_down = 0x7f040002;
		public static final int gg_scale_up = 0x7f040003;
	}

	public static final class animator {
		public static final int gg_fade_in = 0x7f050000;
		public static final int gg_fade_out = 0x7f050001;
	}

	public static final class attr {

		public static final int adSize = 0x7f010009;
		public static final int adSizes = 0x7f01000a;
		public static final int adUnitId = 0x7f01000b;
		public static final int buttonSize = 0x7f010006;
		public static final int circleCrop = 0x7f010005;
		public static final int colorScheme = 0x7f010007;
		public static final int font = 0x7f010013;
		public static final int fontProviderAuthority = 0x7f01000c;
		public static final int fontProviderCerts = 0x7f01000f;
		public static final int fontProviderFetchStrategy = 0x7f010010;
		public static final int fontProviderFetchTimeout = 0x7f010011;
		public static final int fontProviderPackage = 0x7f01000d;
		public static final int fontProviderQuery = 0x7f01000e;
		public static final int fontStyle = 0x7f010012;
		public static final int fontWeight = 0x7f010014;
		public static final int imageAspectRatio = 0x7f010004;
		public static final int imageAspectRatioAdjust = 0x7f010003;
		public static final int minTextSize = 0x7f010000;
		public static final int precision = 0x7f010001;
		public static final int scopeUris = 0x7f010008;
		public static final int sizeToFit = 0x7f010002;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f0b0000;
	}

	public static final class color {
		public static final int campaign_error = 0x7f070000;
		public static final int campaign_found = 0x7f070001;
		public static final int campaign_unavailable = 0x7f070002;
		public static final int common_google_signin_btn_text_dark = 0x7f07001b;
		public static final int common_google_signin_btn_text_dark_default = 0x7f07000c;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f07000d;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f07000e;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f07000f;
		public static final int common_google_signin_btn_text_light = 0x7f07001c;
		public static final int common_google_signin_btn_text_light_default = 0x7f070010;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f070011;
		public static final int common_google_signin_btn_text_light_focused = 0x7f070012;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f070013;
		public static final int common_google_signin_btn_tint = 0x7f07001d;
		public static final int debug_campaign_active = 0x7f070003;
		public static final int debug_campaign_not_available_color = 0x7f070004;
		public static final int debug_started_color = 0x7f070005;
		public static final int debug_window_frame = 0x7f070006;
		public static final int gg_black = 0x7f070007;
		public static final int gg_darkred = 0x7f070008;
		public static final int gg_inner_circle = 0x7f070009;
		public static final int gg_red_color = 0x7f07000a;
		public static final int notification_action_color_filter = 0x7f070017;
		public static final int notification_icon_bg_color = 0x7f070018;
		public static final int notification_material_background_media_default_color = 0x7f070014;
		public static final int primary_text_default_material_dark = 0x7f070015;
		public static final int ripple_material_light = 0x7f070019;
		public static final int secondary_text_default_material_dark = 0x7f070016;
		public static final int secondary_text_default_material_light = 0x7f07001a;
		public static final int window_back = 0x7f07000b;
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f080006;
		public static final int compat_button_inset_vertical_material = 0x7f080007;
		public static final int compat_button_padding_horizontal_material = 0x7f080008;
		public static final int compat_button_padding_vertical_material = 0x7f080009;
		public static final int compat_control_corner_material = 0x7f08000a;
		public static final int gg_buffer_progress_size = 0x7f080000;
		public static final int gg_video_progress_height = 0x7f080001;
		public static final int notification_action_icon_size = 0x7f08000b;
		public static final int notification_action_text_size = 0x7f08000c;
		public static final int notification_big_circle_margin = 0x7f08000d;
		public static final int notification_content_margin_start = 0x7f080003;
		public static final int notification_large_icon_height = 0x7f08000e;
		public static final int notification_large_icon_width = 0x7f08000f;
		public static final int notification_main_column_padding_top = 0x7f080004;
		public static final int notification_media_narrow_margin = 0x7f080005;
		public static final int notification_right_icon_size = 0x7f080010;
		public static final int notification_right_side_padding_top = 0x7f080002;
		public static final int notification_small_icon_background_padding = 0x7f080011;
		public static final int notification_small_icon_size_as_large = 0x7f080012;
		public static final int notification_subtext_size = 0x7f080013;
		public static final int notification_top_pad = 0x7f080014;
		public static final int notification_top_pad_large_text = 0x7f080015;
	}

	public static final class id {
		public static final int action0 = 0x7f0c005a;
		public static final int action_container = 0x7f0c0057;
		public static final int action_divider = 0x7f0c005e;
		public static final int action_image = 0x7f0c0058;
		public static final int action_text = 0x7f0c0059;
		public static final int actions = 0x7f0c0068;
		public static final int ad_choices_container = 0x7f0c0044;
		public static final int adjust_height = 0x7f0c0005;
		public static final int adjust_width = 0x7f0c0006;
		public static final int admob_appinstall = 0x7f0c0023;
		public static final int admob_contentad = 0x7f0c0033;
		public static final int appContentMedia = 0x7f0c0039;
		public static final int appInstallMedia = 0x7f0c002d;
		public static final int appinstall_close = 0x7f0c0031;
		public static final int appinstall_cta = 0x7f0c0030;
		public static final int appinstall_desc = 0x7f0c002f;
		public static final int appinstall_headline = 0x7f0c0028;
		public static final int appinstall_icon = 0x7f0c0027;
		public static final int appinstall_image = 0x7f0c002c;
		public static final int appinstall_price = 0x7f0c002a;
		public static final int appinstall_rating = 0x7f0c0029;
		public static final int appinstall_store = 0x7f0c0026;
		public static final int async = 0x7f0c000e;
		public static final int auto = 0x7f0c000b;
		public static final int blocking = 0x7f0c000f;
		public static final int cancel_action = 0x7f0c005b;
		public static final int chronometer = 0x7f0c0063;
		public static final int clearBtn = 0x7f0c0020;
		public static final int clearSection = 0x7f0c001e;
		public static final int click_container = 0x7f0c004f;
		public static final int close = 0x7f0c004e;
		public static final int content_closeBtn = 0x7f0c003c;
		public static final int contentad_advertiser = 0x7f0c0037;
		public static final int contentad_cta = 0x7f0c003b;
		public static final int contentad_desc = 0x7f0c003a;
		public static final int contentad_headline = 0x7f0c0036;
		public static final int contentad_image = 0x7f0c0038;
		public static final int contentad_logo = 0x7f0c0035;
		public static final int dark = 0x7f0c000c;
		public static final int debugList = 0x7f0c001b;
		public static final int debugStatus = 0x7f0c001c;
		public static final int debugWin = 0x7f0c001d;
		public static final int debug_text = 0x7f0c0018;
		public static final int debug_title = 0x7f0c0016;
		public static final int desc = 0x7f0c002e;
		public static final int divider = 0x7f0c0025;
		public static final int end_padder = 0x7f0c006a;
		public static final int forever = 0x7f0c0010;
		public static final int fpsText = 0x7f0c001a;
		public static final int gg_container = 0x7f0c0022;
		public static final int gg_container2 = 0x7f0c0034;
		public static final int gg_engagement_frame = 0x7f0c0021;
		public static final int gg_logo = 0x7f0c0024;
		public static final int ggstos_advertiser = 0x7f0c0052;
		public static final int ggstos_closeBtn = 0x7f0c0056;
		public static final int ggstos_cta = 0x7f0c0055;
		public static final int ggstos_desc = 0x7f0c0054;
		public static final int ggstos_headline = 0x7f0c0051;
		public static final int ggstos_image = 0x7f0c0053;
		public static final int ggstos_logo = 0x7f0c0050;
		public static final int greedyLogo = 0x7f0c004d;
		public static final int icon = 0x7f0c0065;
		public static final int icon_group = 0x7f0c0069;
		public static final int icon_only = 0x7f0c0008;
		public static final int img_container = 0x7f0c0032;
		public static final int info = 0x7f0c0064;
		public static final int italic = 0x7f0c0011;
		public static final int labelContainer = 0x7f0c0045;
		public static final int largeImgContainer = 0x7f0c002b;
		public static final int layoutParent = 0x7f0c0013;
		public static final int light = 0x7f0c000d;
		public static final int line1 = 0x7f0c0000;
		public static final int line3 = 0x7f0c0001;
		public static final int media_actions = 0x7f0c005d;
		public static final int mopub_ad_icon_img = 0x7f0c0046;
		public static final int mopub_ad_main_img = 0x7f0c0048;
		public static final int mopub_ad_privacy_information_icon_img = 0x7f0c004b;
		public static final int mopub_ad_text = 0x7f0c0049;
		public static final int mopub_ad_title = 0x7f0c0047;
		public static final int mopub_closeBtn = 0x7f0c004c;
		public static final int mopub_cta = 0x7f0c004a;
		public static final int native_ad_body = 0x7f0c0041;
		public static final int native_ad_call_to_action = 0x7f0c0042;
		public static final int native_ad_icon = 0x7f0c003e;
		public static final int native_ad_media = 0x7f0c0040;
		public static final int native_ad_title = 0x7f0c003f;
		public static final int none = 0x7f0c0007;
		public static final int normal = 0x7f0c0012;
		public static final int notification_background = 0x7f0c0067;
		public static final int notification_main_column = 0x7f0c0060;
		public static final int notification_main_column_container = 0x7f0c005f;
		public static final int openBtn = 0x7f0c0017;
		public static final int refreshBtn = 0x7f0c001f;
		public static final int right_icon = 0x7f0c0066;
		public static final int right_side = 0x7f0c0061;
		public static final int root = 0x7f0c0014;
		public static final int sad = 0x7f0c003d;
		public static final int sdk_gameVer = 0x7f0c0019;
		public static final int sponsored_label = 0x7f0c0043;
		public static final int standard = 0x7f0c0009;
		public static final int status_bar_latest_event_content = 0x7f0c005c;
		public static final int text = 0x7f0c0002;
		public static final int text2 = 0x7f0c0003;
		public static final int time = 0x7f0c0062;
		public static final int title = 0x7f0c0004;
		public static final int title_container = 0x7f0c0015;
		public static final int wide = 0x7f0c000a;
	}

	public static final class integer {
		public static final int cancel_button_image_alpha = 0x7f0a0001;
		public static final int google_play_services_version = 0x7f0a0000;
		public static final int status_bar_notification_info_maxnum = 0x7f0a0002;
	}

	public static final class layout {
		public static final int debug_window_layout = 0x7f030000;
		public static final int gg_admob_appinstall = 0x7f030001;
		public static final int gg_admob_contentad = 0x7f030002;
		public static final int gg_error_frame = 0x7f030003;
		public static final int gg_facebook_ad = 0x7f030004;
		public static final int gg_mopub_ad = 0x7f030005;
		public static final int gg_uii_layout = 0x7f030006;
		public static final int gg_uii_stos = 0x7f030007;
		public static final int item_debug_window = 0x7f030008;
		public static final int notification_action = 0x7f030009;
		public static final int notification_action_tombstone = 0x7f03000a;
		public static final int notification_media_action = 0x7f03000b;
		public static final int notification_media_cancel_action = 0x7f03000c;
		public static final int notification_template_big_media = 0x7f03000d;
		public static final int notification_template_big_media_custom = 0x7f03000e;
		public static final int notification_template_big_media_narrow = 0x7f03000f;
		public static final int notification_template_big_media_narrow_custom = 0x7f030010;
		public static final int notification_template_custom_big = 0x7f030011;
		public static final int notification_template_icon_group = 0x7f030012;
		public static final int notification_template_lines_media = 0x7f030013;
		public static final int notification_template_media = 0x7f030014;
		public static final int notification_template_media_custom = 0x7f030015;
		public static final int notification_template_part_chronometer = 0x7f030016;
		public static final int notification_template_part_time = 0x7f030017;
	}

	public static final class string {
		public static final int app_name = 2131296256;
		public static final int campaign_available = 2131296257;
		public static final int campaign_error = 2131296258;
		public static final int campaign_found = 2131296259;
		public static final int campaign_progress = 2131296260;
		public static final int campaign_unavailable = 2131296261;
		public static final int collapse_txt = 2131296262;
		public static final int com_crashlytics_android_build_id = 2131296276;
		public static final int common_google_play_services_enable_button = 2131296278;
		public static final int common_google_play_services_enable_text = 2131296279;
		public static final int common_google_play_services_enable_title = 2131296280;
		public static final int common_google_play_services_install_button = 2131296281;
		public static final int common_google_play_services_install_text = 2131296282;
		public static final int common_google_play_services_install_title = 2131296283;
		public static final int common_google_play_services_notification_channel_name = 2131296284;
		public static final int common_google_play_services_notification_ticker = 2131296285;
		public static final int common_google_play_services_unknown_issue = 2131296277;
		public static final int common_google_play_services_unsupported_text = 2131296286;
		public static final int common_google_play_services_update_button = 2131296287;
		public static final int common_google_play_services_update_text = 2131296288;
		public static final int common_google_play_services_update_title = 2131296289;
		public static final int common_google_play_services_updating_text = 2131296290;
		public static final int common_google_play_services_wear_update_text = 2131296291;
		public static final int common_open_on_phone = 2131296292;
		public static final int common_signin_button_text = 2131296293;
		public static final int common_signin_button_text_long = 2131296294;
		public static final int debug_title = 2131296263;
		public static final int expand_txt = 2131296264;
		public static final int gg_integration_error = 2131296265;
		public static final int gg_theme_id_complete_label = 2131296266;
		public static final int gg_theme_id_label = 2131296267;
		public static final int ggpanel = 2131296268;
		public static final int greedygame_jenkins_build = 2131296269;
		public static final int greedygame_sdk_version = 2131296270;
		public static final int image_sdk_version = 2131296271;
		public static final int native_units = 2131296272;
		public static final int priority = 2131296273;
		public static final int s1 = 2131296295;
		public static final int s2 = 2131296296;
		public static final int s3 = 2131296297;
		public static final int s4 = 2131296298;
		public static final int s5 = 2131296299;
		public static final int s6 = 2131296300;
		public static final int s7 = 2131296301;
		public static final int session_id = 2131296274;
		public static final int status_bar_notification_info_overflow = 2131296302;
		public static final int units_default_downloaded = 2131296275;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131099648;
		public static final int AppTheme = 2131099651;
		public static final int TextAppearance_Compat_Notification = 2131099658;
		public static final int TextAppearance_Compat_Notification_Info = 2131099659;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131099653;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131099664;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131099657;
		public static final int TextAppearance_Compat_Notification_Media = 2131099654;
		public static final int TextAppearance_Compat_Notification_Time = 2131099660;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131099655;
		public static final int TextAppearance_Compat_Notification_Title = 2131099661;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131099656;
		public static final int Theme_GGTransparent = 2131099649;
		public static final int Theme_IAPTheme = 2131099652;
		public static final int UnityThemeSelector = 2131099665;
		public static final int VrActivityTheme = 2131099650;
		public static final int Widget_Compat_NotificationActionContainer = 2131099662;
		public static final int Widget_Compat_NotificationActionText = 2131099663;
	}

	public static final class styleable {

		public static final int[] AdsAttrs = { 0x7f010009, 0x7f01000a,
				0x7f01000b };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] AutofitTextView = { 0x7f010000, 0x7f010001,
				0x7f010002 };
		public static final int AutofitTextView_minTextSize = 0;
		public static final int AutofitTextView_precision = 1;
		public static final int AutofitTextView_sizeToFit = 2;
		public static final int[] FontFamily = { 0x7f01000c, 0x7f01000d,
				0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011 };
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 3;
		public static final int FontFamily_fontProviderFetchStrategy = 4;
		public static final int FontFamily_fontProviderFetchTimeout = 5;
		public static final int FontFamily_fontProviderPackage = 1;
		public static final int FontFamily_fontProviderQuery = 2;
		public static final int[] FontFamilyFont = { 0x7f010012, 0x7f010013,
				0x7f010014 };
		public static final int FontFamilyFont_font = 1;
		public static final int FontFamilyFont_fontStyle = 0;
		public static final int FontFamilyFont_fontWeight = 2;
		public static final int[] LoadingImageView = { 0x7f010003,
				0x7f010004, 0x7f010005 };
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] SignInButton = { 0x7f010006, 0x7f010007,
				0x7f010008 };
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
	}

}
