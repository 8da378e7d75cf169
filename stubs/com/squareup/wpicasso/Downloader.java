// Stand-in for com.squareup.wpicasso (the game's bundled fork of the Picasso image loader, served by no registry): network fetch contract.
package com.squareup.wpicasso;

import java.io.IOException;

public interface Downloader {
    /** The body of the image at url; throws ResponseException for an unsuccessful HTTP answer. */
    byte[] load(String url) throws IOException;

    class ResponseException extends IOException {
        public final int responseCode;

        public ResponseException(String message, int responseCode) {
            super(message);
            this.responseCode = responseCode;
        }
    }
}
