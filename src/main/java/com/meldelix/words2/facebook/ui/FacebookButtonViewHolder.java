/*
 * Recycler cell holding a single Facebook button. Binding a presenter sets the button text from
 * the presenter's title, and ButterKnife routes button clicks to the presenter.
 */
package com.meldelix.words2.facebook.ui;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder.Presenter> {

    @BindView(R.id.facebook_button)
    Button mFacebookButton;

    public FacebookButtonViewHolder(ViewGroup recyclerControlView) {
        super(recyclerControlView, R.layout.facebook_button_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        setTitle(presenter.getTitleString());
    }

    public void setTitle(String title) {
        mFacebookButton.setText(title);
    }

    @OnClick(R.id.facebook_button)
    void onFacebookButtonClicked() {
        mPresenter.onFacebookButtonClicked();
    }

    /**
     * What a cell presenter must supply: the button's label and the action to take when the button
     * is tapped.
     */
    public interface Presenter {
        public String getTitleString();
        public void onFacebookButtonClicked();
    }
}
