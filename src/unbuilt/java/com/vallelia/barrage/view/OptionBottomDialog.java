/*
 * Shows a full-width popup at the bottom of the screen where the user picks barrage display
 * settings and sees saved history. The constructor inflates the layout, binds every control, wires
 * the listeners and then restores each control's checked state from the values SpfresUtils stored
 * earlier. show() anchors the popup, dims the host window, fills the history list from LitePal and
 * loads a feed ad, choosing the loader by the app channel. Each choice passes through
 * onCheckedChanged or a click handler, which turns it into one integer code, sends that code to
 * the registered listener and usually saves it. Dismissing the popup destroys both ad instances,
 * empties the ad container and restores the window's opacity.
 */
package com.vallelia.barrage.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import api.express.Express_API_HW;
import api.express.Express_API_TX;
import api.hwadv.HW_ADV_API;

import com.dotools.dtcommon.utils.ChannelMgr;
import com.dotools.switchmodel.SMHolder;
import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.barrage.R;
import com.vallelia.barrage.adapter.HistoryAdapter;
import com.vallelia.barrage.bean.BarragePal;
import com.vallelia.barrage.utils.SpfresUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * PopupWindow that sends every settings change to one OnPopuCheckChangeListener as an integer
 * code. It also implements the history adapter's callback so that a tap on a history row is
 * forwarded to the same listener.
 */
public class OptionBottomDialog extends PopupWindow implements RadioGroup.OnCheckedChangeListener, HistoryAdapter.OnHistoryResponseListener {

    /**
     * show() casts this context to Activity, so a popup built from any other kind of Context can
     * be constructed but will throw ClassCastException when shown.
     */
    private Context context;
    /**
     * 方向
     */
    RadioButton upBtn;
    RadioButton downBtn;
    RadioGroup directionGroup;
    /**
     * 速度
     */
    RadioButton slowBtn;
    RadioButton middleBtn;
    RadioButton fastBtn;
    RadioGroup speedGroup;
    RadioGroup bg_group;

    /**
     * 文字颜色
     */
    RadioButton whiteTextBtn;
    RadioButton blackTextBtn;
    RadioButton redTextBtn;
    RadioButton yellowTextBtn;
    RadioButton greenTextBtn;
    RadioButton blueTextBtn;
    RadioGroup textcolorGroup;

    /**
     * 背景颜色
     */
    RadioButton blueBackgroundBtn;
    RadioButton greenBackgroundBtn;
    RadioButton yellowBackgroundBtn;
    RadioButton redBackgroundBtn;
    RadioButton blackBackgroundBtn;
    RadioButton whiteBackgroundBtn;
    RadioGroup impressionGroup;

    /**
     * 文字大小
     */
    RadioButton smallTextsizeBtn;
    RadioButton middleTextsizeBtn;
    RadioButton bigTextsizeBtn;
    RadioButton mostTextsizeBtn;
    RadioButton judaTextsizeBtn;
    RadioGroup wordsizeGroup;


    RecyclerView recyclerView;
    RelativeLayout review;
    LinearLayoutManager linearLayoutManager;
    List<String> list;
    private HistoryAdapter historyAdapter;
    ImageView back;
    /**
     * 字体
     */
    RadioButton fontBtn1;
    RadioButton fontBtn2;
    RadioButton fontBtn3;
    RadioButton fontBtn4;
    RadioGroup text_font_group;

    static boolean isshow = false;
    RadioButton sp_start_or_stop;

    RadioButton bgBtn1, bgBtn2, bgBtn3;
    ImageView remove, add_bg;
    RadioButton btn_cancel;

    /**
     * Holds whichever feed ad view the loaders insert. onDismiss empties it, so every show()
     * starts from an empty container.
     */
    CardView adLayout;
    Boolean isSp;
    TextView historyTxt;

    /**
     * The order matters: views must be bound by inflateView before setListener and refreshView
     * touch them, and refreshView runs last so that the restored checked states reflect what was
     * saved.
     */
    public OptionBottomDialog(Context context) {
        super(context);
        this.context = context;
        list = SpfresUtils.getList(context);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Inflated with a null parent because the view becomes the popup's content through
        // setContentView rather than being attached to a view group.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pupview, null);
        adLayout = view.findViewById(R.id.tt_layout);
        inflateView(view);
        setContentView(view);

        ((RelativeLayout) view.findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Listeners are attached before refreshView, so any restored button that belongs to one of
        // these groups fires onCheckedChanged. mListener cannot have been set yet inside the
        // constructor, and the null check there returns early, so restoring state neither reports
        // nor saves anything.
        setListener();
        refreshView();
    }

    /**
     * Configures size, focus and outside-touch dismissal, shows the popup and dims the window. It
     * then refreshes the history list and starts the ad load. It can be called again after a
     * dismiss, and each call sets a new dismiss listener and builds a new history adapter.
     */
    public void show() {
        // Precondition: the context passed to the constructor must be an Activity, because the
        // decor view and window attributes come from it.
        final Activity activity = (Activity) context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // A non-null background drawable lets outside touches and the back key dismiss the popup
        // on older platform versions; the empty BitmapDrawable draws nothing.
        setBackgroundDrawable(new BitmapDrawable());
        // After the animation style is set, the popup is placed at the bottom of the activity's
        // decor view and the window alpha drops to 0.65 until dismissal.
        setAnimationStyle(R.style.Animation);
        //设置PopupWindow显示在底部
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //设置背景透明度变化
        backgroundAlpha(0.65f, activity);
        //PopupWindow消失的时候背景透明度恢复
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each ad instance is torn down only if its singleton exists, so dismissing when
                // neither loader ran, or when a singleton is null, does not throw.
                if (Express_API_HW.getInstance() != null) {
                    Express_API_HW.getInstance().destroy();
                }

                if (Express_API_TX.getInstance() != null) {
                    Express_API_TX.getInstance().expressViewDestroy();
                }
                adLayout.removeAllViews();

                // Full opacity returns 290 ms after dismissal, not at once. The no-argument
                // Handler binds to the looper of the thread running onDismiss.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        backgroundAlpha(1f, activity);
                    }
                }, 290);
            }
        });

        // Queries every BarragePal row just to test for emptiness. With zero rows, the list, its
        // title and the remove button are hidden together. With one or more rows, a fresh adapter
        // replaces the one inflateView installed, so history saved since construction shows up.
        if (LitePal.findAll(BarragePal.class).size() > 0) {
            recyclerView.setLayoutManager(linearLayoutManager);
            historyAdapter = new HistoryAdapter(context);
            historyAdapter.setOnHistoryResponseListener(OptionBottomDialog.this);
            recyclerView.setAdapter(historyAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            historyTxt.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            historyTxt.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
        }


        // equals is called on the returned channel, so ChannelMgr must return a non-null string. A
        // match on the channel literal takes the Express_API_HW path and any other value takes the
        // Express_API_TX path. Both pass the switch flag for "ad_feed" as isOpen.
        if (ChannelMgr.getUmengChannel(context).equals("huawei")) {
            loadHwNative("YOUR_HW_FEED_AD_ID",
                    SMHolder.Companion.getInstance().isOpen(activity, "ad_feed"),
                    adLayout);
        } else {

            loadGdtNativeModule("YOUR_GDT_FEED_AD_ID", SMHolder.Companion.getInstance().isOpen(activity, "ad_feed"), adLayout);
        }
    }

    /**
     * Binds the fields to the views in the inflated layout. Any id missing from the layout leaves
     * its field null, and later calls on that field would throw.
     */
    private void inflateView(View view) {
        upBtn = view.findViewById(R.id.up_btn);
        downBtn = view.findViewById(R.id.down_btn);
        directionGroup = view.findViewById(R.id.direction_group);

        slowBtn = view.findViewById(R.id.slow_btn);
        middleBtn = view.findViewById(R.id.middle_btn);
        fastBtn = view.findViewById(R.id.fast_btn);
        speedGroup = view.findViewById(R.id.speed_group);
        bg_group = view.findViewById(R.id.bg_group);


        whiteTextBtn = view.findViewById(R.id.white_text_btn);
        blackTextBtn = view.findViewById(R.id.black_text_btn);
        redTextBtn = view.findViewById(R.id.red_text_btn);
        yellowTextBtn = view.findViewById(R.id.yellow_text_btn);
        greenTextBtn = view.findViewById(R.id.green_text_btn);
        blueTextBtn = view.findViewById(R.id.blue_text_btn);
        textcolorGroup = view.findViewById(R.id.textcolor_group);

        blueBackgroundBtn = view.findViewById(R.id.blue_background_btn);
        greenBackgroundBtn = view.findViewById(R.id.green_background_btn);
        yellowBackgroundBtn = view.findViewById(R.id.yellow_background_btn);
        redBackgroundBtn = view.findViewById(R.id.red_background_btn);
        blackBackgroundBtn = view.findViewById(R.id.black_background_btn);
        whiteBackgroundBtn = view.findViewById(R.id.white_background_btn);
        impressionGroup = view.findViewById(R.id.impression_group);

        smallTextsizeBtn = view.findViewById(R.id.small_textsize_btn);
        middleTextsizeBtn = view.findViewById(R.id.middle_textsize_btn);
        bigTextsizeBtn = view.findViewById(R.id.big_textsize_btn);
        mostTextsizeBtn = view.findViewById(R.id.most_textsize_btn);
        judaTextsizeBtn = view.findViewById(R.id.juda_textsize_btn);
        wordsizeGroup = view.findViewById(R.id.wordsize_group);

        text_font_group = view.findViewById(R.id.text_font_group);


        recyclerView = view.findViewById(R.id.popu_recyclerView);
        sp_start_or_stop = view.findViewById(R.id.sp_start_or_stop);
        bgBtn1 = view.findViewById(R.id.bg_btn1);
        bgBtn2 = view.findViewById(R.id.bg_btn2);
        bgBtn3 = view.findViewById(R.id.bg_btn3);

        fontBtn1 = view.findViewById(R.id.font1);
        fontBtn2 = view.findViewById(R.id.font2);
        fontBtn3 = view.findViewById(R.id.font3);
        fontBtn4 = view.findViewById(R.id.font4);
        remove = view.findViewById(R.id.remove);
        add_bg = view.findViewById(R.id.add_bg);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        historyTxt = view.findViewById(R.id.title_history);

        // Same empty-or-not history setup as in show(), done once here so the popup is consistent
        // even before show() runs.
        if (LitePal.findAll(BarragePal.class).size() > 0) {
            recyclerView.setLayoutManager(linearLayoutManager);
            historyAdapter = new HistoryAdapter(context);
            historyAdapter.setOnHistoryResponseListener(OptionBottomDialog.this);
            recyclerView.setAdapter(historyAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            historyTxt.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            historyTxt.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the seven saved selection codes and checks the matching buttons. The codes are the
     * same integers onCheckedChanged sends to the listener, so each switch here is the inverse of
     * that mapping.
     */
    private void refreshView() {
        int radioDircentionID = SpfresUtils.getRadioDircentionID(context);
        int radioSpeedID = SpfresUtils.getRadioSpeedID(context);
        int radioTextcolorID = SpfresUtils.getRadioTextcolorID(context);
        int radioImpressionID = SpfresUtils.getRadioImpressionID(context);
        int radioWordsizeID = SpfresUtils.getRadioWordsizeID(context);
        int zitiID = SpfresUtils.getZitiID(context);
        int getbgID = SpfresUtils.getbgID(context);

        // Only 0 and 1 are handled. Any other stored value leaves both direction buttons as the
        // layout declared them, and most of the switches below likewise have no default.
        switch (radioDircentionID) {
            case 0:
                upBtn.setChecked(true);
                downBtn.setChecked(false);
                break;
            case 1:
                upBtn.setChecked(false);
                downBtn.setChecked(true);
                break;
        }
        // Speed uses codes 2, 3 and 4, not 0 to 2, so every code stays unique across all groups on
        // the shared listener.
        switch (radioSpeedID) {
            case 2:
                slowBtn.setChecked(true);
                middleBtn.setChecked(false);
                fastBtn.setChecked(false);
                break;
            case 3:
                slowBtn.setChecked(false);
                middleBtn.setChecked(true);
                fastBtn.setChecked(false);
                break;
            case 4:
                slowBtn.setChecked(false);
                middleBtn.setChecked(false);
                fastBtn.setChecked(true);
                break;
        }
        // Code 29 belongs to sp_start_or_stop, yet it is stored in the text-colour slot. For
        // example, a stored 29 unchecks all six colour buttons and checks sp_start_or_stop, while
        // any of 5 to 10 unchecks it.
        switch (radioTextcolorID) {
            case 5:
                whiteTextBtn.setChecked(true);
                blackTextBtn.setChecked(false);
                redTextBtn.setChecked(false);
                yellowTextBtn.setChecked(false);
                greenTextBtn.setChecked(false);
                blueTextBtn.setChecked(false);

                sp_start_or_stop.setChecked(false);
                break;
            case 6:
                whiteTextBtn.setChecked(false);
                blackTextBtn.setChecked(true);
                redTextBtn.setChecked(false);
                yellowTextBtn.setChecked(false);
                greenTextBtn.setChecked(false);
                blueTextBtn.setChecked(false);

                sp_start_or_stop.setChecked(false);
                break;
            case 7:
                whiteTextBtn.setChecked(false);
                blackTextBtn.setChecked(false);
                redTextBtn.setChecked(true);
                yellowTextBtn.setChecked(false);
                greenTextBtn.setChecked(false);
                blueTextBtn.setChecked(false);

                sp_start_or_stop.setChecked(false);
                break;
            case 8:
                whiteTextBtn.setChecked(false);
                blackTextBtn.setChecked(false);
                redTextBtn.setChecked(false);
                yellowTextBtn.setChecked(true);
                greenTextBtn.setChecked(false);
                blueTextBtn.setChecked(false);

                sp_start_or_stop.setChecked(false);
                break;
            case 9:
                whiteTextBtn.setChecked(false);
                blackTextBtn.setChecked(false);
                redTextBtn.setChecked(false);
                yellowTextBtn.setChecked(false);
                greenTextBtn.setChecked(true);
                blueTextBtn.setChecked(false);

                sp_start_or_stop.setChecked(false);
                break;
            case 10:
                whiteTextBtn.setChecked(false);
                blackTextBtn.setChecked(false);
                redTextBtn.setChecked(false);
                yellowTextBtn.setChecked(false);
                greenTextBtn.setChecked(false);
                blueTextBtn.setChecked(true);

                sp_start_or_stop.setChecked(false);
                break;
            case 29:
                whiteTextBtn.setChecked(false);
                blackTextBtn.setChecked(false);
                redTextBtn.setChecked(false);
                yellowTextBtn.setChecked(false);
                greenTextBtn.setChecked(false);
                blueTextBtn.setChecked(false);

                sp_start_or_stop.setChecked(true);
                break;
        }
        // Solid background colours use 11 to 16. Picking one of them elsewhere stores -1 as the
        // background-image id, which is how the next switch on getbgID learns that no image preset
        // applies.
        switch (radioImpressionID) {
            case 11:
                blueBackgroundBtn.setChecked(true);
                greenBackgroundBtn.setChecked(false);
                yellowBackgroundBtn.setChecked(false);
                redBackgroundBtn.setChecked(false);
                blackBackgroundBtn.setChecked(false);
                whiteBackgroundBtn.setChecked(false);
                break;
            case 12:

                blueBackgroundBtn.setChecked(false);
                greenBackgroundBtn.setChecked(true);
                yellowBackgroundBtn.setChecked(false);
                redBackgroundBtn.setChecked(false);
                blackBackgroundBtn.setChecked(false);
                whiteBackgroundBtn.setChecked(false);
                break;
            case 13:
                blueBackgroundBtn.setChecked(false);
                greenBackgroundBtn.setChecked(false);
                yellowBackgroundBtn.setChecked(true);
                redBackgroundBtn.setChecked(false);
                blackBackgroundBtn.setChecked(false);
                whiteBackgroundBtn.setChecked(false);
                break;
            case 14:
                blueBackgroundBtn.setChecked(false);
                greenBackgroundBtn.setChecked(false);
                yellowBackgroundBtn.setChecked(false);
                redBackgroundBtn.setChecked(true);
                blackBackgroundBtn.setChecked(false);
                whiteBackgroundBtn.setChecked(false);
                break;
            case 15:
                blueBackgroundBtn.setChecked(false);
                greenBackgroundBtn.setChecked(false);
                yellowBackgroundBtn.setChecked(false);
                redBackgroundBtn.setChecked(false);
                blackBackgroundBtn.setChecked(true);
                whiteBackgroundBtn.setChecked(false);
                break;
            case 16:
                blueBackgroundBtn.setChecked(false);
                greenBackgroundBtn.setChecked(false);
                yellowBackgroundBtn.setChecked(false);
                redBackgroundBtn.setChecked(false);
                blackBackgroundBtn.setChecked(false);
                whiteBackgroundBtn.setChecked(true);
                break;

        }
        // Text size uses 17 to 21, in the order small, middle, big, most and the button bound to
        // juda_textsize_btn.
        switch (radioWordsizeID) {
            case 17:
                smallTextsizeBtn.setChecked(true);
                middleTextsizeBtn.setChecked(false);
                bigTextsizeBtn.setChecked(false);
                mostTextsizeBtn.setChecked(false);
                judaTextsizeBtn.setChecked(false);
                break;
            case 18:
                smallTextsizeBtn.setChecked(false);
                middleTextsizeBtn.setChecked(true);
                bigTextsizeBtn.setChecked(false);
                mostTextsizeBtn.setChecked(false);
                judaTextsizeBtn.setChecked(false);
                break;
            case 19:
                smallTextsizeBtn.setChecked(false);
                middleTextsizeBtn.setChecked(false);
                bigTextsizeBtn.setChecked(true);
                mostTextsizeBtn.setChecked(false);
                judaTextsizeBtn.setChecked(false);
                break;
            case 20:
                smallTextsizeBtn.setChecked(false);
                middleTextsizeBtn.setChecked(false);
                bigTextsizeBtn.setChecked(false);
                mostTextsizeBtn.setChecked(true);
                judaTextsizeBtn.setChecked(false);
                break;
            case 21:
                smallTextsizeBtn.setChecked(false);
                middleTextsizeBtn.setChecked(false);
                bigTextsizeBtn.setChecked(false);
                mostTextsizeBtn.setChecked(false);
                judaTextsizeBtn.setChecked(true);
                break;
        }
        // Font codes are 25, 26, 27 and 30. The values 28, 29 and 31 are already sent by other
        // controls in setListener, so the fourth font does not follow on from 27.
        switch (zitiID) {
            case 25:
                fontBtn1.setChecked(true);
                fontBtn2.setChecked(false);
                fontBtn3.setChecked(false);
                fontBtn4.setChecked(false);
                break;
            case 26:
                fontBtn1.setChecked(false);
                fontBtn2.setChecked(true);
                fontBtn3.setChecked(false);
                fontBtn4.setChecked(false);
                break;
            case 27:
                fontBtn1.setChecked(false);
                fontBtn2.setChecked(false);
                fontBtn3.setChecked(true);
                fontBtn4.setChecked(false);
                break;
            case 30:
                fontBtn1.setChecked(false);
                fontBtn2.setChecked(false);
                fontBtn3.setChecked(false);
                fontBtn4.setChecked(true);
                break;

        }
        // The only switch with a default. Any id other than 22 to 24, including the -1 stored by
        // colour backgrounds, add_bg and btn_cancel, clears all three image buttons. For example,
        // after add_bg stores -1 the next refresh shows none of them checked.
        switch (getbgID) {
            case 22:
                bgBtn1.setChecked(true);
                bgBtn2.setChecked(false);
                bgBtn3.setChecked(false);
                break;
            case 23:
                bgBtn1.setChecked(false);
                bgBtn2.setChecked(true);
                bgBtn3.setChecked(false);
                break;
            case 24:
                bgBtn1.setChecked(false);
                bgBtn2.setChecked(false);
                bgBtn3.setChecked(true);
                break;
            default:
                bgBtn1.setChecked(false);
                bgBtn2.setChecked(false);
                bgBtn3.setChecked(false);
                break;

        }
    }

    /**
     * Seven radio groups share onCheckedChanged. The three ImageView or RadioButton actions below
     * use their own click handlers and send codes 28, 29 and 31, which no group case sends except
     * 29.
     */
    private void setListener() {
        text_font_group.setOnCheckedChangeListener(this);
        bg_group.setOnCheckedChangeListener(this);
        directionGroup.setOnCheckedChangeListener(this);
        speedGroup.setOnCheckedChangeListener(this);
        textcolorGroup.setOnCheckedChangeListener(this);
        impressionGroup.setOnCheckedChangeListener(this);
        wordsizeGroup.setOnCheckedChangeListener(this);

        // A click sends 29 directly. Saving 29 as the text colour happens only in
        // onCheckedChanged, and only when this button sits in one of the groups wired above.
        sp_start_or_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCheckLocation(29);
            }
        });

        // Opens ReMoveDialog and then dismisses this popup. requestWindowFeature must come before
        // show(), because window features cannot be requested once content has been added.
        remove.setOnClickListener(v -> {
            ReMoveDialog reMoveDialog = new ReMoveDialog(context);
            reMoveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            reMoveDialog.show();
            dismiss();


        });
        // Unchecks the three preset backgrounds before reporting 28, then stores -1 so a later
        // refreshView keeps them unchecked through its default case.
        add_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgBtn1.setChecked(false);
                bgBtn2.setChecked(false);
                bgBtn3.setChecked(false);
                mListener.onCheckLocation(28);
                SpfresUtils.savebgID(context, -1);
            }
        });

        // Resets the custom flag and the stored background image to -1, then reports 31. Like the
        // other click handlers, it calls mListener without a null check.
        btn_cancel.setOnClickListener(view -> {
            SpfresUtils.setCustomLastClick(context, false);
            SpfresUtils.savebgID(context, -1);
            mListener.onCheckLocation(31);
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        // Changes the alpha of the whole activity window, not just the popup. Values run from 0.0,
        // fully transparent, to 1.0, fully opaque. show() passes 0.65 and onDismiss passes 1 after
        // its delay.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Null until setOnResponseListener is called. onCheckedChanged tolerates that, but the click
     * handlers and onItemClickPossion call it directly.
     */
    private OnPopuCheckChangeListener mListener;

    public void setOnResponseListener(OnPopuCheckChangeListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Reads the group's current checked id instead of the section argument. When a group is
     * cleared, getCheckedRadioButtonId returns -1, no case matches and nothing is reported.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int section) {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // Required during construction. refreshView checks buttons before any listener can be
        // registered, and returning here keeps that restore from calling a null listener or saving
        // values again.
        if (mListener == null) {
            return;
        }

        // Each case first reports the code and then saves the same code under its category. For
        // example, tapping fast_btn sends 4 and stores 4 as the speed, which refreshView later
        // turns back into fastBtn checked.
        switch (checkedRadioButtonId) {
            case R.id.up_btn:
                mListener.onCheckLocation(0);
                SpfresUtils.saveRadioDircentionID(context, 0);
                break;
            case R.id.down_btn:
                mListener.onCheckLocation(1);
                SpfresUtils.saveRadioDircentionID(context, 1);

                break;
            case R.id.slow_btn:
                mListener.onCheckLocation(2);
                SpfresUtils.saveRadioSpeedID(context, 2);
                break;
            case R.id.middle_btn:
                mListener.onCheckLocation(3);
                SpfresUtils.saveRadioSpeedID(context, 3);

                break;
            case R.id.fast_btn:
                mListener.onCheckLocation(4);
                SpfresUtils.saveRadioSpeedID(context, 4);

                break;
            case R.id.white_text_btn:
                mListener.onCheckLocation(5);
                SpfresUtils.saveRadioTextcolorID(context, 5);
                break;
            case R.id.black_text_btn:
                mListener.onCheckLocation(6);
                SpfresUtils.saveRadioTextcolorID(context, 6);
                break;
            case R.id.red_text_btn:
                mListener.onCheckLocation(7);
                SpfresUtils.saveRadioTextcolorID(context, 7);
                break;
            case R.id.yellow_text_btn:
                mListener.onCheckLocation(8);
                SpfresUtils.saveRadioTextcolorID(context, 8);
                break;
            case R.id.green_text_btn:
                mListener.onCheckLocation(9);
                SpfresUtils.saveRadioTextcolorID(context, 9);
                break;
            case R.id.blue_text_btn:
                mListener.onCheckLocation(10);
                SpfresUtils.saveRadioTextcolorID(context, 10);

                break;
            // Every solid-background choice also stores -1 as the background-image id. Solid
            // colour and image preset therefore never both count as current in saved state.
            case R.id.blue_background_btn:
                mListener.onCheckLocation(11);
                SpfresUtils.saveRadioImpressionID(context, 11);
                SpfresUtils.savebgID(context, -1);
                break;
            case R.id.green_background_btn:
                mListener.onCheckLocation(12);
                SpfresUtils.saveRadioImpressionID(context, 12);
                SpfresUtils.savebgID(context, -1);
                break;
            case R.id.yellow_background_btn:
                mListener.onCheckLocation(13);
                SpfresUtils.saveRadioImpressionID(context, 13);
                SpfresUtils.savebgID(context, -1);
                break;
            case R.id.red_background_btn:
                mListener.onCheckLocation(14);
                SpfresUtils.saveRadioImpressionID(context, 14);
                SpfresUtils.savebgID(context, -1);
                break;
            case R.id.black_background_btn:
                mListener.onCheckLocation(15);
                SpfresUtils.saveRadioImpressionID(context, 15);
                SpfresUtils.savebgID(context, -1);
                break;
            case R.id.white_background_btn:
                mListener.onCheckLocation(16);
                SpfresUtils.saveRadioImpressionID(context, 16);
                SpfresUtils.savebgID(context, -1);
                break;
            case R.id.small_textsize_btn:
                mListener.onCheckLocation(17);
                SpfresUtils.saveRadioWordsizeID(context, 17);
                break;
            case R.id.middle_textsize_btn:
                mListener.onCheckLocation(18);
                SpfresUtils.saveRadioWordsizeID(context, 18);

                break;
            case R.id.big_textsize_btn:
                mListener.onCheckLocation(19);
                SpfresUtils.saveRadioWordsizeID(context, 19);
                break;
            case R.id.most_textsize_btn:
                mListener.onCheckLocation(20);
                SpfresUtils.saveRadioWordsizeID(context, 20);
                break;
            case R.id.juda_textsize_btn:
                mListener.onCheckLocation(21);
                SpfresUtils.saveRadioWordsizeID(context, 21);
                break;


            case R.id.font1:
                mListener.onCheckLocation(25);
                SpfresUtils.saveZitiID(context, 25);
                break;
            case R.id.font2:
                mListener.onCheckLocation(26);
                SpfresUtils.saveZitiID(context, 26);

                break;
            case R.id.font3:
                mListener.onCheckLocation(27);
                SpfresUtils.saveZitiID(context, 27);

                break;
            case R.id.font4:
                mListener.onCheckLocation(30);
                SpfresUtils.saveZitiID(context, 30);

                break;

            // Image presets save their own code as the background id and clear the
            // custom-last-click flag. btn_cancel clears that flag too.
            case R.id.bg_btn1:
                mListener.onCheckLocation(22);
                SpfresUtils.savebgID(context, 22);
                SpfresUtils.setCustomLastClick(context, false);
                break;
            case R.id.bg_btn2:
                mListener.onCheckLocation(23);
                SpfresUtils.savebgID(context, 23);
                SpfresUtils.setCustomLastClick(context, false);
                break;
            case R.id.bg_btn3:
                mListener.onCheckLocation(24);
                SpfresUtils.savebgID(context, 24);
                SpfresUtils.setCustomLastClick(context, false);
                break;

            // Reached only if sp_start_or_stop is a child of a wired group. Together with its
            // click handler, one tap can then report 29 twice.
            case R.id.sp_start_or_stop:
                mListener.onCheckLocation(29);
                SpfresUtils.saveRadioTextcolorID(context, 29);
                break;

        }
    }

    /**
     * Forwards the tapped history position from HistoryAdapter unchanged. mListener must be set
     * before the user can tap a row.
     */
    @Override
    public void onItemClickPossion(int postion) {
        mListener.onClickTxt(postion);
    }


    /**
     * Receives every selection as a single integer code, from 0 to 31 as mapped in this class,
     * plus history positions through onClickTxt.
     */
    public interface OnPopuCheckChangeListener {
        public abstract void onCheckLocation(int id);

        public abstract void onClickTxt(int id);
    }

    /**
     * When the ad switch is off, or the Express_API_TX singleton is null, the container is hidden
     * and nothing loads. Otherwise the container is made visible before loading, and the callbacks
     * decide its final visibility.
     */
    private void loadGdtNativeModule(String posId, boolean isOpen, final CardView adLayout) {
        if (isOpen) {
            if (Express_API_TX.getInstance() == null) {
                adLayout.setVisibility(View.GONE);
                return;
            } else {
                adLayout.setVisibility(View.VISIBLE);
            }

            // The ad view is placed into adLayout. A successful load re-shows it and logs a pull
            // event, while a render failure hides it.
            Express_API_TX.getInstance().loadExpress(context, adLayout, posId, new Express_API_TX.LoadExpressCallBack() {
                @Override
                public void onLoaded() {

                    adLayout.setVisibility(View.VISIBLE);
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_pullsucceed");
                }

                @Override
                public void onRenderFail() {
                    adLayout.setVisibility(View.GONE);
                }

                // Only reports and logs the error. The container keeps the visibility set before
                // loading. For example, code 3 with message "x" is sent under the err event as "3
                // :x".
                @Override
                public void onNo(int code, String msg) {
                    Map<String, String> map = new HashMap<>();
                    map.put("settings_ad_pullfailed", code + " :" + msg);
                    UMPostUtils.INSTANCE.onEventMap(context, "err", map);
                    Log.e("aabb", "设置页信息流 onError:" + code + msg);
                }

                // A click on the ad logs the event and dismisses the popup. That runs onDismiss,
                // which destroys the ad and empties the container.
                @Override
                public void onClicked() {
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_click");
                    dismiss();
                }

                @Override
                public void onRenderSuccess() {
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_show");
                }

                @Override
                public void onClosed() {

                }

                @Override
                public void onExposure() {

                }

                @Override
                public void onLeftApplication() {

                }
            });

        } else {
            adLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Unlike the other loader, this one never makes the container visible. It only hides it on
     * error, so on success the container keeps whatever visibility it already had.
     */
    public void loadHwNative(String placeId, boolean isOpen, final CardView adLayout) {
        // With the switch off, it returns without touching the container, which stays as the
        // layout declared it.
        if (!isOpen) {
            return;
        }

        // The null check is on HW_ADV_API, while the load goes through the Express_API_HW
        // singleton. An ad click here logs an event but does not dismiss the popup.
        if (HW_ADV_API.getInstance() != null) {
            Express_API_HW.getInstance().LoadHWExpress(context, adLayout, placeId, new Express_API_HW.HWExpressListener() {
                @Override
                public void onLoad() {
                    Log.e("aabb", "hw loadHwNative ok");
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_pullsucceed");
                }

                @Override
                public void onClicked() {
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_click");

                }

                @Override
                public void onShow() {
                    UMPostUtils.INSTANCE.onEvent(context, "settings_ad_show");
                }

                @Override
                public void onDislike() {
                }

                // Hides the container and reports the failure under err as "code :message", the
                // same format the other loader uses.
                @Override
                public void onError(int i, String msg) {

                    adLayout.setVisibility(View.GONE);
                    Log.e("aabb", "hw loadHwNative onAdFailed:" + i + " message:" + msg);
                    Map<String, String> map = new HashMap<>();
                    map.put("settings_ad_pullfailed", i + " :" + msg);
                    UMPostUtils.INSTANCE.onEventMap(context, "err", map);
                    adLayout.setVisibility(View.GONE);
                    Log.e("joker", "onError" + i + msg);
                }
            });
        }
    }
}
