package com.pribevia.work.benefitlife;

import com.pribevia.work.benefitlife.index.IndexActivity;

import org.junit.After;

import static org.junit.Assert.assertEquals;

/** Tests that start the app from a merchant's stored login; after each, the calls end and the membership is unpaid again. */
public abstract class LoggedInTestBase {

    protected AppDriver driver;

    /** Starts the app with the merchant's stored login and expects its Index screen. */
    protected void openHome(String merchant) throws Exception {
        driver = AppDriver.startLoggedIn(merchant);
        assertEquals(IndexActivity.class, driver.top().getClass());
    }

    @After
    public void unpaid() throws Exception {
        driver.stopPaid();
    }
}
