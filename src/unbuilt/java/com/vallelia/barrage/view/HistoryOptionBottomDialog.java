/*
 * Shows a bottom popup listing saved barrage history, with a native ad card beneath it. The
 * constructor inflates the layout and wires the list, the clear button and the back control.
 * show() dims the host activity, rereads the LitePal BarragePal rows to choose between the list
 * and an empty placeholder, and loads an ad from one of two providers depending on the app
 * channel. Item clicks from HistoryAdapter are forwarded to the listener set through
 * setOnResponseListener. Dismissing destroys any loaded ad views, empties the ad card and restores
 * the window's alpha after a short delay.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

public class HistoryOptionBottomDialog extends PopupWindow implements HistoryAdapter.OnHistoryResponseListener {
    private HistoryAdapter historyAdapter;
    private OnPopuCheckChangeListener mListener;
    RecyclerView recyclerView;
    static boolean isshow;
    ImageView remove, back;
    TextView historyTxt;
    RelativeLayout review;
    Boolean isSp;
    private Context context;
    List<String> list;
    LinearLayoutManager linearLayoutManager;
    LinearLayout none_history_layout;
    ImageView add_bg;
    CardView relativeLayout;
    RelativeLayout tt_layout_parent;

    /**
     * The context passed in must be an Activity, because show() casts it to one to reach its
     * window and decor view.
     */
    public HistoryOptionBottomDialog(Context context) {
        super(context);
        this.context = context;
        list = SpfresUtils.getList(context);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's width and height come from show() rather than
        // from layout params.
        View view = inflater.inflate(R.layout.history_pupview, null);
        relativeLayout = (CardView) view.findViewById(R.id.tt_layout);
        none_history_layout = view.findViewById(R.id.none_history_layout);
        tt_layout_parent = view.findViewById(R.id.tt_layout_parent);
        // inflateView must run before show(), since show() uses the recyclerView, historyTxt and
        // remove fields it assigns.
        inflateView(view);
        this.setContentView(view);
        RelativeLayout back = (RelativeLayout) view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        Activity activity = (Activity) context;
        // Full width and content height, anchored to the bottom of the decor view; focusable and
        // outside-touchable so a tap outside or the back key dismisses it.
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.Animation);
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The activity window is dimmed to 65% alpha while the popup is up; the dismiss listener
        // sets it back to 1.
        backgroundAlpha(0.65f, activity);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (Express_API_HW.getInstance() != null) {
                    Express_API_HW.getInstance().destroy();
                }
                if (Express_API_TX.getInstance() != null) {
                    Express_API_TX.getInstance().expressViewDestroy();
                }
                // Clearing the card removes the old ad view, so the next show() loads into an
                // empty container.
                relativeLayout.removeAllViews();
                // Alpha returns to full 290 ms after dismissal rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1f, activity);
                    }
                }, 290);
            }
        });
        // The database is read again on each show, so rows saved or cleared since construction are
        // reflected; with no rows, the list, title and clear button are hidden and the empty
        // placeholder is shown.
        List<BarragePal> all = LitePal.findAll(BarragePal.class);
        if (all.size() > 0) {
            recyclerView.setLayoutManager(linearLayoutManager);
            historyAdapter = new HistoryAdapter(context);
            historyAdapter.setOnHistoryResponseListener(HistoryOptionBottomDialog.this);
            recyclerView.setAdapter(historyAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            historyTxt.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
            none_history_layout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            historyTxt.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
            none_history_layout.setVisibility(View.VISIBLE);
        }
        // The channel string picks the provider: the one literal checked here loads through
        // loadHwNative, every other channel through loadGdtNativeModule. Both receive the remote
        // "ad_feed" switch; when it is off, loadGdtNativeModule also hides the card while
        // loadHwNative just returns.
        if (ChannelMgr.getUmengChannel(context).equals("huawei")) {
            loadHwNative("HW_NATIVE_AD_ID", SMHolder.Companion.getInstance().isOpen(activity, "ad_feed"), relativeLayout);
        } else {
            loadGdtNativeModule("GDT_NATIVE_AD_ID", SMHolder.Companion.getInstance().isOpen(activity, "ad_feed"), relativeLayout);
        }
     }

    public void loadHwNative(String codeId, boolean enable, CardView ttLin) {
        // With the switch off it returns without touching visibility, leaving the card as laid
        // out.
        if (!enable) return;
        Log.e("aabb", "history loadHwNative");
        // Loading proceeds only when HW_ADV_API has an instance, while the load itself goes
        // through Express_API_HW.
        if (HW_ADV_API.getInstance() != null) {
            Express_API_HW.getInstance().LoadHWExpress(context, ttLin, codeId, new Express_API_HW.HWExpressListener() {
                @Override
                public void onError(int i, String s) {
                    // On error the whole ad area, the card's parent, is hidden, and the code and
                    // message are sent as one "err" event; code 3 with message "no fill" becomes
                    // the value "3 :no fill".
                    tt_layout_parent.setVisibility(View.GONE);
                    Log.e("aabb", "hw loadHwNative onAdFailed:" + i + " message:" + s);
                    Map<String, String> map = new HashMap<>();
                    map.put("settings_ad_pullfailed", i + " :" + s);
                    UMPostUtils.INSTANCE.onEventMap(context,"err",map);
                }

                @Override
                public void onLoad() {
                    Log.e("aabb", "hw loadHwNative ok");
                   UMPostUtils.INSTANCE.onEvent(context,"settings_ad_pullsucceed");
                }
                @Override
                public void onClicked() {
                    UMPostUtils.INSTANCE.onEvent(context,"settings_ad_click");
                }
                @Override
                public void onShow() {
                }
                @Override
                public void onDislike() {

                }
            });
        }
     }

    private void loadGdtNativeModule(String id, boolean enable, CardView ttLin) {
        if (enable) {
            // Without an instance the card is hidden and no request is made.
            if (Express_API_TX.getInstance() == null) {
                ttLin.setVisibility(View.GONE);
                return;
            }
            Express_API_TX.getInstance().loadExpress(context, ttLin, id, new Express_API_TX.LoadExpressCallBack() {
                @Override
                public void onLoaded() {
                    // The card is made visible only once an ad has loaded, and it is hidden again
                    // if rendering fails.
                    ttLin.setVisibility(View.VISIBLE);
                    UMPostUtils.INSTANCE.onEvent(context,"settings_ad_pullsucceed");
                }
                @Override
                public void onExposure() {

                }
                @Override
                public void onClosed() {

                }
                @Override
                public void onRenderSuccess() {
                    UMPostUtils.INSTANCE.onEvent(context,"settings_ad_show");
                }

                @Override
                public void onRenderFail() {
                    ttLin.setVisibility(View.GONE);
                }
                @Override
                public void onLeftApplication() {

                }
                @Override
                public void onNo(int code, String message) {
                    Map<String, String> map = new HashMap<>();
                    // Failure is reported the same way as in loadHwNative, but here the card's
                    // visibility is left unchanged.
                    map.put("settings_ad_pullfailed", code + " :" + message);
                    UMPostUtils.INSTANCE.onEventMap(context,"err",map);
                }

                @Override
                public void onClicked() {
                    UMPostUtils.INSTANCE.onEvent(context,"settings_ad_click");
                    // A click on the ad also closes the popup, which runs the dismiss listener
                    // that destroys the ad view.
                    dismiss();
                }
            });
        } else {
            ttLin.setVisibility(View.GONE);
        }
    }

    /**
     * Assigns the list, title and clear-button fields and sets their visibility from the current
     * BarragePal rows, as show() does again later; the empty placeholder is not touched here.
     */
    private void inflateView(View view) {
        recyclerView = view.findViewById(R.id.popu_recyclerView);
        remove = view.findViewById(R.id.remove);
        historyTxt = view.findViewById(R.id.title_history);
        List<BarragePal> all = LitePal.findAll(BarragePal.class);
        if (all.size() > 0) {
            recyclerView.setLayoutManager(linearLayoutManager);
            historyAdapter = new HistoryAdapter(context);
            historyAdapter.setOnHistoryResponseListener(HistoryOptionBottomDialog.this);
            recyclerView.setAdapter(historyAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            historyTxt.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            historyTxt.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
        }
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear button opens ReMoveDialog and then closes this popup; a later show()
                // rereads the rows.
                ReMoveDialog reMoveDialog = new ReMoveDialog(context);
                reMoveDialog.requestWindowFeature(1);
                reMoveDialog.show();
                dismiss();
            }
        });
    }

    public void backgroundAlpha(float f, Activity activity) {
        // Changes the alpha of the whole activity window, so every view in it fades, not only a
        // background layer.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = (f);
        activity.getWindow().setAttributes(layoutParams);
    }

    public void setOnResponseListener(OnPopuCheckChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * setOnResponseListener must have been called before any item is clicked, because the position
     * is passed to mListener without a null check.
     */
    @Override
    public void onItemClickPossion(int position) {
        mListener.onClickTxt(position);
    }

    public interface OnPopuCheckChangeListener {
        void onCheckLocation(int position);

        void onClickTxt(int position);
    }
}
