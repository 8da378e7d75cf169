/*
 * Drives a single comms channel cell in a recycler view. It passes the cell data's text to the
 * view holder, turns image names into density-specific URLs, and on a click tracks the event and
 * hands the data to W3CommsChannelNavigator. When the EOS config says the cell uses word tiles,
 * construction starts loading a dictionary definition for the title text, either from the cache
 * right away or through the dictionary relay, and audio becomes available once that definition
 * exists.
 */
package com.meldelix.wwf3.commschannel.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.wwf3.commschannel.W3CommsChannelTaxonomyHelper;
import com.meldelix.wwf3.commschannel.domain.W3CommsChannelEOSConfig;

import rx.Subscription;
import rx.functions.Actions;

@AutoFactory
public class W3CommsChannelPresenter extends RecyclerViewPresenter<Void> implements W3CommsChannelViewHolder.Presenter {
    /**
     * Package-private rather than private, unlike the other fields; onCellClicked uses it for
     * every click.
     */
    W3CommsChannelNavigator navigator;
    private Words2Application application;
    private DictionaryManager dictionaryManager;
    private DictionaryDefinitions definitions;
    private W3CommsChannelEOSConfig eosConfig;
    private Subscription subscription;
    private W3CommsChannelTaxonomyHelper taxonomyHelper;

    private W3CommsChannelCellData cellData;
    public W3CommsChannelPresenter(final W3CommsChannelCellData cellData,
                                   @Provided final W3CommsChannelNavigator navigator,
                                   @Provided final Words2Application application,
                                   @Provided final DictionaryManager dictionaryManager,
                                   @Provided final W3CommsChannelEOSConfig eosConfig,
                                   @Provided final W3CommsChannelTaxonomyHelper taxonomyHelper) {
        super(W3CommsChannelViewHolder.class);
        this.cellData = cellData;
        this.navigator = navigator;
        this.application = application;
        this.dictionaryManager = dictionaryManager;
        this.eosConfig = eosConfig;

        // The definition lookup starts during construction, so a cached definition is ready before
        // the first bind. The lookup does not use taxonomyHelper, so assigning that field
        // afterwards is harmless.
        if (this.eosConfig.shouldUseWordTiles(this.cellData)) {
            fetchDefinition();
        }

        this.taxonomyHelper = taxonomyHelper;
    }

    /**
     * A cached word is read synchronously. Otherwise the presenter asks the manager to cache the
     * word and then listens to the relay, and Actions.empty() discards any relay errors, which
     * leaves definitions null.
     */
    private void fetchDefinition() {
        if (dictionaryManager.isWordCached(cellData.titleText())) {
            definitions = dictionaryManager.getCachedDefinition(cellData.titleText());
        } else {
            dictionaryManager.cacheWordDefinition(cellData.titleText());
            subscription = dictionaryManager.getRelay().subscribe(dictionaryDefinitions -> {
                onDefinitionLoaded(dictionaryDefinitions);
            }, Actions.empty());
        }
    }

    /**
     * Ignores the emitted value and reads the cache again for this cell's own title, so an
     * emission for some other word yields whatever the cache holds for this title, which may be
     * nothing. The listener is removed after the first emission.
     */
    private void onDefinitionLoaded(DictionaryDefinitions dictionaryDefinitions) {
        // Stop listening once the definition is loaded
        subscription.unsubscribe();
        definitions = dictionaryManager.getCachedDefinition(cellData.titleText());
        updateCellSafe();
    }

    @Override
    public String getLeftHeader() {
        return cellData.headerLeft();
    }

    @Override
    public String getRightHeader() {
        return cellData.headerRight();
    }

    @Override
    public String getTitle() {
        return cellData.titleText();
    }

    @Override
    public String getSubtitle() {
        return cellData.subtitleText();
    }

    @Override
    public String getCtaLink() {
        return cellData.ctaLink();
    }

    @Override
    public String getButtonText() {
        return cellData.ctaText();
    }

    @Override
    public void onCellClicked() {
        // Records the click with the taxonomy helper before navigating. The navigator then counts
        // the click again through its own tracking helper.
        taxonomyHelper.trackFCCellClicked(cellData.featureId());
        this.navigator.execute(cellData);
    }

    @Override
    public boolean hasAudio() {
        // Stays false until a definition has loaded, which only happens for word-tile cells.
        return definitions != null && definitions.hasAudio();
    }

    @Override
    public void onAudioButtonClicked() {
        // Requires a loaded definition: definitions is null until hasAudio can return true.
        definitions.startPronunciation();
    }

    @Override
    public String getLeftImageUrl() {
        // Returns an empty string when the image name is null or empty. Otherwise UIUtils combines
        // the base URL, the image name and the application to pick a density-specific URL. The
        // right and background image getters follow the same rule.
        return TextUtils.isEmpty(this.cellData.leftImage()) ?
                "" :
                UIUtils.getVariableDensityImageUrl(application, this.cellData.baseImageUrl(), this.cellData.leftImage());
    }

    @Override
    public String getRightImageUrl() {
        return TextUtils.isEmpty(this.cellData.rightImage()) ?
                "" :
                UIUtils.getVariableDensityImageUrl(application, this.cellData.baseImageUrl(), this.cellData.rightImage());
    }

    @Override
    public String getBackgroundImageUrl() {
        return TextUtils.isEmpty(this.cellData.backgroundImage()) ?
                "" :
                UIUtils.getVariableDensityImageUrl(application, this.cellData.baseImageUrl(), this.cellData.backgroundImage());
    }

    @Override
    public boolean shouldUseTiles() {
        // Asks the config on every call with the same data used in the constructor, so the answer
        // matches the decision made there to fetch a definition only while the config's result for
        // this data does not change.
        return eosConfig.shouldUseWordTiles(cellData);
    }
}
