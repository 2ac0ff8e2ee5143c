/*
 * A purchase as the game hands it over: the amount in yuan, the product name and the game's order id.
 */
package com.lorlevex.base;

public class PayBeans {

	private int ammount;
	private String pro_name;
	private String orderId;

	public PayBeans(int ammount, String pro_name, String orderId) {
		this.ammount = ammount;
		this.pro_name = pro_name;
		this.orderId = orderId;
	}

	public int getAmmount() {
		return ammount;
	}

	public String getPro_name() {
		return pro_name;
	}

	public String getOrderId() {
		return orderId;
	}
}
