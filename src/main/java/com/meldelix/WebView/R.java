package com.meldelix.WebView;

public final class R {

  private R() {
  }

}
