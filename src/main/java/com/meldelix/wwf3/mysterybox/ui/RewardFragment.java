/*
 * Abstract value type pairing a Fragment with its reward data; builder returns a new
 * RewardFragmentBuilderImpl to create instances.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.support.v4.app.Fragment;

import com.meldelix.wwf2.free.RewardFragmentBuilderImpl;

public abstract class RewardFragment {
    public abstract Fragment fragment();
    public abstract RewardFragment$FragmentData fragmentData();

    public static RewardFragment$Builder builder() {
        return new RewardFragmentBuilderImpl();
    }
}
