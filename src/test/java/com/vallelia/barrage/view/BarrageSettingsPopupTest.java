/*
 * Robolectric tests for BarrageSettingsPopup. Each test builds popups on a fresh bare Activity,
 * and each popup gets a listener that records every option code it picks. The tests click controls
 * by id, then check the recorded codes, the values read back through SpfresUtils, and what a newly
 * opened popup shows. Reopening shows whether a choice was kept in saved settings or only in the
 * old popup's view state.
 */
package com.vallelia.barrage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.vallelia.barrage.R;
import com.vallelia.barrage.utils.SpfresUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarrageSettingsPopupTest {

    /**
     * Codes from onOptionPicked, in arrival order. Every popup that open() builds within a test
     * appends to this one list.
     */
    private final List<Integer> options = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() drives the Activity through create, start and resume, so the popup has a live
        // window to show over.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private BarrageSettingsPopup open() {
        BarrageSettingsPopup popup = new BarrageSettingsPopup(activity);
        popup.setListener(new BarrageSettingsPopup.SettingListener() {
            @Override
            public void onOptionPicked(int option) {
                options.add(option);
            }

            @Override
            public void onItemSelected(int current) {
            }
        });
        popup.show();
        return popup;
    }

    /**
     * Looks up the id in the popup's own content view, so the id must belong to the popup layout
     * or the lookup gives null.
     */
    private static void click(BarrageSettingsPopup popup, int id) {
        popup.getContentView().findViewById(id).performClick();
    }

    private static boolean checked(BarrageSettingsPopup popup, int id) {
        return ((RadioButton) popup.getContentView().findViewById(id)).isChecked();
    }

    @Test
    public void eachGroupSendsAndSavesItsCodeAndReopensChecked() {
        int[] buttons = {R.id.direction_left, R.id.speed_fast, R.id.textcolor_fourth, R.id.impression_third,
                R.id.word_size_fifth, R.id.font_style_third, R.id.backgroundsecond};
        BarrageSettingsPopup popup = open();
        for (int id : buttons) click(popup, id);
        popup.dismiss();

        // Codes arrive in click order. direction_left gives 0, speed_fast 4, textcolor_fourth 8,
        // impression_third 13, word_size_fifth 21, font_style_third 27 and backgroundsecond 23.
        // Each group's getter then returns the code of that group's click.
        assertEquals(List.of(0, 4, 8, 13, 21, 27, 23), options);
        assertEquals(0, SpfresUtils.getRadioDircentionID(activity));
        assertEquals(4, SpfresUtils.getRadioSpeedID(activity));
        assertEquals(8, SpfresUtils.getRadioTextcolorID(activity));
        assertEquals(13, SpfresUtils.getRadioImpressionID(activity));
        assertEquals(21, SpfresUtils.getRadioWordsizeID(activity));
        assertEquals(27, SpfresUtils.getZitiID(activity));
        assertEquals(23, SpfresUtils.getbgID(activity));

        // The second popup reads the saved ids when it is built, so every clicked button starts
        // checked.
        BarrageSettingsPopup reopened = open();
        for (int id : buttons) assertTrue(checked(reopened, id));
        // A sibling in the same group, such as direction_right or speed_medium, must start
        // unchecked.
        assertFalse(checked(reopened, R.id.direction_right));
        assertFalse(checked(reopened, R.id.speed_medium));
    }

    @Test
    public void customPictureAndResetClearTheSavedBackground() {
        BarrageSettingsPopup popup = open();
        click(popup, R.id.backgroundfirst);
        // Marks a custom picture as the last background choice, the state that the clear and reset
        // buttons are expected to undo.
        SpfresUtils.setCustomLastClick(activity, true);

        // Clearing sends 28 after the 22 from backgroundfirst and sets the saved background to -1.
        // A newly opened popup then has no background button checked.
        click(popup, R.id.clear_background);
        assertEquals(List.of(22, 28), options);
        assertEquals(-1, SpfresUtils.getbgID(activity));
        assertFalse(checked(open(), R.id.backgroundfirst));

        // The first popup is still clickable after another popup was opened. Reset sends 31 and
        // drops the custom-picture flag.
        click(popup, R.id.reset_barrage_setting_button);
        assertEquals(List.of(22, 28, 31), options);
        assertFalse(SpfresUtils.isCustomLastClick(activity));
    }

    @Test
    public void clearBackgroundIconShowsOnlyWhileTheSwitchIsOn() {
        assertEquals(View.GONE, open().getContentView().findViewById(R.id.clear_background).getVisibility());
        // The flag is static and outlives this test. The finally block puts it back to false so
        // later tests still see the icon hidden.
        com.vallelia.barrage.d.BarrageFlags.enabled = true;
        try {
            assertEquals(View.VISIBLE, open().getContentView().findViewById(R.id.clear_background).getVisibility());
        } finally {
            com.vallelia.barrage.d.BarrageFlags.enabled = false;
        }
    }
}
