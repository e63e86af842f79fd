/*
 * Dagger members injector for the list fragment. It writes the fragment's dbInterface field with a
 * value taken from a Provider each time injection runs.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OngoingOrdersListFragment_MembersInjector implements MembersInjector<OngoingOrdersListFragment> {
  private final Provider<DBInterface> dbInterfaceProvider;

  public OngoingOrdersListFragment_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  public static MembersInjector<OngoingOrdersListFragment> create(
      Provider<DBInterface> dbInterfaceProvider) {
    return new OngoingOrdersListFragment_MembersInjector( dbInterfaceProvider);
  }

  @Override
  public void injectMembers(OngoingOrdersListFragment instance) {
    // Calls get() on each injection, so the Provider decides whether instances are shared between
    // injections.
    injectDbInterface(instance, dbInterfaceProvider.get());
  }

  /**
   * Assigns the field directly, which requires dbInterface to be non-private and in the same
   * package.
   */
  public static void injectDbInterface(OngoingOrdersListFragment instance, DBInterface dbInterface) {
    instance.dbInterface = dbInterface;
  }
}
