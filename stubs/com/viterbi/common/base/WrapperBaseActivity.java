// Stand-in for the maker's base library (not served by any registry): a base activity with a
// titled action bar and a back arrow.
package com.viterbi.common.base;

import androidx.viewbinding.ViewBinding;

public abstract class WrapperBaseActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseActivity<VB, P> {

    protected void initToolBar(String title) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
