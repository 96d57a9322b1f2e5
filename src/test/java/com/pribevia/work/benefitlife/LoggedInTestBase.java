package com.pribevia.work.benefitlife;

import android.support.v7.widget.RecyclerView;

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

    /** Scrolls the list as a finger would until the row shows. */
    protected void scrollTo(String list, int row) throws Exception {
        ((RecyclerView) driver.findById(list)).scrollToPosition(row);
        driver.step("wait 100");
    }

    @After
    public void unpaid() throws Exception {
        driver.stopPaid();
    }
}
