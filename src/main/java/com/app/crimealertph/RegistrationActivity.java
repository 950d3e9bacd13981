package com.app.crimealertph;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sign-up screen, opened from the login screen's "Sign up" link.
 */
public class RegistrationActivity extends AppCompatActivity {
    /**
     * Started by signUpLink on login; linksOpenTheirScreens matches this class name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
    }
}
