package engage.daftarkhwan.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * The form checks for e-mail addresses and phone numbers.
 */
public class EmailValidator {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Digits only, with an optional leading "+", 7 to 15 of them.
     */
    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("\\+?[0-9]{7,15}");
    }
}
