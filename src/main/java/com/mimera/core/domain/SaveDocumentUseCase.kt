/*
 * Builds params from an image path and a merchant type, while run emits a single Unit and
 * completes without reading them.
 */
package com.mimera.core.domain

import io.reactivex.rxjava3.core.Observable

import java.io.File

class SaveDocumentUseCase() : UseCase<Unit, SaveDocumentUseCase.Params>() {

    override fun run(params: Params): Observable<Unit> {
        return Observable.just(Unit)
    }

    /**
     * The path is wrapped in a File without checking that it exists.
     */
    fun getParams(image: String, merchantType: String = "placeholder"): Params {
        return Params(
            image = File(image),
            merchantType = merchantType
        )
    }

    class Params(
        val image: File,
        val merchantType: String
    )
}
