/*
 * Builds LoginViewModel instances from a LoginService and a Register. get() takes a value from
 * each provider on every call and passes them to newInstance, so each call yields a new view
 * model. create wraps the given providers in a new factory, and newInstance builds directly from
 * dependencies already in hand.
 */
package dev.solverio.guarant_it.ui.login;

import dagger.internal.Factory;

import dev.solverio.guarant_it.core.login.application.LoginService;
import dev.solverio.guarant_it.core.login.application.Register;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<Register> registerProvider;

  public LoginViewModel_Factory(Provider<LoginService> loginServiceProvider,
      Provider<Register> registerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.registerProvider = registerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments follow constructor order: LoginService first, then Register.
    return newInstance(loginServiceProvider.get(), registerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginService> loginServiceProvider,
      Provider<Register> registerProvider) {
    return new LoginViewModel_Factory(loginServiceProvider, registerProvider);
  }

  public static LoginViewModel newInstance(LoginService loginService, Register register) {
    return new LoginViewModel(loginService, register);
  }
}
