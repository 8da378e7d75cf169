/*
 * Callback for the Facebook share dialog that reports the outcome to the navigator's taxonomy
 * helper, together with the rank, score and leaderboard saved when the dialog opened.
 */
package com.meldelix.words2.leaderboard.ui;

import com.facebook.FacebookException;
import com.meldelix.wwf3.facebook.domain.FacebookShareListener;

final class PublishLeaderboardDialogNavigator$1 implements FacebookShareListener {
  PublishLeaderboardDialogNavigator$1(PublishLeaderboardDialogNavigator navigator,
      PublishLeaderboardDialogData data) {
    this.navigator = navigator;
    this.data = data;
  }

  final PublishLeaderboardDialogNavigator navigator;

  final PublishLeaderboardDialogData data;

  @Override
  public final void onComplete(String postId, FacebookException exception) {
    // Passes the post id and exception through unchanged.
    navigator.taxonomyHelper.publishFeedDialogComplete(true, data.rank(), data.score(), data.leaderboard(), postId, exception);
  }
}
