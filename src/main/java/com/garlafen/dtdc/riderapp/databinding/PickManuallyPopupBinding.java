/*
 * Inflates or wraps the pick_manually_popup layout and exposes its ConstraintLayout root, the
 * btnNo and btnYes buttons and the tvManualAskTitle text. bind looks up the three views by id and
 * throws a NullPointerException naming the first one it cannot find.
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
import com.garlafen.dtdc.riderapp.R;

/**
 * Views of R.layout.pick_manually_popup: the question and its yes/no buttons.
 */
public final class PickManuallyPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvManualAskTitle;

  private PickManuallyPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView tvManualAskTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvManualAskTitle = tvManualAskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickManuallyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickManuallyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always gets the
    // popup's own root, which it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.pick_manually_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickManuallyPopupBinding bind(@NonNull View rootView) {
    int id;
    // These lookups use View.findViewById, which also checks the root itself. They run in the
    // order btnNo, btnYes, tvManualAskTitle, and that order decides which id the exception reports
    // when several are absent.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvManualAskTitle;
      TextView tvManualAskTitle = rootView.findViewById(id);
      if (tvManualAskTitle == null) {
        break missingId;
      }

      return new PickManuallyPopupBinding((ConstraintLayout) rootView, btnNo, btnYes, tvManualAskTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
