package com.pribevia.work.benefitlife.crash;

/**
 * The credited-withdrawals screen of the older withdrawal page (CrashActivity); it shows the same
 * withdrawal records as RecordedActivity.
 */
public class RecordNewActivity extends RecordedActivity {
}
