/*
 * Binds the main landing screen's layout, which has a DrawerLayout root, into one object. The
 * object holds the fragment container, drawer list, navigation view, holder layout, version text
 * and three nested bindings for included layouts. inflate creates the view from
 * R.layout.activity_domino_main_landing and passes it to bind. bind finds each child by id, wraps
 * the drawer header, notification card and toolbar in their own binding classes, and throws when a
 * required view is absent.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.garlafen.dtdc.riderapp.R;

public final class ActivityDominoMainLandingBinding implements ViewBinding {
  /**
   * Same object as dlMainLanding; both come from casting the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlMainLanding;

  /**
   * A binding over the included header view rather than the view itself, so the header's children
   * are reached through this field.
   */
  @NonNull
  public final DominoDrawerHeaderBinding drawerHeader;

  @NonNull
  public final FragmentContainerView frameFragmentsContainer;

  @NonNull
  public final NotificationCardBinding incNotificationCard;

  @NonNull
  public final ListView lvMainLandingDrawer;

  @NonNull
  public final NavigationView nvParent;

  @NonNull
  public final RelativeLayout rlMainLandingHolder;

  @NonNull
  public final ToolbarBinding toolbarMainLanding;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityDominoMainLandingBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlMainLanding, @NonNull DominoDrawerHeaderBinding drawerHeader,
      @NonNull FragmentContainerView frameFragmentsContainer,
      @NonNull NotificationCardBinding incNotificationCard, @NonNull ListView lvMainLandingDrawer,
      @NonNull NavigationView nvParent, @NonNull RelativeLayout rlMainLandingHolder,
      @NonNull ToolbarBinding toolbarMainLanding, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.dlMainLanding = dlMainLanding;
    this.drawerHeader = drawerHeader;
    this.frameFragmentsContainer = frameFragmentsContainer;
    this.incNotificationCard = incNotificationCard;
    this.lvMainLandingDrawer = lvMainLandingDrawer;
    this.nvParent = nvParent;
    this.rlMainLandingHolder = rlMainLandingHolder;
    this.toolbarMainLanding = toolbarMainLanding;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDominoMainLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDominoMainLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Because addView is called by hand,
    // attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_domino_main_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDominoMainLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps to the error path with id set to the lookup that failed.
    // Lookups run in the order written, so the first missing view is the one reported.
    missingId: {
      // There is no lookup for the drawer; the root itself is used. A root that is not a
      // DrawerLayout throws ClassCastException before any id is checked.
      DrawerLayout dlMainLanding = (DrawerLayout) rootView;

      id = R.id.drawer_header;
      View drawerHeader = rootView.findViewById(id);
      if (drawerHeader == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so any failure inside it surfaces
      // before the later lookups here run.
      DominoDrawerHeaderBinding binding_drawerHeader = DominoDrawerHeaderBinding.bind(drawerHeader);

      id = R.id.frame_fragments_container;
      FragmentContainerView frameFragmentsContainer = rootView.findViewById(id);
      if (frameFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.inc_notification_card;
      View incNotificationCard = rootView.findViewById(id);
      if (incNotificationCard == null) {
        break missingId;
      }
      NotificationCardBinding binding_incNotificationCard = NotificationCardBinding.bind(incNotificationCard);

      id = R.id.lv_main_landing_drawer;
      ListView lvMainLandingDrawer = rootView.findViewById(id);
      if (lvMainLandingDrawer == null) {
        break missingId;
      }

      id = R.id.nv_parent;
      NavigationView nvParent = rootView.findViewById(id);
      if (nvParent == null) {
        break missingId;
      }

      id = R.id.rl_main_landing_holder;
      RelativeLayout rlMainLandingHolder = rootView.findViewById(id);
      if (rlMainLandingHolder == null) {
        break missingId;
      }

      id = R.id.toolbar_main_landing;
      View toolbarMainLanding = rootView.findViewById(id);
      if (toolbarMainLanding == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarMainLanding = ToolbarBinding.bind(toolbarMainLanding);

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new ActivityDominoMainLandingBinding((DrawerLayout) rootView, dlMainLanding,
          binding_drawerHeader, frameFragmentsContainer, binding_incNotificationCard, lvMainLandingDrawer, nvParent,
          rlMainLandingHolder, binding_toolbarMainLanding, tvAppVersion);
    }
    // Reached only through a break. The resource name of the last assigned id goes into the
    // NullPointerException message; for example, a missing nv_parent ends the message with
    // id/nv_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
