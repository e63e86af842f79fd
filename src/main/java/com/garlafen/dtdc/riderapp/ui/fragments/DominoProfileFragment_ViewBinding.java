/*
 * Wires the views of an inflated profile layout into fields of DominoProfileFragment and routes
 * taps on eight of those views to the fragment's single onClick(View) handler. The constructor
 * looks up each view by id in source, checks its type, assigns it to the matching fragment field,
 * and keeps its own reference to every clickable view. unbind() undoes this: it nulls the
 * fragment's view fields and detaches every listener through those kept references. Construct once
 * per inflated view, then call unbind() exactly once; a second call throws.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class DominoProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private DominoProfileFragment target;

  /**
   * Each click-view field keeps the view that got a listener, so unbind() can detach it after the
   * fragment's own fields are nulled; two of them (editDrivLicense, changePass) are the only
   * reference this class keeps to those views.
   */
  private View profileImageClickView;

  private View editAddressClickView;

  private View drivingLicenseClickView;

  private View editExpiryDateClickView;

  private View editProfileImageClickView;

  private View idCardClickView;

  private View editDrivLicenseClickView;

  private View changePassClickView;

  public DominoProfileFragment_ViewBinding(final DominoProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_profile_image, "field 'ivProfileImage' and method 'onClick'");
    // castView fails with the same kind of error if the view found is not an ImageView, so a
    // layout change of view type surfaces here rather than later in the fragment.
    target.ivProfileImage = Utils.castView(view, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    profileImageClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives while the previous one is
    // still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound listener passes the tapped view itself, so the fragment's onClick must tell
        // the eight views apart by their id.
        target.onClick(p0);
      }
    });
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
    target.tvEmployeeId = Utils.findRequiredViewAsType(source, R.id.tv_employee_id, "field 'tvEmployeeId'", TextView.class);
    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.tv_store_id, "field 'tvStoreId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_address, "field 'ivEditAddress' and method 'onClick'");
    target.ivEditAddress = Utils.castView(view, R.id.iv_edit_address, "field 'ivEditAddress'", ImageView.class);
    editAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_license, "field 'ivDrivingLicense' and method 'onClick'");
    target.ivDrivingLicense = Utils.castView(view, R.id.iv_driving_license, "field 'ivDrivingLicense'", ImageView.class);
    drivingLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_expiry_date, "field 'llEditExpiryDate' and method 'onClick'");
    target.llEditExpiryDate = Utils.castView(view, R.id.ll_edit_expiry_date, "field 'llEditExpiryDate'", LinearLayout.class);
    editExpiryDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name root_view is used as written, with an underscore, in the fragment.
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_profile_image, "field 'ivEditProfileImage' and method 'onClick'");
    target.ivEditProfileImage = Utils.castView(view, R.id.iv_edit_profile_image, "field 'ivEditProfileImage'", ImageView.class);
    editProfileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.profileProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_progress_bar, "field 'profileProgressBar'", ProgressBar.class);
    target.dlProgressBar = Utils.findRequiredViewAsType(source, R.id.dl_progress_bar, "field 'dlProgressBar'", ProgressBar.class);
    // tvIdCard is bound as a TextView but, like the image views, also forwards taps to onClick.
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard' and method 'onClick'");
    target.tvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    idCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No fragment field exists for this view; only its click is bound, so the description names
    // the method alone.
    view = Utils.findRequiredView(source, R.id.ll_edit_driv_license, "method 'onClick'");
    editDrivLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also bound for its click only; the fragment gets no reference to the button.
    view = Utils.findRequiredView(source, R.id.btn_change_pass, "method 'onClick'");
    changePassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DominoProfileFragment target = this.target;
    // A second unbind() ends here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above holds even if a later step throws.
    this.target = null;

    target.ivProfileImage = null;
    target.tvEmployeeName = null;
    target.tvEmployeeId = null;
    target.tvStoreId = null;
    target.tvGender = null;
    target.tvContactNumber = null;
    target.etAddress = null;
    target.ivEditAddress = null;
    target.ivDrivingLicense = null;
    target.tvExpiryDate = null;
    target.llEditExpiryDate = null;
    target.root_view = null;
    target.ivEditProfileImage = null;
    target.profileProgressBar = null;
    target.dlProgressBar = null;
    target.tvIdCard = null;

    // Removing the listeners matters because each anonymous listener captures target; leaving them
    // on the views would keep the fragment reachable from its old view tree.
    profileImageClickView.setOnClickListener(null);
    profileImageClickView = null;
    editAddressClickView.setOnClickListener(null);
    editAddressClickView = null;
    drivingLicenseClickView.setOnClickListener(null);
    drivingLicenseClickView = null;
    editExpiryDateClickView.setOnClickListener(null);
    editExpiryDateClickView = null;
    editProfileImageClickView.setOnClickListener(null);
    editProfileImageClickView = null;
    idCardClickView.setOnClickListener(null);
    idCardClickView = null;
    editDrivLicenseClickView.setOnClickListener(null);
    editDrivLicenseClickView = null;
    changePassClickView.setOnClickListener(null);
    changePassClickView = null;
  }
}
