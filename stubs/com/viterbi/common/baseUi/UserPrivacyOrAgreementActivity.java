// Stand-in for the maker's base library (not served by any registry): policy / agreement screen.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends TitledActivity {
    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String app = getIntent().getStringExtra("replayAppName");
        String company = getIntent().getStringExtra("replayCompanyName");
        boolean agreement = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        TextView text = new TextView(this);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(p, p, p, p);
        text.setText(agreement
                ? "欢迎使用" + app + "！本应用由" + company + "提供。请合法使用其中的范文，不得用于商业用途。"
                + company + "可更新本协议，继续使用即表示同意。"
                : app + "由" + company + "提供。范文保存在本机，我们不收集您的个人信息。"
                + "如有疑问，请通过意见反馈联系" + company + "。");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContent(agreement ? "用户协议" : "隐私政策", scroll);
    }
}
