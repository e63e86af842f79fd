/*
 * Connects DominoOrderDetailFragment to the views of its inflated layout and disconnects it again.
 * The constructor looks up twenty-eight views by id in source, checks each against the expected
 * class and assigns it to the matching fragment field. It registers no listeners. unbind clears
 * the same twenty-eight fields and can run only once per binding. Between the two calls the
 * fragment may use the fields; before construction they are not yet set, and after unbind they are
 * null.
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

public class DominoOrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind relies on its null value to reject a second call.
     */
    private DominoOrderDetailFragment target;

    /**
     * Each lookup below throws IllegalStateException when its id is missing from source or its
     * view has the wrong class. One bad id therefore aborts the whole binding.
     */
    public DominoOrderDetailFragment_ViewBinding(DominoOrderDetailFragment target, View source) {
        this.target = target;

        // Ids are split between this module's R and com.garlafen.dtdc.riderapp.R. The fragment's
        // layout must define ids from both.
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        // If a lookup throws, fields assigned earlier remain set on the fragment, since no binding
        // object is returned that could later clear them.
        target.ivCallToCustomer = Utils.findRequiredViewAsType(source, R.id.iv_call_to_customer, "field 'ivCallToCustomer'", ImageView.class);
        target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
        target.ivMapNavigation = Utils.findRequiredViewAsType(source, R.id.iv_map_navigation, "field 'ivMapNavigation'", ImageView.class);
        target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
        target.tvPayModeType = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_type, "field 'tvPayModeType'", TextView.class);
        target.tvSpecialInstruction = Utils.findRequiredViewAsType(source, R.id.tv_special_instruction, "field 'tvSpecialInstruction'", TextView.class);
        target.tvUndelivered = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.tv_undelivered, "field 'tvUndelivered'", TextView.class);
        target.tvFoodItems = Utils.findRequiredViewAsType(source, R.id.tv_food_items, "field 'tvFoodItems'", TextView.class);
        // slide_act and undeliveredSlideBtn must both be SlideToActView instances, because the
        // requested class is checked by a cast.
        target.slideToActView = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.slide_act, "field 'slideToActView'", SlideToActView.class);
        target.tvTimerText = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.tv_timer_text, "field 'tvTimerText'", TextView.class);
        target.amountToBeCollected = Utils.findRequiredViewAsType(source, R.id.tv_amount_to_be_collected, "field 'amountToBeCollected'", TextView.class);
        // Although its name starts with tv, tvRiderMessage is bound as a LinearLayout, so the
        // layout must supply a LinearLayout at ll_message.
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
        // The two RadioButton fields are only stored here; whether they are checked is left to the
        // fragment.
        target.crb = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.crbPaymentOption, "field 'crb'", RadioButton.class);
        target.prb = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.prbPaymentOption, "field 'prb'", RadioButton.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
        target.tvDiscountApplied = Utils.findRequiredViewAsType(source, R.id.tv_discount_applied, "field 'tvDiscountApplied'", TextView.class);
        target.llDiscountHolder = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.llDiscountHolder, "field 'llDiscountHolder'", LinearLayout.class);
        // tv_task_type_detail comes from com.garlafen.dtdc.riderapp.R, so a layout built only from
        // this module's ids would fail at this line.
        target.tvTaskTypeDetail = Utils.findRequiredViewAsType(source, com.garlafen.dtdc.riderapp.R.id.tv_task_type_detail, "field 'tvTaskTypeDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes unbind single-use: a
        // second call throws here.
        DominoOrderDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is cleared, which releases the fragment's hold on the
        // view tree. The views themselves are not modified.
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
        target.tvTaskTypeDetail = null;
    }
}
