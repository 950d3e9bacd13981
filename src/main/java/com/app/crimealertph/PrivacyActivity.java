package com.app.crimealertph;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy screen, opened from the login screen's privacy button.
 */
public class PrivacyActivity extends AppCompatActivity {
    /**
     * Started by privacyBtn on login; linksOpenTheirScreens matches this class name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
