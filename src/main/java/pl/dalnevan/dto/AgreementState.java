/*
 * Answer states of an agreement; only ANSWER_OK counts as accepted in the isAccepted methods.
 */
package pl.dalnevan.dto;

public enum AgreementState {
  ANSWER_OK,
  ANSWER_NO,
  LACK_OF_ANSWER,
  ANSWER_OBJECTION
}
