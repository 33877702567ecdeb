package pl.dalnevan.dto

import java.util.Date

/**
 * Only status and basicBonus are required; the other bonus fields default to 0 or null.
 */
data class BonusStatusDTO(
        val status: String,
        val currentBonus: Int = 0,
        val nextBonus: Int = 0,
        val nextBonusDate: Date? = null,
        val basicBonus: Int
)
