package com.meldelix.words2.popups.domain;

/**
 * A receiver's answer to whether it wants to show its popup now.
 */
public enum PopupManager$QueryState
{
  UNSET,
  QUERYING,
  MAY_WANT_TO_SHOW,
  WANT_TO_SHOW,
  WANTS_TO_SHOW,
  DOESNT_WANT_TO_SHOW
}
