package com.meldelix.words2.popups.domain;

/**
 * Where the popup manager stands in asking its receivers and showing their popups.
 */
public enum PopupManager$State
{
  IDLE,
  IDLE_LOGGED_OUT,
  WAITING_FOR_DATA,
  QUERYING,
  PROCESSING_QUEUE,
  SHOWING_POPUP,
  SUPPRESSED
}
