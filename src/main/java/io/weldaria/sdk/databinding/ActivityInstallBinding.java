/*
 * Binds the activity_install layout, whose root is a CoordinatorLayout, to typed fields for a
 * container, a bar, a fragment host, an optional main layout and a nested footer binding. Both
 * inflate overloads build the tree and end in bind. bind resolves each child in a fixed order and
 * stops at the first required one that is missing, putting its resource name in a
 * NullPointerException. The footer is wrapped by its own binding class, so its children are
 * resolved in the same bind call.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class ActivityInstallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final CoordinatorLayout activityLayout;

  @NonNull
  public final View bar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it. Callers must
   * test this field before using it.
   */
  @Nullable
  public final LinearLayout mainLayout;

  /**
   * Holds the footer's own binding, so footer children are reached through this field's fields.
   */
  @NonNull
  public final LayoutWeldariaFooterBinding weldariaFooterLayout;

  private ActivityInstallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityContainer, @NonNull CoordinatorLayout activityLayout,
      @NonNull View bar, @NonNull FragmentContainerView fragmentContainer,
      @Nullable LinearLayout mainLayout,
      @NonNull LayoutWeldariaFooterBinding weldariaFooterLayout) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityLayout = activityLayout;
    this.bar = bar;
    this.fragmentContainer = fragmentContainer;
    this.mainLayout = mainLayout;
    this.weldariaFooterLayout = weldariaFooterLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens next, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.activity_container;
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup, so rootView and activityLayout hold the same
      // object. A root of any other type throws ClassCastException at this cast.
      CoordinatorLayout activityLayout = (CoordinatorLayout) rootView;

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      id = R.id.main_layout;
      // With no null check, an absent main_layout becomes a null field instead of an error. id is
      // overwritten on the next step, so this id never appears in the message.
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.weldaria_footer_layout;
      View weldariaFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (weldariaFooterLayout == null) {
        break missingId;
      }
      // The footer's children are resolved here, and any exception from that bind passes straight
      // out of this method.
      LayoutWeldariaFooterBinding binding_weldariaFooterLayout = LayoutWeldariaFooterBinding.bind(weldariaFooterLayout);

      return new ActivityInstallBinding((CoordinatorLayout) rootView, activityContainer,
          activityLayout, bar, fragmentContainer, mainLayout, binding_weldariaFooterLayout);
    }
    // Reached only through a break, with id holding the last resource assigned. For example, if
    // bar and fragment_container are both absent, the sequence stops at bar and the message names
    // bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
