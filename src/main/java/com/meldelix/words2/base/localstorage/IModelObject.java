package com.meldelix.words2.base.localstorage;

/**
 * A row a DatabaseModelStorage keeps: keyed in the table by its server id, and told its primary key
 * once stored.
 */
public interface IModelObject
{
  long serverId();

  void setPrimaryKey(int primaryKey);
}
