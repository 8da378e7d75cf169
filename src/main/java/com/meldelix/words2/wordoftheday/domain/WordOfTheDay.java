package com.meldelix.words2.wordoftheday.domain;

/**
 * One word of the day and the local day (yyyyMMdd) it belongs to.
 */
public class WordOfTheDay {
  private final String word;
  private final String day;

  public WordOfTheDay(String word, String day) {
    this.word = word;
    this.day = day;
  }

  public String getWord() {
    return word;
  }

  public String getDay() {
    return day;
  }
}
