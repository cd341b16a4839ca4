package dev.solverio.guarant_it.ui.product.product_detail.tabs

import dev.solverio.guarant_it.ui.document.list_fragment.DocumentsFragment
import dev.solverio.guarant_it.ui.issues.list.IssuesFragment
import dev.solverio.guarant_it.ui.product.product_detail.tabs.details.DetailsFragment

/**
 * The array order sets the tab order. Each entry must be a Fragment that implements ProductTab.
 */
internal val TABS = arrayOf(
  DetailsFragment.newInstance(),
  DocumentsFragment.newInstance(),
  IssuesFragment.newInstance()
)
