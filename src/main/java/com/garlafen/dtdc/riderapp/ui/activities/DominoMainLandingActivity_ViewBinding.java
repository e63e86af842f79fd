/*
 * Connects a DominoMainLandingActivity's layout views (fragment container, toolbar, drawer and the
 * drawer header views) to the activity's fields. It also sends taps on four toolbar controls to
 * the activity's one onToolbarClick(View), so the activity has to branch on the clicked view. The
 * four clicked views are kept here so unbind can remove their listeners after clearing the
 * activity's fields. unbind may only run once.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class DominoMainLandingActivity_ViewBinding implements Unbinder {
    private DominoMainLandingActivity target;

    private View view7f090387;
    private View view7f09018b;
    private View view7f09017d;
    private View view7f09016a;

    /**
     * Binds against the window's decor view, so the activity's content view must be set before
     * this runs.
     */
    public DominoMainLandingActivity_ViewBinding(DominoMainLandingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DominoMainLandingActivity_ViewBinding(final DominoMainLandingActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType both finds and casts. A missing id, or a view of another
        // class, throws with the given field description, so layout ids and field types must stay
        // in step.
        target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_fragments_container, "field 'frameContainer'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_main_landing_holder = Utils.findRequiredViewAsType(source, R.id.rl_main_landing_holder, "field 'rl_main_landing_holder'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_main_landing, "field 'drawerLayout'", DrawerLayout.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        target.lvDrawer = Utils.findRequiredViewAsType(source, R.id.lv_main_landing_drawer, "field 'lvDrawer'", ListView.class);
        target.tvDrawerStoreId = Utils.findRequiredViewAsType(source, R.id.tv_drawer_store_id, "field 'tvDrawerStoreId'", TextView.class);
        target.tvDrawerEmployeeId = Utils.findRequiredViewAsType(source, R.id.tv_drawer_employee_id, "field 'tvDrawerEmployeeId'", TextView.class);
        target.ivDrawerOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_drawer_org_logo, "field 'ivDrawerOrgLogo'", ImageView.class);
        // The save, refresh and two filter controls are looked up without a cast because the
        // activity holds no field for them. Only their listener is needed, and the View is cached
        // so the listener can be detached later.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onToolbarClick'");
        view7f090387 = view;
        // Debounced: a second tap that arrives before the earlier click is cleared is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_refresh, "method 'onToolbarClick'");
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter_dots, "method 'onToolbarClick'");
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFilterTransDots, "method 'onToolbarClick'");
        view7f09016a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DominoMainLandingActivity target = this.target;
        // A second unbind call throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameContainer = null;
        target.toolbar = null;
        target.rl_main_landing_holder = null;
        target.drawerLayout = null;
        target.tvAppVersion = null;
        target.lvDrawer = null;
        target.tvDrawerStoreId = null;
        target.tvDrawerEmployeeId = null;
        target.ivDrawerOrgLogo = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold the
        // anonymous listeners, each of which captured the activity.
        view7f090387.setOnClickListener(null);
        view7f090387 = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f09016a.setOnClickListener(null);
        view7f09016a = null;
    }
}
