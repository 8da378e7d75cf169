package com.unity3d.player.androidlib;

public final class R {
   private R() {
   }

   public static final class color {
      public static int gl_section_avatar_letter = 2131099822;
      public static int rich_notification_collapsed_tint = 2131100613;
      public static int rich_notification_icon_background = 2131100614;
      public static int white = 2131100639;

      private color() {
      }
   }

   public static final class dimen {
      public static int rich_notif_collapsed_height = 2131166320;
      public static int rich_notif_expanded_height = 2131166321;
      public static int rich_notif_small_cta_height = 2131166322;
      public static int rich_notif_small_cta_width = 2131166323;
      public static int rich_notif_small_img_size = 2131166324;
      public static int rich_notif_sub_icon_size = 2131166325;
      public static int rich_notif_words_logo_height = 2131166326;
      public static int rich_notif_words_logo_padding_fix = 2131166327;
      public static int rich_notif_your_turn_word_played_height = 2131166328;

      private dimen() {
      }
   }

   public static final class drawable {
      public static int app_icon = 2131230853;
      public static int background_androidrich = 2131230904;
      public static int circle_bg = 2131230945;
      public static int icon_notifbadge = 2131231169;
      public static int icon_notification_points = 2131231170;
      public static int logo_splash = 2131231186;
      public static int notification_icon = 2131231423;
      public static int rich_notification_icon = 2131231475;
      public static int tile_bg_orange_small = 2131231480;

      private drawable() {
      }
   }

   public static final class id {
      public static int collapsed_notif = 2131361991;
      public static int imageview_rn_title = 2131362289;
      public static int notification = 2131362616;
      public static int notification_expanded_100 = 2131362618;
      public static int notification_expanded_200 = 2131362619;
      public static int notification_expanded_image_100 = 2131362620;
      public static int notification_expanded_image_200 = 2131362621;
      public static int notification_icon = 2131362622;
      public static int notification_image = 2131362623;
      public static int notification_linear_parent_noscale = 2131362624;
      public static int notification_linear_parent_noscale_image = 2131362625;
      public static int notification_linear_parent_scale = 2131362626;
      public static int notification_linear_parent_scale_image = 2131362627;
      public static int notification_linear_wrap_noscale = 2131362628;
      public static int notification_linear_wrap_noscale_image = 2131362629;
      public static int notification_linear_wrap_scale = 2131362630;
      public static int notification_linear_wrap_scale_image = 2131362631;
      public static int notification_relative_parent_noscale = 2131362634;
      public static int notification_relative_parent_noscale_image = 2131362635;
      public static int notification_relative_parent_scale = 2131362636;
      public static int notification_relative_parent_scale_image = 2131362637;
      public static int notification_relative_wrap_noscale = 2131362638;
      public static int notification_relative_wrap_noscale_image = 2131362639;
      public static int notification_relative_wrap_scale = 2131362640;
      public static int notification_relative_wrap_scale_image = 2131362641;
      public static int rich_notif_bg_img = 2131362764;
      public static int rich_notif_content_text = 2131362765;
      public static int rich_notif_icon = 2131362766;
      public static int rich_notif_icon_view = 2131362767;
      public static int rich_notif_sub_icon = 2131362768;
      public static int rich_notif_time_text = 2131362769;
      public static int rich_notif_wordplayed_container = 2131362770;
      public static int rich_notif_wordplayed_img = 2131362771;
      public static int view_rich_notif_collapsed = 2131363020;
      public static int view_rich_notif_expanded = 2131363021;

      private id() {
      }
   }

   public static final class layout {
      public static int notification = 2131558646;
      public static int notification_expanded_100 = 2131558649;
      public static int notification_expanded_200 = 2131558650;
      public static int notification_linear_parent_noscale = 2131558651;
      public static int notification_linear_parent_scale = 2131558652;
      public static int notification_linear_wrap_noscale = 2131558653;
      public static int notification_linear_wrap_scale = 2131558654;
      public static int notification_relative_parent_noscale = 2131558657;
      public static int notification_relative_parent_scale = 2131558658;
      public static int notification_relative_wrap_noscale = 2131558659;
      public static int notification_relative_wrap_scale = 2131558660;
      public static int rich_notif_collapsed_default = 2131558702;
      public static int rich_notif_expanded_your_turn = 2131558703;

      private layout() {
      }
   }

   public static final class style {
      public static int rich_notif_medium = 2132018445;

      private style() {
      }
   }

   public static final class xml {
      public static int backup_rules = 2132148227;
      public static int network_security_config = 2132148232;

      private xml() {
      }
   }
}
