/*
 * Holds the mutable state of one delivery order: sender location and contact, transport and time
 * choices, weight and price parts, the receiver list and server-side order details. Every field is
 * read and written only through its own getter and setter, with no checks, defaults or derived
 * values except is_sending_loc_planted, which starts false. Price parts are stored separately,
 * normal_price, over_money and coupon_money as floats, add_money as an int and order_price as a
 * String, and nothing here adds them up, so callers must keep order_price consistent with the
 * parts. The receiver list is held by reference and stays null until set.
 */
package com.valvanor.JDBoltDelivery.user.model;

import com.baidu.mapapi.model.LatLng;
import com.valvanor.JDBoltDelivery.user.bean.PriceBean;

import java.util.List;

public class OrderListModel {
    // UserId
    private int userId;
    //订单号
    private String order_code;
    // 是否标记
    private boolean is_sending_loc_planted = false;
    /**
     * Both times are plain strings with no format enforced here, and neither is derived from the
     * other.
     */
    private String timestamp;
    private String datetime;
    /**
     * Int that defaults to 0 until setUc_id is called, so 0 cannot be told apart from unset.
     */
    private int uc_id;
    // 寄件地 经纬度
    private LatLng sending_latlng;
    // 寄件地名称
    private String sending_loc_name;
    // 寄件地街道地址
    private String sending_loc_street;
    //运输类型
    private int trans_type;
    //发件人电话
    private String sending_phone;
    //发件人楼层
    private String sending_floor;
    //重量
    private int weight;
    //时间类型
    private String appointment_type;
    //预约时间
    private String appointment_time;
    //预约时间 _小时
    private int appoint_hour;
    // 加价
    private int add_money;
    //运费
    private float  normal_price;
    //超重费用
    private float over_money;
    //优惠券费用
    private float coupon_money;
    // 订单费用
    private String order_price;
    // 优惠券类型
    private String coupon_type;
    //收件人 list
    private List<ReceivingContentModel> receivingContentModel_list;
    /**
     * Price table entry from PriceBean; userPrice below holds the user-type table, and both are
     * null until set.
     */
    private PriceBean.Price price;
    /**
     * Whole-number arrival time whose unit is not fixed by this class; 0 means either zero or
     * unset.
     */
    private int time_to_arrive;
    //城市ID
    private int city_id;
    //订单號
    private String order_num;
    //订单状态
    private int order_status;
    //订单生成时间
    private String order_time;
    //距离
    private float distance;
    //訂單備註
    private String good_remark;
    //物品类型
    private String good_type;
    // user 的类型 价格表
    private PriceBean.User userPrice;
    /**
     * Plain string, read and written as is, null until set.
     */
    private String u_se_name;
    
    
	/**
	 * normal_price, over_money and coupon_money are floats, so totals built from them can carry
	 * binary rounding, for example 0.1f + 0.2f is not exactly 0.3f.
	 */
	public float getNormal_price() {
		return normal_price;
	}

    public void setNormal_price(float normal_price) {
        this.normal_price = normal_price;
    }

    public float getOver_money() {
        return over_money;
    }

    public void setOver_money(float over_money) {
        this.over_money = over_money;
    }

    /**
     * Order total kept as text, separate from the float parts; nothing here parses it or
     * recomputes it from them.
     */
    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
		this.order_price=order_price;
	}
    
	/**
	 * Hour stored as an int beside the appointment_time string; the two are set independently and
	 * nothing keeps them in step.
	 */
	public int getAppoint_hour() {
		return appoint_hour;
	}

	public void setAppoint_hour(int appoint_hour) {
		this.appoint_hour = appoint_hour;
	}

	public PriceBean.User getUserPrice() {
		return userPrice;
	}

	public void setUserPrice(PriceBean.User userPrice) {
		this.userPrice = userPrice;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public int getTrans_type() {
		return trans_type;
	}

	public void setTrans_type(int trans_type) {
		this.trans_type = trans_type;
	}

	public int getUc_id() {
		return uc_id;
	}

	public void setUc_id(int uc_id) {
		this.uc_id = uc_id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getAppointment_time() {
		return appointment_time;
	}

	public void setAppointment_time(String appointment_time) {
		this.appointment_time = appointment_time;
	}

	public String getAppointment_type() {
		return appointment_type;
	}

	public void setAppointment_type(String appointment_type) {
		this.appointment_type = appointment_type;
	}

	/**
	 * add_money is an int, unlike the float fees, so a fractional surcharge cannot be stored here.
	 */
	public int getAdd_money() {
		return add_money;
	}

	public void setAdd_money(int add_money) {
		this.add_money = add_money;
	}

	public PriceBean.Price getPrice() {
		return price;
	}

	public void setPrice(PriceBean.Price price) {
		this.price = price;
	}

	public int getTime_to_arrive() {
		return time_to_arrive;
	}

	public void setTime_to_arrive(int time_to_arrive) {
		this.time_to_arrive = time_to_arrive;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	/**
	 * Status code as a bare int defaulting to 0; its meaning is decided by callers, not by this
	 * class.
	 */
	public int getOrder_status() {
		return order_status;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	
	
	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	/**
	 * Float distance with no unit fixed here; 0 until set.
	 */
	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public String getGood_remark() {
		return good_remark;
	}

	public void setGood_remark(String good_remark) {
		this.good_remark = good_remark;
	}

	public String getGood_type() {
		return good_type;
	}

	public void setGood_type(String good_type) {
		this.good_type = good_type;
	}

	/**
	 * Returns false until setIs_sending_loc_planted(true) is called, because the field starts
	 * false.
	 */
	public boolean is_sending_loc_planted() {
        return is_sending_loc_planted;
    }

    public void setIs_sending_loc_planted(boolean is_sending_loc_planted) {
        this.is_sending_loc_planted = is_sending_loc_planted;
    }

    /**
     * Sender point as a Baidu map LatLng; null until set, so map code must check before use.
     */
    public LatLng getSending_latlng() {
        return sending_latlng;
    }

    public void setSending_latlng(LatLng sending_latlng) {
        this.sending_latlng = sending_latlng;
    }

    public String getSending_loc_name() {
        return sending_loc_name;
    }

    public void setSending_loc_name(String sending_loc_name) {
        this.sending_loc_name = sending_loc_name;
    }

    public String getSending_loc_street() {
        return sending_loc_street;
    }

    public void setSending_loc_street(String sending_loc_street) {
        this.sending_loc_street = sending_loc_street;
    }

    public String getSending_phone() {
        return sending_phone;
    }

    public void setSending_phone(String sending_phone) {
        this.sending_phone = sending_phone;
    }

    public String getSending_floor() {
        return sending_floor;
    }

    public void setSending_floor(String sending_floor) {
        this.sending_floor = sending_floor;
    }

    /**
     * Returns the same list object that was set, not a copy, so adding or removing receivers
     * through it changes this order; null until set.
     */
    public List<ReceivingContentModel> getReceivingContentModel_list() {
        return receivingContentModel_list;
    }

    public void setReceivingContentModel_list(List<ReceivingContentModel> receivingContentModel_list) {
        this.receivingContentModel_list = receivingContentModel_list;
    }

    /**
     * Coupon amount stored apart from coupon_type; setting one does not clear or update the other.
     */
    public float getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(float coupon_money) {
        this.coupon_money = coupon_money;
    }
   
    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type= coupon_type;
    }

    public String getU_se_name() {
        return u_se_name;
    }

    public void setU_se_name(String u_se_name) {
        this.u_se_name = u_se_name;
    }

}
