package com.ixvotec.libad;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
        public static final int font = 2130968809;
        public static final int fontProviderAuthority = 2130968811;
        public static final int fontProviderCerts = 2130968812;
        public static final int fontProviderFetchStrategy = 2130968813;
        public static final int fontProviderFetchTimeout = 2130968814;
        public static final int fontProviderPackage = 2130968815;
        public static final int fontProviderQuery = 2130968816;
        public static final int fontStyle = 2130968817;
        public static final int fontWeight = 2130968819;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099785;
        public static final int notification_icon_bg_color = 2131099786;
        public static final int notification_material_background_media_default_color = 2131099787;
        public static final int primary_text_default_material_dark = 2131099792;
        public static final int ripple_material_light = 2131099797;
        public static final int secondary_text_default_material_dark = 2131099798;
        public static final int secondary_text_default_material_light = 2131099799;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165269;
        public static final int compat_button_inset_vertical_material = 2131165270;
        public static final int compat_button_padding_horizontal_material = 2131165271;
        public static final int compat_button_padding_vertical_material = 2131165272;
        public static final int compat_control_corner_material = 2131165273;
        public static final int notification_action_icon_size = 2131165403;
        public static final int notification_action_text_size = 2131165404;
        public static final int notification_big_circle_margin = 2131165405;
        public static final int notification_content_margin_start = 2131165406;
        public static final int notification_large_icon_height = 2131165407;
        public static final int notification_large_icon_width = 2131165408;
        public static final int notification_main_column_padding_top = 2131165409;
        public static final int notification_media_narrow_margin = 2131165410;
        public static final int notification_right_icon_size = 2131165411;
        public static final int notification_right_side_padding_top = 2131165412;
        public static final int notification_small_icon_background_padding = 2131165413;
        public static final int notification_small_icon_size_as_large = 2131165414;
        public static final int notification_subtext_size = 2131165415;
        public static final int notification_top_pad = 2131165416;
        public static final int notification_top_pad_large_text = 2131165417;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131230918;
        public static final int notification_bg = 2131230919;
        public static final int notification_bg_low = 2131230920;
        public static final int notification_bg_low_normal = 2131230921;
        public static final int notification_bg_low_pressed = 2131230922;
        public static final int notification_bg_normal = 2131230923;
        public static final int notification_bg_normal_pressed = 2131230924;
        public static final int notification_icon_background = 2131230925;
        public static final int notification_template_icon_bg = 2131230926;
        public static final int notification_template_icon_low_bg = 2131230927;
        public static final int notification_tile_bg = 2131230928;
        public static final int notify_panel_notification_icon_bg = 2131230929;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131296262;
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int async = 2131296289;
        public static final int blocking = 2131296295;
        public static final int cancel_action = 2131296308;
        public static final int chronometer = 2131296314;
        public static final int close_btn = 2131296317;
        public static final int content = 2131296322;
        public static final int end_padder = 2131296339;
        public static final int forever = 2131296380;
        public static final int icon = 2131296416;
        public static final int icon_group = 2131296417;
        public static final int info = 2131296420;
        public static final int italic = 2131296423;
        public static final int line1 = 2131296435;
        public static final int line3 = 2131296436;
        public static final int media_actions = 2131296445;
        public static final int normal = 2131296459;
        public static final int notification_background = 2131296460;
        public static final int notification_main_column = 2131296461;
        public static final int notification_main_column_container = 2131296462;
        public static final int right_icon = 2131296478;
        public static final int right_side = 2131296479;
        public static final int status_bar_latest_event_content = 2131296527;
        public static final int text = 2131296536;
        public static final int text2 = 2131296537;
        public static final int time = 2131296546;
        public static final int title = 2131296548;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131492955;
        public static final int notification_action_tombstone = 2131492956;
        public static final int notification_media_action = 2131492957;
        public static final int notification_media_cancel_action = 2131492958;
        public static final int notification_template_big_media = 2131492959;
        public static final int notification_template_big_media_custom = 2131492960;
        public static final int notification_template_big_media_narrow = 2131492961;
        public static final int notification_template_big_media_narrow_custom = 2131492962;
        public static final int notification_template_custom_big = 2131492963;
        public static final int notification_template_icon_group = 2131492964;
        public static final int notification_template_lines_media = 2131492965;
        public static final int notification_template_media = 2131492966;
        public static final int notification_template_media_custom = 2131492967;
        public static final int notification_template_part_chronometer = 2131492968;
        public static final int notification_template_part_time = 2131492969;
    }

    public static final class string {
        private string() {
        }

        public static final int common_google_play_services_unknown_issue = 2131689517;
        public static final int s1 = 2131689672;
        public static final int s2 = 2131689673;
        public static final int s3 = 2131689674;
        public static final int s4 = 2131689675;
        public static final int s5 = 2131689676;
        public static final int s6 = 2131689677;
        public static final int s7 = 2131689678;
        public static final int status_bar_notification_info_overflow = 2131689687;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131755293;
        public static final int TextAppearance_Compat_Notification_Info = 2131755294;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755295;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755296;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755297;
        public static final int TextAppearance_Compat_Notification_Media = 2131755298;
        public static final int TextAppearance_Compat_Notification_Time = 2131755299;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755300;
        public static final int TextAppearance_Compat_Notification_Title = 2131755301;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755302;
        public static final int Theme_IAPTheme = 2131755356;
        public static final int Widget_Compat_NotificationActionContainer = 2131755471;
        public static final int Widget_Compat_NotificationActionText = 2131755472;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AdsAttrs = { 2130968610, 2130968611, 2130968612 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = { 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816 };
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968809, 2130968817, 2130968818, 2130968819, 2130969153 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
