package cl.reign.smu.sso.ui.onboarding.util.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import cl.reign.smu.sso.ui.onboarding.util.snap.SnapOnScrollListener.Behavior

/**
 * Each call adds another scroll listener, so calling it twice on one RecyclerView notifies more
 * than once.
 */
fun RecyclerView.attachSnapHelperWithListener(snapHelper: SnapHelper, behavior: Behavior = Behavior.NOTIFY_ON_SCROLL, onSnapPositionChangeListener: OnSnapPositionChangeListener){
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}
