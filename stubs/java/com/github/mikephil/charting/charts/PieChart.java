// Stand-in for MPAndroidChart (not served by any reachable registry): keeps what Wykres gives it;
// BarChart and PieChart draw the data; calls that only change the look do nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The entries are slices of one circle, clockwise from the top, each angle in proportion to
     * its value, coloured with the set's colours in order.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        PieDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
        float total = 0;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total == 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        RectF circle = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float angle = -90;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360 * set.getEntryForIndex(i).getValue() / total;
            paint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(circle, angle, sweep, true, paint);
            angle += sweep;
        }
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setHoleColor(int color) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }
}
