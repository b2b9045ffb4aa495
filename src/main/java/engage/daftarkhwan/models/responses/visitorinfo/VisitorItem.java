/*
 * Gson model of one entry in the "visitors" array, with id, name, email and company all kept as
 * strings. Each field maps to the JSON key of the same name and is read through its getter, and a
 * missing key leaves its field null.
 */
package engage.daftarkhwan.models.responses.visitorinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("company")
    @Expose
    private String company;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }
}
