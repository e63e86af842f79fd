/*
 * Builds a component that hands one shared DBInterface to activities, fragments and a service.
 * Builder.dBModule must be called before build, which otherwise throws. The constructor then wraps
 * the module's factory in DoubleCheck, so the first get() calls provideDbInterface and later calls
 * return that same cached object. Each public inject overload that has a body forwards to a
 * private helper. The helper pulls from the provider and passes the value to the target's members
 * injector, so every target injected through one component receives the same instance.
 */
package com.garlafen.dtdc.riderapp.dagger;

import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.service.UploadDataService;
import com.garlafen.dtdc.riderapp.service.UploadDataService_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity;
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.activities.SplashActivity;
import com.garlafen.dtdc.riderapp.ui.activities.SplashActivity_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderHistoryFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderHistoryFragment_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoProfileFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoProfileFragment_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoSyncStatusFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoSyncStatusFragment_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftFragment_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.fragments.HelpDeskNotificationFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.HelpDeskNotificationFragment_MembersInjector;
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of {@link DBComponent} that injects a single shared {@link DBInterface} into its targets.
 */
public final class DaggerDBComponent implements DBComponent {
    /**
     * Set once in initialize. Because DoubleCheck caches, provideDbInterface runs on first use and
     * its result is reused by every inject helper below.
     */
    private Provider<DBInterface> provideDbInterfaceProvider;

    private DaggerDBComponent(Builder builder) {
        // The constructor is private and is reached only through Builder.build, which has already
        // checked that a module was supplied.
        initialize(builder);
    }

    /**
     * Starts a fresh Builder; each build() produces a separate component with its own cached
     * DBInterface.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck turns the plain factory into a provider that makes the module call once
        // under a lock and caches the result. The plain factory would call provideDbInterface on
        // every get(), so without the wrapper each inject would trigger another module call.
        this.provideDbInterfaceProvider = DoubleCheck.provider(DBModule_ProvideDbInterfaceFactory.create(builder.dBModule));
    }

    @Override
    public void inject(RiderApplication target) {
    }

    @Override
    public void inject(DominoMainLandingActivity target) {
        // Forwards to the private helper and ignores its return value; the target is changed in
        // place.
        injectDominoMainLandingActivity(target);
    }

    @Override
    public void inject(DominoOrderHistoryFragment target) {
        injectDominoOrderHistoryFragment(target);
    }

    @Override
    public void inject(DominoOrderListFragment target) {
        injectDominoOrderListFragment(target);
    }

    @Override
    public void inject(DominoPPHHomeFragment target) {
        injectDominoPPHHomeFragment(target);
    }

    @Override
    public void inject(DominoProfileFragment target) {
        injectDominoProfileFragment(target);
    }

    @Override
    public void inject(DominoOrderDetailFragment target) {
    }

    @Override
    public void inject(DominoUpcomingShiftFragment target) {
        injectDominoUpcomingShiftFragment(target);
    }

    @Override
    public void inject(DominoSyncStatusFragment target) {
        injectDominoSyncStatusFragment(target);
    }

    @Override
    public void inject(OngoingOrdersListFragment target) {
        injectOngoingOrdersListFragment(target);
    }

    @Override
    public void inject(DominoLoginActivity target) {
        injectDominoLoginActivity(target);
    }

    @Override
    public void inject(UploadDataService target) {
        injectUploadDataService(target);
    }

    @Override
    public void inject(SplashActivity target) {
        injectSplashActivity(target);
    }

    @Override
    public void inject(HelpDeskNotificationFragment target) {
        injectHelpDeskNotificationFragment(target);
    }

    private DominoMainLandingActivity injectDominoMainLandingActivity(DominoMainLandingActivity instance) {
        // Each helper follows this pattern: fetch the shared DBInterface, hand it to the target's
        // members injector, then return the same instance it was given.
        DominoMainLandingActivity_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private DominoOrderHistoryFragment injectDominoOrderHistoryFragment(DominoOrderHistoryFragment instance) {
        DominoOrderHistoryFragment_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private DominoOrderListFragment injectDominoOrderListFragment(DominoOrderListFragment instance) {
        DominoOrderListFragment_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private DominoPPHHomeFragment injectDominoPPHHomeFragment(DominoPPHHomeFragment instance) {
        DominoPPHHomeFragment_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private DominoProfileFragment injectDominoProfileFragment(DominoProfileFragment instance) {
        DominoProfileFragment_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private DominoUpcomingShiftFragment injectDominoUpcomingShiftFragment(DominoUpcomingShiftFragment instance) {
        DominoUpcomingShiftFragment_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private DominoSyncStatusFragment injectDominoSyncStatusFragment(DominoSyncStatusFragment instance) {
        DominoSyncStatusFragment_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private OngoingOrdersListFragment injectOngoingOrdersListFragment(OngoingOrdersListFragment instance) {
        OngoingOrdersListFragment_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private DominoLoginActivity injectDominoLoginActivity(DominoLoginActivity instance) {
        DominoLoginActivity_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private UploadDataService injectUploadDataService(UploadDataService instance) {
        // UploadDataService and SplashActivity go through injectDbHelper instead of
        // injectDbInterface, but they still receive the same shared object.
        UploadDataService_MembersInjector.injectDbHelper(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectDbHelper(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    private HelpDeskNotificationFragment injectHelpDeskNotificationFragment(HelpDeskNotificationFragment instance) {
        HelpDeskNotificationFragment_MembersInjector.injectDbInterface(instance, provideDbInterfaceProvider.get());
        return instance;
    }

    /**
     * Holds the single required module until build creates the component.
     */
    public static final class Builder {
        private DBModule dBModule;

        /**
         * Private, so callers obtain a Builder only through DaggerDBComponent.builder().
         */
        private Builder() {
        }

        public DBComponent build() {
            if (dBModule == null) {
                // Reached only when the dBModule setter was never called, because the setter
                // itself rejects null.
                throw new IllegalStateException(DBModule.class.getCanonicalName() + " must be set");
            }
            // Passing the Builder lets initialize read the module without the component keeping
            // any reference to the Builder afterward.
            return new DaggerDBComponent(this);
        }

        public Builder dBModule(DBModule dBModule) {
            // A null module is rejected here with NullPointerException.
            this.dBModule = Preconditions.checkNotNull(dBModule);
            return this;
        }
    }
}
