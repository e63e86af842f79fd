/*
 * Fills the dbInterface field of DominoPPHHomeFragment from a Provider. create wraps the provider,
 * and injectMembers calls get() on it once per injection, then stores the result through
 * injectDbInterface. That static method can also be called directly with an instance that is
 * already built.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DominoPPHHomeFragment_MembersInjector implements MembersInjector<DominoPPHHomeFragment> {
  private final Provider<DBInterface> dbInterfaceProvider;

  public DominoPPHHomeFragment_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  public static MembersInjector<DominoPPHHomeFragment> create(
      Provider<DBInterface> dbInterfaceProvider) {
    return new DominoPPHHomeFragment_MembersInjector(dbInterfaceProvider);
  }

  @Override
  public void injectMembers(DominoPPHHomeFragment instance) {
    injectDbInterface(instance, dbInterfaceProvider.get());
  }

  public static void injectDbInterface(DominoPPHHomeFragment instance, DBInterface dbInterface) {
    // The field is package-private, so this class, in the same package, can assign it directly.
    instance.dbInterface = dbInterface;
  }
}
