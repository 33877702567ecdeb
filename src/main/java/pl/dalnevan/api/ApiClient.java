/*
 * Declares the Retrofit service interfaces for the app's backend and the table of server roots
 * they are called against. ApiType pairs each environment with a web root, an API root that the
 * DalneVanRestApi paths are appended to, and an image root. getDefaultApiType and
 * getContactApiType choose between a fixed entry and SERVER, depending on the dalnevan.server
 * system property. Every endpoint is asynchronous: it returns void and delivers the converted
 * body, or a RetrofitError, through its Callback. ContactRestWebApi holds a single contact-form
 * call kept apart from the main API.
 */
package pl.dalnevan.api;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import pl.dalnevan.dto.ActivateBonusDTO;
import pl.dalnevan.dto.AgreementDTO;
import pl.dalnevan.dto.AssignToAccountVerificationDTO;
import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.dto.BillingAccountDetailsDTO;
import pl.dalnevan.dto.BillingAccountWithInvoiceDTO;
import pl.dalnevan.dto.BonusStatusDTO;
import pl.dalnevan.dto.BundleFundSelectionDTO;
import pl.dalnevan.dto.CallHistoryDTO;
import pl.dalnevan.dto.CallHistoryType;
import pl.dalnevan.dto.ChangePasswordDTO;
import pl.dalnevan.dto.ContactDTO;
import pl.dalnevan.dto.CouponActivationDTO;
import pl.dalnevan.dto.CouponActivationResponseDTO;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.CustomerAgreementNormalDTO;
import pl.dalnevan.dto.CustomerAgreementsDTO;
import pl.dalnevan.dto.CustomerAgreementsNormalDTO;
import pl.dalnevan.dto.CustomerBillingAgreementsDTO;
import pl.dalnevan.dto.FreemiumActivateDTO;
import pl.dalnevan.dto.GiganetStatusDTO;
import pl.dalnevan.dto.InvoiceDataDTO;
import pl.dalnevan.dto.InvoiceRequestDTO;
import pl.dalnevan.dto.JscInvoiceDTO;
import pl.dalnevan.dto.JscInvoiceLinksRequestDTO;
import pl.dalnevan.dto.JscPaymentDTO;
import pl.dalnevan.dto.MigratePremiumLimitsDTO;
import pl.dalnevan.dto.MsisdnDetailDTO;
import pl.dalnevan.dto.P4OrderDTO;
import pl.dalnevan.dto.P4OrderType;
import pl.dalnevan.dto.PaymentResponseDTO;
import pl.dalnevan.dto.PaypalAgreementResponseDTO;
import pl.dalnevan.dto.PremiumLimitsDTO;
import pl.dalnevan.dto.ProductActivationDTO;
import pl.dalnevan.dto.ProductBuyDTO;
import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.dto.RegistrationRequestVerificationDTO;
import pl.dalnevan.dto.RestorePasswordDTO;
import pl.dalnevan.dto.ServiceActivationDTO;
import pl.dalnevan.dto.ServiceDTO;
import pl.dalnevan.dto.SimParseDTO;
import pl.dalnevan.dto.SimReplacementDTO;
import pl.dalnevan.dto.SubscriberRegistrationRequestForMsisdnsDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.dto.SupplementaryServiceDTO;
import pl.dalnevan.dto.SupplementaryServicesDTO;
import pl.dalnevan.dto.TopUpDTO;
import pl.dalnevan.dto.UserDataChangeDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.dto.UserWithMsisdnsDetailsDTO;
import pl.dalnevan.dto.VirginPassLevelsDTO;
import pl.dalnevan.dto.WebRegistrationDataDTO;
import pl.dalnevan.model.JscInvoiceLinksResponseDTO;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedString;

public class ApiClient {
	/**
	 * Shared timestamp pattern with milliseconds and a numeric zone offset; in SimpleDateFormat
	 * any run of Z prints an RFC 822 offset, so the time part reads like 14:05:09.123+0100.
	 */
	public final static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");

	/**
	 * System property with the base URL of a replacement server (e.g. http://127.0.0.1:8099); when
	 * it is set, both REST adapters and the session cookie lookup use that server.
	 */
	public static final String SERVER_PROPERTY = "dalnevan.server";

	/**
	 * Returns SERVER whenever the property is set, otherwise PROD. SERVER's roots are captured
	 * once, when ApiType is first initialised, so the property must already be set by then; if it
	 * is set later, this returns SERVER with null roots.
	 */
	public static ApiType getDefaultApiType() {
		return System.getProperty(SERVER_PROPERTY) != null ? ApiType.SERVER : ApiType.PROD;
	}

	/**
	 * Same switch as getDefaultApiType, except that it falls back to CONTACT instead of PROD.
	 */
	public static ApiType getContactApiType() {
		return System.getProperty(SERVER_PROPERTY) != null ? ApiType.SERVER : ApiType.CONTACT;
	}


	/**
	 * Each constant carries three roots. The one-argument constants derive all three from a single
	 * base through the second constructor; the others give web, API and image roots explicitly.
	 */
	public enum ApiType {
		/**
		 * The web root and API root are local addresses on different ports, while images come from
		 * the same root that PROD uses.
		 */
		MOCK("http://localhost", "http://localhost:8099",
				"https://operator.example"),
		/**
		 * One-argument form: urlBase and imageUrlBase take the base as it is, and urlFull becomes
		 * the base followed by /spitfire-web-api/api/v1/.
		 */
		STAGE_VPN("http://10.227.34.107:8080"),
		PROD_VPN("http://10.227.34.105:8080/"),
		STAGE_NGROK("http://stage.tunnel.example"),
		PROD_NGROK("http://prod.tunnel.example"),
		PROD("https://operator.example"),
		SWAGGER("http://10.227.34.105:8080"),
		/**
		 * The web and image roots are the public host, while urlFull points straight at an
		 * internal address that already includes the API path.
		 */
		SWAGGER_PROD("https://operator.example",
				"http://10.227.33.5:8080/spitfire-web-api/api/v1/",
				"https://operator.example"),
		/**
		 * Chosen by getContactApiType when the property is unset; its web and image roots match
		 * PROD.
		 */
		CONTACT("https://operator.example",
				"",
				"https://operator.example"),
		/**
		 * The server named by the dalnevan.server property, read when this enum is first used:
		 * REST paths and the contact path at its root.
		 */
		SERVER(System.getProperty(SERVER_PROPERTY),
				System.getProperty(SERVER_PROPERTY),
				System.getProperty(SERVER_PROPERTY))
		;


		/** url to the web server */
		public final String urlBase;
		/** url to the web api */
		public final String urlFull;
		public final String imageUrlBase;

		/**
		 * urlFull is the api root that the paths in DalneVanRestApi are appended to;
		 * imageUrlBase is the prefix for image addresses.
		 */
		ApiType(String urlBase, String urlFull, String imageUrlBase) {
			this.urlBase = urlBase;
			this.urlFull = urlFull;
			this.imageUrlBase = imageUrlBase;
		}

		/**
		 * For a base B this produces urlBase B, urlFull B + "/spitfire-web-api/api/v1/" and
		 * imageUrlBase B.
		 */
		ApiType(String baseUrl) {
			this(baseUrl, baseUrl + "/spitfire-web-api/api/v1/", baseUrl);
		}
	}

	public interface DalneVanRestApi {
		@GET("/catalog/product")
		public void getPlans(@Query("category") String category,
							 Callback<List<ProductDTO>> callback);

		/**
		 * The role filter is fixed in the path string; getAgreementsAssignNumber and
		 * getFreemiumAgreement call the same path with a different role or a productId instead.
		 */
		@GET("/user/agreements?role=REGISTRATION")
		public void getAgreementsRegistration(
				Callback<List<AgreementDTO>> callback);

		@GET("/user/agreements?role=ASSIGN_NUMBER")
		public void getAgreementsAssignNumber(
				Callback<List<AgreementDTO>> callback);

		/**
		 * Takes the same DTO type as postRegister, but here it goes as a JSON body to the validate
		 * path rather than as a multipart part.
		 */
		@POST("/request/validate")
		public void postRegisterValidation(
				@Body SubscriberRegistrationRequestForMsisdnsDTO subscriberRegistrationRequestForMsisdnsDTO,
				Callback<SuccessDTO> callback);

		/**
		 * Multipart request: the DTO is converted and sent as a part named registrationRequest,
		 * not as the whole body.
		 */
		@Multipart
		@POST("/request/registerSubscriber")
		public void postRegister(
				@Part("registrationRequest") SubscriberRegistrationRequestForMsisdnsDTO subscriberRegistrationRequestForMsisdnsDTO,
				Callback<SuccessDTO> callback);

		@POST("/request/{msisdn}/otp")
		public void postSendVerificationSms(@Path("msisdn") String msisn,
				Callback<SuccessDTO> callback);

		@POST("/selfCare/{msisdn}/assignToAccount")
		public void postAddNewNumberVerified(@Path("msisdn") String msisdn,
				@Body AssignToAccountVerificationDTO assignVerificationDTO,
				Callback<MsisdnDetailDTO> callback);

		/**
		 * Overloaded with the next method: this one sends only the otp as a query and has no body,
		 * while the other posts a verification DTO to /selfCare/registerMsisdn.
		 */
		@POST("/selfCare/register")
		public void postNextRegister(@Query("otp") String otp,
				Callback<SuccessDTO> callback);

		@POST("/selfCare/registerMsisdn")
		public void postNextRegister(
				@Body RegistrationRequestVerificationDTO registrationRequestVerificationDTO,
				Callback<SuccessDTO> callback);

		@POST("/user")
		public void postAddNewUser(
				@Body WebRegistrationDataDTO webRegistrationDataDTO,
				Callback<SuccessDTO> callback);

		/**
		 * The callback receives the raw Response, so the body is not run through the converter and
		 * the caller reads it itself.
		 */
		@GET("/user/captcha")
		public void getCaptcha(Callback<Response> callback);

		@POST("/selfCare/{msisdn}")
		@Deprecated
		public void postAddNewNumber(@Path("msisdn") String msisdn,
				@Query("otp") String otp,
				@Body CustomerAgreementsNormalDTO agreements,
				Callback<MsisdnDetailDTO> callback);

		/**
		 * Credentials are sent as form fields, not JSON. A 401 or 403 whose URL ends with this
		 * path is handled by ApiErrorHandler as a wrong password, not as an expired session.
		 */
		@FormUrlEncoded
		@POST("/authentication/login")
		public void postLogin(@Field("username") String username,
							  @Field("password") String password, Callback<String> callback);

		@POST("/authentication/logout")
		public void postLogout(Callback<String> callback);

		@POST("/selfCare/otp")
		public void postGetOtp(@Query("msisdn") String msisdn,
							   Callback<SuccessDTO> callback);

		/**
		 * The page and pageSize ints and the start and end strings all go into the query string
		 * exactly as passed.
		 */
		@GET("/selfCare/callHistory")
		public void getCallHistory(@Query("page") int page,
								   @Query("pageSize") int pageSize, @Query("start") String startDate,
								   @Query("end") String endDate, Callback<CallHistoryDTO> callback);

		/**
		 * Same path as getCallHistory with an extra callType filter; Retrofit sends the enum
		 * constant as its string value.
		 */
		@GET("/selfCare/callHistory")
		public void getCallHistoryBasedOnSearch(@Query("page") int page,
												@Query("pageSize") int pageSize, @Query("start") String startDate,
												@Query("end") String endDate,
												@Query("callType") CallHistoryType callType,
												Callback<CallHistoryDTO> callback);

		@GET("/selfCare/supplementaryServices")
		public void getSupplementaryServices(
				Callback<SupplementaryServicesDTO> callback);

		/**
		 * Switches one supplementary service of the number to the active flag it carries.
		 */
		@PUT("/selfCare/supplementaryServices")
		public void putSupplementaryService(@Body SupplementaryServiceDTO service,
				Callback<SuccessDTO> callback);

		@GET("/selfCare/supplementaryServices/premiumLimits")
		public void getPremiumLimits(Callback<PremiumLimitsDTO> callback);

		/**
		 * DELETE carrying the otp as a query; the callback is typed Object, so the body is
		 * converted without a specific DTO type.
		 */
		@DELETE("/selfCare/{msisdn}")
		public void deleteNumberFromAccount(@Path("msisdn") String msisdn,
				@Query("otp") String otp, Callback<Object> callback);

		/**
		 * The response is a JSON array converted straight into ServiceDTO[] rather than into a
		 * List.
		 */
		@GET("/selfCare/service")
		public void getServices(@Query("msisdn") String msisdn,
								Callback<ServiceDTO[]> callback);

		@PUT("/selfCare/service")
		public void putService(@Body ServiceActivationDTO baDTO,
							   Callback<SuccessDTO> callback);

		@GET("/user")
		void getUser(Callback<UserDetailDTO> callback);

		@PUT("/user")
		void putUpdateUserData(@Body UserDataChangeDTO userDataChangeDTO,
							   Callback<SuccessDTO> callback);

		@PUT("/user/changePassword")
		void putUserChangePassword(
				@Body ChangePasswordDTO changePasswordDTO,
				Callback<SuccessDTO> callback);

		@POST("/user/passwordRecovery")
		void postPasswordRecovery(
				@Body RestorePasswordDTO restorePasswordDTO,
				Callback<SuccessDTO> callback);

		/**
		 * Sends the token and its expiry as query parameters on a POST with no body.
		 */
		@POST("/authentication/facebookLogin")
		void postFacebookLogin(@Query("token") String fbToken,
							   @Query("expiresIn") String expiresIn, Callback<Object> callback);

		@GET("/virginPass")
		void getUserOccasions(
				Callback<VirginPassLevelsDTO> callback);

		/**
		 * The category is hard-coded in the path, with + for spaces, whereas getPlans takes the
		 * category as an argument.
		 */
		@GET("/catalog/product?category=Virgin+Pass+Coupons")
		void getOccasions(
				Callback<List<ProductDTO>> callback);

		/**
		 * The same catalogue path with no category query at all.
		 */
		@GET("/catalog/product")
		void getCatalogProducts(
				Callback<List<ProductDTO>> callback);

		@GET("/selfCare/msisdnDetails")
		void getMsisdn(
				Callback<MsisdnDetailDTO> callback);

		/**
		 * Three verbs share /selfCare/giganet: GET reads the status, POST activates it and DELETE
		 * deactivates it; postDezactivateGiganet is the DELETE despite its prefix.
		 */
		@GET("/selfCare/giganet")
		void getGiganetStatus(
				Callback<GiganetStatusDTO> callback);

		@POST("/selfCare/giganet")
		void postActivateGiganet(
				Callback<SuccessDTO> callback);

		@DELETE("/selfCare/giganet")
		void postDezactivateGiganet(
				Callback<SuccessDTO> callback);

		/**
		 * Five methods post to /selfCare/product and differ only in body type and callback type;
		 * this is the only one of them that expects a PaymentResponseDTO, and the others expect
		 * SuccessDTO.
		 */
		@POST("/selfCare/product")
		void postBuyProduct(@Body ProductBuyDTO productBuyDTO,
							Callback<PaymentResponseDTO> callback);

		@GET("/user/fullDetails")
		void getUserFullDetails(Callback<UserWithMsisdnsDetailsDTO> callback);

		/**
		 * The role query is fixed in the path, as in getEInvoiceAgreements below.
		 */
		@GET("/agreement?role=ESHOP_POSTPAID_MKT_CONSENTS")
		void getMarketingAgreements(Callback<List<AgreementDTO>> callback);

		@GET("/agreement?role=ESHOP_POSTPAID_E_INVOICE")
		void getEInvoiceAgreements(Callback<List<AgreementDTO>> callback);

		/**
		 * orderId is an int that Retrofit writes into the path as its decimal string;
		 * sendInvoiceByEmail uses the same pattern on a sibling path.
		 */
		@POST("/order/{orderId}/requestInvoice")
		void requestInvoice(@Path("orderId") int orderId,
							@Body InvoiceRequestDTO invoiceDTO,
							Callback<SuccessDTO> callback);

		@POST("/order/{orderId}/sendInvoiceByEmail")
		void sendInvoiceByEmail(@Path("orderId") int orderId,
								@Body InvoiceRequestDTO invoiceDTO,
								Callback<SuccessDTO> callback);

		@POST("/selfCare/simReplacement")
		void postSimReplacement(@Body SimReplacementDTO simDto,
					Callback<SuccessDTO> callback);

		@GET("/selfCare/members/simCards")
		void askForHeaders(Callback<SimParseDTO> callback);

		@POST("/selfCare/tariffMigration")
		void postTariffMigration(Callback<SuccessDTO> callback);

		/**
		 * Like postBuyProduct, this is answered with a PaymentResponseDTO rather than a plain
		 * SuccessDTO.
		 */
		@POST("/selfCare/topup")
		public void postTopup(@Body TopUpDTO topUpDTO,
				Callback<PaymentResponseDTO> callback);

		@POST("/selfCare/product")
		void postActivateProduct(
				@Body ProductActivationDTO productActivationDTO,
				Callback<SuccessDTO> callback);

		@POST("/selfCare/product")
		void postBuyFreemium(@Body FreemiumActivateDTO freemiumDTO,
							 Callback<SuccessDTO> callback);

		@POST("/selfCare/product")
		void postBuyPostpaidProduct(@Body ProductBuyDTO postpaid,
				Callback<SuccessDTO> callback);

		@POST("/selfCare/product")
		void postBuyFreeProduct(@Body ProductBuyDTO freeProduct,
				Callback<SuccessDTO> callback);

        @GET("/agreement?role=VIRGIN_PASS")
        void getAdditionalAgreement(
                Callback<List<AgreementDTO>> callback);

        @GET("/user/agreements")
        void getFreemiumAgreement(
				@Query("productId") String productId,
				Callback<List<AgreementDTO>> callback);

        /**
         * A TypedString body is sent as plain text rather than JSON-encoded, so the server
         * receives the bare name.
         */
        @PUT("/selfCare/{msisdn}/name")
        void putNumberName(@Path("msisdn") String msisdn,
                           @Body TypedString numberName,
                           Callback<SuccessDTO> callback);

        @POST("/virginPass/coupon")
        void postActivateCoupon(
                @Body CouponActivationDTO couponActivationDTO,
                Callback<CouponActivationResponseDTO> callback);

        /**
         * The body is declared as Object, so the converter serialises whatever runtime object the
         * caller passes.
         */
        @POST("/user/payPalAgreement")
        void postPaypalAgreement(@Body Object object,
                 Callback<PaypalAgreementResponseDTO> callback);

        @GET("/billingAccount/all/invoices")
        void getBillingAccountsWithInvoices(
                Callback<List<BillingAccountWithInvoiceDTO>> callback);

        @GET("/billingAccount/{billingAccountId}/invoices")
        void getBillingAccountInvoicesList(
                @Path("billingAccountId") final int billingAccountId,
                Callback<List<JscInvoiceDTO>> callback);

        @GET("/billingAccount/{billingAccountId}/details")
        void getBillingAccountDetails(
                @Path("billingAccountId") final int billingAccountId,
                Callback<BillingAccountDetailsDTO> callback);

        /**
         * Despite its get prefix this is a POST, because the request carries a
         * JscInvoiceLinksRequestDTO body.
         */
        @POST("/billingAccount/{billingAccountId}/invoices/downloadLinks")
        void getDownloadInvoiceUrl(
                @Path("billingAccountId") final int billingAccountId,
                @Body final JscInvoiceLinksRequestDTO requestDTO,
                Callback<JscInvoiceLinksResponseDTO> callback);

        /**
         * The same path serves reads via GET and updates via POST in updateUserBillingAgreements,
         * which sends a list of DTOs.
         */
        @GET("/billingAccount/{billingAccountId}/agreements")
        void getUserAgreementsPerBillingAccount(
                @Path("billingAccountId") final int billingAccountId,
                Callback<List<CustomerAgreementDTO>> callback
        );

        @POST("/billingAccount/{billingAccountId}/agreements")
        void updateUserBillingAgreements(
                @Path("billingAccountId") final int billingAccountId,
                @Body final List<CustomerBillingAgreementsDTO> customerBillingAgreementsDTO,
                Callback<SuccessDTO> callback
        );

        @PUT("/agreement/customer")
        void updateAdditionalAgreement(
                @Body CustomerAgreementNormalDTO customerAgreementNormalDTO,
                Callback<SuccessDTO> callback
        );

        @PUT("/user/invoiceData")
        void updateUserInvoiceData(
                @Body InvoiceDataDTO invoiceDataDTO,
                Callback<SuccessDTO> callback
        );

        @PUT("/billingAccount/name")
        void changeBillingAccountName(
                @Body BillingAccountDTO billingAccountDTO,
                Callback<BillingAccountDTO> callback
        );

        @GET("/bonus/status")
        void getBonusStatus(
                @Query("msisdn") final String msisdn,
                Callback<BonusStatusDTO> callback
        );

        @POST("/selfCare/supplementaryServices/premiumLimits")
        void postChangePremiumLimits(
                @Body MigratePremiumLimitsDTO migratePremiumLimitsDTO,
                Callback<SuccessDTO> callback
        );

        /**
         * A List value makes Retrofit repeat the parameter once per element, so ["A", "B"] is sent
         * as category=A&category=B.
         */
        @GET("/catalog/product")
        void getSelectedCategoriesBundlesList(
                @Query("category") List<String> categories,
                Callback<List<ProductDTO>> callback
        );

        /**
         * Same path with a single category value instead of a list.
         */
        @GET("/catalog/product")
        void getSingleUseBundlesList(
                @Query("category") String category,
                Callback<List<ProductDTO>> callback
        );

        @GET("/user/p4orderHistory")
        public void getOrdersAllList(@Query("msisdn") String msisdn,
                                     Callback<List<P4OrderDTO>> callback);

        /**
         * Same path as getOrdersAllList with an extra type filter taken from a P4OrderType
         * constant.
         */
        @GET("/user/p4orderHistory")
        public void getOrdersList(@Query("msisdn") String msisdn,
                                  @Query("type") P4OrderType p4OrderType, Callback<List<P4OrderDTO>> callback);

        @PUT("/selfCare/bundleFund")
        void putBundleFund(@Body BundleFundSelectionDTO toPostBundleFundSelectionDTO ,
                           Callback<SuccessDTO> callback);

        /**
         * DELETE with no parameters or body; the server decides what to cancel from the session.
         */
        @DELETE("/selfCare/complexBundle")
        void deleteCancelRenewingComplexBundle(Callback<SuccessDTO> callback);

        @POST("/user/updateFacebookAgreements")
        public void postUpdateFacebookAgreements(@Body CustomerAgreementsDTO customerAgreementsDTO,
        			Callback<SuccessDTO> callback);

        @POST("/bonus/activate")
        public void activateBonus(@Body ActivateBonusDTO activateBonusDTO,
                                  Callback<SuccessDTO> callback);

        /**
         * billingAccountId is a String here, while the other billingAccount paths take an int;
         * both are written into the path the same way.
         */
        @GET("/billingAccount/{billingAccountId}/payments")
        public void getPaymentsHistory(@Path("billingAccountId") String billingAccountId,
               Callback<List<JscPaymentDTO>> callback);
	}

	/**
	 * A one-method interface whose path starts at /api rather than under any of the
	 * DalneVanRestApi prefixes.
	 */
	public interface ContactRestWebApi {

		@POST("/api/send_contact_mobile")
		void sendContact(@Body ContactDTO contactDTO,
									   Callback<SuccessDTO> callback);
	}
}
