package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

/**
 * 城市列表 (NoSign.GetCity)
 */
public class CityBean {
    /**
     * Returns the stored list, not a copy, so sorting it sorts this bean's list. Null until parsed.
     */
    private ArrayList<City> city;

    public ArrayList<City> getCity() {
        return city;
    }
}
