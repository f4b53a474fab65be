/*
 * Shows one knowledge item: its title, publish time and a list of content blocks. start passes the
 * item as an intent extra, initView reads it back, fills the header, and sets up the block list
 * with vertical scrolling turned off. show hands the item's own content list through an io thread
 * to the main thread, where it refills the shared list. Tapping a block of type "1" opens an image
 * dialog with that block's content as the image URL; other blocks ignore taps.
 */
package com.normerix.model.ui.mime.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.normerix.model.R;
import com.normerix.model.databinding.ActivityDetailsBinding;
import com.normerix.model.entitys.DBContentEntity;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.normerix.model.ui.adapter.DBContentAdapter;
import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ImageExhibitionDialog;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细内容
 */
public class KnowledgeDetailsActivity extends WrapperBaseActivity<ActivityDetailsBinding, BasePresenter> {

    /**
     * Backing list given to adapterOne itself; show refills it in place.
     */
    private List<DBContentEntity> listAda;

    private DBContentAdapter adapterOne;

    private ImageExhibitionDialog.Builder imageBuilder;//图片展示弹窗

    /**
     * One dialog is created in initView and reused; the click handler sets the URL on imageBuilder
     * and then shows this dialog.
     */
    private ImageExhibitionDialog imageDialog;

    private Disposable disposable;


    /**
     * The item travels as a serializable extra under "knowledge", the key initView reads back.
     */
    public static void start(Context context, DBKnowledgeEntity en){
        Intent intent = new Intent(context, KnowledgeDetailsActivity.class);
        intent.putExtra("knowledge", en);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_details);
    }

    @Override
    public void initView() {
        // Built here so the dialog exists before the click handler in bindEvent can use it.
        imageBuilder = new ImageExhibitionDialog.Builder(mContext);
        imageDialog = imageBuilder.create();

        DBKnowledgeEntity en = (DBKnowledgeEntity) getIntent().getSerializableExtra("knowledge");

        // The toolbar stays blank because the title is shown in tvTitleName instead.
        initToolBar("");

        binding.tvTitleName.setText(en.getTitle());
        // A null or empty publish time shows as an empty field.
        binding.tvTime.setText(!StringUtils.isEmpty(en.getPublish_time()) ? en.getPublish_time() : "");

        listAda = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽掉RecyclerView的垂直滑动
                return false;
            }
        };
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter draws from listAda, so refilling that list and notifying is enough to update
        // the rows.
        adapterOne = new DBContentAdapter(mContext, listAda, R.layout.item_details);
        binding.recycler.setAdapter(adapterOne);

        // Called after the adapter is attached, since the consumer notifies it when the content
        // arrives.
        show(en);
        AdShowUtils.getInstance().loadInterstitialAD(KnowledgeDetailsActivity.this, AdShowUtils.getInstance().getInterstitialAdKey("KnowledgeDetailsActivity"));
        //广告相关
        AdShowUtils.getInstance().loadBannerAd(this, "KnowledgeDetailsActivity", binding.container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destoryInterstitalAd("KnowledgeDetailsActivity");
        // Stops a pending delivery into the destroyed screen.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void bindEvent() {
        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only type "1" blocks are treated as images, with ct as the URL; any other type
                // does nothing on tap.
                if("1".equals(listAda.get(position).getType())) {
                    imageBuilder.setImageUrl(listAda.get(position).getCt());
                    imageDialog.show();
                }
            }
        });

    }

    private void show(DBKnowledgeEntity en){
        // Hidden again in the consumer once the content is delivered.
        showLoadingDialog();

        disposable = Observable.create(new ObservableOnSubscribe<List<DBContentEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DBContentEntity>> emitter) throws Exception {
                // The content already comes with the item from the intent, so no lookup is made;
                // the whole list is emitted at once.
                emitter.onNext(en.getContent());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DBContentEntity>>() {
                    @Override
                    public void accept(List<DBContentEntity> list) throws Exception {
                        hideLoadingDialog();
                        // Clearing and refilling keeps adapterOne's list reference valid.
                        listAda.clear();
                        listAda.addAll(list);
                        adapterOne.notifyDataSetChanged();

                    }
                });
    }


    @Override
    public void onClickCallback(View v) {

    }
}
