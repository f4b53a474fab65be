// Stand-in for the maker's base library (not served by any registry): image dialog.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

public class ImageExhibitionDialog extends Dialog {
    private final Builder builder;
    private final ImageView image;
    private String url;

    private ImageExhibitionDialog(Builder b) {
        super(b.context);
        builder = b;
        image = new ImageView(b.context);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dismiss());
        int m = ViewGroup.LayoutParams.MATCH_PARENT, w = ViewGroup.LayoutParams.WRAP_CONTENT;
        setContentView(image, new ViewGroup.LayoutParams(m, w));
        getWindow().setLayout(m, w);
    }

    @Override
    public void show() {
        url = builder.url;
        Glide.with(builder.context).load(url).into(image);
        super.show();
    }

    public String getImageUrl() {
        return url;
    }

    public static class Builder {
        private final Context context;
        private String url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageExhibitionDialog create() {
            return new ImageExhibitionDialog(this);
        }
    }
}
