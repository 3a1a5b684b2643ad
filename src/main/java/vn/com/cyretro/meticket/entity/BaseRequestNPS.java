/*
 * Base request payload whose constructor fills its identity fields from the local cache. It starts
 * from fixed defaults, replaces the user name and id from cached user info when that info is
 * present, and copies a cached token. Because all of this runs at construction, a request reflects
 * the cache as it was when the object was built, not when it is sent.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;

public class BaseRequestNPS implements Serializable {
   /**
    * Public with no accessor; only the constructor sets it, from the cache.
    */
   public String Token;
   public String ApplicationCode;
   public String ApplicationURL;
   public String UserName;
   public String UserId;

    public String getApplicationCode() {
        return ApplicationCode;
    }

    public String getApplicationURL() {
        return ApplicationURL;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setApplicationCode(String applicationCode) {
        ApplicationCode = applicationCode;
    }

    public void setApplicationURL(String applicationURL) {
        ApplicationURL = applicationURL;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public BaseRequestNPS() {
        ApplicationCode     = "meInvoice Mobile";
        ApplicationURL      = "";
        UserName            = "";
        UserId              = "";
        UserInfoEntity userInfoEntity = null;
        String userInfo = MISACache.getInstance().getString("USER_INFO_CACHE");
        if(!MISACommon.isNullOrEmpty(userInfo)){
            userInfoEntity = MISACommon.convertJsonToObject(userInfo,UserInfoEntity.class);
        }
        // Reached only when the cached JSON parsed to an entity; its getters' values replace the
        // empty defaults even if they return null.
        if(userInfoEntity!=null){
            UserName =  userInfoEntity.getUserName();
            UserId = userInfoEntity.getUserID();
        }
        this.Token = MISACache.getInstance().getCacheTokenNPS();
        ApplicationURL = "app.billing.example";
    }
}
