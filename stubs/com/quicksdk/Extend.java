/* Stand-in for the channel SDK, which no registry serves: only the members the SDK calls. */
package com.quicksdk;

public class Extend {

	private static final Extend instance = new Extend();

	private int channelType = 1;

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return channelType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}
}
