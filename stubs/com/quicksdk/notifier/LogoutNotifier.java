package com.quicksdk.notifier;

/* Stand-in for the channel SDK, which no registry serves: only the members the SDK calls. */
public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
