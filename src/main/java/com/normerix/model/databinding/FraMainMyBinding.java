/*
 * Binds four row layouts and a container, looking each up by id under the root in the constructor
 * and keeping the root for getRoot.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.normerix.model.R;

/**
 * Views of R.layout.fra_main_my that the code reads.
 */
public final class FraMainMyBinding implements ViewBinding {

    private final View rootView;
    public final LinearLayout llMineMessage;
    public final LinearLayout llMineAboutUs;
    public final LinearLayout llMineYinsi;
    public final LinearLayout llMineTiaokuan;
    public final FrameLayout container;

    /**
     * Lookups run once and the fields never change afterwards; any id missing from the layout
     * leaves a null field that a caller would hit on first use.
     */
    public FraMainMyBinding(View rootView) {
        this.rootView = rootView;
        llMineMessage = rootView.findViewById(R.id.ll_mine_message);
        llMineAboutUs = rootView.findViewById(R.id.ll_mine_about_us);
        llMineYinsi = rootView.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = rootView.findViewById(R.id.ll_mine_tiaokuan);
        container = rootView.findViewById(R.id.container);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
