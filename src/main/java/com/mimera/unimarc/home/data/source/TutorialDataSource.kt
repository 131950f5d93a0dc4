/*
 * Contract exposing the tutorial's URL as an Observable string.
 */
package com.mimera.unimarc.home.data.source

import io.reactivex.rxjava3.core.Observable

interface TutorialDataSource {
    fun getTutorialUrl(): Observable<String>
}
