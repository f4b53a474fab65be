// Stand-in for the maker's ad service: shows no ads.
package com.viterbi.basecore.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdShowUtils {
    private static final AdShowUtils INSTANCE = new AdShowUtils();

    public interface SplashAdListener {
        void jumpToMainScene();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message);
        void onSkippedVideo();
        void onAdLoadError();
    }

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Activity activity, String key, ViewGroup container) {
    }

    public void loadInterstitialAD(Activity activity, String key) {
    }

    public String getInterstitialAdKey(String name) {
        return name;
    }

    public void destoryInterstitalAd(String key) {
    }

    public void loadRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
        listener.onAdLoadError();
    }

    public void loadSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        listener.jumpToMainScene();
    }
}
