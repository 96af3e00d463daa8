// Stand-in for MPAndroidChart (not served by any reachable registry): keeps what Wykres gives it;
// calls that only change the look do nothing, and nothing is drawn.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
