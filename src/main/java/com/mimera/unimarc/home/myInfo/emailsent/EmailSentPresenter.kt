package com.mimera.unimarc.home.myInfo.emailsent

/**
 * The email-sent screen only shows the address and a snackbar, so this presenter has no work of
 * its own. It binds itself to the view on construction.
 */
class EmailSentPresenter(
    private val view: EmailSentContract.View
) : EmailSentContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
    }

    override fun unsubscribe() {
    }
}
