package com.normerix.model.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.viterbi.basecore.ad.AdShowUtils;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /**
     * Set in onCreate and null before the application object is created, so nothing may read it
     * earlier.
     */
    private static App instance;

    /**
     * The app's activities that are open, so that exit() can close them all.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Only creation and destruction are tracked; the list holds exactly the activities alive
        // in this process, for exit().
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Starts the third-party SDKs, which wait for the user's consent: here the ad service.
     */
    public void initThirdSdk() {
        // Getting the instance is the whole step; the returned object is not kept.
        AdShowUtils.getInstance();
    }

    /**
     * Closes every open activity of the app, then ends its process.
     */
    public void exit() {
        // Walks a copy, so removals made through onActivityDestroyed cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
