package com.meldelix.words2.ui.dialog.mvp;

import android.support.annotation.NonNull;

/**
 * The model of a dialog: holds the dialog's data and reports changes of it to its presenter,
 * which updates the active dialog view.
 */
public abstract class DialogMvpModel<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData>
{
    protected final P mPresenter;
    protected D mData;

    public DialogMvpModel(@NonNull P presenter)
    {
        mPresenter = presenter;
    }

    public P getPresenter()
    {
        return mPresenter;
    }

    public D getData()
    {
        return mData;
    }

    /**
     * Marks the data as working (or done) and has the presenter update its view.
     */
    public void setWorking(boolean working)
    {
        if (mData != null) {
            mData.mWorking = working;
            notifyDataChanged();
        }
    }

    protected void notifyDataChanged()
    {
        if (mData != null) {
            mPresenter.onDataChanged(mData);
        }
    }

    /**
     * The data a dialog view shows.
     */
    public static class DialogMvpData
    {
        protected boolean mWorking;

        public boolean isWorking()
        {
            return mWorking;
        }
    }
}
