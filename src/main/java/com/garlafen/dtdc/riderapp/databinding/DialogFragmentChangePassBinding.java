/*
 * Binds the dialog_fragment_change_pass layout, a LinearLayout holding a submit button and two
 * Material text inputs for a password and its confirmation. inflate builds the view tree and
 * passes it to bind, which looks up the three children in order. A missing child causes a
 * NullPointerException naming its id.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.garlafen.dtdc.riderapp.R;

public final class DialogFragmentChangePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changBtnChangePass;

  /**
   * Both inputs are assigned to TextInputEditText, so the layout must use that class or a subclass
   * for them, or bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText changEtPass;

  @NonNull
  public final TextInputEditText changEtPassConfirm;

  private DialogFragmentChangePassBinding(@NonNull LinearLayout rootView,
      @NonNull Button changBtnChangePass, @NonNull TextInputEditText changEtPass,
      @NonNull TextInputEditText changEtPassConfirm) {
    this.rootView = rootView;
    this.changBtnChangePass = changBtnChangePass;
    this.changEtPass = changEtPass;
    this.changEtPassConfirm = changEtPassConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. attachToParent must be
    // false when parent is null, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.dialog_fragment_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangePassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id naming the failed lookup. For example, a missing
    // chang_et_pass_confirm fails on the third lookup and is reported by name.
    missingId: {
      id = R.id.chang_btn_change_pass;
      Button changBtnChangePass = rootView.findViewById(R.id.chang_btn_change_pass);
      if (changBtnChangePass == null) {
        break missingId;
      }

      id = R.id.chang_et_pass;
      TextInputEditText changEtPass = rootView.findViewById(R.id.chang_et_pass);
      if (changEtPass == null) {
        break missingId;
      }

      id = R.id.chang_et_pass_confirm;
      TextInputEditText changEtPassConfirm = rootView.findViewById(R.id.chang_et_pass_confirm);
      if (changEtPassConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFragmentChangePassBinding((LinearLayout) rootView, changBtnChangePass,
          changEtPass, changEtPassConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
