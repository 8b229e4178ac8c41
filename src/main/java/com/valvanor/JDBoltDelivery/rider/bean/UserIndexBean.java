/*
 * Declares an empty class with no fields or methods.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class UserIndexBean {

}
