/*
 * Wraps the shared popup window base for one Activity, stored as the base's context.
 */
package com.normerix.model.widget.pop;

import android.app.Activity;

import com.viterbi.common.widget.pop.PopupWindowBase;

public class PopupWindowManager extends PopupWindowBase {
    public PopupWindowManager(Activity context) {
        mContext = context;
    }
}
