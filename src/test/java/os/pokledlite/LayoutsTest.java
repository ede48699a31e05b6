/*
 * Inflates the export-to-Excel binding through an inflater whose context carries AppTheme, then
 * checks three things: the export button is bound, the header's background is a plain colour equal
 * to colorPrimaryDark, and the header's help view is visible.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import os.pokledlite.databinding.ActivityExporttoExcelBinding;

/** The app's own layouts inflate under AppTheme, with the views that their bindings look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void bindingInflatesUnderAppThemeAndTitleTakesThemeColour() {
        // Theme attributes in the layout resolve against this wrapper's theme, so the header
        // colour comes from AppTheme's colorPrimaryDark and not from whatever theme the
        // application context has.
        ContextThemeWrapper themed = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityExporttoExcelBinding binding =
                ActivityExporttoExcelBinding.inflate(LayoutInflater.from(themed));

        assertNotNull(binding.btnExport);
        // PLTitle with no background attribute takes colorPrimaryDark, and shows its help icon.
        int expected = ContextCompat.getColor(themed, R.color.colorPrimaryDark);
        // The cast throws ClassCastException if the header's background is not a ColorDrawable,
        // which fails the test before the colours are compared.
        assertEquals(expected, ((ColorDrawable) binding.header.getBackground()).getColor());
        assertEquals(View.VISIBLE, binding.header.findViewById(R.id.help).getVisibility());
    }
}
