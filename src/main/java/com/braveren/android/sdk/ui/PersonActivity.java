/*
 * Shows the personal-center screens as pages inside one ViewFlipper and moves between them like a
 * stack. initViews reads the intent_type extra and either builds one starting page or starts a
 * background package scan for recommended games. showPage appends a page and flips to it; goBack
 * removes the last page, or finishes the activity when only one remains. User name and id come
 * from the manager's user data, or from UserDataStore's current user when the manager has none.
 * initListeners uses backButton, which only initViews assigns, so initViews has to run first.
 */
package com.braveren.android.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.braveren.android.sdk.account.AccountPage;
import com.braveren.android.sdk.account.BindPhonePage;
import com.braveren.android.sdk.account.CustomerServicePage;
import com.braveren.android.sdk.account.ForumPage;
import com.braveren.android.sdk.account.GameRecommendationPage;
import com.braveren.android.sdk.account.GiftPanel;
import com.braveren.android.sdk.account.HomePage;
import com.braveren.android.sdk.account.PageListener;
import com.braveren.android.sdk.account.PayFaqPage;
import com.braveren.android.sdk.account.RechargeView;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.UserDataStore;

import java.util.ArrayList;
import java.util.List;

public class PersonActivity extends BaseActivity implements View.OnClickListener{
	public static String TAG="PersonActivity";
	private Context context;
	private RelativeLayout titleBar;
	private HomePage homePage;
	AccountPage accountPage;
	BindPhonePage bindPhonePage;
	CustomerServicePage customerServicePage;
	private ForumPage forumPage;
	RechargeView walletPage;
	private PayFaqPage payFaqPage;
	private GiftPanel giftPage;
	private GameRecommendationPage moreGamesPage;
	Button backButton;
	TextView titleView;
	private ViewFlipper viewFlipper;
	private Animation enterAnim;
	private Animation exitAnim;
	private Animation backEnterAnim;
	private Animation backExitAnim;
	/**
	 * Holds the class name of the page on top. goBack compares it against page classes and
	 * recomputes it from the new top child.
	 */
	private String currentPageName = HomePage.class.getName();
	/**
	 * Duration in milliseconds for all four slide animations.
	 */
	public int animDuration = 500;
	boolean isLandscape = true;
	private PageListener pageListener = new PersonTabListener(this);
	
	/**
	 * Handed to GiftPanel and RechargeView as their Handler.
	 */
	Handler pageHandler = new PersonHandler(this);
	
	/**
	 * If the page is already showing, only the name changes. Otherwise the page is appended at the
	 * end and shown, which keeps the shown page as the last child; goBack relies on this.
	 */
	void showPage(View currentPage, String pageName) {
		boolean exists = false;
		if (!currentPage.equals(viewFlipper.getCurrentView())) {
			int count = viewFlipper.getChildCount();
			for (int i=0; i<count; i++) {
				View page = viewFlipper.getChildAt(i);
				if (page.equals(currentPage)) {
					exists = true;
					break;
				}
			}
			// A View can have only one parent, so calling addView on a page still in the flipper
			// would throw. Removing it first moves it to the end instead.
			if (exists) {
				viewFlipper.removeView(currentPage);
			}
			viewFlipper.addView(currentPage);
			currentPageName = pageName;
			flipToNext();
		} else {
			currentPageName = pageName;
		}
	}
	
	private void loadMoreGames(String userName, Integer userId) {
		// The package scan runs on its own thread, off the UI thread.
		Thread taskThread = new Thread(new PackageListTask(this, userName, userId));
		taskThread.start();
	}
	
	@SuppressWarnings("rawtypes")
	final void showMoreGames(String userName, Integer userId, ArrayList data) {
		// The page is built once per activity and then reused, so data from later calls is not
		// passed to it.
		if (moreGamesPage == null) {
			moreGamesPage = new GameRecommendationPage(this, getUserToken(),
					userName, userId,
					_37WanPayManager.getInstance().getDsid(),
					_37WanPayManager.getInstance().getRole(),
					_37WanPayManager.getInstance().getPartner(),
					_37WanPayManager.getInstance().getReferer(),
					_37WanPayManager.getInstance().getGameid(),
					_37WanPayManager.getInstance().getAppkey(), data);
		}
		titleView.setText("推荐游戏");
		showPage(moreGamesPage, GameRecommendationPage.class.getName());
	}
	
	// Package names of all installed non-system apps
	@SuppressWarnings("rawtypes")
	ArrayList getUserApps(Context ctx) {
		ArrayList data = new ArrayList();
		PackageManager pManager = ctx.getPackageManager();
		List<PackageInfo> packageInfos = pManager.getInstalledPackages(0);
		PackageInfo pInfo;
		for(int i=0;i<packageInfos.size();i++){
			pInfo = packageInfos.get(i);
			// FLAG_SYSTEM is a single bit, so the masked value is either 0 or positive; this test
			// keeps only apps without the flag.
			if((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
				data.add(pInfo.packageName);
			}
	    }
		return data;
	}
	
	/**
	 * Falls back to the stored current user when the manager has none, and writes the user with
	 * the new password back to the manager; nothing happens if both are null.
	 */
	final void savePassword(String password) {
		UserData userData = _37WanPayManager.getInstance().getUserData();
		if (userData == null) {
			userData = UserDataStore.getCurrentUser();
		}
		if (userData != null) {
			userData.setPassword(password);
			_37WanPayManager.getInstance().setUserData(userData);
		}
	}

	private void flipToNext() {
		
		viewFlipper.setInAnimation(enterAnim);
		viewFlipper.setOutAnimation(exitAnim);
		viewFlipper.showNext();
		CommonUtil.hideKeyboard(this);
	}
	final String getUsername() {
		// Returns an empty string, not null, when neither the manager nor UserDataStore has a
		// user.
		String ret = "";
		UserData userData = _37WanPayManager.getInstance().getUserData();
		if (userData == null) {
			userData = UserDataStore.getCurrentUser();
		}
		if (userData != null) {
			ret = userData.getUsername();
		}
		return ret;
	}
	
	final Integer getLoginUid() {
		// Unlike getUsername, this returns null when no user is found.
		Integer ret = null;
		UserData userData = _37WanPayManager.getInstance().getUserData();
		if (userData == null) {
			userData = UserDataStore.getCurrentUser();
		}
		if (userData != null) {
			ret = userData.getUserId();
		}
		return ret;
	}
	
	final void goBack() {
		{
			CommonUtil.hideKeyboard(this);
		}
		// isFlipping reports the automatic flipping started with startFlipping; while it is on,
		// back does nothing.
		if (this.viewFlipper.isFlipping()) {
			return;
		}
		// finish only schedules the close, so the method carries on and also removes the forum
		// page.
		if (ForumPage.class.getName().equals(currentPageName) && forumPage != null) {
			this.finish();
		}
		
		if (BindPhonePage.class.getName().equals(currentPageName) && bindPhonePage != null) {
			bindPhonePage.release();
		}
		// When canGoBack() returns true, the page stays and nothing more happens here; the same
		// holds for the pay FAQ page below.
		if (CustomerServicePage.class.getName().equals(currentPageName) && customerServicePage != null && customerServicePage.canGoBack()) {
			return;
		}
		if (PayFaqPage.class.getName().equals(currentPageName) && payFaqPage != null && payFaqPage.canGoBack()) {
			return;
		}
		if (RechargeView.class.getName().equals(currentPageName)) {
		}
		int count = this.viewFlipper.getChildCount();
		// This is true for every count except 1 (for example 2, or 3 where both parts hold). So
		// whenever a page is about to be removed, the title and back text return to the home
		// values.
		if (count % 3 == 0 || count != 1) {
			titleView.setText("个人中心");
			backButton.setText("返回登录");
		}

		// A single page is the bottom of the stack, so back closes the activity instead of
		// flipping.
		if (count == 1) {
			finish();
			currentPageName = "";
		} else {
			this.viewFlipper.setInAnimation(backEnterAnim);
			this.viewFlipper.setOutAnimation(backExitAnim);
			this.viewFlipper.showPrevious();
			// The page removed is the last child, which showPage keeps as the shown one. With a
			// count of 3, child 2 is dropped and the name is read from child 1.
			this.viewFlipper.removeViewAt(count-1);
			// getClass().getName() matches the names that showPage stores, because each page is
			// passed with its own class name.
			currentPageName = viewFlipper.getChildAt(count - 2).getClass().getName();
		}
	}


	@Override
	protected void initViews() {
		context=this;
		Intent intent = getIntent();
		String type = intent.getStringExtra("intent_type");
		
		titleBar = (RelativeLayout) findViewByName("sq_title_bar_layout");
		{
			// The title bar height is fixed at 53 dp, converted to pixels for this display.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,CommonUtil.dpToPx(context, 53.0f));
			titleBar.setLayoutParams(lp);
		}
		backButton = (Button) findViewByName("sq_title_bar_button_left");
		{
			titleView = (TextView) findViewByName("sq_title_bar_logo");
			backButton.setText("返回登录");
			backButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			backButton.setTextColor(Color.WHITE);
			backButton.setPadding(CommonUtil.dpToPx(context, 16.0f),
					0, CommonUtil.dpToPx(context, 3.0f), 0);
		}
		titleView.setText("个人中心");
		titleView.setTextColor(Color.WHITE);
		viewFlipper = (ViewFlipper) findViewByName("sq_person_center_views");
		{
			// Each intent_type builds its page from the user identity and the session values; an
			// unknown or missing type shows the home page.
			if("intent_sq".equals(type)){
				String username = intent.getStringExtra("login_intent_username");
				// A missing user id extra defaults to 0. When the user name extra is empty, both
				// name and id are replaced by the stored user's values.
				Integer uid = intent.getIntExtra("login_intent_userid", 0);
				if(TextUtils.isEmpty(username)){
					username = getUsername();
					uid = getLoginUid();		
				}
				customerServicePage = new CustomerServicePage(this, username,
						uid,
						_37WanPayManager.getInstance().getDsid(),
						getUserToken(),
						_37WanPayManager.getInstance().getPartner(),
						_37WanPayManager.getInstance().getPext(),
						_37WanPayManager.getInstance().getReferer(),
						_37WanPayManager.getInstance().getGameid());
				showPage(customerServicePage, CustomerServicePage.class.getName());
			}
			else if("intent_forum".equals(type)){
				forumPage = new ForumPage(this, getUsername(),
						getLoginUid(),
						_37WanPayManager.getInstance().getDsid(),
						getUserToken(),
						_37WanPayManager.getInstance().getPartner(),
						_37WanPayManager.getInstance().getPext(),
						_37WanPayManager.getInstance().getReferer(),
						_37WanPayManager.getInstance().getGameid());
				showPage(forumPage, ForumPage.class.getName());
			}else if ("intent_gift".equals(type)){
				String username = intent.getStringExtra("login_intent_username");
				Integer uid = intent.getIntExtra("login_intent_userid", 0);
				if(TextUtils.isEmpty(username)){
				    username = getUsername();
					uid = getLoginUid();		
				}
				// This page gets getUsername() rather than the local username, while uid comes
				// from the extras or the fallback.
				giftPage = new GiftPanel(this, getUsername(),
						uid,
						_37WanPayManager.getInstance().getPartner(),
						_37WanPayManager.getInstance().getReferer(),
						_37WanPayManager.getInstance().getGameid(),
						_37WanPayManager.getInstance().getAppkey(),
						getUserToken(), pageHandler);
				showPage(giftPage, GiftPanel.class.getName());
			}else if ("intent_wallet".equals(type)){
				{
				walletPage=new RechargeView(this,_37WanPayManager.getInstance().getRole(),_37WanPayManager.getInstance().getOutorderid(),getUsername(), getLoginUid(), 
						_37WanPayManager.getInstance().getDsid(), getUserToken(), 
						_37WanPayManager.getInstance().getPartner(),
				
						_37WanPayManager.getInstance().getPext(), 
						_37WanPayManager.getInstance().getReferer(), _37WanPayManager.getInstance().getGameid(),_37WanPayManager.getInstance().getAppkey(),
						pageHandler, this.isLandscape);
				}
				showPage(walletPage, RechargeView.class.getName());
			}else if ("intent_payfaq".equals(type)){
				if (payFaqPage == null){
		    		payFaqPage = new PayFaqPage(this, getUsername(), getLoginUid(),
		    				_37WanPayManager.getInstance().getDsid(), getUserToken(),
		    				_37WanPayManager.getInstance().getPartner(),
							_37WanPayManager.getInstance().getPext(),
							_37WanPayManager.getInstance().getReferer(),
							_37WanPayManager.getInstance().getGameid());
		    	}
		    	showPage(payFaqPage, PayFaqPage.class.getName());
			}
				
			else if ("intent_moregames".equals(type)){
				String username = intent.getStringExtra("login_intent_username");
				Integer uid = intent.getIntExtra("login_intent_userid", 0);
				if(TextUtils.isEmpty(username)){
					username = getUsername();
					uid = getLoginUid();			
				}
				// No page is shown here; loadMoreGames only starts the background task.
				loadMoreGames(username, uid);
			}else{
				// Only this branch creates homePage, so initListeners attaches pageListener only
				// when the home page is the starting page.
				homePage = new HomePage(this, getUsername(), isLandscape);
				showPage(homePage, HomePage.class.getName());
			}
		}

		// Forward flips slide the new page in from one width to the right while the old page
		// leaves one width to the left; the back pair below mirrors this. These animations are
		// built after the starting page is shown, so that first flip has no animation set.
		enterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE,
				0.0f, Animation.ABSOLUTE, 0.0f);
		enterAnim.setDuration(animDuration);
		exitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.ABSOLUTE,
				0.0f, Animation.ABSOLUTE, 0.0f);
		exitAnim.setDuration(animDuration);
		backEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE,
				0.0f, Animation.ABSOLUTE, 0.0f);
		backEnterAnim.setDuration(animDuration);
		backExitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE,
				0.0f, Animation.ABSOLUTE, 0.0f);
		backExitAnim.setDuration(animDuration);
	}

	@Override
	protected void initLayout() {
		setContentViewByName("sq_person_center");
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListeners() {
		// This is null unless initViews took the default branch.
		if (homePage != null) {
            homePage.setListener(pageListener);
		}
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.equals(backButton)){
			goBack();
		}
	}
	//判断屏幕横竖
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Undefined and landscape orientations both count as landscape, and only portrait clears
		// the flag. The flag is set before super.onCreate runs.
		if(getResources().getConfiguration().orientation ==Configuration.ORIENTATION_UNDEFINED){ 
			isLandscape = true;
	    }else if(getResources().getConfiguration().orientation ==Configuration.ORIENTATION_PORTRAIT){ 
	        //竖屏 
	    	isLandscape = false;
	    }else{
	    	isLandscape = true;
	    }
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bind-phone page is released before the references are cleared, in the same way
		// goBack releases it when leaving that page.
		if (bindPhonePage != null) {
			bindPhonePage.release();
		}
		homePage = null;
		accountPage = null;
		bindPhonePage = null;
		customerServicePage = null;
		forumPage = null;
		walletPage = null;
		payFaqPage = null;
		moreGamesPage = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so the system default does not finish the activity; goBack
		// decides whether to remove a page or finish.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
