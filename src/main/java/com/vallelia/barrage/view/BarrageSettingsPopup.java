/*
 * Shows a full-width settings popup at the bottom of an Activity, with radio groups for direction,
 * speed, text color, impression color, text size, font and a background set (bg1 to bg3), plus a
 * history list and an optional ad card. The constructor inflates the layout, binds the views, sets
 * the listeners, then re-checks each group's button from codes stored through SpfresUtils. Each
 * checked change maps the button to a Constant code, passes it to the single SettingListener and
 * stores it, so the next popup opens with the same choices. show() dims the Activity window and
 * registers a DismissAlphaListener, which later restores full opacity through
 * RestoreAlphaRunnable. History rows come from the LitePal BarragePal table, and a click on a row
 * is passed on as its id.
 */
package com.vallelia.barrage.view;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ttfeed.Express_API_TT;

import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.barrage.R;
import com.vallelia.barrage.adapter.HistoryAdapter;
import com.vallelia.barrage.bean.BarragePal;
import com.vallelia.barrage.constant.Constant;
import com.vallelia.barrage.d.BarrageFlags;
import com.vallelia.barrage.utils.SpfresUtils;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Acts as its own listener for all seven radio groups and for the history adapter's row clicks, so
 * every selection passes through onCheckedChanged or onHistoryClick before it reaches the one
 * SettingListener.
 */
public class BarrageSettingsPopup extends PopupWindow implements RadioGroup.OnCheckedChangeListener,HistoryAdapter.HistoryClickListener {
    /**
     * Card that holds the ad. loadAd hides it when ads are off, when the loader instance is
     * missing, or when loading reports an error.
     */
    CardView adContainer;
    RadioButton directionLeftRadio;
    RadioButton directionRightRadio;
    RadioGroup directionGroup;
    RadioButton speedSlowRadio;
    RadioButton speedMediumRadio;
    RadioButton speedFastRadio;
    RadioGroup speedGroup;
    RadioButton textColorFirstRadio;
    RadioButton textColorSecondRadio;
    RadioButton textColorThirdRadio;
    RadioButton textColorFourthRadio;
    RadioButton textColorFifthRadio;
    RadioButton textColorSixthRadio;
    /**
     * Seventh text color button. Besides the group callback, it has its own click listener, set in
     * bindListeners.
     */
    RadioButton customColorRadio;
    RadioGroup textColorGroup;
    RadioButton impressionFirstRadio;
    RadioButton impressionSecondRadio;
    RadioButton impressionThirdRadio;
    RadioButton impressionFourthRadio;
    RadioButton impressionFifthRadio;
    RadioButton impressionSixthRadio;
    RadioGroup impressionGroup;
    RadioButton wordSizeFirstRadio;
    RadioButton wordSizeSecondRadio;
    RadioButton wordSizeThirdRadio;
    RadioButton wordSizeFourthRadio;
    RadioButton wordSizeFifthRadio;
    RadioGroup wordSizeGroup;
    RadioGroup fontStyleGroup;
    RadioGroup backgroundGroup;
    RadioButton fontStyleFirstRadio;
    RadioButton fontStyleSecondRadio;
    RadioButton fontStyleThirdRadio;
    RadioButton fontStyleFourthRadio;
    /**
     * Visible only while history records exist. Its visibility is set in bindViews and set again
     * in show().
     */
    ImageView helpImage;
    /**
     * Shown only when BarrageFlags.enabled is true.
     */
    ImageView clearBackgroundImage;
    RadioButton backgroundFirstRadio;
    RadioButton backgroundSecondRadio;
    RadioButton backgroundThirdRadio;
    /**
     * Handled through a click listener; onCheckedChanged has no case for its id.
     */
    RadioButton resetButton;
    RecyclerView historyList;
    TextView historyTitle;
    /**
     * Null until setListener is called, which can only happen after the constructor returns.
     * onCheckedChanged returns early while it is null.
     */
    private SettingListener listener;
    /**
     * Replaced by a new adapter each time bindViews or show() finds history records.
     */
    private HistoryAdapter historyAdapter;
    /**
     * Created once in the constructor, before bindViews, which is the first place it is attached.
     * show() attaches the same instance again.
     */
    LinearLayoutManager layoutManager;
    /**
     * Must be an Activity, because show() casts it to reach the window it positions against and
     * dims.
     */
    private Context context;

    /**
     * The order of steps matters. layoutManager and context must exist before bindViews attaches
     * the history list, and views must be bound before listeners are set. restoreCheckedStates
     * runs after bindListeners while listener is still null, so each restored check fires
     * onCheckedChanged but returns before anything is sent or stored again.
     */
    public BarrageSettingsPopup(Context context) {
        super(context);
        this.context = context;
        SpfresUtils.getList(context);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.barrage_settings_popup_layout, null);

        adContainer = rootView.findViewById(R.id.ad_container);

        bindViews(rootView);
        setContentView(rootView);
        // A tap that reaches the root layout itself, rather than a child that consumes clicks,
        // closes the popup.
        RelativeLayout rl = rootView.findViewById(R.id.popup_layout);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bindListeners();
        restoreCheckedStates();

        // BarrageFlags.enabled goes in as loadAd's supportDeepLink argument. When it is false, the
        // card is hidden and no ad is requested.
        loadAd("YOUR_TT_AD_CODE_ID",BarrageFlags.enabled,adContainer);
    }

    /**
     * All seven groups share this object as their change listener. The click handlers below cover
     * actions that a checked-state change cannot express: a repeat pick of the custom color, the
     * help dialog, clearing the background, and the reset.
     */
    private void bindListeners() {
        backgroundGroup.setOnCheckedChangeListener(this);
        fontStyleGroup.setOnCheckedChangeListener(this);

        directionGroup.setOnCheckedChangeListener(this);
        speedGroup.setOnCheckedChangeListener(this);
        textColorGroup.setOnCheckedChangeListener(this);
        wordSizeGroup.setOnCheckedChangeListener(this);
        impressionGroup.setOnCheckedChangeListener(this);
        // Sends start_sp on every tap, so a tap on the custom button that is already checked,
        // which changes no checked state and fires no group callback, still reaches the listener.
        customColorRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionPicked(Constant.start_sp);
            }
        });
        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help icon opens ClearHistoryDialog and closes this popup. It is visible only
                // when history records exist.
                Dialog dialog = new ClearHistoryDialog(context);
                // The no-title feature is requested before show(), since window features have to
                // be set before the dialog's content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dismiss();
            }
        });
        clearBackgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking the checked button makes the group report that button's id once more,
                // so the group listener is off while the group is cleared and option 28 is sent
                // only once, by the next line.
                backgroundGroup.setOnCheckedChangeListener(null);
                backgroundGroup.clearCheck();
                backgroundGroup.setOnCheckedChangeListener(BarrageSettingsPopup.this);
                listener.onOptionPicked(Constant.open_photos);

                // Storing -1 sends restoreCheckedStates into its default background branch the
                // next time the popup is built.
                SpfresUtils.savebgID(context, -1);
            }
        });

        // Reset clears the custom flag and the stored background, then sends btn_cancel.
        // Direction, speed, colors, size and font stay stored here, so the next popup still
        // restores them.
        resetButton.setOnClickListener(view -> {
            SpfresUtils.setCustomLastClick(context, false);
            SpfresUtils.savebgID(context, -1);
            listener.onOptionPicked(Constant.btn_cancel);
        });
    }

    /**
     * Every group ends up here. Each case sends one Constant code to the listener and stores that
     * same code with SpfresUtils, so the value restoreCheckedStates reads later matches the code
     * the listener saw.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The passed id is replaced by the group's currently checked id, so the switch acts on
        // whatever is checked now. When nothing is checked this is -1, which matches no case.
        checkedId = group.getCheckedRadioButtonId();

        // During the constructor's restore pass the listener is not set yet, so restored checks
        // stop here without notifying or storing again.
        if (null == listener) {
            return;
        }
        switch (checkedId) {
            // The left button maps to up_btn and the right button to down_btn;
            // restoreCheckedStates reads these codes back with the same pairing.
            case R.id.direction_left:
                listener.onOptionPicked(Constant.up_btn);
                SpfresUtils.saveRadioDircentionID(context, Constant.up_btn);

                break;
            case R.id.direction_right:
                listener.onOptionPicked(Constant.down_btn);
                SpfresUtils.saveRadioDircentionID(context, Constant.down_btn);

                break;
            // Speed codes are stored under their own key, separate from the other groups, so each
            // group keeps an independent value.
            case R.id.speed_slow:
                listener.onOptionPicked(Constant.slow_btn);
                SpfresUtils.saveRadioSpeedID(context, Constant.slow_btn);

                break;
            case R.id.speed_medium:
                listener.onOptionPicked(Constant.middle_btn);
                SpfresUtils.saveRadioSpeedID(context, Constant.middle_btn);

                break;
            case R.id.speed_fast:
                listener.onOptionPicked(Constant.fast_btn);
                SpfresUtils.saveRadioSpeedID(context, Constant.fast_btn);

                break;
            // Text colors one to six map to fixed codes. The seventh, custom button maps to
            // start_sp, the same code its click listener sends.
            case R.id.textcolor_first:
                listener.onOptionPicked(Constant.white_text_btn);
                SpfresUtils.saveRadioTextcolorID(context, Constant.white_text_btn);

                break;
            case R.id.textcolor_second:
                listener.onOptionPicked(Constant.black_text_btn);
                SpfresUtils.saveRadioTextcolorID(context, Constant.black_text_btn);

                break;
            case R.id.textcolor_third:
                listener.onOptionPicked(Constant.red_text_btn);
                SpfresUtils.saveRadioTextcolorID(context, Constant.red_text_btn);

                break;
            case R.id.textcolor_fourth:
                listener.onOptionPicked(Constant.yellow_text_btn);
                SpfresUtils.saveRadioTextcolorID(context, Constant.yellow_text_btn);

                break;
            case R.id.textcolor_fifth:
                listener.onOptionPicked(Constant.green_text_btn);
                SpfresUtils.saveRadioTextcolorID(context, Constant.green_text_btn);

                break;
            case R.id.textcolor_sixth:
                listener.onOptionPicked(Constant.blue_text_btn);
                SpfresUtils.saveRadioTextcolorID(context, Constant.blue_text_btn);

                break;
            case R.id.custom_textcolor_seventh:
                listener.onOptionPicked(Constant.start_sp);
                SpfresUtils.saveRadioTextcolorID(context, Constant.start_sp);
                break;
            // An impression pick also stores background id -1, so a solid color replaces any
            // stored bg1 to bg3 choice. For example, storing bg2 and then picking
            // impression_fourth leaves red_background_btn stored with background id -1, and the
            // next restore checks no background button.
            case R.id.impression_first:
                listener.onOptionPicked(Constant.blue_background_btn);
                SpfresUtils.saveRadioImpressionID(context, Constant.blue_background_btn);
                SpfresUtils.savebgID(context, -1);

                break;
            case R.id.impression_second:
                listener.onOptionPicked(Constant.green_background_btn);
                SpfresUtils.saveRadioImpressionID(context, Constant.green_background_btn);
                SpfresUtils.savebgID(context, -1);

                break;
            case R.id.impression_third:
                listener.onOptionPicked(Constant.yellow_background_btn);
                SpfresUtils.saveRadioImpressionID(context, Constant.yellow_background_btn);
                SpfresUtils.savebgID(context, -1);

                break;
            case R.id.impression_fourth:
                listener.onOptionPicked(Constant.red_background_btn);
                SpfresUtils.saveRadioImpressionID(context, Constant.red_background_btn);
                SpfresUtils.savebgID(context, -1);

                break;
            case R.id.impression_fifth:
                listener.onOptionPicked(Constant.black_background_btn);
                SpfresUtils.saveRadioImpressionID(context, Constant.black_background_btn);
                SpfresUtils.savebgID(context, -1);

                break;
            case R.id.impression_sixth:
                listener.onOptionPicked(Constant.white_background_btn);
                SpfresUtils.saveRadioImpressionID(context, Constant.white_background_btn);
                SpfresUtils.savebgID(context, -1);

                break;
            // The five sizes map in order, from small_textsize_btn for the first button to
            // juda_textsize_btn for the fifth.
            case R.id.word_size_first:
                listener.onOptionPicked(Constant.small_textsize_btn);
                SpfresUtils.saveRadioWordsizeID(context, Constant.small_textsize_btn);

                break;
            case R.id.word_size_second:
                listener.onOptionPicked(Constant.middle_textsize_btn);
                SpfresUtils.saveRadioWordsizeID(context, Constant.middle_textsize_btn);

                break;
            case R.id.word_size_third:
                listener.onOptionPicked(Constant.big_textsize_btn);
                SpfresUtils.saveRadioWordsizeID(context, Constant.big_textsize_btn);

                break;
            case R.id.word_size_fourth:
                listener.onOptionPicked(Constant.most_textsize_btn);
                SpfresUtils.saveRadioWordsizeID(context, Constant.most_textsize_btn);

                break;
            case R.id.word_size_fifth:
                listener.onOptionPicked(Constant.juda_textsize_btn);
                SpfresUtils.saveRadioWordsizeID(context, Constant.juda_textsize_btn);

                break;

            // A background pick stores its id and clears the custom flag, the same flag that reset
            // clears. It leaves the stored impression code untouched.
            case R.id.backgroundfirst:
                listener.onOptionPicked(Constant.bg1);
                SpfresUtils.savebgID(context, Constant.bg1);
                SpfresUtils.setCustomLastClick(context, false);

                break;
            case R.id.backgroundsecond:
                listener.onOptionPicked(Constant.bg2);
                SpfresUtils.savebgID(context, Constant.bg2);
                SpfresUtils.setCustomLastClick(context, false);

                break;
            case R.id.backgroundthird:
                listener.onOptionPicked(Constant.bg3);
                SpfresUtils.savebgID(context, Constant.bg3);
                SpfresUtils.setCustomLastClick(context, false);

                break;

            // Font codes are stored with saveZitiID and read back with getZitiID in
            // restoreCheckedStates.
            case R.id.font_style_first:
                listener.onOptionPicked(Constant.font1);
                SpfresUtils.saveZitiID(context, Constant.font1);

                break;
            case R.id.font_style_second:
                listener.onOptionPicked(Constant.font2);
                SpfresUtils.saveZitiID(context, Constant.font2);

                break;
            case R.id.font_style_third:
                listener.onOptionPicked(Constant.font3);
                SpfresUtils.saveZitiID(context, Constant.font3);

                break;
            case R.id.font_style_fourth:
                listener.onOptionPicked(Constant.font4);
                SpfresUtils.saveZitiID(context, Constant.font4);

                break;
        }


    }


    /**
     * Looks up every widget by id and sets the visibility that depends on state. The
     * clear-background icon follows BarrageFlags.enabled, and the history list, its title and the
     * help icon appear only when the BarragePal table has at least one row.
     */
    private void bindViews(View view) {

        directionLeftRadio = view.findViewById(R.id.direction_left);
        directionRightRadio = view.findViewById(R.id.direction_right);
        directionGroup = view.findViewById(R.id.direction_radio_group);

        speedSlowRadio = view.findViewById(R.id.speed_slow);
        speedMediumRadio = view.findViewById(R.id.speed_medium);
        speedFastRadio = view.findViewById(R.id.speed_fast);
        speedGroup = view.findViewById(R.id.speed_radio_group);
        impressionGroup = view.findViewById(R.id.impression_radio_group);

        textColorFirstRadio = view.findViewById(R.id.textcolor_first);
        textColorSecondRadio = view.findViewById(R.id.textcolor_second);
        textColorThirdRadio = view.findViewById(R.id.textcolor_third);
        textColorFourthRadio = view.findViewById(R.id.textcolor_fourth);
        textColorFifthRadio = view.findViewById(R.id.textcolor_fifth);
        textColorSixthRadio = view.findViewById(R.id.textcolor_sixth);
        textColorGroup = view.findViewById(R.id.textcolor_radio_group);

        impressionFirstRadio = view.findViewById(R.id.impression_first);
        impressionSecondRadio = view.findViewById(R.id.impression_second);
        impressionThirdRadio = view.findViewById(R.id.impression_third);
        impressionFourthRadio = view.findViewById(R.id.impression_fourth);
        impressionFifthRadio = view.findViewById(R.id.impression_fifth);
        impressionSixthRadio = view.findViewById(R.id.impression_sixth);

        wordSizeGroup = view.findViewById(R.id.word_size_radio_group);
        wordSizeFirstRadio = view.findViewById(R.id.word_size_first);
        wordSizeSecondRadio = view.findViewById(R.id.word_size_second);
        wordSizeThirdRadio = view.findViewById(R.id.word_size_third);
        wordSizeFourthRadio = view.findViewById(R.id.word_size_fourth);
        wordSizeFifthRadio = view.findViewById(R.id.word_size_fifth);

        fontStyleGroup = view.findViewById(R.id.font_style_radio_group);
        backgroundGroup = view.findViewById(R.id.background_radio_group);
        historyList = view.findViewById(R.id.history_list);

        customColorRadio = view.findViewById(R.id.custom_textcolor_seventh);
        backgroundFirstRadio = view.findViewById(R.id.backgroundfirst);
        backgroundSecondRadio = view.findViewById(R.id.backgroundsecond);
        backgroundThirdRadio = view.findViewById(R.id.backgroundthird);
        fontStyleFirstRadio = view.findViewById(R.id.font_style_first);
        fontStyleSecondRadio = view.findViewById(R.id.font_style_second);
        fontStyleThirdRadio = view.findViewById(R.id.font_style_third);
        fontStyleFourthRadio = view.findViewById(R.id.font_style_fourth);

        helpImage = view.findViewById(R.id.help);
        clearBackgroundImage = view.findViewById(R.id.clear_background);
        if (BarrageFlags.enabled) {
            clearBackgroundImage.setVisibility(View.VISIBLE);
        } else {
            clearBackgroundImage.setVisibility(View.GONE);
        }
        resetButton = view.findViewById(R.id.reset_barrage_setting_button);
        historyTitle = view.findViewById(R.id.history);
        // The full row list is fetched and only its size is used. With zero rows no adapter is
        // created and the three history views are hidden.
        if (LitePal.findAll(BarragePal.class).size() > 0) {
            historyList.setLayoutManager(layoutManager);
            historyAdapter = new HistoryAdapter(context);
            // Row clicks come back to this popup's onHistoryClick.
            historyAdapter.setHistoryClickListener(this);
            historyList.setAdapter(historyAdapter);
            historyList.setVisibility(View.VISIBLE);
            historyTitle.setVisibility(View.VISIBLE);
            helpImage.setVisibility(View.VISIBLE);
        } else {
            historyList.setVisibility(View.GONE);
            historyTitle.setVisibility(View.GONE);
            helpImage.setVisibility(View.GONE);
        }
    }


    /**
     * Must be called on a popup built with an Activity context. It sets the size and touch
     * behavior, anchors the popup to the bottom of the decor view, dims the Activity window to
     * 0.65 alpha and registers the listener that later undims it.
     */
    public void show() {
        Activity activity = (Activity) context;
        this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Outside touches can dismiss the popup, and that dismissal in turn triggers the alpha
        // restore.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.popup_animation);
        // Gravity.BOTTOM with offsets 0, 0 places it flush against the bottom edge, at the full
        // width set above.
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The matching restore to 1f runs 290 ms after dismissal, through DismissAlphaListener.
        setWindowAlpha(0.65f, activity);

        // A new listener is set on every show and replaces the previous one, so each dismissal
        // schedules one restore.
        this.setOnDismissListener(new DismissAlphaListener(this, activity));
        // History is checked again because the table may have changed since the constructor ran. A
        // popup first built with no rows shows the list once rows exist.
        if (LitePal.findAll(BarragePal.class).size() > 0) {
            historyList.setLayoutManager(layoutManager);
            historyAdapter = new HistoryAdapter(context);
            historyAdapter.setHistoryClickListener(this);
            historyList.setAdapter(historyAdapter);
            historyList.setVisibility(View.VISIBLE);
            historyTitle.setVisibility(View.VISIBLE);
            helpImage.setVisibility(View.VISIBLE);
        } else {
            historyList.setVisibility(View.GONE);
            historyTitle.setVisibility(View.GONE);
            helpImage.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the alpha into the Activity window's layout attributes. 0.65 dims the screen behind
     * the popup and 1f restores it.
     */
    public void setWindowAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Set this right after construction. The handlers for the custom color, clear background,
     * reset and history rows call the listener directly.
     */
    public void setListener(SettingListener listener) {
        this.listener = listener;
    }


    /**
     * onOptionPicked receives the option codes listed above the class. onItemSelected receives a
     * history row id.
     */
    public interface SettingListener {
        void onOptionPicked(int option);

        void onItemSelected(int current);

    }

    @Override
    public void onHistoryClick(int id) {
        // Forwards the history row id as it is.
        listener.onItemSelected(id);
    }

    /**
     * supportDeepLink only decides whether an ad is requested at all. When one is requested, the
     * result_tt_pull event is logged first, a missing loader instance hides the card, and the
     * callbacks below log each outcome.
     */
    private void loadAd(String codeId, boolean supportDeepLink, final CardView adContainer) {

        if (supportDeepLink == false) {
            adContainer.setVisibility(View.GONE);
        } else {
            //弹窗信息流
            UMPostUtils.INSTANCE.onEvent(context, "result_tt_pull");
            if (Express_API_TT.getInstance() == null) {
                adContainer.setVisibility(View.GONE);
                return;
            }
            Express_API_TT.getInstance().LoadTTExpress(context, "YOUR_TT_APP_ID", codeId, 200, 0, 1, true, adContainer, new Express_API_TT.TTExpressListener() {
                @Override
                public void onError(int code, String message) {
                    // The failure details go into a single map entry whose value joins the code
                    // and the message; code 5 with message timeout gives "5 :timeout". The card is
                    // then hidden.
                    Map<String, String> param = new HashMap<>();
                    param.put("settings_ad_pullfailed", code + " :" + message);
                    UMPostUtils.INSTANCE.onEventMap(context, "err", param);
                    adContainer.setVisibility(View.GONE);
                    Log.e("ad_debug", "onError" + code + message);
                }

                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onLoad(int type) {
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_pullsucceed");
                }

                @Override
                public void onObClicked(int type) {
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_click");
                    // A click on the ad also closes this popup, which triggers the usual alpha
                    // restore.
                    dismiss();
                }

                @Override
                public void onObShow(int type) {
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_show");
                }

                //对render类型的信息流的重载
                @Override
                public void onRenderFail(String message, int code) {
                    // A render failure is logged the same way as a load error but, unlike onError,
                    // leaves the card's visibility unchanged.
                    Map<String, String> param = new HashMap<>();
                    param.put("settings_ad_pullfailed", code + " :" + message);
                    UMPostUtils.INSTANCE.onEventMap(context, "err", param);
                    Log.e("ad_debug", "onError" + code + message);
                }
            });
        }
    }

    /**
     * Reads the seven stored codes and checks the matching button in each group. A stored value
     * that matches none of the cases in the first six switches leaves that group as the layout
     * defines it.
     */
    private void restoreCheckedStates() {
        //方向：
        int directioen = SpfresUtils.getRadioDircentionID(context);
        int speed = SpfresUtils.getRadioSpeedID(context);
        int textcolor = SpfresUtils.getRadioTextcolorID(context);
        int impression = SpfresUtils.getRadioImpressionID(context);
        int wordsize = SpfresUtils.getRadioWordsizeID(context);
        int fontstyle = SpfresUtils.getZitiID(context);
        int background = SpfresUtils.getbgID(context);
        switch (directioen) {
            case Constant.down_btn:
                directionLeftRadio.setChecked(false);
                directionRightRadio.setChecked(true);
                break;
            case Constant.up_btn:
                directionLeftRadio.setChecked(true);
                directionRightRadio.setChecked(false);
                break;
        }
        switch (speed) {
            case Constant.fast_btn:
                speedSlowRadio.setChecked(false);
                speedMediumRadio.setChecked(false);
                speedFastRadio.setChecked(true);
                break;
            case Constant.middle_btn:
                speedSlowRadio.setChecked(false);
                speedMediumRadio.setChecked(true);
                speedFastRadio.setChecked(false);
                break;
            case Constant.slow_btn:
                speedSlowRadio.setChecked(true);
                speedMediumRadio.setChecked(false);
                speedFastRadio.setChecked(false);
                break;
        }
        // start_sp, the code stored for the custom button, checks customColorRadio and clears the
        // six fixed colors.
        switch (textcolor) {
            case Constant.blue_text_btn:
                textColorFirstRadio.setChecked(false);
                textColorSecondRadio.setChecked(false);
                textColorThirdRadio.setChecked(false);
                textColorFourthRadio.setChecked(false);
                textColorFifthRadio.setChecked(false);
                textColorSixthRadio.setChecked(true);
                customColorRadio.setChecked(false);

                break;
            case Constant.green_text_btn:
                textColorFirstRadio.setChecked(false);
                textColorSecondRadio.setChecked(false);
                textColorThirdRadio.setChecked(false);
                textColorFourthRadio.setChecked(false);
                textColorFifthRadio.setChecked(true);
                textColorSixthRadio.setChecked(false);
                customColorRadio.setChecked(false);

                break;
            case Constant.yellow_text_btn:
                textColorFirstRadio.setChecked(false);
                textColorSecondRadio.setChecked(false);
                textColorThirdRadio.setChecked(false);
                textColorFourthRadio.setChecked(true);
                textColorFifthRadio.setChecked(false);
                textColorSixthRadio.setChecked(false);
                customColorRadio.setChecked(false);

                break;
            case Constant.red_text_btn:
                textColorFirstRadio.setChecked(false);
                textColorSecondRadio.setChecked(false);
                textColorThirdRadio.setChecked(true);
                textColorFourthRadio.setChecked(false);
                textColorFifthRadio.setChecked(false);
                textColorSixthRadio.setChecked(false);
                customColorRadio.setChecked(false);

                break;
            case Constant.black_text_btn:
                textColorFirstRadio.setChecked(false);
                textColorSecondRadio.setChecked(true);
                textColorThirdRadio.setChecked(false);
                textColorFourthRadio.setChecked(false);
                textColorFifthRadio.setChecked(false);
                textColorSixthRadio.setChecked(false);
                customColorRadio.setChecked(false);


                break;
            case Constant.white_text_btn:
                textColorFirstRadio.setChecked(true);
                textColorSecondRadio.setChecked(false);
                textColorThirdRadio.setChecked(false);
                textColorFourthRadio.setChecked(false);
                textColorFifthRadio.setChecked(false);
                textColorSixthRadio.setChecked(false);
                customColorRadio.setChecked(false);


                break;
            case Constant.start_sp:
                textColorFirstRadio.setChecked(false);
                textColorSecondRadio.setChecked(false);
                textColorThirdRadio.setChecked(false);
                textColorFourthRadio.setChecked(false);
                textColorFifthRadio.setChecked(false);
                textColorSixthRadio.setChecked(false);
                customColorRadio.setChecked(true);

                break;
        }

        // Impression codes are matched only here; the separate background choice is restored last,
        // from its own key.
        switch (impression) {
            case Constant.white_background_btn:
                impressionFirstRadio.setChecked(false);
                impressionSecondRadio.setChecked(false);
                impressionThirdRadio.setChecked(false);
                impressionFourthRadio.setChecked(false);
                impressionFifthRadio.setChecked(false);
                impressionSixthRadio.setChecked(true);
                break;
            case Constant.black_background_btn:
                impressionFirstRadio.setChecked(false);
                impressionSecondRadio.setChecked(false);
                impressionThirdRadio.setChecked(false);
                impressionFourthRadio.setChecked(false);
                impressionFifthRadio.setChecked(true);
                impressionSixthRadio.setChecked(false);
                break;
            case Constant.red_background_btn:
                impressionFirstRadio.setChecked(false);
                impressionSecondRadio.setChecked(false);
                impressionThirdRadio.setChecked(false);
                impressionFourthRadio.setChecked(true);
                impressionFifthRadio.setChecked(false);
                impressionSixthRadio.setChecked(false);
                break;
            case Constant.yellow_background_btn:
                impressionFirstRadio.setChecked(false);
                impressionSecondRadio.setChecked(false);
                impressionThirdRadio.setChecked(true);
                impressionFourthRadio.setChecked(false);
                impressionFifthRadio.setChecked(false);
                impressionSixthRadio.setChecked(false);
                break;
            case Constant.green_background_btn:
                impressionFirstRadio.setChecked(false);
                impressionSecondRadio.setChecked(true);
                impressionThirdRadio.setChecked(false);
                impressionFourthRadio.setChecked(false);
                impressionFifthRadio.setChecked(false);
                impressionSixthRadio.setChecked(false);
                break;
            case Constant.blue_background_btn:
                impressionFirstRadio.setChecked(true);
                impressionSecondRadio.setChecked(false);
                impressionThirdRadio.setChecked(false);
                impressionFourthRadio.setChecked(false);
                impressionFifthRadio.setChecked(false);
                impressionSixthRadio.setChecked(false);
                break;
        }
        switch (wordsize) {
            case Constant.juda_textsize_btn:
                wordSizeFirstRadio.setChecked(false);
                wordSizeSecondRadio.setChecked(false);
                wordSizeThirdRadio.setChecked(false);
                wordSizeFourthRadio.setChecked(false);
                wordSizeFifthRadio.setChecked(true);
                break;
            case Constant.most_textsize_btn:
                wordSizeFirstRadio.setChecked(false);
                wordSizeSecondRadio.setChecked(false);
                wordSizeThirdRadio.setChecked(false);
                wordSizeFourthRadio.setChecked(true);
                wordSizeFifthRadio.setChecked(false);
                break;
            case Constant.big_textsize_btn:
                wordSizeFirstRadio.setChecked(false);
                wordSizeSecondRadio.setChecked(false);
                wordSizeThirdRadio.setChecked(true);
                wordSizeFourthRadio.setChecked(false);
                wordSizeFifthRadio.setChecked(false);
                break;
            case Constant.middle_textsize_btn:
                wordSizeFirstRadio.setChecked(false);
                wordSizeSecondRadio.setChecked(true);
                wordSizeThirdRadio.setChecked(false);
                wordSizeFourthRadio.setChecked(false);
                wordSizeFifthRadio.setChecked(false);
                break;
            case Constant.small_textsize_btn:
                wordSizeFirstRadio.setChecked(true);
                wordSizeSecondRadio.setChecked(false);
                wordSizeThirdRadio.setChecked(false);
                wordSizeFourthRadio.setChecked(false);
                wordSizeFifthRadio.setChecked(false);
                break;
        }
        switch (fontstyle) {
            case Constant.font4:
                fontStyleFirstRadio.setChecked(false);
                fontStyleSecondRadio.setChecked(false);
                fontStyleThirdRadio.setChecked(false);
                fontStyleFourthRadio.setChecked(true);
                break;
            case Constant.font3:
                fontStyleFirstRadio.setChecked(false);
                fontStyleSecondRadio.setChecked(false);
                fontStyleThirdRadio.setChecked(true);
                fontStyleFourthRadio.setChecked(false);
                break;
            case Constant.font2:
                fontStyleFirstRadio.setChecked(false);
                fontStyleSecondRadio.setChecked(true);
                fontStyleThirdRadio.setChecked(false);
                fontStyleFourthRadio.setChecked(false);
                break;
            case Constant.font1:
                fontStyleFirstRadio.setChecked(true);
                fontStyleSecondRadio.setChecked(false);
                fontStyleThirdRadio.setChecked(false);
                fontStyleFourthRadio.setChecked(false);
                break;
        }
        // Only this switch has a default branch. Any other stored value, such as the -1 written by
        // reset, clear or an impression pick, leaves all three background buttons unchecked.
        switch (background) {
            case Constant.bg1:
                backgroundFirstRadio.setChecked(true);
                backgroundSecondRadio.setChecked(false);
                backgroundThirdRadio.setChecked(false);
                break;
            case Constant.bg2:
                backgroundFirstRadio.setChecked(false);
                backgroundSecondRadio.setChecked(true);
                backgroundThirdRadio.setChecked(false);
                break;
            case Constant.bg3:
                backgroundFirstRadio.setChecked(false);
                backgroundSecondRadio.setChecked(false);
                backgroundThirdRadio.setChecked(true);
                break;
            default:
                backgroundFirstRadio.setChecked(false);
                backgroundSecondRadio.setChecked(false);
                backgroundThirdRadio.setChecked(false);
                break;
        }

    }
}
