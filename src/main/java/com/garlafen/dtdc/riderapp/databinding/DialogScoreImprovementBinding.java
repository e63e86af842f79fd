/*
 * Binds dialog_score_improvement, a LinearLayout root with one Button and two text views, to final
 * fields. inflate passes the inflated root to bind. bind resolves the three ids in order and
 * builds the binding only if each is found; otherwise it throws a NullPointerException with the
 * missing id's name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

@SuppressWarnings("unchecked")
public final class DialogScoreImprovementBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  public final Button btnOkay;

  /**
   * Typed as AppCompatTextView, while tvScoreImprovements is a plain TextView. The layout must
   * declare a view assignable to each type, or bind throws ClassCastException.
   */
  public final AppCompatTextView tvRiderScore;

  public final TextView tvScoreImprovements;

  private DialogScoreImprovementBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkay,
      @NonNull AppCompatTextView tvRiderScore, @NonNull TextView tvScoreImprovements) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.tvRiderScore = tvRiderScore;
    this.tvScoreImprovements = tvScoreImprovements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, and a given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_score_improvement, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreImprovementBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btnOkay;
      Button btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.tvRiderScore;
      AppCompatTextView tvRiderScore = rootView.findViewById(id);
      if (tvRiderScore == null) {
        break missingId;
      }

      id = R.id.tvScoreImprovements;
      TextView tvScoreImprovements = rootView.findViewById(id);
      if (tvScoreImprovements == null) {
        break missingId;
      }

      // Reached only after all three views were found. The root must be a LinearLayout for this
      // cast to succeed.
      return new DialogScoreImprovementBinding((LinearLayout) rootView, btnOkay, tvRiderScore,
          tvScoreImprovements);
    }
    // If tvRiderScore is missing, the message names that id, and tvScoreImprovements is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
