/*
 * Plain triple of id, label and value. Label and value are fixed by the constructor, and only the
 * id can be changed afterwards through setId.
 */
package engage.daftarkhwan.dto.option;

public class Option
{
    private int id;

    private String label;

    private String value;

    public Option(int id, String label, String value)
    {
        this.id = id;
        this.label = label;
        this.value = value;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getLabel()
    {
        return label;
    }

    public String getValue()
    {
        return value;
    }
}
