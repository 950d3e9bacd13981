/*
 * Shows the dashboard layout full screen with no title bar, and a click on its action button
 * starts AlertsActivity; the screen holds no state beyond that button reference.
 */
package com.app.crimealertph;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen after login or a saved session; its button opens the alerts screen.
 */
public class UserDashboard extends AppCompatActivity {
    Button alertsButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove the status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is set only after both window calls, because requestWindowFeature must be
        // requested before any content is added or the framework throws.
        setContentView(R.layout.activity_user_dashboard);

        alertsButton = findViewById(R.id.action_button);

        alertsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dashboard is not finished here, so it stays below the alerts screen in the
                // task.
                startActivity(new Intent(UserDashboard.this, AlertsActivity.class));
            }
        });
    }
}
