/*
 * Profile cell for the college field that limits entries to a fixed list of college names. The
 * constructor reads the names from a raw resource, sorts them and wraps them in an ArrayAdapter
 * for the view's drop-down. validateCollege flags any non-empty text that is missing from the
 * list, and isUpdated runs it before the base change check. showCollegeDialog tells the user the
 * college was not found and empties the cell.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.toybox.utils.StreamUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileDialogNavigator;
import com.meldelix.words2.ui.editprofile.viewholders.EditProfileCollegeViewHolder;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EditProfileCollegePresenter extends EditProfileBaseCellPresenter implements EditProfileCollegeViewHolder.Presenter {
    
    protected List<String> colleges;
    protected ArrayAdapter<String> adapter;
    private EditProfileDialogNavigator dialogNavigator;
    
    @Inject
    public EditProfileCollegePresenter(Words2ZTrackHelper trackHelper, Words2Application application, EditProfileDialogNavigator dialogNavigator, ExceptionLogger exceptionLogger) {
        super(ProfilesDefs.ProfileField.College, EditProfileCollegeViewHolder.class);
        this.trackHelper = trackHelper;
        this.application = application;
        this.dialogNavigator = dialogNavigator;
        this.exceptionLogger = exceptionLogger;
        this.profileField = ProfilesDefs.ProfileField.College;
        if(this.colleges == null) {
            this.colleges = new ArrayList<String>();
        } else {
            this.colleges.clear();
        }
        
        try {
            InputStream stream = this.mContext.getResources().openRawResource(R.raw.colleges);
            String text = StreamUtils.readFully(stream);
            stream.close();
            // Splits on a newline with an optional carriage return and one optional space before
            // it. For example, "A \r\nB\n" yields "A" and "B", and String.split drops the trailing
            // empty entry.
            String[] lines = text.split(" ?\\r?\\n");
            int count = lines.length;
            
            for(int i = 0; i < count; ++i) {
                String college = lines[i];
                this.colleges.add(college);
            }
            
            // Kept sorted so validateCollege can use a binary search.
            Collections.sort(this.colleges);
        } catch (IOException ex) {
            // Any read failure happens before a line is added, so the list stays empty. The
            // adapter then offers nothing, and validateCollege rejects every non-empty entry.
            this.exceptionLogger.caughtException(ex);
        }
    
        this.adapter = new ArrayAdapter(this.mContext, R.layout.profile_drop_down_entry, this.colleges);
    }

    @Override
    public ArrayAdapter<String> getArrayAdapter() {
        return this.adapter;
    }

    @Override
    public void showCollegeDialog() {
        
        // The activity is left null because EditProfileDialogNavigator binds the dialog to its own
        // live activity; there is no negative button.
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(null, null, null,  0,
            this.mContext.getResources().getString(R.string.profile_edit_college_not_found_message), this.mContext.getResources().getString(R.string.dialog_try_again), null);
        
        data.setFragmentDialogOnClickListener(new EditProfileCollegePresenter$1(this));
        
        // The navigator skips the dialog when its activity is gone or finishing, but the tracking
        // call and the text reset below still happen.
        this.dialogNavigator.execute(data);
        this.trackHelper.countFlowsProfile("edit_profile_screen", "viewed", "not_approved_college", null, null, null);
        // Clearing the rejected name and refreshing the cell leaves empty text, which passes
        // validateCollege.
        this.text = "";
        this.updateCellSafe();
    }

    @Override
    public void validateCollege() {
        // The search is exact and case-sensitive against the sorted list, so "a" misses an entry
        // "A"; empty text is accepted.
        if(!TextUtils.isEmpty(this.text) && Collections.binarySearch(this.colleges, this.text.toString()) < 0) {
            this.inErrorState = true;
        } else {
            // Every accepted call, including one with empty text, records an "edited" college flow
            // with the current text.
            this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "college", this.getText(), null, null);
            this.inErrorState = false;
        }

    }

    @Override
    public boolean isUpdated() {
        // Refreshes inErrorState from the current text first, so each isUpdated call may also send
        // the tracking event in validateCollege.
        this.validateCollege();
        return super.isUpdated();
    }

}
