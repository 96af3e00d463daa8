/*
 * Shows the list from database.mainDao().pobierzwartosc1() as a bar chart and, on request, as a
 * pie chart of how many entries lie above the stored borderline versus at or below it. onCreate
 * loads the list once and reads the unit and date-format switches and the two borderlines from the
 * "ustawienia" preferences. It then sorts every entry into a red or a green bar set by comparing
 * it with the borderline for the chosen unit. The red and green counts are kept in fields so that
 * the pie button can build its two slices later without reading the data again. The two buttons
 * swap which chart and which button is visible.
 */
package com.syrovan.diabetesdiary;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Wykres extends AppCompatActivity {
    RoomDB database;
    /**
     * Replaced in onCreate; the position of an entry in this list becomes its bar's x value and
     * selects its date label.
     */
    List<MainData> dataList = new ArrayList<>();
    ImageButton slupkowyButton, kolowyButton;
    ConstraintLayout wykresLayout, wykresLayout2;
    ImageView paperclip;
    /**
     * Sizes of the red and green bar sets, filled in onCreate and read later by the pie-chart
     * button listener.
     */
    int ujemne, dodatnie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wykres);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = getResources().getDisplayMetrics().density;
        // Width in dp, for example 1600 px at density 2.0 gives 800 dp, which takes the
        // wide-screen branch below.
        float dpWidth = Math.round(outMetrics.widthPixels / density);
        // These flags let the layout draw behind the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        BarChart barChart = findViewById(R.id.barChart);
        PieChart pieChart = findViewById(R.id.pieChart);
        slupkowyButton = findViewById(R.id.slupokowyButton);
        kolowyButton = findViewById(R.id.kolowyButton);
        wykresLayout = findViewById(R.id.wykresLayout);
        wykresLayout2 = findViewById(R.id.wykresLayout2);
        paperclip = findViewById(R.id.paperclip);

        database = RoomDB.getInstance(this);
        dataList = database.mainDao().pobierzwartosc1();

        // Wide screens (over 600dp) get a fixed-size chart card
        if (dpWidth > 600) {
            ViewGroup.LayoutParams lp = wykresLayout.getLayoutParams();
            // The size is converted from dp to pixels and rounded up, for example 600 dp at
            // density 2.75 gives 1650 px and 900 dp at density 1.5 gives 1350 px.
            lp.width = (int) Math.ceil(600 * density);
            lp.height = (int) Math.ceil(900 * density);
            // setPadding takes raw pixels, so these offsets do not scale with density.
            paperclip.setPadding(0, 6, 0, 0);
            wykresLayout2.setPadding(20, 0, 0, 0);
        }

        Random rand = new Random();
        // nextInt(2) returns only 0 or 1, so the switch always picks one of the two clip images.
        int r = rand.nextInt(2);
        switch (r) {
            case 0:
                paperclip.setImageResource(R.drawable.clip1);
                break;
            case 1:
                paperclip.setImageResource(R.drawable.clip3);
                break;
        }

        SharedPreferences preferences = getSharedPreferences("ustawienia", MODE_PRIVATE);
        boolean routeJednostkaFormat = preferences.getBoolean("switchjednostkaformat", false);
        boolean routeCzasFormat = preferences.getBoolean("switchczasformat", false);
        boolean routeDataFormat = preferences.getBoolean("switchdataformat", false);
        // The defaults apply only when the key has never been saved, so a user-set borderline
        // replaces them.
        float borderlineus = preferences.getFloat("borderlineus", 5.5f);
        float borderlineeurope = preferences.getFloat("borderlineeurope", 99.1f);


        ArrayList<BarEntry> europeczerwone = new ArrayList<>();
        ArrayList<BarEntry> europezielone = new ArrayList<>();
        ArrayList<BarEntry> usczerwone = new ArrayList<>();
        ArrayList<BarEntry> uszielone = new ArrayList<>();

        // Only one unit is charted: when the switch is on, getValue2 is compared with
        // borderlineeurope, otherwise getValue1 is compared with borderlineus. The other pair of
        // sets stays empty.
        if (routeJednostkaFormat){
            for (int i = 0; i < dataList.size(); i++) {
                MainData mainData = dataList.get(i);
                // The comma is replaced so that a decimal comma parses, for example "5,5" becomes
                // 5.5. The comparison is strict, so a value equal to the borderline counts as
                // green.
                if (Float.parseFloat(mainData.getValue2().replace(',', '.')) > borderlineeurope) {
                    europeczerwone.add(new BarEntry(i, Float.parseFloat(mainData.getValue2().replace(',', '.'))));
                } else {
                    europezielone.add(new BarEntry(i, Float.parseFloat(mainData.getValue2().replace(',', '.'))));
                }
            }
            ujemne = europeczerwone.size();
            dodatnie = europezielone.size();
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                MainData mainData = dataList.get(i);
                if (Float.parseFloat(mainData.getValue1().replace(',', '.')) > borderlineus) {
                    usczerwone.add(new BarEntry(i, Float.parseFloat(mainData.getValue1().replace(',', '.'))));
                } else {
                    uszielone.add(new BarEntry(i, Float.parseFloat(mainData.getValue1().replace(',', '.'))));
                }
            }
            // These sizes become the two pie slices, for example 3 red and 9 green entries.
            ujemne = usczerwone.size();
            dodatnie = uszielone.size();
        }
        // All four sets are added. Two of them are always empty, so they draw no bars, but both
        // colour pairs stay configured whichever unit is active.
        List<IBarDataSet> barChartDataSets = new ArrayList<>();
        // Empty strings: the data sets have no label
        BarDataSet europeczerwonestringset = new BarDataSet(europeczerwone, "");
        BarDataSet europezielonestringset = new BarDataSet(europezielone, "");
        BarDataSet usczerwonestringset = new BarDataSet(usczerwone, "");
        BarDataSet uszielonestringset = new BarDataSet(uszielone, "");

        barChartDataSets.add(europeczerwonestringset);
        barChartDataSets.add(europezielonestringset);
        barChartDataSets.add(usczerwonestringset);
        barChartDataSets.add(uszielonestringset);

        europeczerwonestringset.setColor(getResources().getColor(R.color.kartaczerwona));
        usczerwonestringset.setColor(getResources().getColor(R.color.kartaczerwona));
        europezielonestringset.setColor(getResources().getColor(R.color.kartazielona));
        uszielonestringset.setColor(getResources().getColor(R.color.kartazielona));
        europeczerwonestringset.setValueTextColor(Color.BLACK);
        europezielonestringset.setValueTextColor(Color.BLACK);
        usczerwonestringset.setValueTextColor(Color.BLACK);
        uszielonestringset.setValueTextColor(Color.BLACK);
        europeczerwonestringset.setValueTextSize(16f);
        europezielonestringset.setValueTextSize(16f);
        usczerwonestringset.setValueTextSize(16f);
        uszielonestringset.setValueTextSize(16f);
        europeczerwonestringset.setBarBorderColor(getResources().getColor(R.color.obramowanieczerwone));
        europezielonestringset.setBarBorderColor(getResources().getColor(R.color.obramowaniezielne));
        usczerwonestringset.setBarBorderColor(getResources().getColor(R.color.obramowanieczerwone));
        uszielonestringset.setBarBorderColor(getResources().getColor(R.color.obramowaniezielne));
        europeczerwonestringset.setBarBorderWidth(1);
        europezielonestringset.setBarBorderWidth(1);
        usczerwonestringset.setBarBorderWidth(1);
        uszielonestringset.setBarBorderWidth(1);
        // Numbers are not drawn on the bars; the y axis labels carry the scale instead.
        europeczerwonestringset.setDrawValues(false);
        europezielonestringset.setDrawValues(false);
        usczerwonestringset.setDrawValues(false);
        uszielonestringset.setDrawValues(false);

        // Labels are added in the same order as dataList, so label i belongs to the bar at x = i.
        // The switch chooses between getDate and getDateus.
        ArrayList<String> dates = new ArrayList<>();
        if (routeDataFormat) {
            for (int i = 0; i < dataList.size(); i++) {
                MainData dates1 = dataList.get(i);
                dates.add(dates1.getDate());
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                MainData dates1 = dataList.get(i);
                dates.add(dates1.getDateus());
            }
        }

        XAxis xAxis = barChart.getXAxis();
        // IndexAxisValueFormatter turns x = i into dates.get(i), which ties the labels to the bar
        // indices set above.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dates));
        xAxis.setLabelCount(3, false);
        // A granularity of 1 keeps labels on whole indices when zoomed in, so no fractional x
        // repeats a date.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(3, false);
        // Both y axes start at 0, so a bar's height is proportional to its value.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setAxisLineColor(Color.TRANSPARENT);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        BarData chartData = new BarData(barChartDataSets);
        // With one bar per unit of x, a width of 0.8 leaves a 0.2 gap between neighbouring bars.
        chartData.setBarWidth(0.8f);
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        barChart.setData(chartData);
        barChart.getDescription().setText("");
        barChart.animateY(500);
        // This is set after setData, because the visible range is worked out from the data that is
        // loaded. At most 20 bars show at once.
        barChart.setVisibleXRangeMaximum(20);
        // Scrolls to the end of the list, so the highest indices are in view first.
        barChart.moveViewToX(dataList.size());
        barChart.setBorderColor(Color.RED);
        barChart.setDrawValueAboveBar(false);
        barChart.setClipValuesToContent(true);

        barChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // The pie data is rebuilt on every click from the counts stored in onCreate; the bar data
        // is not touched.
        kolowyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slupkowyButton.setVisibility(View.VISIBLE);
                kolowyButton.setVisibility(View.GONE);
                pieChart.setVisibility(View.VISIBLE);
                barChart.setVisibility(View.GONE);

                ArrayList<PieEntry> piesection = new ArrayList<>();
                // The order of the entries matches the colour array below: the red count first,
                // then the green count.
                piesection.add(new PieEntry(ujemne, ""));
                piesection.add(new PieEntry(dodatnie, ""));

                PieDataSet pieDataset = new PieDataSet(piesection, "");
                pieDataset.setColors(ColorTemplate.createColors(new int[]
                        {getResources().getColor(R.color.kartaczerwona),
                                getResources().getColor(R.color.kartazielona)}
                ));

                pieDataset.setValueTextColor(Color.BLACK);

                PieData piedata = new PieData(pieDataset);
                piedata.setDrawValues(true);
                piedata.setValueTextSize(16f);
                piedata.setValueTextColor(Color.BLACK);
                // The slices show shares rather than counts, for example 3 red and 9 green show as
                // 25% and 75%.
                piedata.setValueFormatter(new PercentFormatter(pieChart));
                piedata.setDrawValues(true);
                pieChart.getLegend().setEnabled(false);
                pieChart.setData(piedata);
                pieChart.getDescription().setEnabled(false);
                pieChart.animate();
                pieChart.setUsePercentValues(true);
                pieChart.setHoleColor(Color.TRANSPARENT);
                pieChart.setDrawHoleEnabled(false);
                pieChart.animateXY(800,800, Easing.EaseInOutQuad);
                pieChart.setDrawEntryLabels(false);
            }
        });

        // Only the visibility is swapped and the animation replayed; the bar data set up in
        // onCreate is reused.
        slupkowyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slupkowyButton.setVisibility(View.GONE);
                kolowyButton.setVisibility(View.VISIBLE);
                pieChart.setVisibility(View.GONE);
                barChart.setVisibility(View.VISIBLE);
                barChart.animateY(500);
            }
        });
    }
}
