/*
 * Home tab that fills a list with up to 31 randomly drawn articles and opens an article's details
 * on tap. Each drawn article must have a web image in its content. show queries the database on an
 * I/O thread and filters the draws. It hands the result to the main thread, where it replaces the
 * contents of listAda, the list the adapter was built with. Every fifth item, starting at position
 * 0, first plays a rewarded video ad. The details open when that ad closes or fails to load. The
 * fragment also loads a banner and an interstitial ad, and the title bar opens search.
 */
package com.normerix.model.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.normerix.model.R;
import com.normerix.model.databinding.FraMainOneBinding;
import com.normerix.model.entitys.DBContentEntity;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.normerix.model.entitys.DBTitlteEntity;
import com.normerix.model.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.model.ui.adapter.KnowledgeAdapter;
import com.normerix.model.ui.mime.details.KnowledgeDetailsActivity;
import com.normerix.model.ui.mime.search.SearchActivity;
import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    private KnowledgeAdapter adapter;
    private List<DBKnowledgeEntity> listAda;
    private DBKnowledgeDaoUtil daoUtil;
    /**
     * Subscription created by show, disposed in onDestroyView.
     */
    private Disposable disposable;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        daoUtil = new DBKnowledgeDaoUtil(mContext);

        listAda = new ArrayList<>();
        // Vertical scrolling is turned off for the list itself, so it never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(6));
        adapter = new KnowledgeAdapter(mContext, listAda, R.layout.item_knowledge);
        binding.recycler.setAdapter(adapter);
        // show refills listAda and then notifies this adapter, so it must run after the adapter is
        // set.
        show();

        AdShowUtils.getInstance().loadBannerAd(getActivity(), "OneMainFragment", binding.container);
        // Both ads use the key OneMainFragment, and onDestroy releases the interstitial under the
        // same key.
        AdShowUtils.getInstance().loadInterstitialAD(getActivity(), AdShowUtils.getInstance().getInterstitialAdKey("OneMainFragment"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destoryInterstitalAd("OneMainFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running load so its callback does not touch binding or the adapter after the
        // view is gone. The field is null only if show never ran.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void bindEvent() {
        binding.conTitleSearch.setOnClickListener(this);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0, 5, 10 and so on go through a rewarded video first. For example,
                // position 7 gives 7 % 5 = 2 and opens directly.
                if (position % 5 == 0) {
                    AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            // Details open whether the ad is closed or fails to load, so the
                            // article is reached either way.
                            KnowledgeDetailsActivity.start(mContext, listAda.get(position));
                        }

                        @Override
                        public void onAdLoadError() {
                            KnowledgeDetailsActivity.start(mContext, listAda.get(position));
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        }
                    });
                } else {
                    KnowledgeDetailsActivity.start(mContext, listAda.get(position));
                }
            }

        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.con_title_search:
                skipAct(SearchActivity.class);
                break;
        }
    }

    // 随机挑选带有网络图片的文章
    private void show() {
        showLoadingDialog();
        // Emits a single list and never calls onComplete; the Consumer handles only that one
        // value.
        disposable = Observable.create(new ObservableOnSubscribe<List<DBKnowledgeEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DBKnowledgeEntity>> emitter) throws Exception {
                // Gathers article ids from every title entry in the named category, skipping
                // entries whose id list is null.
                List<DBTitlteEntity> dbTitlteOnTitle = daoUtil.getDBTitlteOnTitle("实用范文");
                List<String> news = new ArrayList<>();
                for (int i = 0; i < dbTitlteOnTitle.size(); i++) {
                    if (dbTitlteOnTitle.get(i).getHot_new_id() != null) {
                        news.addAll(dbTitlteOnTitle.get(i).getHot_new_id());
                    }
                }
                List<DBKnowledgeEntity> newsHot = new ArrayList<>();
                // Draws up to news.size() times with replacement, so the same article can appear
                // more than once. With 100 ids there are at most 100 draws.
                for (int i = 0; i < news.size(); i++) {
                    // Stops once 31 articles are kept, because the check is greater than 30.
                    if (newsHot.size() > 30) break;
                    DBKnowledgeEntity dbKnowledge = null;
                    // A failing lookup just loses that draw; the loop goes on.
                    try {
                        dbKnowledge = daoUtil.getDBKnowledge(news.get(new Random().nextInt(news.size())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (dbKnowledge != null && dbKnowledge.getContent() != null && dbKnowledge.getContent().size() > 0) {
                        String img = "";
                        for (int j = 0; j < dbKnowledge.getContent().size(); j++) {
                            // An entry counts as a web image when its type is "1" and its ct is
                            // non-empty and starts with http. The first such entry is enough.
                            if ("1".equals(dbKnowledge.getContent().get(j).getType())
                                    && !StringUtils.isEmpty(dbKnowledge.getContent().get(j).getCt())
                                    && dbKnowledge.getContent().get(j).getCt().startsWith("http")) {
                                img = dbKnowledge.getContent().get(j).getCt();
                                break;
                            }
                        }
                        // img works only as a flag: the article is kept, not the URL.
                        if (!StringUtils.isEmpty(img)) {
                            newsHot.add(dbKnowledge);
                        }
                    }
                }
                // An empty id list means no draws, so an empty list is emitted and the screen ends
                // up with no items.
                emitter.onNext(newsHot);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DBKnowledgeEntity>>() {
                    @Override
                    public void accept(@NonNull List<DBKnowledgeEntity> newsHot) throws Exception {
                        // Runs on the main thread. The old items are cleared before the new ones
                        // are added, so a reload replaces them rather than appending.
                        hideLoadingDialog();
                        listAda.clear();
                        listAda.addAll(newsHot);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
