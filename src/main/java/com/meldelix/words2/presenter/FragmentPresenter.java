package com.meldelix.words2.presenter;

import android.app.Activity;

public interface FragmentPresenter {

    /**
     * Callers must allow for null: BaseFragmentPresenter returns null after onDestroy.
     */
    Activity getActivity();

    /**
     * This will be called by MvpFragment when the fragment becomes visible
     */
    void onEnterFragment();

    /**
     * This will be called by MvpFragment when the fragment gets hidden
     */
    void onLeaveFragment();

    /**
     * This will be called by MvpFragment#onDestroy()
     * Presenter need to release all resources here
     */
    void onDestroy();

}
