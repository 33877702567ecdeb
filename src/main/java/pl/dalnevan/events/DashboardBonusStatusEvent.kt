package pl.dalnevan.events

import java.util.Date

/**
 * Event carrying the basic bonus value and an optional next bonus date.
 */
data class DashboardBonusStatusEvent(
        val nextBonusDate: Date?,
        val basicBonusValue: Int
)
