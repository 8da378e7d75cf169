/*
 * Starts the Android activity that supplies a new profile picture, chosen by the location in the
 * navigator data: the camera or the gallery picker. Both paths call startActivityForResult on the
 * navigator's activity with different request codes, so the picture comes back through that
 * activity's result callback. If launching the camera throws, the exception is logged and an error
 * dialog with a single OK button is shown instead.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfileImageNavigator extends BaseNavigator<EditProfileImageNavigatorData> {
    private ExceptionLogger exceptionLogger;
    
    @Inject
    public EditProfileImageNavigator(Words2UXBaseActivity fromActivity, ExceptionLogger exceptionLogger) {
        super(fromActivity);
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(EditProfileImageNavigatorData data) {
        // TAKE_PHOTO goes to takePhoto and OPEN_GALLERY to openGallery; any other location does
        // nothing.
        switch(data.getLocation()) {
        case TAKE_PHOTO: {
            takePhoto(data);
            break;
        }
        case OPEN_GALLERY: {
            openGallery(data);
        }
        default: {
            break;
        }
        }
    }

    protected void takePhoto(EditProfileImageNavigatorData data) {
        Activity activity = getActivity();
        if(activity != null) {
            // The "output" extra asks the camera app to write the full picture to the URI from the
            // data, rather than returning only a thumbnail.
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            cameraIntent.putExtra("output", data.getImageURI());
            try {
                // Request code 1 marks a camera result; openGallery uses 0.
                activity.startActivityForResult(cameraIntent, 1);
            }catch(Exception e) {
                // No camera app can handle the capture intent; tell the user instead.
                exceptionLogger.caughtException(e);
                ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
                // With no bitmap, image id 0 and no negative text, the dialog shows only the error
                // title, the message and an OK button.
                dialogBuilder.setBasicData(new BasicConfirmationDialogData(activity, activity.getResources().getString(R.string.dialog_error), null,  0,
                        activity.getResources().getString(R.string.profile_camera_is_not_available), activity.getResources().getString(R.string.common_dialog_ok), null));
                
                // Every callback is empty, so the dialog only informs the user and reports nothing
                // back.
                dialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                    @Override
                    public void onPositiveClicked() {}                    
                    @Override
                    public void onNeutralClicked() {}                    
                    @Override
                    public void onNegativeClicked() {}
                    @Override
                    public void onCancelled() {}
                });
                
                dialogBuilder.getResult().show();
            }
        }

    }

    protected void openGallery(EditProfileImageNavigatorData data) {
        Activity activity = this.mFromActivity.get();
        // Unlike takePhoto, this path also refuses to launch while the activity is finishing.
        if(activity != null && !activity.isFinishing()) {
            Intent photoPickerIntent = new Intent("android.intent.action.PICK");
            photoPickerIntent.setType("image/*");
            activity.startActivityForResult(photoPickerIntent, 0);
        }
    }

}
