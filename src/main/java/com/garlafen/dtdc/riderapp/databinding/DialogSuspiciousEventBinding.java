/*
 * Binds dialog_suspicious_event, a LinearLayout root with two Buttons and two TextViews, to final
 * fields. Both inflate overloads pass the inflated root to bind. bind resolves btnNo, btnYes and
 * the two text views in that order and builds the binding only once all four are found. The first
 * lookup that returns null makes bind throw a NullPointerException with that id's resource name.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

@SuppressWarnings("unchecked")
public final class DialogSuspiciousEventBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * The Button fields take any Button subclass the layout declares under their ids. Another view
   * type there makes bind throw ClassCastException.
   */
  public final Button btnNo;

  public final Button btnYes;

  public final TextView tvSuspiciousEventDialogDescription;

  public final TextView tvSuspiciousEventDialogTitle;

  /**
   * Private, so a binding can only come from bind, with all four views already checked non-null.
   */
  private DialogSuspiciousEventBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView tvSuspiciousEventDialogDescription,
      @NonNull TextView tvSuspiciousEventDialogTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvSuspiciousEventDialogDescription = tvSuspiciousEventDialogDescription;
    this.tvSuspiciousEventDialogTitle = tvSuspiciousEventDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuspiciousEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuspiciousEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.dialog_suspicious_event, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuspiciousEventBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // btnNo and btnYes take ids from in.garlafen.riderapp.ondemand.generic.R, the two text views
      // from the imported R. All four must be ids in the inflated layout, or bind throws naming
      // the first one absent.
      id = in.garlafen.riderapp.ondemand.generic.R.id.btnNo;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.btnYes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvSuspiciousEventDialogDescription;
      TextView tvSuspiciousEventDialogDescription = rootView.findViewById(id);
      if (tvSuspiciousEventDialogDescription == null) {
        break missingId;
      }

      id = R.id.tvSuspiciousEventDialogTitle;
      TextView tvSuspiciousEventDialogTitle = rootView.findViewById(id);
      if (tvSuspiciousEventDialogTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new DialogSuspiciousEventBinding((LinearLayout) rootView, btnNo, btnYes,
          tvSuspiciousEventDialogDescription, tvSuspiciousEventDialogTitle);
    }
    // Only the first failure is reported. If btnNo is missing, btnYes and the text views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
