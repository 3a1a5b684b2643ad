package vn.com.cyretro.ismaclibrary;

/**
 * Holds the request, user and device fields as public fields, so callers may set them directly or
 * through the accessors. CompanyCode is set only through its setter; no constructor takes it.
 */
public class RequestEntity {
	public  String CompanyCode;
	//Request Info
	 public String getRequestID() {
		return RequestID;
	}
	public void setRequestID(String requestID) {
		RequestID = requestID;
	}
	public String getApplicationID() {
		return ApplicationID;
	}
	public void setApplicationID(String applicationID) {
		ApplicationID = applicationID;
	}
	public String getApplicationVersion() {
		return ApplicationVersion;
	}
	public void setApplicationVersion(String applicationVersion) {
		ApplicationVersion = applicationVersion;
	}
	public String getUUID() {
		return UUID;
	}
	public void setUUID(String uUID) {
		UUID = uUID;
	}
	/**
	 * UserAge and UserGender are ints, so an entity built with the no-argument constructor reports
	 * 0 for both, while every String field starts as null.
	 */
	public int getUserAge() {
		return UserAge;
	}
	public void setUserAge(int userAge) {
		UserAge = userAge;
	}
	public int getUserGender() {
		return UserGender;
	}
	public void setUserGender(int userGender) {
		UserGender = userGender;
	}
	public String getUserLanguage() {
		return UserLanguage;
	}
	public void setUserLanguage(String userLanguage) {
		UserLanguage = userLanguage;
	}
	public String getUserCountry() {
		return UserCountry;
	}
	public void setUserCountry(String userCountry) {
		UserCountry = userCountry;
	}
	public String getUserProvince() {
		return UserProvince;
	}
	public void setUserProvince(String userProvince) {
		UserProvince = userProvince;
	}
	public String getDeviceBrandName() {
		return DeviceBrandName;
	}
	public void setDeviceBrandName(String deviceBrandName) {
		DeviceBrandName = deviceBrandName;
	}
	public String getDeviceModel() {
		return DeviceModel;
	}
	public void setDeviceModel(String deviceModel) {
		DeviceModel = deviceModel;
	}
	public String getOSName() {
		return OSName;
	}
	public void setOSName(String oSName) {
		OSName = oSName;
	}
	public String getOSVersion() {
		return OSVersion;
	}
	public void setOSVersion(String oSVersion) {
		OSVersion = oSVersion;
	}
	public String getDeviceScreenResolution() {
		return DeviceScreenResolution;
	}
	public void setDeviceScreenResolution(String deviceScreenResolution) {
		DeviceScreenResolution = deviceScreenResolution;
	}
	public String getDeviceScreenColor() {
		return DeviceScreenColor;
	}
	public void setDeviceScreenColor(String deviceScreenColor) {
		DeviceScreenColor = deviceScreenColor;
	}
	public String getNetworkPovicer() {
		return NetworkPovicer;
	}
	public void setNetworkPovicer(String networkPovicer) {
		NetworkPovicer = networkPovicer;
	}
	public String getDeviceInputType() {
		return DeviceInputType;
	}
	public void setDeviceInputType(String deviceInputType) {
		DeviceInputType = deviceInputType;
	}
	public String getWPPushNotificationUri() {
		return WPPushNotificationUri;
	}
	public void setWPPushNotificationUri(String wPPushNotificationUri) {
		WPPushNotificationUri = wPPushNotificationUri;
	}
	public String getViewName() {
		return ViewName;
	}
	public void setViewName(String viewName) {
		ViewName = viewName;
	}
	public String getIP() {
		return IP;
	}
	public void setIP(String iP) {
		IP = iP;
	}
	 /**
	  * These fields keep their spelling as they stand (for example NetworkPovicer); renaming one
	  * also renames its public field.
	  */
	 public String RequestID;       
	 public String ApplicationID;   
	 public String ApplicationVersion;   
	 public String UUID;            
	 public int UserAge;        
	 public int UserGender;         
	 public String UserLanguage;    
	 public String UserCountry;     
	 public String UserProvince;    
	 public String DeviceBrandName;  
	 public String DeviceModel;  
	 public String OSName;     
	 public String OSVersion;     
	 public String DeviceScreenResolution;
	 public String DeviceScreenColor;    
	 public String NetworkPovicer; 
	 public String DeviceInputType;  
	 public String WPPushNotificationUri;
	 public String ViewName;   
	 public String IP; 
	 public String GCMDeviceID; 
	public String getGCMDeviceID() {
		return GCMDeviceID;
	}
	public void setGCMDeviceID(String gCMDeviceID) {
		GCMDeviceID = gCMDeviceID;
	}
	public String getCompanyCode() {
		return CompanyCode;
	}
	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}
	 
	/**
	 * Leaves every field at its default, to be filled through setters or direct assignment.
	 */
	public RequestEntity(){
		
	}
	/**
	 * Takes the fields in the declared order, ending with GCMDeviceID. Many arguments share the
	 * String type, so swapping two of them still compiles and stores the values under the wrong
	 * fields.
	 */
	public RequestEntity(String RequestID,String ApplicationID,String ApplicationVersion,String UUID,int UserAge,int UserGender,String UserLanguage,String UserCountry,String UserProvince ,
			String DeviceBrandName ,String DeviceModel ,String OSName ,String OSVersion ,String DeviceScreenResolution ,String DeviceScreenColor ,String NetworkPovicer ,String DeviceInputType ,String WPPushNotificationUri
			,String ViewName ,String IP,String GCMDeviceID){
		this.RequestID=RequestID; 
		this.ApplicationID=ApplicationID;
		this.ApplicationVersion=ApplicationVersion;
		this.UUID=UUID; 
		this.UserAge=UserAge; 
		this.UserGender=UserGender;
		this.UserLanguage=UserLanguage;
		this.UserCountry=UserCountry;
		this.UserProvince =UserProvince;
		this.DeviceBrandName  =DeviceBrandName;
		this.DeviceModel   =DeviceModel;
		this.OSName   =OSName;
		this.OSVersion   =OSVersion;
		this.DeviceScreenResolution =DeviceScreenResolution;
		this.DeviceScreenColor  =DeviceScreenColor;
		this.NetworkPovicer =NetworkPovicer;
		this.DeviceInputType  =DeviceInputType;
		this.WPPushNotificationUri =WPPushNotificationUri;
		this.ViewName  =ViewName;
		this.IP  =IP;
		this.GCMDeviceID=GCMDeviceID;
		
	}
}
