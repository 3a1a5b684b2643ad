/*
 * Holds event keys as string constants, grouped under headings for customers, ticket issuing,
 * issued tickets, scanning, ticket management, customer adjustment and invoices. Every value is
 * spelled exactly like its field name and none is computed, so the class carries no state and
 * needs no setup. These values are the kind of key logKeyEventFirebase takes. Unlike the
 * Vietnamese screen labels in FirebaseAnalyticsCommon, they are plain ASCII identifiers made of
 * letters and underscores.
 */
package vn.com.cyretro.meticket.common;

/**
 * Analytics reports group events by their exact text, so changing a value starts a new key and
 * leaves past data under the old one; renaming only the field leaves recorded events unaffected.
 */
public class FirebaseConstant {

    /**
     * Quản lý khách hàng
     */
    //Màn hình danh sách khách hàng
    public static final String Action_Search_Template = "Action_Search_Template";
    //Màn hình thêm/sửa khách hàng
    public static final String Create_Customer_Call_Save_Service = "Create_Customer_Call_Save_Service";
    /**
     * Create_Customer and Update_Customer each use the same three suffixes, Call_Save_Service,
     * Created and Success; the Audit, Replace, Remove and Update invoice groups and both inventory
     * groups below repeat that set.
     */
    public static final String Create_Customer_Created = "Create_Customer_Created";
    public static final String Create_Customer_Success = "Create_Customer_Success";
    public static final String Update_Customer_Call_Save_Service = "Update_Customer_Call_Save_Service";
    public static final String Update_Customer_Created = "Update_Customer_Created";
    public static final String Update_Customer_Success = "Update_Customer_Success";
    /**
     * Xuất vé
     */
    public static final String Action_Choose_Customer_Ticket = "Action_Choose_Customer_Ticket";
    public static final String Action_Edit_Customer_Ticket = "Action_Edit_Customer_Ticket";
    public static final String Action_Quick_Change_Quantity = "Action_Quick_Change_Quantity";
    public static final String Action_Add_More_Ticket = "Action_Add_More_Ticket";
    public static final String Action_Add_Note_Ticket = "Action_Add_Note_Ticket";
    public static final String Action_Cancel_Ticket_Choosed = "Action_Cancel_Ticket_Choosed";
    public static final String Action_Publish_Ticket = "Action_Publish_Ticket";
    public static final String Action_Share_Ticket = "Action_Share_Ticket";
    public static final String Action_Print_Ticket = "Action_Print_Ticket";
    public static final String Action_Convert_Ticket = "Action_Convert_Ticket";
    public static final String Action_Remove_Ticket = "Action_Remove_Ticket";
    /**
     * Action_Print_Ticket, Action_Print_Ticket_Again and Action_Print_Ticket_Convert are three
     * distinct events; event names match exactly, so counting the shorter one does not include the
     * longer ones.
     */
    public static final String Action_Print_Ticket_Again = "Action_Print_Ticket_Again";
    public static final String Action_Print_Ticket_Convert = "Action_Print_Ticket_Convert";
    public static final String Action_Send_Ticket = "Action_Send_Ticket";
    public static final String Action_View_Ticket_Again = "Action_View_Ticket_Again";
    /*Vé đã xuất*/
    public static final String Action_Filter_Ticket_Issued = "Action_Filter_Ticket_Issued";
    public static final String Action_Search_Ticket_Issued = "Action_Search_Ticket_Issued";
    public static final String Action_Tab_Press_Ticket_Issued = "Action_Tab_Press_Ticket_Issued";
    /**
     * Action_Tab_Press_Ticket_Issued and Action_Tab_Press_Ticket_Issue differ by a single letter
     * and are separate events, so a caller must pick the exact one.
     */
    public static final String Action_Tab_Press_Ticket_Issue = "Action_Tab_Press_Ticket_Issue";
    public static final String Action_Tab_Press_Check_Ticket = "Action_Tab_Press_Check_Ticket";
    /*Quét vé*/
    public static final String Action_Scan_Qr_Fail = "Action_Scan_Qr_Fail";
    /**
     * Fail and Success are separate keys rather than one key with a parameter, because
     * logKeyEventFirebase always sends no parameters.
     */
    public static final String Action_Scan_Qr_Success = "Action_Scan_Qr_Success";
    public static final String Action_Reopen_Camera = "Action_Reopen_Camera";
    public static final String Action_Toggle_Flash = "Action_Toggle_Flash";
    /*Quản lý vé*/
    public static final String Action_Find_Ticket_By_Code = "Action_Find_Ticket_By_Code";
    public static final String Action_Check_Ticket_Fail = "Action_Check_Ticket_Fail";
    public static final String Action_Check_Ticket_Success = "Action_Check_Ticket_Success";
    public static final String Action_Filter_Ticket_Checked = "Action_Filter_Ticket_Checked";
    /*Màn hình điều chỉnh thông tin khách hàng*/
    public static final String Action_Choose_Customer_Transport = "Action_Choose_Customer_Transport";
    public static final String Action_Choose_Period_Suggestion = "Action_Choose_Period_Suggestion";
    /*
     * Truyền nhận hóa đơn*/
    public static final String Create_Invoice_Call_Save_Service = "Create_Invoice_Call_Save_Service";
    /**
     * Create_Invoice breaks the three-suffix pattern: its final stage is
     * Create_Invoice_Save_Success, not Create_Invoice_Success, so code building keys from a prefix
     * would miss it.
     */
    public static final String Create_Invoice_Created = "Create_Invoice_Created";
    public static final String Create_Invoice_Save_Success = "Create_Invoice_Save_Success";
    public static final String Create_Invoice_AddItem_Success = "Create_Invoice_AddItem_Success";
    public static final String Create_Invoice_SelectTemplate = "Create_Invoice_SelectTemplate";
    /**
     * This value keeps a lowercase "invoice", and event names are case-sensitive, so it is a
     * different key from any Create_Invoice_ spelling. At 37 characters it is also the longest key
     * here, still within Firebase's 40-character event-name limit.
     */
    public static final String Create_invoice_SelectCustomer_Success = "Create_invoice_SelectCustomer_Success";
    public static final String Create_Invoice_SelectTemplate_Sucess = "Create_Invoice_SelectTemplate_Sucess";
    public static final String Create_Invoice_Save = "Create_Invoice_Save";
    public static final String Create_Invoice_SaveAndPublish = "Create_Invoice_SaveAndPublish";
    /**
     * Tab_ keys carry no Action_ prefix, unlike the Action_Tab_Press_ keys above, so the two
     * groups are unrelated names in reports.
     */
    public static final String Tab_More = "Tab_More";
    public static final String Tab_Notification = "Tab_Notification";
    public static final String Tab_Create_Invoice = "Tab_Create_Invoice";
    public static final String Tab_Invoice = "Tab_Invoice";
    /**
     * List_Invoice_ keys share a prefix only by naming; nothing in code ties them together.
     */
    public static final String List_Invoice_Publish = "List_Invoice_Publish";
    public static final String List_Invoice_Sent = "List_Invoice_Sent";
    public static final String List_Invoice_Detail = "List_Invoice_Detail";
    public static final String List_Invoice_Filter_Arrange_Time = "List_Invoice_Filter_Arrange_Time";
    public static final String List_Invoice_ConvertToPaper = "List_Invoice_ConvertToPaper";
    public static final String List_Invoice_Search = "List_Invoice_Search";
    public static final String List_Invoice_Filter_Apply = "List_Invoice_Filter_Apply";
    public static final String List_Invoice_Filter_Reset = "List_Invoice_Filter_Reset";
    public static final String List_Invoice_Filter_FromDate = "List_Invoice_Filter_FromDate";
    public static final String List_Invoice_Filter_ToDate = "List_Invoice_Filter_ToDate";
    public static final String List_Invoice_OutWard = "List_Invoice_OutWard";
    public static final String Invoice_Detail_View = "Invoice_Detail_View";
    public static final String Invoice_Detail_Edit = "Invoice_Detail_Edit";
    public static final String Invoice_Detail_Delete = "Invoice_Detail_Delete";
    public static final String Invoice_Detail_Publish = "Invoice_Detail_Publish";
    public static final String Invoice_Detail_Download = "Invoice_Detail_Download";
    public static final String Invoice_Detail_Copy = "Invoice_Detail_Copy";
    public static final String Invoice_Detail_Replace = "Invoice_Detail_Replace";
    public static final String Invoice_Detail_Sent = "Invoice_Detail_Sent";
    public static final String Invoice_Detail_Remove = "Invoice_Detail_Remove";
    /**
     * Shares its ending with List_Invoice_ConvertToPaper and its action with Action_Convert_Ticket
     * in the issuing block, yet each is its own key.
     */
    public static final String Invoice_Detail_ConvertToPaper = "Invoice_Detail_ConvertToPaper";
    public static final String Invoice_Detail_Audit = "Invoice_Detail_Audit";
    public static final String Invoice_Detail_History = "Invoice_Detail_History";
    public static final String Invoice_Detail_View_Customer = "Invoice_Detail_View_Customer";
    public static final String Audit_Invoice_Call_Save_Service = "Audit_Invoice_Call_Save_Service";
    public static final String Audit_Invoice_Created = "Audit_Invoice_Created";
    public static final String Audit_Invoice_Success = "Audit_Invoice_Success";
    public static final String Replace_Invoice_Call_Save_Service = "Replace_Invoice_Call_Save_Service";
    public static final String Replace_Invoice_Created = "Replace_Invoice_Created";
    public static final String Replace_Invoice_Success = "Replace_Invoice_Success";
    public static final String Remove_Invoice_Call_Save_Service = "Remove_Invoice_Call_Save_Service";
    public static final String Remove_Invoice_Created = "Remove_Invoice_Created";
    public static final String Remove_Invoice_Success = "Remove_Invoice_Success";
    /**
     * Send_Email and Send_Muti_Email have only Created and Success stages, with no
     * Call_Save_Service step.
     */
    public static final String Send_Email_Created = "Send_Email_Created";
    public static final String Send_Email_Success = "Send_Email_Success";
    public static final String Send_Muti_Email_Created = "Send_Muti_Email_Created";
    public static final String Send_Muti_Email_Success = "Send_Muti_Email_Success";
    /**
     * Publish_Invoice stands alone, and the Save, SaveAndSend and Save_Success keys extend it;
     * each remains a separate exact-match key.
     */
    public static final String Publish_Invoice = "Publish_Invoice";
    public static final String Publish_Invoice_Save = "Publish_Invoice_Save";
    public static final String Publish_Invoice_SaveAndSend = "Publish_Invoice_SaveAndSend";
    public static final String Publish_Invoice_Save_Success = "Publish_Invoice_Save_Success";
    public static final String Update_Invoice_Call_Save_Service = "Update_Invoice_Call_Save_Service";
    public static final String Update_Invoice_Created = "Update_Invoice_Created";
    public static final String Update_Invoice_Success = "Update_Invoice_Success";
    public static final String Create_Inventory_Call_Save_Service = "Create_Inventory_Call_Save_Service";
    public static final String Create_Inventory_Created = "Create_Inventory_Created";
    public static final String Create_Inventory_Success = "Create_Inventory_Success";
    public static final String Update_Inventory_Call_Save_Service = "Update_Inventory_Call_Save_Service";
    public static final String Update_Inventory_Created = "Update_Inventory_Created";
    public static final String Update_Inventory_Success = "Update_Inventory_Success";
    public static final String List_Invoice_Sale = "List_Invoice_Sale";
    /**
     * List_Invoice_Filter is a key by itself and also the prefix of the Apply, Reset, FromDate and
     * ToDate keys above; each is counted separately.
     */
    public static final String List_Invoice_Filter = "List_Invoice_Filter";
    /**
     * Tab_OverView sits apart from the other Tab_ keys, and its capital V inside OverView must be
     * reproduced exactly when logged.
     */
    public static final String Tab_OverView = "Tab_OverView";
}
