package com.callato.widget;

/**
 * String resource ids, all with type byte 0x11. For example, about = 0x7f11001b is package 0x7f,
 * type 0x11, entry 0x001b. Resolve them with getString at runtime so the text follows the active
 * locale. Never keep the raw numbers in preferences or the database, since the numbering can shift
 * between builds and a stored id would then point at different text.
 */
public final class R$string {
    public static final int about = 0x7f11001b;

    public static final int app_name = 0x7f11001f;

    public static final int back = 0x7f110021;

    public static final int cancel = 0x7f11002f;

    public static final int confirm = 0x7f110037;

    public static final int day = 0x7f110038;

    public static final int feedback = 0x7f110042;

    public static final int focus_cancel = 0x7f110044;

    public static final int focus_continue = 0x7f110045;

    public static final int focus_time = 0x7f110046;

    public static final int focus_time_less_3m = 0x7f110047;

    public static final int focus_to_day_time = 0x7f110048;

    public static final int hint_one_back_app = 0x7f11004a;

    public static final int i_got_it = 0x7f11004b;

    public static final int icp = 0x7f11004d;

    public static final int index = 0x7f110050;

    public static final int kf = 0x7f110052;

    public static final int main_menu_item_floating_window = 0x7f11009d;

    public static final int main_menu_item_max_clock = 0x7f11009e;

    public static final int main_menu_item_skin = 0x7f11009f;

    public static final int main_menu_item_timer = 0x7f1100a0;

    public static final int main_menu_item_to_direction_landscape = 0x7f1100a1;

    public static final int main_menu_item_to_direction_portrait = 0x7f1100a2;

    public static final int main_menu_item_widget = 0x7f1100a3;

    public static final int main_menu_tag = 0x7f1100a4;

    public static final int main_menu_value = 0x7f1100a5;

    public static final int set_weather_city = 0x7f11010e;

    public static final int statistics = 0x7f110111;

    public static final int statistics_sum_day = 0x7f110112;

    public static final int statistics_sum_fail_index = 0x7f110113;

    public static final int statistics_sum_finish_index = 0x7f110114;

    public static final int statistics_sum_index = 0x7f110115;

    public static final int title_clock_skin = 0x7f11011b;

    public static final int title_float_window = 0x7f11011c;

    public static final int title_set_city = 0x7f11011d;

    public static final int title_user = 0x7f11011e;

    public static final int title_widget = 0x7f11011f;

    public static final int user_tag = 0x7f1101ce;

    public static final int widget_help = 0x7f1101cf;

    private R$string() {
    }
}
