// Stand-in for the androidx data binding runtime (not served by the registry): only the members
// that the committed binding classes call, written from those callers.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated *BindingImpl classes. A subclass marks itself dirty and calls
 * requestRebind; the pending bindings then run once on the main looper, or at once through
 * executePendingBindings.
 */
public abstract class ViewDataBinding implements ViewBinding, Observable {
  private static final String LAYOUT_TAG_PREFIX = "layout/";
  private static final String BINDING_TAG_PREFIX = "binding_";

  /** Root view to its binding, set by setRootTag. Weak keys, so a dropped view frees its entry. */
  private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

  private final Object mBindingComponent;
  private final View mRoot;
  private final Handler mUiHandler = new Handler(Looper.getMainLooper());
  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      // An owner that is not started yet gets the bindings from its ON_START instead.
      if (!isOwnerStarted()) {
        return;
      }
      executePendingBindings();
    }
  };

  /** A rebind is posted and has not run yet; guarded by this. */
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  @Nullable
  private LifecycleOwner mLifecycleOwner;
  @Nullable
  private LifecycleEventObserver mOnStartListener;
  @Nullable
  private CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = bindingComponent;
    mRoot = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRoot;
  }

  /** Marks every binding dirty and schedules a rebind. */
  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  /** Writes the dirty expressions into the views and clears the dirty flags. */
  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /**
   * Runs the pending bindings now, on the calling thread, whatever the lifecycle owner's state.
   * Called from inside executeBindings, it schedules another pass instead of recursing.
   */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /**
   * Posts one executePendingBindings to the main looper; further calls while that post is pending
   * add nothing. With a lifecycle owner that is not yet STARTED nothing is posted: the owner's
   * ON_START runs the bindings.
   */
  protected void requestRebind() {
    if (!isOwnerStarted()) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mUiHandler.post(mRebindRunnable);
  }

  private boolean isOwnerStarted() {
    LifecycleOwner owner = mLifecycleOwner;
    return owner == null
        || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
  }

  /**
   * Ties rebinding to the owner: while it is below STARTED, rebinds wait, and its ON_START runs
   * whatever is pending. An owner already started runs the pending bindings during this call.
   */
  @MainThread
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null && mOnStartListener != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = new LifecycleEventObserver() {
          @Override
          public void onStateChanged(@NonNull LifecycleOwner source,
              @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
              executePendingBindings();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
              source.getLifecycle().removeObserver(this);
            }
          }
        };
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  @Override
  public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
    synchronized (this) {
      if (mCallbacks == null) {
        mCallbacks = new CallbackRegistry<>(
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
              @Override
              public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
                  int propertyId, Void arg) {
                callback.onPropertyChanged(sender, propertyId);
              }
            });
      }
    }
    mCallbacks.add(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
    CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
    synchronized (this) {
      callbacks = mCallbacks;
    }
    if (callbacks != null) {
      callbacks.remove(callback);
    }
  }

  /** Tells the property callbacks added to this binding that the variable fieldId changed. */
  public void notifyPropertyChanged(int fieldId) {
    CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
    synchronized (this) {
      callbacks = mCallbacks;
    }
    if (callbacks != null) {
      callbacks.notifyCallbacks(this, fieldId, null);
    }
  }

  /** Records this binding as the one of its root view, found again by getBinding. */
  protected void setRootTag(View view) {
    synchronized (ROOT_BINDINGS) {
      ROOT_BINDINGS.put(view, this);
    }
  }

  /** The binding whose root is this view, or null. */
  @Nullable
  static ViewDataBinding getBinding(@Nullable View view) {
    if (view == null) {
      return null;
    }
    synchronized (ROOT_BINDINGS) {
      return ROOT_BINDINGS.get(view);
    }
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return ContextCompat.getColor(view.getContext(), resourceId);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Inflates layoutId and binds its root. With attachToParent the inflater returns the parent, so
   * the bound view is the child it just added, the last one.
   */
  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent) {
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return (T) bind(bindingComponent, view, layoutId);
  }

  /**
   * Collects the views of a layout into slots: the root tagged "layout/NAME_0" into slot 0, a view
   * tagged "binding_N" into slot N, and a view whose id is a key of viewsWithIds into that slot.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings,
      @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
    boolean found = false;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String tagString = (String) tag;
      if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX) && tagString.endsWith("_0")) {
        found = put(bindings, 0, view);
      } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
        int index = parseIndex(tagString.substring(BINDING_TAG_PREFIX.length()));
        if (index >= 0) {
          found = put(bindings, index, view);
        }
      }
    }
    if (!found && viewsWithIds != null) {
      int id = view.getId();
      if (id != View.NO_ID) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0) {
          put(bindings, index, view);
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  /** The first view found for a slot keeps it. */
  private static boolean put(Object[] bindings, int index, View view) {
    if (bindings[index] == null) {
      bindings[index] = view;
    }
    return true;
  }

  private static int parseIndex(String digits) {
    try {
      return Integer.parseInt(digits);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Included layouts of a binding; the committed layouts include none, so all are null. */
  public static class IncludedLayouts {
  }
}
