/*
 * Supplies a DominoMainLandingActivity with its DBInterface. injectMembers pulls a value from the
 * Provider on every call and passes it to the static injectDbInterface, which assigns the
 * activity's package-visible dbInterface field. create wraps the constructor.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DominoMainLandingActivity_MembersInjector implements MembersInjector<DominoMainLandingActivity> {
    private final Provider<DBInterface> dbInterfaceProvider;

    public DominoMainLandingActivity_MembersInjector(Provider<DBInterface> dbInterfaceProvider) {
        this.dbInterfaceProvider = dbInterfaceProvider;
    }

    public static MembersInjector<DominoMainLandingActivity> create(Provider<DBInterface> dbInterfaceProvider) {
        return new DominoMainLandingActivity_MembersInjector(dbInterfaceProvider);
    }

    @Override
    public void injectMembers(DominoMainLandingActivity instance) {
        injectDbInterface(instance, dbInterfaceProvider.get());
    }

    public static void injectDbInterface(DominoMainLandingActivity instance, DBInterface dbInterface) {
        instance.dbInterface = dbInterface;
    }
}
