/*
 * A pass level for one msisdn, together with its coupons.
 */
package pl.dalnevan.dto;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class VirginPassLevelDTO {
	public DTOPassLevel level;
	public String msisdn;
	public List<VirginPassCouponDTO> coupons;
}
