/*
 * Drives LauncherActivity through its start-up paths under Robolectric. On a first run, the
 * privacy dialog appears after a countdown, and agreeing stores consent and starts MainActivity.
 * On a later run, consent is already stored and no dialog shows. Other tests cover leaving before
 * the countdown ends, and the dialog's two document links and its disagree button.
 */
package com.normerix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.normerix.model.ui.mime.launcher.LauncherActivity;
import com.normerix.model.ui.mime.main.MainActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstRunAgreeStoresConsentAndOpensMain() {
        LauncherActivity launcher = Screens.launch();
        // Screens.launch clicked the positive button on this first run, so the stored consent flag
        // must now read true.
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondLaunchSkipsTheDialog() {
        // Storing consent before the activity is built makes this a later run. Robolectric gives
        // each test fresh preferences, so the other tests still see a first run.
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = Screens.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheCountdownShowsNoDialog() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher is torn down before the countdown ends, then the looper runs for 3 seconds
        // of wall time. This checks that the countdown raises no dialog on a destroyed activity.
        launcher.pause().stop().destroy();
        long end = System.currentTimeMillis() + 3_000;
        Screens.waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksShowTheDocumentsAndDisagreeClosesEveryActivity() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The dialog appears only after the countdown, so the looper has to run until it exists.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        Screens.withText(dialog.getWindow().getDecorView(), "《用户协议》").performClick();
        assertEquals("agreement", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        Screens.withText(dialog.getWindow().getDecorView(), "《隐私政策》").performClick();
        // The privacy link is opened as a real activity so its text can be read; it must name the
        // company and contain the app name.
        Activity policy = Screens.openNext(launcher);
        TextView text = Screens.withText(policy.getWindow().getDecorView(), "示例公司");
        assertTrue(text.getText().toString().contains("人教范文学习"));

        // Disagreeing must finish the launcher and also the policy activity opened above, not only
        // the dialog's own activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.waitUntil(launcher::isFinishing);
        assertTrue(policy.isFinishing());
    }
}
