/*
 * Shows a draggable floating menu button as its own window over an Activity, docked to the left or
 * right screen edge. The Activity constructor reads or stores the dock side and a vertical
 * position (a fraction of screen height) in the "FloatWindow" preferences. It then loads display
 * metrics and drawables, inflates the menu, adds the view to the WindowManager and collapses the
 * menu items. Dragging rewrites layoutParams and posts messages to the handler. Releasing snaps
 * the view to the nearer edge on a separate thread and saves the side and position, which show()
 * later reads back.
 */
package com.braveren.android.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveren.android.sdk.util.ResourceUtil;

public class FloatWindow extends LinearLayout {

	/**
	 * With restore set, the side and position arguments are replaced by the stored values ("align"
	 * true or missing means Left, "position" defaults to 0); otherwise the arguments are written
	 * with a synchronous commit. initResources must run before initMenu, which uses the loaded
	 * drawables, and hideMenuItems must run after initMenu, which assigns menuItems.
	 */
	public FloatWindow(Activity activity, boolean restore, DockSide side, float position) {
		super(activity);
		gestureDetector = new GestureDetector(this.activity, new FloatGestureListener(this));
		this.activity = activity;
		dockSide = side;
		relativePosition = position;
		sp = activity.getSharedPreferences("FloatWindow", Activity.MODE_PRIVATE);

		// Top of the content view, below the status bar.
		this.statusBarHeight = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
		if(restore){
			//getDockSideFromPrefs
			if(sp.getBoolean("align",true)){
				dockSide = DockSide.Left;
			}else{
				dockSide = DockSide.Right;
			}
			relativePosition = sp.getFloat("position", 0);
		}else{
			SharedPreferences.Editor ed = activity.getSharedPreferences("FloatWindow", Activity.MODE_PRIVATE).edit();
			ed.putFloat("position", position);
			if(side == DockSide.Right){
				ed.putBoolean("align", false);
			}else{
				ed.putBoolean("align", true);
			}
			ed.commit();
		}
		initResources();
		initMenu(dockSide);
		addToWindow();
		hideMenuItems();
	}

	/**
	 * These constructors build only the gesture detector, so windowManager and layoutParams stay
	 * null: show() does nothing and isShowing() returns false.
	 */
	public FloatWindow(Context context) {
		super(context);
		gestureDetector = new GestureDetector(activity, new FloatGestureListener(this));
	}

	public FloatWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(activity, new FloatGestureListener(this));
	}

	public FloatWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		gestureDetector = new GestureDetector(activity, new FloatGestureListener(this));

	}

	/** These handle moving the float menu **/
	boolean dragging = false;

	Handler handler = new FloatWindowHandler(this);
	
	private GestureDetector gestureDetector;

	
	/**
	 * lastX/lastY hold the raw screen point of the last accepted move; offsetX/offsetY hold the
	 * finger's distance from the view's top-left corner at ACTION_DOWN.
	 */
	private double lastX, lastY;
	private double offsetX, offsetY;

	private int screenHeight;// 屏幕的高度
	int screenWidth;
	private float density;

	Activity activity;
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	
	private LinearLayout menuItems;
	private ImageView floatIconView;
	private TextView personCenterTv;
	private TextView bbsTv;
	private TextView giftTv;
	private TextView moreGamesTv;
	private Drawable iconNormal;
	private Drawable iconPressed;
	private Drawable itemBackground;
	private Drawable transparentDrawable;
	private Drawable menuLeftPressBg;

	DockSide dockSide;
	private SharedPreferences sp;

	/** These handle the animation **/
	int snapDistance;
	private int statusBarHeight;
	private float relativePosition;

	/**
	 * y is a raw screen coordinate, so the top of the visible frame is subtracted: a
	 * finger-derived top of 300 with a 50 px status bar gives layoutParams.y = 250.
	 */
	private void updateWindowPosition(double x, double y) {
		layoutParams.x = (int) x;
		layoutParams.y = (int) (y - getStatusBarHeight());
		handler.sendEmptyMessage(0);
	}

	
	/**
	 * Flips visibility and the icon together so the pressed icon marks an open menu, then posts
	 * message 1 to the handler.
	 */
	void toggleMenu(int from, int to) {
		if (menuItems.getVisibility() == View.VISIBLE) {
			setIcon(iconNormal);
			menuItems.setVisibility(View.GONE);
		} else {
			setIcon(iconPressed);
			menuItems.setVisibility(View.VISIBLE);
		}
		handler.sendEmptyMessage(1);
	}

	private void setIcon(Drawable d) {
		if (floatIconView != null && d != null) {
			floatIconView.setImageDrawable(d);
		}
	}

	
	/**
	 * Wraps d in a state list, so d appears only when the item is focused, pressed or selected.
	 * API 16 and later use setBackground; older versions fall back to setBackgroundDrawable.
	 */
	private void setItemBackground(View v, Drawable d) {
		if (v != null && d != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				v.setBackground(createStateDrawable(d));
			} else {
				v.setBackgroundDrawable(createStateDrawable(d));
			}
		}
	}

	
	/**
	 * 在添加到wm之前初始化menu
	 */
	private void initMenu(DockSide dockSide) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View floatView = inflater.inflate(ResourceUtil.getLayoutId(activity,"sq_float_menuleft"), null);	
		setIcon(iconNormal);	
		addView(floatView);
		menuItems = (LinearLayout) floatView.findViewById(ResourceUtil.getId(activity,"sq_float_menu_ll_items"));
		floatIconView = (ImageView) floatView.findViewById(ResourceUtil.getId(activity,"sq_float_menu_item_iv_float"));
		bbsTv = (TextView) floatView.findViewById(ResourceUtil.getId(activity,"sq_float_menu_item_tv_bbs"));
		giftTv = (TextView) floatView.findViewById(ResourceUtil.getId(activity,"sq_float_menu_item_tv_gift"));
		personCenterTv = (TextView) floatView.findViewById(ResourceUtil.getId(activity,"sq_float_menu_item_tv_person"));
		moreGamesTv = (TextView) floatView.findViewById(ResourceUtil.getId(activity,"sq_float_menu_item_tv_moregames"));
		personCenterTv.setText("个人中心");
		personCenterTv.setTextColor(getMenuTextColor());
		setItemBackground(personCenterTv, itemBackground);
		bbsTv.setText("论坛");
		bbsTv.setTextColor(getMenuTextColor());
		setItemBackground(bbsTv, itemBackground);
		giftTv.setText("礼包");
		giftTv.setTextColor(getMenuTextColor());
		setItemBackground(giftTv, itemBackground);
		moreGamesTv.setText("更多游戏");
		moreGamesTv.setTextColor(getMenuTextColor());
		setItemBackground(moreGamesTv, menuLeftPressBg);
		initListeners();
	}

	/**
	 * dock true means the left edge. y becomes a fraction of screen height: a centre at 960 on a
	 * 1920 px screen stores 0.5, which show() turns back into a pixel offset.
	 */
	private void savePosition(boolean dock, float y) {
		float finalPosition = y / screenHeight;
		SharedPreferences.Editor ed = activity.getSharedPreferences("FloatWindow", Activity.MODE_PRIVATE).edit();
		ed.putBoolean("align", dock);
		ed.putFloat("position", finalPosition);
		ed.commit();
	}

	
	private StateListDrawable createStateDrawable(Drawable pressed) {
		// StateListDrawable 表示一种 drawable 的集合，这是一些列 drawable 中的一种，每个
		// drawable 都可以占据与其同组 drawable 相同的空间。view 可以指定按状态更改显示在屏幕上的可绘制区域，例如显示图像来
		// 指示切换页面时的不同页面。这一状态列表 drawable 可在 XML 文件中定义
		StateListDrawable states = new StateListDrawable();
		// StateListDrawable uses the first entry that matches, so the empty state set must come
		// last as the fallback; placed first, it would match every state.
		states.addState(new int[] { android.R.attr.state_focused }, pressed);
		states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		states.addState(new int[] { android.R.attr.state_selected }, pressed);
		states.addState(new int[] {}, transparentDrawable);
		return states;
	}

	private void snapToEdge(DockSide edge) {
		// Touch events are ignored until the animation is complete, by
		// setting dragging variable to true.
		dragging = true;
		// 20 dp converted to pixels, for example 60 px at density 3.
		snapDistance = (int) (20 * density);
		new SnapAnimationThread(this, edge).start();
	}

	
	private void initResources() {
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		density = getResources().getDisplayMetrics().density;
		windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		iconNormal = getResources().getDrawable(ResourceUtil.getDrawableId(activity,"sq_float_icon_normal"));
		iconPressed = getResources().getDrawable(ResourceUtil.getDrawableId(activity,"sq_float_icon_normal_press"));
		itemBackground = getResources().getDrawable(ResourceUtil.getDrawableId(activity,"sq_float_item_bg"));
		transparentDrawable = getResources().getDrawable(ResourceUtil.getDrawableId(activity,"sq_transparent"));
		menuLeftPressBg = getResources().getDrawable(ResourceUtil.getDrawableId(activity,"sq_float_item_menuleft_press_bg"));
	}

	private void initListeners() {
		personCenterTv.setOnClickListener(new PersonCenterClickListener(this));
		bbsTv.setOnClickListener(new BbsClickListener(this));
		giftTv.setOnClickListener(new GiftClickListener(this));
		moreGamesTv.setOnClickListener(new MoreGamesClickListener(this));
	}

	@SuppressWarnings("deprecation")
	private void addToWindow() {
		// initLayoutParams
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		layoutParams.format = PixelFormat.RGBA_8888;
		// 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// With RIGHT gravity, layoutParams.x counts from the right edge, which is why dragging
		// mirrors x for a right-docked window.
		if (dockSide == DockSide.Right) {
			layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
		} else {
			layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		}
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		setVisibility(View.VISIBLE);
		windowManager.addView(this, layoutParams);
	}

	private void hideMenuItems() {
		menuItems.setVisibility(View.GONE);
	}

	final void collapseMenu() {
		setIcon(iconNormal);
		menuItems.setVisibility(View.GONE);
	}

	/**
	 * Returns the top of the visible display frame, which is 0 when nothing covers the top of the
	 * screen.
	 */
	private int getStatusBarHeight() {
		Rect r = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		return r.top;
	}

	private ColorStateList getMenuTextColor() {
		return activity.getResources().getColorStateList(ResourceUtil.getDrawableId(activity, "sq_person_float_tv_color_selectior"));
	}

	/**
	 * x = 0 places the view against its gravity edge. The stored fraction is clamped to [0,1] and
	 * centred on the icon: 0.5 on 1920 px with a 50 px bar and a 100 px icon gives y = 0.5*1870 -
	 * 50 = 885.
	 */
	public void show() {
		if (windowManager != null && layoutParams != null) {
			relativePosition = sp.getFloat("position", 0.0f);
			layoutParams.x = 0;
			relativePosition = (relativePosition < 0) ? 0 : relativePosition;
			relativePosition = (relativePosition > 1) ? 1 : relativePosition;
			layoutParams.y = (int) (relativePosition * (screenHeight - getStatusBarHeight()) - iconNormal.getIntrinsicHeight() / 2);
			setVisibility(View.VISIBLE);
			handler.sendEmptyMessage(0); // UI操作都放到handler中执行
		}
	}

	/**
	 * Clearing layoutParams makes isShowing() false and turns later show() calls into no-ops.
	 */
	public void removeFromWindow() {
		if (windowManager != null) {
			windowManager.removeView(this);
			layoutParams = null;
		}
	}

	public boolean isShowing() {
		return layoutParams != null && this.getVisibility() == View.VISIBLE;
	}

	/**
	 * DOWN records the grab offset, MOVE drags once the finger leaves a jitter radius, and UP
	 * snaps to an edge and saves. Every event then goes to the gesture detector, whose result is
	 * returned.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!dragging) {  //动画状态不触发事件
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				int[] location = new int[2];
				getLocationOnScreen(location);
				int left = location[0];
				int top = location[1];
				lastX = event.getRawX();
				lastY = event.getRawY();
				offsetX = lastX - left;
				offsetY = lastY - top;
				break;
			case MotionEvent.ACTION_UP:
				if (!dragging) {
					int[] upLocation = new int[2];
					getLocationOnScreen(upLocation);
					// Compares the view's horizontal centre with mid-screen: left 400 and width
					// 100 on a 1080 px screen gives 450 ≤ 540, so the view snaps Left.
					if (upLocation[0] + getMeasuredWidth() / 2 <= screenWidth / 2) {
						snapToEdge(DockSide.Left);
						savePosition(true, upLocation[1] + getMeasuredHeight() / 2f);
					} else {
						snapToEdge(DockSide.Right);
						savePosition(false, upLocation[1] + getMeasuredHeight() / 2f);
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				double currX = event.getRawX();
				double currY = event.getRawY();
				double distanceSquared = Math.pow(lastX - currX, 2) + Math.pow(lastY - currY, 2);
				double d = Math.sqrt(distanceSquared);
				// 手指的轻微抖动不当作拖动处理
				if (d > 9) {
					collapseMenu();
					lastX = currX;
					lastY = currY;
					if (dockSide == DockSide.Left) {							
						updateWindowPosition(currX - offsetX, currY - offsetY);
					} else {
						// Right-docked windows measure x from the right edge, so the raw x is
						// mirrored against screenWidth.
						updateWindowPosition(screenWidth - (currX + offsetX), currY - offsetY);
					}
				}
				break;
			default:
				break;
			}
			return gestureDetector.onTouchEvent(event);
		}
		return false;
	}

}
