/*
 * Binds the order-details layout, whose root is a RelativeLayout. Its fields cover two sets of
 * payment-option views (names beginning with c and p), containers for discount, message, payment
 * mode, slide and time, several labels, two SlideToActView sliders and a nested
 * OrderDetailsLayoutBinding. Both inflate methods pass the inflated view to bind. bind looks up
 * every id in turn and either constructs the binding or throws a NullPointerException naming the
 * first view not found. The view ids and the layout id both come from
 * com.garlafen.dtdc.riderapp.R.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public final class FragmentDominoOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cll;

  @NonNull
  public final ImageView cpaymentOptionLogo;

  @NonNull
  public final TextView cpaymentOptionName;

  @NonNull
  public final RadioButton crbPaymentOption;

  @NonNull
  public final TextView lateDiscountTextView;

  @NonNull
  public final LinearLayout llDiscountHolder;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llSlide;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Nested binding over the included order_details_layout view; it is created inside bind before
   * the remaining lookups run.
   */
  @NonNull
  public final OrderDetailsLayoutBinding orderDetailsLayout;

  @NonNull
  public final LinearLayout pll;

  @NonNull
  public final ImageView ppaymentOptionLogo;

  @NonNull
  public final TextView ppaymentOptionName;

  @NonNull
  public final RadioButton prbPaymentOption;

  /**
   * Same object as rootView: bind casts the root for this field rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlOrderDetailParent;

  /**
   * slideAct and undeliveredSlideBtn are separate SlideToActView instances, looked up by the ids
   * slide_act and undeliveredSlideBtn.
   */
  @NonNull
  public final SlideToActView slideAct;

  @NonNull
  public final TextView tsgTextView;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvTimerText;

  @NonNull
  public final TextView tvUndelivered;

  @NonNull
  public final SlideToActView undeliveredSlideBtn;

  /**
   * Private, so instances come only from bind once every lookup has passed; parameters follow the
   * field order.
   */
  private FragmentDominoOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cll, @NonNull ImageView cpaymentOptionLogo,
      @NonNull TextView cpaymentOptionName, @NonNull RadioButton crbPaymentOption,
      @NonNull TextView lateDiscountTextView, @NonNull LinearLayout llDiscountHolder,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llSlide, @NonNull LinearLayout llTime,
      @NonNull OrderDetailsLayoutBinding orderDetailsLayout, @NonNull LinearLayout pll,
      @NonNull ImageView ppaymentOptionLogo, @NonNull TextView ppaymentOptionName,
      @NonNull RadioButton prbPaymentOption, @NonNull RelativeLayout rlOrderDetailParent,
      @NonNull SlideToActView slideAct, @NonNull TextView tsgTextView, @NonNull TextView tvLeftTime,
      @NonNull TextView tvTimerText, @NonNull TextView tvUndelivered,
      @NonNull SlideToActView undeliveredSlideBtn) {
    this.rootView = rootView;
    this.cll = cll;
    this.cpaymentOptionLogo = cpaymentOptionLogo;
    this.cpaymentOptionName = cpaymentOptionName;
    this.crbPaymentOption = crbPaymentOption;
    this.lateDiscountTextView = lateDiscountTextView;
    this.llDiscountHolder = llDiscountHolder;
    this.llMessage = llMessage;
    this.llPaymentMode = llPaymentMode;
    this.llSlide = llSlide;
    this.llTime = llTime;
    this.orderDetailsLayout = orderDetailsLayout;
    this.pll = pll;
    this.ppaymentOptionLogo = ppaymentOptionLogo;
    this.ppaymentOptionName = ppaymentOptionName;
    this.prbPaymentOption = prbPaymentOption;
    this.rlOrderDetailParent = rlOrderDetailParent;
    this.slideAct = slideAct;
    this.tsgTextView = tsgTextView;
    this.tvLeftTime = tvLeftTime;
    this.tvTimerText = tvTimerText;
    this.tvUndelivered = tvUndelivered;
    this.undeliveredSlideBtn = undeliveredSlideBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDominoOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then binds through the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDominoOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, addView is called on it
    // directly, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_domino_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDominoOrderDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Several XML ids use snake_case (ll_message, ll_slide, ll_time, slide_act, tv_left_time,
      // tv_timer_text, tv_undelivered), while the matching fields use camelCase; changing either
      // name in the layout changes which id this code must find.
      id = R.id.cll;
      LinearLayout cll = rootView.findViewById(id);
      if (cll == null) {
        break missingId;
      }

      id = R.id.cpaymentOptionLogo;
      ImageView cpaymentOptionLogo = rootView.findViewById(id);
      if (cpaymentOptionLogo == null) {
        break missingId;
      }

      id = R.id.cpaymentOptionName;
      TextView cpaymentOptionName = rootView.findViewById(id);
      if (cpaymentOptionName == null) {
        break missingId;
      }

      id = R.id.crbPaymentOption;
      RadioButton crbPaymentOption = rootView.findViewById(id);
      if (crbPaymentOption == null) {
        break missingId;
      }

      id = R.id.lateDiscountTextView;
      TextView lateDiscountTextView = rootView.findViewById(id);
      if (lateDiscountTextView == null) {
        break missingId;
      }

      id = R.id.llDiscountHolder;
      LinearLayout llDiscountHolder = rootView.findViewById(id);
      if (llDiscountHolder == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = rootView.findViewById(id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.ll_slide;
      LinearLayout llSlide = rootView.findViewById(id);
      if (llSlide == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // The include is fetched as a plain View; only its presence is checked before it is wrapped.
      id = R.id.order_details_layout;
      View orderDetailsLayout = rootView.findViewById(id);
      if (orderDetailsLayout == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so OrderDetailsLayoutBinding.bind runs even
      // if a later lookup in this block then fails and the method throws.
      OrderDetailsLayoutBinding binding_orderDetailsLayout = OrderDetailsLayoutBinding.bind(orderDetailsLayout);

      id = R.id.pll;
      LinearLayout pll = rootView.findViewById(id);
      if (pll == null) {
        break missingId;
      }

      id = R.id.ppaymentOptionLogo;
      ImageView ppaymentOptionLogo = rootView.findViewById(id);
      if (ppaymentOptionLogo == null) {
        break missingId;
      }

      id = R.id.ppaymentOptionName;
      TextView ppaymentOptionName = rootView.findViewById(id);
      if (ppaymentOptionName == null) {
        break missingId;
      }

      id = R.id.prbPaymentOption;
      RadioButton prbPaymentOption = rootView.findViewById(id);
      if (prbPaymentOption == null) {
        break missingId;
      }

      // A cast instead of a lookup, so it cannot leave the block; a root of another type throws
      // ClassCastException here, before slide_act is checked.
      RelativeLayout rlOrderDetailParent = (RelativeLayout) rootView;

      id = R.id.slide_act;
      SlideToActView slideAct = rootView.findViewById(id);
      if (slideAct == null) {
        break missingId;
      }

      id = R.id.tsgTextView;
      TextView tsgTextView = rootView.findViewById(id);
      if (tsgTextView == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_timer_text;
      TextView tvTimerText = rootView.findViewById(id);
      if (tvTimerText == null) {
        break missingId;
      }

      id = R.id.tv_undelivered;
      TextView tvUndelivered = rootView.findViewById(id);
      if (tvUndelivered == null) {
        break missingId;
      }

      id = R.id.undeliveredSlideBtn;
      SlideToActView undeliveredSlideBtn = rootView.findViewById(id);
      if (undeliveredSlideBtn == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the root is cast again for the root field, so
      // it is the same object as rlOrderDetailParent.
      return new FragmentDominoOrderDetailsBinding((RelativeLayout) rootView, cll,
          cpaymentOptionLogo, cpaymentOptionName, crbPaymentOption, lateDiscountTextView,
          llDiscountHolder, llMessage, llPaymentMode, llSlide, llTime, binding_orderDetailsLayout,
          pll, ppaymentOptionLogo, ppaymentOptionName, prbPaymentOption, rlOrderDetailParent,
          slideAct, tsgTextView, tvLeftTime, tvTimerText, tvUndelivered, undeliveredSlideBtn);
    }
    // For example, if undeliveredSlideBtn is absent, every earlier check passes, id holds
    // R.id.undeliveredSlideBtn when the block is left, and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
