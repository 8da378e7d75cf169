/*
 * Shows a confirmation dialog described by a ConfirmationDialogData on the navigator's activity.
 * execute copies the title, bitmap, image, message and button texts into a
 * BasicConfirmationDialogData bound to the live activity. It then registers one listener per
 * button, each forwarding only its own click to the listener carried by the data, and shows the
 * built dialog. Nothing happens when the activity is gone or finishing, and a cancel is never
 * forwarded to the data's listener.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import android.app.Activity;
import android.content.res.Resources;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;

import javax.inject.Inject;

public class EditProfileDialogNavigator extends BaseNavigator<ConfirmationDialogData> {
    Resources resources;

    @Inject
    public EditProfileDialogNavigator(Words2UXBaseActivity fromActivity, Words2Application application) {
        super(fromActivity);
        this.resources = application.getResources();
    }

    @Override
    public void execute(final ConfirmationDialogData confirmationDialogData) {
        // The stored activity reference can yield null once the activity is gone. With no
        // activity, or one that is finishing, the dialog is skipped rather than attached to a
        // window that is going away.
        Activity activity = this.mFromActivity.get();
        if (activity != null && !activity.isFinishing()) {

            ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
            // Any activity inside the incoming data is not used; the dialog is bound to the live
            // activity here, so callers such as the college presenter can pass null for it.
            dialogBuilder.setBasicData(new BasicConfirmationDialogData(activity, confirmationDialogData.getTitleTxt(), confirmationDialogData.getBitmap(),
                    confirmationDialogData.getImage(), confirmationDialogData.getMessagetxt(), confirmationDialogData.getPositivetxt(), confirmationDialogData.getNegativetxt()));
            
            // Each button forwards its click to the listener carried by the dialog data.
            dialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                @Override
                public void onPositiveClicked() {
                    // When the data carries no listener, the click is simply not forwarded.
                    if(confirmationDialogData.getFragmentDialogOnClickListener() != null)
                        confirmationDialogData.getFragmentDialogOnClickListener().onPositiveClicked();                    
                }               
                @Override
                public void onNeutralClicked() {}               
                @Override
                public void onNegativeClicked() {}               
                @Override
                public void onCancelled() {}
            });
            
            dialogBuilder.setNeutralListener(new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                @Override
                public void onPositiveClicked() {}               
                @Override
                public void onNeutralClicked() {
                    if(confirmationDialogData.getFragmentDialogOnClickListener() != null)
                        confirmationDialogData.getFragmentDialogOnClickListener().onNeutralClicked();
                }                
                @Override
                public void onNegativeClicked() {}
           
                @Override
                public void onCancelled() {}
            });
            
            dialogBuilder.setNegativeListener(new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                @Override
                public void onPositiveClicked() {}                
                @Override
                public void onNeutralClicked() {}               
                @Override
                public void onNegativeClicked() {
                    if(confirmationDialogData.getFragmentDialogOnClickListener() != null)
                        confirmationDialogData.getFragmentDialogOnClickListener().onNegativeClicked();
                }
               
                @Override
                public void onCancelled() {}
            });
            
            // Shown only after all three listeners are set, so no button is left without its
            // forwarder.
            dialogBuilder.getResult().show();
        }

    }

}
