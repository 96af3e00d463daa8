// Stand-in for MPAndroidChart (not served by any reachable registry): keeps what Wykres gives it;
// BarChart and PieChart draw the data; calls that only change the look do nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each entry is a filled bar in its set's colour at slot x, 0.8 of a slot wide; the tallest
     * entry fills the height above one row for labels, and the x axis's formatter labels each bar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        BarData data = getData();
        if (data == null) {
            return;
        }
        float maxX = 0, maxY = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float labelSize = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(labelSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float labelRow = paint.getFontSpacing();
        float slot = getWidth() / (maxX + 1);
        float barHeight = getHeight() - labelRow;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = entry.getX() * slot;
                paint.setColor(set.getColors().get(0));
                canvas.drawRect(left + 0.1f * slot, barHeight * (1 - entry.getY() / maxY),
                        left + 0.9f * slot, barHeight, paint);
                if (mXAxis.getValueFormatter() != null) {
                    // A label wider than its slot is drawn smaller, so that neighbours don't overlap.
                    String label = mXAxis.getValueFormatter().getFormattedValue(entry.getX());
                    paint.setTextSize(labelSize);
                    paint.setTextSize(labelSize * Math.min(1, 0.95f * slot / paint.measureText(label)));
                    paint.setColor(0xFF000000);
                    canvas.drawText(label, left + slot / 2, getHeight() - paint.descent(), paint);
                }
            }
        }
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    public void moveViewToX(float xValue) {
    }

    public void setBorderColor(int color) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setClipValuesToContent(boolean enabled) {
    }
}
