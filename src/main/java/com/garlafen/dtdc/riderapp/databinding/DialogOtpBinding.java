/*
 * Binds the dialog_otp layout, a LinearLayout root with two Buttons, an EditText and a
 * TextInputLayout, to final typed fields. Both inflate overloads end in bind. bind looks up the
 * four views by id and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the id it could not find.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.garlafen.dtdc.riderapp.R;

@SuppressWarnings("unchecked")
public final class DialogOtpBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final EditText etOtpCode;

  /**
   * A Material TextInputLayout. bind looks it up by its own id, separately from etOtpCode, and a
   * view of another type under that id throws ClassCastException there.
   */
  public final TextInputLayout tilOtpInputHolder;

  private DialogOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etOtpCode,
      @NonNull TextInputLayout tilOtpInputHolder) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etOtpCode = etOtpCode;
    this.tilOtpInputHolder = tilOtpInputHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than the parent.
    // The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_otp, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_otp_code;
      EditText etOtpCode = rootView.findViewById(id);
      if (etOtpCode == null) {
        break missingId;
      }

      id = R.id.til_otp_input_holder;
      TextInputLayout tilOtpInputHolder = rootView.findViewById(id);
      if (tilOtpInputHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOtpBinding((LinearLayout) rootView, btnCancel, btnConfirm, etOtpCode,
          tilOtpInputHolder);
    }
    // id still holds the lookup that failed. A layout lacking et_otp_code reports that id, even
    // though btnCancel and btnConfirm were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
