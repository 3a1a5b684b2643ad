package vn.com.cyretro.meticket.service;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

import vn.com.cyretro.meticket.entity.AddObjectEntity;
import vn.com.cyretro.meticket.entity.BaseRequestNPS;
import vn.com.cyretro.meticket.entity.DeleteTicketParam;
import vn.com.cyretro.meticket.entity.DeviceInfo;
import vn.com.cyretro.meticket.entity.FeedbackWrapperEntity;
import vn.com.cyretro.meticket.entity.LoginResultEntity;
import vn.com.cyretro.meticket.entity.PINSetting;
import vn.com.cyretro.meticket.entity.PublishMultiInvoiceDataBody;
import vn.com.cyretro.meticket.entity.PublishTicketParam;
import vn.com.cyretro.meticket.entity.RemoveInvoiceBodyEntity;
import vn.com.cyretro.meticket.entity.ReqestAddEsignDevice;
import vn.com.cyretro.meticket.entity.RequestCheckStatusApproved;
import vn.com.cyretro.meticket.entity.RequestDelete;
import vn.com.cyretro.meticket.entity.RequestFeedbackNPS;
import vn.com.cyretro.meticket.entity.RequestSatisfaction;
import vn.com.cyretro.meticket.entity.RequestUpdateNPS;
import vn.com.cyretro.meticket.entity.RequestUpdateSurvey;
import vn.com.cyretro.meticket.entity.RequestUsedInvoice;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.ResultEntityNPS;
import vn.com.cyretro.meticket.entity.ResultListNPS;
import vn.com.cyretro.meticket.entity.SendDeleteEmailTicketParam;
import vn.com.cyretro.meticket.entity.SendMailBodyEntity;
import vn.com.cyretro.meticket.entity.SendMultiInvoiceBodyEntity;
import vn.com.cyretro.meticket.entity.Survey;
import vn.com.cyretro.meticket.entity.TaxCodeResultEntity;

/**
 * Retrofit contract for the e-invoice and ticket web API. Every path is relative to the base URL
 * given to MeInvoiceClient, and every call returns an RxJava 1 Observable through the call adapter
 * registered there. Query, field and header names must match the server exactly, so leave even
 * their odd spellings as they are.
 */
public interface IMeInvoiceService {

    /**
     * Đăng nhập
     *
     * @param taxCode   Mã số thuế
     * @param grantType Kiểu cấp quyền
     * @param username  Tên đăng nhập
     * @param password  Mật khẩu
     * @return Kết quả đăng nhập
     */
    @FormUrlEncoded
    @POST("oauth")
    Observable<LoginResultEntity> login(@Header("TaxCode") String taxCode, @Field("grant_type") String grantType,
                                        @Field("username") String username, @Field("password") String password);

    /**
     * Overload of the same "oauth" form login that adds a DeviceId header. Retrofit treats each
     * Java overload as its own request template, so all three login methods post the same form
     * fields.
     */
    @FormUrlEncoded
    @POST("oauth")
    Observable<LoginResultEntity> login(@Header("TaxCode") String taxCode, @Header("DeviceId") String deviceId, @Field("grant_type") String grantType,
                                        @Field("username") String username, @Field("password") String password);

    /**
     * Overload that also sends DeviceId and TwoFactorAuthorize headers, for the step after a code
     * has been issued. The header parameters come after the form fields here, unlike the overload
     * above, so callers must pass arguments in this exact order.
     */
    @FormUrlEncoded
    @POST("oauth")
    Observable<LoginResultEntity> login(@Header("TaxCode") String taxCode, @Field("grant_type") String grantType,
                                        @Field("username") String username, @Field("password") String password, @Header("DeviceId") String deviceId
            , @Header("TwoFactorAuthorize") String code
    );

    /**
     * Lấy file hóa đơn đã cấp số
     */
    @GET("tra-cuu//downloadhandler.ashx")
    @Streaming
    Observable<ResponseBody> previewUsedInvoice(@Query("type") String type, @Query("code") String code, @Query("Viewer") String view, @Query("ext") String ext);

    /**
     * Lấy mẫu hóa đơn theo ký hiệu mẫu
     */
    @GET("Dictionary/GetTemplateByInvNo")
    Observable<ResultEntityBase> getExtension(@Query("invTemplateNo") String companyId);

    /**
     * Api này dùng để lấy tên công ty theo mã số thuế
     *
     * @param taxCode :Mã số thuế
     */
    @GET("suggest")
    Observable<TaxCodeResultEntity> getCompanyByTaxCode(@Query("taxCode") String taxCode);


    /**
     * Streams the converted invoice file instead of buffering it. Int parameters are sent as
     * decimal text, and isConvertToPaper is an int flag rather than a boolean.
     */
    @GET("Handler/DownloadHandler.ashx")
    @Streaming
    Observable<ResponseBody> convertInvoice(@Query("t") int invoiceStatus, @Query("fp") int invoiceType,
                                            @Query("ListID") String category, @Query("Changger") String changger
            , @Query("ConvertDate") String convertDate, @Query("IsConvertToPaper") int isConvertToPaper);

    /**
     * Lấy danh sách mẫu hóa đơn theo loại hóa đơn
     */
    @GET("Dictionary/GetListTemplate")
    Observable<ResultEntityBase> getListInvoiceTemplate(@Query("invoiceType") String invoiceType);

    /**
     * Takes no parameters, so the server scopes the result to the current session.
     */
    @GET("SAInvoice/GetInvoiceTemplateRate")
    Observable<ResultEntityBase> getListInvoiceTemplateRate();


    /**
     * Streams the thumbnail image as a raw body, so the caller must read and close the
     * ResponseBody.
     */
    @GET("iptemplate/thumbnail")
    @Streaming
    Observable<ResponseBody> getDataImageTemplate(@Query("ipTemplateID") String ipTemplateID, @Query("templateType") int templateType,
                                                  @Query("modifiedDate") String modifiedDate);

    /**
     * Lấy danh sách quyền
     */
    @GET("System/GetListPermission")
    Observable<ResultEntityBase> getPermission();

    /**
     * Lấy tài nguyên hiện tại
     */
    @GET("resource/getcurent")
    Observable<ResultEntityBase> getResource();

    /**
     * Lấy thông tin công ty
     */
    @GET("company/get")
    Observable<ResultEntityBase> getCompanyInfo();

    /**
     * Lấy danh sách ngân hàng
     */
    @GET("bank/get")
    Observable<ResultEntityBase> getListBank();

    /**
     * Lấy loại phương thức xác thực
     */
    @GET("User/AnOtherWay")
    Observable<ResultEntityBase> getAuthMethod(@Query("username") String username);

    /**
     * Gửi lại mã OTP
     */
    @GET("User/AuthenticationOTPV2")
    Observable<ResultEntityBase> reSendOTP(@Query("value") String twoFactorAuthorize);

    /**
     * Lấy thông tin người dùng đang đăng nhập
     */
    @GET("user/getcurent")
    Observable<ResultEntityBase> getUserInfo();

    /**
     * Lấy Cấu hình
     */
    @GET("System/GetUserOptionByID")
    Observable<ResultEntityBase> getUserConfig();

    /**
     * Lấy tùy chọn người dùng theo ID
     */
    @GET("System/GetUserOptionByID")
    Observable<ResultEntityBase> getConfigTaxCode(@Query("optionID") String optionID);

    /**
     * Lấy url xem hóa đơn theo mã giao dịch
     */
    @GET("Report/ShowInvoiceByTranstionID")
    Observable<ResultEntityBase> getURLViewInvoice(@Query("transtionID") String id);

    /**
     * Lưu cấu hình ký số
     *
     * @param pinSetting model cấu hình
     * @return dữ liệu trả về
     */
    @POST("Common/SaveMisaEsignSetting")
    Observable<ResultEntityBase> saveMisaEsignSetting(@Body PINSetting pinSetting);

    /**
     * Reads the signing configuration stored on the server, as opposed to the settings saved
     * through saveMisaEsignSetting.
     */
    @GET("Invoice/GetSignConfigFromDB")
    Observable<ResultEntityBase> getSignConfigFromDB();


    /**
     * Thêm esigndevice
     *
     * @param device model
     * @return dữ liệu trả về
     */
    @POST("Invoice/AddEsignDevice")
    Observable<ResultEntityBase> addEsignDevice(@Body ReqestAddEsignDevice device);

    /**
     * Asks whether a device registered through addEsignDevice has been approved yet, so callers
     * may poll it after that call.
     */
    @POST("Invoice/CheckEsignApproveStatus")
    Observable<ResultEntityBase> checkEsignApproveStatus(@Body RequestCheckStatusApproved device);


    /**
     * Lấy ra cấu hình định dạng số
     */
    @POST("System/GetNumberFormatOption")
    Observable<ResultEntityBase> getNumberFormatOption();

    /**
     * Đăng ký thiết bị nhận thông báo
     *
     * @param deviceInfo Thông tin của thiết bị
     */
    @POST("Notification/InsertMobileDeviceInfo")
    Observable<ResultEntityBase> registerDevice(@Body DeviceInfo deviceInfo);


    /**
     * Thu hồi việc đăng kí nhận thông báo
     *
     * @param deviceId ID của thiết bị
     */
    @DELETE("Notification/DeleteDeviceInfo")
    Observable<ResultEntityBase> unRegisterDevice(@Header("Authorization") String authorization, @Query("deviceTokenID") String deviceId);


    /**
     * Update read status to notification
     *
     * @param notifyID
     */
    @POST("Notification/UpdateNotificationReadStatus")
    Observable<ResultEntityBase> updateNotificationReadStatus(@Query("notifyId") int notifyID);

    /**
     * Lấy mã hàng hóa mới
     */
    @GET("InventoryItem/GetNewCode")
    Observable<ResultEntityBase> getInventoryCode();

    /**
     * Add new iventory item
     *
     * @param item chứa thông tin thêm mới
     * @return giá trị của đối tượng sau khi được thêm
     */
    @POST("InventoryItem/Insert")
    Observable<ResultEntityBase> addInventory(@Body AddObjectEntity item);

    /**
     * Update iventory item
     *
     * @param item chứa thông tin cập nhật
     */
    @POST("InventoryItem/Update")
    Observable<ResultEntityBase> updateInventory(@Body AddObjectEntity item);

    /**
     * Lấy danh sách hàng hóa
     *
     * @return Liệt kê danh sách hàng hóa
     */
    @GET("InventoryItem/Get")
    Observable<ResultEntityBase> getInventoryItem(@Query("start") int start, @Query("length") int length,
                                                  @Query("sort") String sort, @Query("filter") String filter);


    /**
     * Lấy danh sách tuyến theo công ty
     */
    @GET("Dictionary/GetRouteByCompany")
    Observable<ResultEntityBase> GetRouteByCompany(@Query("companyID") int companyID);

    /**
     * The route id is sent as a query string, while GetRouteByCompany takes an int company id.
     */
    @GET("Dictionary/RouteDetailByID")
    Observable<ResultEntityBase> RouteDetailByID(@Query("id") String id);


    /**
     * Lấy danh sách hóa đơn xuất kho
     */
    @GET("SAInvoice/GetOutWardList")
    Observable<ResultEntityBase> getInvoiceStock(@Query("start") int start, @Query("length") int length,
                                                 @Query("sort") String sort, @Query("fromDate") String fromDate,
                                                 @Query("toDate") String toDate, @Query("invoiceTypeStatus") String invoiceTypeStatus,
                                                 @Query("publishStatus") String publishStatus,
                                                 @Query("sendInvoiceStatus") String sendInvoiceStatus,
                                                 @Query("invoiceStatus") String invoiceStatus, @Query("filter") String filter);

    /**
     * Lấy chi tiết hóa đơn
     */
    @GET("SAInvoice/Get/{id}")
    Observable<ResultEntityBase> getInvoiceDetail(@Path("id") String id);


    /**
     * Update Outward Invoice
     *
     * @param item chứa thông tin cập nhật
     */
    @POST("SAInvoice/UpdateOutWardEinvoice")
    Observable<ResultEntityBase> updateInvoiceStock(@Body AddObjectEntity item);


    /**
     * Add new customer
     *
     * @param item chứa thông tin thêm mới
     * @return giá trị của đối tượng sau khi được thêm
     */
    @POST("AccountObject/Insert")
    Observable<ResultEntityBase> addCustomer(@Body AddObjectEntity item);

    /**
     * Update customer
     *
     * @param item chứa thông tin cập nhật
     */
    @POST("AccountObject/Update")
    Observable<ResultEntityBase> updateCustomer(@Body AddObjectEntity item);

    /**
     * Add new invoice
     *
     * @param item chứa thông tin thêm mới
     * @return giá trị của đối tượng sau khi được thêm
     */
    @POST("SAInvoice/Insert")
    Observable<ResultEntityBase> addInvoice(@Body AddObjectEntity item);

    /**
     * Add new outward invoice
     *
     * @param item chứa thông tin thêm mới
     * @return giá trị của đối tượng sau khi được thêm
     */
    @POST("SAInvoice/InsertOutWard")
    Observable<ResultEntityBase> addInvoiceStock(@Body AddObjectEntity item);


    /**
     * Update invoice
     *
     * @param item chứa thông tin cập nhật
     */
    @POST("SAInvoice/Update")
    Observable<ResultEntityBase> updateInvoice(@Body AddObjectEntity item);


    /**
     * Paged invoice list: start is the number of records to skip and length the page size.
     * Retrofit leaves out any String query whose value is null, so a null filter or status drops
     * that condition. The int paging values are always sent.
     */
    @GET("SAInvoice/Get")
    Observable<ResultEntityBase> getInvoice(@Query("start") int start, @Query("length") int length,
                                            @Query("sort") String sort, @Query("fromDate") String fromDate,
                                            @Query("toDate") String toDate, @Query("publishStatus") String publishInvoiceStatus,
                                            @Query("invoiceStatus") String invoiceStatus, @Query("sendInvoiceStatus") String sendInvoiceStatus,
                                            @Query("paymentStatus") String paymentStatus,
                                            @Query("filter") String filter);


    /**
     * Lấy danh sách khách hàng
     *
     * @param start  Vị trí bắt đầu lấy. Số bản ghi bỏ qua
     * @param length Số bản ghi cần lấy
     * @param filter Từ khóa filter. Lọc danh sách theo từ khóa
     */
    @GET("AccountObject/Get")
    Observable<ResultEntityBase> getCustomer(@Query("start") int start, @Query("length") int length,
                                             @Query("sort") String sort, @Query("accountObjectType") int accountObjectType,
                                             @Query("filter") String filter, @Query("inactive") int inActive);

    /**
     * Takes several ids joined into a single listId string, not repeated query parameters.
     */
    @GET("AccountObject/GetByListId")
    Observable<ResultEntityBase> getAccountObjectByListID(@Query("listId") String listId);

    /**
     * Lấy danh chi tiết khách hàng
     *
     * @param idCustomer Id khách hàng
     */
    @GET("AccountObject/Get/{id}")
    Observable<ResultEntityBase> getCustomerDetail(@Path("id") String idCustomer);


    /**
     * Lấy dữ liệu biểu đồ hóa đơn
     */
    @GET("Dashboard/GetInvoiceDataForChart")
    Observable<ResultEntityBase> getDashboardReportChart(@Query("categoryValue") String categoryValue);

    /**
     * Lấy tình trạng phát hành, gửi hóa đơn
     */
    @GET("Dashboard/GetInvoicePublishSendingStatus")
    Observable<ResultEntityBase> getDashboardPublicStatus();


    /**
     * Lấy danh sách Báo cáo tình hình sử dụng hóa đơn
     */
    @GET("Report/GetListInvTemplateNoAndInvSeries")
    Observable<ResultEntityBase> getListUsedTemp();

    /**
     * Sends the report criteria as a JSON body, although its name reads like a query.
     */
    @POST("Report/GetIPUsedAmount")
    Observable<ResultEntityBase> getUsedInvoice(@Body RequestUsedInvoice request);

    /**
     * Lấy danh sách trạng thái lên trên dashboard
     */
    @GET("Dashboard/GetStatusInvoice")
    Observable<ResultEntityBase> getDashboardStatusInvoice();

    /**
     * Lấy mã khách hàng mới
     */
    @GET("AccountObject/GetNewCode")
    Observable<ResultEntityBase> getCustomerCode();

    /**
     * Tải hóa đơn
     */
    @Streaming
    @GET("Handler/DownloadHandler.ashx")
    Observable<Response<ResponseBody>> downloadInvoice(@Query("Date") String urlDownload, @Query("ListID") String ListObjectID, @Query("t") String convertDate);

    /**
     * Streams the preview document for one refID as a raw body that the caller must close.
     */
    @GET("einvoice/preview")
    @Streaming
    Observable<ResponseBody> previewInvoice(@Query("refID") String transitionId);

    /**
     * Hủy hóa đơn
     *
     * @param listInvoice
     */
    @POST("SAInvoice/RemoveInvoice")
    Observable<ResultEntityBase> removeInvoice(@Body RemoveInvoiceBodyEntity listInvoice);

    /**
     * Gửi email thông báo hủy hóa đơn
     *
     * @param sendMailBodyEntityBodyEntity
     */
    @POST("Invoice/SendRemoveInvoiceEmail")
    Observable<ResultEntityBase> sendDeletedEmail(@Body SendMailBodyEntity sendMailBodyEntityBodyEntity);

    /**
     * Ký & phát hành hóa đơn
     *
     * @param invoice
     */
    @POST("Invoice/PublishInvoice")
    Observable<ResultEntityBase> invoicePublishInvoice(@Body PublishMultiInvoiceDataBody invoice);

    /**
     * kiểm tra xem email hủy hóa đơn đã được gửi hay chưa
     */
    @GET("SAInvoice/CheckIsSendDeletedInvoiceEmail")
    Observable<ResultEntityBase> checkMailDeletedHasBeenSent(@Query("RefID") String refId, @Query("TransactionID") String transactionID);


    /**
     * Huỷ lượt đánh giá
     */
    @POST("api/servey/UpdateCancelCount")
    Observable<ResultEntityNPS> cancelSurvey(@Body RequestUpdateNPS body);

    /**
     * Đánh giá
     */
    @POST("api/servey/SaveServeyResult")
    Observable<ResultEntityNPS> feedbackNPS(@Body RequestFeedbackNPS body);

    /**
     * GetListServeyForUser
     */
    @POST("api/servey/GetListServeyForUser")
    Observable<ResultListNPS<Survey>> getListSurvey(@Body BaseRequestNPS body);

    /**
     * getTokenNPS
     */
    @POST("perform-servey-custom/gen-token-jwt")
    Observable<ResultEntityNPS> getTokenNPS(@Body BaseRequestNPS body);

    /**
     * Gửi email hóa đơn
     *
     * @param sendMailBodyEntityBodyEntity
     */
    @POST("Invoice/SendEmail")
    Observable<ResultEntityBase> sendMail(@Body SendMailBodyEntity sendMailBodyEntityBodyEntity);

    /**
     * Gửi nhiều email
     *
     * @param body
     */
    @POST("Invoice/SendMultiEmailToReceiver")
    Observable<ResultEntityBase> sendMultiMail(@Body SendMultiInvoiceBodyEntity body);

    /**
     * Lấy danh sách thông báo
     */
    @GET("Notification/GetNotification")
    Observable<ResultEntityBase> getNotification(@Query("start") int start, @Query("limit") int limit);

    /**
     * Lấy danh sách hóa đơn thay thế
     */
    @GET("SAInvoice/GetEinvoiceReplaceOfEinvoice")
    Observable<ResultEntityBase> getReplaceInvoice(@Query("refID") String refID);

    /**
     * Posts the replacement invoice as a generic AddObjectEntity body. The server decides which
     * invoice it replaces from the body content.
     */
    @POST("SAInvoice/ReplaceInvoice")
    Observable<ResultEntityBase> replaceInvoice(@Body AddObjectEntity item);

    /**
     * Same body shape as replaceInvoice, but sent to the audit endpoint.
     */
    @POST("SAInvoice/AuditInvoice")
    Observable<ResultEntityBase> auditInvoice(@Body AddObjectEntity item);


    /**
     * The check takes all of its input as one "param" string.
     */
    @GET("SAInvoice/CheckFirstPublishMulti")
    Observable<ResultEntityBase> checkFirstPublishMulti(@Query("param") String param);

    /**
     * Unlike invoicePublishInvoice, this returns one ResultEntityBase for each invoice in the
     * batch, so a partial failure shows up inside the list.
     */
    @POST("Invoice/PublishMultiInvoice")
    Observable<ArrayList<ResultEntityBase>> invoicePublishMultiInvoice(@Body PublishMultiInvoiceDataBody invoice);

    /**
     * Retrofit URL-encodes the id before putting it in the path segment.
     */
    @GET("SAInvoice/GetAuditingLogOfEinvoiceById/{id}")
    Observable<ResultEntityBase> getInvoiceHistory(@Path("id") String id);


    /**
     * Lists the audit (adjusting) invoices linked to a given refID.
     */
    @GET("SAInvoice/GetAuditInvoiceOfInvoice")
    Observable<ResultEntityBase> getUpdateInvoice(@Query("refID") String refId);

    /**
     * HTTP DELETE with the id in the path, and no request body.
     */
    @DELETE("SAInvoice/Delete/{id}")
    Observable<ResultEntityBase> deleteInvoice(@Path("id") String id);

    /**
     * One endpoint removes both customers and inventory items. RequestDelete must carry which kind
     * of record is being removed.
     */
    @POST("Dictionary/Delete")
    Observable<ResultEntityBase> deleteCustomerOrInventory(@Body RequestDelete body);


    /**
     * The response is mapped to plain Object, so the caller gets whatever Gson builds from the
     * JSON (maps, lists or primitives).
     */
    @POST("CUVOService.svc/json/InsertFeedback")
    Observable<Object> feedback(@Body FeedbackWrapperEntity feedback);

    /**
     * Expects the body to be a JSON string value, which Gson reads into a String.
     */
    @GET("services/FeedbackService.svc/json/GetCustomerFeedbackLink")
    Observable<String> feedbackHistory(@Query("username") String userName, @Query("userapp") String userapp);


    //---------------------------------------API FOR TICKET---------------------------------------------------------------------/

    /**
     * Gợi ý giá trị cho trường tìm kiếm
     */
    @GET("tickets/suggestedvalue")
    Observable<ResultEntityBase> suggestedValue(@Query("companyID") int companyID, @Query("field") String fieldName,
                                                @Query("searchValue") String searchKey);

    /**
     * Paged list of checked tickets. A null date string leaves out that bound.
     */
    @GET("tickets/checkedpaging")
    Observable<ResultEntityBase> getCheckedPagingTicket(@Query("start") int start, @Query("length") int length,
                                                        @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    /**
     * POST with the transaction id in the query string and no body.
     */
    @POST("tickets/checked")
    Observable<ResultEntityBase> checkedTicket(@Query("transactionID") String id);

    /**
     * Lấy thông tin mẫu vé xe
     */
    @GET("tickets/tickettemplateinfo")
    Observable<ResultEntityBase> ticketTemplateInfo();

    /**
     * Get ticket transaction
     *
     * @param transactionId
     */
    @GET("tickets")
    Observable<ResultEntityBase> getTransactionTicket(@Query("companyID") String companyID, @Query("transactionID") String transactionId);

    /**
     * Ký và phát hành vé
     */
    @POST("tickets/signandpublish")
    Observable<ResultEntityBase> signandpublish(@Body PublishTicketParam publishTicketParam);

    /**
     * sendEmailTicket
     */
    @POST("tickets/sendemail")
    Observable<ResultEntityBase> sendEmailTicket(@Body SendDeleteEmailTicketParam emailTicketParam);

    /**
     * update print time ticket
     */

    @POST("tickets/updateprinttimes")
    Observable<ResultEntityBase> updatePrintTime(@Body ArrayList<String> transactionId);

    /**
     * Returns the check history of one ticket.
     */
    @GET("tickets/getcheckedauditinglog")
    Observable<ResultEntityBase> getCheckedAuditingLog(@Query("id") String id);

    /**
     * Several transaction ids go in one listTransactionId string. The body is streamed and must be
     * closed by the caller.
     */
    @GET("tickets/previewmulti")
    @Streaming
    Observable<ResponseBody> previewTicket(@Query("listTransactionId") String transId);

    /**
     * Same ids as previewTicket, but the preview comes back as HTML inside a ResultEntityBase
     * instead of a file stream.
     */
    @GET("tickets/previewmultibyhtml")
    Observable<ResultEntityBase> previewMultiTicketHtml(@Query("listTransactionId") String transId);


    /**
     * POST that carries all of its input as query parameters, with no body.
     */
    @POST("tickets/ticketpaperhtml")
    Observable<ResultEntityBase> convertTicketToPaper(@Query("transId") String transId, @Query("converter") String converter, @Query("date") String date);


    /**
     * Tells whether the deletion email for this ticket has already gone out, before
     * sendDeletedEmailTicket is called.
     */
    @GET("tickets/checkissenddeleteticket")
    Observable<ResultEntityBase> checkTicketMailDeletedHasBeenSent(@Query("id") String id);

    /**
     * Gửi email thông báo hủy vé
     *
     * @return result
     */

    @POST("tickets/senddeleteemail")
    Observable<ResultEntityBase> sendDeletedEmailTicket(@Body SendDeleteEmailTicketParam model);

    /**
     * Deleting tickets is a POST with a body, unlike deleteInvoice, which uses HTTP DELETE.
     */
    @POST("tickets/delete")
    Observable<ResultEntityBase> removeTicket(@Body DeleteTicketParam deleteTicket);

    /**
     * The note text travels in the query string, so Retrofit URL-encodes it.
     */
    @POST("tickets/note")
    Observable<ResultEntityBase> updateNoteTicket(@Query("refID") String transId, @Query("noteValue") String note);

    /**
     * Survey endpoints under Common, separate from the api/servey NPS calls above.
     */
    @POST("Common/SubmitSurvey")
    Observable<ResultEntityBase> updateSubmitSurvey(@Body RequestUpdateSurvey body);

    /**
     * Both ids are optional in the sense that a null value is left out of the query.
     */
    @GET("Common/GetSurveySubmit")
    Observable<ResultEntityBase> getSurveySubmit(@Query("idSurvey") String idSurvey, @Query("idUser") String idUser);

    /**
     * Takes its criteria as a JSON body even though its name reads like a getter.
     */
    @POST("Common/GetSatisfaction")
    Observable<ResultEntityBase> getSatisfaction(@Body RequestSatisfaction body);

    /**
     * Paged template list. start is the offset and length the page size.
     */
    @GET("tickets/templatepaging")
    Observable<ResultEntityBase> getListTemplateTicket(@Query("start") int start, @Query("length") int length, @Query("searchKey") String searchKey);

    /**
     * POST whose only input is the typeExtend query value.
     */
    @POST("System/GetListCustomField")
    Observable<ResultEntityBase> getCustomFieldTicket(@Query("typeExtend") int typeExtend);

    /**
     * The int filters are always sent, because primitives cannot be null. String filters that are
     * null are left out of the query.
     */
    @GET("tickets/publishedpaging")
    Observable<ResultEntityBase> getPublishedPagingTicket(@Query("start") int start, @Query("length") int length, @Query("fromDate") String fromDate,
                                                          @Query("toDate") String toDate, @Query("createBy") String createBy, @Query("usedBy") String usedBy,
                                                          @Query("sendTicketStatus") int sendTicketStatus, @Query("isUsed") int isUsed, @Query("ticketStatus") int ticketStatus,
                                                          @Query("searchKey") String searchKey, @Query("routeName") String routeName,
                                                          @Query("vehicleNo") String vehicleNo, @Query("searchField") String searchField);

    /**
     * The Authorization header is passed in explicitly for this single call, and branchRoot is
     * used as the user id in the path.
     */
    @GET("User/Get/{id}")
    Observable<ResultEntityBase> getOrganizationByBranchRoot(@Header("Authorization") String header, @Path("id") String branchRoot);



}
