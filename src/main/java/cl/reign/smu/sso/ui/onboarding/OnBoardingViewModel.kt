/*
 * Drives the onboarding screen: on creation it loads the items for formatId and exposes their
 * image URLs, carousel period and indicator flag as LiveData, then requests the app config. The
 * click handlers either request navigation or post a guest result through BaseViewModel state.
 */
package cl.reign.smu.sso.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.data.getData
import cl.reign.smu.sso.data.isError
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.domain.GetAppConfigUseCase
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.onboarding.domain.GetOnBoardingItemsUseCase
import cl.reign.smu.sso.ui.util.Error
import cl.reign.smu.sso.ui.util.Screen
import kotlinx.coroutines.launch

@Suppress("MAGIC_NUMBER")
class OnBoardingViewModel(
    private val getOnBoardingItems: GetOnBoardingItemsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val formatId: String,
    var guestModeEnabled: Boolean,
) : BaseViewModel() {

    companion object {
        /**
         * Carousel period until a successful fetch replaces it with the onboarding timeout, which
         * the repository reads from visibilitySeconds.
         */
        private const val DEFAULT_PERIOD = 15
    }

    private val _images: MutableLiveData<List<String>> = MutableLiveData(emptyList())
    val images: LiveData<List<String>> get() = _images

    private val _period: MutableLiveData<Int> = MutableLiveData(DEFAULT_PERIOD)
    val period: LiveData<Int> get() = _period

    private val _showIndicators: MutableLiveData<Boolean> = MutableLiveData(false)
    val showIndicators: LiveData<Boolean> get() = _showIndicators

    /**
     * Runs once per ViewModel instance, so the items are fetched on creation and not on each
     * screen attach.
     */
    init {
        viewModelScope.launch {
            // Fetch onboarding items
            _showLoading.postValue(true)

            val itemsResult = getOnBoardingItems(formatId)
            // If neither check matches, no LiveData changes and the defaults stay.
            if (itemsResult.isSuccess()) {
                // Post images to livedata
                _images.postValue(itemsResult.getData().items.map { it.image })
                // Show indicators on carousel if more than 1 image
                _showIndicators.postValue(itemsResult.getData().items.size > 1)
                // Post carousel change period to livedata
                _period.postValue(itemsResult.getData().timeout)
            } else if (itemsResult.isError()) {
                // Show error
                show(Error.GENERIC)
            }

            // Cleared after either branch and before the app config call, so that call does not
            // keep the loader showing.
            _showLoading.postValue(false)

            // Fetch app config
            getAppConfigUseCase(formatId)
        }
    }

    fun signInClicked() {
        // Request navigate to login
        navigateTo(Screen.LOGIN)
    }

    fun signUpClicked() {
        // Request navigate to register
        navigateTo(Screen.REGISTER)
    }

    fun guestClicked() {
        // The flag is mutable, so its value at click time decides; when it is false, the click is
        // ignored.
        if (guestModeEnabled) {
            // Request return as guest
            _finishWithResult.postValue(SsoResult.Guest)
        }
    }
}
