/*
 * Attaches a friends-list cell holder to its inflated layout. The constructor first lets the
 * clickable-holder binding run, then assigns each view field by id and reads one string resource;
 * unbind later releases those view fields after the superclass has released its own.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ClickableViewHolder_ViewBinding;

public class W3FriendsListCellViewHolder_ViewBinding<T extends W3FriendsListCellViewHolder>
extends W3ClickableViewHolder_ViewBinding<T> {

  @UiThread
  public W3FriendsListCellViewHolder_ViewBinding(final T target, View source) {
    // The superclass binds its own views and click handling before this class fills the
    // cell-specific fields.
    super(target, source);

    // Each required lookup fails with the quoted field description if the id is absent from the
    // cell layout or the view has another type.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mNameTextView'",
        TextView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'",
        AvatarView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_message,
        "field 'mSubtitleTextView'", TextView.class);
    target.mLanguageFlagsGridView = Utils.findRequiredViewAsType(source, R.id.language_flags,
        "field 'mLanguageFlagsGridView'", GridView.class);
    target.mSoloLanguageFlag = Utils.findRequiredViewAsType(source, R.id.solo_language_flag,
        "field 'mSoloLanguageFlag'", ImageView.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.textview_play, "field 'mPlayButton'",
        TextView.class);
    target.mInviteButton = Utils.findRequiredViewAsType(source, R.id.textview_invite, "field 'mInviteButton'",
        TextView.class);
    // The separator is bound as a plain View because it is only shown or hidden, so no cast is
    // requested.
    target.mSeparator = Utils.findRequiredView(source, R.id.cell_separator, "field 'mSeparator'");

    Resources resources = source.getResources();
    // The string is resolved once per holder from the cell's own resources, not on each bind.
    target.mFromFacebook = resources.getString(R.string.friends_list_search_from_facebook);
  }

  @Override
  public void unbind() {
    // Target is copied to a local before super.unbind runs, so the clearing below does not depend
    // on this.target afterwards.
    T target = this.target;
    super.unbind();

    target.mNameTextView = null;
    target.mAvatarView = null;
    target.mSubtitleTextView = null;
    target.mLanguageFlagsGridView = null;
    target.mSoloLanguageFlag = null;
    target.mPlayButton = null;
    target.mInviteButton = null;
    target.mSeparator = null;
  }
}
