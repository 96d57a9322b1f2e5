/*
 * Read-only record with mobile, status, time and source strings. status stays text, so callers
 * compare it as a string.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 营销领取记录。
 */
public class MarNum {

    private String mobile;
    private String status;
    private String time;
    private String source;

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }
}
