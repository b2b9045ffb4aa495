/*
 * Observable text-and-count pair for data binding. @Bindable on getText adds a text entry to the
 * generated BR class, and count cannot change after construction.
 */
package engage.daftarkhwan.dto.label;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class Label extends BaseObservable
{
    private int count;

    private String text;

    public Label(String text, int count)
    {
        this.text = text;
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Bindable
    public String getText()
    {
        return text;
    }

}
