// Stand-in for MPAndroidChart (not served by any reachable registry): keeps what Wykres gives it;
// calls that only change the look do nothing, and nothing is drawn.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {

    public PercentFormatter(PieChart pieChart) {
    }
}
