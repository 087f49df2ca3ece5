/*
 * Stand-in for the channel SDK's billing, which no registry serves. It answers unpaid, or
 * cancelled when told so; only a test's own call may set it to pay.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

public class Payment {

	public static final String UNPAID = "unpaid", CANCELLED = "cancelled", PAID = "paid";

	private static final Payment instance = new Payment();

	private String outcome = UNPAID;

	public static Payment getInstance() {
		return instance;
	}

	public void setOutcome(String outcome) {
		this.outcome = outcome;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		QuickSDK.log("pay " + order + " role " + role);
		PayNotifier notifier = QuickSDK.getInstance().payNotifier;
		// Unlike the channel's real billing, which reports only after the user acts on its payment
		// screen, this stub calls the notifier before pay() returns, on the caller's thread.
		if (PAID.equals(outcome)) {
			notifier.onSuccess("sdk-" + order.getCpOrderID(), order.getCpOrderID(), order.getExtrasParams());
		} else if (CANCELLED.equals(outcome)) {
			notifier.onCancel(order.getCpOrderID());
		} else {
			notifier.onFailed(order.getCpOrderID(), "unpaid", "");
		}
	}
}
