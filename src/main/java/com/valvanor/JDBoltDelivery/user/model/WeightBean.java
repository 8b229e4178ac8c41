/*
 * Describes one weight option for a picker list: an id, the text shown and the extra delivery
 * price for that weight. The picker reads getPickerViewText, which returns weightInfo unchanged,
 * so a null weightInfo shows as null text.
 */
package com.valvanor.JDBoltDelivery.user.model;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 重量实体类
 */
public class WeightBean implements IPickerViewData {
    private int id;
    private String weightInfo;
    // 重量加价
    private float continue_delivery_price;
    public float getContinue_delivery_price() {
		return continue_delivery_price;
	}

	public void setContinue_delivery_price(float continue_delivery_price) {
		this.continue_delivery_price = continue_delivery_price;
	}

	public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWeightInfo() {
        return weightInfo;
    }

    public void setWeightInfo(String weightInfo) {
        this.weightInfo = weightInfo;
    }

    /**
     * Only constructor, so each instance gets all three values when created; the setters may
     * change them later.
     */
    public WeightBean(int id, String weightInfo, float continue_delivery_price) {
        this.id = id;
        this.weightInfo = weightInfo;
        this.continue_delivery_price=continue_delivery_price;
    }

    @Override
    public String getPickerViewText() {
        return this.weightInfo;
    }
}
