/*
 * Supplementary service categories, each holding a fixed human-readable label that getValue
 * returns.
 */
package pl.dalnevan.dto;

import java.io.Serializable;

public enum SupplementaryCategory implements Serializable {
	CATEGORY_LIMITY_I_BLOKADY("Limity i blokady"),
	CATEGORY_TWOJ_TELEFON("Twój telefon");

	private String category;

	SupplementaryCategory(String category) {
		this.category = category;
	}

	public String getValue() {
		return this.category;
	}
}
