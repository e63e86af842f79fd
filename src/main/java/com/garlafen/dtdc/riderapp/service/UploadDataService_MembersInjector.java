/*
 * Dagger members injector that sets UploadDataService's dbHelper field from a provider.
 * injectMembers fetches one DBInterface and assigns it through the static injectDbHelper, which
 * can also be called directly.
 */
package com.garlafen.dtdc.riderapp.service;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadDataService_MembersInjector implements MembersInjector<UploadDataService> {
  private final Provider<DBInterface> dbHelperProvider;

  public UploadDataService_MembersInjector(Provider<DBInterface> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<UploadDataService> create(
      Provider<DBInterface> dbHelperProvider) {
    return new UploadDataService_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(UploadDataService instance) {
    // get is called on each injection; whether it returns a new or a shared instance depends on
    // how the provider is bound.
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(UploadDataService instance, DBInterface dbHelper) {
    instance.dbHelper = dbHelper;
  }
}
