/*
 * Shows the recharge channels as a grid and opens the recharge screen for the chosen one.
 * initLayout sets the layout and initViews finds and styles the title bar, buttons and grid.
 * initData must run after initViews because it fills usernameText and moneyGrid: it builds the
 * channel list, records a preset amount, drops channels for certain game ids and sizes the grid by
 * orientation. initListeners wires the grid and buttons. The welcome text sets the static
 * loginState, which startRechargeActivity checks before it launches RechargeByQuotaActivity or
 * RechargeActivity.
 */
package com.braveren.android.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveren.android.sdk.account.RechargeView;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.ConstantsHolder;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.UserDataStore;
import com.braveren.android.sdk.widget.MoneyGridView;

import java.util.ArrayList;

public class RechargeSelectActivity extends BaseActivity {

	private TextView titleText;
	private RelativeLayout titleBar;
	private Button leftButton;
	private Button rightButton;
    private TextView usernameText;
    private TextView tipsText;
    private MoneyGridView moneyGrid;
	/**
	 * Static, so the list built in initData is shared by every instance and outlives this
	 * activity; onResume also removes entries from it.
	 */
	static ArrayList rechargeOptions;
    private ChannelAdapter adapter;
    private RechargeCallBack rechargeCallBack;
	Context context;
    //特约用户登陆状态，未登录不让充值
    private static int loginState = 1;

	/**
	 * 跳转到充值中心
	 * 
	 * @param tag
	 */
	void startRechargeActivity(int tag) {
		
		//当用户登陆成功时，跳转到充值中心
		if (loginState == 1) {
			Intent intent;
			// The target is RechargeByQuotaActivity only when this activity's intent has an extra,
			// keyed by that class name, whose value equals the class name ignoring case; a missing
			// extra gives null, which compares false and selects RechargeActivity.
			if (RechargeByQuotaActivity.class.getName().equalsIgnoreCase(getIntent().getStringExtra(RechargeByQuotaActivity.class.getName()))) {
				intent = new Intent(this, RechargeByQuotaActivity.class);
				
			} else {
				intent = new Intent(this, RechargeActivity.class);
				
			}
			// 将选择的充值方式携带到充值中心
			intent.putExtra("intent_select_index", tag);
			// tag indexes ConstantsHolder.channelNames directly, so it must be a valid index into
			// that array.
			intent.putExtra("intent_select_index_str",ConstantsHolder.channelNames[tag]);
			if (hasPresetAmount) {
				// The preset flag and the incoming dsid are forwarded only when initData found a
				// non-zero preset amount.
				intent.putExtra(RechargeView.class.getName(), hasPresetAmount);
				intent.putExtra("dsid", getIntent().getStringExtra("dsid"));
			}
			startActivity(intent);
			// This screen finishes after launching, so it leaves the back stack and backing out of
			// the recharge screen does not return here.
			this.finish();

		}else{
			// Reached when getWelcomeText last set loginState to 2, meaning no user was found.
			CommonUtil.showToast(this, "您还没有登录或登录过时，请退出游戏，重新登录再充值，以免造成不必要的损失！");
		}
		
		
	}
    String[] channelKeys={"sq_recharge_alipay_cx", "sq_recharge_alipay",
			             "sq_recharge_alipay_wap", "sq_recharge_alipay_cx", "sq_recharge_alipay_xy",
					     "sq_recharge_cmm", "sq_recharge_unc","sq_recharge_sd", "sq_recharge_dianxin",
					     "sq_recharge_juwang", "sq_recharge_person","sq_recharge_tenpay","sq_recharge_save"};

    /**
     * 欢迎文本
     */
    private String getWelcomeText(){
    	// The manager's user takes priority and the stored current user is the fallback. The
    	// outcome also sets loginState: 1 with a user and 2 without one.
    	UserData user = _37WanPayManager.getInstance().getUserData();
    	if (user == null) {
			user = UserDataStore.getCurrentUser();
		}
		String str = "";
		if (user != null) {
			loginState = 1;
			str = "尊敬的: "+user.getUserName()+"\n请点击选择适合您的充值方式";
		}else {
			loginState = 2;
			str = "您还没有登录，请勿充值，以免不必要的损失！";
		}
		return str;
    }
    
    /**
     * 是否有预设充值金额
     */
	private boolean hasPresetAmount = false;
	
	@Override
	protected void initViews() {
		context = this;
		titleBar = (RelativeLayout) findViewByName("sq_title_bar_layout_rechange");
		// The title bar height is fixed at 57 dp, converted to pixels for the screen density.
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(context, 57)));

		titleText = (TextView) findViewByName("sq_recharge_title_text_logo");
		titleText.setText("充值中心");
		titleText.setTextColor(Color.WHITE);

		leftButton = (Button) findViewByName("sq_recharge_title_bar_button_left");
		leftButton.setText("返回游戏");
		leftButton.setGravity(Gravity.RIGHT | Gravity.CENTER);
		leftButton.setTextColor(Color.WHITE);
		leftButton.setPadding(CommonUtil.dpToPx(context, 16), 0, CommonUtil.dpToPx(context, 3), 0);

		rightButton = (Button) findViewByName("sq_recharge_title_bar_button_right");
		rightButton.setText("遇到问题");
		rightButton.setGravity(Gravity.CENTER);
		rightButton.setTextColor(Color.WHITE);

		usernameText = (TextView) findViewByName("sq_recharge_select_username");
		moneyGrid = (MoneyGridView) findViewByName("sq_recharge_grid_seletor_gv");
		// A cache color hint of 0 is transparent, so scrolling does not paint a solid background
		// behind the items.
		moneyGrid.setCacheColorHint(0);
		tipsText = (TextView) findViewByName("sq_recharge_select_head_tips");
		tipsText.setText("请点击选择适合您的充值方式");
	}

	@Override
	protected void initLayout() {
		setContentViewByName("sq_recharge_select_activity");

	}

	@Override
	protected void initData() { 
		// onBackPressed later uses this to notify the game when the back key is pressed.
		rechargeCallBack = _37WanPayManager.getInstance().getRechargeCallBack();
		usernameText.setText(getWelcomeText());

		// A missing extra yields 0f, which initData treats as no preset amount.
		Float moneyFloat = getIntent().getFloatExtra(RechargeView.class.getName(), 0f);

		/**
		 * 初始化充值方式列表
		 */
		rechargeOptions = new ArrayList();
		// The grid shows channels in this fixed order, not array order: e.g. position 1 holds
		// channelNames[2] and position 11 holds channelNames[1].
		rechargeOptions.add(ConstantsHolder.channelNames[0]);
		rechargeOptions.add(ConstantsHolder.channelNames[2]);
		rechargeOptions.add(ConstantsHolder.channelNames[3]);
		rechargeOptions.add(ConstantsHolder.channelNames[11]);
		rechargeOptions.add(ConstantsHolder.channelNames[10]);
		rechargeOptions.add(ConstantsHolder.channelNames[4]);
		rechargeOptions.add(ConstantsHolder.channelNames[5]);
		rechargeOptions.add(ConstantsHolder.channelNames[6]);
		rechargeOptions.add(ConstantsHolder.channelNames[7]);
		rechargeOptions.add(ConstantsHolder.channelNames[8]);
		rechargeOptions.add(ConstantsHolder.channelNames[9]);
		rechargeOptions.add(ConstantsHolder.channelNames[1]);
        rechargeOptions.add(ConstantsHolder.channelNames[12]);
		// A non-zero preset is stored on the manager for the recharge screens; with zero,
		// hasPresetAmount stays false.
		if (moneyFloat != 0f) {
			hasPresetAmount = true;
			_37WanPayManager.getInstance().setMoney(moneyFloat);
		}
        // For these four game ids, the entry equal to channelNames[7] is taken out of the list.
        if(1000018==_37WanPayManager.getInstance().getGameid() ||
        1000022==_37WanPayManager.getInstance().getGameid() ||
        1000026==_37WanPayManager.getInstance().getGameid() ||
        1000030==_37WanPayManager.getInstance().getGameid() ){
          for (int i=0;i<rechargeOptions.size();i++){
              if (rechargeOptions.get(i).equals(ConstantsHolder.channelNames[7])){
            	  rechargeOptions.remove(i);
              }
          }
        }
        // Game id 1000005 loses the channelNames[1] entry instead.
        if(1000005==_37WanPayManager.getInstance().getGameid()){
            for (int i=0;i<rechargeOptions.size();i++){
                if (rechargeOptions.get(i).equals(ConstantsHolder.channelNames[1])){
              	  rechargeOptions.remove(i);
                }
            }
            
        }
        
        // Only landscape and portrait configure the grid and set its adapter; any other
        // orientation value leaves the grid without one.
        int orientation =CommonUtil.getOrientation(this);
      
        //横屏
        if(orientation==Configuration.ORIENTATION_LANDSCAPE){
        	adapter= new ChannelAdapter(this, rechargeOptions, activity,orientation);
        	// Landscape uses 5 columns with 10 dp horizontal gaps, while portrait uses 3 columns
        	// with 2 dp gaps. The weight of 17 sizes the grid against its siblings in the parent
        	// LinearLayout.
        	moneyGrid.setNumColumns(5);
        	moneyGrid.setGravity(Gravity.CENTER);
        	moneyGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
        			LinearLayout.LayoutParams.MATCH_PARENT,17.0F));
            moneyGrid.setVerticalSpacing(CommonUtil.dpToPx(context, 1));
            moneyGrid.setHorizontalSpacing(CommonUtil.dpToPx(context, 10));
            moneyGrid.setSelector(android.R.color.transparent);
            moneyGrid.setAdapter(adapter);
            moneyGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        }else if (orientation==Configuration.ORIENTATION_PORTRAIT){
        	adapter= new ChannelAdapter(this, rechargeOptions, activity,orientation);
        	moneyGrid.setNumColumns(3);
        	moneyGrid.setGravity(Gravity.CENTER);
        	moneyGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
        			LinearLayout.LayoutParams.MATCH_PARENT,17.0F));
            moneyGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            moneyGrid.setVerticalSpacing(CommonUtil.dpToPx(context, 1));
            moneyGrid.setHorizontalSpacing(CommonUtil.dpToPx(context, 2));
            moneyGrid.setSelector(android.R.color.transparent);
            moneyGrid.setAdapter(adapter);
        }
        
        
        
	}

	@Override
	protected void initListeners() {
		// Grid taps, the back-to-game button and the help button each get a listener that holds
		// this activity.
		moneyGrid.setOnItemClickListener(new PayTypeItemClickListener(this));
        leftButton.setOnClickListener(new SelectBackPressListener( this));
        rightButton.setOnClickListener(new PayFaqListener(this));
	}

         //特约返回键回调
		@Override
		public void onBackPressed() {
			// super's back handling runs before the game's backKey callback is notified; with no
			// callback, only super's handling happens.
			super.onBackPressed();
             if(rechargeCallBack!=null){
                 rechargeCallBack.backKey("选择充值方式界面手机返回键和back监听");
                 LogUtil.logDebug("RechargeSelectActivity", "选择充值方式界面手机返回键和back监听");
             }
		}

    @Override
    protected void onResume() {
        super.onResume();

        leftButton.setText("返回游戏");
        rightButton.setText("遇到问题");
        // While a preset amount is set on the manager, channelNames[12] is removed from the shared
        // list on each resume; removal by value drops only the first match and does nothing once
        // the entry is gone.
        if(_37WanPayManager.getInstance().getMoney()!=0f && hasPresetAmount){
        	hasPresetAmount = true;
        	rechargeOptions.remove(ConstantsHolder.channelNames[12]);
        }
    }
}
