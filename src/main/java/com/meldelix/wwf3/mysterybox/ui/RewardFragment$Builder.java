/*
 * Abstract builder that takes a Fragment and its RewardFragment$FragmentData and assembles a
 * RewardFragment from them.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.support.v4.app.Fragment;

public abstract class RewardFragment$Builder {
    public abstract RewardFragment$Builder fragment(Fragment fragment);

    public abstract RewardFragment$Builder fragmentData(RewardFragment$FragmentData fragmentData);

    public abstract RewardFragment build();
}
