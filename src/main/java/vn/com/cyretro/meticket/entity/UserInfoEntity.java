package vn.com.cyretro.meticket.entity;

/**
 * Entity Thông tin của người dùng
 */
public class UserInfoEntity {
    public String FullName; //Tên người dùng
    /**
     * True means the account is deactivated; defaults to false, which counts as active.
     */
    public boolean Inactive; //Tình trạng tài khoản ngừng (True) hoặc hoạt động (False)
    /**
     * Role code stored as a plain int; its values are not checked here.
     */
    public int RoleType; //Vai trò hiện tại
    public String UserID; //Mã định danh người dùng
    public String UserName; //Tên đăng nhập của người dùng

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String value) {
        this.FullName = value;
    }

    public boolean isInactive() {
        return Inactive;
    }

    public void setInactive(boolean value) {
        this.Inactive = value;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int value) {
        this.RoleType = value;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String value) {
        this.UserID = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }
}
