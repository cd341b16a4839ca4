/*
 * Builds one ordered list of data binding mappers and answers each lookup by asking them in that
 * order. The constructor seeds the list with the app module's mapper. addMapper then descends
 * depth-first through each mapper's collectDependencies, so a library mapper is asked after the
 * mapper that declared it. All four lookups share one loop that stops at the first non-null
 * binding or name, or the first non-zero layout id. When no mapper knows the input, the lookup
 * returns null or 0.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's merged mapper: the app module's mapper and, through collectDependencies, each library
 * mapper, asked in turn; the first answer wins.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

  /**
   * Keyed by class, so a mapper reached through two dependency paths, or through a cycle, joins
   * the list once and the recursion ends.
   */
  private final Set<Class<? extends DataBinderMapper>> mMapperClasses =
      new HashSet<Class<? extends DataBinderMapper>>();

  public DataBinderMapperImpl() {
    addMapper(new dev.solverio.guarant_it.DataBinderMapperImpl());
  }

  /** Adds the mapper, then its dependencies; a mapper class already added is skipped. */
  private void addMapper(DataBinderMapper mapper) {
    if (mMapperClasses.add(mapper.getClass())) {
      mMappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      int layoutId = mapper.getLayoutId(tag);
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mMappers) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A copy, so a caller that adds to the returned list leaves this mapper's own list unchanged.
    return new ArrayList<DataBinderMapper>(mMappers);
  }
}
