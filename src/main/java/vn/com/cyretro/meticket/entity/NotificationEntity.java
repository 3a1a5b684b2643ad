package vn.com.cyretro.meticket.entity;

/**
 * Mô tả: Data object thông báo
 */

public class NotificationEntity {
    /**
     * Mã thông báo
     */
    public int NotificationID;
    /**
     * Loại thông báo
     */
    public int NotificationType;
    /**
     * Tiêu đề thông báo
     */
    public String Title;
    /**
     * Nội dung thông báo
     */
    public String Content;
    /**
     * Nội dung chi tiết
     */
    public String contentDetail;
    /**
     * Có phải thông báo đã đọc không
     */
    public boolean IsReaded;
    /**
     * Ngày tạo thông báo
     */
    public String CreatedDate;
    /**
     * Đường dẫn
     */
    public String link;

    /**
     * contentDetail and link start with lowercase letters, unlike the other fields, so the names
     * used for serialization differ in case.
     */
    public String getContent() {
        return Content;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getLink() {
        return link;
    }

    public int getNotificationID() {
        return NotificationID;
    }

    public int getNotificationType() {
        return NotificationType;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * The accessor pair isReaded/setReaded follows the IsReaded field name.
     */
    public boolean isReaded() {
        return IsReaded;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNotificationID(int notificationID) {
        NotificationID = notificationID;
    }

    public void setNotificationType(int notificationType) {
        NotificationType = notificationType;
    }

    public void setReaded(boolean readed) {
        IsReaded = readed;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
