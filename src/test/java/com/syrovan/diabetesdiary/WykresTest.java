/*
 * Opens the chart screen the way the main screen does and checks the bar and pie data it gives the
 * chart views. Readings are inserted with Baza before otworz builds the screen. Settings committed
 * later show only after otworz runs again. slupki flattens a bar set into "x:y" pairs so that a
 * whole set can be compared as one string.
 */
package com.syrovan.diabetesdiary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WykresTest {

    private Wykres w;

    @After
    public void tearDown() {
        // Runs after every test, so each test starts from what it inserts itself.
        Baza.zamknij();
    }

    /** Opens the chart as the app does, from the main screen's graph button. */
    private void otworz() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.graphButton).performClick();
        // The graph button only starts an intent, and the chart screen is built from that intent
        // so that it gets whatever extras the main screen adds.
        Intent intent = shadowOf(main).getNextStartedActivity();
        w = Robolectric.buildActivity(Wykres.class, intent).setup().get();
    }

    /** The x and y of each bar, in order. */
    private static String slupki(IBarDataSet set) {
        StringBuilder bars = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Float text is used, so 4 prints as "4.0"; the trailing space is trimmed, and an
            // empty set gives "".
            bars.append(set.getEntryForIndex(i).getX()).append(':').append(set.getEntryForIndex(i).getY()).append(' ');
        }
        return bars.toString().trim();
    }

    @Test
    public void barsSplitAtTheBorderlineAndThePieShowsTheShares() {
        // The dates set here, not the third argument, become the axis labels: the label at x 2
        // reads 11/18/2026 while the third argument holds month 10.
        MainData nowy = Baza.odczyt("7.2", "129.73", "20261018080000");
        nowy.setDate("18/11/2026");
        nowy.setDateus("11/18/2026");
        Baza.dao().insert(nowy);
        Baza.dao().insert(Baza.odczyt("4.0", "72.07", "20261016080000"));
        Baza.dao().insert(Baza.odczyt("5.5", "99.10", "20261017080000"));
        otworz();

        BarChart barChart = w.findViewById(R.id.barChart);
        BarData bars = barChart.getData();
        int red = w.getResources().getColor(R.color.kartaczerwona);
        int green = w.getResources().getColor(R.color.kartazielona);
        // mmol/L: the red and green sets are the last two.
        assertEquals("2.0:7.2", slupki(bars.getDataSetByIndex(2)));
        // Bars are ordered by the third argument: 4.0 (16th) at x 0, 5.5 at 1, 7.2 at 2. 7.2 is
        // above 5.5 and goes red; 5.5 itself stays green, so the borderline counts as green.
        assertEquals("0.0:4.0 1.0:5.5", slupki(bars.getDataSetByIndex(3)));
        assertEquals(0, bars.getDataSetByIndex(0).getEntryCount());
        assertEquals(Arrays.asList(red), bars.getDataSetByIndex(2).getColors());
        assertEquals(Arrays.asList(green), bars.getDataSetByIndex(3).getColors());
        assertEquals("11/18/2026", barChart.getXAxis().getValueFormatter().getFormattedValue(2));

        PieChart pieChart = w.findViewById(R.id.pieChart);
        w.findViewById(R.id.kolowyButton).performClick();
        assertEquals(View.VISIBLE, pieChart.getVisibility());
        assertEquals(View.GONE, barChart.getVisibility());
        PieDataSet shares = pieChart.getData().getDataSetByIndex(0);
        // The first slice counts readings above the borderline (7.2 gives 1), and the second
        // counts the rest (4.0 and 5.5 give 2), with colours in the same order.
        assertEquals(1f, shares.getEntryForIndex(0).getValue(), 0f);
        assertEquals(2f, shares.getEntryForIndex(1).getValue(), 0f);
        assertEquals(Arrays.asList(red, green), shares.getColors());

        w.findViewById(R.id.slupokowyButton).performClick();
        assertEquals(View.VISIBLE, barChart.getVisibility());
        assertEquals(View.GONE, pieChart.getVisibility());
        assertEquals(View.VISIBLE, w.findViewById(R.id.kolowyButton).getVisibility());

        // In mg/dL the first two sets hold the values against 99.1, labelled in dd/MM/yyyy.
        w.getSharedPreferences("ustawienia", Context.MODE_PRIVATE).edit()
                .putBoolean("switchjednostkaformat", true).putBoolean("switchdataformat", true).commit();
        // Reopened after the commit so the chart is built under mg/dL and the dd/MM/yyyy date;
        // 99.10 now sits on the borderline and stays green.
        otworz();
        bars = ((BarChart) w.findViewById(R.id.barChart)).getData();
        assertEquals("2.0:129.73", slupki(bars.getDataSetByIndex(0)));
        assertEquals("0.0:72.07 1.0:99.1", slupki(bars.getDataSetByIndex(1)));
        assertEquals(0, bars.getDataSetByIndex(3).getEntryCount());
        assertEquals("18/11/2026", ((BarChart) w.findViewById(R.id.barChart)).getXAxis().getValueFormatter().getFormattedValue(2));
    }

    @Test
    @Config(qualifiers = "pl")
    public void commaDecimalsOfTheLocaleAreChartedByTheirValue() {
        Baza.dao().insert(Baza.odczyt("6,1", "109,91", "20261017080000"));
        otworz();
        // Under the Polish locale the stored "6,1" still charts as 6.1, above 5.5, so it lands in
        // the red set.
        assertEquals("0.0:6.1", slupki(((BarChart) w.findViewById(R.id.barChart)).getData().getDataSetByIndex(2)));
    }
}
