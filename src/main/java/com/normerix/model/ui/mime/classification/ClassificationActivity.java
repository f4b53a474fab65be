/*
 * Shows one content category as two tabs, latest and hot, each a KnowledgeFragment paged in a
 * ViewPager2 and linked to a TabLayout. initView reads the category entity from the launching
 * intent, titles the toolbar with it, builds the tabs, then loads banner and interstitial ads
 * under this screen's key. The fragments do not get the entity directly; they fetch it back
 * through getSe, so it must be set before their pages are created.
 */
package com.normerix.model.ui.mime.classification;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normerix.model.R;
import com.normerix.model.databinding.ActivityClassificationBinding;
import com.normerix.model.entitys.DBTitlteEntity;
import com.normerix.model.ui.adapter.Viewpager2Adapter;
import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容分类
 */
public class ClassificationActivity extends WrapperBaseActivity<ActivityClassificationBinding, BasePresenter> {

    /**
     * First page, created with type "new"; fraTwo is the second page, created with type "hot".
     */
    private KnowledgeFragment fraOne;

    private KnowledgeFragment fraTwo;

    private Viewpager2Adapter v2Adapter;

    private TabLayoutMediator mMediator;

    /**
     * Category entity from the intent, returned by getSe to both fragments.
     */
    private DBTitlteEntity en;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_classification);
    }

    @Override
    public void initView() {
        // The extra key must match the one the launcher uses; this runs before initTabs because
        // the fragments read the entity as they start.
        en = (DBTitlteEntity) getIntent().getSerializableExtra("DBTitlte");

        initToolBar(en.getTitle());
        initTabs();
        //广告相关
        AdShowUtils.getInstance().loadBannerAd(this, "ClassificationActivity", binding.container);
        //加载插屏广告
        AdShowUtils.getInstance().loadInterstitialAD(this, AdShowUtils.getInstance().getInterstitialAdKey("ClassificationActivity"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial under the same key used to load it in initView.
        AdShowUtils.getInstance().destoryInterstitalAd("ClassificationActivity");
    }

    @Override
    public void bindEvent() {

    }

    private void initTabs() {
        // Adapter, page limit and tab listener are set up only on the first call; later calls
        // reuse them and only rebuild the pages and the mediator.
        if(v2Adapter == null){
            v2Adapter = new Viewpager2Adapter(this);
            // With only two pages, a limit of 3 keeps both pages alive, so each fragment loads its
            // list once rather than on every swipe.
            binding.viewpager.setOffscreenPageLimit(3);

            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Every tab gets a TextView as its custom view in onConfigureTab below, so
                    // this cast holds for tabs built by the mediator.
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorMaster, null));
                    tv.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.black, null));
                    tv.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            binding.viewpager.setAdapter(v2Adapter);
        }

        // Removes the old pages so a repeated call does not stack extra tabs.
        v2Adapter.clearAllFragment();
         List<String> mTitle = new ArrayList<>();
        // Titles are read by page position, so their order must match the fragments: position 0 is
        // the "new" fragment, position 1 the "hot" one.
        mTitle.add("最新");
        mTitle.add("热点");

        fraOne = KnowledgeFragment.newInstance("new");
        fraTwo = KnowledgeFragment.newInstance("hot");

        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);

        // Detaches any earlier mediator so the tab layout is not driven by two at once.
        if(null != mMediator){
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout,binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
               String s = mTitle.get(position);
                TextView tv = new TextView(mContext);
                tv.setText(s);
                // New tabs start in the unselected color; the listener above recolors them on
                // selection.
                tv.setTextColor(getResources().getColor(R.color.black, null));
                tv.setGravity(Gravity.CENTER);
                tab.setCustomView(tv);
            }
        });
        mMediator.attach();

        v2Adapter.notifyDataSetChanged();
    }




    /**
     * Called by KnowledgeFragment after casting its context to this activity.
     */
    public DBTitlteEntity getSe(){
        return en;
    }


    @Override
    public void onClickCallback(View v) {

    }
}
