package com.normerix.model;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normerix.model.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, as a user does on a first run: the launcher,
 * its countdown, "agree" in the consent dialog, then the main screen; prints the home tab's
 * titles. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = Screens.openMain();
        RecyclerView home = main.findViewById(R.id.recycler);
        // The home list fills asynchronously, so the test waits for rows before reading them.
        Screens.waitUntil(() -> home.getAdapter().getItemCount() > 0);
        // A heading printed before the titles; the same string is the title CategoryTest queries
        // for the categories tab.
        System.out.println("实用范文:");
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            System.out.println("  " + ((TextView) Screens.row(home, i).findViewById(R.id.tv_title)).getText());
        }
    }
}
