/*
 * Splash screen that waits about two seconds, then asks for privacy consent or goes straight to
 * presenter setup, and finally shows a splash ad before opening the main screen. An RxJava
 * countdown drives the delay, and its completion calls permissionsCheck. permissionsCheck either
 * shows PermissionsDialog or calls presenter.initWithPermissions. Agreeing in the dialog stores
 * the consent flag, so later launches skip the dialog. toMain, part of the contract view, loads
 * the splash ad into binding.container. The ad's callback calls start, which opens MainActivity
 * and closes this screen.
 */
package com.normerix.model.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.normerix.model.R;
import com.normerix.model.common.App;
import com.normerix.model.databinding.ActivityLauncherBinding;
import com.normerix.model.ui.mime.main.MainActivity;
import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View{

    /**
     * Handle to the countdown subscription, set in onSubscribe and disposed in onDestroy.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(LauncherActivity.this));

        // Ticks at 0, 1 and 2 seconds, which map turns into 2, 1 and 0. take(3) completes right
        // after the third tick, so onComplete fires about two seconds after start; the emitted
        // values themselves are not used.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long increaseTime) throws Exception {
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending countdown, so permissionsCheck cannot run and open a dialog
        // after the activity is gone.
        countdown.dispose();
    }

    /**
     * finish removes the launcher from the back stack, so Back from the main screen does not
     * return here.
     */
    private void start(){
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void permissionsCheck() {
        // The stored flag becomes true only after the user taps yes in the dialog; until then
        // every launch shows it.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            //显示权限说明
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    //权限说明
    private void showPermissionsDialog() {
        new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // Third-party SDKs start only after consent, and saving the flag makes the next
                // launch go straight to initWithPermissions.
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining exits the app instead of continuing without consent.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {//点击隐私政策
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // type carries the enum constant's name as a string; the agreement handler below
                // sends the other constant to the same page.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "人教范文学习");
                startActivity(intent);
            }

            @Override
            public void onXieyi() {//点击用户协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "人教范文学习");
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void toMain() {
        // The ad is shown in this activity's own layout container, and start runs only when the ad
        // helper calls jumpToMainScene.
        AdShowUtils.getInstance().loadSplashAd(this, binding.container, new AdShowUtils.SplashAdListener() {
            @Override
            public void jumpToMainScene() {
                start();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
