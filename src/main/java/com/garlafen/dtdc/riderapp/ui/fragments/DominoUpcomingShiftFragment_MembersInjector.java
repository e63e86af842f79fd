/*
 * Sets the database access object on DominoUpcomingShiftFragment by asking a Dagger Provider for a
 * DBInterface each time injectMembers runs.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DominoUpcomingShiftFragment_MembersInjector implements MembersInjector<DominoUpcomingShiftFragment> {
  private final Provider<DBInterface> dbInterfaceProvider;

  public DominoUpcomingShiftFragment_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  public static MembersInjector<DominoUpcomingShiftFragment> create(
      Provider<DBInterface> dbInterfaceProvider) {
    return new DominoUpcomingShiftFragment_MembersInjector(dbInterfaceProvider);
  }

  @Override
  public void injectMembers(DominoUpcomingShiftFragment instance) {
    // Calls get() on every injection; whether fragments share one DBInterface depends on the
    // provider's binding scope.
    injectDbInterface(instance, dbInterfaceProvider.get());
  }

  public static void injectDbInterface(DominoUpcomingShiftFragment instance,
      DBInterface dbInterface) {
    // Writes the fragment's dbInterface field directly, so that field cannot be private and this
    // class must share the fragment's package.
    instance.dbInterface = dbInterface;
  }
}
