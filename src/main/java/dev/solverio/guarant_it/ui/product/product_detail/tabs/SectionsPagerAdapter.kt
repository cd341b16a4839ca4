package dev.solverio.guarant_it.ui.product.product_detail.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import dev.solverio.guarant_it.ui.document.list_fragment.DocumentsFragment
import dev.solverio.guarant_it.ui.issues.list.IssuesFragment
import dev.solverio.guarant_it.ui.product.product_detail.ProductTab
import dev.solverio.guarant_it.ui.product.product_detail.tabs.details.DetailsFragment

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // The position indexes TABS directly, so the tab order on screen follows the array order.
        return TABS[position] as Fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Every TABS entry must implement ProductTab, or this cast throws ClassCastException when
        // titles are requested.
        val currentTab: ProductTab = getItem(position) as ProductTab
        return context.resources.getString(currentTab.getTitle())
    }

    override fun getCount(): Int {
        return TABS.size
    }

}

/**
 * The array order sets the tab order. Each entry must be a Fragment that implements ProductTab.
 * Each read builds new fragments, so no fragment (nor its view model) outlives its screen.
 */
internal val TABS get() = arrayOf(
  DetailsFragment.newInstance(),
  DocumentsFragment.newInstance(),
  IssuesFragment.newInstance()
)
