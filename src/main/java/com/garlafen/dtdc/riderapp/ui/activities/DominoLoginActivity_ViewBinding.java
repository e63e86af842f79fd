/*
 * Connects a DominoLoginActivity's login-screen fields to views in its layout and sends user input
 * back to the activity. The password field gets a TextWatcher that calls onTextChanged on every
 * edit. The login button and the go-org-screen text both call the activity's single onClick(View),
 * which must tell them apart by the view passed in. The views that carry listeners are also kept
 * in this class's own View fields, so unbind can detach the listeners after it has set the
 * activity's fields to null.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.garlafen.dtdc.riderapp.R;

public class DominoLoginActivity_ViewBinding implements Unbinder {
    private DominoLoginActivity target;

    /**
     * The view and its TextWatcher are kept together because removing a watcher needs the same
     * instance that was added; without this reference unbind could not detach it.
     */
    private View view7f090114;
    private TextWatcher view7f090114TextWatcher;
    private View view7f090070;
    private View view7f090370;

    /**
     * This activity form binds against the window's decor view, so setContentView must already
     * have run or the required lookups fail.
     */
    public DominoLoginActivity_ViewBinding(DominoLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DominoLoginActivity_ViewBinding(final DominoLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string is
        // what that error shows, naming both the field and the method that depend on this view.
        view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onTextChanged'");
        target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
        view7f090114 = view;
        view7f090114TextWatcher = new TextWatcher() {
            // Only onTextChanged is forwarded, and the activity's handler takes no arguments, so
            // it must read the text back from etPassword itself.
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f090114TextWatcher);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_employee_id, "field 'etUsername'", EditText.class);
        target.rlMainRelative = Utils.findRequiredViewAsType(source, R.id.rl_main_relative, "field 'rlMainRelative'", RelativeLayout.class);
        target.ivOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivOrgLogo'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        view7f090070 = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has
        // been cleared, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tilLoginPass = Utils.findRequiredViewAsType(source, R.id.til_login_pass, "field 'tilLoginPass'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_go_org_screen, "field 'tvGoOrgScreen' and method 'onClick'");
        target.tvGoOrgScreen = Utils.castView(view, R.id.tv_go_org_screen, "field 'tvGoOrgScreen'", TextView.class);
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'cbRememberPassword'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        DominoLoginActivity target = this.target;
        // The first unbind sets target to null, so any further call throws here; callers must
        // unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.etUsername = null;
        target.rlMainRelative = null;
        target.ivOrgLogo = null;
        target.tvOrgName = null;
        target.btLogin = null;
        target.tilLoginPass = null;
        target.tvGoOrgScreen = null;
        target.cbRememberPassword = null;

        ((TextView) view7f090114).removeTextChangedListener(view7f090114TextWatcher);
        view7f090114TextWatcher = null;
        view7f090114 = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
    }
}
