/*
 * Empty contract for the main screen; view and presenter add nothing to the base interfaces.
 */
package com.normerix.model.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
