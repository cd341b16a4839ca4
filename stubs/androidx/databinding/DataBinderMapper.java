// Stand-in for the androidx data binding runtime (not served by the registry): only the members
// that the committed binding classes call, written from those callers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id to the binding class that binds it; one mapper per module. */
public abstract class DataBinderMapper {
  /** The binding for a layout with one root view, or null if this mapper does not know layoutId. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /** The binding for a layout with several root views, or null. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId);

  /** The layout id for a root tag "layout/NAME_0", or 0 if unknown. */
  public abstract int getLayoutId(String tag);

  /** The name of a BR id, or null if unknown. */
  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules this one depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
