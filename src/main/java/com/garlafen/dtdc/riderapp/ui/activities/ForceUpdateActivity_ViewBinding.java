/*
 * Fills ForceUpdateActivity's three text view fields from its layout. It also points the primary
 * button, secondary button and refresh icon at the activity's onClick(View), which switches on the
 * view id. The clicked views are kept here so unbind, which may run only once, can detach their
 * listeners after clearing the fields.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class ForceUpdateActivity_ViewBinding implements Unbinder {
    private ForceUpdateActivity target;

    private View view7f09006e;
    private View view7f09006f;
    private View view7f09017e;

    /**
     * Binds against the decor view, so the layout must already be set. ForceUpdateActivity calls
     * ButterKnife.bind(this) right after setContentView, which meets this.
     */
    public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForceUpdateActivity_ViewBinding(final ForceUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.tvForceUpdateMessage = Utils.findRequiredViewAsType(source, R.id.tv_force_update_error_message, "field 'tvForceUpdateMessage'", TextView.class);
        target.tvLatestAvailableVersion = Utils.findRequiredViewAsType(source, R.id.tv_latest_available_version, "field 'tvLatestAvailableVersion'", TextView.class);
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        // These views need only a listener, so they are looked up without a cast. The description
        // names the method, so a missing id reports which handler lost its view.
        view = Utils.findRequiredView(source, R.id.bt_force_update_primary, "method 'onClick'");
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_force_update_secondary, "method 'onClick'");
        view7f09006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_force_update_refresh, "method 'onClick'");
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForceUpdateActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvForceUpdateMessage = null;
        target.tvLatestAvailableVersion = null;
        target.tvCurrentVersion = null;

        // Removing each listener releases the anonymous listener, which captured the activity.
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
    }
}
