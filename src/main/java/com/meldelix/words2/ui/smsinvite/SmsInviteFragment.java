/*
 * Shows the SMS invite contact list and serves as the passive view for its presenter. onCreateView
 * binds the views, injects the presenter and adapter, then wires the header, the send button and
 * the list. After that, the presenter drives the screen through the SmsInviteView methods that
 * toggle the spinner, list, empty view, search field and send button. Cell clicks and search edits
 * go back to the presenter, and the tracking phylum and send type are read from the host
 * SmsInviteActivity.
 */
package com.meldelix.words2.ui.smsinvite;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBackSmall;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInviteContactPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInviteContactPresenter$Interactor;
import com.meldelix.words3.R;

import java.util.List;

import javax.inject.Inject;

public class SmsInviteFragment extends MvpFragment<Words2SmsInvitePresenter> implements SmsInviteContactPresenter$Interactor,
                                                                                       SmsInviteView {
    /**
     * Bound by ButterKnife in onCreateView, so these fields are null before that call.
     */
    @BindView(R.id.reward_text) protected RecyclerView mRecyclerView;
    @BindView(R.id.reward_image) protected EditText mSearchText;
    @BindView(R.id.reward_button) protected HeaderWithBackSmall mHeader;
    @BindView(R.id.text_native_ad_action) protected Button mSendButton;
    @BindView(R.id.reward_sparkle) protected Button mSearchCancelButton;
    @BindView(R.id.text_native_ad_title) protected View mNoContactView;
    @BindView(R.id.image_native_ad_icon) protected Words2ProgressView mLoadingSpinner;

    /**
     * Set by the component built in onCreateView, before the adapter is attached to the list.
     */
    @Inject protected RecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(getLayoutId(), container, false /* attachToRoot */);
        ButterKnife.bind(this, v);
        // Injection must follow binding and come before setAdapter, because the adapter field is
        // null until this call.
        W2ComponentProvider.get().newSmsInviteDxComponent(new SmsInviteDxModule(this)).inject(this);

        mHeader.setTitle(getSafeString(R.string.sms_invite_contacts));
        mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any click on the header acts like the device back button.
                getActivity().onBackPressed();
            }
        });

        mSendButton.setOnClickListener(new SmsInviteFragment$2(this));

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // With change animations off, updateSmsInviteContactCell redraws a single cell without the
        // default cross-fade.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Search stays disabled until showContactListView has shown contacts.
        mSearchText.setEnabled(false);
        return v;
    }

    /**
     * The layout used must contain every bound id, or binding fails.
     */
    protected int getLayoutId() {
        return R.layout.sms_invite_fragment;
    }

    @Override
    public void onSmsInviteContactClicked(SmsInviteContactPresenter smsInviteContactItem) {
        mPresenter.onSmsInviteCellSelected(smsInviteContactItem);
    }

    // SmsInviteView

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showLoadingSpinner() {
        // Hides the list while loading. dismissLoadingSpinner only hides the spinner, so
        // showContactListView or showNoContactsView has to bring content back.
        mRecyclerView.setVisibility(View.GONE);
        mLoadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoadingSpinner() {
        mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showContactListView(@NonNull List<RecyclerViewPresenter> presenterList) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mNoContactView.setVisibility(View.GONE);

        // Route contact cell clicks back to this fragment.
        for (RecyclerViewPresenter presenter : presenterList) {
            presenter.setInteractor(this);
        }

        adapter.setPresenters(presenterList);
        // The whole list is replaced, so a full refresh is needed; single-cell changes go through
        // updateSmsInviteContactCell.
        adapter.notifyDataSetChanged();
        mSearchText.setEnabled(true);
    }

    @Override
    public void showNoContactsView() {
        mRecyclerView.setVisibility(View.GONE);
        mNoContactView.setVisibility(View.VISIBLE);
        mSearchText.setEnabled(false);
    }

    @Override
    public void showSearchCancelButton() {
        mSearchCancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchCancelButton() {
        mSearchCancelButton.setVisibility(View.GONE);
    }

    @SuppressWarnings("Unused")
    @OnTextChanged(R.id.reward_image)
    protected void onSearchTextChanged(CharSequence text) {
        // Every edit is forwarded, including the empty text left by clearSearchText and by the
        // cancel button.
        mPresenter.onSearchTextChanged(text.toString());
    }

    @SuppressWarnings("Unused")
    @OnClick(R.id.reward_sparkle)
    protected void onSearchCancelClicked() {
        mSearchText.setText(null);
    }

    @Override
    public void enableSendButton(int numberOfContacts) {
        mSendButton.setEnabled(true);
        // The label carries the selected count, for example 3, through the sms_send_count format.
        mSendButton.setText(getSafeString(R.string.sms_send_count, numberOfContacts));
    }

    @Override
    public void disableSendButton() {
        mSendButton.setEnabled(false);
        mSendButton.setText(getSafeString(R.string.sms_send));
    }

    @Override
    public void updateSmsInviteContactCell(final SmsInviteContactPresenter updatingPresenter) {
        // Only the given cell's presenter is passed to the adapter, instead of refreshing the
        // whole list.
        adapter.handleDataChange(updatingPresenter);
    }

    @Override
    public void clearSearchText() {
        mSearchText.setText(null);
    }

    @Override
    public String getTrackingPhylum(){
        // Casts the host activity, so this fragment works only inside SmsInviteActivity; any other
        // host throws ClassCastException here.
        return ((SmsInviteActivity) getActivity()).getTrackingPhylum();
    }
    @Override
    public SmsInviteActivity$SEND_TYPE getSendType(){
        return ((SmsInviteActivity) getActivity()).getSendType();
    }
}
