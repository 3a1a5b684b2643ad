/*
 * Describes one permission entry for a user: a function detail code and name, an action code and
 * name, and the user id. All five fields are strings with plain getters and setters.
 */
package vn.com.cyretro.meticket.entity;

/**
 * @description: thông tin Permission của user
 */
public class PermissionEntity {
    /**
     * Codes and names come in pairs for both the function detail and the action; nothing here
     * keeps a pair consistent, so callers must set both.
     */
    public String FunctionDetailCode;
    public String FunctionDetailName;
    public String ActionCode;
    public String ActionName;
    /**
     * Spelled Userid, with matching getUserid and setUserid.
     */
    public String Userid;

    public String getFunctionDetailCode() {
        return FunctionDetailCode;
    }

    public void setFunctionDetailCode(String functionDetailCode) {
        FunctionDetailCode = functionDetailCode;
    }

    public String getFunctionDetailName() {
        return FunctionDetailName;
    }

    public void setFunctionDetailName(String functionDetailName) {
        FunctionDetailName = functionDetailName;
    }

    public String getActionCode() {
        return ActionCode;
    }

    public void setActionCode(String actionCode) {
        ActionCode = actionCode;
    }

    public String getActionName() {
        return ActionName;
    }

    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

}
