package com.meldelix.RequestReview;

public final class R {

  private R() {
  }

}
