/*
 * Sets the DBInterface field of a DominoLoginActivity from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static injectDbInterface, which writes
 * the activity's package-visible dbInterface field. create only wraps the constructor.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DominoLoginActivity_MembersInjector implements MembersInjector<DominoLoginActivity> {
    private final Provider<DBInterface> dbInterfaceProvider;

    public DominoLoginActivity_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
        this.dbInterfaceProvider = dbInterfaceProvider;
    }

    public static MembersInjector<DominoLoginActivity> create(Provider<DBInterface> dbInterfaceProvider) {
        return new DominoLoginActivity_MembersInjector(dbInterfaceProvider);
    }

    @Override
    public void injectMembers(DominoLoginActivity instance) {
        injectDbInterface(instance, dbInterfaceProvider.get());
    }

    public static void injectDbInterface(DominoLoginActivity instance, DBInterface dbInterface) {
        instance.dbInterface = dbInterface;
    }
}
