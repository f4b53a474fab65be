package com.normerix.model;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.model.ui.mime.launcher.LauncherActivity;
import com.normerix.model.ui.mime.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * What the host does for the tests: runs the main looper while the app's loads finish on their
 * own threads, opens the activities that the app starts, finds rows and labels.
 */
final class Screens {

    static void waitUntil(BooleanSupplier condition) {
        // This waits 10 seconds at most. Each pass runs 50 ms of main-looper time, then sleeps 20
        // ms of real time so that work on other threads can progress and post back.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens the activity that {@code from} started last, as the system would.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openNext(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This needs an explicit intent, because a component name is required.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume with the started intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Launches the app from its launcher, waits out the countdown and, on a first run, agrees.
     */
    static LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A finishing launcher means consent was already stored. A dialog means this is a first
        // run.
        waitUntil(() -> launcher.isFinishing() || ShadowDialog.getLatestDialog() != null);
        if (!launcher.isFinishing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(launcher::isFinishing);
        }
        return launcher;
    }

    static MainActivity openMain() throws Exception {
        return openNext(launch());
    }

    static View row(RecyclerView recycler, int position) {
        // Zero specs measure unbounded. Only rows laid out inside 1000 by 10000 get a view holder;
        // any other position gives null and then a NullPointerException.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 10_000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The first view under root whose text holds the given text.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitively on contained text. No match throws
        // IndexOutOfBoundsException.
        return (T) found.get(0);
    }
}
