/*
 * Registers IssueEditViewModel for Hilt's view-model lookup. BindsModule puts the view model into
 * a map keyed by its fully qualified class name, and KeyModule adds that same name to a key set.
 * The two strings are kept identical so that the key in the set matches the map entry.
 */
package dev.solverio.guarant_it.ui.issues.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IssueEditViewModel_HiltModules {
  private IssueEditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("dev.solverio.guarant_it.ui.issues.edit.IssueEditViewModel")
    public abstract ViewModel binds(IssueEditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "dev.solverio.guarant_it.ui.issues.edit.IssueEditViewModel";
    }
  }
}
