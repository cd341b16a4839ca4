/*
 * Fills the loginService field of a MainActivity. injectMembers pulls a value from the stored
 * provider and hands it to the static injectLoginService, which callers holding a LoginService can
 * also use directly.
 */
package dev.solverio.guarant_it.ui;

import dagger.MembersInjector;

import dev.solverio.guarant_it.core.login.application.LoginService;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoginService> loginServiceProvider;

  public MainActivity_MembersInjector(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<LoginService> loginServiceProvider) {
    return new MainActivity_MembersInjector(loginServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked on each injection, not once when this injector is built.
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectLoginService(MainActivity instance, LoginService loginService) {
    // The field is written directly, so it cannot be private.
    instance.loginService = loginService;
  }
}
