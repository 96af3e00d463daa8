/*
 * Checks PDF export. The main screen's export button first asks for storage permission.
 * ZapisOdczyt then writes bloodsugar.pdf to external storage, which is read back with PDFBox.
 * teksty walks a page's content stream and tags each shown string with the fill colour last set
 * before it, so one list checks both wording and red or green marking. Readings go in before the
 * screen is built, and a rebuild picks up changed settings.
 */
package com.syrovan.diabetesdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZapisOdczytTest {

    @After
    public void tearDown() {
        Baza.zamknij();
    }

    /** Each text shown on the page, followed by "#rrggbb" of its colour. */
    private static List<String> teksty(PDPage page) throws Exception {
        List<String> texts = new ArrayList<>();
        // Text shown before any colour operator gets no suffix.
        String colour = "";
        // parse yields operands before their operator, so each operator's arguments sit just
        // before it in the list.
        List<Object> tokens = new PDFStreamParser(page).parse();
        for (int i = 0; i < tokens.size(); i++) {
            if (!(tokens.get(i) instanceof Operator)) {
                continue;
            }
            String operator = ((Operator) tokens.get(i)).getName();
            if (operator.equals("rg")) {
                colour = "#";
                // rg's red, green and blue operands sit three, two and one places back; each 0 to
                // 1 value becomes two hex digits, e.g. 1.0 gives "ff" and 0 gives "00".
                for (int c = 3; c > 0; c--) {
                    colour += String.format("%02x", Math.round(((COSNumber) tokens.get(i - c)).floatValue() * 255));
                }
            } else if (operator.equals("Tj")) {
                // Tj's only operand, the string, is the token just before it.
                texts.add(((COSString) tokens.get(i - 1)).getString() + colour);
            }
        }
        return texts;
    }

    @Test
    public void exportAsksForStorageThenWritesThePdfThirtyRowsAPage() throws Exception {
        // 31 readings, one a day: the oldest and the newest above the borderline.
        for (int day = 1; day <= 31; day++) {
            // Only day 1 (9.9 / 178.38) and day 31 (7.7 / 138.74) lie above the borderline.
            String value1 = day == 1 ? "9.9" : day == 31 ? "7.7" : "5.0";
            String value2 = day == 1 ? "178.38" : day == 31 ? "138.74" : "90.09";
            Baza.dao().insert(Baza.odczyt(value1, value2, String.format("202610%02d080000", day)));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.exportButton).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The system's permission dialog opens, not the export screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // Answered with request code 101, first denied and then granted, to check each toast.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Export to PDF Requires Storage Permission", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());

        // Only with the permission actually held does the button start the export intent.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.exportButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(ZapisOdczyt.class, intent).setup();

        File file = new File(Environment.getExternalStorageDirectory(), "bloodsugar.pdf");
        String red = "#d50000";
        String green = "#1b5e20";
        try (PDDocument pdf = Loader.loadPDF(file)) {
            // 31 rows at thirty a page need two pages.
            assertEquals(2, pdf.getNumberOfPages());
            List<String> first = teksty(pdf.getPage(0));
            assertEquals("Red Button - Diabetes Diary#000000", first.get(0));
            assertEquals("Borderline:  5.5 mmol/L#000000", first.get(1));
            // Rows run newest first. Each row is six texts (number, value, unit, label, date,
            // time), all in the row's colour: row 1 is day 31's 7.7 in red, and row 2 starts with
            // 5.0 in green.
            assertEquals(List.of("1" + red, "7.7" + red, "mmol/L" + red, "After lunch" + red,
                    "11/17/2026" + red, "08:00 AM" + red, "2" + green, "5.0" + green), first.subList(2, 10));
            // Two black header lines plus thirty rows of six texts: 2 + 180 = 182.
            assertEquals(2 + 30 * 6, first.size());

            List<String> second = teksty(pdf.getPage(1));
            assertEquals(2 + 6, second.size());
            assertEquals("Borderline:  5.5 mmol/L#000000", second.get(1));
            // Page two repeats the header and carries row 31, the oldest reading, 9.9.
            assertEquals(List.of("31" + red, "9.9" + red), second.subList(2, 4));
        }

        // In mg/dL, against the borderline in mg/dL, with the European date and time.
        main.getSharedPreferences("ustawienia", Context.MODE_PRIVATE).edit().putBoolean("switchjednostkaformat", true)
                .putBoolean("switchdataformat", true).putBoolean("switchczasformat", true).commit();
        // Building the screen again from the same intent rewrites the file under the new settings:
        // mg/dL values against 99.1, dd/MM/yyyy dates and 24-hour time.
        Robolectric.buildActivity(ZapisOdczyt.class, intent).setup();
        try (PDDocument pdf = Loader.loadPDF(file)) {
            List<String> first = teksty(pdf.getPage(0));
            assertEquals("Borderline:  99.1 mg/dL#000000", first.get(1));
            assertEquals(List.of("1" + red, "138.74" + red, "mg/dL" + red, "After lunch" + red,
                    "17/11/2026" + red, "08:00" + red, "2" + green, "90.09" + green), first.subList(2, 10));
        }
    }

    @Test
    @Config(qualifiers = "pl")
    public void commaDecimalsOfTheLocaleAreJudgedByTheirValue() throws Exception {
        Baza.dao().insert(Baza.odczyt("6,1", "109,91", "20261017080000"));
        // No intent is needed: building the screen alone writes the file.
        Robolectric.buildActivity(ZapisOdczyt.class).setup();
        try (PDDocument pdf = Loader.loadPDF(new File(Environment.getExternalStorageDirectory(), "bloodsugar.pdf"))) {
            // Index 3 is the first row's value, kept as written with a comma but coloured red
            // because 6.1 is above 5.5.
            assertEquals("6,1#d50000", teksty(pdf.getPage(0)).get(3));
        }
    }

    @Test
    public void aFailedWriteIsReportedAndNothingIsShown() {
        // A directory taken at the file's path makes the write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "bloodsugar.pdf").mkdirs());
        Robolectric.buildActivity(ZapisOdczyt.class).setup();
        assertEquals("bloodsugar.pdf not exported", ShadowToast.getTextOfLatestToast());
        // Exactly one toast, the failure, and no other message.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
