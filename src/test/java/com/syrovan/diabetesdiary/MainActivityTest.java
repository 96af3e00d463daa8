/*
 * Drives MainActivity under Robolectric against the real Room database. Each test seeds readings
 * through Baza, starts the activity, acts on its views by id, and checks both the screen and the
 * rows MainDao returns. The helpers use the field a, which otworz sets, so otworz must run before
 * any of them. After each click the main looper is idled so that posted work and list reloads
 * finish before the asserts. Cards are found by adapter position; because the list uses a reverse
 * layout, position 0 is the bottom card, the one with the smallest key.
 */
package com.syrovan.diabetesdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity a;

    /**
     * Closes and forgets the RoomDB singleton so the next test opens a database of its own.
     */
    @After
    public void tearDown() {
        Baza.zamknij();
    }

    /**
     * setup() runs create, start and resume and makes the activity visible; the controller is
     * returned for tests that later need pause and resume.
     */
    private ActivityController<MainActivity> otworz() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
        czekaj();
        return controller;
    }

    /**
     * Runs work posted to the main looper for up to one second of clock time, enough for the list
     * reloads and pending removals in these tests.
     */
    private static void czekaj() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private String tekst(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Focuses the field first, the way a typed edit would arrive; setText runs the field's text
     * watchers at once, so the converter's outputs can be asserted right after with no idling.
     */
    private void wpisz(int id, String text) {
        EditText editText = a.findViewById(id);
        editText.requestFocus();
        editText.setText(text);
    }

    private void kliknij(int id) {
        a.findViewById(id).performClick();
        czekaj();
    }

    private RecyclerView lista() {
        return a.findViewById(R.id.recycler_view);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * needs the list drawn first, which otworz's idle gives for these short lists.
     */
    private View karta(int position) {
        return lista().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String tekst(View karta, int id) {
        return ((TextView) karta.findViewById(id)).getText().toString();
    }

    /**
     * The resource id the background drawable was loaded from, as recorded by Robolectric's
     * drawable shadow.
     */
    private int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void listShowsNewestOnTopWithItsFieldsAndBorderlineColours() {
        // Its key sorts after the second reading's key, so it is the newer reading and lands at
        // position 1, on top.
        MainData nowy = Baza.odczyt("7.2", "129.73", "20261018210000");
        nowy.setNotes("after run");
        nowy.setStar(true);
        nowy.setDateus("11/18/2026");
        nowy.setTimeus("09:00 PM");
        Baza.dao().insert(nowy);
        Baza.dao().insert(Baza.odczyt("5.5", "99.10", "20261017080000"));
        otworz();

        assertEquals(2, lista().getAdapter().getItemCount());
        View top = karta(1);
        View bottom = karta(0);
        // A smaller top edge confirms that the reverse layout draws position 1 above position 0.
        assertTrue(top.getTop() < bottom.getTop());
        assertEquals("7.2", tekst(top, R.id.viewHolderWartosc1));
        assertEquals("mmol/L", tekst(top, R.id.viewHolderUnits));
        assertEquals("After lunch", tekst(top, R.id.viewHolderPoraDnia));
        assertEquals("after run", tekst(top, R.id.viewHolderNotes));
        // By default the card shows the US date and 12-hour time fields.
        assertEquals("11/18/2026", tekst(top, R.id.viewHolderData));
        assertEquals("09:00 PM", tekst(top, R.id.viewHolderCzas));
        assertEquals(R.drawable.littlestar, drawable(top.findViewById(R.id.starButton)));
        // 7.2 is above the default borderline of 5.5, so the card gets borders5 and red value
        // text.
        assertEquals(R.drawable.borders5, drawable(top.findViewById(R.id.cardViewLayout)));
        assertEquals(a.getResources().getColor(R.color.textczerwony),
                ((TextView) top.findViewById(R.id.viewHolderWartosc1)).getCurrentTextColor());

        // Equal to the borderline (5.5) is green; an empty note is hidden.
        assertEquals("5.5", tekst(bottom, R.id.viewHolderWartosc1));
        assertEquals(View.GONE, bottom.findViewById(R.id.viewHolderNotes).getVisibility());
        assertEquals(R.drawable.borders2, drawable(bottom.findViewById(R.id.cardViewLayout)));
        assertEquals(a.getResources().getColor(R.color.textzielony),
                ((TextView) bottom.findViewById(R.id.viewHolderWartosc1)).getCurrentTextColor());
    }

    @Test
    public void converterWorksBothWaysFillsTheFormAndHidesWhenSwitchedOff() {
        // The pairs asserted here keep the ratio 100 / 5.55 (about 18.02): 5.55 mmol/L gives
        // 100.00 mg/dL, and 200 mg/dL gives 11.10 mmol/L.
        ActivityController<MainActivity> controller = otworz();
        wpisz(R.id.editText1, "5.55");
        assertEquals("100.00", tekst(R.id.editText2));
        // Each converter edit is copied into the add form: the typed side unchanged, the computed
        // side with two decimals.
        assertEquals("5.55", tekst(R.id.dodajEditText1));
        assertEquals("100.00", tekst(R.id.dodajEditText2));

        wpisz(R.id.editText2, "200");
        assertEquals("11.10", tekst(R.id.editText1));
        assertEquals("11.10", tekst(R.id.dodajEditText1));
        assertEquals("200", tekst(R.id.dodajEditText2));

        // Clearing one side clears the other side and the form's matching field, with no
        // conversion of an empty number.
        wpisz(R.id.editText2, "");
        assertEquals("", tekst(R.id.editText1));
        assertEquals("", tekst(R.id.dodajEditText1));

        // commit() writes synchronously, so the pause and resume cycle below reads false and hides
        // both converter fields.
        a.getSharedPreferences("ustawienia", Context.MODE_PRIVATE).edit().putBoolean("switchkonverterformat", false).commit();
        controller.pause().resume();
        assertEquals(View.GONE, a.findViewById(R.id.editText1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.editText2).getVisibility());
    }

    @Test
    public void addOpensTheFormNowAndDoneInsertsTheReading() {
        otworz();
        // The clock is read on both sides of the click so that a minute rolling over in between
        // still matches one of the two.
        String before = DateFormat.format("MM/dd/yyyy hh:mm a", Calendar.getInstance()).toString();
        kliknij(R.id.dodajButton);
        String after = DateFormat.format("MM/dd/yyyy hh:mm a", Calendar.getInstance()).toString();
        assertEquals(View.VISIBLE, a.findViewById(R.id.addLayout).getVisibility());
        String shown = tekst(R.id.dodajData) + " " + tekst(R.id.dodajCzas);
        assertTrue(shown.equals(before) || shown.equals(after));
        Spinner spinner = a.findViewById(R.id.dodajSpinner);
        // A fresh form starts on spinner slot 0 with the grey, unstarred button.
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(R.drawable.stargrey, drawable(a.findViewById(R.id.dodajStarButton)));

        wpisz(R.id.dodajEditText1, "7.2");
        // Typing in the form's mmol/L field fills its mg/dL field: 7.2 gives 129.73.
        assertEquals("129.73", tekst(R.id.dodajEditText2));
        wpisz(R.id.dodajNotes, "after run");
        // Slot 2 is stored as the label Before lunch and as the key's last two digits, 02.
        spinner.setSelection(2);
        kliknij(R.id.dodajStarButton);
        assertEquals(R.drawable.staryellow, drawable(a.findViewById(R.id.dodajStarButton)));
        // Done inserts a new row, reloads the list and hides the form.
        kliknij(R.id.dodajDoneButton);

        List<MainData> all = Baza.dao().getAll();
        assertEquals(1, all.size());
        MainData stored = all.get(0);
        assertEquals("7.2", stored.getValue1());
        assertEquals("129.73", stored.getValue2());
        assertEquals("Before lunch", stored.getTimeofday());
        assertEquals("after run", stored.getNotes());
        assertEquals(Boolean.TRUE, stored.getStar());
        // The key's other digits come from the clock, so only its length and spinner-slot suffix
        // are checked.
        assertEquals(14, stored.getPriority().length());
        assertTrue(stored.getPriority().endsWith("02"));
        assertEquals(1, lista().getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.addLayout).getVisibility());

        // An empty value saves nothing.
        kliknij(R.id.dodajButton);
        kliknij(R.id.dodajDoneButton);
        assertEquals(1, Baza.dao().getAll().size());
    }

    @Test
    public void pickedDateAndTimeAreSavedInBothFormatsAndOrderTheList() {
        Baza.dao().insert(Baza.odczyt("5.0", "90.09", "20261017080000"));
        otworz();
        kliknij(R.id.dodajButton);

        // The picker's updateDate takes a zero-based month, so 0 shows as 01 in the field but
        // stays 00 in the key.
        kliknij(R.id.dodajData);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2026, 0, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        czekaj();
        assertEquals("01/05/2026", tekst(R.id.dodajData));

        kliknij(R.id.dodajCzas);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes 24-hour values; the field shows the 12-hour US form, and both forms are
        // stored.
        timePicker.updateTime(19, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        czekaj();
        assertEquals("07:05 PM", tekst(R.id.dodajCzas));

        wpisz(R.id.dodajEditText1, "6.1");
        kliknij(R.id.dodajDoneButton);

        // The new row is read at index 1, after the reading seeded before the activity started.
        MainData stored = Baza.dao().getAll().get(1);
        assertEquals("05/01/2026", stored.getDate());
        assertEquals("01/05/2026", stored.getDateus());
        assertEquals("19:05", stored.getTime());
        assertEquals("07:05 PM", stored.getTimeus());
        // Month 00 is the zero-based first month, hour and minute are 1905, and the final 00 is
        // spinner slot 0, the form's default.
        assertEquals("20260005190500", stored.getPriority());
        // Older than the stored reading, so it is listed below it.
        assertEquals("6.1", tekst(karta(0), R.id.viewHolderWartosc1));
        assertEquals("5.0", tekst(karta(1), R.id.viewHolderWartosc1));
    }

    @Test
    public void tappingACardFillsTheFormAndDoneUpdatesThatReading() {
        // Its key sorts after the other reading's, so this card is at position 1, on top.
        MainData data = Baza.odczyt("5.0", "90.09", "20261017080003");
        data.setNotes("x");
        data.setStar(true);
        Baza.dao().insert(data);
        MainData starszy = Baza.odczyt("4.0", "72.07", "20261016080000");
        // Only this reading has v1 and v2 set, so the last checks can tell its stored numbers
        // apart from values left over from the earlier edit.
        starszy.setV1(4.0f);
        starszy.setV2(72.07f);
        Baza.dao().insert(starszy);
        otworz();
        // Tapping a card opens the form in edit mode, filled from that row, with the bin button
        // shown.
        karta(1).performClick();
        czekaj();

        assertEquals(View.VISIBLE, a.findViewById(R.id.addLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.dodajBinButton).getVisibility());
        assertEquals("5.0", tekst(R.id.dodajEditText1));
        assertEquals("90.09", tekst(R.id.dodajEditText2));
        assertEquals("x", tekst(R.id.dodajNotes));
        assertEquals("After lunch", ((Spinner) a.findViewById(R.id.dodajSpinner)).getSelectedItem());
        assertEquals("11/17/2026", tekst(R.id.dodajData));
        assertEquals("08:00 AM", tekst(R.id.dodajCzas));
        assertEquals(R.drawable.staryellow, drawable(a.findViewById(R.id.dodajStarButton)));

        wpisz(R.id.dodajEditText1, "6.0");
        kliknij(R.id.dodajDoneButton);

        MainData stored = Baza.dao().getAll().get(0);
        assertEquals("6.0", stored.getValue1());
        // Done recomputes value2 from the new value1 (6.0 gives 108.11) and keeps the key, so the
        // row keeps its place and the other row is unchanged.
        assertEquals("108.11", stored.getValue2());
        assertEquals("x", stored.getNotes());
        assertEquals("20261017080003", stored.getPriority());
        assertEquals("72.07", Baza.dao().getAll().get(1).getValue2());
        assertEquals("6.0", tekst(karta(1), R.id.viewHolderWartosc1));
        assertEquals(6.0f, stored.getV1(), 0f);

        // Editing only the notes keeps the stored numbers, not the ones typed for the last edit.
        karta(0).performClick();
        czekaj();
        wpisz(R.id.dodajNotes, "fasting");
        kliknij(R.id.dodajDoneButton);
        MainData older = Baza.dao().getAll().get(1);
        assertEquals("fasting", older.getNotes());
        assertEquals(4.0f, older.getV1(), 0f);
        assertEquals(72.07f, older.getV2(), 0f);
    }

    @Test
    @Config(qualifiers = "pl")
    public void commaDecimalsOfTheLocaleParseInTheConverterTheFormAndTheList() {
        // Under the pl qualifier numbers are shown and parsed with a decimal comma, so 100 mg/dL
        // gives 5,55.
        otworz();
        kliknij(R.id.dodajButton);
        wpisz(R.id.editText2, "100");
        assertEquals("5,55", tekst(R.id.editText1));
        // The user edits the value that the other field wrote.
        wpisz(R.id.editText1, "5,5");
        assertEquals("99,10", tekst(R.id.editText2));
        // The add form converts both ways, just like the converter above it.
        wpisz(R.id.dodajEditText2, "200");
        assertEquals("11,10", tekst(R.id.dodajEditText1));
        wpisz(R.id.dodajEditText1, "5,5");
        assertEquals("99,10", tekst(R.id.dodajEditText2));
        kliknij(R.id.dodajDoneButton);

        // The value is stored as typed, comma included.
        assertEquals("5,5", Baza.dao().getAll().get(0).getValue1());
        View karta = karta(0);
        assertEquals("5,5", tekst(karta, R.id.viewHolderWartosc1));
        // The card parses 5,5 as 5.5, which equals the borderline, so it gets the green borders2.
        assertEquals(R.drawable.borders2, drawable(karta.findViewById(R.id.cardViewLayout)));
    }

    @Test
    public void binButtonAndCardDeleteButtonDeleteTheirReading() {
        Baza.dao().insert(Baza.odczyt("5.0", "90.09", "20261017080000"));
        Baza.dao().insert(Baza.odczyt("6.0", "108.11", "20261018080000"));
        otworz();
        // Position 1 holds the newer reading, 6.0; the bin button in its form deletes it.
        karta(1).performClick();
        czekaj();
        kliknij(R.id.dodajBinButton);
        assertEquals(1, Baza.dao().getAll().size());
        assertEquals("5.0", Baza.dao().getAll().get(0).getValue1());
        assertEquals(1, lista().getAdapter().getItemCount());

        View delete = karta(0).findViewById(R.id.viewHolderBtDelete);
        delete.performClick();
        // A second tap while the removal is still pending does nothing.
        delete.performClick();
        // Idling lets the pending removal finish; the last reading is gone from both the table and
        // the list.
        czekaj();
        assertEquals(0, Baza.dao().getAll().size());
        assertEquals(0, lista().getAdapter().getItemCount());
    }

    @Test
    public void cardEditButtonUpdateWritesTheDialogFieldsAndKeepsTheRest() {
        MainData data = Baza.odczyt("5.0", "90.09", "20261017080000");
        data.setStar(true);
        Baza.dao().insert(data);
        Baza.dao().insert(Baza.odczyt("4.0", "72.07", "20261016080000"));
        otworz();
        // The card's edit button opens a dialog prefilled with value1 and the day-first date
        // field.
        karta(1).findViewById(R.id.viewHolderBtEdit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("5.0", ((EditText) dialog.findViewById(R.id.dialogWartosc1)).getText().toString());
        assertEquals("17/11/2026", ((EditText) dialog.findViewById(R.id.dialogData)).getText().toString());

        ((EditText) dialog.findViewById(R.id.dialogWartosc1)).setText("8.1");
        ((EditText) dialog.findViewById(R.id.dialogNotatki)).setText("edited");
        // Update writes only the dialog's fields: value1 and notes change, and value2, time of
        // day, key, US date and time, and star keep their stored values.
        dialog.findViewById(R.id.dialogBTUpdate).performClick();
        czekaj();

        MainData stored = Baza.dao().getAll().get(0);
        assertEquals("8.1", stored.getValue1());
        assertEquals("90.09", stored.getValue2());
        assertEquals("edited", stored.getNotes());
        assertEquals("After lunch", stored.getTimeofday());
        assertEquals("20261017080000", stored.getPriority());
        assertEquals("11/17/2026", stored.getDateus());
        assertEquals("08:00 AM", stored.getTimeus());
        assertEquals(Boolean.TRUE, stored.getStar());
        // Reloaded in key order: the edited, newer reading stays on top.
        assertEquals("8.1", tekst(karta(1), R.id.viewHolderWartosc1));
    }

    @Test
    public void resetRemovesAllReadings() {
        Baza.dao().insert(Baza.odczyt("5.0", "90.09", "20261017080000"));
        Baza.dao().insert(Baza.odczyt("6.0", "108.11", "20261018080000"));
        otworz();
        // Reset deletes every row and empties the list with no confirmation dialog.
        kliknij(R.id.resetButton);
        assertEquals(0, Baza.dao().getAll().size());
        assertEquals(0, lista().getAdapter().getItemCount());
    }

    @Test
    public void backClosesAndClearsTheOpenFormElseLeaves() {
        otworz();
        kliknij(R.id.dodajButton);
        wpisz(R.id.dodajEditText1, "7.2");
        // With the form open, back closes it, clears what was typed and shows addLayout2 again
        // instead of leaving.
        a.onBackPressed();
        czekaj();
        assertEquals(View.GONE, a.findViewById(R.id.addLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.addLayout2).getVisibility());
        assertEquals("", tekst(R.id.dodajEditText1));
        assertFalse(a.isFinishing());

        // With no form open, back finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
