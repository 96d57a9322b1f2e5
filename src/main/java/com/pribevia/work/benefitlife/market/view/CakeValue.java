package com.pribevia.work.benefitlife.market.view;

/**
 * One slice of a PieChartView: its label, its value and its colour as "#RRGGBB".
 */
public class CakeValue {

    private String itemType;

    private double itemValue;

    private String colors;

    public CakeValue(String itemType, double itemValue, String colors) {
        this.itemType = itemType;
        this.itemValue = itemValue;
        this.colors = colors;
    }

    public double getItemValue() {
        return itemValue;
    }

    public String getColors() {
        return colors;
    }
}
