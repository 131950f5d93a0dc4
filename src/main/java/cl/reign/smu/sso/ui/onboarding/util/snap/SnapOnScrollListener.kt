/*
 * Attaches a SnapHelper to a RecyclerView and reports changes of the snapped position through a
 * scroll listener. The extension wires both in one call. On each scroll, or on the change to idle
 * depending on the behavior, the listener asks the SnapHelper for its snap view and maps it to an
 * adapter position. It calls the callback only when that position differs from the last one
 * reported.
 */
package cl.reign.smu.sso.ui.onboarding.util.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import cl.reign.smu.sso.ui.onboarding.util.snap.SnapOnScrollListener.Behavior

fun RecyclerView.attachSnapHelperWithListener(snapHelper: SnapHelper, behavior: Behavior = Behavior.NOTIFY_ON_SCROLL, onSnapPositionChangeListener: OnSnapPositionChangeListener){
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

/**
 * Tells the listener the adapter position the SnapHelper settles on, each time it changes: while
 * scrolling, or only once the scroll comes to rest, as the behavior says.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starting at NO_POSITION means the first valid snap is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // behavior is a var, so changing it takes effect from the next scroll event.
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In this mode only the transition to idle counts, so a fling reports at most once, after
        // it settles.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        // Without a layout manager or a snap view, as with an empty list, nothing is reported and
        // snapPosition keeps its previous value.
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            snapPosition = position
            onSnapPositionChangeListener?.onSnapPositionChange(position)
        }
    }
}
