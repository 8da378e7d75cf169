/*
 * Carries out inventory requests from the React Native inventory bridge: acknowledging completed
 * tilesets and equipping a tileset by id. Equipping runs through EquipTilesetUseCase with two
 * callbacks. A false result and an error both end in the same confirmation dialog on the current
 * activity, while only the result path tells React Native that the profile changed.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.words3.R;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;

import javax.inject.Inject;

public class W3RNInventoryBridgeDelegate implements RNInventoryBridge.IDelegate
{
    RNHelper rnHelper;
    AcknowledgeAllCompletedTilesetsUseCase acknowledgeCompletedTilesetsUseCase;
    CustomTileManager customTileManager;
    CustomTileTaxonomyHelper customTileTaxonomyHelper;
    EquipTilesetUseCase equipTilesetUseCase;

    ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory;
    Words2Application application;

    @Inject
    public W3RNInventoryBridgeDelegate(Words2Application application, RNHelper rnHelper, AcknowledgeAllCompletedTilesetsUseCase acknowledgeCompletedTilesetsUseCase, CustomTileManager customTileManager, CustomTileTaxonomyHelper customTileTaxonomyHelper, EquipTilesetUseCase equipTilesetUseCase, ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory)
    {
        this.application = application;
        this.rnHelper = rnHelper;
        this.acknowledgeCompletedTilesetsUseCase = acknowledgeCompletedTilesetsUseCase;
        this.customTileManager = customTileManager;
        this.customTileTaxonomyHelper = customTileTaxonomyHelper;
        this.equipTilesetUseCase = equipTilesetUseCase;
        this.confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
    }

    @Override
    public void acknowledgeTilesets()
    {
        // No input is needed, so the use case gets null; nothing is reported back to React Native
        // from here.
        acknowledgeCompletedTilesetsUseCase.execute(null);
    }

    @Override
    public void equipTileSet(String id)
    {
        // The id is passed on unchanged; success and failure come back through the two method
        // references below.
        equipTilesetUseCase.execute(id, this::onEquipResult, this::onEquipError);
    }

    private void onEquipResult(Boolean result)
    {
        // A false result means the equip did not take, so the error dialog is shown, yet the
        // profileUpdated event below still fires.
        if(!result)
        {
            showEquipErrorDialog();
        }
        rnHelper.sendEvent("profileUpdated", Integer.valueOf(0));
    }

    /**
     * Errors show the same dialog but send no profileUpdated event.
     */
    private void onEquipError(Throwable t)
    {
        showEquipErrorDialog();
    }

    private void showEquipErrorDialog()
    {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // Skipped when there is no current activity or it is finishing, so the dialog is only
        // opened on a live activity.
        if(activity != null && !activity.isFinishing())
        {
            // The words2 activity is cast to the wwf3 base type the factory takes; any other
            // subclass would throw ClassCastException.
            confirmationDialogNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity).execute(ConfirmationDialogNavigator.Data.builder()
                    .setTitle(R.string.custom_tile_equip_error_title)
                    .setSubtitle(R.string.custom_tile_equip_subtitle_error)
                    .build());
        }
    }
}
