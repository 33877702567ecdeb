/*
 * Carries the per-call and monthly premium limit levels to move to.
 */
package pl.dalnevan.dto;

public class MigratePremiumLimitsDTO {
    public CallPremiumLimitDTO targetCallLimit;
    public MonthlyPremiumLimitDTO targetMonthlyLimit;
}
