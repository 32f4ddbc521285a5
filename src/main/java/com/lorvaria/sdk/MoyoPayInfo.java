/*
 * Holds one payment request as nine fields set once in the constructor and read only through
 * getters; AppActivity.sdkPay builds it from the engine's arguments and hands it to GameSDK.pay.
 */
package com.lorvaria.sdk;

/**
 * 支付订单信息
 */
public class MoyoPayInfo {
	private int price;// 价格(元)
	private int count;// 数量
	private String productName;
	private String productId;
	private String roleName;
	private String roleId;
	private String mid;
	private String orderId;
	private String userInfo;// 支付成功时原样返回

	/**
	 * Values are stored exactly as given, with no checks, so null strings or a zero price pass
	 * through.
	 */
	public MoyoPayInfo(int price, int count, String productName, String productId,
			String roleName, String roleId, String mid, String orderId, String userInfo) {
		this.price = price;
		this.count = count;
		this.productName = productName;
		this.productId = productId;
		this.roleName = roleName;
		this.roleId = roleId;
		this.mid = mid;
		this.orderId = orderId;
		this.userInfo = userInfo;
	}

	public int getPrice() {
		return price;
	}

	public int getCount() {
		return count;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductId() {
		return productId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getMid() {
		return mid;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getUserInfo() {
		return userInfo;
	}
}
