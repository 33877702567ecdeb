/*
 * Two gender values whose toString returns a label looked up once, when the enum loads, through
 * EnumDtoHelper.
 */
package pl.dalnevan.dto;

import pl.dalnevan.R;

public enum Gender {
  MALE(R.string.male), FEMALE(R.string.female);

  private final String dispName;

  Gender(int dispNameResId) {
    this.dispName = EnumDtoHelper.getDisplayName(dispNameResId, name());
  }

  @Override
  public String toString() {
    return dispName;
  }
}
