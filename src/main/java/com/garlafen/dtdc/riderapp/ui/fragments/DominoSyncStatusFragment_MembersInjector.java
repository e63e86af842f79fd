/*
 * Sets the database access object on DominoSyncStatusFragment by asking a Dagger Provider for a
 * DBInterface each time injectMembers runs.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DominoSyncStatusFragment_MembersInjector implements MembersInjector<DominoSyncStatusFragment> {
  private final Provider<DBInterface> dbInterfaceProvider;

  public DominoSyncStatusFragment_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  public static MembersInjector<DominoSyncStatusFragment> create(
      Provider<DBInterface> dbInterfaceProvider) {
    return new DominoSyncStatusFragment_MembersInjector(dbInterfaceProvider);
  }

  @Override
  public void injectMembers(DominoSyncStatusFragment instance) {
    // Calls get() on every injection; whether fragments share one DBInterface depends on the
    // provider's binding scope.
    injectDbInterface(instance, dbInterfaceProvider.get());
  }

  public static void injectDbInterface(DominoSyncStatusFragment instance,
      DBInterface dbInterface) {
    // Writes the package-private field directly, which needs this class in the fragment's package.
    instance.dbInterface = dbInterface;
  }
}
