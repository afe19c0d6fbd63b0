package com.galnovel.car.racing_Free;

public final class R {
    private R() {}

    public static final class anim {
        public static final int gg_fade_in = 2130968576;
        public static final int gg_fade_out = 2130968577;
        public static final int gg_scale_down = 2130968578;
        public static final int gg_scale_up = 2130968579;
    }

    public static final class animator {
        public static final int gg_fade_in = 2131034112;
        public static final int gg_fade_out = 2131034113;
    }

    public static final class attr {
        public static final int adSize = 2130771977;
        public static final int adSizes = 2130771978;
        public static final int adUnitId = 2130771979;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int font = 2130771987;
        public static final int fontProviderAuthority = 2130771980;
        public static final int fontProviderCerts = 2130771983;
        public static final int fontProviderFetchStrategy = 2130771984;
        public static final int fontProviderFetchTimeout = 2130771985;
        public static final int fontProviderPackage = 2130771981;
        public static final int fontProviderQuery = 2130771982;
        public static final int fontStyle = 2130771986;
        public static final int fontWeight = 2130771988;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int minTextSize = 2130771968;
        public static final int precision = 2130771969;
        public static final int scopeUris = 2130771976;
        public static final int sizeToFit = 2130771970;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131427328;
    }

    public static final class color {
        public static final int campaign_error = 2131165184;
        public static final int campaign_found = 2131165185;
        public static final int campaign_unavailable = 2131165186;
        public static final int common_google_signin_btn_text_dark = 2131165211;
        public static final int common_google_signin_btn_text_dark_default = 2131165196;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165197;
        public static final int common_google_signin_btn_text_dark_focused = 2131165198;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165199;
        public static final int common_google_signin_btn_text_light = 2131165212;
        public static final int common_google_signin_btn_text_light_default = 2131165200;
        public static final int common_google_signin_btn_text_light_disabled = 2131165201;
        public static final int common_google_signin_btn_text_light_focused = 2131165202;
        public static final int common_google_signin_btn_text_light_pressed = 2131165203;
        public static final int common_google_signin_btn_tint = 2131165213;
        public static final int debug_campaign_active = 2131165187;
        public static final int debug_campaign_not_available_color = 2131165188;
        public static final int debug_started_color = 2131165189;
        public static final int debug_window_frame = 2131165190;
        public static final int gg_black = 2131165191;
        public static final int gg_darkred = 2131165192;
        public static final int gg_inner_circle = 2131165193;
        public static final int gg_red_color = 2131165194;
        public static final int notification_action_color_filter = 2131165207;
        public static final int notification_icon_bg_color = 2131165208;
        public static final int notification_material_background_media_default_color = 2131165204;
        public static final int primary_text_default_material_dark = 2131165205;
        public static final int ripple_material_light = 2131165209;
        public static final int secondary_text_default_material_dark = 2131165206;
        public static final int secondary_text_default_material_light = 2131165210;
        public static final int window_back = 2131165195;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131230726;
        public static final int compat_button_inset_vertical_material = 2131230727;
        public static final int compat_button_padding_horizontal_material = 2131230728;
        public static final int compat_button_padding_vertical_material = 2131230729;
        public static final int compat_control_corner_material = 2131230730;
        public static final int gg_buffer_progress_size = 2131230720;
        public static final int gg_video_progress_height = 2131230721;
        public static final int notification_action_icon_size = 2131230731;
        public static final int notification_action_text_size = 2131230732;
        public static final int notification_big_circle_margin = 2131230733;
        public static final int notification_content_margin_start = 2131230723;
        public static final int notification_large_icon_height = 2131230734;
        public static final int notification_large_icon_width = 2131230735;
        public static final int notification_main_column_padding_top = 2131230724;
        public static final int notification_media_narrow_margin = 2131230725;
        public static final int notification_right_icon_size = 2131230736;
        public static final int notification_right_side_padding_top = 2131230722;
        public static final int notification_small_icon_background_padding = 2131230737;
        public static final int notification_small_icon_size_as_large = 2131230738;
        public static final int notification_subtext_size = 2131230739;
        public static final int notification_top_pad = 2131230740;
        public static final int notification_top_pad_large_text = 2131230741;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int btn_cta_text_color = 2130837506;
        public static final int btn_style = 2130837507;
        public static final int common_full_open_on_phone = 2130837508;
        public static final int common_google_signin_btn_icon_dark = 2130837509;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837510;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837511;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837512;
        public static final int common_google_signin_btn_icon_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_light = 2130837514;
        public static final int common_google_signin_btn_icon_light_focused = 2130837515;
        public static final int common_google_signin_btn_icon_light_normal = 2130837516;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837517;
        public static final int common_google_signin_btn_text_dark = 2130837518;
        public static final int common_google_signin_btn_text_dark_focused = 2130837519;
        public static final int common_google_signin_btn_text_dark_normal = 2130837520;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837521;
        public static final int common_google_signin_btn_text_disabled = 2130837522;
        public static final int common_google_signin_btn_text_light = 2130837523;
        public static final int common_google_signin_btn_text_light_focused = 2130837524;
        public static final int common_google_signin_btn_text_light_normal = 2130837525;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837526;
        public static final int frame_rounded_shape = 2130837527;
        public static final int gg_bookicon = 2130837528;
        public static final int gg_buyicon = 2130837529;
        public static final int gg_downloadicon = 2130837530;
        public static final int gg_installicon = 2130837531;
        public static final int gg_joinicon = 2130837532;
        public static final int gg_knowicon = 2130837533;
        public static final int gg_learnicon = 2130837534;
        public static final int gg_logo = 2130837535;
        public static final int gg_playicon = 2130837536;
        public static final int gg_signinicon = 2130837537;
        public static final int googleg_disabled_color_18 = 2130837538;
        public static final int googleg_standard_color_18 = 2130837539;
        public static final int ic_launcher = 2130837540;
        public static final int notification_action_background = 2130837541;
        public static final int notification_bg = 2130837542;
        public static final int notification_bg_low = 2130837543;
        public static final int notification_bg_low_normal = 2130837544;
        public static final int notification_bg_low_pressed = 2130837545;
        public static final int notification_bg_normal = 2130837546;
        public static final int notification_bg_normal_pressed = 2130837547;
        public static final int notification_icon_background = 2130837548;
        public static final int notification_template_icon_bg = 2130837553;
        public static final int notification_template_icon_low_bg = 2130837554;
        public static final int notification_tile_bg = 2130837549;
        public static final int notify_panel_notification_icon_bg = 2130837550;
        public static final int round_btn = 2130837551;
        public static final int rounded_cross_btn = 2130837552;
    }

    public static final class id {
        public static final int action0 = 2131492954;
        public static final int action_container = 2131492951;
        public static final int action_divider = 2131492958;
        public static final int action_image = 2131492952;
        public static final int action_text = 2131492953;
        public static final int actions = 2131492968;
        public static final int ad_choices_container = 2131492932;
        public static final int adjust_height = 2131492869;
        public static final int adjust_width = 2131492870;
        public static final int admob_appinstall = 2131492899;
        public static final int admob_contentad = 2131492915;
        public static final int appContentMedia = 2131492921;
        public static final int appInstallMedia = 2131492909;
        public static final int appinstall_close = 2131492913;
        public static final int appinstall_cta = 2131492912;
        public static final int appinstall_desc = 2131492911;
        public static final int appinstall_headline = 2131492904;
        public static final int appinstall_icon = 2131492903;
        public static final int appinstall_image = 2131492908;
        public static final int appinstall_price = 2131492906;
        public static final int appinstall_rating = 2131492905;
        public static final int appinstall_store = 2131492902;
        public static final int async = 2131492878;
        public static final int auto = 2131492875;
        public static final int blocking = 2131492879;
        public static final int cancel_action = 2131492955;
        public static final int chronometer = 2131492963;
        public static final int clearBtn = 2131492896;
        public static final int clearSection = 2131492894;
        public static final int click_container = 2131492943;
        public static final int close = 2131492942;
        public static final int content_closeBtn = 2131492924;
        public static final int contentad_advertiser = 2131492919;
        public static final int contentad_cta = 2131492923;
        public static final int contentad_desc = 2131492922;
        public static final int contentad_headline = 2131492918;
        public static final int contentad_image = 2131492920;
        public static final int contentad_logo = 2131492917;
        public static final int dark = 2131492876;
        public static final int debugList = 2131492891;
        public static final int debugStatus = 2131492892;
        public static final int debugWin = 2131492893;
        public static final int debug_text = 2131492888;
        public static final int debug_title = 2131492886;
        public static final int desc = 2131492910;
        public static final int divider = 2131492901;
        public static final int end_padder = 2131492970;
        public static final int forever = 2131492880;
        public static final int fpsText = 2131492890;
        public static final int gg_container = 2131492898;
        public static final int gg_container2 = 2131492916;
        public static final int gg_engagement_frame = 2131492897;
        public static final int gg_logo = 2131492900;
        public static final int ggstos_advertiser = 2131492946;
        public static final int ggstos_closeBtn = 2131492950;
        public static final int ggstos_cta = 2131492949;
        public static final int ggstos_desc = 2131492948;
        public static final int ggstos_headline = 2131492945;
        public static final int ggstos_image = 2131492947;
        public static final int ggstos_logo = 2131492944;
        public static final int greedyLogo = 2131492941;
        public static final int icon = 2131492965;
        public static final int icon_group = 2131492969;
        public static final int icon_only = 2131492872;
        public static final int img_container = 2131492914;
        public static final int info = 2131492964;
        public static final int italic = 2131492881;
        public static final int labelContainer = 2131492933;
        public static final int largeImgContainer = 2131492907;
        public static final int layoutParent = 2131492883;
        public static final int light = 2131492877;
        public static final int line1 = 2131492864;
        public static final int line3 = 2131492865;
        public static final int media_actions = 2131492957;
        public static final int mopub_ad_icon_img = 2131492934;
        public static final int mopub_ad_main_img = 2131492936;
        public static final int mopub_ad_privacy_information_icon_img = 2131492939;
        public static final int mopub_ad_text = 2131492937;
        public static final int mopub_ad_title = 2131492935;
        public static final int mopub_closeBtn = 2131492940;
        public static final int mopub_cta = 2131492938;
        public static final int native_ad_body = 2131492929;
        public static final int native_ad_call_to_action = 2131492930;
        public static final int native_ad_icon = 2131492926;
        public static final int native_ad_media = 2131492928;
        public static final int native_ad_title = 2131492927;
        public static final int none = 2131492871;
        public static final int normal = 2131492882;
        public static final int notification_background = 2131492967;
        public static final int notification_main_column = 2131492960;
        public static final int notification_main_column_container = 2131492959;
        public static final int openBtn = 2131492887;
        public static final int refreshBtn = 2131492895;
        public static final int right_icon = 2131492966;
        public static final int right_side = 2131492961;
        public static final int root = 2131492884;
        public static final int sad = 2131492925;
        public static final int sdk_gameVer = 2131492889;
        public static final int sponsored_label = 2131492931;
        public static final int standard = 2131492873;
        public static final int status_bar_latest_event_content = 2131492956;
        public static final int text = 2131492866;
        public static final int text2 = 2131492867;
        public static final int time = 2131492962;
        public static final int title = 2131492868;
        public static final int title_container = 2131492885;
        public static final int wide = 2131492874;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361793;
        public static final int google_play_services_version = 2131361792;
        public static final int status_bar_notification_info_maxnum = 2131361794;
    }

    public static final class layout {
        public static final int debug_window_layout = 2130903040;
        public static final int gg_admob_appinstall = 2130903041;
        public static final int gg_admob_contentad = 2130903042;
        public static final int gg_error_frame = 2130903043;
        public static final int gg_facebook_ad = 2130903044;
        public static final int gg_mopub_ad = 2130903045;
        public static final int gg_uii_layout = 2130903046;
        public static final int gg_uii_stos = 2130903047;
        public static final int item_debug_window = 2130903048;
        public static final int notification_action = 2130903049;
        public static final int notification_action_tombstone = 2130903050;
        public static final int notification_media_action = 2130903051;
        public static final int notification_media_cancel_action = 2130903052;
        public static final int notification_template_big_media = 2130903053;
        public static final int notification_template_big_media_custom = 2130903054;
        public static final int notification_template_big_media_narrow = 2130903055;
        public static final int notification_template_big_media_narrow_custom = 2130903056;
        public static final int notification_template_custom_big = 2130903057;
        public static final int notification_template_icon_group = 2130903058;
        public static final int notification_template_lines_media = 2130903059;
        public static final int notification_template_media = 2130903060;
        public static final int notification_template_media_custom = 2130903061;
        public static final int notification_template_part_chronometer = 2130903062;
        public static final int notification_template_part_time = 2130903063;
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
        public static final int[] AdsAttrs = new int[]{2130771977, 2130771978, 2130771979};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AutofitTextView = new int[]{2130771968, 2130771969, 2130771970};
        public static final int AutofitTextView_minTextSize = 0;
        public static final int AutofitTextView_precision = 1;
        public static final int AutofitTextView_sizeToFit = 2;
        public static final int[] FontFamily = new int[]{2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = new int[]{2130771986, 2130771987, 2130771988};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] LoadingImageView = new int[]{2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{2130771974, 2130771975, 2130771976};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
    public static final class mipmap {
        public static int app_icon=0x7f0e0000;
        public static int app_icon_round=0x7f0e0001;

        private mipmap() {}
    }
    public static final class string {
        public static int app_name = 0x7f100030;
        public static int emb_ndk_symbols = 0x7f100061;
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

        private string() {}
    }
}
