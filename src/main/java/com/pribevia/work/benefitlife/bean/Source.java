/*
 * Holds one label as id, name and a type string; callers compare type as text to tell the kinds
 * apart.
 */
package com.pribevia.work.benefitlife.bean;

/**
 * 订单来源 / 桌位标签（type 3 来源，4 桌位）。
 */
public class Source {

    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
