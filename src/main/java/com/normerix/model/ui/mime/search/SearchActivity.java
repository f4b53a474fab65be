/*
 * Searches knowledge records by a typed keyword and shows the results one page at a time, with
 * home, previous and next page controls. Each search path sets offset and calls serach, which
 * reads the trimmed keyword and runs getDBKnowledgeOnLike on an IO thread. The result comes back
 * on the main thread, where the list, an empty-result warning and the pagination bar are updated.
 * offset is moved inside the background query, so after each completed query it is one more than
 * the page just loaded. Tapping a result opens KnowledgeDetailsActivity.
 */
package com.normerix.model.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normerix.model.R;
import com.normerix.model.databinding.ActivitySearchBinding;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.normerix.model.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.model.ui.adapter.SearchAdapter;
import com.normerix.model.ui.mime.details.KnowledgeDetailsActivity;
import com.normerix.model.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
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

public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {

    private SearchAdapter adapter;
    private DBKnowledgeDaoUtil daoUtil;
    private List<DBKnowledgeEntity> listAda;
    /**
     * Starts at 0 and is the value the next forward query passes to getDBKnowledgeOnLike.
     */
    private int offset = 0 ;

    /**
     * Holds only the subscription from the latest search, since each call to serach overwrites it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops a pending result from updating this activity's views
        // after it is destroyed.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void initView() {
        daoUtil = new DBKnowledgeDaoUtil(mContext);
        listAda = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(5));
        adapter = new SearchAdapter(mContext,listAda,R.layout.item_search);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.ivSearch.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvNextPage.setOnClickListener(this);
        binding.tvHomePage.setOnClickListener(this);
        binding.tvPreviousPage.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either action code starts a new search from the first page. Returning false
                // leaves the event unconsumed.
                if(actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION){
                    offset = 0;
                    binding.llOffset.setVisibility(View.GONE);
                    serach(true);
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }


                return false;
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int i) {
                KnowledgeDetailsActivity.start(mContext,listAda.get(i));
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The bar is hidden before a fresh search and is shown again by the result handler
                // when the first page is non-empty.
                binding.llOffset.setVisibility(View.GONE);
                offset = 0;
                serach(true);
                break;
            case R.id.tv_home_page:
                // Unlike the search button, home leaves the bar visible while it reloads the first
                // page.
                offset = 0;
                serach(true);
                break;
            case R.id.tv_next_page:
                // Only a full page of 20 rows allows a next page; with 13 rows a toast is shown
                // instead. If there are exactly 20 matches, the next query returns nothing, so the
                // warning appears while the bar stays visible.
                if(listAda.size() == 20)
                    serach(true);
                else
                    ToastUtils.showShort("没有下一页了");
                break;
            case R.id.tv_previous_page:
                // An offset of 1 or less means the first page, queried with 0, is on screen, so
                // there is no page before it.
                if(offset <= 1){
                    ToastUtils.showShort("没有上一页了");
                    return;
                }
                    // Steps offset back by one and queries the page before the one on screen, so
                    // offset stays one ahead of the shown page.
                    serach(false);
                break;
        }
    }

    private void serach(Boolean isNext){
        String et = binding.etSearch.getText().toString().trim();
        // With an empty keyword the method returns before the query, so offset is not advanced,
        // although callers may already have reset it to 0.
        if(TextUtils.isEmpty(et)){
            ToastUtils.showShort("请先输入内容");
            return;
        }
        showLoadingDialog();
       disposable = Observable.create(new ObservableOnSubscribe<List<DBKnowledgeEntity>>() {
           @Override
           public void subscribe(ObservableEmitter<List<DBKnowledgeEntity>> emitter) throws Exception {
               // For a forward query the current offset is passed and then incremented: 0 queries
               // with 0 and leaves 1. For a backward query offset is decremented first and one
               // less is passed: 3 becomes 2 and queries with 1.
               emitter.onNext(daoUtil.getDBKnowledgeOnLike(et,isNext?offset++:--offset - 1));
           }
       }).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<List<DBKnowledgeEntity>>() {
                   @Override
                   public void accept(List<DBKnowledgeEntity> list) throws Exception {
                       hideLoadingDialog();
                       // Replaces the shown rows with the new page, keeping the list object that
                       // was given to the adapter.
                       listAda.clear();
                       listAda.addAll(list);
                       adapter.notifyDataSetChanged();
                       // An offset of 1 means the page just loaded was the first one; only then
                       // does the handler change the bar's visibility, and on later pages it is
                       // left as it was.
                       if(listAda.size() == 0){
                           if(offset == 1)
                               binding.llOffset.setVisibility(View.GONE);
                           binding.tvWarn.setVisibility(View.VISIBLE);
                       }else{
                           binding.tvWarn.setVisibility(View.GONE);
                           if(offset == 1)
                               binding.llOffset.setVisibility(View.VISIBLE);
                       }

                   }
               });


    }

}
