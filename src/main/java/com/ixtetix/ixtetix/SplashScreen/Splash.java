/*
 * Shows the splash layout for a fixed delay, then chooses the next screen from the stored login
 * status. Either branch finishes the splash so back cannot return to it.
 */
package com.ixtetix.ixtetix.SplashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.ixtetix.ixtetix.Apputilis.Aputils;
import com.ixtetix.ixtetix.Home.Homenew;
import com.ixtetix.ixtetix.Login.LoginKrithi;
import com.ixtetix.ixtetix.R;

public class Splash extends AppCompatActivity {

    /**
     * The delay is in milliseconds, so 3000 holds the splash for three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    Aputils appUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Keeps the soft keyboard hidden while the splash is visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        appUtils = new Aputils(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Only the stored value "2" counts as logged in and opens the home screen. Any
                // other value leads to the login screen.
                if (appUtils.getloginstatus().equals("2")

                        ){

                    Intent i = new Intent(Splash.this, Homenew.class);
                    startActivity(i);
                    finish();
                } else {

                    Intent i = new Intent(Splash.this, LoginKrithi.class);
                    startActivity(i);
                    finish();
                }

            }
        }, SPLASH_TIME_OUT);

    }
}
