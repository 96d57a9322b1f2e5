/*
 * Picker model for a three-level region tree: each province holds City entries, and each City
 * holds County entries. The picker shows the province name through getPickerViewText.
 */
package com.pribevia.work.benefitlife.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区三级数据：省 -> city -> area，键与 AreaBean 相同。
 */
public class AreaJson implements IPickerViewData {

    private String name;
    private String code;
    private List<City> city;

    public String getCode() {
        return code;
    }

    /**
     * The province name has no getter of its own and is read only through getPickerViewText.
     */
    public List<City> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class City {

        private String name;
        private String code;
        private List<County> area;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<County> getArea() {
            return area;
        }
    }

    public static class County {

        /**
         * County entries carry an id, not a code like the two levels above them.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
