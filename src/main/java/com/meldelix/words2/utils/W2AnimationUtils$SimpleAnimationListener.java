/*
 * Subclasses W2AnimationUtils.SimpleAnimationListener without adding anything, giving it a name in
 * this package.
 */
package com.meldelix.words2.utils;

import com.meldelix.words2.common.animations.W2AnimationUtils;

public class W2AnimationUtils$SimpleAnimationListener extends W2AnimationUtils.SimpleAnimationListener {
}
