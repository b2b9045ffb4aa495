/*
 * Writes the signed-in user's profile into the login preferences, one string per field under fixed
 * keys. Other code reads these back by the same names; for example, AppUtils.isGuestUser reads
 * "userType". Renaming a key here breaks those readers.
 */
package engage.daftarkhwan.profile;

import engage.daftarkhwan.util.AppPreferences;

public class ProfileSaver{
	private static final String TAG = ProfileSaver.class.getName();

	/**
	 * Takes nineteen positional String arguments, so the compiler cannot catch two swapped
	 * arguments, and call sites must keep this exact order.
	 */
	public void saveProfile(String userId, String password, String firstName, String lastName, String userName, String emailId,
							String userProfilePicture, String workingCompany, String workingCompanyId,
							String designation, String about, String dob,String website, String userType, String userPhoneNumber, String workLocationId, String workLocationName, String linkedin, String twitter)
	{
		AppPreferences prefs = AppPreferences.getLoginPrefs();
		prefs.putString("userId", userId);
		prefs.putString("user_password", password);
		prefs.putString("userFirstName", firstName);
		prefs.putString("userLastName", lastName);
		prefs.putString("userName", userName);
		prefs.putString("userEmailId", emailId);
		prefs.putString("userPhotoUrl", userProfilePicture);
		prefs.putString("userWorkingCompany", workingCompany);
		prefs.putString("userWorkingCompanyId", workingCompanyId);
		prefs.putString("userDesignation", designation);
		prefs.putString("aboutUser", about);
		prefs.putString("userDOB", dob);
		prefs.putString("website",website);
		prefs.putString("userType", userType);
		prefs.putString("userPhoneNumber",userPhoneNumber);
        prefs.putString("workLocationId",workLocationId);
		prefs.putString("workLocationName",workLocationName);
		prefs.putString("linkedin",linkedin);
		prefs.putString("twitter",twitter);
	}

}
