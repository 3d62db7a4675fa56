package com.elverex.transparentscreen.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Privacy screen shown on first launch. On every later launch it forwards straight to SplashAct.
 */
public class StartActPrivacy extends Activity {

    Button Accept_btn, Start_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_act_privacy);


        Accept_btn = findViewById(R.id.accept_priv_btn);

        Accept_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting opens WebPageAct instead of the splash screen.
                Intent intent = new Intent(getApplicationContext(), WebPageAct.class);
                startActivity(intent);

                // This will take away the screen from the activity stacks in the memory
                finish();
            }
        });

        Start_btn = findViewById(R.id.button_continuetoapp);
        Start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SplashAct.class);
                startActivity(intent);

                // This will take away the screen from the activity stacks in the memory
                finish();
            }
        });

        //This is to open the activity only once next time the app is launched

        SharedPreferences pref = getSharedPreferences("ActivityPREF", MODE_PRIVATE);
        // The flag is written the first time this screen is created, before either button is
        // tapped. Merely showing the screen once is enough to skip it afterwards.
        if (pref.getBoolean("activity_executed", false)) {
            Intent intent = new Intent(StartActPrivacy.this, SplashAct.class);
            startActivity(intent);
            finish();

        } else {
            SharedPreferences.Editor ed = pref.edit();
            ed.putBoolean("activity_executed", true);
            // commit writes synchronously, so the flag is stored before onCreate returns.
            ed.commit();
        }
    }
}
