/*
 * Checks under Robolectric that the application built from the manifest is an AppCore, that it has
 * registered itself as the companion's app context, and that its app-open ad manager exists after
 * start-up.
 */
package com.apps.moneymanagement.Others;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

    @Test
    public void applicationFromManifestSetsContextAndBuildsAppOpenManager() {
        AppCore app = (AppCore) RuntimeEnvironment.getApplication();
        assertSame(app, AppCore.Companion.getAppContext());
        assertNotNull(app.getAppOpenAdManager());
    }
}
