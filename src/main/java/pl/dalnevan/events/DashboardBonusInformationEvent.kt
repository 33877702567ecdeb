package pl.dalnevan.events

/**
 * Event carrying the basic bonus value shown on the dashboard.
 */
data class DashboardBonusInformationEvent(
        val basicBonusValue: Int
)
