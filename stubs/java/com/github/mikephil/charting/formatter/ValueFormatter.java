// Stand-in for MPAndroidChart (not served by any reachable registry): keeps what Wykres gives it;
// calls that only change the look do nothing, and nothing is drawn.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
