package com.normerix.model.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.normerix.model.R;
import com.normerix.model.entitys.DBTitlteEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * The categories tab's left-hand list: each entry's third-level kind, the selected row marked.
 */
public class DBTitlteAdapter extends BaseRecylerAdapter<DBTitlteEntity> {

    /**
     * The selected row; the first at the start, since the right list starts with it.
     */
    private int se = 0;

    public DBTitlteAdapter(Context context, List<DBTitlteEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    public int getSe() {
        return se;
    }

    /**
     * Rebinds every row so the old and the new selection both repaint. An index past the list
     * marks no row.
     */
    public void setSe(int se) {
        this.se = se;
        notifyDataSetChanged();
    }

    @Override
    public void convert(View view, DBTitlteEntity item, int position) {
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(item.getThd_kind());
        // Colour and background are set for both states, since recycled rows keep the last ones.
        title.setTextColor(mContext.getColor(position == se ? R.color.colorMaster : R.color.black));
        title.setBackgroundColor(position == se ? Color.WHITE : Color.TRANSPARENT);
    }
}
