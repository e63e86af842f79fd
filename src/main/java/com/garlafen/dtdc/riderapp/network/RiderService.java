package com.garlafen.dtdc.riderapp.network;

import com.garlafen.dtdc.riderapp.models.AcceptTNCRequest;
import com.garlafen.dtdc.riderapp.models.AppConfigurationResponseModel;
import com.garlafen.dtdc.riderapp.models.BaseResponse;
import com.garlafen.dtdc.riderapp.models.CallStatusRequest;
import com.garlafen.dtdc.riderapp.models.CashSettlementRequest;
import com.garlafen.dtdc.riderapp.models.CashSettlementRequestResponse;
import com.garlafen.dtdc.riderapp.models.CashSettlementResponse;
import com.garlafen.dtdc.riderapp.models.ChangePasswordRequest;
import com.garlafen.dtdc.riderapp.models.ChangePasswordResponse;
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel;
import com.garlafen.dtdc.riderapp.models.DominoOptInShiftModel;
import com.garlafen.dtdc.riderapp.models.DominoProfileUpdateModel;
import com.garlafen.dtdc.riderapp.models.DominoReachedDestinationWarningModel;
import com.garlafen.dtdc.riderapp.models.DominoResponseStatus;
import com.garlafen.dtdc.riderapp.models.DominoShiftResponseModel;
import com.garlafen.dtdc.riderapp.models.DominoStorageUrlResponse;
import com.garlafen.dtdc.riderapp.models.DutyStatus;
import com.garlafen.dtdc.riderapp.models.EventFileGetURLModel;
import com.garlafen.dtdc.riderapp.models.EventFileModel;
import com.garlafen.dtdc.riderapp.models.FCMTokenRequest;
import com.garlafen.dtdc.riderapp.models.HelpdeskNotification;
import com.garlafen.dtdc.riderapp.models.LogS3ErrorDeleteRequest;
import com.garlafen.dtdc.riderapp.models.LogS3ErrorDeleteResponse;
import com.garlafen.dtdc.riderapp.models.LoginHoursResponse;
import com.garlafen.dtdc.riderapp.models.LoginHoursSendingData;
import com.garlafen.dtdc.riderapp.models.LoginResponse;
import com.garlafen.dtdc.riderapp.models.OrderListResponse;
import com.garlafen.dtdc.riderapp.models.OrganisationResponse;
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeRequest;
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeResponse;
import com.garlafen.dtdc.riderapp.models.PlannedShiftsResponse;
import com.garlafen.dtdc.riderapp.models.ResponseStatus;
import com.garlafen.dtdc.riderapp.models.RiderScoreResponse;
import com.garlafen.dtdc.riderapp.models.RiderStateRequest;
import com.garlafen.dtdc.riderapp.models.RiderStateResponse;
import com.garlafen.dtdc.riderapp.models.RiderStateUploadPostModel;
import com.garlafen.dtdc.riderapp.models.TaskListResponse;
import com.garlafen.dtdc.riderapp.models.UpcomingOrdersResponseModel;
import com.garlafen.dtdc.riderapp.models.User;
import com.garlafen.dtdc.riderapp.models.ValidForPickupRequest;
import com.garlafen.dtdc.riderapp.models.ValidForPickupResponse;
import com.garlafen.dtdc.riderapp.models.VitalStatsUpload;
import com.garlafen.dtdc.riderapp.models.WeekOffsResponse;
import com.garlafen.dtdc.riderapp.models.WeekOffsSendingData;
import com.garlafen.dtdc.riderapp.models.performanceresponse.PerformanceBaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions. Each map argument is meant to come from
 * HeaderGenerator.createHeaderMap, and Retrofit rejects a null header map as soon as the method is
 * called. Paths without a leading slash resolve against the base URL's path and are
 * case-sensitive, so CashSettlement must keep its capitals. Each returned Call runs once, so clone
 * it to retry.
 */
public interface RiderService {
    // Login API
    @POST("RiderApp/login")
    Call<BaseResponse<LoginResponse>> login(@HeaderMap Map<String, String> map, @Body User user);


    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so worker_id simply
     * disappears rather than being sent empty.
     */
    @GET("RiderApp/appSettings")
    Call<AppConfigurationResponseModel> getAppConfigurations(@HeaderMap Map<String, String> map,
                                                             @Query("worker_id") String workerId);

    /**
     * Shares its response model with appSettings. When run through makeRetrofitCall, a 403 with
     * reason FORCE_UPDATE becomes a sticky AppSettingsEvent instead of an error event.
     */
    @GET("RiderApp/checkForceUpdate")
    Call<AppConfigurationResponseModel> getAppUpdate(@HeaderMap Map<String, String> map,
                                                     @Query("worker_id") String workerId);

    /**
     * Query names here are snake_case, while the CashSettlement endpoints use camelCase. Each must
     * match its endpoint exactly.
     */
    @GET("RiderApp/getAllOrders")
    Call<OrderListResponse> getAllPastOrder(@HeaderMap Map<String, String> map, @Query("from_date") String from_date, @Query("to_date") String to_date);

    @POST("RiderApp/fcm/updatetoken")
    Call<ResponseStatus> sendFCMToken(@HeaderMap Map<String, String> map, @Body FCMTokenRequest fcmTokenRequest);


    // Duty Status APIs

    @POST("RiderApp/onDemand/onDuty")
    Call<RiderStateResponse> updateDutyStatusOn(@HeaderMap Map<String, String> map,
                                                @Body DutyStatus dutyStatus,
                                                @Query("worker_id") String workerId);

    /**
     * onDuty sits under onDemand but offDuty does not, and the two return different models.
     */
    @POST("RiderApp/offDuty")
    Call<ResponseStatus> updateDutyStatusOff(@HeaderMap Map<String, String> map,
                                             @Body DutyStatus dutyStatus,
                                             @Query("worker_id") String workerId);

    @GET("RiderApp/scoreDetails")
    Call<RiderScoreResponse> getRiderScoreDetails(@HeaderMap Map<String, String> map);

    // logout APIs

    @POST("RiderApp/logout")
    Call<ResponseStatus> logout(@HeaderMap Map<String, String> map);

    @POST("RiderApp/updateRiderUploadRequest")
    Call<ResponseStatus> updateRiderStateUploadRequest(@HeaderMap Map<String, String> map, @Body RiderStateUploadPostModel riderStateUploadRequest);

    @POST("RiderApp/changePassword")
    Call<ChangePasswordResponse> changePassword(@HeaderMap Map<String, String> map,
                                                @Body ChangePasswordRequest changePasswordRequest);

    @POST("RiderApp/vitalStats")
    Call<ResponseStatus> updateVitalStats(@HeaderMap Map<String, String> map, @Body VitalStatsUpload vitalStatsUpload);

    @POST("RiderApp/acceptTermsAndConditions")
    Call<BaseResponse> acceptTNC(@HeaderMap Map<String, String> map, @Body AcceptTNCRequest acceptTNCRequest);

    /**
     * Filters travel in the POST body, not the query string.
     */
    @POST("RiderApp/getRiderLoginHours")
    Call<LoginHoursResponse> getLoginHours(@HeaderMap Map<String, String> map, @Body LoginHoursSendingData loginHoursSendingData);

    @POST("RiderApp/generateEventsUploadUrl")
    Call<EventFileModel> getFileUploadURL(@HeaderMap Map<String, String> map, @Body EventFileGetURLModel eventFileGetURLModel);

    @GET("RiderApp/getRiderPayout")
    Call<com.garlafen.dtdc.riderapp.models.payout.PayoutResponse> getRiderPayout(@HeaderMap Map<String, String> map,
                                                                              @Query("month") String month, @Query("year") String year);

    /**
     * The reply is a bare JSON array, not wrapped in an object.
     */
    @GET("RiderApp/helpdeskNotifications/get")
    Call<List<HelpdeskNotification>> getHelpdeskNotifications(@HeaderMap Map<String, String> map,
                                                              @Query("date") String date);

    /**
     * GET and POST share this path, and the HTTP method alone selects reading or updating.
     */
    @GET("RiderApp/riderState")
    Call<RiderStateResponse> getRiderState(@HeaderMap Map<String, String> map);

    @POST("RiderApp/riderState")
    Call<RiderStateResponse> updateRiderState(@HeaderMap Map<String, String> map, @Body RiderStateRequest riderStateRequest);

    @POST("RiderApp/consignments/callLogs/add")
    Call<DominoResponseStatus> updateCallOptionsDetail(@HeaderMap Map<String, String> map,
                                                       @Body CallStatusRequest callStatusRequest);

    @GET("RiderApp/riderPerformance")
    Call<PerformanceBaseResponse> getRiderPerformance(@HeaderMap Map<String, String> map);

    @GET("RiderApp/getUpcomingOrder")
    Call<UpcomingOrdersResponseModel> getUpcomingOrders(@HeaderMap Map<String, String> map,
                                                        @Query("hub_code") String hubCode);

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path segment of
     * the base URL, unlike every other endpoint here.
     */
    @GET("/api/RiderApp/orgdetails")
    Call<OrganisationResponse> getOrgDetails(@HeaderMap Map<String, String> map);

    @POST("RiderApp/uploadDocuments")
    Call<DominoStorageUrlResponse> getUrlForStorage(@HeaderMap Map<String, String> map,
                                       @Body DominoImagetypeModel dominoImagetypeModel);

    @POST("RiderApp/optShift")
    Call<DominoResponseStatus> updateOptInShift(@HeaderMap Map<String, String> map,
                                   @Body DominoOptInShiftModel dominoOptInShiftModel);

    /**
     * Each filter may be null, in which case Retrofit omits it from the URL.
     */
    @GET("RiderApp/getPlannedShifts")
    Call<PlannedShiftsResponse> getPlannedShifts(@HeaderMap Map<String, String> map,
                                                 @Query("hub_code") String hubCode,
                                                 @Query("date_from") String dateFrom,
                                                 @Query("date_to") String dateTo);

    @POST("RiderApp/suspiciousRiderPunches")
    Call<DominoResponseStatus> syncSuspiciousWarning(@HeaderMap Map<String, String> map,
                                        @Body DominoReachedDestinationWarningModel dominoReachedDestinationWarningModel);

    @GET("RiderApp/getAllShifts")
    Call<DominoShiftResponseModel> getUpcomingShifts(@HeaderMap Map<String, String> map,
                                        @Query("hub_code") String hubCode);

    @GET("RiderApp/CashSettlement/history")
    Call<CashSettlementResponse> getApprovedSettlementList(@HeaderMap Map<String, String> map,
                                                           @Query("fromDate") String fromDate,
                                                           @Query("toDate") String toDate);

    @GET("RiderApp/CashSettlement/raisedRequests")
    Call<CashSettlementResponse> getRaisedSettlementList(@HeaderMap Map<String, String> map,
                                                         @Query("fromDate") String fromDate,
                                                         @Query("toDate") String toDate);

    @GET("RiderApp/CashSettlement/codTasks")
    Call<CashSettlementResponse> getCashSettlementList(@HeaderMap Map<String, String> map,
                                                         @Query("fromDate") String fromDate,
                                                         @Query("toDate") String toDate);

    /**
     * The body is serialized as a JSON array of requests, not a single object.
     */
    @POST("RiderApp/CashSettlement/raiseRequest")
    Call<CashSettlementRequestResponse> postCashSettlementRequest(@HeaderMap Map<String, String> map,
                          @Body ArrayList<CashSettlementRequest> cashSettlementRequests);

    @GET("RiderApp/CashSettlement/rejectedRequests")
    Call<CashSettlementResponse> getRejectedSettlementList(@HeaderMap Map<String, String> map,
                                                           @Query("fromDate") String fromDate,
                                                           @Query("toDate") String toDate);

    /**
     * Despite the get prefix, this is a POST, and its filter goes in WeekOffsSendingData.
     */
    @POST("RiderApp/riderWeekOffs")
    Call<WeekOffsResponse> getWeekOff(@HeaderMap Map<String, String> map,
                                            @Body WeekOffsSendingData weekOffsData);

    /**
     * Despite its name, this posts to logS3ErrorDelete.
     */
    @POST("RiderApp/logS3ErrorDelete")
    Call<LogS3ErrorDeleteResponse> getNewImageUploadURL(@HeaderMap Map<String, String> map,
                                                @Body LogS3ErrorDeleteRequest logS3ErrorDeleteRequest);

    @GET("RiderApp/getCurrentShift")
    Call<DominoShiftResponseModel> getCurrentShift(@HeaderMap Map<String, String> map,
                                         @Query("hub_code") String hubCode);

    @POST("RiderApp/updateDetails")
    Call<TaskListResponse>updateRiderDetail(@HeaderMap Map<String, String> map,
                                   @Body DominoProfileUpdateModel dominoProfileUpdateModel);

    @POST("RiderApp/jfl/paytmQrCode")
    Call<PaytmQRCodeResponse>paytmQRCode(@HeaderMap Map<String, String> map,
                                                     @Body PaytmQRCodeRequest paytmQRCodeRequest);

    /**
     * The payload arrives wrapped in the generic BaseResponse.
     */
    @POST("RiderApp/isReadyForPickup")
    Call<BaseResponse<ValidForPickupResponse>>isValidForPickup(@HeaderMap Map<String, String> map,
                                                 @Body ValidForPickupRequest validForPickupRequest);
}
