/*
 * Shows one product's details in the first product tab. When its view is created, it reads the
 * product id from the hosting ProductTabsActivity and asks its ProductDetailViewModel to load that
 * product. It then binds each non-null product the view model posts to the layout, and loads the
 * product's main image through Glide.
 */
package dev.solverio.guarant_it.ui.product.product_detail.tabs.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide

import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.databinding.DetailsFragmentBinding
import dev.solverio.guarant_it.ui.product.product_detail.ProductTab
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity

class DetailsFragment : Fragment(), ProductTab {

    /**
     * Scoped to this fragment, so each new fragment instance gets its own view model and its own
     * Realm.
     */
    private val productDetailViewModel by viewModels<ProductDetailViewModel>()

    lateinit var binding: DetailsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DetailsFragmentBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the fragment is hosted by any other activity.
        val hostActivity = this.requireActivity() as ProductTabsActivity
        this.productDetailViewModel.details(hostActivity.productId)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // only touched while a view exists.
        this.productDetailViewModel.currentProduct.observe(viewLifecycleOwner, { product ->
            if (product == null) return@observe

            this.binding.product = product

            Glide.with(this.binding.mainImage.context)
                .load(product.mainImage?.url)
                .into(this.binding.mainImage)

        })
    }

    /**
     * Returns a string resource id, which SectionsPagerAdapter.getPageTitle resolves into the tab
     * label.
     */
    override fun getTitle(): Int {
        return TITLE
    }

    companion object {
        val TITLE = R.string.product_tab_1

        fun newInstance(): DetailsFragment {
            return DetailsFragment()
        }
    }
}
