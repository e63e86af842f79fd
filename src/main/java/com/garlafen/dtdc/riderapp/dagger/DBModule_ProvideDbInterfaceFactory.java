/*
 * Supplies the DBInterface that DBModule provides, either as a Factory object whose get() calls
 * the module on each use or through static helpers. provideInstance and proxyProvideDbInterface
 * both lead to the same module call, and that call must not return null.
 */
package com.garlafen.dtdc.riderapp.dagger;

import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of type {@link DBInterface} from a {@link DBModule}.
 */
public final class DBModule_ProvideDbInterfaceFactory implements Factory<DBInterface> {
    private final DBModule module;

    public DBModule_ProvideDbInterfaceFactory(DBModule module) {
        this.module = module;
    }

    @Override
    public DBInterface get() {
        return provideInstance(module);
    }

    public static DBInterface provideInstance(DBModule module) {
        return proxyProvideDbInterface(module);
    }

    public static DBModule_ProvideDbInterfaceFactory create(DBModule module) {
        return new DBModule_ProvideDbInterfaceFactory(module);
    }

    public static DBInterface proxyProvideDbInterface(DBModule instance) {
        // A null from provideDbInterface throws NullPointerException with this message instead of
        // reaching an injection target.
        return Preconditions.checkNotNull(instance.provideDbInterface(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
