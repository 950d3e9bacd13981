/*
 * Runs the sign-in screen. On creation it first asks the server whether the version in the version
 * label is outdated, and only when no update is needed does it either jump to the dashboard for a
 * saved session or attach the form's listeners. The update check and the login POST go through one
 * Volley queue and share one reused progress dialog, which each handler dismisses. A successful
 * login stores an isLoggedIn flag in private preferences, which the next launch reads to skip the
 * form.
 */
package com.app.crimealertph;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * A crimealertph.baseUrl system property, when set, replaces the default; the value ends in a
     * slash so the script names for login and update append directly.
     */
    private static final String BASE_URL =
            System.getProperty("crimealertph.baseUrl", "https://backend.example/crimealertph/api/");
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String LOGIN_URL = BASE_URL + "login_user.php";
    private static final String SHARED_PREF_NAME = "user_session";

    private EditText emailEditText, passwordEditText;
    private TextView signUpLink, privacyBtn, forgotPasswordLink;
    private Button loginButton;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private TextView version;
    /**
     * Set by the first back press and reset by a delayed task 2000 ms later, so only a second
     * press inside that window minimizes the app.
     */
    private boolean doubleBackToExitPressedOnce = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        initViews();
        // The queue must exist before checkForAppUpdate adds its request, and initViews must
        // already have found the version label that the check reads.
        requestQueue = Volley.newRequestQueue(this);
        // When an update is reported, the session check never runs, so neither the dashboard jump
        // nor the login listeners happen and the update dialog is all the user can act on.
        checkForAppUpdate(new UpdateCheckCallback() {
            @Override
            public void onUpdateCheckComplete(boolean updateAvailable) {
                if (!updateAvailable) {
                    checkLoginStatusAndProceed();
                }
            }
        });
    }
    private void initViews() {
        emailEditText = findViewById(R.id.emailEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        loginButton = findViewById(R.id.loginButton);
        forgotPasswordLink = findViewById(R.id.forgotPasswordLink);
        signUpLink = findViewById(R.id.signUpLink);
        privacyBtn = findViewById(R.id.privacyBtn);
        version = findViewById(R.id.version);
    }

    private void checkLoginStatusAndProceed() {
        // The flag defaults to false when absent, so a first launch or cleared data shows the
        // form; this screen only ever writes true.
        if (getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE).getBoolean(KEY_IS_LOGGED_IN, false)) {
            navigateToDashboard();
        } else {
            setupLoginUI();
        }
    }

    private void navigateToDashboard() {
        Intent intent = new Intent(this, UserDashboard.class);
        // NEW_TASK with CLEAR_TASK empties the task before the dashboard starts, so back from the
        // dashboard cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Listeners are attached only on this path, so until it runs the form's buttons do nothing.
     */
    private void setupLoginUI() {

        loginButton.setOnClickListener(v -> loginUser());
        forgotPasswordLink.setOnClickListener(v ->
                startActivity(new Intent(this, ForgotPasswordActivity.class)));
        signUpLink.setOnClickListener(v ->
                startActivity(new Intent(this, RegistrationActivity.class)));
        privacyBtn.setOnClickListener(v ->
                startActivity(new Intent(this, PrivacyActivity.class)));
    }

    /**
     * Both fields are read at tap time and captured by the request, so edits made while it is in
     * flight do not change what is sent.
     */
    private void loginUser() {
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        if (!validateInputs(email, password)) {
            return;
        }
        showProgressDialog("Logging in...");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, LOGIN_URL,
                response -> {
                    dismissProgressDialog();
                    handleLoginResponse(response, email);
                },
                error -> {
                    dismissProgressDialog();
                    Toast.makeText(LoginActivity.this,
                            "Error: " + error.getMessage(),
                            Toast.LENGTH_LONG).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };
        // A 5000 ms timeout with one retry; with multiplier 1.0 Volley doubles the timeout to
        // 10000 ms for that retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // Every attempt goes on the screen's one queue; repeated taps each add a separate request.
        requestQueue.add(stringRequest);
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time; an empty email, for example, is reported without looking at the password.
     */
    private boolean validateInputs(String email, String password) {
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError("Email is required");
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditText.setError("Please enter a valid email");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError("Password is required");
            return false;
        }
        return true;
    }

    /**
     * Success needs a status field equal to success in any letter case, so SUCCESS also logs in;
     * any other status, or none, falls to the message branch, which falls back to a generic
     * credentials error.
     */
    private void handleLoginResponse(String response, String email) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.has("status") && jsonResponse.getString("status").equalsIgnoreCase("success")) {
                saveLoginState();
                Toast.makeText(this, "Login successful", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(LoginActivity.this, UserDashboard.class);
                intent.putExtra("email", email);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                String errorMessage = jsonResponse.has("message") ?
                        jsonResponse.getString("message") :
                        "Invalid email or password";
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not a JSON object ends here with a generic failure toast.
            Log.e("LoginError", "Error parsing response", e);
            Toast.makeText(this, "Login failed. Please try again.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * apply writes the flag asynchronously, which is enough because it is read only when this
     * screen is created again.
     */
    private void saveLoginState() {
        SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE).edit();
        editor.putBoolean(KEY_IS_LOGGED_IN, true);
        editor.apply();
    }
    /**
     * Calls the callback exactly once on every path: false when the label is missing or blank, the
     * request fails, the body cannot be parsed or the status is not success, and true only when a
     * newer version is found. A missing status field throws inside getString and is caught as a
     * parse error.
     */
    private void checkForAppUpdate(UpdateCheckCallback callback) {
        if (version == null) {
            callback.onUpdateCheckComplete(false);
            return;
        }
        String currentVersionStr = version.getText().toString().trim();
        if (currentVersionStr.isEmpty()) {
            callback.onUpdateCheckComplete(false);
            return;
        }
        showProgressDialog("Checking for updates...");

        String updateUrl = BASE_URL + "user_update_url.php";
        StringRequest updateRequest = new StringRequest(Request.Method.GET, updateUrl,
                response -> {
                    dismissProgressDialog();
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.getString("status").equals("success")) {
                            String latestVersionStr = jsonResponse.getString("version_code");
                            String downloadUrl = jsonResponse.getString("update_url");
                            if (isUpdateRequired(currentVersionStr, latestVersionStr)) {
                                showUpdateDialog(downloadUrl, currentVersionStr, latestVersionStr);
                                callback.onUpdateCheckComplete(true); // Update is needed
                            } else {
                                callback.onUpdateCheckComplete(false); // No update needed
                            }
                        } else {
                            callback.onUpdateCheckComplete(false); // Error in response
                        }
                    } catch (JSONException e) {
                        Log.e("UpdateCheck", "Error parsing update response", e);
                        callback.onUpdateCheckComplete(false); // Error occurred
                    }
                },
                error -> {
                    dismissProgressDialog();
                    Log.e("UpdateCheck", "Error checking for updates", error);
                    callback.onUpdateCheckComplete(false); // Error occurred
                });

        updateRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(updateRequest);
    }
    interface UpdateCheckCallback {
        void onUpdateCheckComplete(boolean updateAvailable);
    }
    /**
     * Compares dot-separated parts as integers from the left, so 1.10 is newer than 1.2 because 10
     * beats 2. When all shared parts match, a longer latest version wins: 1.2 to 1.2.1 is an
     * update, 1.2.0 to 1.2 is not. A non-numeric part, as in 1.2b, switches to plain string
     * inequality.
     */
    private boolean isUpdateRequired(String currentVersion, String latestVersion) {
        try {
            String[] currentParts = currentVersion.split("\\.");
            String[] latestParts = latestVersion.split("\\.");
            for (int i = 0; i < Math.min(currentParts.length, latestParts.length); i++) {
                int current = Integer.parseInt(currentParts[i]);
                int latest = Integer.parseInt(latestParts[i]);
                if (latest > current) return true;
                if (latest < current) return false;
            }
            return latestParts.length > currentParts.length;
        } catch (NumberFormatException e) {
            return !currentVersion.equals(latestVersion);
        }
    }
    /**
     * An empty or non-URL link is rejected before the dialog is built; being non-cancelable, the
     * dialog ignores back presses and outside taps, leaving only its two buttons.
     */
    private void showUpdateDialog(String downloadUrl, String currentVersion, String latestVersion) {
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            Log.e("UpdateDialog", "Invalid download URL");
            return;
        }
        if (!Patterns.WEB_URL.matcher(downloadUrl).matches()) {
            Log.e("UpdateDialog", "Malformed download URL: " + downloadUrl);
            Toast.makeText(this, "Invalid update URL provided", Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("Update Required")
                .setMessage(String.format(
                        "Current version: %s\nNew version: %s\n\nYou must update to continue using the app.",
                        currentVersion, latestVersion))
                .setPositiveButton("Update Now", (dialog, which) -> {
                    // startActivity throws when no app can handle the link, so the error is caught
                    // and this screen is kept instead of finishing.
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        startActivity(browserIntent);
                        finish();
                    } catch (Exception e) {
                        Toast.makeText(LoginActivity.this, "Could not open update link", Toast.LENGTH_SHORT).show();
                        Log.e("UpdateDialog", "Error opening URL", e);
                    }
                })
                .setNegativeButton("Exit App", (dialog, which) -> {
                    finishAffinity();
                    System.exit(0);
                })
                .setCancelable(false)
                .show();
    }
    /**
     * One dialog is created lazily and reused, so the update check and login share it and only the
     * message changes between them.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen: a press at 0 s shows the toast, a second at 1.5 s sends
        // the task to the background, but one at 2.5 s finds the flag reset and shows the toast
        // again.
        if (doubleBackToExitPressedOnce) {
            moveTaskToBack(true); // Minimize the app
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please use the Exit button to sign out\nPress BACK again to minimize",
                    Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }


    @Override
    protected void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving the activity window, and stopping
        // the queue created in onCreate halts its dispatching of this screen's requests.
        dismissProgressDialog();
        requestQueue.stop();
        super.onDestroy();
    }
}
