// Stand-in for the androidx data binding runtime (not served by the registry): only the members
// that the committed binding classes call, written from those callers.
package androidx.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Finds the binding class of a layout through the app's merged mapper, DataBinderMapperImpl in this
 * package, and holds the default binding component.
 */
public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  @Nullable
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  @Nullable
  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  public static void setDefaultComponent(@Nullable DataBindingComponent bindingComponent) {
    sDefaultComponent = bindingComponent;
  }

  /** The binding whose root is this view, or null if none was made for it. */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(@Nullable View view) {
    return (T) ViewDataBinding.getBinding(view);
  }

  /**
   * The binding of root as the layout layoutId. A root bound before keeps its binding, since the
   * first binding cleared the tags that a second one would need.
   */
  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
      View root, int layoutId) {
    ViewDataBinding existing = ViewDataBinding.getBinding(root);
    if (existing != null) {
      return (T) existing;
    }
    ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
    if (binding == null) {
      throw new IllegalArgumentException("No data binding class for layout "
          + describeLayout(root, layoutId));
    }
    return (T) binding;
  }

  private static String describeLayout(View root, int layoutId) {
    try {
      return root.getResources().getResourceName(layoutId);
    } catch (RuntimeException e) {
      return "0x" + Integer.toHexString(layoutId);
    }
  }
}
