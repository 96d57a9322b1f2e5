/*
 * Holds a store category tree of exactly two levels: a category with id and classname, and its
 * smaclass list of subcategories with the same two fields.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 门店分类：大类及其下的小类。
 */
public class StoreType {

    private String id;
    private String classname;
    private List<SmaClass> smaclass;

    public String getId() {
        return id;
    }

    public String getClassname() {
        return classname;
    }

    public List<SmaClass> getSmaclass() {
        return smaclass;
    }

    /**
     * Leaf level: it has no list of its own, so the tree goes no deeper.
     */
    public static class SmaClass {

        private String id;
        private String classname;

        public String getId() {
            return id;
        }

        public String getClassname() {
            return classname;
        }
    }
}
