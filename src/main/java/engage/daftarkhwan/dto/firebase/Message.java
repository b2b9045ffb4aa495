/*
 * Empty Serializable type. @Keep keeps it through code shrinking.
 */
package engage.daftarkhwan.dto.firebase;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Message implements Serializable {
}
