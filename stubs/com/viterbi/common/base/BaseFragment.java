// Stand-in for the maker's base library (not served by any registry): the tabs' base fragment.
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter> extends Fragment
        implements View.OnClickListener {

    protected VB binding;
    protected P presenter;
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Inflates onSetLayoutId(), binds it as BaseActivity does, then calls initView() and
     * bindEvent().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.createBinding(this, root);
        initView();
        bindEvent();
        return root;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = BaseActivity.createLoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void skipAct(Class<?> activity) {
        skipAct(activity, null);
    }

    public void skipAct(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(mContext, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
