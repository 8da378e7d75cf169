// Stands in for the ad engine's AdLifeCycleService: a service told each step of a creative adapter's life.
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.view.View;

public interface AdLifeCycleService extends AdService {
    void onCreatedCreativeAdapter(Context context, CreativeAdapter creativeAdapter);

    void onCreatedView(View view, CreativeAdapter creativeAdapter);

    void onBeforeShow(CreativeAdapter creativeAdapter, AdContainer adContainer);

    void onBeforeReuse(CreativeAdapter creativeAdapter);

    void onBeforeDestroy(CreativeAdapter creativeAdapter);
}
