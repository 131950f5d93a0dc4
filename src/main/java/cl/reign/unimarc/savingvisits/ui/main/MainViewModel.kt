/*
 * Loads the visits card on creation, then that card's promotion history, and builds the ordered
 * list of sections the screen shows. Lasting state (the sections and the schedule link) is held in
 * StateFlows. One-shot events (dialogs, loading toggles and activation errors) travel through
 * buffered channels that are exposed as flows. Activating a promotion reloads the data without a
 * spinner and reopens the promotion's dialog. The three use cases are disposed when the view model
 * is cleared.
 */
package cl.reign.unimarc.savingvisits.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cl.reign.unimarc.savingvisits.domain.ActivatePromotionUseCase
import cl.reign.unimarc.savingvisits.domain.GetVisitsCardInfoUseCase
import cl.reign.unimarc.savingvisits.domain.GetVisitsHistoryInfoUseCase
import cl.reign.unimarc.savingvisits.ui.main.adapter.visititems.Section
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.OpenDialog
import cl.reign.unimarc.savingvisits.ui.main.entity.Promotion
import cl.reign.unimarc.savingvisits.ui.main.entity.SectionTitle
import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState
import cl.reign.unimarc.savingvisits.util.extension.hasPendingPrizes
import cl.reign.unimarc.savingvisits.util.extension.isNotActivatedOrUsed

import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class MainViewModel(
    private val getVisitsCardInfoUseCase: GetVisitsCardInfoUseCase,
    private val getVisitsHistoryInfoUseCase: GetVisitsHistoryInfoUseCase,
    private val activatePromotionUseCase: ActivatePromotionUseCase
) : ViewModel() {

    private var info: CardInfo? = null
    internal val _sections = MutableStateFlow<List<Section>>(emptyList())
    private val _scheduleUrl = MutableStateFlow<String?>(null)
    /**
     * These channels are buffered, so a launched send does not wait for a collector until the
     * buffer is full. Because receiveAsFlow is used, each event is delivered to only one
     * collector.
     */
    private val _openDialog = Channel<OpenDialog>(Channel.BUFFERED)
    private val _showLoading = Channel<Boolean>(Channel.BUFFERED)
    internal val _showActivationError = Channel<Boolean>(Channel.BUFFERED)

    val sections: StateFlow<List<Section>> get() = _sections
    val scheduleUrl: StateFlow<String?> get() = _scheduleUrl
    val openDialog: Flow<OpenDialog> get() = _openDialog.receiveAsFlow()
    val showLoading: Flow<Boolean> get() = _showLoading.receiveAsFlow()
    val showActivationError: Flow<Boolean> get() = _showActivationError.receiveAsFlow()

    init {
        updateInfo()
    }

    /**
     * The history request is made only after card info succeeds, and the sections are published
     * only from inside its callback. The order is always MonthVisits first, then the PENDING title
     * and its prizes, then the PREVIOUS title and its prizes. If history fails or is empty, a
     * single VisitsPrizeInfo section follows MonthVisits instead.
     */
    private fun updateInfo(shouldShowLoading: Boolean = true, promotion: Promotion? = null) {
        showLoading(shouldShowLoading)
        getVisitsCardInfoUseCase(Unit) {
            if (it.isSuccess()) {
                info = it.data
                _scheduleUrl.value = it.data.scheduleVisitLink
                val sections = arrayListOf<Section>(
                    Section.MonthVisits(it.data)
                )

                // After an activation, the promotion with the same id is looked up in the fresh
                // stamps, so the dialog shows the updated promotion. If no stamp matches, no
                // dialog opens.
                promotion?.let { promotion ->
                    it.data.stamps.find { stamp -> stamp.promotion?.id == promotion.id }?.promotion?.let(this@MainViewModel::openDialog)
                }

                // Ask for Promos History
                getVisitsHistoryInfoUseCase(Unit) {
                    if (it.isSuccess() && it.data.isNotEmpty()) {
                        val pendingPromos = arrayListOf<Section>()
                        val alreadyRedeemedPromos = arrayListOf<Section>()

                        // Each history entry goes into exactly one list, keeping its original
                        // order. For example, entries whose hasPendingPrizes results are true,
                        // false and true give: PENDING title, entry 1, entry 3, PREVIOUS title,
                        // entry 2.
                        it.data.forEach { data ->

                            val listToUse =
                                if (data.hasPendingPrizes()) pendingPromos
                                else alreadyRedeemedPromos

                            // The prizes list keeps only stamps in the PRIZE_ACTIVATED or
                            // PRIZE_USED state. All other stamps of the entry are left out.
                            listToUse.add(
                                Section.Prize(
                                    cover = data.cover,
                                    title = data.title,
                                    prizes = data.stamps.filter { s: Stamp -> s.state == StampState.PRIZE_ACTIVATED || s.state == StampState.PRIZE_USED },
                                    imagesInfo = data.imagesInfo,
                                    hasPendingPrizes = data.hasPendingPrizes()
                                )
                            )
                        }

                        if (pendingPromos.isNotEmpty()) {
                            sections.add(
                                Section.Title(
                                    title = SectionTitle.PENDING
                                )
                            )
                            sections.addAll(pendingPromos)
                        }

                        if (alreadyRedeemedPromos.isNotEmpty()) {
                            sections.add(
                                Section.Title(
                                    title = SectionTitle.PREVIOUS
                                )
                            )

                            sections.addAll(alreadyRedeemedPromos)
                        }
                    } else {
                        sections.add(Section.VisitsPrizeInfo)
                    }

                    // This replaces the whole list at once, so collectors never see a partial
                    // build.
                    _sections.value = sections

                    showLoading(false)
                }
            } else {
                // When card info fails, the sections and the schedule link keep their previous
                // values and only the spinner is hidden.
                showLoading(false)
            }
        }
    }

    /**
     * Each call sends from its own coroutine, so the caller never suspends.
     */
    internal fun showLoading(show: Boolean) {
        viewModelScope.launch {
            _showLoading.send(show)
        }
    }

    fun onActivatePromotionClicked(promotion: Promotion) {
        showLoading(true)
        // The spinner is hidden before any reload. The reload then passes false, so no second
        // spinner appears.
        activatePromotionUseCase(ActivatePromotionUseCase.Params(promotion.id)) {
            showLoading(false)
            // Activation counts as done only when the call succeeds and its data is true.
            if (it.isSuccess() && it.data) {
                updateInfo(false, promotion)
            } else {
                viewModelScope.launch {
                    _showActivationError.send(true)
                }
                // On failure, the dialog is reopened with the promotion as it was passed in, not
                // with refreshed data.
                openDialog(promotion)
            }
        }
    }

    fun onSeePromotionLegalsClicked(promotion: Promotion) {
        openLegalsDialog(promotion)
    }

    private fun openDialog(promotion: Promotion) {
        viewModelScope.launch {
            _openDialog.send(OpenDialog.OpenPromotion(promotion))
        }
    }

    private fun openLegalsDialog(promotion: Promotion) {
        viewModelScope.launch {
            _openDialog.send(OpenDialog.OpenPromotionLegals(promotion))
        }
    }

    fun onStampClicked(stamp: Stamp) {
        // A surprise stamp that is not yet activated or used shows its surprise promotion. Any
        // other stamp shows its regular promotion. When that promotion is null, nothing is sent.
        val promotion = if (stamp.isSurprise && stamp.isNotActivatedOrUsed()) stamp.surprise else stamp.promotion

        promotion?.let { s ->
            viewModelScope.launch {
                _openDialog.send(OpenDialog.OpenPromotion(s))
            }
        }
    }

    fun onVisitsPrizeInfoClicked() {
        viewModelScope.launch {
            _openDialog.send(OpenDialog.OpenVisitsPrizeInfo)
        }
    }

    /**
     * All three use cases are disposed here, so none of them can be used once the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        getVisitsCardInfoUseCase.dispose()
        getVisitsHistoryInfoUseCase.dispose()
        activatePromotionUseCase.dispose()
    }
}
