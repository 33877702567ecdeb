/*
 * Three status values: NOT_USED, HIDE and SHOW.
 */
package pl.dalnevan.dto;

public enum JscClirFeatureStatus {
  NOT_USED, HIDE, SHOW
}
