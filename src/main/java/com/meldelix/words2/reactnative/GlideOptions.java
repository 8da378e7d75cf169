package com.meldelix.words2.reactnative;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of this app's generated Glide API.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
