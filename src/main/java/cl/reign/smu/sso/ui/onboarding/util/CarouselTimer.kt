/*
 * Advances a RecyclerView carousel by one page each time the timer task runs, wrapping to the
 * first page after the last. It also ties the timer to the owner's lifecycle, starting it on
 * resume and stopping it on pause and destroy. The observer is registered in init, so constructing
 * the object is enough to hook it up.
 */
package cl.reign.smu.sso.ui.onboarding.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import cl.reign.smu.sso.ui.util.Timer

class CarouselTimer(lifecycleOwner: LifecycleOwner) : Timer(), LifecycleObserver {
    var recyclerView: RecyclerView? = null
    var page: Int = 0

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun task() {
        // With 3 items, page goes 0, 1, 2, then back to 0. With no RecyclerView or adapter, the
        // count is 0, the limit is -1, and page stays 0.
        page = if (page < (recyclerView?.adapter?.itemCount ?: 0) - 1) page + 1 else 0
        recyclerView?.smoothScrollToPosition(page)
    }

    // Changing the period restarts the timer so the new value takes effect
    override var period: Int
        get() = super.period
        set(value) {
            super.period = value
            stop()
            start()
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun startWithCycle() {
        start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun stopOnPause() {
        stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun stopOnDestroy() {
        stop()
    }

}
