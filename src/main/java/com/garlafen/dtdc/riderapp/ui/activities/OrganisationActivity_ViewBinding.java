/*
 * Wires OrganisationActivity's fields and listeners to views found by id in a source view, and
 * undoes that wiring on unbind. The single-argument constructor uses the window's decor view as
 * the source. A click on the submit button is forwarded to obSubmit through a debouncing listener.
 * Text changes in the name field are forwarded to onTextChanged through a TextWatcher. The views
 * that carry listeners are kept in fields so unbind can detach exactly those listeners.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.garlafen.dtdc.riderapp.R;

public class OrganisationActivity_ViewBinding implements Unbinder {
    private OrganisationActivity target;

    private View view7f090072;

    private View view7f090112;

    /**
     * The same watcher instance is kept so unbind can remove it from the field.
     */
    private TextWatcher view7f090112TextWatcher;

    public OrganisationActivity_ViewBinding(OrganisationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a missing id or a view of the wrong type fails here with a
     * message naming the field.
     */
    public OrganisationActivity_ViewBinding(final OrganisationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_org_submit, "field 'btOrgSubmit' and method 'obSubmit'");
        target.btOrgSubmit = Utils.castView(view, R.id.bt_org_submit, "field 'btOrgSubmit'", Button.class);
        view7f090072 = view;
        // The debouncing listener drops a click that comes too close after another, which limits
        // repeated submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.obSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_org_name, "field 'etOrgName' and method 'onTextChanged'");
        target.etOrgName = Utils.castView(view, R.id.et_org_name, "field 'etOrgName'", EditText.class);
        view7f090112 = view;
        // Only the during-change callback is forwarded. The before and after callbacks do nothing.
        view7f090112TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090112TextWatcher);
        target.linearOrgNameHolder = Utils.findRequiredViewAsType(source, R.id.ll_org_name_holder, "field 'linearOrgNameHolder'", LinearLayout.class);
        target.mainRelative = Utils.findRequiredViewAsType(source, R.id.ll_org_main_holder, "field 'mainRelative'", LinearLayout.class);
        target.tilOrgName = Utils.findRequiredViewAsType(source, R.id.til_org_name, "field 'tilOrgName'", TextInputLayout.class);
    }

    /**
     * Clears the target fields and detaches both listeners. Nulling target first makes a second
     * call throw IllegalStateException.
     */
    @Override
    public void unbind() {
        OrganisationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btOrgSubmit = null;
        target.etOrgName = null;
        target.linearOrgNameHolder = null;
        target.mainRelative = null;
        target.tilOrgName = null;

        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        ((TextView) view7f090112).removeTextChangedListener(view7f090112TextWatcher);
        view7f090112TextWatcher = null;
        view7f090112 = null;
    }
}
