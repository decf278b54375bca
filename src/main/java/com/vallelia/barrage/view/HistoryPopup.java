/*
 * Shows a bottom-anchored popup listing stored barrage history records and dims the host activity
 * while it is open. The constructor inflates the layout and calls initViews, which wires up the
 * list and the clear button. show() must then be called with a Context that is an Activity: it
 * displays the popup, dims the window to 0.65 and installs a DismissListener that restores opacity
 * after the popup closes. Row clicks pass through onHistoryClick to the ItemSelectListener given
 * to setListener. loadAd fills the ad card and hides its container when ads are disabled or fail
 * to load.
 */
package com.vallelia.barrage.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.vallelia.barrage.d.BarrageFlags;
import com.vallelia.barrage.utils.SpfresUtils;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class HistoryPopup extends PopupWindow implements HistoryAdapter.HistoryClickListener {
    RecyclerView historyList;
    ImageView clearButton;
    TextView titleText;
    CardView adCard;
    RelativeLayout adContainer;
    LinearLayout emptyLayout;

    /**
     * Stays null until setListener is called; onHistoryClick uses it without a null check.
     */
    private ItemSelectListener listener;
    /**
     * Created only when the store holds at least one record, and created again on every show.
     */
    private HistoryAdapter adapter;
    private Context context;
    LinearLayoutManager layoutManager;
    /**
     * The layoutManager must exist before initViews runs, because initViews hands it to the
     * RecyclerView.
     */
    public HistoryPopup(Context mContext){
        super(mContext);
        this.context=mContext;
        SpfresUtils.getList(mContext);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_history_popup, null);
        adCard = view.findViewById(R.id.ll_native_ad_card_view);
        emptyLayout = view.findViewById(R.id.history_empty_view);
        adContainer = view.findViewById(R.id.rl_native_ad);

        initViews(view);
        setContentView(view);
        // A tap on the popup's root container closes the popup.
        RelativeLayout popupView = view.findViewById(R.id.float_popup_view);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Casts the context to Activity, so a popup built from a non-Activity context throws
     * ClassCastException here.
     */
    public void show(){
        Activity activity =(Activity)context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // With a background drawable set, outside touches and the back key can dismiss a focusable
        // popup on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimBottom);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window while the popup is open; DismissListener sets it back to
        // 1.0.
        setWindowAlpha(0.65f,activity);
        setOnDismissListener(new DismissListener(this,activity));

        // The store is queried again on each show, so records added after construction still
        // appear. Unlike initViews, this branch also toggles the empty-state layout.
        if (LitePal.findAll(BarragePal.class).size() > 0) {
            historyList.setLayoutManager(layoutManager);
            adapter = new HistoryAdapter(context);
            adapter.setHistoryClickListener(this);
            historyList.setAdapter(adapter);
            historyList.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            historyList.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Runs on every show; BarrageFlags.enabled decides whether an express ad is requested or
        // the ad container is hidden.
        loadAd("YOUR_TT_CODE_ID", BarrageFlags.enabled, adCard);

    }
    /**
     * Shows the list, title and clear button only when records exist, and leaves the empty-state
     * layout to show().
     */
    private void initViews(View view) {
        historyList = view.findViewById(R.id.history_list);
        clearButton = view.findViewById(R.id.clear_button);
        titleText = view.findViewById(R.id.title_text);

        if (LitePal.findAll(BarragePal.class).size() > 0) {
            historyList.setLayoutManager(layoutManager);
            adapter = new HistoryAdapter(context);
            adapter.setHistoryClickListener(this);
            historyList.setAdapter(adapter);
            historyList.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            historyList.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
        }

        // Opens the clear-history dialog and then closes this popup, which also starts the opacity
        // restore.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new ClearHistoryDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();

                dismiss();
            }
        });
    }


    /**
     * The attributes are read, changed and written back, because changing the returned object
     * alone does not update the window.
     */
    public void setWindowAlpha(float alpha, Activity activity){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Receives the id that the adapter reports for the clicked history row, unchanged.
     */
    public interface ItemSelectListener {
        void onItemSelected(int id);
    }

    // 回调
    public void setListener(ItemSelectListener mListener) {
        this.listener = mListener;
    }

    @Override
    public void onHistoryClick(int id) {
        // setListener must be called before any row can be clicked, or this line throws
        // NullPointerException.
        listener.onItemSelected(id);
    }

    /**
     * @param codeId    广告代码位id
     * @param mIsExpress 是否是模板渲染广告
     */
    private void loadAd(String codeId, boolean mIsExpress, CardView cardView) {
        // If the express flag is off, no request is made and the ad container is hidden.
        if (mIsExpress) {
            UMPostUtils.INSTANCE.onEvent(context, "result_tt_pull");

            // With no ad API instance available, the container is hidden and loading stops, after
            // the pull event has already been logged.
            if (Express_API_TT.getInstance()==null){
                adContainer.setVisibility(View.GONE);
                return;
            }
            Express_API_TT.getInstance().LoadTTExpress(context, "YOUR_TT_APP_ID", codeId, 250
                    , 0, 1, true, cardView, new Express_API_TT.TTExpressListener() {
                @Override
                public void onError(int type, String msg) {
                    // The error is logged as "type :msg". For example, type 3 with msg "timeout"
                    // gives "3 :timeout". The container is then hidden.
                    Map<String,String> map = new HashMap<>();
                    map.put("history_ad_pullfailed",type+" :"+msg);
                    UMPostUtils.INSTANCE.onEventMap(context, "err",map);
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onLoad(int type) {
                    UMPostUtils.INSTANCE.onEvent(context, "history_ad_pullsucceed");
                }

                @Override
                public void onRenderFail(String msg, int code) {
                    // Render failures are logged under the same key as load errors, but the ad
                    // container stays visible.
                    Map<String,String> map = new HashMap<>();
                    map.put("history_ad_pullfailed",code+" :"+msg);
                    UMPostUtils.INSTANCE.onEventMap(context, "err",map);
                }

                @Override
                public void onRenderSuccess() {

                }

                @Override
                public void onObShow(int type) {
                    UMPostUtils.INSTANCE.onEvent(context, "history_ad_show");
                }

                @Override
                public void onObClicked(int type) {
                    // Clicking the ad logs the click and closes the popup.
                    UMPostUtils.INSTANCE.onEvent(context, "history_ad_click");
                    dismiss();
                }
            });
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
