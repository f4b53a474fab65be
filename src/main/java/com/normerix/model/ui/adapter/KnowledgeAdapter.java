/*
 * Binds each article row from the article alone: the title goes to tv_title, and the first usable
 * image block goes to iv_img through Glide.
 */
package com.normerix.model.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normerix.model.R;
import com.normerix.model.entitys.DBContentEntity;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Home rows: the article's title and its first web image.
 */
public class KnowledgeAdapter extends BaseRecylerAdapter<DBKnowledgeEntity> {

    public KnowledgeAdapter(Context context, List<DBKnowledgeEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(View view, DBKnowledgeEntity item, int position) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        String img = null;
        for (DBContentEntity content : item.getContent()) {
            // Only a type "1" block whose text starts with "http" counts, so a non-web image
            // string is passed over in favour of a later block.
            if ("1".equals(content.getType()) && content.getCt() != null && content.getCt().startsWith("http")) {
                img = content.getCt();
                break;
            }
        }
        // With no such block, img stays null and Glide shows the placeholder; loading again also
        // replaces a request left over from a recycled row.
        Glide.with(mContext).load(img).placeholder(R.drawable.img_placeholder)
                .into((ImageView) view.findViewById(R.id.iv_img));
    }
}
