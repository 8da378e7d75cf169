/*
 * Renders the settings row that shows the app's version text, and sends long presses on that text
 * to the presenter's onBuildInfoClicked. bindPresenterData formats the settings_version string
 * from the config manager's software version and the presenter's build info. It then registers
 * this holder as the long-click listener.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class BuildInfoSettingsViewHolder extends ViewHolder<BuildInfoSettingsViewHolder$Presenter> implements
        View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        this.mPresenter.onBuildInfoClicked();
        // Returning true consumes the long press, so Android does not also perform a regular
        // click.
        return true;
    }

    @BindView(R.id.imageview_icon_subtitle_coins)
    TextView mBuildVersion;

    public BuildInfoSettingsViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_build_info_view);
    }

    @Override
    public void bindPresenterData(BuildInfoSettingsViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        mBuildVersion.setText(getSafeString(R.string.settings_version,
                W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(), presenter.getBuildInfo()));
        mBuildVersion.setOnLongClickListener(this);
    }

    public String getSafeString(int resId, Object... formatArgs) {
        // Returns an empty string when the holder has no context, so binding does not call
        // getString on null.
        return getContext() == null ? "" : getContext().getString(resId, formatArgs);
    }
}
