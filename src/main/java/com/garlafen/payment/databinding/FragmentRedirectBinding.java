/*
 * Holds typed references to the loader progress bar and the messageLoader text of the
 * fragment_redirect layout, under a ConstraintLayout root. The inflate overloads inflate detached,
 * optionally attach, and delegate to bind. bind checks both children in order and throws, naming
 * the first one missing, instead of returning a binding with a null field.
 */
package com.garlafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.payment.R;

public final class FragmentRedirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView messageLoader;

  private FragmentRedirectBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loader,
      @NonNull TextView messageLoader) {
    this.rootView = rootView;
    this.loader = loader;
    this.messageLoader = messageLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind receives the layout's root, not the
    // parent. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedirectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messageLoader;
      TextView messageLoader = ViewBindings.findChildViewById(rootView, id);
      if (messageLoader == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the bound view to be a
      // ConstraintLayout.
      return new FragmentRedirectBinding((ConstraintLayout) rootView, loader, messageLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
