package dev.solverio.guarant_it.ui.product.product_detail.tabs

import dev.solverio.guarant_it.ui.document.list_fragment.DocumentsFragment
import dev.solverio.guarant_it.ui.issues.list.IssuesFragment
import dev.solverio.guarant_it.ui.product.product_detail.tabs.details.DetailsFragment

/**
 * The array order sets the tab order. Each entry must be a Fragment that implements ProductTab.
 * Each read builds new fragments, so no fragment (nor its view model) outlives its screen.
 */
internal val TABS get() = arrayOf(
  DetailsFragment.newInstance(),
  DocumentsFragment.newInstance(),
  IssuesFragment.newInstance()
)
