/*
 * Wraps a single SelfCareMsisdnDetailsDTO in a public field that has the same name as its type.
 */
package pl.dalnevan.dto;

public class MinutesInsideVirginDTO {
    public SelfCareMsisdnDetailsDTO SelfCareMsisdnDetailsDTO;
}
