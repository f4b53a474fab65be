/*
 * Binds article body blocks into rows that carry both a text view and an image view, showing only
 * the one that fits the block and loading images through Glide with a placeholder.
 */
package com.normerix.model.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normerix.model.R;
import com.normerix.model.entitys.DBContentEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Article blocks: type "1" is an image URL shown as an image, any other type is text.
 */
public class DBContentAdapter extends BaseRecylerAdapter<DBContentEntity> {

    public DBContentAdapter(Context context, List<DBContentEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(View view, DBContentEntity item, int position) {
        TextView text = view.findViewById(R.id.tv_text);
        ImageView image = view.findViewById(R.id.iv_img);
        boolean isImage = "1".equals(item.getType());
        // Both visibilities are set on every bind because rows are recycled; otherwise a row that
        // last showed an image would keep it over the text.
        text.setVisibility(isImage ? View.GONE : View.VISIBLE);
        image.setVisibility(isImage ? View.VISIBLE : View.GONE);
        if (isImage) {
            Glide.with(mContext).load(item.getCt()).placeholder(R.drawable.img_placeholder).into(image);
        } else {
            text.setText(item.getCt());
        }
    }
}
