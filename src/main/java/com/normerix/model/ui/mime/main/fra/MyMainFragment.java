/*
 * Tab with four rows that open the feedback, about, privacy policy and user agreement pages, plus
 * a banner ad. bindEvent registers the fragment as the click listener for each row.
 * onClickCallback then picks the destination by the clicked view's id. Feedback and about open by
 * class, while the two legal pages share one activity and differ only in the type extra.
 */
package com.normerix.model.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import com.normerix.model.R;
import com.normerix.model.databinding.FraMainMyBinding;
import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // The string key names this placement for the ad helper; the banner is shown in
        // binding.container.
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "MyMainFragment", binding.container);
    }

    @Override
    public void bindEvent() {
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // Carries the same extras as the launcher's privacy dialog, so this page opens
                // with identical data from both places.
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "示例公司");
                privacyIntent.putExtra("replayAppName", "人教范文学习");
                startActivity(privacyIntent);
                break;
            case R.id.ll_mine_tiaokuan:
                // Only the type extra differs from the privacy case above.
                Intent agreementIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                agreementIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                agreementIntent.putExtra("replayCompanyName", "示例公司");
                agreementIntent.putExtra("replayAppName", "人教范文学习");
                startActivity(agreementIntent);
                break;
        }
    }
}
