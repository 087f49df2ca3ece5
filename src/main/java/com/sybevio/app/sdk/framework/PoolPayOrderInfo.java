/*
 * Built by PoolPayCreateOrder from an accepted reply, with empty strings for missing fields;
 * postAmount selects the channel product id.
 */
package com.sybevio.app.sdk.framework;

/**
 * An order that the pool server created.
 */
public class PoolPayOrderInfo {

	private String queryId;
	private String postAmount;

	public String getQueryId() { return queryId; }
	public void setQueryId(String queryId) { this.queryId = queryId; }

	public String getPostAmount() { return postAmount; }
	public void setPostAmount(String postAmount) { this.postAmount = postAmount; }
}
