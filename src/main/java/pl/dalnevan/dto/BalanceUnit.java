/*
 * Units a BalanceDTO quantity is expressed in; BalanceDTO.emptyInstance uses UNIT.
 */
package pl.dalnevan.dto;

public enum BalanceUnit {
  GB, KB, MB, B, SECONDS, MINUTES, UNIT, PLN, GROSZ
}
