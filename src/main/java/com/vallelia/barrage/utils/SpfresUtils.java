/*
 * Persists the settings of a scrolling-text display and reads them back with fixed defaults, so
 * every getter returns a value even before anything was saved. Each value has a save/get pair that
 * must agree on file name, key and type. getBarrage gathers six of these values into one Barrage.
 * The "barrage" file is shared state: saveText, saveIsPicture, saveIsSP, saveList, saveOverIndex
 * and saveIsSaveTen all write there, and reSetHistory wipes them together. The numbered texts from
 * saveTextArry live in separate files that survive that reset.
 */
package com.vallelia.barrage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallelia.barrage.bean.Barrage;
import com.vallelia.barrage.constant.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrappers over SharedPreferences. Most settings use their own file, named like their key.
 * The "barrage" file holds the text, flags, list and index together, and the "RadioWordsize" file
 * holds three keys. Every write uses commit(), which blocks the calling thread until the file is
 * written.
 */
public class SpfresUtils {

    /**
     * Serves as both file name and key; isFirst reads false until setFirst has stored a value, so
     * a fresh install reports false.
     */
    private static final String BARRAGE = "is_barrage_first";

    /**
     * 是否是第一次进入界面
     */
    public static void setFirst(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit() returns whether the write succeeded; that result is ignored here and in every
        // other setter of this class.
        editor.putBoolean(BARRAGE, isFirst).commit();
    }

    public static boolean isFirst(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(BARRAGE, false);
    }

    private static final String BARRAGE_VIDEO = "is_barrage_video_complete";

    public static void setVideoComplete(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_VIDEO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(BARRAGE_VIDEO, isFirst).commit();
    }

    /**
     * False until setVideoComplete has stored a value.
     */
    public static boolean isVideoComplete(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_VIDEO, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(BARRAGE_VIDEO, false);
    }

    private static final String BARRAGE_TIPS = "is_barrage_tips";

    public static void setTips(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_TIPS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(BARRAGE_TIPS, isFirst).commit();
    }

    public static boolean isShowTips(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_TIPS, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(BARRAGE_TIPS, false);
    }

    private static final String BARRAGE_VERTICAL = "is_barrage_vertical";

    public static void setVertical(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_VERTICAL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(BARRAGE_VERTICAL, isFirst).commit();
    }

    public static boolean isVertical(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_VERTICAL, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(BARRAGE_VERTICAL, false);
    }

    //弹幕pos_x
    private static final String BARRAGE_POS_X = "scroll_x";

    /**
     * The int is stored under "scroll_x" in a file of the same name, read back only by getScrollx.
     */
    public static void setScrollx(Context context, int arg1) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_POS_X, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(BARRAGE_POS_X, arg1).commit();
    }

    public static int getScrollx(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_POS_X, Context.MODE_PRIVATE);
        // Returns 9999 when nothing was saved, so a caller can't tell that case apart from a
        // stored 9999.
        return sharedPreferences.getInt(BARRAGE_POS_X, 9999);
    }

    private static final String BARRAGE_CUSTOM_URI = "is_barrage_custom_uri";

    public static void setCustomURI(Context context, String url) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_CUSTOM_URI, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BARRAGE_CUSTOM_URI, url).commit();
    }

    public static String getCustomURI(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BARRAGE_CUSTOM_URI, Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no URI was saved; setCustomURI(null) removes the
        // key, so it also leads back to "".
        return sharedPreferences.getString(BARRAGE_CUSTOM_URI, "");
    }

    public static void setCustomLastClick(Context context, boolean finish) {
        // File name and key are literals here and in isCustomLastClick, so both must change
        // together.
        SharedPreferences sharedPreferences = context.getSharedPreferences("is_barrage_custom_last_click", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_barrage_custom_last_click", finish).commit();
    }

    public static boolean isCustomLastClick(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("is_barrage_custom_last_click", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("is_barrage_custom_last_click", false);
    }


    /**
     * 保存弹幕数据
     */

    public static void saveText(Context context, String Text) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Lives in the shared "barrage" file, so reSetHistory erases it and getText then falls
        // back to its default prompt.
        editor.putString("Text", Text).commit();
    }

    //弹幕选择矩阵方向
    public static void saveDircention(Context context, int Dircention) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Dircention", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Dircention", Dircention).commit();
    }

    //弹幕字体大小
    public static void saveWordsize(Context context, int Wordsize) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Wordsize", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The int is widened to float on write and getWordsize reads it with getFloat; reading
        // this key with getInt would throw ClassCastException.
        editor.putFloat("Wordsize", Wordsize).commit();
    }

    //弹幕颜色
    public static void saveTextcolor(Context context, String Textcolor) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Textcolor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Textcolor", Textcolor).commit();
    }


    //弹幕速度
    public static void saveSpeed(Context context, int Speed) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Speed", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // getSpeed returns 20 when unset; BarrageView moves its text by this many pixels per
        // frame.
        editor.putInt("Speed", Speed).commit();
    }

    //弹幕矩阵方向
    public static void saveRadioDircentionID(Context context, int ID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioDircentionID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RadioDircentionID", ID).commit();
    }

    //字体大小
    public static void saveRadioWordsizeID(Context context, int ID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioWordsize", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The "RadioWordsize" file also holds ZitiID and bgID; this is the key that carries the
        // file's own name.
        editor.putInt("RadioWordsize", ID).commit();
    }

    //弹幕颜色
    public static void saveRadioTextcolorID(Context context, int ID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioTextcolorID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RadioTextcolorID", ID).commit();
    }

    //弹幕速度
    public static void saveRadioSpeedID(Context context, int ID) {
        // File and key are both "RadioRadioSpeedID", exactly as getRadioSpeedID reads them.
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioRadioSpeedID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RadioRadioSpeedID", ID).commit();
    }

    //印象选择
    public static void saveRadioImpressionID(Context context, int ID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioImpressionID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RadioImpressionID", ID).commit();
    }

    //是否是图片
    public static void saveIsPicture(Context context, Boolean IsPicture) {
        // putBoolean auto-unboxes the Boolean, so a null argument throws NullPointerException; the
        // same holds for saveIsSP and saveIsSaveTen.
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsPicture", IsPicture).commit();
    }

    //是否是SP调用
    public static void saveIsSP(Context context, Boolean IsSP) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsSP", IsSP).commit();
    }

    /**
     * Stores the list as a count under EnvironNums plus one item_<i> string per element. Items
     * from a longer earlier list stay in the file, but getList reads only up to the new count:
     * saving [a, b, c] and then [x] leaves item_1 and item_2 behind, while getList returns [x]. A
     * null list throws NullPointerException at size().
     */
    public static void saveList(Context context, List<String> stringList) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("EnvironNums", stringList.size());
        for (int i = 0; i < stringList.size(); i++) {
            editor.putString("item_" + i, stringList.get(i));
        }
        // One commit writes the count and every item as a single batch, so the file never holds a
        // new count without its items.
        editor.commit();
    }

    public static void saveOverIndex(Context context, int OverIndex) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // getOverIndex returns 0 when unset, and reSetHistory clears this value with the rest of
        // the "barrage" file.
        editor.putInt("OverIndex", OverIndex).commit();
    }

    public static void saveZitiID(Context context, int ZitiID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioWordsize", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Shares the "RadioWordsize" file with saveRadioWordsizeID and savebgID, under its own
        // key.
        editor.putInt("ZitiID", ZitiID).commit();
    }

    public static void savebgID(Context context, int bgID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioWordsize", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("bgID", bgID).commit();
    }

    public static void saveIsSaveTen(Context context, Boolean isSaveTen) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isSaveTen", isSaveTen).commit();
    }

    public static void saveTextArry(Context context, String texts, int sp) {
        // Each sp gets its own file and key: sp 3 writes file "barrage3", key "Text3". These files
        // differ from "barrage", so reSetHistory leaves them intact.
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage" + sp, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Text" + sp, texts).commit();
    }

    /**
     * Builds a new Barrage from six separate reads, each opening its own preferences file. Values
     * never saved take the getters' defaults, e.g. speed 20, word size 100, text colour "#ffffff"
     * and impression "#000000".
     */
    public static Barrage getBarrage(Context context) {
        Barrage config = new Barrage();
        config.setDircention(getDircention(context));
        config.setImpression(getImpression(context));
        config.setSpeed(getSpeed(context));
        config.setWordsize(getWordsize(context));
        config.setTextcolor(getTextcolor(context));
        config.setText(getText(context));
        return config;
    }

    //获取矩阵方向
    public static int getDircention(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Dircention", Context.MODE_PRIVATE);
        // Returns 0 when unset; BarrageView.getmDirection falls back to this only while its own
        // direction field is -1.
        return sharedPreferences.getInt("Dircention", 0);
    }

    public static String getText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        // The fixed prompt is returned whenever Text is absent, including right after
        // reSetHistory.
        return sharedPreferences.getString("Text", "LED弹幕,请在下方输入框输入内容");
    }

    public static float getWordsize(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Wordsize", Context.MODE_PRIVATE);
        // The default 100 is a dp value: BarrageView passes it through dpToPx to set its text
        // size.
        return sharedPreferences.getFloat("Wordsize", 100);
    }

    //获取颜色
    public static String getTextcolor(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Textcolor", Context.MODE_PRIVATE);
        // Returns the stored string as is; nothing here parses it into a colour.
        return sharedPreferences.getString("Textcolor", "#ffffff");
    }

    //获取速度
    public static int getSpeed(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Speed", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("Speed", 20);
    }


    //矩阵
    public static int getRadioDircentionID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioDircentionID", Context.MODE_PRIVATE);
        // Falls back to Constant.down_btn; otherwise returns whatever int saveRadioDircentionID
        // stored.
        return sharedPreferences.getInt("RadioDircentionID", Constant.down_btn);
    }

    //字体大小
    public static int getRadioWordsizeID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioWordsize", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("RadioWordsize", Constant.middle_textsize_btn);
    }

    //颜色
    public static int getRadioTextcolorID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioTextcolorID", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("RadioTextcolorID", Constant.white_text_btn);
    }

    //速度
    public static int getRadioSpeedID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioRadioSpeedID", Context.MODE_PRIVATE);
        // Reads the "RadioRadioSpeedID" file and key that saveRadioSpeedID writes;
        // Constant.middle_btn when absent.
        return sharedPreferences.getInt("RadioRadioSpeedID", Constant.middle_btn);
    }

    public static int getRadioImpressionID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioImpressionID", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("RadioImpressionID", Constant.black_background_btn);
    }

    //获取颜色
    public static String getImpression(Context context) {
        // Impression has its own file, so reSetHistory does not reset it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Impression", Context.MODE_PRIVATE);
        return sharedPreferences.getString("Impression", "#000000");
    }

    //保存印象
    public static void saveImpression(Context context, String Impression) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Impression", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Impression", Impression).commit();
    }


    //是否是图片
    public static Boolean getIsPicture(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("IsPicture", false);
    }

    //是否是sp调用
    public static Boolean getIsSP(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("IsSP", false);
    }

    /**
     * Reads EnvironNums, then item_0 to item_(n-1) in order. A missing item becomes a null element
     * rather than being skipped, so the size always equals the stored count; with no count stored
     * the list is empty.
     */
    public static List<String> getList(Context context) {
        List<String> stringList = new ArrayList<>();
        stringList.clear();
        SharedPreferences mySharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        int nums = mySharedPreferences.getInt("EnvironNums", 0);
        for (int i = 0; i < nums; i++) {
            stringList.add(mySharedPreferences.getString("item_" + i, null));
        }
        return stringList;
    }


    public static int getOverIndex(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("OverIndex", 0);
    }

    /**
     * Clears every key in the "barrage" file: Text, IsPicture, IsSP, isSaveTen, OverIndex,
     * EnvironNums and all item_<i>. Files named after other keys, including the numbered
     * barrage<sp> files, are untouched.
     */
    public static void reSetHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    //获取字体
    public static int getZitiID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioWordsize", Context.MODE_PRIVATE);
        // Constant.font1 when no font was saved.
        return sharedPreferences.getInt("ZitiID", Constant.font1);
    }

    //获取背景
    public static int getbgID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RadioWordsize", Context.MODE_PRIVATE);
        // Returns -1 when no background was saved.
        return sharedPreferences.getInt("bgID", -1);
    }

    //获取Barrage的数据
    public static Boolean getIsSaveTen(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isSaveTen", false);
    }

    //获取Barrage的数据
    public static String getTextArry(Context context, int sp) {
        // Uses the same file and key scheme as saveTextArry; an sp that was never saved yields an
        // empty string.
        SharedPreferences sharedPreferences = context.getSharedPreferences("barrage" + sp, Context.MODE_PRIVATE);
        return sharedPreferences.getString("Text" + sp, "");
    }
}
