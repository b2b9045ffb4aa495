/*
 * Shared constants: three photo menu labels, and the default locale read once when LocaleHolder is
 * initialized.
 */
package engage.daftarkhwan.util;

import java.util.Locale;

public interface PhotoOptions
{
    CharSequence[] PHOTO_OPTIONS = {"Take photo", "Choose from library", "Cancel"};

    interface LocaleHolder {
        Locale DEFAULT_LOCALE = Locale.getDefault();
    }
}
