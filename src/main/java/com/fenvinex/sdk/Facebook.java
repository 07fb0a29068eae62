/*
 * Wraps the Facebook SDK for login, link sharing, game requests, app invites and paging through
 * invitable friends, and reports each outcome to native code through AppActivity.transMessage. The
 * constructor logs any App Link target URL from the launch intent, then initSdk initializes the
 * SDK and creates one CallbackManager shared by the login manager and all three dialogs before
 * registering their callbacks. Activity results must reach onActivityResult so that the
 * CallbackManager can route them to those callbacks. Login and share failures use "-1" as the
 * first parameter for a cancel and "-2" for an error or a dialog that cannot show.
 */
package com.fenvinex.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import bolts.AppLinks;

import com.fenvinex.main.AppActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class Facebook extends SdkInterface {
	private ShareDialog mShareDialog = null;
	private AppInviteDialog mInviteDialog = null;
	private GameRequestDialog mRequestDialog = null;
	/**
	 * Read from the current token at init and replaced on login success; while it is non-null,
	 * login answers at once without prompting.
	 */
	private AccessToken mAccessToken = null;
	private CallbackManager mCallbackManager = null;
	private GraphRequest.Callback mFriendsRequestCallback = null;
	/**
	 * Kept in a field so the asynchronous refresh callback in getFriends reads the value from the
	 * latest call.
	 */
	private String mInviteExcludeIds = "";
	
	public Facebook(AppActivity activity) {
		super(activity);
		// 获取深层链接地址
		Intent intent = mActivity.getIntent();
		Uri targetUrl = AppLinks.getTargetUrl(intent);
		if (targetUrl != null) {
			System.out.println("App Link Target URL: " + targetUrl.toString());
		}
		initSdk();
	}
	
	protected void initSdk() {
		FacebookSdk.sdkInitialize(mActivity.getApplicationContext());
		// The manager and all three dialogs must exist before registerCallback, which attaches the
		// callbacks to each of them.
		mCallbackManager = CallbackManager.Factory.create();		
		mAccessToken = AccessToken.getCurrentAccessToken();		
		mShareDialog = new ShareDialog(mActivity);
		mInviteDialog = new AppInviteDialog(mActivity);
		mRequestDialog = new GameRequestDialog(mActivity);	
		registerCallback();
		// Marked only after every callback is registered; the lifecycle methods below do nothing
		// until isInitialized is true.
		setInitialized();
	}
	
	public void registerCallback() {
		LoginManager.getInstance().registerCallback(mCallbackManager,
			new FacebookCallback<LoginResult>() {
				@Override
			    public void onSuccess(LoginResult loginResult) {
					System.out.println("login success");
					mAccessToken = loginResult.getAccessToken();
					// Passes the user id and the token string as the two parameters, the same
					// shape login sends for a cached token.
					mActivity.transMessage("FACEBOOK_LOGIN_SUC", mAccessToken.getUserId(), mAccessToken.getToken());
			    }

			    @Override
			    public void onCancel() {
			    	System.out.println("login cancel");
			        mActivity.transMessage("FACEBOOK_LOGIN_FAIL", "-1", "");
			    }

			    @Override
			    public void onError(FacebookException e) {
			    	System.out.println("login error: " + e.getMessage());
			        mActivity.transMessage("FACEBOOK_LOGIN_FAIL", "-2", e.getMessage());
			    }
		});
		
		mShareDialog.registerCallback(mCallbackManager, 
			    new FacebookCallback<Sharer.Result>() {
			    @Override
			    public void onSuccess(Sharer.Result result) {
			    	System.out.println("share success");
			    	mActivity.transMessage("FACEBOOK_SHARE_SUC", "", "");
			    }
			    @Override
			    public void onCancel() {
			    	System.out.println("share cancel");
			    	mActivity.transMessage("FACEBOOK_SHARE_FAIL", "-1", "");
			    }
			    @Override
			    public void onError(FacebookException e) {
			    	System.out.println("share error: " + e.getMessage());
			    	mActivity.transMessage("FACEBOOK_SHARE_FAIL", "-2", e.getMessage());
			    }
		});
		
		mInviteDialog.registerCallback(mCallbackManager, new FacebookCallback<AppInviteDialog.Result>() {
	        @Override
	        public void onSuccess(AppInviteDialog.Result result) {
	        	mActivity.transMessage("FACEBOOK_INVITE_SUC", "", "");
	        }

	        @Override
	        public void onCancel() {
	        	mActivity.transMessage("FACEBOOK_INVITE_CANCEL", "", "");
	        }

	        @Override
	        public void onError(FacebookException error) {
	        	mActivity.transMessage("FACEBOOK_INVITE_FAIL", "", "");
	        }
	    });		
		
		mRequestDialog.registerCallback(mCallbackManager, new FacebookCallback<GameRequestDialog.Result>() {
	        public void onSuccess(GameRequestDialog.Result result) {
	        	JSONArray array = new JSONArray();
	        	// With two recipients "a" and "b" this sends "2" and ["a","b"]; the event name
	        	// matches the app-invite dialog's success, which sends two empty strings instead.
	        	List<String> recipients = result.getRequestRecipients();
	        	for (String recipient : recipients) {
	        		array.put(recipient);
	        	}
	        	mActivity.transMessage("FACEBOOK_INVITE_SUC", 
	        		String.valueOf(recipients.size()), array.toString());
	        }

	        @Override
	        public void onCancel() {
	        	mActivity.transMessage("FACEBOOK_INVITE_CANCEL", "", "");
	        }

	        @Override
	        public void onError(FacebookException error) {
	        	mActivity.transMessage("FACEBOOK_INVITE_FAIL", "", "");
	        }
	    });
		
		// Each page's raw response is sent as its own FACEBOOK_GOT_FRIENDS event, then the next
		// page is requested with this same callback, so paging goes on until no next request
		// exists; a null response ends it with no event.
		mFriendsRequestCallback = new GraphRequest.Callback() {
			@Override
			public void onCompleted(GraphResponse response) {
				System.out.println("GraphRequest.Callback onCompleted");
				if (response != null) {
					mActivity.transMessage("FACEBOOK_GOT_FRIENDS", response.getRawResponse(), "");
					
					GraphRequest nextResultsRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
					if (nextResultsRequest != null) {
						nextResultsRequest.setCallback(mFriendsRequestCallback);
						nextResultsRequest.executeAsync();						
					}
				}
			}
		};
	}
	
	public void login() {
		System.out.println("call facebook login");
		// Without a cached token the login prompt asks for profile and friends read permissions,
		// and its result arrives only through the login callback registered above.
		if (mAccessToken == null) {
			LoginManager.getInstance().logInWithReadPermissions(
				mActivity, Arrays.asList("public_profile", "user_friends"));
		} else {
			mActivity.transMessage("FACEBOOK_LOGIN_SUC", mAccessToken.getUserId(), mAccessToken.getToken());
		}
	}
	
	public void share(String title, String link, String desc, String pic) {
		// When the share dialog cannot show link content, the failure is reported at once with
		// "-2"; link and pic are parsed as URIs.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentTitle(title)
				.setContentDescription(desc)
				.setContentUrl(Uri.parse(link))
				.setImageUrl(Uri.parse(pic))
				.build();
			mShareDialog.show(content);
		} else {		
			mActivity.transMessage("FACEBOOK_SHARE_FAIL", "-2", "");
		}
	}
	
	public void invite_bak(String url, String pic) {
		if (AppInviteDialog.canShow()) {
		    AppInviteContent content = new AppInviteContent.Builder()
		        .setApplinkUrl(url)
		        .setPreviewImageUrl(pic)
		        .build();
		    
		    mInviteDialog.show(content);
		} else {
			mActivity.transMessage("FACEBOOK_INVITE_FAIL", "", "");
		}
	}
	
	public void invite(String rec_ids, String message) {
		if (GameRequestDialog.canShow()) {
			GameRequestContent.Builder builder = new GameRequestContent.Builder();
			builder.setMessage(message);
			// An empty id string turns the request into a filter for people who do not use the
			// app; otherwise the string is passed to setTo as given, and a null string throws
			// here.
			if (rec_ids.equals("")) {
				builder.setFilters(GameRequestContent.Filters.APP_NON_USERS);
			} else {
				builder.setTo(rec_ids);
			}
			GameRequestContent content = builder.build();
			mRequestDialog.show(content);
		} else {
			mActivity.transMessage("FACEBOOK_INVITE_FAIL", "", "");
		}
	}
	
	public void getFriends(String exclude_ids) {
		mInviteExcludeIds = exclude_ids;
		System.out.println("exclude_ids = " + exclude_ids);
		// The token is refreshed first, and the graph request is built inside the callback with
		// the refreshed token, asking for id, name and a 120 by 120 picture while leaving out the
		// stored ids.
		AccessToken.refreshCurrentAccessTokenAsync(
			new AccessToken.AccessTokenRefreshCallback() {
				@Override
				public void OnTokenRefreshed(AccessToken accessToken) {
					System.out.println("AccessTokenRefreshCallback.OnTokenRefreshed");
					GraphRequest request = GraphRequest.newGraphPathRequest(
						accessToken,
						"me/invitable_friends",
						mFriendsRequestCallback);
					Bundle params = new Bundle();
					params.putString("fields", "id,name,picture.width(120).height(120)");
					params.putString("exclude_ids", mInviteExcludeIds);
					request.setParameters(params);
					request.executeAsync();						
				}
				@Override
				public void OnTokenRefreshFailed(FacebookException exception) {
					System.out.println("AccessTokenRefreshCallback.OnTokenRefreshFailed");
					mActivity.transMessage("FACEBOOK_GET_FRIENDS_FAIL", "-2", exception.getMessage());
				}
			}
		);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handed to the shared CallbackManager, which dispatches them to the login and
		// dialog callbacks registered above.
		if (isInitialized()) {
			mCallbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void onResume() {
		if (isInitialized()) {
			AppEventsLogger.activateApp(mActivity);
		}
	}
	
	public void onPause() {
		if (isInitialized()) {	
			AppEventsLogger.deactivateApp(mActivity);
		}
	}
}
