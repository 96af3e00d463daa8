// Stand-in for MPAndroidChart (not served by any reachable registry): keeps what Wykres gives it;
// BarChart and PieChart draw the data; calls that only change the look do nothing.
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2 * input * input
            : 1 - 2 * (1 - input) * (1 - input);
}
