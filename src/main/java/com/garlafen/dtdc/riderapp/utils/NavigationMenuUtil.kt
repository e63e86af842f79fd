/*
 * Builds the ordered list of side-drawer entries for the rider app and offers helpers that act on
 * drawer choices. getDrawerMenu clears one shared list, then appends entries in a fixed order.
 * Most entries depend on boolean flags from shared preferences, a UserSharedPref store, the
 * returnable-assets helper, a support use case resolved through Koin, or a stored app-settings
 * JSON. The list it returns is that shared list itself, and the NAV_ constants are the ids each
 * DrawerItem carries. The remaining functions close the drawer around a navigation callback or
 * push a fragment onto the landing activity, reporting any exception to ErrorUtil instead of
 * throwing.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.gson.Gson
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.AppUpdate
import com.garlafen.dtdc.riderapp.models.DrawerItem
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.ActivityTimelineFragment
import com.garlafen.dtdc.riderapp.ui.fragments.InvoiceFragment
import com.garlafen.dtdc.riderapp.ui.fragments.SupportFragment
import com.garlafen.dtdc.riderapp.utils.modules.ReturnableAssetsUtil
import com.garlafen.ondemand.riderapp.interactor.usecase.support.FetchSupportConfigsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig

import kotlin.jvm.JvmStatic

import org.koin.java.KoinJavaComponent

object NavigationMenuUtil {

    /**
     * One backing list shared by every call of getDrawerMenu. Each call clears and refills it and
     * returns this same instance, so a list obtained earlier changes when the menu is rebuilt.
     */
    private val drawerItems: ArrayList<DrawerItem> = arrayListOf()

    /**
     * Ids passed to DrawerItem. Each constant has a distinct value, and the values do not follow
     * menu order, which comes only from the sequence of add calls in getDrawerMenu.
     */
    const val NAV_PROFILE_ID = 0

    const val NAV_SYNC_STATUS_ID = 5
    const val NAV_NOTIFICATIONS = 6


    const val NAV_LOGOUT_ID = 7

    const val NAV_FORCE_REFRESH_ID = 11
    const val NAV_DOWNLOAD_LATEST_APP_ID = 12
    const val NAV_LOCALE_PICKER_ID = 10

    const val NAV_HOME_ID = 14
    const val NAV_SHIFTS_ID = 15
    const val NAV_ORDER_HISTORY_ID = 16
    const val NAV_PERFORMANCE_ID = 17
    const val NAV_CUSTOMER_CARE_ID = 18

    const val NAV_COD_SETTLEMENT_ID = 19
    const val NAV_TRANSACTION_HISTORY_ID = 20
    const val NAV_LOGIN_HOURS_HISTORY_ID = 21
    const val NAV_LOGIN_ADDITIONAL_ID = 22
    const val NAV_PAYOUT_ID = 23
    const val NAV_LOCATION_TROUBLESHOOT = 24
    const val NAV_TNC = 25
    const val NAV_RETURNABLE_ASSETS = 26
    const val NAV_CHAT = 27
    const val NAV_FINANCE = 28

    const val NAV_INVOICE = 29



    /**
     * Produces entries top to bottom: the optional update item, then Home, gated Shifts and
     * returnable assets, Order History and one Profile entry. Next come flag-gated chat, login
     * hours, finance, performance, payout, the two credit entries and invoice. Force Refresh and
     * Sync Status follow, then gated notifications, NAV_TNC and support, Troubleshoot only when
     * isUserCheckIn is true, and Logout last. Home, Order History, Profile, Force Refresh, Sync
     * Status and Logout are added on every call, so the result has at least six entries.
     */
    @JvmStatic
    fun getDrawerMenu(
        context: Context,
        isUserCheckIn: Boolean,
    ): List<DrawerItem> {
        // Clearing first stops entries from an earlier build from piling up, since the list lives
        // in the object.
        drawerItems.clear()

        // Added only when the stored app settings name a newer version code; see
        // showUpdateAppMenu.
        if (showUpdateAppMenu(context)) {
            addItem(
                NAV_DOWNLOAD_LATEST_APP_ID,
                context.getString(R.string.nav_download_latest_app),
                R.drawable.ic_cloud_download_white_36dp
            )
        }

        addItem(
            NAV_HOME_ID,
            context.getString(R.string.nav_item_home),
            R.drawable.domino_home
        )



        // Shifts appears when the stored worker type equals PPO ignoring case and
        // SHARED_PREF_SHOW_SHIFTS is set, or when SHARED_SHOW_ALL_SHIFTS is set whatever the
        // worker type. For example, "ppo" with show-shifts true adds the entry, while "PPO" with
        // show-shifts false and show-all false does not. A missing worker type reads as empty and
        // fails the first test. The show-all flag is read through RiderApplication.context rather
        // than the passed context.
        if ((RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_WORKER_TYPE", "").equals("PPO", true)
                    && RiderUtils.getSharedPrefs(context).getBoolean(
                "SHARED_PREF_SHOW_SHIFTS",
                false
            ))
            || RiderUtils.getSharedPrefs(RiderApplication.context).getBoolean(
                "SHARED_SHOW_ALL_SHIFTS",
                false
            )
        ) {
            addItem(
                NAV_SHIFTS_ID,
                context.getString(R.string.nav_item_shifts),
                R.drawable.domino_shifts
            )
        }

        addReusableAssetsNavItem(context)

        addItem(
            NAV_ORDER_HISTORY_ID,
            context.getString(R.string.nav_item_order_history),
            R.drawable.domino_order_history
        )

        // Exactly one profile entry is added either way. Both variants share label and icon and
        // differ only in id: NAV_LOGIN_ADDITIONAL_ID when SHOW_RIDER_ID_CARD is set,
        // NAV_PROFILE_ID otherwise, so the id alone tells which variant was tapped.
        if (RiderUtils.getSharedPrefs(RiderApplication.context).getBoolean(
                "SHOW_RIDER_ID_CARD",
                false
            )
        ) {
            drawerItems.add(
                DrawerItem(
                    NAV_LOGIN_ADDITIONAL_ID,
                    context.getString(R.string.nav_item_profile),
                    R.drawable.domino_profile,
                    0
                )
            )
        } else {
            drawerItems.add(
                DrawerItem(
                    NAV_PROFILE_ID,
                    context.getString(R.string.nav_item_profile),
                    R.drawable.domino_profile,
                    0
                )
            )
        }

        // This one UserSharedPref instance is read here and reused by the finance and invoice
        // checks below.
        val localStore = UserSharedPref(context)
        if (localStore.getValue("SHARED_PREF_ENABLE_CHAT_FEATURE",false)) {
            drawerItems.add(
                DrawerItem(
                    NAV_CHAT,
                    context.getString(R.string.nav_item_chat),
                    R.drawable.chat_menu,
                    0
                )
            )
        }

        if (RiderUtils.getSharedPrefs(RiderApplication.context).getBoolean(
                "SHARED_PREF_SHOW_LOGIN_HISTORY",
                false
            )
        ) {
            addItem(
                NAV_LOGIN_HOURS_HISTORY_ID,
                context.getString(R.string.nav_item_login_hours),
                R.drawable.domino_shifts
            )
        }

        enableFinanceMenu(context,localStore)

        if (RiderUtils.getSharedPrefs(RiderApplication.context).getBoolean(
                "ondemand_show_performance",
                false
            )
        ) {
            addItem(
                NAV_PERFORMANCE_ID,
                context.getString(R.string.nav_item_performance),
                R.drawable.ic_dot_icon
            )
        }
        if (RiderUtils.getSharedPrefs(context).getBoolean(
                "show_rider_payout", false
            )
        ) {
            addItem(
                NAV_PAYOUT_ID,
                context.getString(R.string.nav_item_payout),
                R.drawable.ic_dot_icon
            )
        }
        // A single flag adds two entries, NAV_COD_SETTLEMENT_ID followed by
        // NAV_TRANSACTION_HISTORY_ID, both with the same icon.
        if (RiderUtils.getSharedPrefs(RiderApplication.context).getBoolean(
                "SHARED_PREF_SHOW_WORKER_CREDITS",
                false
            )
        ) {
            addItem(
                NAV_COD_SETTLEMENT_ID,
                context.getString(R.string.nav_item_cod_settlement),
                R.drawable.money_flow
            )

            addItem(
                NAV_TRANSACTION_HISTORY_ID,
                context.getString(R.string.nav_item_transaction_history),
                R.drawable.money_flow
            )
        }

        enableInvoiceMenu(context,localStore)

        // Force refresh and sync status are added without any condition.
        addItem(
            NAV_FORCE_REFRESH_ID,
            context.getString(R.string.nav_item_force_refresh),
            R.drawable.domino_force_refresh
        )

        addItem(
            NAV_SYNC_STATUS_ID,
            context.getString(R.string.nav_item_sync_status),
            R.drawable.domino_sync_status
        )
        if (RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_HELPDESK_NOTIF_ENABLED", false)) {
            addItem(
                NAV_NOTIFICATIONS,
                context.getString(R.string.nav_notification),
                R.drawable.domino_notif
            )
        }


        if (RiderUtils.getSharedPrefs(context).getBoolean(Const.SHARED_PREF_SHOW_TNC_IN_MENU, false)) {
            addItem(
                NAV_TNC,
                context.getString(R.string.nav_tnc),
                R.drawable.ic_tnc_icon
            )
        }

        addSupportMenu(context)

        // Troubleshoot depends on the caller's isUserCheckIn argument, not on a stored flag.
        if (isUserCheckIn){
            addItem(
                NAV_LOCATION_TROUBLESHOOT,
                context.getString(R.string.nav_item_troubleshoot),
                R.drawable.ic_support
            )
        }

        // Logout is always the final entry.
        addItem(
            NAV_LOGOUT_ID,
            context.getString(R.string.nav_item_logout),
            R.drawable.domino_logout
        )
        return drawerItems
    }

    /**
     * A null context returns without adding anything. Otherwise the entry appears only when
     * SHARED_PREF_SHOW_INVOICE_MENU is true in the given store.
     */
    private fun enableInvoiceMenu(context: Context?, userSharedPref:UserSharedPref){
        context ?: return


        if(userSharedPref.getValue("SHARED_PREF_SHOW_INVOICE_MENU",false)) {
            addItem(
                NAV_INVOICE,
                context.getString(R.string.menu_invoice),
                R.drawable.invoce
            )
        }
    }
    /**
     * Resolves the support-configs use case from Koin on every menu build and invokes it directly.
     * Customer care is added only when at least one returned config reports isDataPresent, so an
     * empty list, or one where every config lacks data, adds nothing. For example, three configs
     * with one having data add the entry once.
     */
    private fun addSupportMenu(context: Context){

        val fetchSupportConfigsUseCase: FetchSupportConfigsUseCase = KoinJavaComponent.get(FetchSupportConfigsUseCase::class.java)
        val supportList:List<RiderHelpdeskConfig> = fetchSupportConfigsUseCase()

        if (supportList.isNotEmpty()){
            val validSupports = supportList.count { it.isDataPresent }
            if(validSupports > 0) {
                addItem(
                    NAV_CUSTOMER_CARE_ID,
                    context.getString(R.string.nav_item_customer_care),
                    R.drawable.ic_support
                )
            }
        }
    }

    /**
     * Any one of the three finance-screen flags is enough to add a single finance entry; all three
     * false adds none.
     */
    private fun enableFinanceMenu(context: Context, userSharedPref: UserSharedPref) {
        if(
            userSharedPref.getValue("SHARED_PREF_FINANCE_SCREEN_SHOW_RIDER_PAYOUT", false) ||
            userSharedPref.getValue("SHARED_PREF_FINANCE_SCREEN_SHOW_WORKER_CREDIT_MODULE", false) ||
            userSharedPref.getValue("SHARED_PREF_FINANCE_SCREEN_SHOW_PERFORMANCE", false)) {

            drawerItems.add( DrawerItem(
                NAV_FINANCE,
                context.getString(R.string.nav_item_finance),
                R.drawable.menu_finance,
                0
            ))
        }
    }

    /**
     * Visibility is decided entirely by ReturnableAssetsUtil, using a fresh UserSharedPref.
     */
    private fun addReusableAssetsNavItem(context: Context) {
        if (ReturnableAssetsUtil.showReturnableAssetsInMenu(UserSharedPref(context))) {
            addItem(
                NAV_RETURNABLE_ASSETS,
                context.getString(R.string.returnable_assets),
                R.drawable.returnable_asset_nav_icon
            )
        }
    }

    /**
     * Returns a fixed list of five ids: finance, logout, force refresh, download latest app and
     * chat. Every call builds a new list.
     */
    @JvmStatic
    fun getNavWithNoScreenChange(): List<Int> {
        return listOf(
            NAV_FINANCE,
            NAV_LOGOUT_ID,
            NAV_FORCE_REFRESH_ID,
            NAV_DOWNLOAD_LATEST_APP_ID,
            NAV_CHAT
        )
    }

    /**
     * Common append used by most entries. Count defaults to 0, which matches the entries built
     * inline with an explicit 0.
     */
    private fun addItem(id: Int, name: String, icon: Int, count: Int = 0) {
        drawerItems.add(DrawerItem(id, name, icon, count))
    }

    /**
     * Reads the stored APP_SETTING_OBJECT JSON and parses it into AppUpdate with Gson. No stored
     * string, or a parsed object without latest_version_code, gives false. Otherwise the result is
     * true only when the stored code is strictly above 320, so 321 shows the update item while 320
     * or lower does not. Malformed JSON makes Gson throw, and that exception is not caught here or
     * in getDrawerMenu.
     */
    private fun showUpdateAppMenu(context: Context): Boolean {
        val updateInfo = RiderUtils.getSharedPrefs(context).getString("APP_SETTING_OBJECT", null)
        return if (updateInfo != null) {
            val appInfo: AppUpdate? =
                Gson().fromJson(updateInfo, AppUpdate::class.java)
            val latestVersionCode = appInfo?.latest_version_code
            // 320 is the version code of this build
            (latestVersionCode != null && 320 < latestVersionCode)
        } else {
            false
        }
    }

    /**
     * Synchronized on this object, so concurrent callers run one at a time. Closes the start-side
     * drawer, runs the caller's navigation lambda, then closes the drawer again. Any exception
     * from these steps is passed to ErrorUtil.reportException and not rethrown.
     */
    @JvmStatic
    @Synchronized
    fun navigateWithDefaultFlow(
        drawerLayout: DrawerLayout,
        navigation: () -> Unit
    ) {
        try {
            drawerLayout.closeDrawer(GravityCompat.START)
            navigation()
            drawerLayout.statusBarBackgroundDrawable
            drawerLayout.closeDrawer(GravityCompat.START)
        } catch (ex: Exception) {
            ErrorUtil.reportException(ex)
        }
    }

    /**
     * A null activity is ignored. Otherwise the landing activity shows a new
     * ActivityTimelineFragment through its own switchFragment, given its support fragment manager,
     * a tag from a string resource and the "ADD" mode. Failures are reported rather than thrown.
     */
    @JvmStatic
    fun openActivityTimeline(activity: DominoMainLandingActivity?) {
        activity?: return
        try {
            activity.switchFragment(
                activity.supportFragmentManager,
                ActivityTimelineFragment.newInstance(),
                activity.getString(R.string.activity_timeline_fragment),
                "ADD"
            )
        } catch (ex: Exception) {
            ErrorUtil.reportException(ex)
        }
    }

    /**
     * Same pattern as openActivityTimeline, showing a new SupportFragment under the
     * support_fragment string tag.
     */
    @JvmStatic
    fun openSupportFragment(activity: DominoMainLandingActivity?) {
        activity?: return
        try {
            activity.switchFragment(
                activity.supportFragmentManager,
                SupportFragment.newInstance(),
                activity.getString(R.string.support_fragment),
                "ADD"
            )
        } catch (ex: Exception) {
            ErrorUtil.reportException(ex)
        }
    }

    /**
     * Same pattern again, showing a new InvoiceFragment under the invoice_fragment string tag.
     */
    @JvmStatic
    fun openInvoiceMenu(activity: DominoMainLandingActivity?) {
        activity?: return
        try {
            activity.switchFragment(
                activity.supportFragmentManager,
                InvoiceFragment.newInstance(),
                activity.getString(R.string.invoice_fragment),
                "ADD"
            )
        } catch (ex: Exception) {
            ErrorUtil.reportException(ex)
        }
    }

}
