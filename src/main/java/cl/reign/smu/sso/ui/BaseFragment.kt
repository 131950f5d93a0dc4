/*
 * Base for screens that inflate a view binding, keep it only between onCreateView and
 * onDestroyView, and connect a BaseViewModel's LiveData to the host activity and fragment manager.
 * onViewCreated subscribes with the view lifecycle owner, so every observer ends with the view.
 * Loading flags toggle the activity's LoadingHost. Any finish result is written into a RESULT_OK
 * intent before the activity finishes. Navigation events go to navigateTo on
 * parentFragmentManager. Subclasses must call super.onViewCreated to get this wiring.
 */
package cl.reign.smu.sso.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.extensions.navigateTo
import cl.reign.smu.sso.ui.util.LoadingHost
import java.io.Serializable

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> :
    Fragment(),
    SsoKoinComponent {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    protected val binding get() = _binding!!
    protected abstract val viewModel: VM
    protected abstract fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    /**
     * Becomes true just before the activity is finished with a result, so subclasses can tell that
     * the screen is closing for that reason.
     */
    protected var finishingWithResult = false
    /**
     * Null when the fragment is detached or the host activity does not implement LoadingHost;
     * loading changes are then silently skipped.
     */
    private val loadingDialog: LoadingHost? get() = activity as? LoadingHost

    /**
     * Binds to viewLifecycleOwner, so it may only be called once the view exists, and the observer
     * is removed when the view is destroyed.
     */
    protected fun <T> LiveData<T>.observe(block: (T) -> Unit) {
        observe(
            viewLifecycleOwner,
            {
                block(it)
            }
        )
    }

    /**
     * EventObserver forwards only content that getContentIfNotHandled still returns, rather than
     * every emitted Event.
     */
    protected fun <T> LiveData<Event<T>>.observeEvent(cb: (T) -> Unit) {
        observe(viewLifecycleOwner, EventObserver(cb))
    }

    /**
     * JvmName keeps this from clashing with the extension form above, which compiles to the same
     * JVM parameters (LiveData, function).
     */
    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observe(block)

    @JvmName("observeEventLiveData")
    protected fun <T> observeEvent(liveData: LiveData<Event<T>>, cb: (T) -> Unit) = liveData.observeEvent(cb)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflateDataBinding(inflater, container)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be collected while the fragment instance itself
        // stays alive, for example on the back stack.
        _binding = null
    }

    /**
     * Return true to consume the back press; ContainerFragment asks each child and goes back
     * itself only when none returns true.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * ContainerFragment reads this from its last child fragment to decide whether to remove the
     * toolbar's up icon.
     */
    open fun shouldHideBackButton(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.showLoading.observe { isLoading ->
            if (isLoading) loadingDialog?.showLoading() else loadingDialog?.hideLoading()
        }
        // Any SsoResult finishes the activity with RESULT_OK; only a Logged result adds the token
        // extras, and every other result sends an empty intent.
        viewModel.finishWithResult.observe {
            finishingWithResult = true
            activity?.setResult(
                AppCompatActivity.RESULT_OK,
                Intent().apply {
                    (it as? SsoResult.Logged)?.run {
                        putExtra("idToken", user.idToken)
                        putExtra("accessToken", user.accessToken)
                        putExtra("refreshToken", user.refreshToken)
                        putExtra("userInfo", user)
                    }
                }
            )
            activity?.finish()
        }

        // An empty extra list passes null args instead of an empty Bundle.
        viewModel.navigateTo.observeEvent {
            parentFragmentManager.navigateTo(
                it.screen.handler.fragment,
                args = if (it.extra.isNotEmpty()) it.extra.toBundle() else null
            )
        }
    }

    /**
     * Each pair becomes a Serializable entry under its key; if a key repeats, the later pair
     * overwrites the earlier one.
     */
    private fun List<Pair<String, Serializable>>.toBundle() = Bundle().also { bundle ->
        forEach {
            bundle.putSerializable(
                it.first,
                it.second
            )
        }
    }
}
