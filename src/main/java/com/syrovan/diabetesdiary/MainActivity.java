/*
 * Runs the diary's main screen. Entries are read from a Room database into dataList and shown in a
 * reversed RecyclerView. When the adapter reports a click, onNoteClick opens that entry in a form.
 * Two pairs of fields convert a number by dividing or multiplying by 0.0555, and the last results
 * stay in number1 and number2 for Done to save. The form shares its date, time and spinner values
 * with the pickers and packs them into the chronologia key, while dodajzmienflaga records whether
 * the form is closed, adding or editing. Banner and interstitial ads appear by chance, with odds
 * that rise as the saved-entry count grows.
 */
package com.syrovan.diabetesdiary;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Implements the spinner's selection listener for the form's time-of-day choice and the adapter's
 * click callback, so both arrive as methods of this activity.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, MainAdapter.OnNoteListener {

    // declare variables
    EditText editText1;
    EditText editText2;
    ImageButton dodajButton;
    ImageButton settingsButton;
    ImageButton graphButton;
    ImageButton resetButton;
    ConstraintLayout addLayout;
    ConstraintLayout addLayout2;
    ConstraintLayout layoutGlowny;
    ConstraintLayout layoutStrzalki;
    ImageView arrowRightTop;
    ImageView arrowLeftTop;
    SharedPreferences sp1;
    SharedPreferences.Editor editor1;
    boolean formatkonvertera;
    TextView textView4;
    TextView textView5;
    ImageButton exportButton;
    ImageView imageViewPin;
    CardView cardView;
    RoomDB database;
    RecyclerView recyclerView;
    MainAdapter adapter2;
    LinearLayoutManager linearLayoutManager;
    List<MainData> dataList = new ArrayList<>();
    /**
     * Entry that onNoteClick opened in the form; the bin button passes it to the DAO's delete. It
     * is assigned only in onNoteClick.
     */
    MainData mainDataPozycja;
    /**
     * The four converter watchers update these, and onNoteClick sets them to the edited entry's
     * stored V1 and V2 (which may be null). The Done button saves whatever they hold as V1 and V2.
     */
    Float number1, number2;
    //AD Mob
    //Create variable
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    /**
     * Count of saved new entries, kept in the "licznikreklam" preferences file under the same key.
     * Done adds one for each inserted entry and writes it back, pokazbanner reloads it, and both
     * ad methods choose their odds from it.
     */
    int licznikreklam = 0;

    View viewBlok;
    ImageButton dodajBackButton;
    ImageButton dodajBinButton;
    ImageButton dodajStarButton;
    EditText dodajEditText1;
    EditText dodajEditText2;
    EditText dodajNotes;
    TextView textView6;
    TextView textView7;
    ImageView arrowRightTop2;
    ImageView arrowLeftTop2;
    TextView dodajData;
    TextView dodajCzas;

    Spinner dodajSpinner;
    String choice;
    ImageButton dodajDoneButton;
    private static final int STORAGE_PERMISSION_CODE = 101;
    /**
     * Starred state of the entry in the form. The star button toggles it, onNoteClick loads it
     * from the row and Done stores it. It returns to false when the form opens for a new entry and
     * when Done, Back or the bin closes the form.
     */
    Boolean star = false;
    //dodaj animacja
    int viewGoneFlaga = 0;
    /**
     * Same guard for layoutFadeIn: it is 1 while that fade-in runs.
     */
    int viewFadeInFlaga = 0;
    /**
     * Form mode: 0 closed, 2 adding a new entry (set by dodajButton), 1 editing an existing row
     * (set by onNoteClick). Done chooses insert or update from it, and onBackPressed closes the
     * form only when it is not 0.
     */
    int dodajzmienflaga = 0;
    /**
     * Set to 1 while dodajButton's pulse runs, so typing in the converter does not restart the
     * pulse on every keystroke.
     */
    int dodajbuttonflaga = 0;
    /**
     * Database id of the row being edited; Done passes it to the DAO's update.
     */
    int dataBasePozycja;
    /**
     * Position in dataList of the row being edited; the bin removes that index from the list.
     */
    int recyclerViewPozycja;
    String datachronologicznie = "00000000";
    String czaschronologicznie = "0000";
    /**
     * Sort key built from three parts and 14 characters long for four-digit years: 8 date digits
     * (year, zero-based Calendar month, day), 4 time digits (hour, minute) and 2 spinner digits.
     * For example, month index 3, day 9, time 14:05 and spinner item 2 give "0309", "1405" and
     * "02" after the year. Every setter rebuilds the key from the three parts, and wybierzdate and
     * wybierzczas read it back by substring to seed their pickers.
     */
    String chronologia = "00000000000000";
    String spinerchronologicznie = "00";
    /**
     * Milliseconds saved with the entry. pokazaktualnyczas takes the current instant, wybierzczas
     * takes today's date at the picked hour and minute with zero seconds, and onNoteClick loads
     * the stored value.
     */
    long timeMS;
    /**
     * Midnight of the chosen day in the default time zone, in milliseconds.
     */
    long dateMS;
    /**
     * timeEurope and dateEurope hold 24-hour and day-first text, and timeUS and dateUS hold
     * 12-hour and month-first text. Both pairs are saved with each entry; the preferences only
     * choose which one dodajCzas and dodajData display.
     */
    String timeEurope;
    String timeUS;
    String dateEurope;
    String dateUS;

    //zawartość ekranu urzadzenia
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Activity
        super.onCreate(savedInstanceState);
        // Finds every view, loads the entries and attaches all listeners. The watchers and buttons
        // read and write each other's views and the shared fields, so all views must be assigned
        // before any listener can fire.
        setContentView(R.layout.activity_main);

        //zczytywanie rozmiaru ekranu
        Display display = getWindowManager().getDefaultDisplay();
        // Width in dp is the pixel width divided by density: 1440 px at density 3.5 gives about
        // 411 dp. widthDp feeds the wide-screen check below.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = getResources().getDisplayMetrics().density;
        float dpWidth = outMetrics.widthPixels / density;
        int widthDp = Math.round(dpWidth);


  /*
        *FLAG_TRANSLUCENT_STATUS: The window shall use an translucent color for system bars.*It is useful so that the items in the app bars shows through also*So if you have app bar items right bellow this it's not getting hidden
         *FLAG_TRANSLUCENT_NAVIGATION: The window shall use an translucent color for navigation bar*It is useful so that the items on the bottom also show through*So, for example, if you have buttons in your app they wont get hidden
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //layout bez ograniczen ekranu
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // sp1 holds the saved-entry count. editor1 is kept for the whole activity, so Done writes
        // the count through one editor instead of opening a new one each time.
        sp1 = getSharedPreferences("licznikreklam", Context.MODE_PRIVATE);
        editor1 = sp1.edit();

        //ad mob
        MobileAds.initialize(MainActivity.this, initializationStatus -> {
        });
        //ad mob

        // Assign to variable
        editText1 = findViewById(R.id.editText1);
        editText2 = findViewById(R.id.editText2);
        dodajButton = findViewById(R.id.dodajButton);

        settingsButton = findViewById(R.id.settingsButton);
        graphButton = findViewById(R.id.graphButton);
        resetButton = findViewById(R.id.resetButton);
        textView4 = findViewById(R.id.textView4);
        textView5 = findViewById(R.id.textView5);
        arrowRightTop = findViewById(R.id.arrowRightTop);
        arrowLeftTop = findViewById(R.id.arrowLeftTop);
        addLayout2 = findViewById(R.id.addLayout2);
        layoutGlowny = findViewById(R.id.layoutGlowny);
        layoutStrzalki = findViewById(R.id.layoutStrzalki);
        exportButton = findViewById(R.id.exportButton);
        imageViewPin = findViewById(R.id.imageViewPin);

        viewBlok = findViewById(R.id.viewBlok);
        addLayout = findViewById(R.id.addLayout);
        dodajDoneButton = findViewById(R.id.dodajDoneButton);
        dodajBackButton = findViewById(R.id.dodajBackButton);
        dodajBinButton = findViewById(R.id.dodajBinButton);
        dodajStarButton = findViewById(R.id.dodajStarButton);
        dodajEditText1 = findViewById(R.id.dodajEditText1);
        dodajEditText2 = findViewById(R.id.dodajEditText2);
        dodajNotes = findViewById(R.id.dodajNotes);
        textView6 = findViewById(R.id.textView6);
        textView7 = findViewById(R.id.textView7);
        arrowRightTop2 = findViewById(R.id.arrowRightTop2);
        arrowLeftTop2 = findViewById(R.id.arrowLeftTop2);
        dodajData = findViewById(R.id.dodajData);
        dodajCzas = findViewById(R.id.dodajCzas);
        dodajSpinner = findViewById(R.id.dodajSpinner);
        recyclerView = findViewById(R.id.recycler_view);
        mAdView = findViewById(R.id.adView);

        // dataList wypełnić danymi z bazy danych
        database = RoomDB.getInstance(this);
        // The whole table is loaded synchronously inside onCreate, before the adapter is built, so
        // the first drawing already has every entry.
        dataList = database.mainDao().getAll();

// wkleić na ekran
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets this activity as its click listener, which sends row taps to
        // onNoteClick with the row's position.
        adapter2 = new MainAdapter(this, dataList, this);
        recyclerView.setAdapter(adapter2);
        // Reverse layout draws the list's last item at the top, and stack-from-end starts the view
        // at that end, so the last element after sorting is shown first.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        Random generator = new Random();
        // nextInt(2) yields 0 or 1, so one of the two pin images is picked at random each time the
        // activity is created.
        int pinint = generator.nextInt(2);
        switch (pinint) {
            case 0:
                imageViewPin.setImageResource(R.drawable.pin1);
                break;
            case 1:
                imageViewPin.setImageResource(R.drawable.pin4);
                break;
        }


        // na szerokich ekranach ograniczyc rozmiar layoutow
        if (widthDp > 600) {
            // On screens wider than 600 dp, the outer frame is capped at 600 x 900 dp and the form
            // at 590 x 880 dp. Multiplying by density and rounding up turns dp into the pixels
            // LayoutParams expects: 600 dp at density 2 is 1200 px.
            addLayout2.getLayoutParams().width = (int) Math.ceil(600 * density);
            addLayout2.getLayoutParams().height = (int) Math.ceil(900 * density);
            addLayout.getLayoutParams().width = (int) Math.ceil(590 * density);
            addLayout.getLayoutParams().height = (int) Math.ceil(880 * density);
            int dpAsPixels = 12;
            // setPadding takes pixels, so this pads by 12 px on each side whatever the density.
            recyclerView.setPadding(dpAsPixels, 0, dpAsPixels, 0);
            addLayout.setPadding(dpAsPixels, 0, dpAsPixels, 0);
        }

        SharedPreferences ustawienia;
        ustawienia = getApplicationContext().getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
        boolean formatData = ustawienia.getBoolean("switchdataformat", false);
        boolean formatCzas = ustawienia.getBoolean("switchczasformat", false);
        boolean ostatniaJednostka = ustawienia.getBoolean("switchjednostkaformat", false);


        // Top converter, first field. Each edit parses number1 from the typed text and sets
        // number2 = number1 / 0.0555, then fills the partner field and both form fields. For
        // example, 5.55 gives 100.00.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reacts only while the user types here. The setText calls below fire the other
                // fields' watchers too, but those fields lack focus, so a conversion never bounces
                // back and overwrites what is being typed.
                if (editText1.hasFocus()) {
                    if (editable.length() != 0) {
                        // Prefixing "0" lets a lone decimal point parse: "." becomes "0." (0.0)
                        // and ".5" becomes "0.5". A leading zero does not change any other number.
                        // The partner field is written with Locale.getDefault() and may read
                        // "5,55", so the comma is turned into a dot.
                        String Edit1 = "0";
                        Edit1 = Edit1 + editText1.getText().toString();

                        number1 = Float.parseFloat(Edit1.replace(',', '.'));
                        number2 = (float) (number1 / 0.0555);
                        editText2.setText(String.format(Locale.getDefault(), "%.2f", number2));
                        // The form fields receive the same values, so opening the form with
                        // dodajButton starts from the converted numbers.
                        dodajEditText1.setText(editText1.getText().toString());
                        dodajEditText2.setText(String.format(Locale.getDefault(), "%.2f", number2));
                        //jednostki widoczne
                        textView4.setVisibility(View.VISIBLE);
                        textView5.setVisibility(View.VISIBLE);
                        textView6.setVisibility(View.VISIBLE);
                        textView7.setVisibility(View.VISIBLE);
                        // Pulses dodajButton; dodajbuttonflaga keeps a burst of keystrokes from
                        // restarting it.
                        dodajbuttonanimacja();
                    } else {
                        // Emptying this field clears its partner and both form fields, but number1
                        // and number2 keep their last values.
                        editText2.getText().clear();
                        dodajEditText1.getText().clear();
                        dodajEditText2.getText().clear();
                        textView4.setVisibility(View.INVISIBLE);
                        textView5.setVisibility(View.INVISIBLE);
                        textView6.setVisibility(View.INVISIBLE);
                        textView7.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Reverse direction: number1 = number2 * 0.0555, so 100 gives 5.55. Unlike the first
        // watcher it shows only textView4 and textView5, not the form's unit labels.
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editText2.hasFocus()) {
                    if (editable.length() != 0) {
                        String Edit2 = "0";
                        Edit2 = Edit2 + editText2.getText().toString();

                        number2 = Float.parseFloat(Edit2.replace(',', '.'));
                        number1 = (float) (number2 * 0.0555);
                        editText1.setText(String.format(Locale.getDefault(), "%.2f", number1));
                        dodajEditText1.setText(String.format(Locale.getDefault(), "%.2f", number1));
                        dodajEditText2.setText(editText2.getText().toString());
                        //jednostki widoczne
                        textView4.setVisibility(View.VISIBLE);
                        textView5.setVisibility(View.VISIBLE);
                        dodajbuttonanimacja();
                    } else {
                        editText1.getText().clear();
                        dodajEditText1.getText().clear();
                        dodajEditText2.getText().clear();
                        textView4.setVisibility(View.INVISIBLE);
                        textView5.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Form's first field. It uses the same division by 0.0555 as the top pair but writes only
        // into dodajEditText2, leaving the top converter untouched.
        dodajEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (dodajEditText1.hasFocus()) {
                    if (editable.length() != 0) {
                        String Edit1 = "0";
                        Edit1 = Edit1 + dodajEditText1.getText().toString();

                        number1 = Float.parseFloat(Edit1.replace(',', '.'));
                        number2 = (float) (number1 / 0.0555);

                        dodajEditText2.setText(String.format(Locale.getDefault(), "%.2f", number2));
                        //jednostki widoczne
                        textView6.setVisibility(View.VISIBLE);
                        textView7.setVisibility(View.VISIBLE);
                    } else {

                        dodajEditText2.getText().clear();
                        dodajEditText1.getText().clear();
                        textView6.setVisibility(View.INVISIBLE);
                        textView7.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Form's second field: number1 = number2 * 0.0555, written only into dodajEditText1.
        dodajEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (dodajEditText2.hasFocus()) {
                    if (editable.length() != 0) {
                        String Edit2 = "0";
                        Edit2 = Edit2 + dodajEditText2.getText().toString();

                        number2 = Float.parseFloat(Edit2.replace(',', '.'));
                        number1 = (float) (number2 * 0.0555);
                        dodajEditText1.setText(String.format(Locale.getDefault(), "%.2f", number1));
                        //jednostki widoczne
                        textView6.setVisibility(View.VISIBLE);
                        textView7.setVisibility(View.VISIBLE);

                    } else {
                        dodajEditText1.getText().clear();
                        dodajEditText2.getText().clear();
                        textView6.setVisibility(View.INVISIBLE);
                        textView7.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Opens the form for a new entry: mode 2, star off, spinner on its first item, and the
        // current date and time filled in. The interstitial load starts here so it can finish
        // while the form is open, and pokazbanner also reloads licznikreklam from preferences for
        // the later pokazinterstitial call.
        dodajButton.setOnClickListener(view -> {

            zaladujinterstitial();
            pokazbanner();
            dodajzmienflaga = 2;
            star = false;
            dodajSpinner.setSelection(0);
            // Reset directly because a setSelection to the position already shown may not reach
            // onItemSelected, and the two calls below build chronologia from this value.
            spinerchronologicznie = "00";
            // Each of these two sets the displayed text, both text forms, the millisecond value
            // and its own part of chronologia.
            pokazaktualnadate();
            pokazaktualnyczas();
            dodajStarButton.setBackgroundResource(R.drawable.stargrey);
            addLayout2.setVisibility(View.GONE);
            // The scale-in sets addLayout VISIBLE only when the animation ends.
            layoutScaleIn(addLayout);
            dodajButton.setVisibility(View.GONE);
        });


        settingsButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, Ustawienia.class);

            startActivity(intent);
        });

        graphButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, Wykres.class);

            startActivity(intent);
        });


        // Export needs the storage permission first; checkPermission either opens the export
        // screen or asks for it.
        exportButton.setOnClickListener(view -> checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE));


        dodajData.setOnClickListener(view -> wybierzdate());

        dodajCzas.setOnClickListener(view -> wybierzczas());

        /////////////////////////////////////////////////
        ///// SPINNER ///////////////////////////////
        ////////////////////////////////////////////

// Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.spinner, android.R.layout.simple_spinner_item);
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        dodajSpinner.setAdapter(adapter);
        // Selections arrive in onItemSelected, which fills choice and the spinner digits of
        // chronologia.
        dodajSpinner.setOnItemSelectedListener(this);

        // Saves the form and then closes it. In mode 2 a row is inserted only when the first value
        // is not empty, and the saved-entry count is raised and written to preferences. In mode 1
        // the row with id dataBasePozycja is updated whatever the fields hold. In every mode the
        // form and converter are then cleared and the list is reloaded from the database.
        dodajDoneButton.setOnClickListener(view -> {
            mAdView.setVisibility(View.GONE);
            // Shown by chance before saving. It uses the licznikreklam value that pokazbanner last
            // loaded when the form was opened.
            pokazinterstitial();

            database = RoomDB.getInstance(this);
            dataList = database.mainDao().getAll();
            String toVal1 = dodajEditText1.getText().toString().trim();
            String toVal2 = dodajEditText2.getText().toString().trim();
            // choice is the text onItemSelected last stored, which is the spinner's current item.
            String toTimeofday = choice;
            String toNotes = dodajNotes.getText().toString().trim();
            //jeśli nowy wpis
            if (dodajzmienflaga == 2) {
                if (!toVal1.equals("")) {
                    //inicjalizacja main data
                    MainData mainData = new MainData();
                    mainData.setValue1(toVal1);
                    mainData.setValue2(toVal2);
                    mainData.setTimeofday(toTimeofday);
                    mainData.setNotes(toNotes);
                    mainData.setDate(dateEurope);
                    mainData.setTime(timeEurope);
                    mainData.setPriority(chronologia);
                    mainData.setDateus(dateUS);
                    mainData.setTimeus(timeUS);
                    mainData.setV1(number1);
                    mainData.setV2(number2);
                    mainData.setDatems(dateMS);
                    mainData.setTimems(timeMS);
                    mainData.setStar(star);
                    // insert w bazie danych
                    database.mainDao().insert(mainData);
                    // powiadom insert
                    odswierzrecycler();
                    Collections.sort(dataList, MainData.WartoscRosnaco);
                    licznikreklam += 1;
                    // apply writes the count in the background; pokazbanner reads it back the next
                    // time the form opens.
                    editor1.putInt("licznikreklam", licznikreklam);
                    editor1.apply();


                }
            } else if (dodajzmienflaga == 1) {
                //taka sama jak dodaj tyle ze update
                // The edit updates the row by its database id (dataBasePozycja), not by its list
                // position.
                database.mainDao().update(dataBasePozycja, toVal1, toVal2, toTimeofday, toNotes, dateEurope, timeEurope, chronologia, dateUS, timeUS, number1, number2, dateMS, timeMS, star);
                Parcelable recyclerViewState = Objects.requireNonNull(recyclerView.getLayoutManager()).onSaveInstanceState();
                Objects.requireNonNull(recyclerView.getLayoutManager()).onRestoreInstanceState(recyclerViewState);
                dataList.clear();
                dataList.addAll(database.mainDao().getAll());
                adapter2.notifyItemChanged(0);
                Collections.sort(dataList, MainData.WartoscRosnaco);
            }
            // The frame fades back in while addLayout is hidden at once. layoutScaleOut then plays
            // its animation only if no other scale-out is running.
            layoutFadeIn(addLayout2);
            addLayout.setVisibility(View.GONE);
            layoutScaleOut(addLayout);
            dodajBinButton.setVisibility(View.GONE);
            dodajButton.setVisibility(View.VISIBLE);
            editText1.getText().clear();
            editText2.getText().clear();
            dodajEditText1.getText().clear();
            dodajEditText2.getText().clear();
            dodajNotes.getText().clear();
            dodajData.setText("");
            dodajCzas.setText("");
            textView4.setVisibility(View.INVISIBLE);
            textView5.setVisibility(View.INVISIBLE);
            // Back to the closed state, so onBackPressed falls through to the default behaviour.
            dodajzmienflaga = 0;
            // Reloads again after closing, which also refreshes the list after an update or a
            // skipped insert.
            odswierzrecycler();
            Collections.sort(dataList, MainData.WartoscRosnaco);
            star = false;
        });

        // Discards the form without touching the database. It also clears the top converter and
        // hides all four unit labels.
        dodajBackButton.setOnClickListener(view -> {
            mAdView.setVisibility(View.GONE);
            dodajzmienflaga = 0;
            star = false;
            editText1.getText().clear();
            editText2.getText().clear();
            textView4.setVisibility(View.INVISIBLE);
            textView5.setVisibility(View.INVISIBLE);
            dodajEditText1.getText().clear();
            dodajEditText2.getText().clear();
            dodajNotes.getText().clear();
            textView6.setVisibility(View.INVISIBLE);
            textView7.setVisibility(View.INVISIBLE);

            layoutFadeIn(addLayout2);
            addLayout.setVisibility(View.GONE);
            layoutScaleOut(addLayout);
            dodajBinButton.setVisibility(View.GONE);
            dodajButton.setVisibility(View.VISIBLE);
        });

        // Deletes the entry opened by onNoteClick: the DAO removes mainDataPozycja, the list drops
        // index recyclerViewPozycja, and odswierzrecycler then reloads the list from the database.
        // The button is made visible only by onNoteClick, and every close path hides it again.
        dodajBinButton.setOnClickListener(view -> {
            mAdView.setVisibility(View.GONE);
            dodajzmienflaga = 0;
            star = false;
            dodajEditText1.getText().clear();
            dodajEditText2.getText().clear();
            dodajNotes.getText().clear();
            textView6.setVisibility(View.INVISIBLE);
            textView7.setVisibility(View.INVISIBLE);

            layoutFadeIn(addLayout2);
            addLayout.setVisibility(View.GONE);
            layoutScaleOut(addLayout);
            dodajBinButton.setVisibility(View.GONE);
            dodajButton.setVisibility(View.VISIBLE);
            database.mainDao().delete(mainDataPozycja);
            dataList.remove(recyclerViewPozycja);
            odswierzrecycler();
            Collections.sort(dataList, MainData.WartoscRosnaco);

        });

        // Toggles the star and its icon. The value reaches the database only when Done is pressed.
        dodajStarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (star) {
                    dodajStarButton.setBackgroundResource(R.drawable.stargrey);
                    star = false;
                } else {
                    dodajStarButton.setBackgroundResource(R.drawable.staryellow);
                    star = true;
                }
            }
        });

        // Hands the current list to the DAO's reset, then reloads the list from the database and
        // redraws it.
        resetButton.setOnClickListener(view -> { //reset
            database.mainDao().reset(dataList);
            dataList.clear();
            dataList.addAll(database.mainDao().getAll());
            adapter2.notifyDataSetChanged();
            odswierzrecycler();
        });

        // animacja do konvertera

        editText1.setOnTouchListener((v, event) -> {
            // Touching a converter field flashes its arrow. Returning false leaves the touch to
            // the EditText, so focus and the cursor still work.
            arrowRightTop.setVisibility(View.VISIBLE);
            animacjastrzalek(arrowRightTop);
            return false;
        });

        editText2.setOnTouchListener((v, event) -> {
            arrowLeftTop.setVisibility(View.VISIBLE);
            animacjastrzalek(arrowLeftTop);
            return false;
        });

        dodajEditText1.setOnTouchListener((v, event) -> {
            arrowRightTop2.setVisibility(View.VISIBLE);
            animacjastrzalek(arrowRightTop2);
            return false;
        });

        dodajEditText2.setOnTouchListener((v, event) -> {
            arrowLeftTop2.setVisibility(View.VISIBLE);
            animacjastrzalek(arrowLeftTop2);
            return false;
        });

    } // onCreate

    // animacja wlaczania strzalek ikonek
    public void animacjastrzalek(ImageView arrowImageView) {
        // Flashes an image over one second: alpha goes from 0 to 1 in 500 ms, then a second
        // animator with a 500 ms delay fades it back to 0. The view stays VISIBLE afterwards, but
        // fully transparent.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(arrowImageView, "alpha", 0f, 1f);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(arrowImageView, "alpha", 1f, 0f);
        objectAnimator2.setDuration(500);
        objectAnimator2.setStartDelay(500);
        objectAnimator2.start();

    }

    // ramka pojawia sie
    public void layoutFadeIn(ConstraintLayout layoutFade) {
        // A call while a fade-in is running does nothing. The layout becomes VISIBLE only in
        // onAnimationEnd, where the flag is also cleared.
        if (viewFadeInFlaga == 0) {
            viewFadeInFlaga = 1;
            Animation animationFadeIn1 = AnimationUtils.loadAnimation(this, R.anim.fadein);
            layoutFade.startAnimation(animationFadeIn1);
            animationFadeIn1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layoutFade.setVisibility(View.VISIBLE);
                    viewFadeInFlaga = 0;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void layoutScaleIn(ConstraintLayout layoutIn) {
        // Plays R.anim.scalein with no guard flag, so repeated calls restart it. The layout turns
        // VISIBLE when the animation ends.
        Animation animationScaleIn = AnimationUtils.loadAnimation(this, R.anim.scalein);
        layoutIn.startAnimation(animationScaleIn);


        animationScaleIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutIn.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    // add animacja nowa
    public void layoutScaleOut(ConstraintLayout layout) {
        // Plays the scale-out at most once at a time and changes no visibility itself; every
        // caller hides the layout just before calling it.
        if (viewGoneFlaga == 0) {
            Animation animationScaleOut = AnimationUtils.loadAnimation(this, R.anim.scaleout);
            layout.startAnimation(animationScaleOut);
            viewGoneFlaga = 1;

            animationScaleOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewGoneFlaga = 0;

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
    // animacja znikania layoutu
    public void layoutFadeOut(ConstraintLayout addLayout){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(addLayout, "alpha", 1f, 0f);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        dodajBackButton.setClickable(false);
        dodajButton.setClickable(false);

        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                addLayout.setVisibility(View.GONE);
                dodajBackButton.setClickable(true);
                dodajButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    // animacja przycisku dodaj
    public void dodajbuttonanimacja() {
        // Pulses dodajButton with R.anim.scale1. While it runs, further calls from the converter
        // watchers do nothing.
        if (dodajbuttonflaga == 0) {
            Animation animationdodajbutton = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale1);
            dodajButton.startAnimation(animationdodajbutton);
            dodajbuttonflaga = 1;

            animationdodajbutton.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dodajbuttonflaga = 0;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public void wybierzdate() { // inicjowanie daty

        // Read each time the picker opens, so a change on the settings screen applies at once:
        // true shows day-first text, and false, the default, shows month-first text.
        SharedPreferences ustawienia = getApplicationContext().getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
        boolean formatData = ustawienia.getBoolean("switchdataformat", false);


        // Seeds the picker from chronologia: characters 0 to 3 are the year, 4 to 5 the zero-based
        // month the picker also expects, and 6 to 7 the day. Opening the form sets chronologia
        // first, through pokazaktualnadate or onNoteClick.
        String str_date = chronologia.substring(0, 4);
        String str_date2 = chronologia.substring(4, 6);
        String str_date3 = chronologia.substring(6, 8);
        int year = Integer.parseInt(str_date);
        int month = Integer.parseInt(str_date2);
        int day = Integer.parseInt(str_date3);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                MainActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                (view, year1, month1, day1) -> {
                    // month1 is zero-based and kept that way, so picked month index 11 and day 3
                    // give "1103" after the year. This matches pokazaktualnadate, so keys from
                    // both paths sort alike.
                    datachronologicznie = String.format("%04d", year1) + String.format("%02d", month1) + String.format("%02d", day1);
                    chronologia = datachronologicznie + czaschronologicznie + spinerchronologicznie;

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year1);
                    calendar.set(Calendar.MONTH, month1);
                    calendar.set(Calendar.DAY_OF_MONTH, day1);

                    // The Calendar starts at the current time, and only year, month and day are
                    // changed, which is all the two date patterns read.
                    CharSequence charSequenceEurope = DateFormat.format("dd/MM/yyyy", calendar);
                    CharSequence charSequenceUS = DateFormat.format("MM/dd/yyyy", calendar);
                    dateEurope = charSequenceEurope.toString();
                    dateUS = charSequenceUS.toString();

                    // dateMS is the chosen day at 00:00:00.000 local time, so a morning and an
                    // evening entry on the same day share one dateMS.
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.YEAR, year1);
                    mCalendar.set(Calendar.MONTH, month1);
                    mCalendar.set(Calendar.DAY_OF_MONTH, day1);
                    mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    mCalendar.set(Calendar.MINUTE, 0);
                    mCalendar.set(Calendar.SECOND, 0);
                    mCalendar.set(Calendar.MILLISECOND, 0);
                    dateMS = mCalendar.getTimeInMillis();
                    if (formatData == true) {
                        dodajData.setText(dateEurope);
                    } else {
                        dodajData.setText(dateUS);

                    }


                }, year, month, day);
        // A transparent window background, so only the Holo dialog's own content is drawn.
        Objects.requireNonNull(datePickerDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }

    public void pokazaktualnadate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based. It is stored that way in datachronologicznie to match what
        // DatePickerDialog returns in wybierzdate.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        CharSequence charSequenceEurope = DateFormat.format("dd/MM/yyyy", calendar);
        CharSequence charSequenceUS = DateFormat.format("MM/dd/yyyy", calendar);
        dateEurope = charSequenceEurope.toString();
        dateUS = charSequenceUS.toString();
        datachronologicznie = String.format("%04d", year) + String.format("%02d", month) + String.format("%02d", day);
        chronologia = datachronologicznie + czaschronologicznie + spinerchronologicznie;

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        dateMS = mCalendar.getTimeInMillis();

        SharedPreferences ustawienia = getApplicationContext().getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
        boolean formatData = ustawienia.getBoolean("switchdataformat", false);
        if (formatData == true) {
            dodajData.setText(dateEurope);
        } else {
            dodajData.setText(dateUS);

        }
    }

    public void wybierzczas() {


        SharedPreferences ustawienia = getApplicationContext().getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
        boolean formatCzas = ustawienia.getBoolean("switchczasformat", false);

        // The hour is characters 8 to 9 and the minute 10 to 11 of chronologia, so a time part of
        // "1405" opens the picker at 14:05.
        String str_time = chronologia.substring(8, 10);
        String str_time2 = chronologia.substring(10, 12);
        int hour = Integer.parseInt(str_time);
        int minute = Integer.parseInt(str_time2);
        // The last argument makes the picker 24-hour exactly when the settings choose 24-hour
        // display.
        TimePickerDialog timePickerDialog = new TimePickerDialog(MainActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, (view, hour1, minute1) -> {
            SimpleDateFormat simpleDateFormatEurope = new SimpleDateFormat("HH:mm");
            SimpleDateFormat simpleDateFormatUS = new SimpleDateFormat("hh:mm aa");
            // The picked numbers are joined without padding, so 9 and 5 give "9:5". Parsing with
            // HH:mm still reads this as 09:05, and the two patterns then give "09:05" and the
            // 12-hour text, whose AM/PM marker comes from the default locale.
            String timevariable = hour1 + ":" + minute1;
            Date timeDate = null;
            try {
                timeDate = simpleDateFormatEurope.parse(timevariable);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The assert acts only when assertions are enabled.
            assert timeDate != null;
            timeEurope = simpleDateFormatEurope.format(timeDate);
            timeUS = simpleDateFormatUS.format(timeDate);

            if (formatCzas == true)
                dodajCzas.setText(timeEurope);
            else dodajCzas.setText(timeUS);

            // Zero-padded here, unlike timevariable, so 9:05 becomes "0905" in the key.
            czaschronologicznie = String.format("%02d%02d", hour1, minute1);
            chronologia = datachronologicznie + czaschronologicznie + spinerchronologicznie;


            // Starts from now, so timeMS is today's date with the picked hour and minute and zero
            // seconds, not the date chosen in wybierzdate.
            Calendar mTime = Calendar.getInstance();
            mTime.set(Calendar.HOUR_OF_DAY, hour1);
            mTime.set(Calendar.MINUTE, minute1);
            mTime.set(Calendar.SECOND, 0);
            mTime.set(Calendar.MILLISECOND, 0);
            timeMS = mTime.getTimeInMillis();

        }, hour, minute, formatCzas);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePickerDialog.show();
    }

    public void pokazaktualnyczas() {


        // Reads the current hour and minute and formats them both ways. timeMS comes from the same
        // instant c, with its seconds and milliseconds included.
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        CharSequence charSequenceUS = DateFormat.format("hh:mm a", calendar);
        CharSequence charSequenceEurope = DateFormat.format("HH:mm", calendar);
        timeUS = charSequenceUS.toString();
        timeEurope = charSequenceEurope.toString();
        timeMS = c.getTimeInMillis();

        SharedPreferences ustawienia = getApplicationContext().getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
        boolean formatCzas = ustawienia.getBoolean("switchczasformat", false);
        if (formatCzas == true) {
            dodajCzas.setText(charSequenceEurope);
        } else {
            dodajCzas.setText(charSequenceUS);

        }
        // Same zero-padded hour and minute as wybierzczas, so 7:03 gives "0703".
        czaschronologicznie = String.format("%02d%02d", hour, minute);
        chronologia = datachronologicznie + czaschronologicznie + spinerchronologicznie;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from the database each time the activity returns to the front, then
        // sorts it in place with MainData.WartoscRosnaco.
        odswierzrecycler();
        Collections.sort(dataList, MainData.WartoscRosnaco); // sortowanie daty
        //czytanie ustawien zapisanych Konverter
        SharedPreferences ustawienia = getApplicationContext().getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
        // The default true shows the converter when the setting was never saved. Switching it off
        // also clears both converter pairs, so no old value is left in the form's fields.
        formatkonvertera = ustawienia.getBoolean("switchkonverterformat", true);
        if (formatkonvertera) {
            layoutStrzalki.setVisibility(View.VISIBLE);
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.INVISIBLE);
            textView5.setVisibility(View.INVISIBLE);
            viewBlok.setVisibility(View.INVISIBLE);
        } else {
            layoutStrzalki.setVisibility(View.GONE);
            editText1.setVisibility(View.GONE);
            editText2.setVisibility(View.GONE);
            editText1.getText().clear();
            editText2.getText().clear();
            textView4.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            viewBlok.setVisibility(View.GONE);
            dodajEditText1.getText().clear();
            dodajEditText2.getText().clear();
            textView6.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);

        }

    }

    /**
     * Builds a fresh adapter over dataList and sets it, then clears dataList, refills it from the
     * database and notifies the adapter. Callers then sort dataList in place.
     */
    public void odswierzrecycler() {  // odswiezyc recylcler view
        adapter2 = new MainAdapter(this, dataList, this);
        recyclerView.setAdapter(adapter2);
        dataList.clear();
        dataList.addAll(database.mainDao().getAll());
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onNoteClick(int pozycja) {
        // Opens the form in edit mode for the row at index pozycja of dataList. It copies the
        // row's values into the form fields and into the shared date, time, millisecond, number
        // and star fields, so Done writes them back unchanged if nothing is edited.
        addLayout2.setVisibility(View.GONE);
        layoutScaleIn(addLayout);
        dodajzmienflaga = 1;
        MainData mainData = dataList.get(pozycja);
        int idGet = mainData.getID();
        String val1Get = mainData.getValue1();
        String val2Get = mainData.getValue2();
        String timeofdayGet = mainData.getTimeofday();
        String notesGet = mainData.getNotes();
        String dateGet = mainData.getDate();
        String timeGet = mainData.getTime();
        String chronologiaGet = mainData.getPriority();
        String dateusGet = mainData.getDateus();
        String timeusGet = mainData.getTimeus();
        dateMS = mainData.getDatems();
        timeMS = mainData.getTimems();
        number1 = mainData.getV1();
        number2 = mainData.getV2();
        star = mainData.getStar();
//Handling Item Clicks
        dodajEditText1.setText(val1Get);
        dodajEditText2.setText(val2Get);
        dodajNotes.setText(notesGet);
        // Splitting the stored key restores its three parts, so a later date, time or spinner
        // change rebuilds chronologia without losing the others. substring needs the stored key to
        // be at least 14 characters long.
        chronologia = chronologiaGet;
        datachronologicznie = chronologia.substring(0, 8);
        czaschronologicznie = chronologia.substring(8, 12);
        spinerchronologicznie = chronologia.substring(12, 14);

        SharedPreferences ustawienia = getApplicationContext().getSharedPreferences("ustawienia", Context.MODE_PRIVATE);
        boolean formatData = ustawienia.getBoolean("switchdataformat", false);
        boolean formatCzas = ustawienia.getBoolean("switchczasformat", false);

        if (formatCzas == true) {
            dodajCzas.setText(timeGet);
            timeEurope = timeGet;
            timeUS = timeusGet;
        } else {
            dodajCzas.setText(timeusGet);
            timeEurope = timeGet;
            timeUS = timeusGet;
        }

        if (formatData == true) {
            dodajData.setText(dateGet);
            dateEurope = dateGet;
            dateUS = dateusGet;
        } else {
            dodajData.setText(dateusGet);
            dateEurope = dateGet;
            dateUS = dateusGet;
        }


        // Looks for the spinner item equal to the stored time of day. The last matching index
        // wins, and with no match the selection stays at 0. setSelection runs on every pass, so
        // the spinner ends on the final i.
        int i = 0;
        for (int i1 = 0; i1 < dodajSpinner.getCount(); i1++) {
            if (dodajSpinner.getItemAtPosition(i1).equals(timeofdayGet)) {
                i = i1;
            }
            dodajSpinner.setSelection(i);
        }
        dodajBinButton.setVisibility(View.VISIBLE);
        textView6.setVisibility(View.VISIBLE);
        textView7.setVisibility(View.VISIBLE);
        dodajButton.setVisibility(View.GONE);
        // The id and position are kept for Done's update and the bin's delete.
        dataBasePozycja = idGet;
        recyclerViewPozycja = pozycja;
        mainDataPozycja = dataList.get(recyclerViewPozycja);
        //zmien star na wypelniony jesli star == true
        if (star) {
            dodajStarButton.setBackgroundResource(R.drawable.staryellow);
        } else dodajStarButton.setBackgroundResource(R.drawable.stargrey);
        // As with dodajButton, a banner may appear, and an interstitial starts loading for the
        // Done press.
        pokazbanner();
        zaladujinterstitial();

    }


    public void pokazbanner() {
        //ad Mob Stuff
        licznikreklam = sp1.getInt("licznikreklam", 0);
        if (licznikreklam <= 100) { //<=100
            Random generator1 = new Random();
            int randomIntegerReklama = generator1.nextInt(10);
            if (randomIntegerReklama == 0) { //==0
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }

        } else {
            if (licznikreklam < 150) { // <150
                Random generator1 = new Random();
                int randomIntegerReklama = generator1.nextInt(5);// 5
                if (randomIntegerReklama == 0) {
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            } else {
                Random generator1 = new Random();
                int randomIntegerReklama = generator1.nextInt(3); //3
                if (randomIntegerReklama == 0) {
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        }


    }

    public void zaladujinterstitial() {
        // The load is asynchronous, and mInterstitialAd is set only when onAdLoaded runs. A Done
        // press before that finds it null and shows nothing.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                // A new ad is loaded only when the form opens again, through dodajButton or
                // onNoteClick.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Toast.makeText(MainActivity.this, "Ad closed", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });
    }

    public void pokazinterstitial() {
        // Uses the field's current count without rereading preferences. The odds are 1 in 10 up to
        // 100, 1 in 7 from 101 to 149, and 1 in 4 from 150 on. A show also needs a loaded ad;
        // otherwise only a debug log line is written.
        if (licznikreklam <= 100) { //<=100
            Random generator = new Random();
            int randomInteger = generator.nextInt(10);
            if (randomInteger == 0) { //==0
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        } else {
            if (licznikreklam < 150) { // <150
                Random generator = new Random();
                int randomInteger = generator.nextInt(7);
                if (randomInteger == 0) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            } else { //>=150

                Random generator = new Random();
                int randomInteger = generator.nextInt(4);
                if (randomInteger == 0) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // With the form open, back closes it and clears both converter pairs as dodajBackButton
        // does, and the activity stays. Only with the form closed does the default back behaviour
        // run.
        if (dodajzmienflaga != 0) {
            mAdView.setVisibility(View.GONE);
            editText1.getText().clear();
            editText2.getText().clear();
            textView4.setVisibility(View.INVISIBLE);
            textView5.setVisibility(View.INVISIBLE);
            dodajEditText1.getText().clear();
            dodajEditText2.getText().clear();
            dodajNotes.getText().clear();
            textView6.setVisibility(View.INVISIBLE);
            textView7.setVisibility(View.INVISIBLE);

            layoutFadeIn(addLayout2);
            addLayout.setVisibility(View.GONE);
            layoutScaleOut(addLayout);
            dodajBinButton.setVisibility(View.GONE);
            dodajButton.setVisibility(View.VISIBLE);
            dodajzmienflaga = 0;

        } else super.onBackPressed();

    }

    /**
     * If the permission is already held, the export screen opens. Otherwise the system dialog is
     * shown and its answer arrives in onRequestPermissionsResult.
     */
    public void checkPermission(String permission, int requestCode) {
        // Checking if permission is not granted
        if (ContextCompat.checkSelfPermission(
                MainActivity.this, permission)
                == PackageManager.PERMISSION_DENIED) {
            // Granting does not open the export screen. onRequestPermissionsResult only shows a
            // toast, and the next press of exportButton opens the screen.
            ActivityCompat.requestPermissions(
                    MainActivity.this, new String[]{permission}, requestCode);
        } else {
            // With the permission already held, the export screen opens straight away.
            Intent intent = new Intent(this, ZapisOdczyt.class);

            startActivity(intent);
        }
    }

    // This function is called when
    // user accept or decline the permission.
    // Request Code is used to check which permission called this function.
    // This request code is provided when user is prompt for permission.
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);

        // Only request code 101 is handled. An empty result array, which Android returns when the
        // request is cancelled, counts as refused.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "Export to PDF Requires Storage Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the selected item's text in choice and its index as two digits in the last part of
     * chronologia, so index 3 gives "03". Changes made through setSelection in dodajButton and
     * onNoteClick can also arrive here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        //pobieranie spinner item
        choice = adapterView.getItemAtPosition(i).toString();
        // rozdziela dzien
        spinerchronologicznie = String.format("%02d", adapterView.getSelectedItemPosition());
        chronologia = datachronologicznie + czaschronologicznie + spinerchronologicznie;

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


}
