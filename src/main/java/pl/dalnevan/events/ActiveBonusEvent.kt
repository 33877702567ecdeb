package pl.dalnevan.events

import com.byoutline.eventcallback.ResponseEvent

import pl.dalnevan.dto.SuccessDTO

/**
 * Response event whose successDTO is overwritten by each setResponse call, including with null.
 */
data class ActiveBonusEvent(
        private var successDTO: SuccessDTO?
) : ResponseEvent<SuccessDTO> {

    override fun setResponse(response: SuccessDTO?) {
        successDTO = response
    }
}
