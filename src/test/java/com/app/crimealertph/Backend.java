package com.app.crimealertph;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import backend.BackendStub;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Runs the backend stand-in on a free port for the app, and launches the app against it. */
final class Backend {
    /**
     * Every serve call rewrites this file, so one test's overrides never reach the next.
     */
    private static final Path DATA = Path.of("target", "backend.properties");

    private Backend() {}

    /** Serves the stand-in's data file; each override line such as "latest_version=2.0" wins. */
    static void serve(String... overrides) throws IOException {
        Files.copy(Path.of("stubs", "backend", "backend.properties"), DATA, StandardCopyOption.REPLACE_EXISTING);
        // Appended lines come after the defaults, and Properties.load keeps the last value for a
        // repeated key, so overrides win.
        Files.write(DATA, Arrays.asList(overrides), StandardOpenOption.APPEND);
        // Only the first call in a JVM starts a server. Later calls reuse it because it rereads
        // DATA on every request. If baseUrl was set beforehand, no local server starts at all.
        if (System.getProperty("crimealertph.baseUrl") == null) {
            HttpServer server = BackendStub.start(0, DATA);
            System.setProperty("crimealertph.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
    }

    static LoginActivity launch() throws InterruptedException {
        return start().get();
    }

    /** Launches the launcher's activity and lets the update check answer. */
    static ActivityController<LoginActivity> start() throws InterruptedException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.crimealertph");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // setup() returns before the update check replies. Waiting until no progress dialog shows
        // lets tests see the reply's effects.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return !(dialog instanceof ProgressDialog && dialog.isShowing());
        });
        return controller;
    }

    /** Lets the main looper deliver Volley's answers until the condition holds, 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s cap. A timeout returns silently, so callers must still
        // assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Volley posts its replies to the main looper, which Robolectric leaves paused until
            // idle() runs them.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
