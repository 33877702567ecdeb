/*
 * Enumerates the levels a monthly premium limit can take; it is the type of
 * MonthlyPremiumLimitDTO.limitLevel.
 */
package pl.dalnevan.dto;

public enum MonthlyLimit {
    MONTHLY_LIMIT_35,
    MONTHLY_LIMIT_100,
    MONTHLY_LIMIT_200,
    MONTHLY_LIMIT_INFINITY;
}
