/*
 * Lists the knowledge items of one category for a single tab, either "new" or "hot". initView
 * restores the type from the arguments, sets up the list, and calls showList with the entity taken
 * from the host ClassificationActivity. showList picks that entity's id list for the type, loads
 * the matching records on an io thread, and refills the shared list on the main thread, showing a
 * warning view when nothing is found. Tapping a row opens KnowledgeDetailsActivity for that item.
 */
package com.normerix.model.ui.mime.classification;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.model.R;
import com.normerix.model.databinding.FraKnowledgeBinding;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.normerix.model.entitys.DBTitlteEntity;
import com.normerix.model.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.model.ui.adapter.KnowledgeTitleAdapter;
import com.normerix.model.ui.mime.details.KnowledgeDetailsActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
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
 * 描述:最新/热点
 */
public class KnowledgeFragment extends BaseFragment<FraKnowledgeBinding, BasePresenter> {

    /**
     * Either "new" or "hot"; any other value makes showList load nothing.
     */
    private String type;

    /**
     * Backing list handed to the adapter itself; it is refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private List<DBKnowledgeEntity> listAda;

    private KnowledgeTitleAdapter adapter;

    private DBKnowledgeDaoUtil daoUtil;

    /**
     * Subscription of the latest load, disposed when the view is destroyed.
     */
    private Disposable disposable;

    /**
     * Used by the fragment manager when it restores the fragment; the type then comes from the
     * arguments.
     */
    public KnowledgeFragment() {
    }

    /**
     * The type is also kept in the fragment arguments, so a restored fragment keeps it.
     */
    public KnowledgeFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    public static KnowledgeFragment newInstance(String type){
        return new KnowledgeFragment(type);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_knowledge;
    }

    @Override
    public void initView() {
        // The type is always read back from the arguments, so a fragment built with the
        // constructor and one restored by the system end up with the same value.
        type = getArguments().getString("type");
        // The dao must exist before showList uses it on the background thread.
        daoUtil = new DBKnowledgeDaoUtil(mContext);

        listAda = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(6));
        adapter = new KnowledgeTitleAdapter(mContext, listAda, R.layout.item_knowledge_title);
        binding.recycler.setAdapter(adapter);

        // Relies on the host being a ClassificationActivity; the category entity comes from its
        // getSe.
        showList(((ClassificationActivity)mContext).getSe());
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes listAda, the same list the adapter draws from.
                KnowledgeDetailsActivity.start(mContext, listAda.get(position));
            }
        });

    }

    public void showList(DBTitlteEntity en){
        // The dialog stays up until the consumer below hides it.
        showLoadingDialog();

        disposable = Observable.create(new ObservableOnSubscribe<List<DBKnowledgeEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DBKnowledgeEntity>> emitter) throws Exception {
                List<DBKnowledgeEntity> list = new ArrayList<>();
                // Type "new" reads the hot_new_id ids and "hot" reads the hot_bd_id ids; a null or
                // empty id list skips the query, so for example type "hot" with no hot_bd_id ids
                // emits an empty list and the warning shows.
                if("new".equals(type)){
                    if(en.getHot_new_id() != null && en.getHot_new_id().size() > 0){
                        list.addAll(daoUtil.getDBKnowledgeOnLong(en.getHot_new_id()));
                    }

                }else  if("hot".equals(type)){
                    if(en.getHot_bd_id() != null && en.getHot_bd_id().size() > 0){
                        list.addAll(daoUtil.getDBKnowledgeOnLong(en.getHot_bd_id()));
                    }
                }
                // Emits the whole result as a single list.
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DBKnowledgeEntity>>() {
                    @Override
                    public void accept(List<DBKnowledgeEntity> dbEntities) throws Exception {
                        hideLoadingDialog();
                        // Clearing and refilling keeps the adapter's list reference valid.
                        listAda.clear();
                        listAda.addAll(dbEntities);
                        adapter.notifyDataSetChanged();

                        // The warning replaces the empty list and is hidden again when results
                        // arrive.
                        if(listAda.size() == 0){
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.GONE);
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending load from touching the binding after the view is gone.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onClickCallback(View v) {

    }
}
