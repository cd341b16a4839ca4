/*
 * Makes Hilt supply RealmLoginRepository wherever LoginRepository is injected, as an app-wide
 * singleton-component binding.
 */
package dev.solverio.guarant_it.core.login.infrastructure

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dev.solverio.guarant_it.core.login.data.LoginRepository

/**
 * Login repository bindings to hilt
 */

@Module
@InstallIn(SingletonComponent::class)
abstract class LoginModule {
    /**
     * Binds only maps the interface to the implementation; Hilt builds the instance.
     */
    @Binds
    abstract fun provideLoginRepository(
        loginDataSource: RealmLoginRepository
    ): LoginRepository
}
