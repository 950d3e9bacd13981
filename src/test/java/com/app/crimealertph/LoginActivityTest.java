/*
 * Drives LoginActivity under Robolectric against the local HTTP backend from Backend, covering the
 * version check, the saved session, form validation, login results, links, the back key and the
 * teardown of Volley threads. Each test calls Backend.serve before it launches, passing override
 * lines when it needs a different server answer, because the version check runs as the screen
 * opens and Backend.start waits for it. Started activities are only recorded, so the tests read
 * them with getNextStartedActivity.
 */
package com.app.crimealertph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherOpensFullScreenLoginForm() throws Exception {
        Backend.serve();
        LoginActivity activity = Backend.launch();
        assertEquals(LoginActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        // FLAG_FULLSCREEN is one bit among the window flags, so it is tested by masking; a null
        // support action bar shows that the title bar is gone too.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.emailEditText).isShown());
        assertTrue(activity.findViewById(R.id.loginButton).isShown());
    }

    @Test
    public void newerVersionOnServerRequiresUpdate() throws Exception {
        // The server starts once per JVM, but serve rewrites its data file and the server rereads
        // that file on each request, so this override reaches the running server; the test relies
        // on 1.0.1 being newer than the installed version.
        Backend.serve("latest_version=1.0.1");
        LoginActivity activity = Backend.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update Required", shadowOf(dialog).getTitle().toString());
        // With no click listener on the login button, the form stays unwired while an update is
        // pending.
        assertFalse(activity.findViewById(R.id.loginButton).hasOnClickListeners());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor pumps the main looper for up to 10 s until the activity is finishing, and only
        // then is the started intent read.
        Backend.waitFor(activity::isFinishing);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // This URL comes from the default data file, because this test overrides only
        // latest_version.
        assertEquals("https://downloads.example/crimealertph.apk", browser.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void malformedUpdateUrlShowsToastAndNoDialog() throws Exception {
        // Both overrides are needed: a newer version so the update branch runs, and an update_url
        // that is not a link so the toast is shown in place of the dialog.
        Backend.serve("latest_version=2.0", "update_url=not a link");
        LoginActivity activity = Backend.launch();
        assertEquals("Invalid update URL provided", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.findViewById(R.id.loginButton).hasOnClickListeners());
    }

    @Test
    public void sameVersionWiresTheForm() throws Exception {
        Backend.serve();
        LoginActivity activity = Backend.launch();
        assertTrue(activity.findViewById(R.id.loginButton).hasOnClickListeners());
        // A null next intent means the launch sent the user neither to the dashboard nor to a
        // browser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedSessionOpensDashboard() throws Exception {
        Backend.serve();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the launch reads the session
        // preferences.
        app.getSharedPreferences("user_session", Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", true).commit();
        LoginActivity activity = Backend.launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDashboard.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK is checked as a bit, since other flags may be set with it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void validationStopsAtFirstFailure() throws Exception {
        Backend.serve();
        LoginActivity activity = Backend.launch();
        EditText email = activity.findViewById(R.id.emailEditText);
        EditText password = activity.findViewById(R.id.passwordEditText);
        Button login = activity.findViewById(R.id.loginButton);

        // An empty form is submitted first; the test expects fields to be checked in order, with
        // only the first failing field getting an error.
        login.performClick();
        assertEquals("Email is required", email.getError().toString());
        // "juan@" is not empty but has no domain, so the format check fails next.
        email.setText("juan@");
        login.performClick();
        assertEquals("Please enter a valid email", email.getError().toString());
        email.setText("juan@example.com");
        // Spaces only: the test expects the password to be trimmed before the empty check, so
        // three spaces count as missing.
        password.setText("   ");
        login.performClick();
        assertEquals("Password is required", password.getError().toString());
        // No toast appeared, so validation failures are reported only through field errors.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void knownUserLogsInWithTrimmedPassword() throws Exception {
        // Both values carry spaces, and the test expects them to be trimmed before sending,
        // because the server compares the password exactly and the dashboard intent must carry the
        // trimmed email.
        LoginActivity activity = submitLogin(" juan@example.com ", "  secret123  ").get();
        // Waits for the answer to be delivered and the activity to finish before the preferences
        // and the intent are checked.
        Backend.waitFor(activity::isFinishing);

        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSharedPreferences("user_session", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("juan@example.com", next.getStringExtra("email"));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // secret124 differs from the stored password by one character, so the server answers with
        // its error message.
        LoginActivity activity = submitLogin("juan@example.com", "secret124").get();
        // The wait is on the toast, because a failed login leaves the activity open.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("user_session", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false));
    }

    @Test
    public void closingTheScreenStopsItsRequestThreads() throws Exception {
        // The count is taken before the activity exists, so the baseline includes dispatcher
        // threads already running elsewhere in the JVM.
        long before = volleyThreads();
        ActivityController<LoginActivity> controller = submitLogin("juan@example.com", "secret124");
        // A second click sends another login request from the same screen before it is torn down.
        controller.get().findViewById(R.id.loginButton).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);

        // Runs the lifecycle down to destroy in order; the test expects the activity to stop its
        // request queue there, which ends its dispatcher threads.
        controller.pause().stop().destroy();
        // Threads do not exit at once, so waitFor polls the count for up to 10 s before the
        // assert.
        Backend.waitFor(() -> volleyThreads() == before);
        assertEquals(before, volleyThreads());
    }

    private static long volleyThreads() {
        // Volley's dispatchers are Thread subclasses, so the live ones are found by their type
        // among all threads in the JVM.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof NetworkDispatcher || t instanceof CacheDispatcher).count();
    }

    /**
     * Serves the default data, launches, fills both fields and clicks once, then returns the
     * controller so callers can drive the lifecycle; the click only sends the request, and callers
     * wait for its answer.
     */
    private static ActivityController<LoginActivity> submitLogin(String email, String password) throws Exception {
        Backend.serve();
        ActivityController<LoginActivity> controller = Backend.start();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        return controller;
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        Backend.serve();
        LoginActivity activity = Backend.launch();
        // The two arrays pair by index: each link must start the screen at the same position.
        int[] links = {R.id.forgotPasswordLink, R.id.signUpLink, R.id.privacyBtn};
        Class<?>[] screens = {ForgotPasswordActivity.class, RegistrationActivity.class, PrivacyActivity.class};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceMinimisesAndNeverFinishes() throws Exception {
        Backend.serve();
        LoginActivity activity = Backend.launch();
        // The first press only shows the hint toast, and the task stays in front.
        activity.onBackPressed();
        assertEquals("Please use the Exit button to sign out\nPress BACK again to minimize",
                ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // The second press moves the task to the back without finishing, so the login screen
        // survives.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
