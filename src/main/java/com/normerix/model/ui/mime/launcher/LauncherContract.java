/*
 * Links the launcher screen and its presenter: initWithPermissions runs setup, toMain leaves for
 * the main screen.
 */
package com.normerix.model.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {

    interface View extends BaseView {
        void toMain();
    }

    interface Presenter extends BasePresenter {
        void initWithPermissions();
    }
}
