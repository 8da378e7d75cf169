/*
 * Checked exception thrown when a lookup finds no row. Its constructors build the message from the
 * model class and the missing id or primary key.
 */
package com.meldelix.wwf3.base.localstorage;

public class ModelObjectNotFoundException extends Exception {
  private static final long serialVersionUID = 281049607001625253L;

  public ModelObjectNotFoundException() {
    super();
  }

  /**
   * Java picks the overload from the argument's type: a long gives the "id" message and an int
   * gives the "primary key" message. For example, new ModelObjectNotFoundException(5L) reads
   * "Could not find ModelObject for id: '5'.".
   */
  public ModelObjectNotFoundException(long id) {
    this(ModelObject.class, id);
  }

  public <T extends ModelObject> ModelObjectNotFoundException(Class<T> type, long id) {
    this(type, id, null);
  }

  /**
   * Only the simple class name goes into the message; the package is left out.
   */
  public <T extends ModelObject> ModelObjectNotFoundException(Class<T> type, long id,
                                                              Throwable cause) {
    this("Could not find " + type.getSimpleName() + " for id: '" + id + "'.", cause);
  }

  public ModelObjectNotFoundException(int primaryKey) {
    this(ModelObject.class, primaryKey);
  }

  public <T extends ModelObject> ModelObjectNotFoundException(Class<T> type, int primaryKey) {
    this(type, primaryKey, null);
  }

  public <T extends ModelObject> ModelObjectNotFoundException(Class<T> type, int primaryKey,
                                                              Throwable cause) {
    this("Could not find " + type.getSimpleName() + " for primary key: '" + primaryKey + "'.", cause);
  }

  public ModelObjectNotFoundException(String detailMessage) {
    super(detailMessage);
  }

  public ModelObjectNotFoundException(Throwable throwable) {
    super(throwable);
  }

  public ModelObjectNotFoundException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }
}
