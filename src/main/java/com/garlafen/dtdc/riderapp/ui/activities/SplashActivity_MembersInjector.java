/*
 * Sets SplashActivity's dbHelper field from a stored DBInterface provider. The static create
 * builds an injector around a provider, and injectMembers asks that provider for an instance on
 * each call. injectDbHelper writes any given helper into the field.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DBInterface> dbHelperProvider;

  public SplashActivity_MembersInjector(Provider<DBInterface> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<DBInterface> dbHelperProvider) {
    return new SplashActivity_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider.
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(SplashActivity instance, DBInterface dbHelper) {
    instance.dbHelper = dbHelper;
  }
}
