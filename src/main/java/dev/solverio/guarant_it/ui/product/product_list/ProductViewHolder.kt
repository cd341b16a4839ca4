/*
 * Binds one product row: the product goes to the data-binding layout, Glide loads its main image
 * URL, and a tap hands the product to the given callback.
 */
package dev.solverio.guarant_it.ui.product.product_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.databinding.ProductListItemBinding

class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ProductListItemBinding.bind(itemView)

    fun render(product: Product?, onClicFunction: (Product) -> Unit)
    {
        if (product != null) {
            binding.product = product
            // A missing image or URL gives Glide an empty string.
            val imgUri = product.mainImage?.url.orEmpty()
            Glide.with(itemView).load(imgUri).into(binding.ivItemImage)
            itemView.setOnClickListener {onClicFunction(product)}

        }
    }
}
