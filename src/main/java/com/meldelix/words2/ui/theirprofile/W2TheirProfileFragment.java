/*
 * Shows an opponent's profile as a vertical grid of cells whose presenters are supplied by the
 * injected presenter. onCreateView reads the opponent id from the arguments, binds views, and
 * builds the fragment's component with itself as the view. It then sets up the header and grid;
 * injection has to come before the grid setup, since only injection sets spanSize and adapter. The
 * presenter pushes cell lists through setRecyclerViewPresenters and toggles the more button,
 * header clicks go back or to the presenter, and enter and leave events are forwarded to the
 * adapter.
 */
package com.meldelix.words2.ui.theirprofile;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.myprofile.SectionEntryYourProfile;
import com.meldelix.words3.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2TheirProfileFragment extends MvpFragment<TheirProfileViewPresenter> implements TheirProfileView {

    /**
     * Filled by injection in onCreateView and used as the grid's column count.
     */
    @Inject @Named("span_size") protected int spanSize;
    @Inject @Named("main_recycler_view_adapter") protected RecyclerViewAdapter adapter;

    @BindView(R.id.notification_main_column_container) protected HeaderWithBack mHeader;
    @BindView(R.id.notification_main_column) protected RecyclerView mRecyclerView;

    private static final String ARG_OPPONENT_USER_ID = "opponent_user_id";

    /**
     * -1 until read from the arguments newInstance sets; the module passes this value to the presenter at injection.
     */
    private long opponentUserId = -1;

    /**
     * Use this factory method to create a fragment instance.
     *
     * @param opponentUserId The information about which is to be displayed
     * @return A new instance of fragment W2TheirProfileFragment.
     */
    public static W2TheirProfileFragment newInstance(long opponentUserId) {
        W2TheirProfileFragment fragment = new W2TheirProfileFragment();
        // Stored in the arguments as well as here; the arguments copy survives the system
        // recreating the fragment, where this field restarts at -1.
        fragment.opponentUserId = opponentUserId;
        Bundle args = new Bundle();
        args.putLong(ARG_OPPONENT_USER_ID, opponentUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.meldelix.wwf2.free.R.layout.their_profile_fragment_new, container, false);
        // Re-reading the arguments covers fragments recreated without newInstance; with no stored
        // id the value falls back to -1.
        Bundle args = getArguments();
        if (args != null) {
            this.opponentUserId = args.getLong(ARG_OPPONENT_USER_ID, -1);
        }

        ButterKnife.bind(this, view);
        // Must run before spanSize and adapter are read below, because until this call they hold 0
        // and null.
        Words2Application.getInstance().getWords2DxComponent().newTheirProfileViewDxComponent(new TheirProfileViewDxModule(this, this.opponentUserId)).inject(this);

        // Header background, visible back button and the 'more' button drawable.
        this.mHeader.setHeaderBackgroundDrawable(com.meldelix.wwf2.free.R.drawable.their_profile_fragment_header_background);
        this.mHeader.setBackButtonVisible(View.VISIBLE);
        // The header's close-button slot is reused as the more button, showing the more icon with
        // an empty label; setMoreButtonVisible toggles that same slot.
        this.mHeader.setCloseButtonDrawableAndText(com.meldelix.wwf2.free.R.drawable.icon_more_states, com.meldelix.wwf2.free.R.string.empty_string);

        int spanCount = spanSize;
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        // Each cell's width comes from its own presenter; with spanCount 4 and every cell given
        // span size 4 by the presenter, each row holds exactly one cell.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getPresenter(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(this.adapter);
        RecyclerView.ItemAnimator anim = mRecyclerView.getItemAnimator();

        // Turning off change animations keeps updated cells from cross-fading when the list is
        // refreshed, as happens when rival stats arrive.
        if (anim instanceof SimpleItemAnimator) {
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) anim;
            itemAnimator.setSupportsChangeAnimations(false);
        }

        return view;
    }

    @Override
    public void setMoreButtonVisible(boolean visible) {
        mHeader.setCloseButtonVisible(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // The adapter is null before injection in onCreateView, so an early call is dropped.
        if (this.adapter != null) {
            this.adapter.setPresenters(presenters);
        }
    }

    @OnClick(R.id.notification_main_column_header_container)
    void onHeaderBackClicked() {
        Activity activity = this.getActivity();
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @OnClick(R.id.notification_main_column_more_button)
    void onHeaderMoreClicked() {
        mPresenter.onHeaderMoreClicked();
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Tells the adapter the screen became active; onLeaveFragment sends the matching pause.
        if (this.adapter != null) {
            this.adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        if (this.adapter != null) {
            this.adapter.onViewPaused();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Looks up the profile entry cell inside the list and lets it clean up; if that cell is
        // not currently in the list, the lookup yields null and nothing is done.
        SectionEntryYourProfile entry = (SectionEntryYourProfile) mRecyclerView.findViewById(com.meldelix.wwf2.free.R.id.section_entry_their_profile);
        if (entry != null) {
            entry.onDestroy();
        }
    }
}
