/*
 * Binds the activity layout's views into MainActivity's fields and wires their clicks, all at
 * construction time. bind hands the finder, activity and source to a new MainActivityBinding. Its
 * constructor looks up each view by resource id, type-checks it, stores it in the matching field,
 * and gives each clickable view a listener that forwards to onClick(View) or, for the about image,
 * to onViewClicked(). Each lookup's description string names the field and method, so a missing or
 * wrongly typed required view fails with an error that points at them. The fields must be
 * non-private in MainActivity because the binding assigns them directly.
 */
package com.vallelia.barrage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.vallelia.barrage.view.BarrageView;

/**
 * Generic over subclasses of MainActivity, so a subclass reuses these bindings unchanged.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every call builds a fresh binding, and the lookups and listener wiring happen inside its
        // constructor before it is returned.
        return new MainActivityBinding<>(target, finder, source);
    }

    /**
     * Holds no references after construction; the returned Unbinder only exists to satisfy the
     * ButterKnife contract.
     */
    protected static class MainActivityBinding<T extends MainActivity> implements Unbinder {
        /**
         * target is final because the click listeners below capture it and call back into the
         * activity.
         */
        protected MainActivityBinding(final T target, Finder finder, Object source) {

            // findRequiredViewAsType fails instead of returning null, so every id used here must
            // exist in the layout given by getLayoutId.
            target.textViewScroll = finder.findRequiredViewAsType(source,
                     com.vallelia.barrage.R.id.text_view_scroll, "field 'textViewScroll'", BarrageView.class);

            target.marqueeLayout = finder.findRequiredViewAsType(source,
                     com.vallelia.barrage.R.id.marqueeLayout, "field 'marqueeLayout'", RelativeLayout.class);

            target.editText = finder.findRequiredViewAsType(source,
                     com.vallelia.barrage.R.id.editTextView, "field 'editText'", EditText.class);

            View view = finder.findRequiredView(source,
                     com.vallelia.barrage.R.id.settingImg, "field 'settingImg' and method 'onClick'");
            // castView checks the view's type and reports the field name on a mismatch, before the
            // plain cast below stores it.
            finder.castView(view, com.vallelia.barrage.R.id.settingImg,  "field 'settingImg'");
            target.settingImg = (ImageView) view;
            // The debouncing listener drops a click that arrives while an earlier one is still
            // being handled, so a fast double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.controlLayout = finder.findRequiredViewAsType(source,
                     com.vallelia.barrage.R.id.controlLayout, "field 'controlLayout'", LinearLayout.class);

            View view_2 = finder.findRequiredView(source,
                     com.vallelia.barrage.R.id.startOrStopImg, "field 'startOrStopImg' and method 'onClick'");
            finder.castView(view_2, com.vallelia.barrage.R.id.startOrStopImg,  "field 'startOrStopImg'");
            target.startOrStopImg = (ImageView) view_2;
            view_2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            View view_3 = finder.findRequiredView(source,
                     com.vallelia.barrage.R.id.refreshImg, "field 'refreshImg' and method 'onClick'");
            finder.castView(view_3, com.vallelia.barrage.R.id.refreshImg,  "field 'refreshImg'");
            target.refreshImg = (ImageView) view_3;
            view_3.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            View view_4 = finder.findRequiredView(source,
                     com.vallelia.barrage.R.id.playOrPauseImg, "field 'playOrPauseImg' and method 'onClick'");
            finder.castView(view_4, com.vallelia.barrage.R.id.playOrPauseImg,  "field 'playOrPauseImg'");
            target.playOrPauseImg = (ImageView) view_4;
            view_4.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.controlPlayLayout = finder.findRequiredViewAsType(source,
                     com.vallelia.barrage.R.id.controlPlayLayout, "field 'controlPlayLayout'", LinearLayout.class);

            View view_5 = finder.findRequiredView(source,
                     com.vallelia.barrage.R.id.screencapImg, "field 'screencapImg' and method 'onClick'");
            finder.castView(view_5, com.vallelia.barrage.R.id.screencapImg,  "field 'screencapImg'");
            target.screencapImg = (ImageView) view_5;
            view_5.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            View view_6 = finder.findRequiredView(source,
                     com.vallelia.barrage.R.id.qqTxt, "field 'qqTxt' and method 'onClick'");
            finder.castView(view_6, com.vallelia.barrage.R.id.qqTxt,  "field 'qqTxt'");
            target.qqTxt = (TextView) view_6;
            view_6.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            // The about image alone is routed to onViewClicked(), which takes no view argument.
            View view_7 = finder.findRequiredView(source,
                     com.vallelia.barrage.R.id.about_img, "field 'aboutImg' and method 'onViewClicked'");
            finder.castView(view_7, com.vallelia.barrage.R.id.about_img,  "field 'aboutImg'");
            target.aboutImg = (ImageView) view_7;
            view_7.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked();
                }
            });

            View view_8 = finder.findRequiredView(source,
                     com.vallelia.barrage.R.id.history_title, "field 'historyTitle' and method 'onClick'");
            finder.castView(view_8, com.vallelia.barrage.R.id.history_title,  "field 'historyTitle'");
            target.historyTitle = (TextView) view_8;
            view_8.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            // tips and photoAdd are only stored, not wired to clicks; MainActivity toggles their
            // visibility itself.
            target.tips = finder.findRequiredViewAsType(source,
                     com.vallelia.barrage.R.id.tips, "field 'tips'", android.widget.TextView.class);

            target.photoAdd = finder.findRequiredViewAsType(source,
                     com.vallelia.barrage.R.id.photo_add, "field 'photoAdd'", android.widget.ImageView.class);
        }

        /**
         * The bound views and listeners go with the activity, so nothing is held here to release.
         */
        @Override
        public void unbind() {
        }
    }
}
