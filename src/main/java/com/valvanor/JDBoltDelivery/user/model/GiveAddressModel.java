/*
 * Holds one destination to be visited: longitude and latitude kept as strings, a contact phone and
 * name, a typed address and a separate map address. An instance can start empty and be filled
 * through the setters, or be filled at once by the six-argument constructor. No field is checked,
 * trimmed or converted, so whatever text is passed in is returned unchanged.
 */
package com.valvanor.JDBoltDelivery.user.model;

public class GiveAddressModel {
	// 需要去的地址的经度
	private String oga_longtitude;
	// 需要去的地址的纬度
	private String oga_latitude;
	// 需要去的地址的联系电话
	private String oga_phone;
	// 需要去的地址的联系人
	private String oga_name;
	// 需要去的地址
	private String oga_address;
	/**
	 * Map address, set and read independently of oga_address; nothing here derives one from the
	 * other.
	 */
	private String oga_map_address;
	
	public GiveAddressModel(){}
	
	/**
	 * Arguments are assigned in this exact order (longitude, latitude, phone, name, address, map
	 * address); since all are strings, swapping two still compiles.
	 */
	public GiveAddressModel(String oga_longtitude,String oga_latitude,String oga_phone,String oga_name,String oga_address,String oga_map_address){
		this.oga_longtitude=oga_longtitude;
		this.oga_latitude=oga_latitude;
		this.oga_phone=oga_phone;
		this.oga_name=oga_name;
		this.oga_address=oga_address;
		this.oga_map_address=oga_map_address;
	}
	public String getOga_name() {
		return oga_name;
	}

	public void setOga_name(String oga_name) {
		this.oga_name = oga_name;
	}

	public String getOga_map_address() {
		return oga_map_address;
	}

	public void setOga_map_address(String oga_map_address) {
		this.oga_map_address = oga_map_address;
	}

	public String getOga_longtitude() {
		return oga_longtitude;
	}
	public void setOga_longtitude(String oga_longtitude) {
		this.oga_longtitude = oga_longtitude;
	}
	public String getOga_latitude() {
		return oga_latitude;
	}
	public void setOga_latitude(String oga_latitude) {
		this.oga_latitude = oga_latitude;
	}
	public String getOga_phone() {
		return oga_phone;
	}
	public void setOga_phone(String oga_phone) {
		this.oga_phone = oga_phone;
	}
	public String getOga_address() {
		return oga_address;
	}
	public void setOga_address(String oga_address) {
		this.oga_address = oga_address;
	}
	
	
}
