// Stand-in for the maker's base library (not served by any registry): the screens' base activity.
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends AppCompatActivity
        implements View.OnClickListener {

    protected VB binding;
    protected P presenter;
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Inflates the layout as the content view, binds it with the binding class that the screen
     * names as its first type argument, then calls initView() and bindEvent().
     */
    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = createBinding(this, root);
        initView();
        bindEvent();
    }

    @SuppressWarnings("unchecked")
    static <VB> VB createBinding(Object screen, View root) {
        try {
            ParameterizedType type = (ParameterizedType) screen.getClass().getGenericSuperclass();
            return ((Class<VB>) type.getActualTypeArguments()[0]).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A loading dialog that the user cannot cancel, for the screens' background loads.
     */
    static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    /**
     * Told when the network comes or goes; screens override it where they care.
     */
    public void networkstateChange(boolean isConnect) {
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
