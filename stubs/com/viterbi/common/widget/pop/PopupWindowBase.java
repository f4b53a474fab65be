// Stand-in for the maker's base library (not served by any registry): popup base.
package com.viterbi.common.widget.pop;

import android.app.Activity;
import android.widget.PopupWindow;

public class PopupWindowBase extends PopupWindow {
    protected Activity mContext;
}
