package com.meldelix.words2.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * The cell shown in place of a list that needs the network while the device is offline. It is
 * itself the offline notice, so the offline overlay is not drawn over it.
 */
public class NetworkRequiredPresenter extends RecyclerViewPresenter<Void>
{
    @Inject
    public NetworkRequiredPresenter()
    {
        super();
        setTitleResource(R.string.network_required_to_access);
        setShowOverlayWhenOffline(false);
    }
}
