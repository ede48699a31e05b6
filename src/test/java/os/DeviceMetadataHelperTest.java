/*
 * Checks DeviceMetadataHelper.GetDeviceId: it returns the device's ANDROID_ID when one is set, and
 * otherwise a non-empty id that two separate helper instances agree on.
 */
package os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceMetadataHelperTest {

    @Test
    public void deviceIdIsTheAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's settings store takes the value the helper reads.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        assertEquals("a1b2c3d4", new DeviceMetadataHelper(app).GetDeviceId());
    }

    @Test
    public void withoutAndroidIdAnIdIsMadeOnceAndKept() {
        Application app = RuntimeEnvironment.getApplication();
        // Null stands for a device with no ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        String id = new DeviceMetadataHelper(app).GetDeviceId();

        assertFalse(id.isEmpty());
        // A new instance returns the same id, so it is kept outside the helper object.
        assertEquals(id, new DeviceMetadataHelper(app).GetDeviceId());
    }
}
