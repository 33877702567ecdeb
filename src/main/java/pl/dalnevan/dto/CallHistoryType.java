/*
 * Call history categories, with ALL beside the five kinds.
 */
package pl.dalnevan.dto;

public enum CallHistoryType {
    VOICE, SMS, DATA, VIDEO, MMS, ALL
}
