/*
 * Ties LoginViewModel into Hilt's view-model lookup. BindsModule enters the view model into a map
 * keyed by its fully qualified class name, and KeyModule adds the same name to the key set. The
 * two literals must stay identical so that the key and the map entry match.
 */
package dev.solverio.guarant_it.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("dev.solverio.guarant_it.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "dev.solverio.guarant_it.ui.login.LoginViewModel";
    }
  }
}
