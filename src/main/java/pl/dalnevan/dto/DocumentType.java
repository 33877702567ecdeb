/*
 * Document kinds whose label is looked up on every toString call. Each falls back to its enum name
 * only while no application instance exists.
 */
package pl.dalnevan.dto;

import pl.dalnevan.R;

public enum DocumentType {
  ID(R.string.document_name_index), PASSPORT(R.string.document_name_passport), RESIDENCE_CARD(R.string.document_name_residence_card);

  private final int nameResId;

  DocumentType(int nameResId) {
    this.nameResId = nameResId;
  }

  @Override
  public String toString() {
    return EnumDtoHelper.getDisplayName(nameResId, name());
  }
}
