/*
 * Base for debug text pages that turns a list of strings into one text-row presenter per string,
 * in list order. Each instance carries a fixed page type, which DebugTextPageSection uses to pick
 * it, plus an optional page data string that subclasses can read.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class DebugTextBaseSection implements Section {
    private String pageData;
    private DebugTextPageSection.PageType pageType;
    private List<String> strings;

    public DebugTextBaseSection(DebugTextPageSection.PageType pageType) {
        this.pageType = pageType;
    }

    /**
     * Must be set before getPresenters, which iterates this list directly.
     */
    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public abstract int getSectionName();

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // A new list is built on every call, so presenters are not shared between calls, and an
        // empty string list gives no rows.
        List<RecyclerViewPresenter> list = new ArrayList<RecyclerViewPresenter>();

        for (String s : strings) {
            DebugMenuTextViewPresenter textViewPresenter = new DebugMenuTextViewPresenter();
            textViewPresenter.setText(s);

            list.add(textViewPresenter);
        }

        return list;
    }

    public DebugTextPageSection.PageType getPageType() {
        return pageType;
    }

    public String getPageData() {
        return pageData;
    }

    public void setPageData(String pageData) {
        this.pageData = pageData;
    }

}
