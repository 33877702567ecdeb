/*
 * Binds PremiumLimitLevelDTO to CallLimit values and adds no members of its own.
 */
package pl.dalnevan.dto;

public class CallPremiumLimitDTO extends PremiumLimitLevelDTO<CallLimit> {

}
