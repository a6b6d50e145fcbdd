/*
 * Holds integer resource ids for the SDK's attrs, drawables, view ids, layouts, strings, styles,
 * styleables and xml, grouped in nested classes named after the resource types. Code looks them up
 * by field name, as AntiResponseListener does with string.hykb_common_server_exception through
 * Context.getString. Each value must match the id the app's resource table gives that name; a
 * mismatch makes a lookup throw Resources.NotFoundException or load a different resource.
 */
package com.m3839.sdk.auxs;

public final class ResourceIds {
    /**
     * The private constructor stops instantiation, since the class only groups its nested static
     * classes; each nested class does the same.
     */
    private ResourceIds() {
    }

    /**
     * Id of the custom attribute that styleable.HykbMaxHeightView refers to.
     */
    public static final class attr {
        private attr() {
        }

        /**
         * These fields are static but not final, so any code can reassign them at runtime and
         * every later read sees the new value; nothing shown here does so.
         */
        public static int hykb_max_height = 2130903219;
    }

    /**
     * Drawable ids, passed wherever a drawable resource id is expected.
     */
    public static final class drawable {
        private drawable() {
        }

        /**
         * hkyb_keyboard_delete and hykb_keyboard_delete are separate names with separate ids, so
         * using one in place of the other loads a different resource.
         */
        public static int hkyb_keyboard_delete = 2131165411;
        public static int hykb_bg_default_dialog = 2131165415;
        public static int hykb_bg_default_dialog_left_btn = 2131165416;
        public static int hykb_bg_default_dialog_right_btn = 2131165417;
        public static int hykb_bg_default_dialog_single_btn = 2131165418;
        public static int hykb_bg_disable_button = 2131165419;
        public static int hykb_bg_edit = 2131165420;
        public static int hykb_bg_enable_button = 2131165421;
        public static int hykb_bg_network_bad = 2131165427;
        public static int hykb_comment_star = 2131165430;
        public static int hykb_keyboard_delete = 2131165437;
        public static int hykb_keyboard_delete_normal = 2131165438;
        public static int hykb_keyboard_delete_pressed = 2131165439;
        public static int hykb_popup_icon_close = 2131165440;
        public static int hykb_submit_button_selector = 2131165441;
        public static int hykb_test_icon_more = 2131165444;
        public static int hykb_test_icon_tips = 2131165445;
    }

    /**
     * View ids, used to find views inside the inflated layouts below.
     */
    public static final class id {
        private id() {
        }

        public static int bettermovementmethod_highlight_background_span = 2131231066;
        public static int bottom_layout = 2131231070;
        public static int btn_paste = 2131231077;
        public static int btn_send = 2131231078;
        public static int cancel_txt = 2131231083;
        public static int common_dialog_web_webView = 2131231093;
        public static int confirm_txt = 2131231095;
        public static int content_txt = 2131231098;
        public static int dialog_all_layout = 2131231106;
        public static int dialog_bottom_layout = 2131231107;
        public static int dialog_content_layout = 2131231110;
        public static int divider_view = 2131231112;
        public static int edit_input = 2131231114;
        public static int hykb_btn_submit = 2131231134;
        public static int hykb_edit_code = 2131231135;
        public static int hykb_iv_close = 2131231136;
        public static int hykb_tv_link = 2131231137;
        public static int hykb_tv_tip = 2131231138;
        public static int hykb_tv_title = 2131231139;
        public static int hykb_view_line = 2131231140;
        public static int iv_comment = 2131231151;
        public static int iv_game_icon = 2131231153;
        public static int ll_input = 2131231167;
        public static int tip_txt = 2131231257;
        public static int title_txt = 2131231262;
        public static int tv_close = 2131231291;
        public static int tv_public_policy = 2131231305;
        public static int tv_tip_content = 2131231309;
        public static int tv_warm_tip = 2131231312;
        public static int view_point = 2131231318;
    }

    /**
     * Layout ids passed to inflation for the SDK's dialogs and widgets.
     */
    public static final class layout {
        private layout() {
        }

        public static int biz_comment_dialog = 2131427475;
        public static int biz_page_dialog = 2131427476;
        public static int check_code_dialog = 2131427479;
        public static int hykb_common_dialog_abstract_body = 2131427495;
        public static int hykb_common_dialog_abstract_bottom = 2131427496;
        public static int hykb_common_dialog_abstract_web = 2131427497;
        public static int hykb_common_dialog_network_bad = 2131427498;
        public static int hykb_common_dialog_tip = 2131427499;
        public static int hykb_digit_keyboard = 2131427500;
        public static int hykb_widget_float_pop = 2131427504;
        public static int update_tip_dialog = 2131427551;
    }

    /**
     * String ids resolved through getString, so the text follows the device's locale resources.
     */
    public static final class string {
        private string() {
        }

        public static int hykb_common_anti_dialog_close = 2131624139;
        public static int hykb_common_anti_major = 2131624140;
        public static int hykb_common_exit = 2131624141;
        public static int hykb_common_login_exit_game = 2131624142;
        public static int hykb_common_login_reset = 2131624143;
        public static int hykb_common_login_switch = 2131624144;
        public static int hykb_common_network_bad = 2131624145;
        public static int hykb_common_network_bad_content = 2131624146;
        public static int hykb_common_network_bad_tips = 2131624147;
        public static int hykb_common_not_init = 2131624148;
        public static int hykb_common_not_login = 2131624149;
        public static int hykb_common_param_error = 2131624150;
        public static int hykb_common_pay_dialog_close = 2131624151;
        public static int hykb_common_pay_good = 2131624152;
        public static int hykb_common_pay_good_long = 2131624153;
        public static int hykb_common_pay_limit_dialog_close = 2131624154;
        public static int hykb_common_pay_maintenance_close = 2131624155;
        public static int hykb_common_pay_money = 2131624156;
        public static int hykb_common_pay_money_long = 2131624157;
        public static int hykb_common_pay_order_id = 2131624158;
        public static int hykb_common_pay_order_id_long = 2131624159;
        public static int hykb_common_pay_retry_dialog_close = 2131624160;
        /**
         * AntiResponseListener uses this text as the failure message when the check returns an
         * empty body.
         */
        public static int hykb_common_server_exception = 2131624161;
        public static int hykb_common_sever_error_content = 2131624162;
    }

    /**
     * Style ids used as dialog themes.
     */
    public static final class style {
        private style() {
        }

        public static int CommonDlgBottomTheme = 2131689637;
        public static int CommonDlgTheme = 2131689638;
    }

    /**
     * Styleable data comes as an attribute array plus an index for each attribute in it.
     */
    public static final class styleable {
        private styleable() {
        }

        /**
         * Index 0 is the position of hykb_max_height in HykbMaxHeightView, read from a TypedArray
         * obtained with that array.
         */
        public static int HykbMaxHeightView_hykb_max_height = 0;
        /**
         * Its single element equals attr.hykb_max_height, both 2130903219, so changing one without
         * the other breaks the attribute lookup.
         */
        public static int[] HykbMaxHeightView = {2130903219};
    }

    /**
     * Ids of XML resources.
     */
    public static final class xml {
        private xml() {
        }

        /**
         * Id of the XML resource named network_security_config.
         */
        public static int network_security_config = 2131820551;
    }
}
