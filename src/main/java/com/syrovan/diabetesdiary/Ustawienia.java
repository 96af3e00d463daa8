/*
 * Settings screen that reads its state from the "ustawienia" preferences and shows it on four
 * switches and on a threshold value with its unit. Each switch writes its new state back as soon
 * as it changes. The threshold dialog takes a value in the current unit and stores it in both
 * units, converting with the factor 0.0555. Two more dialogs ask before resetting measurements and
 * show an information panel. Every touch is routed through a gesture detector, and a right swipe
 * closes the screen. On wide screens the card is limited to a fixed size, and one of two clip
 * images is picked at random.
 */
package com.syrovan.diabetesdiary;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Ustawienia extends AppCompatActivity {

    SharedPreferences sp;
    /**
     * A single editor is created once from sp in onCreate and shared by every listener and dialog.
     */
    SharedPreferences.Editor editor;

    Button atomicblaster;
    Button borderline;
    Button staytuned;
    SwitchMaterial switchDataFormat;
    SwitchMaterial switchCzasFormat;
    SwitchMaterial switchJednostkaFormat;
    SwitchMaterial switchUnitConverterFormat;
    ConstraintLayout layoutKartki;
    ConstraintLayout layoutSrodek;
    ScrollView scrollView;
    ImageView paperclip2;

    CompoundButton.OnCheckedChangeListener compoundButtonDataFormat;
    CompoundButton.OnCheckedChangeListener compoundButtonCzasFormat;
    CompoundButton.OnCheckedChangeListener compoundButtonJednostkaFormat;
    CompoundButton.OnCheckedChangeListener compoundButtonUnitConverterFormat;

    TextView textViewJednostki;     //Textview, który jest obok granicy - "mmol/L / mg/dL" zależnie od ustawień
    TextView textViewWartosci;      //TextView, w którym wyświetla się wartość wyskalowanej granicy

    //-Manipulacja gestami 2-
    private GestureDetectorCompat gestureObject;
    //--------------------   ---

    RoomDB database;
    /**
     * Replaced in onCreate with every row from the DAO; the reset dialog passes this list on.
     */
    List<MainData> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ustawienia);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float scalefactor1 = getResources().getDisplayMetrics().density; //********PRZELICZAN DP NA PX

        // Screen width in dp, rounded: for example, 1600 px at density 2.0 gives 800.
        float dpWidth = Math.round(displayMetrics.widthPixels/ scalefactor1);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        atomicblaster = findViewById(R.id.attomicblaster);
        borderline = findViewById(R.id.borderline);
        staytuned = findViewById(R.id.staytuned);
        switchDataFormat = findViewById(R.id.switchDataFormat);
        switchCzasFormat = findViewById(R.id.switchCzasFormat);
        switchJednostkaFormat = findViewById(R.id.switchJednostkaFormat);
        switchUnitConverterFormat = findViewById(R.id.switchUnitConverter);

        textViewJednostki = findViewById(R.id.textViewJednostki);
        textViewWartosci = findViewById(R.id.textViewWartosci);

        layoutKartki = findViewById(R.id.layoutKartki);
        layoutSrodek = findViewById(R.id.layoutSrodek);
        scrollView = findViewById(R.id.scrollView);
        paperclip2 = findViewById(R.id.paperclip2);

        // The card is capped only above 600 dp; at density 2.0 it becomes 1200 x 1800 px and the
        // scroll view 1160 px wide. Narrower screens keep the layout's own sizes.
        if (dpWidth > 600) {
            layoutKartki.getLayoutParams().width = (int) Math.ceil(600* scalefactor1);
            layoutKartki.getLayoutParams().height = (int) Math.ceil(900* scalefactor1);
            scrollView.getLayoutParams().width = (int) Math.ceil(580* scalefactor1);
            // setPadding takes pixels, so this offset does not scale with density.
            paperclip2.setPadding(0,6,0,0);
        }

        Random rand = new Random();     //losowanie koloru
        // nextInt(2) yields only 0 or 1, so the switch below always sets an image.
        int randColor = rand.nextInt(2);

        switch (randColor) {
            case 0:
                paperclip2.setImageResource(R.drawable.clip1);
                break;
            case 1:
                paperclip2.setImageResource(R.drawable.clip3);
                break;
        }

        sp = this.getSharedPreferences("ustawienia", Context.MODE_PRIVATE);    //sharedPreferences służy pamiętaniu ustawień
        editor = sp.edit();

        boolean dataFormat = sp.getBoolean("switchdataformat", false);       //pobieranie ostatnich Switch'y
        boolean czasFormat = sp.getBoolean("switchczasformat", false);       //na starcie false je trzyma
        // The unit switch defaults to false, as on the other screens, so on first run the mmol/L
        // value ("borderlineus") is shown.
        boolean jednostkaFormat = sp.getBoolean("switchjednostkaformat", false);
        // Unlike the other three switches, the unit converter defaults to on when the key has
        // never been saved.
        boolean konverterFormat = sp.getBoolean("switchkonverterformat", true);

        // These defaults match under the dialog's conversion: 5.5 / 0.0555 = 99.099…, which is
        // stored as 99.10.
        float borderlineUs_temp = sp.getFloat("borderlineus", 5.5f);
        float borderlineEurope_temp = sp.getFloat("borderlineeurope", 99.1f);

        // The switches are restored before any listener is attached (from the lines after this
        // block), so restoring them does not write back to preferences.
        switchDataFormat.setChecked(dataFormat);    //ustawienia danego Switch'a
        switchCzasFormat.setChecked(czasFormat);
        switchJednostkaFormat.setChecked(jednostkaFormat);
        switchUnitConverterFormat.setChecked(konverterFormat);

        // Shows the stored value of the chosen unit to two decimals in the device locale, so 5.5
        // may read "5.50" or "5,50".
        if (jednostkaFormat) {
            textViewWartosci.setText(String.format(Locale.getDefault(),"%.2f", borderlineEurope_temp));
            textViewJednostki.setText(R.string.mgdl);
        } else {
            textViewWartosci.setText(String.format(Locale.getDefault(),"%.2f", borderlineUs_temp));
            textViewJednostki.setText(R.string.mmolL);
        }

        // Each switch listener stores its key with apply(), which updates the in-memory
        // preferences at once and saves to disk in the background.
        compoundButtonDataFormat = (compoundButton, b) -> {     //Data Switch
            if (b) {
                editor.putBoolean("switchdataformat", true);
                editor.apply();
            } else {
                editor.putBoolean("switchdataformat", false);
                editor.apply();
            }
        };
        switchDataFormat.setOnCheckedChangeListener(compoundButtonDataFormat);

        compoundButtonCzasFormat = (compoundButton, b) -> { //Czas Switch
            if (b) {
                editor.putBoolean("switchczasformat", true);
                editor.apply();
            } else {
                editor.putBoolean("switchczasformat", false);
                editor.apply();
            }
        };
        switchCzasFormat.setOnCheckedChangeListener(compoundButtonCzasFormat);

        compoundButtonJednostkaFormat = (compoundButton, b) -> {    //Jednostka Switch
            // Both units are saved whenever the threshold is confirmed, so flipping the unit only
            // needs to read and show the other stored number, with no conversion here.
            sp = getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
            if (b) {
                editor.putBoolean("switchjednostkaformat", true);
                editor.apply();

                float borderline1 = sp.getFloat("borderlineeurope", 99.1f);
                textViewWartosci.setText(String.format(Locale.getDefault(),"%.2f", borderline1));
                textViewJednostki.setText(R.string.mgdl);

            } else {
                editor.putBoolean("switchjednostkaformat", false);
                editor.apply();

                float borderline1 = sp.getFloat("borderlineus", 5.5f);
                textViewWartosci.setText(String.format(Locale.getDefault(),"%.2f", borderline1));
                textViewJednostki.setText(R.string.mmolL);

            }
        };
        switchJednostkaFormat.setOnCheckedChangeListener(compoundButtonJednostkaFormat);

        compoundButtonUnitConverterFormat = (compoundButton, b) -> { //Konverter Jednostek Switch
            if (b) {
                editor.putBoolean("switchkonverterformat", true);
                editor.apply();
            } else {
                editor.putBoolean("switchkonverterformat", false);
                editor.apply();
            }
        };
        switchUnitConverterFormat.setOnCheckedChangeListener(compoundButtonUnitConverterFormat);

        //baza danych
        database = RoomDB.getInstance(Ustawienia.this);
        // The rows are read once, here; the reset dialog later passes this same list to the DAO.
        dataList = database.mainDao().getAll();

        //-Manipulacja gestami 3-
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());
        //--------------------   ---

        //dialogi------------------------->

        atomicblaster.setOnClickListener(view -> {      //RESET DATI DOTYCZĄCYCH POMIARÓW

            // A transparent window background lets the dialog layout's own shape show, and
            // WRAP_CONTENT sizes the window to that layout.
            Dialog dialog = new Dialog(Ustawienia.this);
            dialog.setContentView(R.layout.atomic_blaster);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            ImageButton buttonYes = dialog.findViewById(R.id.buttonYes);
            ImageButton buttonNo = dialog.findViewById(R.id.buttonNo);

            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Closes the dialog, then hands the rows loaded in onCreate to
                    // mainDao().reset.
                    database.mainDao().reset(dataList);
                }
            });

            buttonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        });

        //--------->
        borderline.setOnClickListener(view -> {      //WYBÓR GRANICY GLIKEMII

            Dialog dialog = new Dialog(Ustawienia.this);
            dialog.setContentView(R.layout.borderline_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            TextView borderlineUnits = dialog.findViewById(R.id.borderlineUnits);
            EditText borderlineValue = dialog.findViewById(R.id.borderlineValue);
            ImageButton buttonYes = dialog.findViewById(R.id.staytunedOK);
            ImageButton buttonNo = dialog.findViewById(R.id.borderlineButtonNo);

            // Read every time the dialog opens, so the field is prefilled with the latest saved
            // value and the screen label is refreshed along with it.
            float borderlineUs = sp.getFloat("borderlineus", 5.5f);         //ustawianie wartości na domyślne/ostatnie
            float borderlineEurope = sp.getFloat("borderlineeurope", 99.1f);

            if(sp.getBoolean("switchjednostkaformat", false)) {
                borderlineValue.setText(String.format(Locale.getDefault(),"%.2f", borderlineEurope));
                textViewWartosci.setText(String.format(Locale.getDefault(),"%.2f", borderlineEurope));
                borderlineUnits.setText(R.string.mgdl);
                textViewJednostki.setText(R.string.mgdl);
            } else {
                borderlineValue.setText(String.format(Locale.getDefault(),"%.2f", borderlineUs));
                textViewWartosci.setText(String.format(Locale.getDefault(),"%.2f", borderlineUs));
                borderlineUnits.setText(R.string.mmolL);
                textViewJednostki.setText(R.string.mmolL);
            }

            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // The unit is read again when the user confirms, so the typed number is read
                    // in the unit currently selected.
                    SharedPreferences sp_temp = getApplicationContext().getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
                    boolean jednostkaFormat = sp_temp.getBoolean("switchjednostkaformat", false);

                    // An empty field saves nothing and only closes the dialog.
                    if (!borderlineValue.getText().toString().equals("")) {
                        if (jednostkaFormat) {
                            // Commas become dots and a leading "0" is added, so ".5" parses as 0.5
                            // and "100" as 0100 = 100. Then 100 × 0.0555 = 5.55, formatted as
                            // "5.55", is stored as the mmol/L value.
                            float borderlineEurope_temp = Float.parseFloat("0" + borderlineValue.getText().toString().replace(',', '.'));
                            // zaokrąglenie do 2 miejsc po przecinku; Locale.US, by Float.parseFloat przyjął kropkę
                            float borderlineUS_temp = Float.parseFloat("0" + String.format(Locale.US,"%.2f", borderlineEurope_temp* 0.0555));
                            editor.putFloat("borderlineus",borderlineUS_temp);
                            editor.putFloat("borderlineeurope",borderlineEurope_temp);
                            editor.apply();

                            textViewWartosci.setText(String.format(Locale.getDefault(),"%.2f", borderlineEurope_temp));
                        } else {
                            // The same parsing as the mg/dL branch: "5,5" becomes "05.5", which
                            // gives 5.5.
                            float borderlineUS_temp = Float.parseFloat("0" + borderlineValue.getText().toString().replace(',', '.'));
                            // 5.5 / 0.0555 = 99.099…, which formats as "99.10" and is stored as
                            // 99.1; the Locale.US format keeps the dot that parseFloat needs.
                            float borderlineEurope_temp = Float.parseFloat("0" + String.format(Locale.US,"%.2f", borderlineUS_temp/ 0.0555));
                            editor.putFloat("borderlineus",borderlineUS_temp);
                            editor.putFloat("borderlineeurope",borderlineEurope_temp);
                            editor.apply();

                            // Shows the typed value itself, not a converted one, because the unit
                            // shown is unchanged.
                            textViewWartosci.setText(String.format(Locale.getDefault(),"%.2f", borderlineUS_temp));
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            buttonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        });
        //--------->
        staytuned.setOnClickListener(view -> {   //STAY TUNED FOR PRO

            // Unlike the other two dialogs, this one fills the screen and has a single button that
            // only closes it.
            Dialog dialog = new Dialog(Ustawienia.this);
            dialog.setContentView(R.layout.stayedtuned_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();

            ImageButton buttonYes = dialog.findViewById(R.id.staytunedOK);

            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        });
    }

    //    -Manipulacja gestami 1-

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each event goes to the gesture detector before normal dispatch, so a swipe is seen even
        // when a child such as the scroll view consumes the touch.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passes the event to the detector, which calls LearnGesture.onFling when it recognises a
        // fling.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Recognises only a mostly horizontal fling to the right, and reacts by closing the activity.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        /**
         * The distance is in pixels and the velocity in pixels per second, as GestureDetector
         * reports them.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            float diffY = moveEvent.getY() - downEvent.getY();  //różnica / Y - pionowa
            float distX = moveEvent.getX() - downEvent.getX();  //distance - odległość / X - pozioma

            // Horizontal movement must exceed vertical movement. For example, a move from (50,200)
            // to (300,230) gives distX 250 and diffY 30, which counts as a right swipe if the
            // speed is above 100.
            if (Math.abs(distX) > Math.abs(diffY) ) {
                if (Math.abs(distX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Returning false leaves the event unmarked as consumed, so normal dispatch still
            // continues.
            return false;
        }
        private void onSwipeRight() {
            // Closing this activity returns the user to the screen that opened it.
            finish();
        }
    }
    //-------------------   ---
}
