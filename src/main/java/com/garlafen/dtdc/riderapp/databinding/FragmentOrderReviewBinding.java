/*
 * Wraps an order review layout with a ConstraintLayout root whose only required child is a
 * SlideToActView from the com.ncorti.slidetoact library. inflate creates
 * R.layout.fragment_order_review using this package's R. bind then resolves the slider and returns
 * the binding, or throws a NullPointerException naming the slider id when it is absent.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public final class FragmentOrderReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single child that bind requires; callers reach the slider only through this field.
   */
  @NonNull
  public final SlideToActView deliveredSlider;

  private FragmentOrderReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideToActView deliveredSlider) {
    this.rootView = rootView;
    this.deliveredSlider = deliveredSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from the R class of in.garlafen.riderapp.ondemand.generic, not this package's
      // R, so the layout must use that id for the lookup to succeed.
      id = in.garlafen.riderapp.ondemand.generic.R.id.deliveredSlider;
      SlideToActView deliveredSlider = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.deliveredSlider);
      if (deliveredSlider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentOrderReviewBinding((ConstraintLayout) rootView, deliveredSlider);
    }
    // Only one id is ever checked, so the message can only name deliveredSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
