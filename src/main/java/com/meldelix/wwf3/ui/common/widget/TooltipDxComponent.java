/*
 * Dagger subcomponent whose one method fills a tooltip popup's injected fields.
 */
package com.meldelix.wwf3.ui.common.widget;

import dagger.Subcomponent;

@Subcomponent
public interface TooltipDxComponent
{
    void inject(Words3UXTooltip popup);
}
