/*
 * Declares a singleton-scoped Dagger component built from `DBModule`. It has one members-injection
 * method for each listed application, service, activity and fragment class. Each class calls
 * `inject(this)` to get its `@Inject` fields filled. Bindings scoped `@Singleton` in `DBModule`
 * are shared by every class injected through the same component instance.
 */
package com.garlafen.dtdc.riderapp.dagger

import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.service.UploadDataService
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.SplashActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderHistoryFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoProfileFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoSyncStatusFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftFragment
import com.garlafen.dtdc.riderapp.ui.fragments.HelpDeskNotificationFragment
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment

import dagger.Component

import javax.inject.Singleton

/**
 * The component's scope must match the scope of any scoped binding in `DBModule`, or Dagger fails
 * at build time.
 */
@Singleton
@Component(modules = [
    DBModule::class
])
interface DBComponent {
    /**
     * Dagger picks the overload by the argument's static type. Each class must be passed as its
     * own type, because passing it as a supertype fills only the supertype's fields.
     */
    fun inject(fragment: RiderApplication)
    fun inject(service: UploadDataService)
    fun inject(fragment: DominoLoginActivity)
    fun inject(fragment: DominoMainLandingActivity)
    fun inject(fragment: SplashActivity)
    fun inject(fragment: DominoOrderDetailFragment)
    fun inject(fragment: DominoOrderHistoryFragment)
    fun inject(fragment: DominoOrderListFragment)
    fun inject(fragment: DominoPPHHomeFragment)
    fun inject(fragment: DominoProfileFragment)
    fun inject(fragment: DominoSyncStatusFragment)
    fun inject(fragment: DominoUpcomingShiftFragment)
    fun inject(fragment: HelpDeskNotificationFragment)
    fun inject(fragment: OngoingOrdersListFragment)
}
