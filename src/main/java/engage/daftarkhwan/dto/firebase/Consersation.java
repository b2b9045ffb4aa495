/*
 * Serializable holder for a list of Message objects that starts empty. Its getter returns that
 * same list, not a copy.
 */
package engage.daftarkhwan.dto.firebase;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class Consersation implements Serializable{
    public ArrayList<Message> listMessageData = new ArrayList<>();

    public ArrayList<Message> getListMessageData() {
        return listMessageData;
    }
}
