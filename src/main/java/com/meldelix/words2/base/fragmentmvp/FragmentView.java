package com.meldelix.words2.base.fragmentmvp;

import android.app.Activity;

/**
 * The view side of a fragment presenter: the fragment, reached through its activity.
 */
public interface FragmentView
{
  Activity getActivity();
}
