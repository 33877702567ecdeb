/*
 * Reports the per-call and monthly premium limits now active and, for each kind, the list of
 * levels available to choose.
 */
package pl.dalnevan.dto;

import java.util.List;

public class PremiumLimitsDTO {
    public CallPremiumLimitDTO activeCallLimit;
    public MonthlyPremiumLimitDTO activeMonthlyLimit;
    public List<CallPremiumLimitDTO> availableCallLimitLevels;
    public List<MonthlyPremiumLimitDTO> availableMonthlyLimitLevels;
}
