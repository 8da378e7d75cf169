package com.meldelix.words2.popups.domain;

/**
 * How often a popup may show: its view cap counts per session, day, week, lifetime or install.
 */
public enum PopupData$PopupFrequency
{
  NONE,
  SESSION,
  DAY,
  WEEK,
  LIFE_TIME
}
