package listeners

/**
 * Whether the user is inside one of the stores, as last detected from the store list.
 */
class NotrosDidEnterInStoreListener {

    private var inStore = false

    fun setInStore(inStore: Boolean) {
        this.inStore = inStore
    }

    fun isInStore(): Boolean {
        return inStore
    }
}
