package com.meldelix.words2.base.olddialogmvp;

/**
 * The model of a dialog: holds the dialog's data and has its presenter show each change of it in
 * the active dialog view.
 */
public abstract class DialogMvpModel<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData>
{
  protected final P mPresenter;
  private D data;

  public DialogMvpModel(P presenter)
  {
    this.mPresenter = presenter;
  }

  public P getPresenter()
  {
    return this.mPresenter;
  }

  public D getData()
  {
    return this.data;
  }

  /**
   * Replaces the data and shows it.
   */
  public void setData(D data)
  {
    this.data = data;
    notifyDataChanged();
  }

  /**
   * Shows the current data in the active dialog view; nothing happens without a presenter or data.
   */
  @SuppressWarnings("unchecked")
  protected void notifyDataChanged()
  {
    if (this.mPresenter != null && this.data != null)
    {
      this.mPresenter.onDataChanged(this.data);
    }
  }

  /**
   * The data a dialog view shows.
   */
  public static class DialogMvpData
  {
  }
}
