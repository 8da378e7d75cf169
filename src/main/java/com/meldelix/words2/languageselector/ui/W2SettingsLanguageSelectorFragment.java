/*
 * Builds the language settings screen from two linked views: a multi-choice grid of gameplay
 * languages the user can enable, and a list of enabled languages from which one default is picked.
 * Both views share one LocalizationGridAdapter, which the list adapter also receives, and the tap
 * handlers in $3 and $4 update it and post events on the shared event bus. Nothing is saved while
 * the user taps. onBackButtonClicked saves the grid's selection and default through
 * LocalizationManager and finishes the host activity, or, when nothing is selected, hands the case
 * to the listener.
 */
package com.meldelix.words2.languageselector.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocSpinnerAdapter;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2SettingsLanguageSelectorFragment extends MvpFragment<SettingsLanguageFragmentPresenter> implements View.OnClickListener, FragmentView {
    /**
     * This is package-visible so the tap handlers in $3 and $4 can reach the grid and its adapter.
     */
    GridView languageGrid;
    List<GameLanguage> gameLanguages = new ArrayList();

    View rootView;
    private ListView defaultLanguageList;
    private LocalizationGridAdapter gridAdapter;
    private LocSpinnerAdapter spinnerAdapter;
    /**
     * The host activity sets this through setListener; onBackButtonClicked uses it when no
     * language is selected, so it must be set before that path runs.
     */
    private W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener listener;
    private ViewGroup layoutContainer;
    private View backButton;
    protected HeaderWithBack header;

    public void setListener(W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * This is a subclass hook that bolds the selected entry in the default-language list;
     * onCreateView calls it only after spinnerAdapter exists.
     */
    protected void setupListViewAdapterTypeface() {
        this.spinnerAdapter.setTypefaceSelectedStyle(Typeface.BOLD);
    }

    /**
     * This empty hook is called right after the grid's listeners are attached.
     */
    protected void setupGridViewAdapterTypeface() {
    }

    /**
     * This empty hook is called after the back button is wired and before the grid is built.
     */
    protected void setupTopHeaderBackground() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each time the view is created, a settings-screen view is recorded with the tracking
        // helper.
        Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen","view",null,null);
        this.rootView = inflater.inflate(R.layout.fragment_settings_language_selector, container, false);
        // Injection runs through a component built from a module that receives this fragment.
        W2ComponentProvider.get()
                .newSettingsLanguageDxComponent(new SettingsLanguageDxModule(this))
                .inject(this);
        header = (HeaderWithBack) this.rootView.findViewById(R.id.settings_language_selector_header);
        backButton = this.rootView.findViewById(R.id.button_headerwithback_back);
        backButton.setOnClickListener(this);
        setupTopHeaderBackground();
        LocalizationGridAdapter adapter = new LocalizationGridAdapter(this.getContext(), LocalizationManager.getAvailableGameplayLanguageList());
        // The grid starts with the local user's default language, marked by its enum ordinal, and
        // shows the default checkbox on its cells.
        adapter.setDefaultPosition(LocalizationManager.getDefaultLanguageForLocalUser().ordinal());
        adapter.setShowDefaultCheckbox(true);
        this.gridAdapter = adapter;
        this.languageGrid = (GridView) rootView.findViewById(R.id.dialog_locale_container);
        this.languageGrid.setVisibility(View.VISIBLE);
        // Multiple choice lets several cells stay checked at once; $3 keeps these checks in step
        // with the adapter's selection.
        this.languageGrid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        this.languageGrid.setAdapter(adapter);
        this.languageGrid.setOnTouchListener(new W2SettingsLanguageSelectorFragment$1(this));
        this.languageGrid.getViewTreeObserver().addOnGlobalLayoutListener(new W2SettingsLanguageSelectorFragment$2(this));
        this.languageGrid.setOnItemClickListener(new W2SettingsLanguageSelectorFragment$3(this));
        this.setupGridViewAdapterTypeface();
        //list view
        this.defaultLanguageList = (ListView) rootView.findViewById(R.id.listview_default_language);
        // The blank footer is added before setAdapter, so the list wraps its adapter in a
        // HeaderViewListAdapter, which $4 unwraps.
        this.defaultLanguageList.addFooterView(new View(getContext()), null, true);
        ArrayList<GameLanguage> languages = LocalizationManager.getEnabledLanguagesForLocalUser();
        // The list shows only the currently enabled languages and is given the grid adapter, which
        // links the default choice across both views.
        this.spinnerAdapter = new LocSpinnerAdapter(getContext(),
                R.layout.localization_checked_text_view, languages,
                adapter);
        this.defaultLanguageList.setAdapter(this.spinnerAdapter);
        this.defaultLanguageList.setOnItemClickListener(new W2SettingsLanguageSelectorFragment$4(this));
        this.setupListViewAdapterTypeface();
        // On tablets, the enabled-language section gets a cell background and equal top and bottom
        // margins, both read from settings_layout_margin_top. The cast requires the container's
        // layout params to be LinearLayout params.
        if (Words2Application.getInstance().isTablet()) {
            this.layoutContainer = (ViewGroup) rootView.findViewById(R.id.layout_settings_enabled_language_selector);
            this.layoutContainer.setBackgroundResource(R.drawable.cell_bg_white_states);
            final ViewGroup.LayoutParams layoutParams = this.layoutContainer.getLayoutParams();
            ((LinearLayout.LayoutParams)layoutParams).topMargin =
                    (int) getResources().getDimension(R.dimen.settings_layout_margin_top);
            ((LinearLayout.LayoutParams)layoutParams).bottomMargin =
                    (int) getResources().getDimension(R.dimen.settings_layout_margin_top);
            this.layoutContainer.setLayoutParams(layoutParams);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.button_headerwithback_back) {
            onBackButtonClicked();
        }
    }

    protected LocSpinnerAdapter getLocSpinnerAdapter() {
        return this.spinnerAdapter;
    }

    protected LocalizationGridAdapter getLocalizationGridAdapter() {
        return gridAdapter;
    }

    /**
     * Runs for the header back button and for the activity's back press. A null list of selected
     * codes means no language is enabled; the listener is told, and nothing is saved.
     */
    public void onBackButtonClicked() {
        if (((LocalizationGridAdapter) this.languageGrid.getAdapter()).getSelectionLanguageCodes() == null) {
            this.listener.onSettingsLanguageSelectorNoLanguagesSelected();
            return;
        }
        // A default is saved only when the grid reports one. The enabled set is saved on every
        // pass, and LANGUAGE_CHANGE is sent after both writes.
        GameLanguage newDefaultLanguage =
                ((LocalizationGridAdapter) this.languageGrid.getAdapter()).getCurrentlySelectedDefaultGameLanguage();
        if (newDefaultLanguage != null) {
            LocalizationManager.setDefaultLanguage(getContext(), newDefaultLanguage);
        }
        LocalizationManager.setEnabledLanguages(getContext(),
                ((LocalizationGridAdapter) this.languageGrid.getAdapter()).getSelectionLanguageCodes());
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGE_CHANGE));

        // The host activity is closed only if it is still attached and not already finishing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

}
