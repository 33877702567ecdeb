/*
 * Public-field record for one coupon: code, name, level, type, customer, order and product ids,
 * msisdn, and start and end dates kept as strings.
 */
package pl.dalnevan.dto;

@SuppressWarnings("UnusedDeclaration")
public class VirginPassCouponDTO {
	public String code;
	public String description;
	public DTOPassLevel level;
	public String name;
	public CouponType type;
	public int customerId;
	public int orderId;
	public int productId;
	public String startDate;
	public String endDate;
	public String msisdn;
}
