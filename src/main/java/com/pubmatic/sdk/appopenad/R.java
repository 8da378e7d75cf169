package com.pubmatic.sdk.appopenad;

public final class R {
   private R() {
   }

   public static final class animator {
      public static int pob_progress_animator = 2130837538;

      private animator() {
      }
   }

   public static final class color {
      public static int pob_app_name_text_color = 2131100580;
      public static int pob_app_open_header_bg = 2131100581;
      public static int pob_background_white = 2131100582;
      public static int pob_button_background = 2131100583;
      public static int pob_button_pressed = 2131100584;
      public static int pob_content_background = 2131100585;
      public static int pob_custom_page_background_color = 2131100589;
      public static int pob_forward_arrow_blue = 2131100590;
      public static int pob_forward_arrow_color = 2131100591;
      public static int pob_forward_text_color = 2131100592;
      public static int pob_forward_text_gray = 2131100593;
      public static int pob_semi_transparent_color = 2131100600;
      public static int pob_spinner_background = 2131100602;

      private color() {
      }
   }

   public static final class dimen {
      public static int pob_app_icon_margin_end = 2131166184;
      public static int pob_app_icon_size = 2131166185;
      public static int pob_app_name_max_width = 2131166186;
      public static int pob_app_name_text_size = 2131166187;
      public static int pob_content_padding = 2131166192;
      public static int pob_continue_text_margin_end = 2131166193;
      public static int pob_continue_text_size = 2131166194;
      public static int pob_forward_arrow_margin_end = 2131166264;
      public static int pob_forward_arrow_size = 2131166265;
      public static int pob_forward_btn_margin_start = 2131166266;
      public static int pob_forward_btn_padding_end = 2131166267;
      public static int pob_forward_btn_padding_start = 2131166268;
      public static int pob_forward_btn_size = 2131166269;
      public static int pob_header_bottom_margin = 2131166270;
      public static int pob_header_height = 2131166271;
      public static int pob_header_item_spacing = 2131166272;
      public static int pob_header_left_corner_radius = 2131166273;
      public static int pob_header_padding = 2131166274;
      public static int pob_header_padding_start = 2131166275;
      public static int pob_header_right_corner_radius = 2131166276;
      public static int pob_header_width = 2131166277;
      public static int pob_loading_indicator_margin_end = 2131166291;
      public static int pob_vector_icon_height = 2131166309;
      public static int pob_vector_icon_width = 2131166310;
      public static int pob_webview_corner_radius = 2131166311;

      private dimen() {
      }
   }

   public static final class drawable {
      public static int pob_circular_progress_drawable = 2131231436;
      public static int pob_header_rounded_background = 2131231441;
      public static int pob_ic_forward_arrow_blue = 2131231449;
      public static int pob_webview_rounded_background = 2131231463;

      private drawable() {
      }
   }

   public static final class id {
      public static int pob_app_icon = 2131362692;
      public static int pob_app_name = 2131362693;
      public static int pob_app_open_forward_btn = 2131362694;
      public static int pob_app_open_forward_icon = 2131362695;
      public static int pob_content_container = 2131362697;
      public static int pob_continue_to_app = 2131362698;
      public static int pob_header_action_container = 2131362710;
      public static int pob_header_container = 2131362711;
      public static int pob_loading_indicator = 2131362718;

      private id() {
      }
   }

   public static final class layout {
      public static int pob_app_open_ad_container = 2131558673;

      private layout() {
      }
   }

   public static final class string {
      public static int app_name = 2131951666;
      public static int pob_app_icon_description = 2131952101;
      public static int pob_continue_to_app = 2131952102;
      public static int pob_forward_button_description = 2131952103;
      public static int pob_loading_progress_description = 2131952104;

      private string() {
      }
   }
}
