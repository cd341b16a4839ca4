/*
 * Dagger module that binds ProductRepository to RealmProductRepository, so injected repositories
 * use Realm.
 */
package dev.solverio.guarant_it.core.product.infrastructure

import dagger.Binds
import dagger.Module

import dev.solverio.guarant_it.core.product.domain.ProductRepository

@Module
abstract class ProductModule{

    @Binds
    abstract fun provideProductRepository(productRepository: RealmProductRepository): ProductRepository
}
