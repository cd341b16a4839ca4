/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag is
 * checked against the expected "layout/<name>_0" string before the matching binding is built.
 * getLayoutId runs the same mapping the other way, from tag to resource id, and
 * convertBrIdToString names the variable ids listed in BR. Unknown layouts yield null, and
 * collectDependencies adds the library's base-adapters mapper alongside this one.
 */
package dev.solverio.guarant_it;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.solverio.guarant_it.databinding.ActivityAddIssueUpdateBindingImpl;
import dev.solverio.guarant_it.databinding.ActivityEditIssueBindingImpl;
import dev.solverio.guarant_it.databinding.ActivityEditProductBindingImpl;
import dev.solverio.guarant_it.databinding.DetailsFragmentBindingImpl;
import dev.solverio.guarant_it.databinding.ProductListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because 0 is what SparseIntArray.get returns for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDISSUEUPDATE = 1;

  private static final int LAYOUT_ACTIVITYEDITISSUE = 2;

  private static final int LAYOUT_ACTIVITYEDITPRODUCT = 3;

  private static final int LAYOUT_DETAILSFRAGMENT = 4;

  private static final int LAYOUT_PRODUCTLISTITEM = 5;

  /**
   * Capacity 5 matches the five layouts put below; it is only an initial size and does not cap the
   * table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_issue_update, LAYOUT_ACTIVITYADDISSUEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_issue, LAYOUT_ACTIVITYEDITISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_product, LAYOUT_ACTIVITYEDITPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_fragment, LAYOUT_DETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item, LAYOUT_PRODUCTLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.details_fragment gives 4, and a root tagged "layout/details_fragment_0"
    // yields DetailsFragmentBindingImpl; any unlisted resource id gives 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from a listed layout must carry its tag; a null tag is treated as an error rather
      // than as a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDISSUEUPDATE: {
          // The tag must match exactly; a listed layout with any other tag throws instead of
          // returning null, so a mismatch is reported rather than left unbound.
          if ("layout/activity_add_issue_update_0".equals(tag)) {
            return new ActivityAddIssueUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_issue_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITISSUE: {
          if ("layout/activity_edit_issue_0".equals(tag)) {
            return new ActivityEditIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPRODUCT: {
          if ("layout/activity_edit_product_0".equals(tag)) {
            return new ActivityEditProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_product is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSFRAGMENT: {
          if ("layout/details_fragment_0".equals(tag)) {
            return new DetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTITEM: {
          if ("layout/product_list_item_0".equals(tag)) {
            return new ProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view is examined, and only for a missing tag; none of the five layouts
      // is built through this overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so a missing key is mapped to 0 explicitly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not stored in InnerBrLookup, that is anything outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it shares the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its table is filled on first use of sKeys rather than when the outer class
   * loads; entries mirror the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "issue");
      sKeys.put(2, "product");
      sKeys.put(3, "update");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string, loaded lazily in the same way.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_add_issue_update_0", R.layout.activity_add_issue_update);
      sKeys.put("layout/activity_edit_issue_0", R.layout.activity_edit_issue);
      sKeys.put("layout/activity_edit_product_0", R.layout.activity_edit_product);
      sKeys.put("layout/details_fragment_0", R.layout.details_fragment);
      sKeys.put("layout/product_list_item_0", R.layout.product_list_item);
    }
  }
}
