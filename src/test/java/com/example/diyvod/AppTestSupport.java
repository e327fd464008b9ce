/*
 * Shared helpers for the Robolectric tests. They run the HTTP server on a fixed port, store the
 * selected API in the app's preferences, launch MainActivity and drive the paused main looper
 * until background work shows up. They also walk view trees to find text. Tests call startServer
 * before launching, since the activity starts its requests as soon as it is created. idleUntil is
 * the way to wait for work on other threads, and idleFor is the way to advance delayed main-thread
 * work.
 */
package com.example.diyvod;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vodserver.VodServer;

/** Starts the stand-in server where config_url points, launches MainActivity, and waits for its background work. */
public final class AppTestSupport {
    /**
     * A fixed port, so URLs the app builds from server.base() stay the same across runs.
     */
    public static final int PORT = 18080;

    private AppTestSupport() {
    }

    public static VodServer startServer() {
        return VodServer.start(PORT);
    }

    public static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Launches MainActivity, waits for the config and closes the startup ad. */
    public static MainActivity startHome() {
        MainActivity activity = launch();
        // Relies on the startup ad being the latest dialog; its dismissal then gets 100 ms of
        // looper time to settle.
        idleUntil("the startup ad", () -> activity.startupAdShown);
        latestDialog().dismiss();
        idleFor(100);
        return activity;
    }

    /** Stores a selected video API, as the API manager does. */
    public static void selectApi(String url, String name) {
        // commit() writes synchronously, so the values are in place before the next launch reads
        // them. The keys and file name must match the ones the app reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("diyvod_interface_cache_v1", Context.MODE_PRIVATE).edit()
                .putString("selected_source", "api").putString("selected_api_url", url).putString("selected_api_name", name).commit();
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // Fails after 15 s of wall-clock time, since fail throws and ends the loop.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            // Runs the tasks already queued on the main looper. The 10 ms sleep lets executor
            // threads finish network work and post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs callbacks posted in the same step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        // Advances Robolectric's clock by the given time and runs main-looper tasks that fall due,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so collection stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Collected depth-first in child order; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first TextView, depth-first, whose text equals the given one exactly, hidden
     * views included, or null if there is none.
     */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
