/*
 * Names the two networks a number can be on; MsisdnDetailDTO.isP4Network tests for P4.
 */
package pl.dalnevan.dto;

public enum NetworkType {
    P4, JSC
}
