/*
 * Keeps a fixed list of five products and sends it to the view, first on subscribe and again with
 * a select-all state whenever the switch changes.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder

import com.mimera.smuunimarcapp.createorder.suggestedorder.util.Product

class SuggestedOrderPresenter(
    private val view: SuggestedOrderContract.View
) : SuggestedOrderContract.Presenter {

    private val products = listOf(
        createProduct(8990, "Lomo vetado envasado 2 KG"),
        createProduct(1350, "Bebida Pepsi de 1.5LT"),
        createProduct(4990, "Pack cerveza Royal layer 6 unid. 350 CC "),
        createProduct(2580, "Pastas Trattoria  Rigati Bolsa 1K"),
        createProduct(7990, "Lomo vetado envasado 2 KG")
    )

    /**
     * Registering in init means the view can reach this presenter as soon as it is constructed.
     */
    init {
        view.presenter = this
    }

    override fun subscribe() {
        // No select-all state is passed, so states the adapter already holds stay as they are.
        view.showProducts(products)
    }

    override fun onSelectAllChecked(isChecked: Boolean) {
        view.showProducts(products, isChecked)
    }

    override fun unsubscribe() {

    }

    /**
     * Each product gets the same default image and id unless other values are given.
     */
    private fun createProduct(
        price: Int,
        description: String,
        image: String = "https://cdn.example/wp-content/uploads/img-ofertas/Atu%CC%81n-lomitos-Robinson-Crusoe-En-agua-aceite-o-ahumado-160-g.jpg",
        id: String = "",
    ) = Product(id, price, description, image)
}
