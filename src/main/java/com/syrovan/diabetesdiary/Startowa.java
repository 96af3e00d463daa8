/*
 * Shows the start layout drawn behind the system bars, then after 300 ms opens MainActivity and
 * closes itself.
 */
package com.syrovan.diabetesdiary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class Startowa extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startowa);

        // Translucent bars plus FLAG_LAYOUT_NO_LIMITS let the layout extend under the status and
        // navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // The no-argument Handler posts to the looper of the calling thread, here the main thread,
        // so the activity switch runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(Startowa.this, MainActivity.class);
                startActivity(myIntent);
                finish();   //używane, by gdyby user naciskał back - aby nie wrócił do ekranu startowego
            }
        }, 300);

    }
}
