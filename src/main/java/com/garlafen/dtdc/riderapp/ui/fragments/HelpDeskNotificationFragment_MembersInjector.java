/*
 * Supplies HelpDeskNotificationFragment with its DBInterface through Dagger. Each call to
 * injectMembers pulls one value from the provider and assigns it to the fragment's dbInterface
 * field.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpDeskNotificationFragment_MembersInjector implements MembersInjector<HelpDeskNotificationFragment> {
  private final Provider<DBInterface> dbInterfaceProvider;

  public HelpDeskNotificationFragment_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  public static MembersInjector<HelpDeskNotificationFragment> create(
      Provider<DBInterface> dbInterfaceProvider) {
    return new HelpDeskNotificationFragment_MembersInjector(dbInterfaceProvider);
  }

  @Override
  public void injectMembers(HelpDeskNotificationFragment instance) {
    // Whether repeated injections share one DBInterface depends on the provider's scope, not on
    // this class.
    injectDbInterface(instance, dbInterfaceProvider.get());
  }

  public static void injectDbInterface(HelpDeskNotificationFragment instance,
      DBInterface dbInterface) {
    instance.dbInterface = dbInterface;
  }
}
