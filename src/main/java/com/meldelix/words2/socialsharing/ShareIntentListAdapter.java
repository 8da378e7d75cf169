/*
 * Fills a list with one row per ResolveInfo, showing the owning app's label and icon for each
 * share target. Rows are inflated once and then recycled, with a holder kept in the view tag that
 * caches the text and image views.
 */
package com.meldelix.words2.socialsharing;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ShareItemViewHolder;

import java.util.List;

public class ShareIntentListAdapter extends ArrayAdapter<ResolveInfo> {
	private final Context context;
	private List<ResolveInfo> shareIntents;

	public ShareIntentListAdapter(Context context, List<ResolveInfo> shareIntents) {
		super(context, R.layout.social_share_item, shareIntents);
		this.context = context;
		this.shareIntents = shareIntents;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		ShareItemViewHolder shareItemViewHolder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with false applies its layout params without attaching the row, which
			// the list does itself.
			convertView = inflater.inflate(R.layout.social_share_item, parent, false);
			shareItemViewHolder = new ShareItemViewHolder();
			shareItemViewHolder.textView = (TextView) convertView.findViewById(R.id.text_share);
			shareItemViewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_share);
			convertView.setTag(shareItemViewHolder);
		} else {
			shareItemViewHolder = (ShareItemViewHolder) convertView.getTag();
		}

		// Positions past the list end leave a recycled row showing its old content instead of
		// throwing.
		if (pos < shareIntents.size()) {
			ResolveInfo info = shareIntents.get(pos);
			// Label and icon come from the application, not the activity, so two targets in one
			// app look alike.
			shareItemViewHolder.textView.setText(info.activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
			shareItemViewHolder.imageView.setImageDrawable(info.activityInfo.applicationInfo.loadIcon(context.getPackageManager()));
		}

		return convertView;
	}
}
