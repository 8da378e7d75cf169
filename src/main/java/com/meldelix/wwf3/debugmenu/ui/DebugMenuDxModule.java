/*
 * Dagger module built around one DebugMenuFragment. It hands out that same fragment, and it gets
 * the activity by casting the fragment's current host, so the activity is only available while the
 * fragment is attached.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class DebugMenuDxModule
{
    private final DebugMenuFragment fragment;

    public DebugMenuDxModule(DebugMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Provides
    public Words2UXBaseActivity provideActivity()
    {
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides
    public DebugMenuFragment provideFragment()
    {
        return fragment;
    }
}
