/*
 * Drives the checkbox cell for finding friends from contacts, using the checked flag and
 * updateCellSafe inherited from CheckboxContentPresenter. Turning the box on flips it and saves
 * the new value through the set use case. Turning it off leaves the flag alone, records a taxonomy
 * event and passes this presenter to the navigator. The navigator later calls
 * onContactAcessDisabled, which clears the box.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.FindFriendsFromContactSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FindFriendsFromContactSettingsPresenter extends CheckboxContentPresenter implements AccessContactsListner {

    private SetFindFriendsFromContactNotifUseCase setContactsNotifUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private FindFriendsFromContactSettingsNavigator navigator;

    @Inject
    public FindFriendsFromContactSettingsPresenter(final GetFindFriendsFromContactNotifUseCase gfffcnuc, final SetFindFriendsFromContactNotifUseCase setContactsNotifUseCase, SettingsTaxonomyHelper taxonomyHelper, FindFriendsFromContactSettingsNavigator navigator) {
        super(R.string.contacts_opt_out, gfffcnuc);
        this.setContactsNotifUseCase = setContactsNotifUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
    }

    @Override
    public void onCheckBoxClicked() {
        // When the box is on, the flag is not changed and the cell is only redrawn, so the box
        // stays on until the navigator reports back.
        if(checked){
            updateCellSafe();
            taxonomyHelper.contactsAccessEnabled();
            navigator.execute(this);
        }else{
            // The flag was false here, so the flip always sets it to true before the value is
            // saved.
            checked = !checked;
            updateCellSafe();
            setContactsNotifUseCase.execute(checked);
        }
    }

    @Override
    public int getBackgroundResource() {
        return 0;
    }

    @Override
    public void onContactAcessDisabled() {
        // Sets the flag to false outright and only redraws the cell; the set use case is not
        // called on this path.
        checked = false;
        updateCellSafe();
    }
}
