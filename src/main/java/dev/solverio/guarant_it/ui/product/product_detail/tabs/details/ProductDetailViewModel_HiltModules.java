/*
 * Registers ProductDetailViewModel with Hilt's ViewModel lookup. BindsModule puts the instance
 * into a ViewModel map keyed by a string, and KeyModule adds the same string to a separate key
 * set. Both strings are the class's fully qualified name and must stay identical, or the key set
 * names an entry the map does not hold.
 */
package dev.solverio.guarant_it.ui.product.product_detail.tabs.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDetailViewModel_HiltModules {
    private ProductDetailViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds rather than provides, so the map entry reuses whatever binding already builds
         * ProductDetailViewModel instead of constructing it here.
         */
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("dev.solverio.guarant_it.ui.product.product_detail.tabs.details.ProductDetailViewModel")
        public abstract ViewModel binds(ProductDetailViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Contributes one element to the key set; any rename of the view model class must update
         * this literal and the StringKey above together.
         */
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "dev.solverio.guarant_it.ui.product.product_detail.tabs.details.ProductDetailViewModel";
        }
    }
}
