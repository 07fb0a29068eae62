/*
 * Replaces UMGameAgent.pay under Robolectric for test classes whose Config lists this shadow.
 */
package com.fenvinex.sdk;

import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the paid-props calls that reach UMeng's game statistics. */
@Implements(UMGameAgent.class)
public class ShadowUMGameAgent {
	/**
	 * The list is static and shared by every test, so each test clears it before counting calls.
	 */
	public static final List<String> payCalls = new ArrayList<String>();

	@Implementation
	protected static void pay(double money, String item, int number, double price, int source) {
		payCalls.add(money + " " + item + " " + number + " " + price + " " + source);
	}
}
