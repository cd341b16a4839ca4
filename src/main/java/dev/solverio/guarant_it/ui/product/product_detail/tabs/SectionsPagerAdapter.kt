package dev.solverio.guarant_it.ui.product.product_detail.tabs

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import dev.solverio.guarant_it.ui.product.product_detail.ProductTab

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
