/*
 * Shows a single-choice list dialog for one profile field and reports the choice through the
 * callback in EditProfileNavigatorData. Depending on the field, execute fills an AlertDialog with
 * gender strings, a country adapter or a user-name string-array resource. It then attaches cancel
 * and dismiss listeners, creates the dialog and shows it. The static notify methods turn a tapped
 * position into the callback's onSuccess, or a back-out into onFailure(null). Each does nothing
 * when the data has no callback.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import android.app.Activity;
import android.app.AlertDialog;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.editprofile.Words2CountryAdapter;
import com.meldelix.wwf2.free.EditProfileCountryItemListener;
import com.meldelix.wwf2.free.EditProfileGenderItemListener;
import com.meldelix.wwf2.free.EditProfileUserNameItemListener;
import com.meldelix.wwf2.free.EditProfileSelectorCancelListener;
import com.meldelix.wwf2.free.EditProfileSelectorDismissListener;

import javax.inject.Inject;

public class EditProfileSelectorNavigator extends BaseNavigator<EditProfileNavigatorData> {
    @Inject
    public EditProfileSelectorNavigator(Words2UXBaseActivity fromActivity) {
        super(fromActivity);
    }

    @Override
    public void execute(EditProfileNavigatorData data) {
        Activity activity = this.mFromActivity.get();
        // Skipped when the activity is gone or finishing, so no dialog is attached to a dying
        // window.
        if(activity != null && !activity.isFinishing()) {
            Activity dialogActivity = this.mFromActivity.get();
            AlertDialog.Builder alert = new AlertDialog.Builder(dialogActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            switch(data.getField()) {
                case Gender: {
                    // For gender, getOptions must hold a String array; any other type fails this
                    // cast with a ClassCastException.
                    String[] options = (String[]) data.getOptions();
                    alert.setItems(options, EditProfileGenderItemListener.lambdaFactory$(data));
                    break;
                }
                case Country: {
                    Words2CountryAdapter adapter = new Words2CountryAdapter(activity, true);
                    // The listener receives the adapter so it can turn the tapped position into
                    // the country item itself.
                    alert.setAdapter(adapter, EditProfileCountryItemListener.lambdaFactory$(data, adapter));
                    break;
                }
                case UserName: {
                    // For user names the options hold a string-array resource id.
                    int resource = (Integer) data.getOptions();
                    alert.setItems(resource, EditProfileUserNameItemListener.lambdaFactory$(data));
                }
            }

            // Android calls the dismiss listener after any dismissal, including after a cancel and
            // after an item tap. A back-out therefore reaches both the cancel and the dismiss
            // handler.
            alert.setOnCancelListener(EditProfileSelectorCancelListener.lambdaFactory$(data)).setOnDismissListener(EditProfileSelectorDismissListener.lambdaFactory$(data)).create().show();
        }

    }

    // Callbacks invoked by the dialog listeners created above.
    public static void notifyCountrySelected(EditProfileNavigatorData data, Words2CountryAdapter adapter, int which) {
        if(data.getCallback() != null) {
            // Passes the adapter item at the tapped position, not the position itself.
            data.getCallback().onSuccess(adapter.getItem(which));
        }
    }

    public static void notifyIndexSelected(EditProfileNavigatorData data, int which) {
        if(data.getCallback() != null) {
            // Passes the raw tapped position as the result.
            data.getCallback().onSuccess(which);
        }
    }

    public static void notifyValueSelected(EditProfileNavigatorData data, int which) {
        if(data.getCallback() != null) {
            // Same effect as notifyIndexSelected: the raw position is the result.
            data.getCallback().onSuccess(which);
        }
    }

    public static void notifyFailureNull(EditProfileNavigatorData data) {
        if(data.getCallback() != null) {
            // Reports failure with a null cause. notifyCancelled reports in exactly the same way,
            // so the callback cannot tell the two apart.
            data.getCallback().onFailure(null);
        }
    }

    public static void notifyCancelled(EditProfileNavigatorData data) {
        if(data.getCallback() != null) {
            data.getCallback().onFailure(null);
        }
    }

}
