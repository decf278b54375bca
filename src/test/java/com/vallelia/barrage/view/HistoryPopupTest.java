/*
 * Robolectric tests for HistoryPopup and the clear-history dialog it shares with
 * BarrageSettingsPopup. Before each test, setUp saves three BarragePal rows through LitePal. The
 * tests open the popup, lay its list out by hand, click a row or the clear controls, and then
 * check the LitePal table, the toast and which views each popup shows. A picked id is checked
 * against the database row it names, not against the row's position.
 */
package com.vallelia.barrage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.barrage.R;
import com.vallelia.barrage.bean.BarragePal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryPopupTest {

    private Activity activity;
    /**
     * Ids the popup hands to its listener, in click order.
     */
    private final List<Integer> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Rows are saved in this order, and the tests expect the list to show them in the same
        // order, with "second" at index 1.
        for (String text : new String[]{"first", "second", "third"}) {
            BarragePal row = new BarragePal();
            row.setTxt(text);
            row.save();
        }
    }

    private HistoryPopup open() {
        HistoryPopup popup = new HistoryPopup(activity);
        popup.setListener(picked::add);
        popup.show();
        return popup;
    }

    /**
     * Measures and lays out the list at an exact 480 by 800 size, so the RecyclerView creates and
     * binds its rows and getChildCount and getChildAt have children to read.
     */
    private static RecyclerView laidOutList(View root) {
        RecyclerView list = root.findViewById(R.id.history_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listsTheSavedRowsAndHandsOnThePickedId() {
        RecyclerView list = laidOutList(open().getContentView());

        assertEquals(3, list.getChildCount());
        assertEquals("second", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();

        // The listener receives an id, not a position, so LitePal.find with that id must return
        // the "second" row.
        int id = picked.get(0);
        assertEquals("second", LitePal.find(BarragePal.class, id).getTxt());
    }

    @Test
    public void clearingEmptiesTheTableAndBothPopupsShowEmpty() {
        open().getContentView().findViewById(R.id.clear_button).performClick();
        // The clear button opens a dialog. The latest dialog shown is the one whose confirm button
        // is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.clear_confirm).performClick();
        // Runs work queued on the main looper, so whatever the confirm click posted has finished
        // before the asserts.
        ShadowLooper.idleMainLooper();

        assertTrue(LitePal.findAll(BarragePal.class).isEmpty());
        assertEquals("已清空历史记录", ShadowToast.getTextOfLatestToast());
        View history = open().getContentView();
        assertEquals(View.VISIBLE, history.findViewById(R.id.history_empty_view).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.history_list).getVisibility());
        // Built fresh and never shown, this settings popup reads the now empty table and hides
        // both its history list and its help icon.
        View settings = new BarrageSettingsPopup(activity).getContentView();
        assertEquals(View.GONE, settings.findViewById(R.id.history_list).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.help).getVisibility());
    }

    @Test
    public void settingsHelpIconOpensTheSameClearDialog() {
        // The help icon in the settings popup must open the same ClearHistoryDialog type that the
        // history popup's clear button uses.
        BarrageSettingsPopup settings = new BarrageSettingsPopup(activity);
        settings.getContentView().findViewById(R.id.help).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClearHistoryDialog);
    }
}
