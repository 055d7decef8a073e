package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    @Test
    public void readsBeforeInitGiveTheDefault_afterInitTheStoredValue() {
        PrefsHelper.prefs = null;
        assertTrue(PrefsHelper.getBoolean("is_rated", true));

        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putBoolean("is_rated", false);
        assertFalse(PrefsHelper.getBoolean("is_rated", true));
    }
}
