/*
 * Fills the dbInterface field of DominoProfileFragment from a Provider. create wraps the provider,
 * and injectMembers calls get() on it once per injection, then stores the result through
 * injectDbInterface. That static method can also be called directly with an instance that is
 * already built.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DominoProfileFragment_MembersInjector implements MembersInjector<DominoProfileFragment> {
  private final Provider<DBInterface> dbInterfaceProvider;

  public DominoProfileFragment_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  public static MembersInjector<DominoProfileFragment> create(
      Provider<DBInterface> dbInterfaceProvider) {
    return new DominoProfileFragment_MembersInjector(dbInterfaceProvider);
  }

  @Override
  public void injectMembers(DominoProfileFragment instance) {
    injectDbInterface(instance, dbInterfaceProvider.get());
  }

  public static void injectDbInterface(DominoProfileFragment instance, DBInterface dbInterface) {
    // The field is package-private, so this class, in the same package, can assign it directly.
    instance.dbInterface = dbInterface;
  }
}
