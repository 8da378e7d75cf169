/*
 * Extends the base profile screen so that, once the base view is built, every text header among
 * its offline-aware presenters stops showing the offline overlay and takes the inherited span
 * size.
 */
package com.meldelix.wwf3.ui.main.myprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.ui.main.myprofile.W2ProfileFragment;

public class W3ProfileFragment extends W2ProfileFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Text headers show no offline overlay
        for (RecyclerViewPresenter presenter : getOfflineViewPresenters()) {
            // Only text headers change; other presenters keep the overlay and span size the base
            // class gave them.
            if (presenter instanceof TextHeaderPresenter) {
                presenter.setShowOverlayWhenOffline(false);
                presenter.setSpanSize(spanSize);
            }
        }

        return view;
    }
}
