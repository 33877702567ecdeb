/*
 * Holds the UserDetailDTO given at construction; getUserDetail returns that same reference.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.dto.UserDetailDTO;

public class UserFetchedEvent {
	private UserDetailDTO userDetail;

	public UserFetchedEvent(UserDetailDTO userDetail) {
		this.userDetail = userDetail;
	}

	public UserDetailDTO getUserDetail() {
		return userDetail;
	}
}
