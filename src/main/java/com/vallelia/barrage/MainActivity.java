/*
 * Runs a full-screen scrolling-text display. Text typed into editText is stored through
 * SpfresUtils and drawn by the BarrageView, and the stored preferences decide size, direction,
 * speed, colour, font and background each time applySettings runs. A single tap toggles the
 * control bars, whose buttons go through onClick, while the settings and history popups call back
 * into onOptionPicked and onItemSelected. Optional speech queues the stored text on the TTS
 * engine. The capture button asks for screen-capture consent, records an mp4 until the text
 * reaches an edge, then hands the file to the GifConverter presenter.
 */
package com.vallelia.barrage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dotools.privacy.PraiseDialog;
import com.dotools.privacy.WebFeedBackActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.barrage.ScreenCAP.GifErrDialog;
import com.vallelia.barrage.ScreenCAP.GifFinishDialog;
import com.vallelia.barrage.ScreenCAP.GifLoadingDialog;
import com.vallelia.barrage.ScreenCAP.ScreenCAPDialog;
import com.vallelia.barrage.ScreenCAP.VORHDialog;
import com.vallelia.barrage.baiduTTS.MainHandlerConstant;
import com.vallelia.barrage.base.XActivity;
import com.vallelia.barrage.base.blankj.RxBusImpl;
import com.vallelia.barrage.bean.BarragePal;
import com.vallelia.barrage.constant.Constant;
import com.vallelia.barrage.e.BrightnessSaver;
import com.vallelia.barrage.e.ScreenController;
import com.vallelia.barrage.tts.TtsConfig;
import com.vallelia.barrage.tts.TtsEngine;
import com.vallelia.barrage.tts.TtsMessageListener;
import com.vallelia.barrage.tts.TtsModelFiles;
import com.vallelia.barrage.tts.TtsSynthesizer;
import com.vallelia.barrage.utils.AnimationUtil;
import com.vallelia.barrage.utils.GlobalConfig;
import com.vallelia.barrage.utils.RecordUtils;
import com.vallelia.barrage.utils.ScreenRecorder;
import com.vallelia.barrage.utils.SpfresUtils;
import com.vallelia.barrage.view.BarrageSettingsPopup;
import com.vallelia.barrage.view.BarrageView;
import com.vallelia.barrage.view.HistoryPopup;
import com.idoabout.body.AboutActivity;
import com.smarx.notchlib.NotchScreenManager;
import com.tools.permissions.library.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

/**
 * Implements the click, history, settings, permission and capture-dialog callbacks itself, so
 * every popup and dialog it creates gets this activity as its listener.
 */
public class MainActivity extends XActivity<GifConverter> implements View.OnClickListener, HistoryPopup.ItemSelectListener,
        BarrageSettingsPopup.SettingListener, PermissionHelper.PermissionCallbacks, ScreenCAPDialog.OnLoadGifClickListener {
    /**
     * Filled by MainActivity$$ViewBinder when ButterKnife.bind runs in onCreate. These fields are
     * null before that and must stay non-private so the binder can assign them.
     */
    @BindView(R.id.text_view_scroll)
    BarrageView textViewScroll;
    @BindView(R.id.marqueeLayout)
    RelativeLayout marqueeLayout;
    @BindView(R.id.editTextView)
    EditText editText;
    @BindView(R.id.settingImg)
    ImageView settingImg;
    @BindView(R.id.controlLayout)
    LinearLayout controlLayout;
    @BindView(R.id.startOrStopImg)
    ImageView startOrStopImg;
    @BindView(R.id.refreshImg)
    ImageView refreshImg;
    @BindView(R.id.playOrPauseImg)
    ImageView playOrPauseImg;
    @BindView(R.id.controlPlayLayout)
    LinearLayout controlPlayLayout;
    @BindView(R.id.screencapImg)
    ImageView screencapImg;
    @BindView(R.id.qqTxt)
    TextView qqTxt;
    @BindView(R.id.about_img)
    ImageView aboutImg;
    @BindView(R.id.history_title)
    TextView historyTitle;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.photo_add)
    ImageView photoAdd;
    /**
     * Requested together on API 23+ in initialize; onPermissionsDenied checks this same set again
     * before starting speech.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Read by the single-tap handler to choose between hideControls and showControls.
     */
    private boolean controlsVisible = false;
    /**
     * True while the draw thread should run. It starts true because initialize starts the thread,
     * and it is flipped by the start/stop button and forced back on by an approved capture.
     */
    private boolean scrolling = true;
    /**
     * Last text seen by the edit-field watcher; null until that watcher first fires, which the
     * Done-key handler checks.
     */
    Editable inputText;
    /**
     * Set by speakText and cleared by stopVoice. Being static, the value is shared by every
     * instance of the activity.
     */
    private static Boolean speaking = false;

    /**
     * Fetched lazily the first time the copy label is tapped.
     */
    private ClipboardManager clipboard = null;
    /**
     * The play/pause button turns this on and off; leaving the screen (onPause) and an approved
     * capture turn it off. speakText does nothing while it is false, so refresh, history picks and
     * the Done key stay silent unless the user has turned voice on.
     */
    private boolean voiceOn = false;
    /**
     * Built in setupListeners and fed every unconsumed touch from onTouchEvent.
     */
    private GestureDetector gestureDetector;
    /**
     * Captured in initialize before any control-bar brightness change, and restored in onPause.
     */
    private BrightnessSaver.Snapshot brightnessSnapshot;
    /**
     * Null until initTts runs, which is why stopVoice and speakText guard or catch around it.
     */
    protected TtsEngine ttsEngine;
    private NotchScreenManager notchManager = NotchScreenManager.getInstance();
    protected TtsMode ttsMode = TtsMode.MIX;
    /**
     * Passed to loadTtsModel to choose which model files the engine loads.
     */
    protected String ttsVoice = "X";

    /**
     * Set by ttsHandler once the engine reports success and cleared in onDestroy. Being static, it
     * lets applySettings decide whether the play button is shown.
     */
    static boolean ttsReady = false;
    /**
     * Both the message listener and the engine report to ttsHandler, whose INIT_SUCCESS message
     * reveals the play button. This runs directly below API 23, and otherwise from the permission
     * callback.
     */
    protected void initTts() {
        LoggerProxy.printable(true);

        TtsMessageListener ttsListener = new TtsMessageListener(ttsHandler);
        Map<String, String> params = getTtsParams();
        TtsConfig config = new TtsConfig(
                "YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY",
                ttsMode, params, ttsListener);
        ttsEngine = new TtsSynthesizer(this, config, ttsHandler);
    }
    /**
     * Builds the engine parameters as strings: fixed speaker, volume, speed and pitch, the
     * mixed-mode setting, and the two model file paths for the current ttsVoice.
     */
    protected Map<String, String> getTtsParams() {
        Map<String, String> params = new HashMap<>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "4");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "5");
        params.put(SpeechSynthesizer.PARAM_SPEED, "3");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK, SpeechSynthesizer.MIX_MODE_DEFAULT);
        TtsModelFiles models = loadTtsModel(ttsVoice);
        params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, models.getTextModelFile());
        params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, models.getSpeechModelFile());
        return params;
    }
    /**
     * Constructing TtsModelFiles can throw IOException, which the log message ties to copying
     * files from the assets.
     */
    protected TtsModelFiles loadTtsModel(String voice) {
        try {
            return new TtsModelFiles(this, voice);
        } catch (IOException e) {
            e.printStackTrace();
            logMessage("【error】:copy files from assets failed." + e.getMessage());
        }
        // Null means the copy failed; the error is only logged here.
        return null;
    }
    /**
     * Every log in this activity goes through the tag "joker" at error level.
     */
    private void logMessage(String message) {
        Log.e("joker", message);
    }
    /**
     * Returns true if source has at least one code point in U+1F000–U+1F7FF (the two
     * surrogate-pair ranges) or U+2600–U+27FF. For example, "hi☀" matches U+2600 and returns true,
     * while "hello" returns false. The pattern is compiled again on every call.
     */
    public boolean containsEmoji(String source) {
        Pattern pattern = Pattern
                .compile(
                        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Used only by the start_sp option to pick the second gradient colour at random from colors.
     */
    Random random = new Random();
    String[] colors = {
            "#660066",
            "#996633",
            "#46deff",
    };

    /**
     * True between the recorder's onStart and its stop (onStop or the edge listener). showControls
     * refuses to open the bars meanwhile, which keeps them out of the recording.
     */
    private boolean recording = false;

    /**
     * Returns true when no time was ever stored (0), or when today is a later calendar day than
     * the stored time. It compares year, then month, then day; note that calOld holds now and
     * calNew holds the stored time. For example, stored 3rd and now 5th of the same month gives 5
     * > 3, so true. The same day gives false, and a stored time in a later year than now also
     * falls through to false.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean shouldShowPraise(Context context) {
        if (GlobalConfig.getLongMillisPraise(context) == 0) {
            return true;
        } else {
            Date dateOld = new Date(GlobalConfig.getLongMillisPraise(context));
            Date dateNow = new Date();
            Calendar calOld = Calendar.getInstance();
            calOld.setTime(dateNow);
            Calendar calNew = Calendar.getInstance();
            calNew.setTime(dateOld);
            if (calOld.get(Calendar.YEAR) > calNew.get(Calendar.YEAR)) {
                return true;
            } else if (calOld.get(Calendar.YEAR) == calNew.get(Calendar.YEAR)) {
                if (calOld.get(Calendar.MONTH) > calNew.get(Calendar.MONTH)) {
                    return true;
                } else if (calOld.get(Calendar.MONTH) == calNew.get(Calendar.MONTH)) {
                    if (calOld.get(Calendar.DAY_OF_MONTH) > calNew.get(Calendar.DAY_OF_MONTH)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }


    HistoryPopup historyDialog;
    /**
     * Created during construction on the main thread, so every message below runs there whichever
     * thread sends it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 2 saves the field's text to history; sent by the Done key.
            if (msg.what == 2) {
                saveCurrentText();
            } else if (msg.what == 22) {
                // 22 restarts the draw thread; sent by the start button and by an approved
                // capture.
                textViewScroll.startDrawThread();
            } else if (msg.what == 21) {
                // 21 stops the draw thread; sent by the stop button and before opening the about
                // screen.
                textViewScroll.stopDrawThread();
            } else if(msg.what==23){
                // 23 is sent from the recorder's onStart and moves the text with updatePosition,
                // the same call the refresh button makes.
                textViewScroll.updatePosition();
            }
        }
    };
    /**
     * Only INIT_SUCCESS is handled: the engine is ready, so the play button is shown.
     */
    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MainHandlerConstant.INIT_SUCCESS) {
                playOrPauseImg.setVisibility(View.VISIBLE);
                ttsReady = true;
            }
        }
    };

    /**
     * Applies immersive full-screen flags. On API 19+ IMMERSIVE_STICKY lets swiped-in bars hide
     * again, while older versions get LOW_PROFILE instead. The system-UI listener calls this on
     * every visibility change, so the bars are pushed back each time they appear.
     */
    public static void hideBottomUI(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            v.setSystemUiVisibility(flags);
        } else {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            v.setSystemUiVisibility(flags);
        }
    }

    /**
     * Every id the view binder looks up must exist in this layout, since all of its lookups are
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Does nothing during recording. Opening the bars sets window brightness to 85, and
     * hideControls sets it to 230.
     */
    private void showControls() {
        if (recording) {
            return;
        }
        controlLayout.setAnimation(AnimationUtil.moveToViewLocation());
        controlPlayLayout.setAnimation(AnimationUtil.inFromRightAnimation());
        controlLayout.setVisibility(View.VISIBLE);
        controlPlayLayout.setVisibility(View.VISIBLE);
        controlsVisible = true;
        ScreenController.setWindowBrightness(this, 85);
    }

    /**
     * Besides hiding the bars and setting brightness to 230, this closes the soft keyboard using
     * the decor view's window token, so a half-typed edit doesn't leave it open.
     */
    private void hideControls() {
        controlLayout.setAnimation(AnimationUtil.moveToViewBottom());
        controlPlayLayout.setAnimation(AnimationUtil.outToRightAnimation());
        controlLayout.setVisibility(View.GONE);
        controlPlayLayout.setVisibility(View.GONE);
        controlsVisible = false;
        ScreenController.setWindowBrightness(this, 230);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0); //隐藏键盘
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        subscribeEvents();
    }

    /**
     * Set only by the photo picker result; the ProceedEvent callback reloads the background only
     * once this is non-null.
     */
    String photoPath;
    /**
     * Registers this activity on the shared bus; onDestroy unregisters it. A ProceedEvent does
     * nothing until a photo has been picked in this instance.
     */
    private void subscribeEvents() {
        RxBusImpl.get().subscribe(
                this
                , new RxBus.Callback<ProceedEvent>() {
                    @Override
                    public void onEvent(ProceedEvent event) {
                        if (photoPath != null) {
                            loadCustomBackground();
                        }
                    }
                }
        );
    }

    /**
     * Installs four listeners: select-all on tap, the text watcher, the Done key, and the gesture
     * detector.
     */
    private void setupListeners() {
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting everything on tap means the next keystroke replaces the whole text.
                Selection.selectAll(editText.getText());
            }
        });
        // All three callbacks repeat the same steps: remember the text, redraw from prefs, warn on
        // emoji, otherwise store the text if it is non-empty. Because the redraw comes before the
        // save, the view shows the text stored by the previous callback. Typing "b" after "a"
        // stores "a" in beforeTextChanged and "ab" in onTextChanged, and "ab" appears in
        // afterTextChanged. Emoji text and empty text are never stored, so clearing the field
        // leaves the last text on screen.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                inputText = (Editable) charSequence;
                refreshText();
                if (MainActivity.this.containsEmoji("" + inputText))
                    Toast.makeText(MainActivity.this, "暂不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                if (!MainActivity.this.containsEmoji("" + inputText) && !inputText.toString().isEmpty()) {
                    SpfresUtils.saveText(MainActivity.this, "" + inputText);
                    MainActivity.this.logMessage(SpfresUtils.getText(MainActivity.this));
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                inputText = (Editable) charSequence;
                refreshText();
                if (MainActivity.this.containsEmoji("" + inputText))
                    Toast.makeText(MainActivity.this, "暂不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                if (!MainActivity.this.containsEmoji("" + inputText) && !inputText.toString().isEmpty()) {
                    SpfresUtils.saveText(MainActivity.this, "" + inputText);
                    MainActivity.this.logMessage(SpfresUtils.getText(MainActivity.this));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputText = editable;
                refreshText();
                if (MainActivity.this.containsEmoji("" + inputText))
                    Toast.makeText(MainActivity.this, "暂不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                if (!MainActivity.this.containsEmoji("" + inputText) && !inputText.toString().isEmpty()) {
                    SpfresUtils.saveText(MainActivity.this, "" + inputText);
                    MainActivity.this.logMessage(SpfresUtils.getText(MainActivity.this));
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action is handled; returning false for other actions leaves them
                // to the default handling.
                if (i != EditorInfo.IME_ACTION_DONE) return false;
                InputMethodManager imm = (InputMethodManager) textView.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive())
                    imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                String content = "" + inputText;
                // inputText stays null until the text watcher has fired once. In that case nothing
                // is spoken, stored or added to history.
                if (inputText == null) {
                    if (speaking) stopVoice();
                    refreshText();
                } else if (!containsEmoji(content)) {
                    // Order matters here: the history save is queued, speech is stopped, then
                    // restarted with the field's text (heard only if voice is on), the text is
                    // stored, and the view is redrawn. Emoji text skips all of this but still
                    // consumes the action.
                    handler.sendEmptyMessage(2);
                    if (speaking) stopVoice();
                    speakText(editText.getText().toString());
                    SpfresUtils.saveText(MainActivity.this, "" + inputText);
                    refreshText();
                }
                return true;
            }
        });
        // Only single taps matter; double tap and long press defer to the default.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (controlsVisible) {
                    hideControls();
                    tips.setVisibility(View.GONE);
                } else {
                    // The tip shows only on the first opening ever, recorded through setTips, and
                    // is hidden on every later opening.
                    if (!SpfresUtils.isShowTips(MainActivity.this)) {
                        tips.setVisibility(View.VISIBLE);
                        SpfresUtils.setTips(MainActivity.this, true);
                    } else {
                        tips.setVisibility(View.GONE);
                    }
                    showControls();
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }
    /**
     * Hides the action bar and lets the content draw into the display cutout area.
     */
    private void setupWindow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        notchManager.setDisplayInNotch(this);
    }

    /**
     * Reapplies every stored preference to the views. It runs from initialize, onResume and
     * onRestart, so changes made elsewhere show up on return. It also resets the start/stop icon
     * to stop and the play icon to play.
     */
    private void applySettings() {

        // The play button stays hidden until the speech engine has reported a successful init.
        if(ttsReady){
            playOrPauseImg.setVisibility(View.VISIBLE);
        }else {playOrPauseImg.setVisibility(View.GONE);}

        startOrStopImg.setVisibility(View.VISIBLE);
        startOrStopImg.setBackgroundResource(R.drawable.ic_stop_48dp);
        // Stored sizes above 300 are drawn at 220: 350 gives 220, while 210 is kept as 210.
        if (SpfresUtils.getWordsize(this) > 300) {
            textViewScroll.setmTextSize(220);
        } else {
            textViewScroll.setmTextSize(SpfresUtils.getWordsize(this));
        }
        textViewScroll.setmDirection(SpfresUtils.getDircention(this));
        textViewScroll.setSepX(SpfresUtils.getSpeed(this));
        // The stored colour string must parse with Color.parseColor, which throws on a malformed
        // value.
        textViewScroll.setmTextColor(Color.parseColor(SpfresUtils.getTextcolor(this)));
        // The custom photo is used only when both flags are set. Otherwise bg1–bg3 pick a
        // drawable, and any other id falls back to the stored colour.
        if (SpfresUtils.isCustomLastClick(this) && SpfresUtils.isVideoComplete(this)) {
            loadCustomBackground();
        } else {
            Log.e("joker", "bg if");
            if (SpfresUtils.getbgID(this) == Constant.bg1) {
                marqueeLayout.setBackgroundResource(R.drawable.bg_launcher1);
            } else if (SpfresUtils.getbgID(this) == Constant.bg2) {
                marqueeLayout.setBackgroundResource(R.drawable.bg_launcher2);
            } else if (SpfresUtils.getbgID(this) == Constant.bg3) {
                marqueeLayout.setBackgroundResource(R.drawable.bg_launcher3);
            } else {
                marqueeLayout.setBackgroundColor(Color.parseColor(SpfresUtils.getImpression(this)));
            }
        }
        // Only font ids 2–4 load an asset font; font1 or any other id leaves the current typeface
        // untouched.
        if (SpfresUtils.getZitiID(this) == Constant.font2) {
            textViewScroll.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/textz.ttf"));
        } else if (SpfresUtils.getZitiID(this) == Constant.font3) {
            textViewScroll.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/testp.ttf"));
        } else if(SpfresUtils.getZitiID(this) == Constant.font4) {
            textViewScroll.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shbt.ttf"));
        }

        refreshImg.setBackgroundResource(R.drawable.ic_repeat_black_48dp);
        playOrPauseImg.setBackgroundResource(R.drawable.ic_play_48dp);
        screencapImg.setBackgroundResource(R.drawable.ic_camera_alt_48dp);
        aboutImg.setBackgroundResource(R.drawable.ic_white_about_48dp);

        refreshText();
    }

    /**
     * Refuses when the stored text is empty. On API 21+ it asks the system for capture consent
     * under request code 666, and onActivityResult receives the answer.
     */
    private void startScreenCapture() {
        if (SpfresUtils.getText(this).isEmpty()) {
            Toast.makeText(this, "请输入内容后再录屏", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            projectionManager = (MediaProjectionManager) this.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = projectionManager.createScreenCaptureIntent();
        }
        startActivityForResult(intent, 666);
    }

    /**
     * Posts the current text under "result" through UMPostUtils. It then adds the field's text to
     * the LitePal history only when that text is non-empty and isTextSaved finds no equal row, so
     * saving "hi" twice stores it once.
     */
    private void saveCurrentText() {
        Map<String, String> map = new HashMap<>();
        map.put("result", "" + inputText);
        UMPostUtils.INSTANCE.onEventMap(this, "scan_success", map);
        if (editText.getText() != null) {
            if (!isTextSaved(editText.getText().toString()) && !editText.getText().toString().isEmpty()) {
                BarragePal barragePal = new BarragePal();
                barragePal.setTxt(editText.getText() + "");
                barragePal.save();
            }
        }
    }

    /**
     * The view always shows the text stored in prefs, not the field's live contents.
     */
    private void refreshText() {
        textViewScroll.setText(SpfresUtils.getText(this));
    }

    /**
     * Dispatches on view id for the seven annotated ids; the about image goes to onViewClicked
     * instead.
     */
    @Override
    @OnClick({R.id.settingImg, R.id.startOrStopImg, R.id.refreshImg, R.id.playOrPauseImg, R.id.screencapImg,
            R.id.qqTxt, R.id.history_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settingImg:
                if (!settingsDialog.isShowing()) {
                    settingsDialog.show();
                }
                break;
            case R.id.startOrStopImg:
                // Toggles scrolling. The draw thread is started or stopped through handler
                // messages 22 and 21, and the icon shows the action the next press will take.
                if (!scrolling) {
                    scrolling = true;
                    startOrStopImg.setBackgroundResource(R.drawable.ic_stop_48dp);
                    handler.sendEmptyMessage(22);
                } else {
                    startOrStopImg.setBackgroundResource(R.drawable.ic_start_48dp);
                    scrolling = false;
                    handler.sendEmptyMessage(21);
                }
                UMPostUtils.INSTANCE.onEvent(this, "pause_click");
                break;
            case R.id.refreshImg:
                UMPostUtils.INSTANCE.onEvent(this, "refresh_click");
                // Moves the text with updatePosition and restarts speech of the stored text, which
                // speakText ignores unless voice is on.
                textViewScroll.updatePosition();
                stopVoice();
                speakText(SpfresUtils.getText(this));
                break;
            case R.id.screencapImg:
                // Uses the same first-time tip logic as the single tap. The dialog's
                // onLoadGifClick callback is what starts the capture.
                if (!SpfresUtils.isShowTips(this)) {
                    tips.setVisibility(View.VISIBLE);
                    SpfresUtils.setTips(this, true);
                } else {
                    tips.setVisibility(View.GONE);
                }
                UMPostUtils.INSTANCE.onEvent(this, "fp_save_click");
                ScreenCAPDialog captureDialog = new ScreenCAPDialog(MainActivity.this);
                captureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                captureDialog.setOnLoadGifClickListener(this);
                captureDialog.show();
                break;
            case R.id.playOrPauseImg:
                // Flips voiceOn; turning it on speaks the stored text, and turning it off stops
                // the engine.
                if (!voiceOn) {
                    voiceOn = true;
                    speakText(SpfresUtils.getText(this));
                    logMessage("play_or_pause_img:" + SpfresUtils.getText(this));
                    UMPostUtils.INSTANCE.onEvent(this, "machine_voice_click");
                } else {
                    voiceOn = false;
                    stopVoice();
                }


                // The rating dialog shows at most once per calendar day, because the time is
                // stored after showing. Feedback, close, or ticking the option clears the flag,
                // and after that it never shows again.
                if (GlobalConfig.getIsPraise(MainActivity.this)) {
                    if (shouldShowPraise(MainActivity.this)) {
                        PraiseDialog dialog = new PraiseDialog(MainActivity.this, new PraiseDialog.PraiseListener() {
                            @Override
                            public void onFeedbackClick() {
                                GlobalConfig.setIsPraise(MainActivity.this, false);
                                startActivity(new Intent(MainActivity.this, WebFeedBackActivity.class));
                            }

                            @Override
                            public void onCloseClick() {
                                GlobalConfig.setIsPraise(MainActivity.this, false);
                            }

                            @Override
                            public void onDismissed() {

                            }

                            @Override
                            public void onCheckedChanged(boolean isPraise) {
                                if (isPraise) {
                                    GlobalConfig.setIsPraise(MainActivity.this, false);
                                }
                            }
                        });
                        // Stores the view's current text before the dialog opens.
                        SpfresUtils.saveText(this, textViewScroll.getString());
                        dialog.showDialog();
                        GlobalConfig.setLongMillisPraise(MainActivity.this, System.currentTimeMillis());
                    }
                }
                break;
            case R.id.qqTxt:
                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The label must be at least six characters long. Its first six characters are
                // dropped and the rest is copied.
                ClipData clipData = ClipData.newPlainText("val", qqTxt.getText().toString().substring(6));
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(MainActivity.this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                try {
                    // Launches another app's launcher activity by explicit component. Any failure,
                    // such as that app being absent, is caught after the copy has already
                    // happened.
                    Intent intent = new Intent();
                    ComponentName cn = new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.SplashActivity");
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cn);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.history_title:
                UMPostUtils.INSTANCE.onEvent(this, "fp_history_click");
                // The isShowing check stops a second tap from showing the popup again.
                if (!historyDialog.isShowing()) {
                    historyDialog.show();
                }
                break;
        }
    }

    /**
     * Sends 21 to stop the draw thread before opening the about screen; onResume starts it again
     * on return.
     */
    @OnClick(R.id.about_img)
    public void onViewClicked() {
        handler.sendEmptyMessage(21);
        Intent i = new Intent(MainActivity.this,AboutActivity.class);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the photo picker started from onOptionPicked; its builder allows one
        // photo, so only the first path is read.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            photoPath = photos.get(0);
            Log.e("joker", "uri: " + photoPath);
            SpfresUtils.setCustomURI(MainActivity.this, photoPath);
            SpfresUtils.setCustomLastClick(context, true);
            // The dialog cannot be cancelled, so the user must answer it before continuing.
            VORHDialog dialog = new VORHDialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.show();
        }
        // Request code 666 is the capture-consent answer from startScreenCapture; a refusal does
        // nothing.
        if (requestCode == 666) {
            if (resultCode == Activity.RESULT_OK) {
                // Before recording, this hides the bars, forces scrolling back on, turns voice off
                // and resets the play icon, so the video shows moving text without speech.
                controlLayout.setVisibility(View.GONE);
                controlPlayLayout.setVisibility(View.GONE);
                if (!scrolling) {
                    scrolling = true;
                    startOrStopImg.setBackgroundResource(R.drawable.ic_stop_48dp);
                    handler.sendEmptyMessage(22);
                }
                //暂停说话
                voiceOn = false;
                stopVoice();
                playOrPauseImg.setBackgroundResource(R.drawable.ic_play_48dp);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mediaProjection = projectionManager.getMediaProjection(resultCode, data);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The file goes in the app's movies folder, named by the current time to the
                    // second: 14 digits plus ".mp4".
                    outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), new StringBuffer().append(simpleDateFormat.format(new Date())).append(".mp4").toString());
                    // A recorder is built only when none exists. The edge listener nulls it after
                    // stopping, so the next capture builds a fresh one with its new file and
                    // projection.
                    if (screenRecorder == null) {
                        screenRecorder = new ScreenRecorder(RecordUtils.INSTANCE.getVideoEncodeConfig(MainActivity.this), null, mediaProjection, outputFile.getAbsolutePath(), new ScreenRecorder.ScreenRecorderListener() {

                            @Override
                            public void onStart() {
                                // 23 moves the text as recording starts, and recording blocks
                                // showControls until the recording stops.
                                handler.sendEmptyMessage(23);
                                recording = true;
                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onResume() {

                            }

                            @Override
                            public void onStop() {
                                // Clears the recording state and shows a loading dialog. One
                                // second later the presenter converts outputFile to a GIF, and
                                // showGifFinished closes the dialog.
                                gifProcessing = false;
                                recording = false;
                                loadingDialog = new GifLoadingDialog(MainActivity.this);
                                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                loadingDialog.show();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPresenter().convertVideoToGif(MainActivity.this, outputFile.getAbsolutePath());
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onError(Exception e) {
                                // Called on the recorder's thread, so the toast is posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(MainActivity.this, "录制失败请稍后再试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                    // Starts recording one second after consent. If the recorder is already gone
                    // by then, an error dialog offers to run startScreenCapture again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (screenRecorder != null) {
                                screenRecorder.execute();
                            } else {
                                GifErrDialog errDialog = new GifErrDialog(MainActivity.this);
                                errDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                errDialog.setOnCheckedReStartListener(new GifErrDialog.OnCheckedReStartListener() {
                                    @Override
                                    public void onRestartRequst() {
                                        startScreenCapture();
                                    }
                                });
                                errDialog.show();
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * Set from the consent result and handed to the recorder.
     */
    MediaProjection mediaProjection;
    /**
     * Static, so it outlives this activity instance until the edge listener nulls it.
     */
    static ScreenRecorder screenRecorder;
    MediaProjectionManager projectionManager = null;
    /**
     * Read later by onStop to tell the presenter which video to convert.
     */
    File outputFile;
    GifLoadingDialog loadingDialog;
    boolean gifProcessing;


    /**
     * Releases the engine and clears ttsReady, so a new instance hides the play button until its
     * own init succeeds. It also unregisters from the bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ttsEngine != null) {
            ttsEngine.release();
        }
        ttsReady = false;
        screenController = null;
        RxBusImpl.get().unregister(this);
    }


    /**
     * Called by ScreenCAPDialog when the user confirms a capture.
     */
    @Override
    public void onLoadGifClick() {
        startScreenCapture();
    }

    /**
     * ttsEngine is null until initTts runs. Any exception from stop, including that case, is
     * swallowed so callers can stop without checking. This also resets the play icon and
     * speaking; voiceOn is left to its callers.
     */
    private void stopVoice() {
        try {
            playOrPauseImg.setBackgroundResource(R.drawable.ic_play_48dp);
            speaking = false;
            ttsEngine.stop();
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing unless voice is on. Otherwise it marks speaking, shows the pause icon and
     * queues the same text 100 times. When ttsEngine is null only the flag and icon change, and
     * engine exceptions are swallowed.
     */
    private void speakText(String text) {
        if (!voiceOn) return;
        speaking = true;
        playOrPauseImg.setBackgroundResource(R.drawable.ic_pause_48dp);
        try {
            if (ttsEngine != null) {
                // 连续加入100次朗读，实现循环播报
                for (int i = 0; i < 100; i++) {
                    ttsEngine.speak(text);
                }
            }
        } catch (Exception e) {

        }
    }
    ScreenController screenController;

    BarrageSettingsPopup settingsDialog;
    /**
     * Order matters: window flags, applySettings and the listeners need the bound views. The
     * brightness snapshot is taken before any bar changes brightness, and the draw thread starts
     * before the edge listener is set.
     */
    @Override
    public void initialize(Bundle bundle) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupWindow();
        applySettings();
        setupListeners();
        settingsDialog = new BarrageSettingsPopup(this);
        settingsDialog.setListener(this);
        historyDialog = new HistoryPopup(this);
        historyDialog.setListener(this);
        screenController = new ScreenController();
        screenController.init(this);
        // Paired with screenController.release in onPause.
        screenController.acquire();
        brightnessSnapshot = BrightnessSaver.captureState(this);
        textViewScroll.startDrawThread();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 11. The answer flows through onRequestPermissionsResult to
            // PermissionHelper, which calls onPermissionsGranted or onPermissionsDenied.
            PermissionHelper.getInstance().requestPermissions(this, "运行程序需要权限", 11, permissions);
        }else{
            initTts();
        }
        // Recording runs until the text reaches an edge. This listener then stops and releases the
        // recorder, nulls the static reference and clears recording.
        textViewScroll.setOnScrollXListener(new BarrageView.ScrollListener() {
            @Override
            public void onEdgeReached() {
                Log.e("joker","onScrollx");
                // 滚动到边界时结束录屏
                if (recording) {
                    screenRecorder.stop();
                    screenRecorder.release();
                    screenRecorder = null;
                    recording = false;
                }
            }
        });
        // Reapplies the immersive flags every time the system bars change visibility.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        hideBottomUI(getWindow().getDecorView());
                    }
                }
        );


    }
    /**
     * drawable must be a BitmapDrawable or the cast throws. It returns a filtered, rotated copy,
     * so -90 on a 1920×1080 bitmap gives a 1080×1920 one.
     */
    private Drawable rotateDrawable(Drawable drawable, float degree) {
        Matrix matrix = new Matrix();
        Bitmap oldBitmap = ((BitmapDrawable) drawable).getBitmap();
        matrix.setRotate(degree);
        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
        return new BitmapDrawable(newBitmap);
    }

    private void loadCustomBackground() {
        // Posted to the UI thread because the bus event may arrive on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Glide loads the stored URI as a bitmap. Vertical mode shows it rotated by -90 in
                // photoAdd, and both branches set the layout to the stored colour.
                Glide.with(MainActivity.this)
                        .asBitmap()
                        .load(SpfresUtils.getCustomURI(MainActivity.this))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap
                                                                resource, @Nullable Transition<? super Bitmap> transition) {
                                BitmapDrawable b = new BitmapDrawable(resource);
                                if (SpfresUtils.isVertical(MainActivity.this)) {
                                    photoAdd.setVisibility(View.VISIBLE);
                                    photoAdd.setImageDrawable(rotateDrawable(b, -90));
                                    marqueeLayout.setBackgroundColor(Color.parseColor(SpfresUtils.getImpression(MainActivity.this)));
                                } else {
                                    photoAdd.setVisibility(View.VISIBLE);
                                    marqueeLayout.setBackgroundColor(Color.parseColor(SpfresUtils.getImpression(MainActivity.this)));
                                    photoAdd.setImageDrawable(b);
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the view's text, or a default prompt when it is empty, so the prefs never hold
        // empty text after pausing.
        if(textViewScroll.getString().length()>0){
            SpfresUtils.saveText(this,textViewScroll.getString());
        }else{
            SpfresUtils.saveText(this,"LED弹幕,请在下方输入框输入内容");
        }
        // Restores the brightness captured in initialize, undoing the 85/230 levels set by the
        // control bars.
        brightnessSnapshot.restore();
        UMPostUtils.INSTANCE.onActivityPause(this);
        screenController.release();
        // Leaving the screen turns voice off, so speech does not resume automatically on return.
        voiceOn = false;
        stopVoice();
        handler.removeMessages(0);
        if (settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        if (historyDialog.isShowing()) {
            historyDialog.dismiss();
        }
        // The draw thread stops here and is restarted in onResume.
        textViewScroll.stopDrawThread();
    }
    /**
     * Restarts the draw thread stopped in onPause and reapplies prefs that the settings or about
     * screens may have changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
        textViewScroll.startDrawThread();
        applySettings();
    }

    /**
     * After onStop, onRestart is followed by onResume, so on that path the draw thread start and
     * applySettings both run twice; the second start ends the thread of the first.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        textViewScroll.startDrawThread();
        applySettings();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches no view consumed, so taps on the text area reach the
        // gesture detector.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onItemSelected(int id) {
        // id is the LitePal row id from the history popup. The text is shown, spoken if voice is
        // on, and stored so that refreshes keep it.
        String text = LitePal.find(BarragePal.class, id).getTxt();
        textViewScroll.setText(text);
        stopVoice();
        speakText(text);
        SpfresUtils.saveText(this, text);
    }


    @Override
    public GifConverter createPresenter() {
        return new GifConverter();
    }

    /**
     * Dismisses the loading dialog from onStop if it is still up, then shows the result dialog
     * with the GIF's path.
     */
    public void showGifFinished(String filePath) {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        Dialog dialog = new GifFinishDialog(this, filePath);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        UMPostUtils.INSTANCE.onEvent(this, "gif_trans_succeed");
    }


    /**
     * Returns true if any stored row's text equals currentText exactly, with case and spaces
     * counting; an empty table gives false.
     */
    public boolean isTextSaved(String currentText) {
        boolean bol = false;
        for (int i = 0; i < LitePal.findAll(BarragePal.class).size(); i++) {
            BarragePal barrage = LitePal.findAll(BarragePal.class).get(i);
            if (currentText.equals(barrage.getTxt())) {
                bol = true;
            }
        }
        return bol;
    }


    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Starts speech only if all three permissions turn out to be held when this callback runs.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (PermissionHelper.getInstance().hasPermissions(MainActivity.this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                })) {
            initTts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        PermissionHelper.getInstance().onRequestPermissionsResult(MainActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Each option updates the view and, for most, writes the matching preference so that
     * applySettings restores it on return.
     */
    @Override
    public void onOptionPicked(int id) {
        switch (id) {
            case Constant.up_btn:
                UMPostUtils.INSTANCE.onEvent(this, "up");
                // Direction 1 is stored for up and 0 for down.
                textViewScroll.setmDirection(1);
                SpfresUtils.saveDircention(this, 1);
                break;
            case Constant.down_btn:
                UMPostUtils.INSTANCE.onEvent(this, "down");
                textViewScroll.setmDirection(0);
                SpfresUtils.saveDircention(this, 0);
                break;
            case Constant.slow_btn:
                UMPostUtils.INSTANCE.onEvent(this, "speed_slow");
                // Speeds of 10, 20 and 25 are passed to setSepX and stored for applySettings.
                textViewScroll.setSepX(10);
                SpfresUtils.saveSpeed(this, 10);
                break;
            case Constant.middle_btn:
                UMPostUtils.INSTANCE.onEvent(this, "speed_mid");
                textViewScroll.setSepX(20);
                SpfresUtils.saveSpeed(this, 20);
                break;
            case Constant.fast_btn:
                UMPostUtils.INSTANCE.onEvent(this, "speed_fast");
                textViewScroll.setSepX(25);
                SpfresUtils.saveSpeed(this, 25);
                break;
            case Constant.white_text_btn:
                // A solid text colour passes the same colour twice to setGradientColors and clears
                // the gradient flag set by start_sp.
                SpfresUtils.saveIsSP(this, false);
                UMPostUtils.INSTANCE.onEvent(this, "letter_color1");
                textViewScroll.setGradientColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
                SpfresUtils.saveTextcolor(this, "#ffffff");
                textViewScroll.setmTextSize(SpfresUtils.getWordsize(this));
                break;
            case Constant.black_text_btn:
                SpfresUtils.saveIsSP(this, false);
                UMPostUtils.INSTANCE.onEvent(this, "letter_color2");
                textViewScroll.setGradientColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
                SpfresUtils.saveTextcolor(this, "#000000");
                textViewScroll.setmTextSize(SpfresUtils.getWordsize(this));
                break;
            case Constant.red_text_btn:
                SpfresUtils.saveIsSP(this, false);
                UMPostUtils.INSTANCE.onEvent(this, "letter_color3");
                textViewScroll.setGradientColors(Color.parseColor("#CC0033"), Color.parseColor("#CC0033"));
                SpfresUtils.saveTextcolor(this, "#CC0033");
                textViewScroll.setmTextSize(SpfresUtils.getWordsize(this));
                break;
            case Constant.yellow_text_btn:
                SpfresUtils.saveIsSP(this, false);
                UMPostUtils.INSTANCE.onEvent(this, "letter_color4");
                textViewScroll.setGradientColors(Color.parseColor("#FFDB33"), Color.parseColor("#FFDB33"));
                SpfresUtils.saveTextcolor(this, "#FFDB33");
                textViewScroll.setmTextSize(SpfresUtils.getWordsize(this));
                break;
            case Constant.green_text_btn:
                SpfresUtils.saveIsSP(this, false);
                UMPostUtils.INSTANCE.onEvent(this, "letter_color5");
                textViewScroll.setGradientColors(Color.parseColor("#23FF71"), Color.parseColor("#23FF71"));
                SpfresUtils.saveTextcolor(this, "#23FF71");
                textViewScroll.setmTextSize(SpfresUtils.getWordsize(this));
                break;
            case Constant.blue_text_btn:
                SpfresUtils.saveIsSP(this, false);
                UMPostUtils.INSTANCE.onEvent(this, "letter_color6");
                textViewScroll.setGradientColors(Color.parseColor("#2525FA"), Color.parseColor("#2525FA"));
                SpfresUtils.saveTextcolor(this, "#2525FA");
                textViewScroll.setmTextSize(SpfresUtils.getWordsize(this));
                break;
            case Constant.blue_background_btn:
                UMPostUtils.INSTANCE.onEvent(this, "back_color1");
                // Colour backgrounds clear the picture flag and store the colour, which
                // applySettings and loadCustomBackground reuse.
                SpfresUtils.saveIsPicture(this, false);
                marqueeLayout.setBackgroundColor(Color.parseColor("#2525FA"));
                SpfresUtils.saveImpression(this, "#2525FA");
                break;
            case Constant.green_background_btn:
                UMPostUtils.INSTANCE.onEvent(this, "back_color2");
                SpfresUtils.saveIsPicture(this, false);
                marqueeLayout.setBackgroundColor(Color.parseColor("#23FF71"));
                SpfresUtils.saveImpression(this, "#23FF71");
                break;
            case Constant.yellow_background_btn:
                UMPostUtils.INSTANCE.onEvent(this, "back_color3");
                SpfresUtils.saveIsPicture(this, false);
                marqueeLayout.setBackgroundColor(Color.parseColor("#FFDB33"));
                SpfresUtils.saveImpression(this, "#FFDB33");
                break;
            case Constant.red_background_btn:
                UMPostUtils.INSTANCE.onEvent(this, "back_color4");
                SpfresUtils.saveIsPicture(this, false);
                marqueeLayout.setBackgroundColor(Color.parseColor("#CC0033"));
                SpfresUtils.saveImpression(this, "#CC0033");
                break;
            case Constant.black_background_btn:
                UMPostUtils.INSTANCE.onEvent(this, "back_color5");
                SpfresUtils.saveIsPicture(this, false);
                marqueeLayout.setBackgroundColor(Color.parseColor("#000000"));
                SpfresUtils.saveImpression(this, "#000000");
                break;
            case Constant.white_background_btn:
                UMPostUtils.INSTANCE.onEvent(this, "back_color6");
                SpfresUtils.saveIsPicture(this, false);
                marqueeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                SpfresUtils.saveImpression(this, "#ffffff");
                break;
            case Constant.small_textsize_btn:
                UMPostUtils.INSTANCE.onEvent(this, "letter_size1");
                // Every preset size (60–210) is at most 300, so applySettings keeps it unchanged.
                textViewScroll.setmTextSize(60);
                SpfresUtils.saveWordsize(this, 60);
                refreshText();
                break;
            case Constant.middle_textsize_btn:
                UMPostUtils.INSTANCE.onEvent(this, "letter_size2");
                textViewScroll.setmTextSize(100);
                SpfresUtils.saveWordsize(this, 100);
                refreshText();
                break;
            case Constant.big_textsize_btn:
                UMPostUtils.INSTANCE.onEvent(this, "letter_size3");
                textViewScroll.setmTextSize(140);
                SpfresUtils.saveWordsize(this, 140);
                refreshText();
                break;
            case Constant.most_textsize_btn:
                UMPostUtils.INSTANCE.onEvent(this, "letter_size4");
                textViewScroll.setmTextSize(180);
                SpfresUtils.saveWordsize(this, 180);
                refreshText();
                break;
            case Constant.juda_textsize_btn:
                UMPostUtils.INSTANCE.onEvent(this, "letter_size5");
                textViewScroll.setmTextSize(210);
                SpfresUtils.saveWordsize(this, 210);
                refreshText();
                break;
            case Constant.bg1:
                // Built-in backgrounds set the picture flag and hide any custom photo in photoAdd.
                marqueeLayout.setBackgroundResource(R.drawable.bg_launcher1);
                UMPostUtils.INSTANCE.onEvent(this, "bgp1");
                SpfresUtils.saveIsPicture(this, true);
                photoAdd.setVisibility(View.GONE);
                break;
            case Constant.bg2:
                marqueeLayout.setBackgroundResource(R.drawable.bg_launcher2);
                UMPostUtils.INSTANCE.onEvent(this, "bgp2");
                SpfresUtils.saveIsPicture(this, true);
                photoAdd.setVisibility(View.GONE);
                break;
            case Constant.bg3:
                marqueeLayout.setBackgroundResource(R.drawable.bg_launcher3);
                UMPostUtils.INSTANCE.onEvent(this, "bgp3");
                SpfresUtils.saveIsPicture(this, true);
                photoAdd.setVisibility(View.GONE);
                break;
            case Constant.font1:
                textViewScroll.setTypeface(Typeface.DEFAULT);
                refreshText();
                UMPostUtils.INSTANCE.onEvent(this, "font1");
                break;
            case Constant.font2:
                textViewScroll.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/textz.ttf"));
                refreshText();
                UMPostUtils.INSTANCE.onEvent(this, "font2");
                break;
            case Constant.font3:
                textViewScroll.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/testp.ttf"));
                refreshText();
                UMPostUtils.INSTANCE.onEvent(this, "font3");
                break;
            case Constant.open_photos:
                UMPostUtils.INSTANCE.onEvent(this, "settings_cust_back_click");
                // Request code 1 matches the picker branch in onActivityResult, and only one photo
                // can be chosen.
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(MainActivity.this)
                        .cameraFileDir(null) // 拍照保存照片的地方
                        .maxChooseCount(1) // 图片选择张数的最大值
                        .selectedPhotos(null) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build(), 1);
                break;
            case Constant.start_sp:
                // Keeps the stored text colour as the first gradient stop and picks the second at
                // random from colors.
                int index = random.nextInt(colors.length);
                textViewScroll.setGradientColors(Color.parseColor(SpfresUtils.getTextcolor(this)), Color.parseColor(colors[index]));
                SpfresUtils.saveIsSP(this, true);
                break;
            case Constant.font4:
                textViewScroll.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shbt.ttf"));
                refreshText();
                UMPostUtils.INSTANCE.onEvent(this, "font4");
                break;
            case Constant.btn_cancel:
                // Hides the custom photo and returns the layout to the stored background colour.
                photoAdd.setVisibility(View.GONE);
                marqueeLayout.setBackgroundColor(Color.parseColor(SpfresUtils.getImpression(this)));
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
