/*
 * Builds a two-pane browser over title records read through DBKnowledgeDaoUtil. The left list
 * holds one entry for each distinct non-empty thd_kind among the records under a fixed title. The
 * right list holds the records of whichever kind is selected. initView fills the left list, wires
 * both RecyclerViews and loads the right pane for the first kind, and bindEvent then handles taps.
 * Some taps in either list first show a rewarded video ad and run their action once the ad closes
 * or fails to load, and tapping a right-list entry opens ClassificationActivity with that entity.
 */
package com.normerix.model.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.normerix.model.R;
import com.normerix.model.databinding.FraMainTwoBinding;
import com.normerix.model.entitys.DBTitlteEntity;
import com.normerix.model.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.model.ui.adapter.DBTitlteAdapter;
import com.normerix.model.ui.adapter.DBTitlteTwoAdapter;
import com.normerix.model.ui.mime.classification.ClassificationActivity;
import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {


    private DBKnowledgeDaoUtil daoUtil;
    private DBTitlteAdapter adapter;
    private DBTitlteTwoAdapter adapterTwo;
   /**
    * Left-pane data: the first record seen for each distinct non-empty thd_kind, in query order.
    */
   private List<DBTitlteEntity> listAda;
   /**
    * Right-pane data: the records of the selected kind, refilled in place by showRightList.
    */
   private List<DBTitlteEntity> listTwo;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {

        daoUtil = new DBKnowledgeDaoUtil(mContext);
        listAda = new ArrayList<>();
        // All records under the fixed title string; they are deduplicated by kind below.
        List<DBTitlteEntity> listOn = daoUtil.getDBTitlteOnTitle("实用范文");

        // The map serves only as a seen-set keyed by thd_kind. Records with kinds A, "", A, B
        // yield a left list of the first A and then B, because the empty kind is skipped and the
        // second A is already a key.
        Map<String, DBTitlteEntity> dataSet = new HashMap<String, DBTitlteEntity>();
        for (int i = 0; i < listOn.size(); i++) {
            if(!StringUtils.isEmpty(listOn.get(i).getThd_kind()) && dataSet.get(listOn.get(i).getThd_kind()) == null){
                dataSet.put(listOn.get(i).getThd_kind(),listOn.get(i));
                listAda.add(listOn.get(i));
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        adapter = new DBTitlteAdapter(mContext,listAda,R.layout.item_title);
        binding.recycler.setAdapter(adapter);


        listTwo = new ArrayList<>();
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerTwo.setLayoutManager(manager2);
        binding.recyclerTwo.addItemDecoration(new ItemDecorationPading(6));
        adapterTwo = new DBTitlteTwoAdapter(mContext,listTwo,R.layout.item_title_two);
        binding.recyclerTwo.setAdapter(adapterTwo);

        // The right pane starts with the records of the first left entry, so it is filled before
        // any tap.
        showRightList(listAda.get(0));

        AdShowUtils.getInstance().loadBannerAd(getActivity(),"TwoMainFragment",binding.container);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int i) {
                // Tapping the row that is already selected does nothing, so it neither reloads the
                // pane nor shows an ad.
                if(adapter.getSe() != i ){
                    // The selection moves before any ad is shown, so the highlight changes at once
                    // while the right pane keeps its old records until the ad ends.
                    adapter.setSe(i);
                    // Rows at index 4 and beyond are gated behind a rewarded video, while rows 0
                    // to 3 load straight away.
                    if(i > 3){
                        AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {
                                // Closing the ad loads the kind, whether or not the reward was
                                // verified.
                                showRightList(listAda.get(i));
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                            @Override
                            public void onAdLoadError() {
                                // A failed ad load still loads the kind, so the tap is never lost.
                                showRightList(listAda.get(i));
                            }
                        });
                    }else{
                        showRightList(listAda.get(i));
                    }


                }

            }
        });

        adapterTwo.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int i) {
                // Positions 0, 4, 8 and so on require an ad first: index 4 shows the video, while
                // index 5 opens directly.
                if(i%4 == 0){
                    AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            showDetailInfo(i);
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onAdLoadError() {
                            showDetailInfo(i);
                        }
                    });


                }else{
                    showDetailInfo(i);

                }

            }
        });
    }

    /**
     * Passes the tapped right-list entity to ClassificationActivity as a Serializable under the
     * key "DBTitlte".
     */
    private void showDetailInfo(int i) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DBTitlte",listTwo.get(i));
        skipAct(ClassificationActivity.class,bundle);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
        }
    }

    /**
     * Clears and refills listTwo, the list given to the adapter's constructor, instead of
     * assigning a new list, then tells the adapter the data changed.
     */
    private void showRightList(DBTitlteEntity dbTitlteEntity) {
        listTwo.clear();
        listTwo.addAll(daoUtil.getDBTitlteOnThd(dbTitlteEntity.getThd_kind()));
        adapterTwo.notifyDataSetChanged();
    }


}
