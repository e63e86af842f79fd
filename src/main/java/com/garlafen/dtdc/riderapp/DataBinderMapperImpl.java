/*
 * Maps this module's data-bound layouts to their binding classes and back, for the data binding
 * library to call. getDataBinder turns an R.layout id into a local number from 1 to 26 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string that layout
 * expects, and constructs the matching binding. getLayoutId goes the other way, from a tag string
 * to an R.layout id, through InnerLayoutIdLookup. convertBrIdToString names a BR id through
 * InnerBrLookup, and collectDependencies supplies the base-adapters mapper that is consulted for
 * layouts this class does not know. Adding a layout needs a matching constant, entries in both
 * layout tables and a case in the switch.
 */
package com.garlafen.dtdc.riderapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.databinding.BargraphBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.FragmentPerformanceBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.ActivityTimlineItemViewBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.BagScanItemViewBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.FragmentActivityTimelineBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.ImagePreviewDialogBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.ItemPieceDetailsBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.LayoutIncentiveBottomSheetBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.LayoutOrderEventListItemBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.PodImgItemViewBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.QrCodeDialogLayoutBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.ReturnableAssetReturnLayoutBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.ScanOrderItemViewBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.ScoreRecyclerItemViewBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.FragmentPickUpBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.FragmentPieceDetailShowBinding;
import com.garlafen.dtdc.riderapp.databinding.UploadedImagePreviewLayoutBinding;
import com.garlafen.dtdc.riderapp.databinding.PaymentModeSettlementLayoutBinding;
import com.garlafen.dtdc.riderapp.databinding.LayoutTroubleshootPermissionNotGrantedBinding;
import com.garlafen.dtdc.riderapp.databinding.LayoutTroubleshootPermissionGrantedBinding;
import com.garlafen.dtdc.riderapp.databinding.FragmentScoreBinding;
import com.garlafen.dtdc.riderapp.databinding.FragmentReturnableAssetsBinding;
import com.garlafen.dtdc.riderapp.databinding.FragmentLocationTroubleShootBindingImpl;
import com.garlafen.dtdc.riderapp.databinding.FragmentCodPayoutSettlementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the data-bound layouts of this module to their generated bindings; any other
 * layout id yields null so the dependency mappers can try it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts start at 1 so that 0, the value SparseIntArray.get returns for
   * an absent key, can mean a layout this mapper does not handle; the switch in getDataBinder has
   * one case per number.
   */
  private static final int LAYOUT_BARGRAPH = 1;

  private static final int LAYOUT_FRAGMENTPERFORMANCE = 2;

  private static final int LAYOUT_PERFORMANCECOLLECTIVEPROGRESS = 3;

  private static final int LAYOUT_PERFORMANCEDIGITALDISPLAY = 4;

  private static final int LAYOUT_ACTIVITYTIMLINEITEMVIEW = 5;

  private static final int LAYOUT_BAGSCANITEMVIEW = 6;

  private static final int LAYOUT_FRAGMENTACTIVITYTIMELINE = 7;

  private static final int LAYOUT_IMAGEPREVIEWDIALOG = 8;

  private static final int LAYOUT_ITEMPIECEDETAILS = 9;

  private static final int LAYOUT_LAYOUTINCENTIVEBOTTOMSHEET = 10;

  private static final int LAYOUT_LAYOUTORDEREVENTLISTITEM = 11;

  private static final int LAYOUT_PODIMGITEMVIEW = 12;

  private static final int LAYOUT_QRCODEDIALOGLAYOUT = 13;

  private static final int LAYOUT_RETURNABLEASSETRETURNLAYOUT = 14;

  private static final int LAYOUT_SCORERECYCLERITEMVIEW = 15;

  private static final int LAYOUT_FRAGMENTLOCATIONTROUBLESHOOT = 16;

  private static final int LAYOUT_LAYOUTTROUBLESHOOTPERMISSIONNOTGRANTED = 17;

  private static final int LAYOUT_LAYOUTTROUBLESHOOTPERMISSIONGRANTED = 18;

  private static final int LAYOUT_FRAGMENTSCORE = 19;

  private static final int LAYOUT_FRAGMENTRETURNABLEASSETS = 20;

  private static final int LAYOUT_FRAGMENTCODPAYOUTSETTLEMENT = 21;

  private static final int LAYOUT_PAYMENTMODESETTLEMENTLAYOUT = 22;

  private static final int LAYOUT_UPLOADEDIMAGEPREVIEWLAYOUT = 23;

  private static final int LAYOUT_SCANORDERITEMVIEW = 24;
  private static final int LAYOUT_FRAGMENTPICKUP = 25;

  private static final int LAYOUT_FRAGMENTPIECEDETAILSHOW = 26;

  /**
   * Keys are R.layout resource ids and values the local numbers above; the constructor argument is
   * only an initial capacity, and the array grows as entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it; each
    // R.layout id here also needs its tag string in InnerLayoutIdLookup for getLayoutId to find
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.bargraph, LAYOUT_BARGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_performance, LAYOUT_FRAGMENTPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.performance_collective_progress, LAYOUT_PERFORMANCECOLLECTIVEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.performance_digital_display, LAYOUT_PERFORMANCEDIGITALDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.activity_timline_item_view, LAYOUT_ACTIVITYTIMLINEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.bag_scan_item_view, LAYOUT_BAGSCANITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_activity_timeline, LAYOUT_FRAGMENTACTIVITYTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.image_preview_dialog, LAYOUT_IMAGEPREVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.item_piece_details, LAYOUT_ITEMPIECEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.layout_incentive_bottom_sheet, LAYOUT_LAYOUTINCENTIVEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.layout_order_event_list_item, LAYOUT_LAYOUTORDEREVENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.pod_img_item_view, LAYOUT_PODIMGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.qr_code_dialog_layout, LAYOUT_QRCODEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.returnable_asset_return_layout, LAYOUT_RETURNABLEASSETRETURNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.score_recycler_item_view, LAYOUT_SCORERECYCLERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_location_trouble_shoot, LAYOUT_FRAGMENTLOCATIONTROUBLESHOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.layout_troubleshoot_permission_not_granted, LAYOUT_LAYOUTTROUBLESHOOTPERMISSIONNOTGRANTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.layout_troubleshoot_permission_granted, LAYOUT_LAYOUTTROUBLESHOOTPERMISSIONGRANTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_score, LAYOUT_FRAGMENTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_returnable_assets, LAYOUT_FRAGMENTRETURNABLEASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_cod_payout_settlement, LAYOUT_FRAGMENTCODPAYOUTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.payment_mode_settlement_layout, LAYOUT_PAYMENTMODESETTLEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.uploaded_image_preview_layout, LAYOUT_UPLOADEDIMAGEPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.scan_order_item_view, LAYOUT_SCANORDERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_pick_up, LAYOUT_FRAGMENTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_piece_detail_show, LAYOUT_FRAGMENTPIECEDETAILSHOW);
  }

  /**
   * Binds a layout inflated with a single root view. Example: for R.layout.bargraph the lookup
   * gives 1, and a root tagged "layout/bargraph_0" yields a BargraphBindingImpl; the same root
   * with any other tag throws IllegalArgumentException, and an untagged root throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id absent from the table, such as one belonging to a library module, comes back
    // as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // False only for those unknown ids, which skip the tag checks entirely and reach the null
    // return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch so that a missing tag fails the same way for every
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to a binding, so this fails
        // instead of returning null and letting another mapper try.
        throw new RuntimeException("view must have a tag");
      }
      // Every number stored in INTERNAL_LAYOUT_ID_LOOKUP has a case below, and each case either
      // returns or throws, so no number from the table leaves the switch without a binding or an
      // exception.
      switch(localizedLayoutId) {
        case  LAYOUT_BARGRAPH: {
          // The tag must equal this exact string; equals is called on the literal, so a tag of
          // some other type fails the match instead of throwing a ClassCastException.
          if ("layout/bargraph_0".equals(tag)) {
            return new BargraphBindingImpl(component, view);
          }
          // A view that reaches a case but carries a different tag raises an
          // IllegalArgumentException naming the tag received, rather than returning null, so the
          // dependency mappers are never tried for a layout id this class owns.
          throw new IllegalArgumentException("The tag for bargraph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCE: {
          if ("layout/fragment_performance_0".equals(tag)) {
            return new FragmentPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFORMANCECOLLECTIVEPROGRESS: {
          if ("layout/performance_collective_progress_0".equals(tag)) {
            return new PerformanceCollectiveProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for performance_collective_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFORMANCEDIGITALDISPLAY: {
          if ("layout/performance_digital_display_0".equals(tag)) {
            return new PerformanceDigitalDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for performance_digital_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMLINEITEMVIEW: {
          if ("layout/activity_timline_item_view_0".equals(tag)) {
            return new ActivityTimlineItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timline_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BAGSCANITEMVIEW: {
          if ("layout/bag_scan_item_view_0".equals(tag)) {
            return new BagScanItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bag_scan_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYTIMELINE: {
          if ("layout/fragment_activity_timeline_0".equals(tag)) {
            return new FragmentActivityTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPREVIEWDIALOG: {
          if ("layout/image_preview_dialog_0".equals(tag)) {
            return new ImagePreviewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_preview_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIECEDETAILS: {
          if ("layout/item_piece_details_0".equals(tag)) {
            return new ItemPieceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_piece_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINCENTIVEBOTTOMSHEET: {
          if ("layout/layout_incentive_bottom_sheet_0".equals(tag)) {
            return new LayoutIncentiveBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_incentive_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDEREVENTLISTITEM: {
          if ("layout/layout_order_event_list_item_0".equals(tag)) {
            return new LayoutOrderEventListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_event_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PODIMGITEMVIEW: {
          if ("layout/pod_img_item_view_0".equals(tag)) {
            return new PodImgItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pod_img_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODEDIALOGLAYOUT: {
          if ("layout/qr_code_dialog_layout_0".equals(tag)) {
            return new QrCodeDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_code_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RETURNABLEASSETRETURNLAYOUT: {
          if ("layout/returnable_asset_return_layout_0".equals(tag)) {
            return new ReturnableAssetReturnLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for returnable_asset_return_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCORERECYCLERITEMVIEW: {
          if ("layout/score_recycler_item_view_0".equals(tag)) {
            return new ScoreRecyclerItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_recycler_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONTROUBLESHOOT: {
          if ("layout/fragment_location_trouble_shoot_0".equals(tag)) {
            return new FragmentLocationTroubleShootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_trouble_shoot is invalid. Received: " + tag);
        }
        // This case, like the other cases whose class name lacks the Impl suffix, constructs that
        // class directly with the same two arguments; the tag rule and the error are unchanged.
        case  LAYOUT_LAYOUTTROUBLESHOOTPERMISSIONNOTGRANTED: {
          if ("layout/layout_troubleshoot_permission_not_granted_0".equals(tag)) {
            return new LayoutTroubleshootPermissionNotGrantedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_troubleshoot_permission_not_granted is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTROUBLESHOOTPERMISSIONGRANTED: {
          if ("layout/layout_troubleshoot_permission_granted_0".equals(tag)) {
            return new LayoutTroubleshootPermissionGrantedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_troubleshoot_permission_granted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCORE: {
          if ("layout/fragment_score_0".equals(tag)) {
            return new FragmentScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNABLEASSETS: {
          if ("layout/fragment_returnable_assets_0".equals(tag)) {
            return new FragmentReturnableAssetsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_returnable_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODPAYOUTSETTLEMENT: {
          if ("layout/fragment_cod_payout_settlement_0".equals(tag)) {
            return new FragmentCodPayoutSettlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cod_payout_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMODESETTLEMENTLAYOUT: {
          if ("layout/payment_mode_settlement_layout_0".equals(tag)) {
            return new PaymentModeSettlementLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_mode_settlement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADEDIMAGEPREVIEWLAYOUT: {
          if ("layout/uploaded_image_preview_layout_0".equals(tag)) {
            return new UploadedImagePreviewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for uploaded_image_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANORDERITEMVIEW: {
          if ("layout/scan_order_item_view_0".equals(tag)) {
            return new ScanOrderItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_order_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUP: {
          if ("layout/fragment_pick_up_0".equals(tag)) {
            return new FragmentPickUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_up is invalid. Received: " + tag);
        }
        // Last of the 26 cases; a new layout needs a case of this same shape, a constant, and
        // entries in both lookup tables.
        case  LAYOUT_FRAGMENTPIECEDETAILSHOW: {
          if ("layout/fragment_piece_detail_show_0".equals(tag)) {
            return new FragmentPieceDetailShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piece_detail_show is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table; null tells the caller this mapper does not
    // handle the layout, so the mappers from collectDependencies can be asked.
    return null;
  }

  /**
   * Variant for layouts bound from several root views. A null or empty array gives null; for a
   * known layout it throws only if the first view has no tag; every other input also gives null,
   * since no layout in this table has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, giving 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id. Example: "layout/fragment_score_0"
   * gives R.layout.fragment_score.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers the class initialisation of InnerLayoutIdLookup, which builds
    // the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a found value; a tag not in the map, such as "layout/bargraph_1", becomes 0, the
    // same not-found value getDataBinder relies on for unknown ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name through InnerBrLookup, for example 44 gives "position";
   * an id with no entry, such as 7, gives null because SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the one other mapper, from the androidx base-adapters library, that is asked for layouts
   * and ids this class does not resolve; a new list and a new mapper are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initialises it, and so fills sKeys, only on the first call to
   * convertBrIdToString, so the table costs nothing until a name is needed.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR ids and values their names; the 30 entries below fill the initial capacity
     * exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Each pair mirrors a constant in BR; a property added to BR needs an entry here for
      // convertBrIdToString to name it.
      sKeys.put(0, "_all");
      sKeys.put(1, "backcolor");
      sKeys.put(2, "code");
      sKeys.put(3, "data");
      sKeys.put(4, "graphData");
      sKeys.put(5, "name");
      sKeys.put(6, "title");
      sKeys.put(10, "bag");
      sKeys.put(15, "deliveryStateData");
      sKeys.put(16, "dominoEventModel");
      sKeys.put(19, "headingList");
      sKeys.put(20, "imageUri");
      sKeys.put(24, "isAddIcon");
      sKeys.put(25, "isLastItem");
      sKeys.put(27, "label");
      sKeys.put(28, "lat");
      sKeys.put(29, "lng");
      sKeys.put(30, "locationOutdated");
      sKeys.put(31, "locationPermissionGranted");
      sKeys.put(32, "manualEntryEnabled");
      sKeys.put(37, "onDelete");
      sKeys.put(39, "onView");
      sKeys.put(43, "pieceDetail");
      sKeys.put(44, "position");
      sKeys.put(47, "scanAsset");
      sKeys.put(48, "scanClick");
      sKeys.put(49, "scanEnabled");
      sKeys.put(60, "time");
      sKeys.put(65, "value");
      sKeys.put(66, "viewModel");
    }
  }

  /**
   * Holder class initialised on the first getLayoutId call, mapping each root tag string to its
   * R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 15 is only the initial capacity; the HashMap resizes while the 26 entries below are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // The keys are the same strings the switch in getDataBinder compares with, so a tag changed
      // in one place must be changed in the other, or getLayoutId and getDataBinder disagree about
      // which layout a view belongs to.
      sKeys.put("layout/bargraph_0", com.garlafen.dtdc.riderapp.R.layout.bargraph);
      sKeys.put("layout/fragment_performance_0", com.garlafen.dtdc.riderapp.R.layout.fragment_performance);
      sKeys.put("layout/performance_collective_progress_0", com.garlafen.dtdc.riderapp.R.layout.performance_collective_progress);
      sKeys.put("layout/performance_digital_display_0", com.garlafen.dtdc.riderapp.R.layout.performance_digital_display);
      sKeys.put("layout/activity_timline_item_view_0", com.garlafen.dtdc.riderapp.R.layout.activity_timline_item_view);
      sKeys.put("layout/bag_scan_item_view_0", com.garlafen.dtdc.riderapp.R.layout.bag_scan_item_view);
      sKeys.put("layout/fragment_activity_timeline_0", com.garlafen.dtdc.riderapp.R.layout.fragment_activity_timeline);
      sKeys.put("layout/image_preview_dialog_0", com.garlafen.dtdc.riderapp.R.layout.image_preview_dialog);
      sKeys.put("layout/item_piece_details_0", com.garlafen.dtdc.riderapp.R.layout.item_piece_details);
      sKeys.put("layout/layout_incentive_bottom_sheet_0", com.garlafen.dtdc.riderapp.R.layout.layout_incentive_bottom_sheet);
      sKeys.put("layout/layout_order_event_list_item_0", com.garlafen.dtdc.riderapp.R.layout.layout_order_event_list_item);
      sKeys.put("layout/pod_img_item_view_0", com.garlafen.dtdc.riderapp.R.layout.pod_img_item_view);
      sKeys.put("layout/qr_code_dialog_layout_0", com.garlafen.dtdc.riderapp.R.layout.qr_code_dialog_layout);
      sKeys.put("layout/returnable_asset_return_layout_0", com.garlafen.dtdc.riderapp.R.layout.returnable_asset_return_layout);
      sKeys.put("layout/score_recycler_item_view_0", com.garlafen.dtdc.riderapp.R.layout.score_recycler_item_view);
      sKeys.put("layout/fragment_location_trouble_shoot_0", com.garlafen.dtdc.riderapp.R.layout.fragment_location_trouble_shoot);
      sKeys.put("layout/layout_troubleshoot_permission_not_granted_0", com.garlafen.dtdc.riderapp.R.layout.layout_troubleshoot_permission_not_granted);
      sKeys.put("layout/layout_troubleshoot_permission_granted_0", com.garlafen.dtdc.riderapp.R.layout.layout_troubleshoot_permission_granted);
      sKeys.put("layout/fragment_score_0", com.garlafen.dtdc.riderapp.R.layout.fragment_score);
      sKeys.put("layout/fragment_returnable_assets_0", com.garlafen.dtdc.riderapp.R.layout.fragment_returnable_assets);
      sKeys.put("layout/fragment_cod_payout_settlement_0", com.garlafen.dtdc.riderapp.R.layout.fragment_cod_payout_settlement);
      sKeys.put("layout/payment_mode_settlement_layout_0", com.garlafen.dtdc.riderapp.R.layout.payment_mode_settlement_layout);
      sKeys.put("layout/uploaded_image_preview_layout_0", com.garlafen.dtdc.riderapp.R.layout.uploaded_image_preview_layout);
      sKeys.put("layout/scan_order_item_view_0", com.garlafen.dtdc.riderapp.R.layout.scan_order_item_view);
      sKeys.put("layout/fragment_pick_up_0", com.garlafen.dtdc.riderapp.R.layout.fragment_pick_up);
      // Last entry; its tag pairs with the final case in getDataBinder.
      sKeys.put("layout/fragment_piece_detail_show_0", com.garlafen.dtdc.riderapp.R.layout.fragment_piece_detail_show);
    }
  }
}
