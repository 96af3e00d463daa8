/*
 * Tests the settings screen as the app opens it: MainActivity is started, its settings button
 * clicked, and Ustawienia built from the intent that click recorded. Switches and the borderline
 * are checked on the screen, in the ustawienia shared preferences they write, and on a newly built
 * MainActivity card, which reads those preferences when it starts. Dialogs are reached by clicking
 * their buttons and taking the latest dialog. The swipe test sends raw touch events, and only a
 * rightward fling may close the screen.
 */
package com.syrovan.diabetesdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UstawieniaTest {

    private Ustawienia u;

    @After
    public void tearDown() {
        Baza.zamknij();
    }

    private static void czekaj() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Opens the settings as the app does, from the main screen's settings button. */
    private void otworz() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric the click does not launch anything; getNextStartedActivity returns the
        // intent it recorded.
        main.findViewById(R.id.settingsButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        u = Robolectric.buildActivity(Ustawienia.class, intent).setup().get();
    }

    private SharedPreferences ustawienia() {
        return u.getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
    }

    private String tekst(int id) {
        return ((TextView) u.findViewById(id)).getText().toString();
    }

    private Dialog dialog(int buttonId) {
        // The click shows the dialog synchronously, so the latest dialog is the one this button
        // opened.
        u.findViewById(buttonId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Shows the main screen's card of the only stored reading. */
    private View karta() {
        // A new MainActivity is built so that the card reflects the preferences as they are now;
        // idling lets the list lay out before the holder lookup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        czekaj();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void switchesPersistShowAgainAndTheListFollowsThem() {
        Baza.dao().insert(Baza.odczyt("5.0", "90.09", "20261017080000"));
        otworz();
        // First run: every switch but the converter is off, and the borderline shows in mmol/L.
        assertFalse(((SwitchMaterial) u.findViewById(R.id.switchJednostkaFormat)).isChecked());
        assertTrue(((SwitchMaterial) u.findViewById(R.id.switchUnitConverter)).isChecked());
        // The default borderline, 5.5 mmol/L, is shown with two decimals.
        assertEquals("5.50", tekst(R.id.textViewWartosci));
        assertEquals("mmol/L", tekst(R.id.textViewJednostki));

        // Each click toggles one switch and writes its preference at once; the converter switch
        // goes from on to off.
        for (int id : new int[]{R.id.switchDataFormat, R.id.switchCzasFormat, R.id.switchJednostkaFormat, R.id.switchUnitConverter}) {
            u.findViewById(id).performClick();
        }
        // With the unit switch on, the borderline is shown in mg/dL: 5.5 × 100 / 5.55 gives 99.10.
        assertEquals("99.10", tekst(R.id.textViewWartosci));
        assertEquals("mg/dL", tekst(R.id.textViewJednostki));
        assertTrue(ustawienia().getBoolean("switchdataformat", false));
        assertTrue(ustawienia().getBoolean("switchczasformat", false));
        assertTrue(ustawienia().getBoolean("switchjednostkaformat", false));
        assertFalse(ustawienia().getBoolean("switchkonverterformat", true));

        // Reopening the screen reads the stored switch states back.
        otworz();
        assertTrue(((SwitchMaterial) u.findViewById(R.id.switchDataFormat)).isChecked());
        assertTrue(((SwitchMaterial) u.findViewById(R.id.switchJednostkaFormat)).isChecked());
        assertFalse(((SwitchMaterial) u.findViewById(R.id.switchUnitConverter)).isChecked());

        View karta = karta();
        // With the date, time and unit switches on, the card shows value2 in mg/dL with the
        // day-first date and 24-hour time.
        assertEquals(View.VISIBLE, karta.findViewById(R.id.viewHolderWartosc2).getVisibility());
        assertEquals("90.09", ((TextView) karta.findViewById(R.id.viewHolderWartosc2)).getText().toString());
        assertEquals("mg/dL", ((TextView) karta.findViewById(R.id.viewHolderUnits)).getText().toString());
        assertEquals("17/11/2026", ((TextView) karta.findViewById(R.id.viewHolderData)).getText().toString());
        assertEquals("08:00", ((TextView) karta.findViewById(R.id.viewHolderCzas)).getText().toString());
    }

    @Test
    public void borderlineDialogStoresBothUnitsAndTheListFollows() {
        Baza.dao().insert(Baza.odczyt("6.0", "108.11", "20261017080000"));
        otworz();
        Dialog dialog = dialog(R.id.borderline);
        EditText value = dialog.findViewById(R.id.borderlineValue);
        // The dialog opens on the stored borderline, in the unit currently chosen.
        assertEquals("5.50", value.getText().toString());
        assertEquals("mmol/L", ((TextView) dialog.findViewById(R.id.borderlineUnits)).getText().toString());
        value.setText("6.5");
        dialog.findViewById(R.id.staytunedOK).performClick();
        assertFalse(dialog.isShowing());
        // OK stores the value in both units: 6.5 under borderlineus, and 6.5 × 100 / 5.55 = 117.12
        // under borderlineeurope.
        assertEquals(6.5f, ustawienia().getFloat("borderlineus", 0), 0f);
        assertEquals(117.12f, ustawienia().getFloat("borderlineeurope", 0), 0.001f);
        assertEquals("6.50", tekst(R.id.textViewWartosci));
        // 6.0 mmol/L was above the default 5.5, and is at or below 6.5 now.
        assertEquals(R.drawable.borders2, shadowOf(karta().findViewById(R.id.cardViewLayout).getBackground()).getCreatedFromResId());

        // Once the units are switched, the dialog edits the mg/dL value and OK derives the other
        // one: 126 × 5.55 / 100 gives 6.99.
        u.findViewById(R.id.switchJednostkaFormat).performClick();
        dialog = dialog(R.id.borderline);
        value = dialog.findViewById(R.id.borderlineValue);
        assertEquals("117.12", value.getText().toString());
        value.setText("126");
        dialog.findViewById(R.id.staytunedOK).performClick();
        assertEquals(126f, ustawienia().getFloat("borderlineeurope", 0), 0f);
        assertEquals(6.99f, ustawienia().getFloat("borderlineus", 0), 0.001f);
        // The screen shows the mg/dL borderline with two decimals.
        assertEquals("126.00", tekst(R.id.textViewWartosci));

        // An empty field and the No button keep both values.
        dialog = dialog(R.id.borderline);
        ((EditText) dialog.findViewById(R.id.borderlineValue)).setText("");
        dialog.findViewById(R.id.staytunedOK).performClick();
        dialog = dialog(R.id.borderline);
        ((EditText) dialog.findViewById(R.id.borderlineValue)).setText("50");
        dialog.findViewById(R.id.borderlineButtonNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(126f, ustawienia().getFloat("borderlineeurope", 0), 0f);
        assertEquals(6.99f, ustawienia().getFloat("borderlineus", 0), 0.001f);
    }

    @Test
    public void wipeYesDeletesAllReadingsAndNoKeepsThem() {
        Baza.dao().insert(Baza.odczyt("5.0", "90.09", "20261017080000"));
        Baza.dao().insert(Baza.odczyt("6.0", "108.11", "20261018080000"));
        otworz();
        // attomicblaster opens the wipe confirmation; No closes it and leaves both rows.
        Dialog dialog = dialog(R.id.attomicblaster);
        dialog.findViewById(R.id.buttonNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, Baza.dao().getAll().size());

        dialog = dialog(R.id.attomicblaster);
        // Yes deletes every row and closes the dialog.
        dialog.findViewById(R.id.buttonYes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, Baza.dao().getAll().size());
    }

    @Test
    public void stayTunedOpensAndClosesAndOnlyARightSwipeClosesTheScreen() {
        otworz();
        // staytuned only shows a dialog that its OK button closes.
        Dialog dialog = dialog(R.id.staytuned);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.staytunedOK).performClick();
        assertFalse(dialog.isShowing());

        // A leftward fling, with x falling from 300 to 100, leaves the screen open; the same fling
        // to the right finishes it.
        przesun(300, 100);
        assertFalse(u.isFinishing());
        przesun(100, 300);
        assertTrue(u.isFinishing());
    }

    /** A quick horizontal fling across the screen. */
    private void przesun(float fromX, float toX) {
        // All events share one down time, making them one gesture. The four moves step x evenly,
        // 20 ms apart (from 100 to 300 that is 150, 200, 250 and 300), and the up comes at 80 ms,
        // about 2,500 px per second. y drifts only 5 px, so the gesture stays horizontal.
        long down = SystemClock.uptimeMillis();
        u.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int i = 1; i <= 4; i++) {
            float x = fromX + (toX - fromX) * i / 4;
            u.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, 205, 0));
        }
        u.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, toX, 205, 0));
    }
}
