/*
 * Drives the app from launch through an AppDriver and checks which screen is on top once the
 * splash's wait has run out, in three cases: nothing stored, back pressed early, or a login
 * stored.
 */
package com.pribevia.work.benefitlife;

import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.helper.LoginHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The app's start: Splash waits its 3 s, then opens Login, or Index when a login is stored; left before that, it opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLoginWhenNothingIsStored() throws Exception {
        AppDriver driver = new AppDriver();
        // The 3100 ms wait runs just past the splash's 3 s delay, so the next screen has opened by
        // the time of the check.
        driver.step("start");
        assertEquals(SplashActivity.class, driver.top().getClass());
        driver.step("wait 3100");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void splashLeftWithinItsWaitOpensNothing() throws Exception {
        AppDriver driver = new AppDriver();
        driver.step("start");
        driver.step("back");
        driver.step("wait 3100");
        // After back the delay still elapses, but top() is null, so no screen was opened.
        assertNull(driver.top());
    }

    @Test
    public void splashOpensIndexWhenALoginIsStored() throws Exception {
        // The id is written under LoginHelper.FILE_NAME before the driver starts, so the splash
        // finds it on launch.
        SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, "id", "1001");
        AppDriver driver = new AppDriver();
        driver.step("start");
        driver.step("wait 3100");
        assertEquals(IndexActivity.class, driver.top().getClass());
    }
}
