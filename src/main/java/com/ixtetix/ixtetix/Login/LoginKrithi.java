/*
 * Sets the loginkrithi layout, then adds a tabnewlogin fragment to its loginframe container in one
 * transaction committed during onCreate.
 */
package com.ixtetix.ixtetix.Login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixtetix.ixtetix.R;

/**
 * Login screen: holds the login fragment tabnewlogin.
 */
public class LoginKrithi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginkrithi);
        getSupportFragmentManager().beginTransaction().add(R.id.loginframe, new tabnewlogin()).commit();
    }
}
