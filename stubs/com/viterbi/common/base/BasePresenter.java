// Stand-in for the maker's base library (not served by any registry): marker for presenters.
package com.viterbi.common.base;

public interface BasePresenter {
}
