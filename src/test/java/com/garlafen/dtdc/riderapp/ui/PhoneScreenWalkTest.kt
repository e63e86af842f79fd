package com.garlafen.dtdc.riderapp.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.OrganisationActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// On a phone of 360 x 740 dp, each screen a rider reaches by touch from the start (organisation, login, home, the
// drawer and each of its screens, their tabs, dialogs and first list rows) shows its controls and texts whole, on the screen
// and readable, and each tap of the walk reaches the view it is aimed at.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneScreenWalkTest {
    @Test
    fun eachScreenFromTheStartIsUsableOnAPhone() {
        val session = RiderSession { settings.addProperty("show_rider_id_card", true) }
        try {
            val organisation = Robolectric.buildActivity(OrganisationActivity::class.java).setup()
            organisation.get().window.decorView.assertUsable("organisation")
            organisation.get().findViewById<EditText>(R.id.et_org_name).setText("demo")
            organisation.get().findViewById<View>(R.id.bt_org_submit).tap()
            val toLogin = waitForValue("the login screen") { shadowOf(organisation.get()).nextStartedActivity }
            organisation.pause().stop().destroy()
            val login = Robolectric.buildActivity(DominoLoginActivity::class.java, toLogin).setup()
            login.get().window.decorView.assertUsable("login")
            login.get().findViewById<EditText>(R.id.et_employee_id).setText("rider100")
            login.get().findViewById<EditText>(R.id.et_password).setText("secret100")
            login.get().findViewById<View>(R.id.bt_login).tap()
            waitFor("login") { login.get().isFinishing }
            login.pause().stop().destroy()

            val landing = session.openLanding()
            landing.waitForScreen<DominoPPHHomeFragment>()
            fun settled(): View { idle(2000); appCallsAnswered(); idle(2000); return landing.window.decorView }
            settled().assertUsable("home")
            val skipped = setOf(NavigationMenuUtil.NAV_LOGOUT_ID, NavigationMenuUtil.NAV_FORCE_REFRESH_ID)
            for (id in landing.drawerIds - skipped) {
                landing.findViewById<Toolbar>(R.id.toolbar).let { bar -> allViews(bar).first { it is ImageButton } }.tap()
                // The drawer slides a step each frame it is drawn, which the looper alone does not draw (nor its slide back below).
                val drawer = landing.findViewById<DrawerLayout>(R.id.dl_main_landing)
                fun slide() = repeat(40) { idle(16); drawer.computeScroll() }
                slide()
                assertTrue(drawer.isDrawerOpen(GravityCompat.START))
                landing.window.decorView.assertUsable("the drawer")
                val list = landing.findViewById<android.widget.ListView>(R.id.lv_main_landing_drawer)
                val entry = landing.drawerIds.indexOf(id)
                list.setSelection(entry)
                idle()
                generateSequence { shadowOf(landing).nextStartedActivity }.toList()
                list.getChildAt(entry - list.firstVisiblePosition).tap()
                slide()
                val name = "drawer entry $id"
                settled().assertUsable(name)
                // A tab bar's tabs, each tapped.
                allViews(landing.screen!!.requireView()).filterIsInstance<TabLayout>().filter { it.isShown }.forEach { tabs ->
                    for (t in 0 until tabs.tabCount) { tabs.getTabAt(t)!!.view.tap(); settled().assertUsable("$name, tab $t") }
                }
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { it.window!!.decorView.assertUsable("$name's dialog"); it.dismiss() }
                // A list's first row (its card, where the row itself is not what takes the tap), tapped; the toolbar's back, where the
                // screen it opens shows one, or the phone's returns.
                allViews(landing.screen!!.requireView()).filterIsInstance<RecyclerView>().filter { it.isShown }
                    .mapNotNull { it.getChildAt(0) }.firstNotNullOfOrNull { row -> allViews(row).firstOrNull { it is ViewGroup && it.isClickable } }?.let { row ->
                        val shown = landing.screen
                        row.tap()
                        settled().assertUsable("$name, its first row")
                        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { it.window!!.decorView.assertUsable("$name's row's dialog"); it.dismiss() }
                        if (landing.screen !== shown) {
                            landing.findViewById<View>(R.id.iv_toolbar_back).takeIf { it.isShown }?.tap() ?: landing.onBackPressedDispatcher.onBackPressed()
                            settled()
                        }
                    }
                // An entry that opens another screen of its own.
                shadowOf(landing).nextStartedActivity?.takeIf { it.component != null }?.let { intent ->
                    @Suppress("UNCHECKED_CAST")
                    val other = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
                    idle(2000); appCallsAnswered(); idle(2000)
                    other.get().window.decorView.assertUsable(name + ": " + intent.component!!.shortClassName)
                    other.pause().stop().destroy()
                }
            }
        } finally {
            session.close()
        }
    }
}

/** Fails with each shown control or text of this window that a rider can't use: 0 px, off the screen (sideways, or below it
 *  outside a scrolling view), a button without a word or picture (a check box's box is its picture), or text in the colour
 *  of what lies behind it. */
fun View.assertUsable(screen: String) {
    fun scrolls(v: View, horizontally: Boolean) = generateSequence(v.parent as? View) { it.parent as? View }.any {
        if (horizontally) it is HorizontalScrollView || it is ViewPager || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1)
        else it is RecyclerView || it is android.widget.AbsListView || it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView
    }
    val faults = allViews(this).filter { it.isShown && (it.isClickable || it is TextView && it.text.isNotBlank()) }.mapNotNull { v ->
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        when {
            v.width == 0 || v.height == 0 -> "0 px"
            (at[0] < 0 || at[0] + v.width > width) && !scrolls(v, true) -> "off the screen sideways"
            (at[1] < 0 || at[1] + v.height > height) && !scrolls(v, false) -> "below the screen"
            v is Button && v !is CompoundButton && v.text.isBlank() && v.compoundDrawables.all { it == null } && (v as? MaterialButton)?.icon == null -> "without a word"
            v is ImageView && v.drawable == null && v.background == null && v.isClickable -> "without a picture"
            v is TextView && v.isEnabled && v.text.isNotBlank() && ColorUtils.calculateContrast(
                ColorUtils.compositeColors(v.currentTextColor, v.behind()), v.behind()) < 1.5 -> "in its background's colour"
            else -> null
        }?.let { "${v.name()} '${(v as? TextView)?.text ?: ""}' $it (${v.width}x${v.height} at ${at[0]},${at[1]})" }
    }
    assertEquals("$screen on a 360 x 740 dp phone", emptyList<String>(), faults)
}

/** The opaque colour a view is drawn on: its own background's, else its parents', else the window's (white). */
private fun View.behind(): Int = generateSequence(this) { it.parent as? View }.firstNotNullOfOrNull { v ->
    (v.backgroundTintList?.getColorForState(v.drawableState, Color.TRANSPARENT) ?: v.background?.colour(v))
        ?.takeIf { Color.alpha(it) == 255 }
} ?: Color.WHITE

private fun Drawable.colour(v: View): Int? = when (this) {
    is ColorDrawable -> color
    is GradientDrawable -> color?.getColorForState(v.drawableState, Color.TRANSPARENT)
    is MaterialShapeDrawable -> fillColor?.getColorForState(v.drawableState, Color.TRANSPARENT)
    else -> null
}

private fun View.name() = (if (id != View.NO_ID) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null) ?: javaClass.simpleName

/** The rider's tap at the middle of this view, through its window: it must reach this view, not one over it. */
fun View.tap() {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(this)
    val listener = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }
    val own = listener.get(info) as View.OnTouchListener?
    var reached = false
    listener.set(info, View.OnTouchListener { v, e -> reached = true; own?.onTouch(v, e) ?: false })
    val time = SystemClock.uptimeMillis()
    try {
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    } finally {
        listener.set(info, own)
    }
    assertTrue("${name()} (${width}x$height at ${at[0]},${at[1]}) is not reached by a touch", reached)
    idle()
}
