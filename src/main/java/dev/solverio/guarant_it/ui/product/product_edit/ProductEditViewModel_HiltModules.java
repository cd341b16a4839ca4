/*
 * Makes ProductEditViewModel available to Hilt's view-model lookup in two parts. One contributes
 * the instance to a string-keyed ViewModel map, and the other adds the matching key to a key set.
 * The two fully qualified name strings have to agree character for character.
 */
package dev.solverio.guarant_it.ui.product.product_edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductEditViewModel_HiltModules {
    private ProductEditViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The StringKey literal becomes the map key, so it must equal the string KeyModule
         * returns.
         */
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("dev.solverio.guarant_it.ui.product.product_edit.ProductEditViewModel")
        public abstract ViewModel binds(ProductEditViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Static, so no module instance is needed to call it.
         */
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "dev.solverio.guarant_it.ui.product.product_edit.ProductEditViewModel";
        }
    }
}
