/*
 * Pairs each identification document kind with a display label resolved once, when the constant is
 * built.
 */
package pl.dalnevan.dto;

import pl.dalnevan.R;

public enum SubscriberIdentificationType {
	IDENTITY_CARD(R.string.crs_identity_number_card),
	PASSPORT(R.string.crs_passport),
	RESIDENCE_CARD(R.string.crs_identity_number_card_temporary),
	;

	private final String dispName;

	SubscriberIdentificationType(int nameResId) {
		// The label comes from the resource id and the constant's name. toString returns it, so
		// callers needing the identifier must use name().
		dispName = EnumDtoHelper.getDisplayName(nameResId, name());
	}

	@Override
	public String toString() {
		return dispName;
	}
}
