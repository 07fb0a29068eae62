/*
 * Starts the push service when the object is built and forwards alias and tag registration to it,
 * with this object as the callback. gotResult ignores every result. Resume and pause are passed
 * through to the service.
 */
package com.fenvinex.sdk;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenvinex.main.AppActivity;

import java.util.HashSet;
import java.util.Set;

public class JPush extends SdkInterface implements TagAliasCallback {
	public JPush(AppActivity activity) {
		super(activity);
		initSDK();
	}
	
	private void initSDK() {
		// 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(false); 
        JPushInterface.init(mActivity);
	}
	
	public void setAlias(String alias) {
		JPushInterface.setAlias(mActivity, alias, this);
	}
	
	public void setTags(String tags) {
		Set<String> tags_set = new HashSet<String>();
		// Splits on commas and collapses duplicates in the set. For example, "a,b,a" becomes {a,
		// b}, and an empty string gives a set holding one empty tag.
		String[] tags_array = tags.split(",");
		for(int i = 0; i < tags_array.length; ++i) {
			tags_set.add(tags_array[i]);
		}
		JPushInterface.setTags(mActivity, tags_set, this);
	}
	
	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
    }
    
    @Override
    public void onResume() {
    	// 页面显示
    	JPushInterface.onResume(mActivity);
    }
    
    @Override
    public void onPause() {
    	// 页面停止
    	JPushInterface.onPause(mActivity);
    }
}
