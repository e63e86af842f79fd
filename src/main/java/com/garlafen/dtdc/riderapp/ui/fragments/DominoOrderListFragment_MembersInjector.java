/*
 * Sets the dbInterface field of a DominoOrderListFragment from a Provider. create or the
 * constructor stores the provider, and injectMembers takes one DBInterface per call and hands it
 * to injectDbInterface, which writes the package-visible field directly.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DominoOrderListFragment_MembersInjector
    implements MembersInjector<DominoOrderListFragment> {
  private final Provider<DBInterface> dbInterfaceProvider;

  public DominoOrderListFragment_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  public static MembersInjector<DominoOrderListFragment> create(
      Provider<DBInterface> dbInterfaceProvider) {
    return new DominoOrderListFragment_MembersInjector(dbInterfaceProvider);
  }

  @Override
  public void injectMembers(DominoOrderListFragment instance) {
    injectDbInterface(instance, dbInterfaceProvider.get());
  }

  public static void injectDbInterface(DominoOrderListFragment instance, DBInterface dbInterface) {
    instance.dbInterface = dbInterface;
  }
}
