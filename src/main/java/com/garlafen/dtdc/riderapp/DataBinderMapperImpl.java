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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the four data-bound layouts of this module to their generated bindings; any other
 * layout id yields null so the dependency mappers can try it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BARGRAPH = 1;

  private static final int LAYOUT_FRAGMENTPERFORMANCE = 2;

  private static final int LAYOUT_PERFORMANCECOLLECTIVEPROGRESS = 3;

  private static final int LAYOUT_PERFORMANCEDIGITALDISPLAY = 4;

  /**
   * SparseIntArray.get returns 0 for absent keys, so the local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.bargraph, LAYOUT_BARGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.fragment_performance, LAYOUT_FRAGMENTPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.performance_collective_progress, LAYOUT_PERFORMANCECOLLECTIVEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlafen.dtdc.riderapp.R.layout.performance_digital_display, LAYOUT_PERFORMANCEDIGITALDISPLAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root carries no tag fails hard rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BARGRAPH: {
          // Only the "_0" tag is accepted; any other tag means the view did not come from this
          // layout, and it throws.
          if ("layout/bargraph_0".equals(tag)) {
            return new BargraphBindingImpl(component, view);
          }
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case here builds a binding from several views, so a tagged view still yields null; only a
    // missing tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag check above: the layout resource id for a known tag, 0 for null or
    // unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets bindings from the androidx base adapters library resolve through this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys must stay equal to the BR constants, e.g. 4 maps to "graphData".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backcolor");
      sKeys.put(2, "code");
      sKeys.put(3, "data");
      sKeys.put(4, "graphData");
      sKeys.put(5, "name");
      sKeys.put(6, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the exact tag strings tested in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/bargraph_0", com.garlafen.dtdc.riderapp.R.layout.bargraph);
      sKeys.put("layout/fragment_performance_0", com.garlafen.dtdc.riderapp.R.layout.fragment_performance);
      sKeys.put("layout/performance_collective_progress_0", com.garlafen.dtdc.riderapp.R.layout.performance_collective_progress);
      sKeys.put("layout/performance_digital_display_0", com.garlafen.dtdc.riderapp.R.layout.performance_digital_display);
    }
  }
}
