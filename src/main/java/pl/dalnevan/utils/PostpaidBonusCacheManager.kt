/*
 * Persists one bonus status in a private SharedPreferences file and rebuilds it as a
 * BonusStatusDTO. Saving writes all four fields asynchronously with apply. Loading returns null
 * unless a non-empty status was stored, and reads missing numbers as 0. The preferences are opened
 * lazily on first use.
 */
package pl.dalnevan.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.Date
import pl.dalnevan.dto.BonusStatusDTO

class PostpaidBonusCacheManager(context: Context) {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("postpaid_bonus", Context.MODE_PRIVATE)
    }

    fun saveBonusStatus(bonusStatusDTO: BonusStatusDTO) = with(sharedPreferences.edit()) {
        putString(BONUS_STATUS, bonusStatusDTO.status)
        putInt(BASIC_BONUS_VALUE, bonusStatusDTO.basicBonus)
        putInt(CURRENT_BONUS_VALUE, bonusStatusDTO.currentBonus)
        // A missing date is stored as 0, which reads back as null.
        putLong(NEXT_BONUS_DATE, bonusStatusDTO.nextBonusDate?.time ?: 0)
        apply()
    }

    fun loadBonusStatus(): BonusStatusDTO? {

        // A missing key returns the empty default, so both the null case and the missing case end
        // in a null result.
        val status: String = sharedPreferences.getString(BONUS_STATUS, DEFAULT_STATUS)
                ?: return null
        if (status.isEmpty()) return null

        val basicBonus = sharedPreferences.getInt(BASIC_BONUS_VALUE, 0)
        val currentBonus = sharedPreferences.getInt(CURRENT_BONUS_VALUE, 0)
        val nextBonusDateTime = sharedPreferences.getLong(NEXT_BONUS_DATE, 0)
        // Zero is the sentinel for no date.
        val nextBonusDate = if (nextBonusDateTime == 0L) null else Date(nextBonusDateTime)
        return BonusStatusDTO(status, currentBonus, nextBonusDate = nextBonusDate, basicBonus = basicBonus)
    }

    /**
     * Clears every key in the postpaid_bonus file, not only the four written here.
     */
    fun clearBonusStatus() = sharedPreferences.edit().clear().apply()

    companion object {
        private const val BONUS_STATUS = "bonus_status"
        private const val BASIC_BONUS_VALUE = "basic_bonus_value"
        private const val CURRENT_BONUS_VALUE = "current_bonus_value"
        private const val DEFAULT_STATUS = ""
        private const val NEXT_BONUS_DATE = "next_bonus_date"
    }
}
