package com.meldelix.wwf3.facebook.domain;

import com.facebook.FacebookException;

/**
 * One callback per share attempt. Check error before relying on postId.
 */
public interface FacebookShareListener {

    /**
     * If no error occurred, the error parameter is null otherwise it describes the error.
     */
    void onComplete(String postId, FacebookException error);
}
