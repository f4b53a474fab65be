/*
 * Shows only each article's title in tv_title; the other article fields are not read here.
 */
package com.normerix.model.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normerix.model.R;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class SearchAdapter extends BaseRecylerAdapter<DBKnowledgeEntity> {

    public SearchAdapter(Context context, List<DBKnowledgeEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Runs for every bound row, so recycled rows take the new title.
     */
    @Override
    public void convert(View view, DBKnowledgeEntity item, int position) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
    }
}
