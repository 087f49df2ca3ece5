/* Stand-in for the channel SDK, which no registry serves: only the members the SDK calls. */
package com.quicksdk.entity;

import java.util.LinkedHashMap;

public class OrderInfo {

	private final LinkedHashMap<String, Object> fields = new LinkedHashMap<String, Object>();

	public void setCpOrderID(String value) { fields.put("CpOrderID", value); }
	public void setGoodsName(String value) { fields.put("GoodsName", value); }
	public void setCount(int value) { fields.put("Count", value); }
	public void setGoodsDesc(String value) { fields.put("GoodsDesc", value); }
	public void setAmount(double value) { fields.put("Amount", value); }
	public void setGoodsID(String value) { fields.put("GoodsID", value); }
	public void setExtrasParams(String value) { fields.put("ExtrasParams", value); }
	public void setPrice(double value) { fields.put("Price", value); }
	public String getCpOrderID() { return (String) fields.get("CpOrderID"); }
	public String getExtrasParams() { return (String) fields.get("ExtrasParams"); }

	@Override
	public String toString() {
		return fields.toString();
	}
}
