/*
 * Binds the dialog_tsg layout, a LinearLayout root with two Buttons, an EditText and a
 * RecyclerView, to final fields. inflate builds the view tree and passes its root to bind. bind
 * looks up the four ids in order and constructs the binding only when every view is present;
 * otherwise it throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

@SuppressWarnings("unchecked")
public final class DialogTsgBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final EditText etTsgAmount;

  /**
   * Only the reference is held. No adapter or layout manager is set on reasonsList here, so the
   * caller supplies both.
   */
  public final RecyclerView reasonsList;

  private DialogTsgBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etTsgAmount,
      @NonNull RecyclerView reasonsList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etTsgAmount = etTsgAmount;
    this.reasonsList = reasonsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not the parent, and a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tsg, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTsgBinding bind(@NonNull View rootView) {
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

      id = R.id.etTsgAmount;
      EditText etTsgAmount = rootView.findViewById(id);
      if (etTsgAmount == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both reasonsList and btnCancel reports btnCancel.
      id = R.id.reasonsList;
      RecyclerView reasonsList = rootView.findViewById(id);
      if (reasonsList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogTsgBinding((LinearLayout) rootView, btnCancel, btnConfirm, etTsgAmount,
          reasonsList);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
