/*
 * Activates a bonus for the selected number and shows details of the current number's bonus.
 * activateBonus sends the request with a callback built to post RestErrorWithMsgEvent on error and
 * ActiveBonusEvent on success. The event-bus handler reacts to ActiveBonusEvent by showing an
 * alert.
 */
package pl.dalnevan.presenters

import javax.inject.Inject
import pl.dalnevan.api.ApiClient
import pl.dalnevan.api.VMEventCallback
import pl.dalnevan.dto.ActivateBonusDTO
import pl.dalnevan.dto.SuccessDTO
import pl.dalnevan.events.ActiveBonusEvent
import pl.dalnevan.events.RestErrorWithMsgEvent
import pl.dalnevan.managers.NumbersManager
import pl.dalnevan.views.interfaces.BonusDetailsView

class BonusDetailsPresenter @Inject
constructor(
        private val apiClient: ApiClient.DalneVanRestApi,
        private val numbersManager: NumbersManager) : BaseEventPresenter<BonusDetailsView>() {

    // Read once, on the first showCurrentNumberBonus call, and then kept. activateBonus instead
    // reads selectedNumber on every call, so the two can refer to different numbers if the
    // selection changes.
    private val currentNumber by lazy { numbersManager.selectedNumber }

    override fun getView(): BonusDetailsView = super.getView() as BonusDetailsView

    fun activateBonus() {
        val number = numbersManager.selectedNumber
        apiClient.activateBonus(ActivateBonusDTO(number.msisdn),
                VMEventCallback.create(SuccessDTO::class.java)
                        .showWait()
                        .addErrorResponseEvents(RestErrorWithMsgEvent())
                        .addSuccessResponseEvents(ActiveBonusEvent(null))
                        .build()
        )
    }

    // Runs on the main thread. It handles the success event set up in activateBonus and shows the
    // alert.
    fun onEventMainThread(event: ActiveBonusEvent) {
        view.showAlert()
    }

    fun showCurrentNumberBonus(cost: Int) {
        view.showBonusDetails(currentNumber, cost)
    }
}
