package com.meldelix.words2.popups.domain;

/**
 * How far the data the popups need has loaded.
 */
public enum PopupManager$LoadingState
{
  NOT_LOADED,
  LOADING,
  WAITING_FOR_EOS,
  LOADED,
  COMPLETE
}
