/*
 * Builds a PDF table of every entry from database.mainDao().pobierzwartosc1(), writes it as
 * bloodsugar.pdf in the external storage root, then shows that file in a PDFView. It reads the
 * same unit, date and time switches and borderlines from the "ustawienia" preferences. It draws
 * pages of up to 30 rows, starting from the end of the list, and colours each row red when its
 * value is above the borderline for the chosen unit and green otherwise. One Paint is shared by
 * every draw call, so each step sets its own size, colour and alignment first. The viewer loads
 * the file only after the write has succeeded.
 */
package com.syrovan.diabetesdiary;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZapisOdczyt extends AppCompatActivity {
    File file;
    PDFView pdfView;
    /**
     * Replaced in onCreate; rows are printed from its last index down to index 0.
     */
    List<MainData> dataList = new ArrayList<>();
    RoomDB database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zapis_odczyt);

        pdfView = findViewById(R.id.pdfView);

        SharedPreferences ustawienia = getApplicationContext().getSharedPreferences("ustawienia", MODE_PRIVATE);
        boolean routeDataFormat = ustawienia.getBoolean("switchdataformat", false);
        boolean routeCzasFormat = ustawienia.getBoolean("switchczasformat", false);
        boolean routeJednostkaFormat = ustawienia.getBoolean("switchjednostkaformat", false);
        float borderlineus = ustawienia.getFloat("borderlineus", 5.5f);
        float borderlineeurope = ustawienia.getFloat("borderlineeurope", 99.1f);

        PdfDocument pdfDocument = new PdfDocument();
        Paint paint = new Paint();

        database = RoomDB.getInstance(getApplicationContext());
        dataList = database.mainDao().pobierzwartosc1();

        // 30 rows per page; the last page holds the remainder
        int size = dataList.size() / 30;
        // Example: 65 entries give size = 2 and dl = 5, so there are two full pages and a third
        // page with 5 rows.
        int dl = dataList.size() % 30;

        // counter1 is the number of pages started so far, capped at size. counter2 stays 0 until
        // the final page. Together they set the lowest list index printed on the current page.
        int counter1 =  0;
        int counter2 =  0;
        // The loop always makes size + 1 pages, and l is also the page number. With an empty list
        // or exactly 60 entries the last page starts at index -1, so only its header is drawn.
        for(int l=1; l<size+2; l++) {
           // PdfDocument page sizes are in PostScript points; all the coordinates below are
           // measured on this 2100 by 2970 page.
           PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(2100, 2970, l).create();
           PdfDocument.Page page = pdfDocument.startPage(pageInfo);

           Canvas canvas = page.getCanvas();
           // The number of rows printed on earlier pages. It shifts both the starting index and
           // the printed row number.
           int licznik = 30*(l-1);
           counter1++;
            // On the final page counter1 falls back to size and counter2 takes dl. This makes the
            // lower bound of the row loop 0, so that page ends at the oldest reading.
            if(counter1 > size) {
                counter1 = size;
                counter2 = dl;
            }
            paint.setTextSize(100f);
            paint.setTextAlign(Paint.Align.LEFT);
            // The rows of the previous page leave the shared Paint red or green, so the header
            // colour is set again on every page.
            paint.setColor(Color.BLACK);
            canvas.drawText("Red Button - Diabetes Diary", 90, 225, paint);

            paint.setTextSize(60f);
            paint.setTextAlign(Paint.Align.LEFT);
            // The header shows only the borderline of the active unit, with that unit's label.
            if(routeJednostkaFormat){paint.setColor(Color.BLACK); canvas.drawText("Borderline:  " + borderlineeurope  + " mg/dL", 100, 370, paint); }
            else {paint.setColor(Color.BLACK); canvas.drawText("Borderline:  " + borderlineus  + " mmol/L", 100, 370, paint); }

            // The divider is drawn in stroke style, then the paint goes back to fill with width 0
            // so the following text renders normally.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
            canvas.drawLine(100, 400, 2000, 400, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
            // Row position on this page, from 1 to 30; row y is 400 + il * 80, so row 30 lands at
            // y = 2800.
            int il=0;
            // Entries are listed newest first
            for(int i=dataList.size() -1 -licznik; i >= dataList.size()-30*(counter1)-counter2; i--) {
                paint.setTextSize(60f);
                paint.setTextAlign(Paint.Align.RIGHT);
                il++;
                if(il>30) {il = 1;}
                if(routeJednostkaFormat) {
                    MainData mainData = dataList.get(i);
                    // Prepending "0" makes an empty value parse as 0, and the comma swap handles a
                    // decimal comma, for example "5,5" becomes "05.5", which parses as 5.5. The
                    // check is strict, so a value equal to the borderline is printed green.
                    if(Float.parseFloat(("0" + mainData.getValue2()).replace(',', '.')) > borderlineeurope){
                        paint.setColor(getApplicationContext().getResources().getColor(R.color.pdfczerwony));
                        // The printed number is continuous across pages, for example the first row
                        // of page 2 shows 31.
                        paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(String.valueOf(il+licznik), 100,400 + il * 80, paint);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        if (routeJednostkaFormat) {
                            // The columns are: row number left-aligned at x 100, value
                            // right-aligned to 450, unit right-aligned to 700, time of day from
                            // 750, date right-aligned to 1650, clock time from 1700.
                            canvas.drawText(mainData.getValue2(), 450, 400 + il * 80, paint);
                            canvas.drawText("mg/dL", 700, 400 + il * 80, paint);
                        } else {
                            canvas.drawText(mainData.getValue1(), 450, 400 + il * 80, paint);
                            canvas.drawText("mmol/L", 700, 400 + il * 80, paint);
                        }
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(mainData.getTimeofday(), 750, 400 + il * 80, paint);
                        // routeDataFormat chooses getDate or getDateus, and routeCzasFormat
                        // chooses getTime or getTimeus, as in the other branches.
                        if (routeDataFormat) {
                            paint.setTextAlign(Paint.Align.RIGHT);
                            canvas.drawText(mainData.getDate(), 1650, 400 + il * 80, paint);
                        }
                        else {paint.setTextAlign(Paint.Align.RIGHT); canvas.drawText(mainData.getDateus(), 1650, 400 + il * 80, paint);}
                        if (routeCzasFormat) {
                            paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(mainData.getTime(), 1700, 400 + il * 80, paint);
                        } else {paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(mainData.getTimeus(), 1700, 400 + il * 80, paint);
                        }
                    }
                    else{
                        // Rows at or below the borderline use the green text colour but otherwise
                        // share the red branch's layout.
                        paint.setColor(getApplicationContext().getResources().getColor(R.color.textzielony));
                        paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(String.valueOf(il+licznik), 100,400 + il * 80, paint);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        if (routeJednostkaFormat) {
                            canvas.drawText(mainData.getValue2(), 450, 400 + il * 80, paint);
                            canvas.drawText("mg/dL", 700, 400 + il * 80, paint);
                        } else {
                            canvas.drawText(mainData.getValue1(), 450, 400 + il * 80, paint);
                            canvas.drawText("mmol/L", 700, 400 + il * 80, paint);
                        }
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(mainData.getTimeofday(), 750, 400 + il * 80, paint);
                        if (routeDataFormat) {
                            paint.setTextAlign(Paint.Align.RIGHT);
                            canvas.drawText(mainData.getDate(), 1650, 400 + il * 80, paint);
                        }
                        else {paint.setTextAlign(Paint.Align.RIGHT); canvas.drawText(mainData.getDateus(), 1650, 400 + il * 80, paint);}
                        if (routeCzasFormat) {
                            paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(mainData.getTime(), 1700, 400 + il * 80, paint);
                        } else {paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(mainData.getTimeus(), 1700, 400 + il * 80, paint);
                        }
                    }
                }
                else {
                    // With the unit switch off, getValue1 is compared with borderlineus, whose
                    // default is 5.5; for example 5.6 prints red and 5.5 prints green.
                    MainData mainData = dataList.get(i);
                    if(Float.parseFloat(("0" + mainData.getValue1()).replace(',', '.')) > borderlineus){
                        paint.setColor(getApplicationContext().getResources().getColor(R.color.pdfczerwony));
                        paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(String.valueOf(il+licznik), 100,400 + il * 80, paint);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        if (routeJednostkaFormat) {
                            canvas.drawText(mainData.getValue2(), 450, 400 + il * 80, paint);
                            canvas.drawText("mg/dL", 700, 400 + il * 80, paint);
                        } else {
                            canvas.drawText(mainData.getValue1(), 450, 400 + il * 80, paint);
                            canvas.drawText("mmol/L", 700, 400 + il * 80, paint);
                        }
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(mainData.getTimeofday(), 750, 400 + il * 80, paint);
                        if (routeDataFormat) {
                            paint.setTextAlign(Paint.Align.RIGHT);
                            canvas.drawText(mainData.getDate(), 1650, 400 + il * 80, paint);
                        }
                        else {paint.setTextAlign(Paint.Align.RIGHT); canvas.drawText(mainData.getDateus(), 1650, 400 + il * 80, paint);}
                        if (routeCzasFormat) {
                            paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(mainData.getTime(), 1700, 400 + il * 80, paint);
                        } else {paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(mainData.getTimeus(), 1700, 400 + il * 80, paint);
                        }
                    }
                    else{
                        // Same layout as the red branch, with the green colour.
                        paint.setColor(getApplicationContext().getResources().getColor(R.color.textzielony));
                        paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(String.valueOf(il+licznik), 100,400 + il * 80, paint);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        if (routeJednostkaFormat) {
                            canvas.drawText(mainData.getValue2(), 450, 400 + il * 80, paint);
                            canvas.drawText("mg/dL", 700, 400 + il * 80, paint);
                        } else {
                            canvas.drawText(mainData.getValue1(), 450, 400 + il * 80, paint);
                            canvas.drawText("mmol/L", 700, 400 + il * 80, paint);
                        }
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(mainData.getTimeofday(), 750, 400 + il * 80, paint);
                        if (routeDataFormat) {
                            paint.setTextAlign(Paint.Align.RIGHT);
                            canvas.drawText(mainData.getDate(), 1650, 400 + il * 80, paint);
                        }
                        else {paint.setTextAlign(Paint.Align.RIGHT); canvas.drawText(mainData.getDateus(), 1650, 400 + il * 80, paint);}
                        if (routeCzasFormat) {
                            paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(mainData.getTime(), 1700, 400 + il * 80, paint);
                        } else {paint.setTextAlign(Paint.Align.LEFT); canvas.drawText(mainData.getTimeus(), 1700, 400 + il * 80, paint);
                        }
                    }
                }
            }
            // The page must be finished before the next startPage call and before writeTo.
            pdfDocument.finishPage(page);
        }

        // A fixed name in the external storage root, so each export replaces the previous file.
        file = new File(Environment.getExternalStorageDirectory(), "bloodsugar.pdf");

        // try-with-resources closes the stream whether or not writeTo throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            pdfDocument.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            // The user is told, and the viewer doesn't open a missing or older file.
            Toast.makeText(getApplicationContext(), "bloodsugar.pdf not exported", Toast.LENGTH_LONG).show();
            pdfDocument.close();
            return;
        }
        Toast.makeText(getApplicationContext(), "bloodsugar.pdf exported", Toast.LENGTH_LONG).show();
        // close frees the document's pages; the written file is what the viewer reads.
        pdfDocument.close();
        // Loads the file just written, so the viewer shows this export.
        pdfView.fromFile(file)
                .load();
    }
}
