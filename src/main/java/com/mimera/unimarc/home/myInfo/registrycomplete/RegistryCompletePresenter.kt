package com.mimera.unimarc.home.myInfo.registrycomplete

/**
 * The registration-complete screen navigates on its own, so this presenter has no work of its
 * own. It binds itself to the view on construction.
 */
class RegistryCompletePresenter(
    private val view: RegistryCompleteContract.View
) : RegistryCompleteContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
    }

    override fun unsubscribe() {
    }
}
