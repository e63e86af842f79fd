/*
 * Binds the popup_enter_hu_number layout by hand. inflate creates the view tree, and bind looks up
 * each required child by id and hands the root plus the five children to the private constructor.
 * The result exposes two buttons, a text input with its layout, and a title text view, while
 * getRoot returns the ConstraintLayout root. Binding fails fast: the first missing id aborts with
 * an exception naming that resource.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlafen.dtdc.riderapp.R;

public final class PopupEnterHuNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPickFailed;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etHuNumber;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvDialogTitleActualWeight;

  private PopupEnterHuNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPickFailed, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etHuNumber, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView tvDialogTitleActualWeight) {
    this.rootView = rootView;
    this.btnPickFailed = btnPickFailed;
    this.btnSubmit = btnSubmit;
    this.etHuNumber = etHuNumber;
    this.textInputLayout = textInputLayout;
    this.tvDialogTitleActualWeight = tvDialogTitleActualWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEnterHuNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEnterHuNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still lets the parent supply
    // layout params; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.popup_enter_hu_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEnterHuNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the missing id; lookups run in a fixed order, so when several are missing only the
    // first is reported.
    missingId: {
      id = R.id.btn_pick_failed;
      Button btnPickFailed = ViewBindings.findChildViewById(rootView, id);
      if (btnPickFailed == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_hu_number;
      TextInputEditText etHuNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHuNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title_actual_weight;
      TextView tvDialogTitleActualWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleActualWeight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PopupEnterHuNumberBinding((ConstraintLayout) rootView, btnPickFailed, btnSubmit,
          etHuNumber, textInputLayout, tvDialogTitleActualWeight);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
