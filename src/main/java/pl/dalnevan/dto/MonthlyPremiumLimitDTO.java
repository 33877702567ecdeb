/*
 * Binds PremiumLimitLevelDTO to MonthlyLimit, so limitLevel is a MonthlyLimit and equality
 * compares that level alone.
 */
package pl.dalnevan.dto;

public class MonthlyPremiumLimitDTO extends PremiumLimitLevelDTO<MonthlyLimit> {
}
