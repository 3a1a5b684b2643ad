package vn.com.cyretro.ismaclibrary;

/**
 * Carries the user age, gender, language and optional company code that a caller passes in with a
 * request.
 */
public class UserISMAC {
	public int userAge;
	public int userGender;
	public String userLanguage;
	public String companyCode;
	public String getCompanyCode() {
		return companyCode;
	}
	public int getUserAge() {
		return userAge;
	}
	public int getUserGender() {
		return userGender;
	}
	public String getUserLanguage() {
		return userLanguage;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public void setUserAge(int userAge) {
		this.userAge = userAge;
	}
	public void setUserGender(int userGender) {
		this.userGender = userGender;
	}
	public void setUserLanguage(String userLanguage) {
		this.userLanguage = userLanguage;
	}
	/**
	 * Leaves companyCode null; use the four-argument form when a company code is needed.
	 */
	public UserISMAC(int userAge, int userGender, String userLanguage){
		this.userAge = userAge;
		this.userGender = userGender;
		this.userLanguage = userLanguage;
		
	}
	public UserISMAC(int userAge, int userGender, String userLanguage, String companyCode){
		this.userAge = userAge;
		this.userGender = userGender;
		this.userLanguage = userLanguage;
		this.companyCode= companyCode;
	}
}
