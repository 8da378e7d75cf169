package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.gameslist.GameListSectionPositionManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.HeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

/**
 * Presenter for a list header with a title and up to two buttons. Subclasses set the buttons and
 * override the click handlers.
 */
public abstract class HeaderPresenter<T> extends RecyclerViewPresenter<T> implements GameListSectionPositionManager.GameListSectionPositionProvider, HeaderViewHolder.Presenter {

  private HeaderPresenter$HeaderCellButton headerButtonOne;
  private HeaderPresenter$HeaderCellButton headerButtonTwo;

  private Class gameListSection;

  /**
   * Constructs a new HeaderPresenter with the standard header viewholder.
   */
  public HeaderPresenter() {
    this(HeaderPresenter$HeaderStyle.DEFAULT);
  }

  /**
   * Constructs a new HeaderPresenter with a custom viewholder.
   * @param viewHolderClass The viewholder class to retrieve new viewholder instances from.
   */
  public HeaderPresenter(Class<? extends ViewHolder> viewHolderClass){
    super(viewHolderClass);
  }

  public HeaderPresenter(@NonNull HeaderPresenter$HeaderStyle headerStyle) {
    super(headerStyle.getViewHolderType());
    // The style-only constructor leaves the title null. The (style, title) constructor assigns it
    // afterwards.
    this.mTitle = null;
  }

  /**
   * Constructs a new HeaderPresenter with the specified title.
   * @param headerTitleRes A string resource for the header to display.
   */
  public HeaderPresenter(@StringRes int headerTitleRes) {
    super(HeaderViewHolder.class);
    this.mTitle = mContext.getString(headerTitleRes);
  }

  /**
   * Constructs a new HeaderPresenter with the specified style and title.
   * @param headerStyle the appearance style of the header.
   * @param headerTitle The title to be displayed by the header.
   */
  public HeaderPresenter(@NonNull HeaderPresenter$HeaderStyle headerStyle, String headerTitle){
    this(headerStyle);
    mTitle = headerTitle;
  }

  @Override
  public HeaderPresenter$HeaderCellButton getButtonOne() {
    // While offline this returns null whatever button is set. The stored button comes back once
    // connectivity returns and the view asks again.
    return (!Words2Application.getInstance().getConnectivityManager().isConnected()) ? null : headerButtonOne;
  }

  @Override
  public HeaderPresenter$HeaderCellButton getButtonTwo() {
    return (!Words2Application.getInstance().getConnectivityManager().isConnected()) ? null : headerButtonTwo;
  }

  protected void setHeaderButtonOne(HeaderPresenter$HeaderCellButton headerButtonOne) {
    this.headerButtonOne = headerButtonOne;
  }

  protected void setHeaderButtonTwo(HeaderPresenter$HeaderCellButton headerButtonTwo) {
    this.headerButtonTwo = headerButtonTwo;
  }

  @Override
  public String getTitle() {
    return mTitle;
  }


  /**
   * Removes both buttons. They stay hidden until a subclass sets them again.
   */
  public void clearHeaderButtons() {
    headerButtonOne = null;
    headerButtonTwo = null;
  }

  /**
   * No-op by default, so a button with no override does nothing when tapped.
   */
  @Override
  public void handleButtonOneClick() {
    //Override for custom functionality on click
  }

  @Override
  public void handleButtonTwoClick() {
    //Override for custom functionality on click
  }

  @Override
  public Class getGameListSection(){
    return gameListSection;
  }

  @Override
  public void setGameListSection(Class gameListSection) {
    this.gameListSection = gameListSection;
  }
  
}
