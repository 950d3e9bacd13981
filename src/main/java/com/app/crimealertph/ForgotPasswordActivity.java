package com.app.crimealertph;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Password reset screen, opened from the login screen's "Forgot password" link.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    /**
     * Opened by the login screen's forgotPasswordLink; linksOpenTheirScreens matches this class's
     * name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
    }
}
