/*
 * Holds a single msisdn value used when activating a bonus.
 */
package pl.dalnevan.dto

data class ActivateBonusDTO(
        val msisdn: String
)
