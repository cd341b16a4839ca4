/*
 * Makes AddIssueUpdateViewModel reachable through Hilt's view-model lookup. BindsModule binds the
 * instance into a map under its fully qualified class name, and KeyModule contributes the
 * identical name to the key set. If either string changed alone, the set and the map would stop
 * matching.
 */
package dev.solverio.guarant_it.ui.issues.updates;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddIssueUpdateViewModel_HiltModules {
  /**
   * The class cannot be instantiated; it only holds the two nested modules.
   */
  private AddIssueUpdateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("dev.solverio.guarant_it.ui.issues.updates.AddIssueUpdateViewModel")
    public abstract ViewModel binds(AddIssueUpdateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "dev.solverio.guarant_it.ui.issues.updates.AddIssueUpdateViewModel";
    }
  }
}
