/*
 * Plain data holder with public fields and matching getters and setters. XMLHelper fills and reads
 * it field by field, and NotificationDetail builds one from the server JSON.
 */
package vn.com.cyretro.ismaclibrary.notification;

/**
 * One isMAC notification as received from GetNotification.aspx (or a push) and kept in the local
 * XML store. CreateDate holds the server's PushDate as an ISO string.
 */
public class NotificationEntity {
	/**
	 * Key of the record: XMLHelper writes it as the element's attribute in decimal text and finds
	 * records by that text.
	 */
	public int NotificationID;
	public String Title;
	public String SubContent;
	public String DetailUri;
	public String CreateDate;
	public String ContentDetail;
	/**
	 * Both flags are stored as "true" or "false" text, and any other stored text reads back as
	 * false.
	 */
	public boolean isForceRead;
	public boolean isRead;

	public int getNotificationID() {
		return NotificationID;
	}

	public void setNotificationID(int notificationID) {
		NotificationID = notificationID;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getSubContent() {
		return SubContent;
	}

	public void setSubContent(String subContent) {
		SubContent = subContent;
	}

	public String getDetailUri() {
		return DetailUri;
	}

	public void setDetailUri(String detailUri) {
		DetailUri = detailUri;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getContentDetail() {
		return ContentDetail;
	}

	public void setContentDetail(String contentDetail) {
		ContentDetail = contentDetail;
	}

	public boolean isForceRead() {
		return isForceRead;
	}

	public void setForceRead(boolean forceRead) {
		isForceRead = forceRead;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean read) {
		isRead = read;
	}
}
