// Stand-in for com.squareup.wpicasso (the game's bundled fork of the Picasso image loader, served by no registry): downloader over OkHttp 3.
package com.squareup.wpicasso;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttp3Downloader implements Downloader {
    private final OkHttpClient client;

    public OkHttp3Downloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public byte[] load(String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new ResponseException(response.code() + " " + response.message(), response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new ResponseException("empty body", response.code());
            }
            return body.bytes();
        } finally {
            response.close();
        }
    }
}
