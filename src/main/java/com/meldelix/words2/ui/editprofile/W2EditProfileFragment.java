/*
 * onCreateView builds eight cell presenters, seeds each from the profile that ZLMCManager holds,
 * and hands them to the adapter with spacers added. cellPresenters keeps the cells so that
 * onBackButtonClicked can later ask each one what changed. The back handler merges every changed
 * field into one map and sends it as parallel field and value arrays. It writes the local copy
 * only after the request completes. onResume and onPause pass the screen's visibility to the
 * adapter's onViewActive and onViewPaused.
 */
package com.meldelix.words2.ui.editprofile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileDialogNavigator;
import com.meldelix.words2.ui.editprofile.presenters.EditProfileBaseCellPresenter;
import com.meldelix.words2.ui.editprofile.presenters.EditProfileCollegePresenter;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The edit-profile page: a header with a back button over one cell per editable profile field.
 * The cells start from the cached profile; leaving through the back button sends the changed
 * fields to the server and, once it has them, to the cached profile.
 */
public class W2EditProfileFragment extends Words2UXBaseFragment implements View.OnClickListener {

    protected HeaderWithBack mHeader;
    protected RecyclerView mRecyclerView;
    protected RecyclerViewAdapter adapter;
    /**
     * Holds only the editable cells, in display order. Spacers go into a copy of this list, so
     * onBackButtonClicked never sees them.
     */
    protected final List<EditProfileBaseCellPresenter> cellPresenters = new ArrayList<>();

    /**
     * Hook for subclasses to colour the header. This version keeps the layout's header.
     */
    protected void setupTopHeaderBackground() {
    }

    /**
     * Puts a spacer above the cells, one after the first seven cells (before the password cell)
     * and one below the cells.
     */
    protected void addSpacers(List<RecyclerViewPresenter> fullPresenterList) {
        // The index 8 depends on the cell count. TOP takes index 0 and the seven cells before the
        // password take 1 to 7, so inserting at 8 puts BETWEEN just before the password, which
        // moves to 9; BOTTOM then lands at 10. Adding or removing a cell above the password shifts
        // this spacer unless the index changes with it.
        W2SpacerPresenterFactory spacerFactory = new W2SpacerPresenterFactory();
        fullPresenterList.add(0, spacerFactory.create(SpacerPosition.TOP));
        fullPresenterList.add(8, spacerFactory.create(SpacerPosition.BETWEEN));
        fullPresenterList.add(spacerFactory.create(SpacerPosition.BOTTOM));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_w2_edit_profile, container, false);
        mHeader = (HeaderWithBack) view.findViewById(R.id.edit_profile_header);
        mHeader.setTitle(getString(R.string.profile_edit_title));
        view.findViewById(R.id.button_headerwithback_back).setOnClickListener(this);
        setupTopHeaderBackground();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.edit_profile_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new RecyclerViewAdapter(new ViewLifecycleListener(new ViewLifecycleRelay()));
        mRecyclerView.setAdapter(adapter);

        Words2ZTrackHelper trackHelper = W2ComponentProvider.get().provideWords2ZTrackHelper();
        ExceptionLogger exceptionLogger = W2ComponentProvider.get().provideExceptionLogger();
        Profile profile = W2ComponentProvider.get().provideZLMCManager().getProfile();

        // onCreateView runs again whenever the view is recreated. Without this clear, the old
        // presenters would stay in the list, be shown again and be read on back.
        cellPresenters.clear();
        ProfilesDefs.ProfileField[] fields = {ProfilesDefs.ProfileField.UserName, ProfilesDefs.ProfileField.FirstName,
                ProfilesDefs.ProfileField.LastName, ProfilesDefs.ProfileField.Email, ProfilesDefs.ProfileField.Gender,
                ProfilesDefs.ProfileField.Location};
        for (ProfilesDefs.ProfileField field : fields) {
            EditProfileBaseCellPresenter presenter = new EditProfileBaseCellPresenter(trackHelper, exceptionLogger);
            presenter.setProfileField(field);
            cellPresenters.add(presenter);
        }
        // The cast requires the host to be a Words2UXBaseActivity; any other host throws
        // ClassCastException here.
        cellPresenters.add(new EditProfileCollegePresenter(trackHelper, Words2Application.getInstance(),
                new EditProfileDialogNavigator((Words2UXBaseActivity) getActivity(), Words2Application.getInstance()), exceptionLogger));
        EditProfileBaseCellPresenter password = new EditProfileBaseCellPresenter(trackHelper, exceptionLogger);
        password.setProfileField(ProfilesDefs.ProfileField.Password);
        cellPresenters.add(password);

        for (EditProfileBaseCellPresenter presenter : cellPresenters) {
            // Only text values are shown; the password is never sent back to the client.
            Object value = profile != null ? profile.getField(presenter.getProfileField()) : null;
            presenter.setOriginalText(value instanceof String ? (String) value : null);
            presenter.setInteractable();
        }

        // The list is copied so that the spacers go only into the adapter's list.
        List<RecyclerViewPresenter> fullPresenterList = new ArrayList<RecyclerViewPresenter>(cellPresenters);
        addSpacers(fullPresenterList);
        adapter.setPresenters(fullPresenterList);
        // The event is counted on every view creation, so a recreated view reports the screen
        // again.
        trackHelper.countFlowsProfile("edit_profile_screen", "viewed", null, null, null);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_headerwithback_back) {
            onBackButtonClicked();
        }
    }

    /**
     * Sends the changed fields, unless a cell is in error, and closes the page.
     */
    public void onBackButtonClicked() {
        // The map is keyed by field, so if two cells report the same field, the later cell in
        // cellPresenters wins.
        Map<ProfilesDefs.ProfileField, Object> updated = new HashMap<>();
        for (EditProfileBaseCellPresenter presenter : cellPresenters) {
            if (presenter.isUpdated()) {
                // Only a changed cell can stop the page from closing; a cell in error whose text
                // still matches the stored value is skipped. On an error the cells are redrawn so
                // the message shows, nothing is sent and the page stays open.
                if (presenter.isInErrorState()) {
                    adapter.handleDataChange(new ArrayList<RecyclerViewPresenter>(cellPresenters));
                    return;
                }
                updated.putAll(presenter.getUpdatedValues());
            }
        }
        if (!updated.isEmpty()) {
            // fields and values are parallel arrays filled from the same key order, so values[i]
            // belongs to fields[i]. For example, a map holding Email and Location gives two fields
            // and their two values at matching indexes.
            ProfilesDefs.ProfileField[] fields = updated.keySet().toArray(new ProfilesDefs.ProfileField[0]);
            Object[] values = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                values[i] = updated.get(fields[i]);
            }
            final ExceptionLogger exceptionLogger = W2ComponentProvider.get().provideExceptionLogger();
            final ProfilesController controller = ProfilesController.getInstance(getActivity());
            final ZLMCManager zlmcManager = W2ComponentProvider.get().provideZLMCManager();
            // The profile is read before the request goes out, and the completion callback uses it
            // for the user's zid.
            final Profile profile = zlmcManager.getProfile();
            // Once the server has the fields, the controller's cache and table take them and the
            // user's profile is read again from there, as the profiles observer does on a change.
            controller.updateProfile(fields, values).subscribe(ignored -> { }, exceptionLogger::caughtException, () -> {
                // Errors only go to the exception logger, so a failed request leaves the local
                // copy unchanged. With no cached profile, the local copy is never updated even
                // after success.
                if (profile != null) {
                    controller.updateProfile(profile.getZid(), fields, values);
                    zlmcManager.fetchProfile(false);
                }
            });
        }
        // The page closes at once, without waiting for the request. The callbacks capture the
        // controller, the manager and the profile, not the fragment. The checks skip finish() when
        // the fragment is detached or the activity is already closing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is set only in onCreateView, so this check covers a resume or pause before the
        // view exists.
        if (adapter != null) {
            adapter.onViewActive();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onViewPaused();
        }
    }
}
