/*
 * Inflates, under the app theme, every layout that the generated data-binding mapper knows. For
 * each one, it checks that every public View field of the binding, including inherited ones, is
 * filled. It then counts these layouts against a fixed total, so a broken binding and a layout
 * that gains or loses binding both fail the test.
 */
package engage.daftarkhwan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import engage.daftarkhwan.DataBinderMapperImpl;
import engage.daftarkhwan.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout the mapper knows inflates into its binding, with each view of the binding found. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllItsViews() throws Exception {
        // The theme wrapper lets the theme attributes that the layouts reference resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // The mapper keys layouts as "layout/<name>_0"; a layout without binding maps to some
            // other id and is skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout.getName(), binding);
            // Generated binding classes split their view fields between an abstract base and its
            // implementation, so the walk goes up to ViewDataBinding.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field view : c.getDeclaredFields()) {
                    if (Modifier.isPublic(view.getModifiers()) && View.class.isAssignableFrom(view.getType())) {
                        assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                    }
                }
            }
            count++;
        }
        // Adding or removing a data-bound layout means updating this total.
        assertEquals(100, count);
    }
}
