/*
 * Shows the onboarding screen: a snapping carousel of images from the view model, with page dots
 * and sign-in, sign-up and guest buttons that only call the view model. A CarouselTimer shares the
 * carousel, taking its period from the view model and its page from snap changes.
 */
package cl.reign.smu.sso.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.PagerSnapHelper
import cl.reign.smu.sso.databinding.OnBoardingFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.onboarding.adapter.carousel.CarouselAdapter
import cl.reign.smu.sso.ui.onboarding.util.CarouselTimer
import cl.reign.smu.sso.ui.onboarding.util.snap.OnSnapPositionChangeListener
import cl.reign.smu.sso.ui.onboarding.util.snap.attachSnapHelperWithListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingFragment :
        BaseFragment<OnBoardingFragmentBinding, OnBoardingViewModel>() {

    override val viewModel: OnBoardingViewModel by viewModel()

    override fun inflateDataBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): OnBoardingFragmentBinding = OnBoardingFragmentBinding.inflate(inflater, container, false)

    /**
     * Created along with the fragment, before any view exists; its recyclerView is only set in
     * onViewCreated.
     */
    private val timer = CarouselTimer(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.carousel.adapter = CarouselAdapter()
        observe(viewModel.images) { images: List<String> ->
            (binding.carousel.adapter as CarouselAdapter).submitList(images)
        }
        observe(viewModel.showIndicators) { visible ->
            binding.dots.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.enterAsGuest.visibility = if (viewModel.guestModeEnabled) {
            View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when guest mode is off.
            View.INVISIBLE
        }

        timer.recyclerView = binding.carousel
        observe(viewModel.period) { period ->
            timer.period = period
        }
        val snapHelper = PagerSnapHelper()
        binding.carousel.attachSnapHelperWithListener(
                snapHelper,
                onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        // Tells the timer and the dots which page snapped into place, so both
                        // follow manual swipes too.
                        timer.page = position
                        binding.dots.onPageSelected(position)
                    }
                }
        )
        // Stops the timer while the carousel is pressed and starts it again when the finger lifts.
        binding.carousel.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN ->
                    timer.stop()
                MotionEvent.ACTION_UP ->
                    timer.start()
            }
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and
            // snaps.
            false
        }
        binding.signInButton.setOnClickListener {
            viewModel.signInClicked()
        }
        binding.signUpButton.setOnClickListener {
            viewModel.signUpClicked()
        }
        binding.dots.attachToRecyclerView(binding.carousel)
        binding.enterAsGuest.setOnClickListener {
            viewModel.guestClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // With false, content draws behind the system bars while this screen is visible.
        setDecorFitsSystemWindows(false)
    }

    override fun onPause() {
        super.onPause()
        // If finishingWithResult is set, the edge-to-edge window is left as it is.
        if (!finishingWithResult) {
            setDecorFitsSystemWindows(true)
        }
    }

    private fun setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
        // When the fragment is not attached to an activity, nothing is changed.
        this.activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
        }
    }
}
