/*
 * Binds the dialog_domino_success layout, whose RelativeLayout root holds a success image and a
 * message text. inflate builds the tree and passes it to bind, which looks up the two children and
 * throws a NullPointerException naming the first absent id.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class DialogDominoSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvMessage;

  private DialogDominoSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull RelativeLayout rlMain, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.rlMain = rlMain;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDominoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDominoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_domino_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDominoSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips to the throw, with id naming the failed lookup; only iv_success and tv_message
    // can trigger it.
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(R.id.iv_success);
      if (ivSuccess == null) {
        break missingId;
      }

      // rlMain is the root itself, not a child, so it needs no lookup or null check and id is left
      // untouched. rlMain and getRoot() return the same object, and a root that is not a
      // RelativeLayout throws ClassCastException here, before the message lookup.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogDominoSuccessBinding((RelativeLayout) rootView, ivSuccess, rlMain,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
