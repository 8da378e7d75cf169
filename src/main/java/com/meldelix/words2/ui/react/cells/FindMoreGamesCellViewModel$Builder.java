/*
 * Fluent builder for the cell view model: each setter returns the builder for chaining, and build
 * returns the finished model that setValues stores.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.avatar.ui.AvatarViewData;

public abstract class FindMoreGamesCellViewModel$Builder {
    public abstract FindMoreGamesCellViewModel$Builder setTitle(String title);

    public abstract FindMoreGamesCellViewModel$Builder setDescription(String desccription);

    public abstract FindMoreGamesCellViewModel$Builder setAvatarData(AvatarViewData data);

    public abstract FindMoreGamesCellViewModel build();
}
