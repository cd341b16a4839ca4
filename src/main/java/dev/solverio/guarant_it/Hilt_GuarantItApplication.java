/*
 * Creates the app's singleton Dagger component through ApplicationComponentManager, whose supplier
 * hands this application to the context module, and injects the application's own fields when it
 * starts.
 */
package dev.solverio.guarant_it;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base that Hilt's processor makes for the @HiltAndroidApp application: builds the SingletonC
 * component with the application context and injects the application in onCreate.
 */
public abstract class Hilt_GuarantItApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The lambda runs only when the component is first requested, and the built component is reused
   * after that.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerGuarantItApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_GuarantItApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection runs before super.onCreate, so a subclass that calls super first finds its fields
   * set for the rest of its onCreate.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((GuarantItApplication_GeneratedInjector) generatedComponent())
        .injectGuarantItApplication((GuarantItApplication) this);
    super.onCreate();
  }
}
