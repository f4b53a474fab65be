// Stand-in for the maker's base library (not served by any registry): consent dialog.
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

public class PermissionsDialog extends AlertDialog {
    public interface Callback {
        void onYes();
        void onNo();
        void onYinsi();
        void onXieyi();
    }

    public PermissionsDialog(Activity activity, Callback callback) {
        super(activity);
        setTitle("用户协议与隐私政策");
        setMessage("请阅读并同意下面的隐私政策和用户协议后开始使用。");
        LinearLayout links = new LinearLayout(activity);
        int p = (int) (20 * activity.getResources().getDisplayMetrics().density);
        links.setPadding(p, 0, p, 0);
        links.addView(link(activity, "《隐私政策》", v -> callback.onYinsi()));
        links.addView(link(activity, "《用户协议》", v -> callback.onXieyi()));
        setView(links);
        setButton(BUTTON_POSITIVE, "同意", (d, which) -> callback.onYes());
        setButton(BUTTON_NEGATIVE, "不同意", (d, which) -> callback.onNo());
        setCancelable(false);
    }

    private static TextView link(Activity a, String text, View.OnClickListener l) {
        TextView t = new TextView(a);
        t.setText(text);
        t.setTextColor(0xFF1E88E5);
        t.setPadding(0, 8, 24, 8);
        t.setOnClickListener(l);
        return t;
    }
}
