package dev.solverio.guarant_it.ui.product.product_list

import android.view.LayoutInflater
import android.view.ViewGroup
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.product.domain.Product
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter

/**
 * autoUpdate is true, so rows refresh when the underlying results change, including changes
 * arriving through sync.
 */
class ProductAdapter (
    data: OrderedRealmCollection<Product>,
    private val onClicFunction: (Product) -> Unit
        ) : RealmRecyclerViewAdapter<Product, ProductViewHolder>(data, true)  {


            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
                // Esto crea nuevas vistas (invocado por el layout manager)
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.product_list_item, parent, false)

                return ProductViewHolder(view)
            }


            override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
                // - obtiene el elemento de datos de tu conjunto de datos basándote en esta posición
                val item = getItem(position)
                // - reemplaza el contenido de la vista con ese elemento
                holder.render(item, onClicFunction)
            }


            /**
             * Reports zero rows when the adapter holds no data.
             */
            override fun getItemCount() = data?.size ?: 0
}
