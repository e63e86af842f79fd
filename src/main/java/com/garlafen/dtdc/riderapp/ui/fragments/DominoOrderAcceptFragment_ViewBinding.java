/*
 * Binds DominoOrderAcceptFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor resolves twenty-nine views by id from source and writes each one
 * straight into a field of the fragment, checking its type on the way. It attaches no click or
 * other listeners. unbind may run only once and drops those references, so the fragment stops
 * holding a view tree it no longer shows. The fragment must not read these fields before
 * construction or after unbind; after unbind every one of them is null.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ncorti.slidetoact.SlideToActView;

import in.garlafen.riderapp.ondemand.generic.R;

public class DominoOrderAcceptFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind. unbind sets it to null, and that
     * null is how a second unbind call is detected.
     */
    private DominoOrderAcceptFragment target;

    /**
     * source must contain every id looked up below, since lookups search it and its descendants. A
     * missing id makes this constructor throw an IllegalStateException whose message names the
     * field.
     */
    public DominoOrderAcceptFragment_ViewBinding(DominoOrderAcceptFragment target, View source) {
        this.target = target;

        // Ids come from two R classes, this module's and com.garlafen.dtdc.riderapp.R. The source
        // layout must contain ids from both, or binding fails.
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        // Lookups run in order and stop at the first failure. Fields assigned before that point
        // stay set on the fragment, and because this binding is never returned, no unbind can
        // clear them.
        target.ivCallToCustomer = Utils.findRequiredViewAsType(source, R.id.iv_call_to_customer, "field 'ivCallToCustomer'", ImageView.class);
        target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
        target.ivMapNavigation = Utils.findRequiredViewAsType(source, R.id.iv_map_navigation, "field 'ivMapNavigation'", ImageView.class);
        target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
        target.tvPayModeType = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_type, "field 'tvPayModeType'", TextView.class);
        target.tvSpecialInstruction = Utils.findRequiredViewAsType(source, R.id.tv_special_instruction, "field 'tvSpecialInstruction'", TextView.class);
        target.tvUndelivered = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.tv_undelivered, "field 'tvUndelivered'", TextView.class);
        target.tvFoodItems = Utils.findRequiredViewAsType(source, R.id.tv_food_items, "field 'tvFoodItems'", TextView.class);
        // The requested class is enforced by a cast, so slide_act must be a SlideToActView or a
        // subclass; any other view type there makes the lookup throw.
        target.slideToActView = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.slide_act, "field 'slideToActView'", SlideToActView.class);
        target.tvTimerText = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.tv_timer_text, "field 'tvTimerText'", TextView.class);
        target.amountToBeCollected = Utils.findRequiredViewAsType(source, R.id.tv_amount_to_be_collected, "field 'amountToBeCollected'", TextView.class);
        // The code types tvRiderMessage as LinearLayout despite its tv prefix, so the view with id
        // ll_message has to be a LinearLayout or a subclass.
        target.tvRiderMessage = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.ll_message, "field 'tvRiderMessage'", LinearLayout.class);
        target.tvLeftTime = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.ivVipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'ivVipTag'", ImageView.class);
        target.tsgTextView = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.tsgTextView, "field 'tsgTextView'", TextView.class);
        target.lateDiscountTextView = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.lateDiscountTextView, "field 'lateDiscountTextView'", TextView.class);
        target.undeliveredSlideBtn = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.undeliveredSlideBtn, "field 'undeliveredSlideBtn'", SlideToActView.class);
        target.llPaymentMode = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.llPaymentMode, "field 'llPaymentMode'", LinearLayout.class);
        target.cll = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.cll, "field 'cll'", LinearLayout.class);
        target.pll = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.pll, "field 'pll'", LinearLayout.class);
        // crb and prb must both be RadioButton instances. This class only stores them; it neither
        // groups them nor reacts to their checked state.
        target.crb = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.crbPaymentOption, "field 'crb'", RadioButton.class);
        target.prb = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.prbPaymentOption, "field 'prb'", RadioButton.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
        target.tvDiscountApplied = Utils.findRequiredViewAsType(source, R.id.tv_discount_applied, "field 'tvDiscountApplied'", TextView.class);
        target.llDiscountHolder = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.llDiscountHolder, "field 'llDiscountHolder'", LinearLayout.class);
        target.llAddressView = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.ll_address_view, "field 'llAddressView'", LinearLayout.class);
        // findRequiredView does no type check, so v_address_separator may be any kind of View.
        target.vAddressSeparator = Utils.findRequiredView(source, com.garlafen.dtdc.riderapp.R.id.v_address_separator, "field 'vAddressSeparator'");
    }

    @Override
    public void unbind() {
        // The field is copied into a local and nulled before anything else. A repeat call
        // therefore sees null and throws without touching the fragment.
        DominoOrderAcceptFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's references are cleared and the views themselves are left alone. No
        // listeners were set, so there is nothing to detach.
        target.tvCustomerName = null;
        target.ivCallToCustomer = null;
        target.tvCustomerAddress = null;
        target.ivMapNavigation = null;
        target.tvBillAmount = null;
        target.tvPayModeType = null;
        target.tvSpecialInstruction = null;
        target.tvUndelivered = null;
        target.tvFoodItems = null;
        target.slideToActView = null;
        target.tvTimerText = null;
        target.amountToBeCollected = null;
        target.tvRiderMessage = null;
        target.tvLeftTime = null;
        target.llTime = null;
        target.ivVipTag = null;
        target.tsgTextView = null;
        target.lateDiscountTextView = null;
        target.undeliveredSlideBtn = null;
        target.llPaymentMode = null;
        target.cll = null;
        target.pll = null;
        target.crb = null;
        target.prb = null;
        target.llDiscount = null;
        target.tvDiscountApplied = null;
        target.llDiscountHolder = null;
        target.llAddressView = null;
        target.vAddressSeparator = null;
    }
}
