/*
 * Records game analytics. stat takes a method name and a JSON array string of arguments and
 * dispatches on the name to the matching agent call, reading arguments by position and type.
 * Resume and pause are forwarded so the agent can track sessions.
 */
package com.fenvinex.sdk;

import com.fenvinex.main.AppActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONArray;
import org.json.JSONException;

public class UMGame extends SdkInterface {
	public UMGame(AppActivity activity) {
		super(activity);
		initSDK();
	}
	
	private void initSDK() {
		UMGameAgent.init(mActivity);
	}
	
	public void stat(String method, String data) {
		try {
			System.out.println("UMGame.stat " + method + " " + data);
			// data must parse as a JSON array even for calls that take no arguments, such as "[]"
			// for signoff. Malformed text throws JSONException, which the catch below swallows, so
			// the call is dropped silently.
			JSONArray params = new JSONArray(data);
			
			// Names that match no branch fall through and record nothing.
			if (method.equals("pay")) {
				// 方法名：pay 参数：[花费的人民币，赠送的虚拟币数量，支付渠道]
				UMGameAgent.pay(params.getDouble(0), params.getDouble(1), params.getInt(2));
			}
			else if (method.equals("pay_for_props")) {
				// 方法名：pay_for_props 参数：[花费的人民币数额，商品名称, 商品数量, 商品单价, 支付渠道]
				UMGameAgent.pay(params.getDouble(0), params.getString(1), params.getInt(2), params.getDouble(3),
				 	params.getInt(4));
			}
			else if (method.equals("buy")) {
				// 方法名：buy 参数：[商品名称, 商品数量, 商品单价]
				UMGameAgent.buy(params.getString(0), params.getInt(1), params.getDouble(2));
			}
			else if (method.equals("use")) {
				// 方法名：use 参数：[商品名称, 商品数量, 商品单价]
				UMGameAgent.use(params.getString(0), params.getInt(1), params.getDouble(2));
			}
			else if (method.equals("bonus")) {
				// 方法名：bonus 参数：[虚拟币数量, 奖励途径]
				UMGameAgent.bonus(params.getDouble(0), params.getInt(1));
			}
			else if (method.equals("bonus_for_item")) {
				// 方法名：bonus_for_item 参数：[商品名称, 商品数量，商品单价，奖励途径]
				UMGameAgent.bonus(params.getString(0), params.getInt(1), params.getDouble(2), params.getInt(3));
			}
			else if (method.equals("signin")) {
				// 方法名：signin 参数：[provider, uid]
				UMGameAgent.onProfileSignIn(params.getString(0), params.getString(1));
			}
			else if (method.equals("signoff")) {
				// 方法名：signoff
				UMGameAgent.onProfileSignOff();
			}
			else if (method.equals("level")) {
				// 方法名：level 参数：[玩家等级]
				UMGameAgent.setPlayerLevel(params.getInt(0));
			}
			else if (method.equals("event")) {
				// 方法名：event 参数：[event id]
				MobclickAgent.onEvent(mActivity, params.getString(0));
			}
		}
		catch(JSONException exception) {
			
		}
	}
	
	/**
	 * Without these calls the agent gets no session start or end for the activity.
	 */
	@Override
	public void onResume() {
		// 页面启动
		UMGameAgent.onResume(mActivity);
	}
	
	@Override
	public void onPause() {
		// 页面停止
		UMGameAgent.onPause(mActivity);
	}
}
