/*
 * Wraps the activity_otplogin layout, whose root view is itself a FragmentContainerView, so one
 * view serves as both the root and frameFragmentsContainer. Both inflate overloads inflate the
 * layout unattached and pass the root to bind, which casts it. Callers that already hold an
 * inflated view can call bind directly.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ActivityOtploginBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView frameFragmentsContainer;

  private ActivityOtploginBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frameFragmentsContainer) {
    this.rootView = rootView;
    this.frameFragmentsContainer = frameFragmentsContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtploginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtploginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below, so parent is used here only for
    // layout parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_otplogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtploginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and container are the same object; a root that is not a FragmentContainerView fails
    // here with ClassCastException.
    FragmentContainerView frameFragmentsContainer = (FragmentContainerView) rootView;

    return new ActivityOtploginBinding((FragmentContainerView) rootView, frameFragmentsContainer);
  }
}
