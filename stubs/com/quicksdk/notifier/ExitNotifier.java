/* Stand-in for the channel SDK, which no registry serves: only the members the SDK calls. */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
