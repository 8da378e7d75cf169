/*
 * Forwards send-button clicks to the fragment's presenter, which is read when the click happens
 * rather than at construction.
 */
package com.meldelix.words2.ui.smsinvite;

import android.view.View;

final class SmsInviteFragment$2 implements View.OnClickListener {
	final SmsInviteFragment fragment;

	SmsInviteFragment$2(SmsInviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.mPresenter.onSendClicked();
	}
}
