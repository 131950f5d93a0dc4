/*
 * Loads branches from the repository and narrows them to those inside the given bounds or, failing
 * that, near the given position, unless every branch is requested via getAll.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.domain.UseCase
import com.mimera.core.extensions.doBefore
import com.mimera.core.util.PositionHelper
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.data.source.BranchDataSource
import com.mimera.unimarc.home.util.extension.filterByRadius
import com.mimera.unimarc.home.util.extension.toPosition
import io.reactivex.rxjava3.core.Observable

class GetBranchesUseCase(
    private val repository: BranchDataSource,
    private val positionHelper: PositionHelper
) : UseCase<List<Branch>, GetBranchesUseCase.Params>() {

    /**
     * Bounds takes precedence over position: position is only consulted when bounds is null, and
     * neither matters when getAll is true.
     */
    data class Params(
        val position: Position? = null,
        val bounds: PositionBounds? = null,
        val getAll: Boolean = false
    )

    override fun run(params: Params): Observable<List<Branch>> {

        return repository.getBranches().doBefore { data ->
            if (!params.getAll) {
                // When getAll is false and bounds is null, position must be set, otherwise the !!
                // throws a NullPointerException.
                params.bounds?.let {
                    data.filter { branch ->
                        positionHelper.isInBounds(it, branch.coordinates.toPosition())
                    }
                } ?: data.filterByRadius(params.position!!)
            } else data
        }

    }
}
