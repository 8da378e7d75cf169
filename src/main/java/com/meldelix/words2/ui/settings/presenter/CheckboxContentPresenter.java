/*
 * Base for settings rows made of a title and a checkbox. The subclass passes a title string
 * resource, which is resolved once here, and a use case that reports the current checked value.
 * That value is stored and triggers a redraw when it arrives.
 */
package com.meldelix.words2.ui.settings.presenter;

import android.support.annotation.StringRes;

import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.CheckboxBasedSettingsViewHolder;
import com.meldelix.words2.ui.settings.viewholders.CheckboxBasedSettingsViewHolder$Presenter;

public abstract class CheckboxContentPresenter extends RecyclerViewPresenter<Void> implements CheckboxBasedSettingsViewHolder$Presenter {
    protected String titleString;
    /**
     * False until the use case reports a value.
     */
    protected boolean checked;
    private UseCase<Boolean, Void> checkedUseCase;
    public CheckboxContentPresenter(@StringRes int titleRes, UseCase<Boolean,Void> getValue) {
        super(CheckboxBasedSettingsViewHolder.class);
        mShowOverlayWhenOffline = false;
        titleString = mContext.getString(titleRes);
        checkedUseCase = getValue;
        checkedUseCase.execute(null, this::updateChecked);
    }

    /**
     * The value must be non-null, because assigning it to the primitive field unboxes it.
     */
    private void updateChecked(Boolean checked) {
        this.checked = checked;
        updateCellSafe();
    }

    @Override
    public String getTitleString() {
        return titleString;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Only redraws; the stored value changes only when the use case calls back.
     */
    @Override
    public void onCellClicked() {
        updateCellSafe();
    }
}
