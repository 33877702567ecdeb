/*
 * Four call limit levels, used as the type argument of CallPremiumLimitDTO.
 */
package pl.dalnevan.dto;

public enum CallLimit {
  CALL_LIMIT_3, CALL_LIMIT_9, CALL_LIMIT_15, CALL_LIMIT_INFINITY
}
