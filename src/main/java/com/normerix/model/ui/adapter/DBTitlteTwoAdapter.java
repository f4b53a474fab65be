/*
 * Fills each recycled row's tv_title with the entry's name and nothing else; no selection state is
 * kept here, so the row text is set anew on every bind.
 */
package com.normerix.model.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normerix.model.R;
import com.normerix.model.entitys.DBTitlteEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * The categories tab's right-hand list: each entry's name.
 */
public class DBTitlteTwoAdapter extends BaseRecylerAdapter<DBTitlteEntity> {

    public DBTitlteTwoAdapter(Context context, List<DBTitlteEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(View view, DBTitlteEntity item, int position) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getName());
    }
}
