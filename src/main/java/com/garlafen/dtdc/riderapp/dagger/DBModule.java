/*
 * Dagger module, built with a Context, that binds DBInterface to a DBHelper over that Context.
 * Because of @Singleton, the component hands the same helper instance to each injection point it
 * serves.
 */
package com.garlafen.dtdc.riderapp.dagger;

import android.content.Context;

import com.garlafen.dtdc.riderapp.db_helpers.DBHelper;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/** Gives the injected screens and services the app's SQLite store (DBHelper). */
@Module
public class DBModule {
    private final Context context;

    public DBModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public DBInterface provideDbInterface() {
        return new DBHelper(context);
    }
}
