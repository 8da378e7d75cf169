/*
 * A Dagger module whose constructor takes the dialog view, its data and its result callback. Its
 * @Provides methods return those same stored objects, so everything injected with them shares the
 * caller's instances.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter$DialogResultCallback;

import dagger.Module;
import dagger.Provides;

/**
 * The bindings of the single-button image dialog's child graph: the dialog, its data and the
 * callback that gets its result.
 */
@Module
public class SingleButtonImageDialogDxModule {
    private final SingleButtonImageDialogView view;
    private final SingleButtonImageDialogPresenterData data;
    /**
     * Void as the result type means the callback carries no value beyond null.
     */
    private final BaseDialogPresenter$DialogResultCallback<Void> callback;

    public SingleButtonImageDialogDxModule(SingleButtonImageDialogView view, SingleButtonImageDialogPresenterData data,
                                           BaseDialogPresenter$DialogResultCallback<Void> callback) {
        this.view = view;
        this.data = data;
        this.callback = callback;
    }

    @Provides
    public SingleButtonImageDialogView provideView() {
        return view;
    }

    @Provides
    public SingleButtonImageDialogPresenterData providePresenterData() {
        return data;
    }

    @Provides
    public BaseDialogPresenter$DialogResultCallback<Void> provideCallback() {
        return callback;
    }
}
