/*
 * Withdrawal record: ktx_m, ytx_m and totle strings plus a list of per-withdrawal entries.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 提现记录：可提现、已提现金额及记录列表。
 */
public class MoneyResult {

    private String ktx_m;
    private String ytx_m;
    private String totle;
    /**
     * Crash here is the nested MoneyResult.Crash below, which shadows the top-level bean Crash.
     * This list therefore holds rows with id, input_time, is_success, money and status.
     */
    private List<Crash> info;

    public String getKtx_m() {
        return ktx_m;
    }

    public String getYtx_m() {
        return ytx_m;
    }

    public String getTotle() {
        return totle;
    }

    public List<Crash> getInfo() {
        return info;
    }

    public static class Crash {

        private String id;
        private String input_time;
        private String is_success;
        private String money;
        private String status;

        public String getId() {
            return id;
        }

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
