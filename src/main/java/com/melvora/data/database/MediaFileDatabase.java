/*
 * Abstract database exposing one DAO getter, with a static lock and a volatile shared instance.
 */
package com.melvora.data.database;

import persistence.BaseDatabase;

import app.database.queries.DatabaseHolder;

public abstract class MediaFileDatabase extends BaseDatabase {
  public static final Object LOCK = new Object();
  public static volatile MediaFileDatabase instance;

  public abstract DatabaseHolder getDao();
}
