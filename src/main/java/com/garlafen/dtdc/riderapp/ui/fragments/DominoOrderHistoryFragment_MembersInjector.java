/*
 * Sets the dbInterface field of a DominoOrderHistoryFragment from a Provider. The constructor, or
 * create, stores the provider. injectMembers takes one DBInterface from it per call and passes it
 * to injectDbInterface, which writes the package-visible field directly.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DominoOrderHistoryFragment_MembersInjector
    implements MembersInjector<DominoOrderHistoryFragment> {
  private final Provider<DBInterface> dbInterfaceProvider;

  public DominoOrderHistoryFragment_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  public static MembersInjector<DominoOrderHistoryFragment> create(
      Provider<DBInterface> dbInterfaceProvider) {
    return new DominoOrderHistoryFragment_MembersInjector(dbInterfaceProvider);
  }

  @Override
  public void injectMembers(DominoOrderHistoryFragment instance) {
    injectDbInterface(instance, dbInterfaceProvider.get());
  }

  public static void injectDbInterface(
      DominoOrderHistoryFragment instance, DBInterface dbInterface) {
    instance.dbInterface = dbInterface;
  }
}
