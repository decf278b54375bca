/*
 * App-wide values: distinct int codes for buttons, backgrounds, fonts and other actions; mutable
 * static flags for scroll and playback state; file paths for offline speech resources; and key
 * strings for several third-party services.
 */
package com.vallelia.barrage.constant;

public class Constant {

    /**
     * The codes are unique and fill 0 to 32 with no gaps. font4 (30) and bg4 (32) come after
     * unrelated codes, so any new code should take 33 or higher to avoid clashing with a switch on
     * these values.
     */
    public static final int up_btn = 0;
    public static final int down_btn = 1;
    public static final int slow_btn = 2;
    public static final int middle_btn = 3;
    public static final int fast_btn = 4;
    public static final int white_text_btn = 5;
    public static final int black_text_btn = 6;
    public static final int red_text_btn = 7;
    public static final int yellow_text_btn = 8;
    public static final int green_text_btn = 9;
    public static final int blue_text_btn = 10;
    public static final int blue_background_btn = 11;
    public static final int green_background_btn = 12;
    public static final int yellow_background_btn = 13;
    public static final int red_background_btn = 14;
    public static final int black_background_btn = 15;
    public static final int white_background_btn = 16;
    public static final int small_textsize_btn = 17;
    public static final int middle_textsize_btn = 18;
    public static final int big_textsize_btn = 19;
    public static final int most_textsize_btn = 20;
    public static final int juda_textsize_btn = 21;
    public static final int bg1 = 22;
    public static final int bg2 = 23;
    public static final int bg3 = 24;
    //字体类型
    public static final int font1 = 25;
    public static final int font2 = 26;
    public static final int font3 = 27;

    public static final int open_photos = 28;
    public static final int start_sp = 29;
    public static final int font4 = 30;

    public static final int btn_cancel = 31;
    public static final int bg4 = 32;

    //滚动方向
    public static boolean directionRight = false;
    /**
     * These flags are non-final statics shared by the whole process. A change made anywhere is
     * seen everywhere, and they reset to these values only when the process restarts.
     */
    public static boolean is_loop = true;
    public static boolean is_loop_item = false;
    public static boolean is_bd_playing = false;

    //appid_baidu--android
    public static final String APPID = "YOUR_BAIDU_APP_ID";
    public static final String APPKEY = "YOUR_BAIDU_API_KEY";
    public static final String SECRETKEY = "YOUR_BAIDU_SECRET_KEY";
    /**
     * The folder prefix is written as a literal in each path rather than taken from TEMP_DIR.
     * Moving the folder means changing this path, the text path and TEMP_DIR together.
     */
    public static final String MODEL_FILENAME = "/sdcard/baiduTTS/"+ "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat";
    //离线资源文件, 2个
    public static final String TEXT_FILENAME = "/sdcard/baiduTTS/" + "bd_etts_text.dat";
    public static final String TEMP_DIR = "/sdcard/baiduTTS";

    /**
     * Key groups share a pattern: an app id, then setting, history and cha slot keys. Only the hw
     * group adds a reward key, and the gdt group has no app id.
     */
    public static final String tt_appid_key = "YOUR_TT_APP_ID";
    public static final String tt_setting_key = "YOUR_TT_SETTING_SLOT_ID";
    public static final String tt_history_key = "YOUR_TT_HISTORY_SLOT_ID";
    public static final String tt_cha_key = "YOUR_TT_CHA_SLOT_ID";

    //hw_appid_key
    public static final String hw_appid_key = "YOUR_HW_APP_ID";
    public static final String hw_setting_key = "YOUR_HW_SETTING_SLOT_ID";
    public static final String hw_history_key = "YOUR_HW_HISTORY_SLOT_ID";
    public static final String hw_cha_key = "YOUR_HW_CHA_SLOT_ID";
    public static final String hw_reward_key = "YOUR_HW_REWARD_SLOT_ID";
    //广点通id
    public static final String gdt_setting_key = "YOUR_GDT_SETTING_SLOT_ID";
    public static final String gdt_history_key = "YOUR_GDT_HISTORY_SLOT_ID";
    public static final String gdt_cha_key = "YOUR_GDT_CHA_SLOT_ID";

}
