/*
 * Holds withdrawal records in its info list. RecordedActivity reads only the first Recorded of a
 * result and appends that object's info rows to the list it shows.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 提现记录。
 */
public class Recorded {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One row of the record list: time, money, status and is_success, all strings handed to
     * RecordAdapter as they are.
     */
    public static class InfoBean {

        private String input_time;
        private String is_success;
        private String money;
        private String status;

        public String getInput_time() {
            return input_time;
        }

        public String getIs_success() {
            return is_success;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }
    }
}
