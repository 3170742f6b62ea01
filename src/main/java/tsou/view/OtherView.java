/*
 * Shows a home screen with an ad banner, two channel grids and a left slider menu whose buttons
 * open personal, search, collection, comment and settings screens. initView inflates other_view,
 * wires the buttons and sizes the slider panel. onDataAttached then receives the channel list and
 * its message, starts the ad load and fills both grids from slices of that list. Most menu actions
 * start an activity, sending the user to the login screen when the shared user id is missing, and
 * close the slider 700 ms later. Grid cells use inner adapters that load channel logos and open
 * the channel's list screen on tap.
 */
package tsou.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.MainCollectionActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.activity.SpecialMoreActivity;
import tsou.lib.adapter.HomeGridAdapter;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.view.BaseView;
import tsou.widget.ADLayout;
import tsou.widget.MyGridView;
import tsou.widget.XImageView;

public class OtherView extends BaseView implements View.OnClickListener, LeftSliderLayout.OnLeftSliderLayoutStateListener{


	private View main_menu_bar;
	private Button btn_menu_open;
	private MyGridView grid_other;
	private HomeGridAdapter adapter;
	private HomeGridAdapter adapter2;
	private MyGridView grid_other2;
	/**
	 * Menu panel toggled by btn_menu_open and closed after each other menu action; this view is
	 * registered as its state listener.
	 */
	private LeftSliderLayout main_slider_layout;
	private RadioButton collect,comment,search,personal,more;
	/**
	 * Message from the last attached result, passed to the grid adapters as their type.
	 */
	private String type;
	private LinearLayout mUserDefinedLayout;
	private ADLayout adLayout;
	private LinearLayout ll_group;

	private Skip skip;
	public OtherView( Context context) {
		super(context);
		skip = new Skip(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.other_view, null);
		main_menu_bar = mContainer.findViewById(R.id.main_menu_bar);
		ll_group = (LinearLayout)mContainer.findViewById(R.id.ll_group);
		main_slider_layout = (LeftSliderLayout) mContainer.findViewById(R.id.main_slider_layout);
		main_slider_layout.setOnLeftSliderLayoutStateListener(this);
		adLayout = (ADLayout) mContainer.findViewById(R.id.ad);
		grid_other = (MyGridView) mContainer.findViewById(R.id.grid_other);
		// list2 and list3 are still null when these adapters are built; typeGrid later fills both
		// through refresh.
		adapter = new HomeGridAdapter(mContext, list2);
		grid_other.setAdapter(adapter);
		
		grid_other2 = (MyGridView) mContainer.findViewById(R.id.grid_other2);
		adapter2 = new HomeGridAdapter(mContext,list3);
		grid_other2.setAdapter(adapter2);
		collect = (RadioButton) mContainer.findViewById(R.id.iv_collect);
		comment = (RadioButton) mContainer.findViewById(R.id.iv_comment);
		search = (RadioButton) mContainer.findViewById(R.id.iv_search);
		personal = (RadioButton) mContainer.findViewById(R.id.iv_person);
		more = (RadioButton) mContainer.findViewById(R.id.iv_more);
		btn_menu_open = (Button) mContainer.findViewById(R.id.btn_menu_open);
		
		collect.setOnClickListener(this);
		search.setOnClickListener(this);
		personal.setOnClickListener(this);
		comment.setOnClickListener(this);
		more.setOnClickListener(this);
		btn_menu_open.setOnClickListener(this);
		// The slider panel gets half of StaticConstant.sWidth less 10 and the full
		// StaticConstant.sHeight; with sWidth 720 the width is 720/2-10 = 350.
		ViewGroup.LayoutParams params = ll_group.getLayoutParams();
		
		params.width = StaticConstant.sWidth/2-10;
		params.height = StaticConstant.sHeight;
		ll_group.setLayoutParams(params);
	}
	
	@Override
	public void onClick(View v) {
		// Every branch but btn_menu_open starts a screen, then posts a slider close 700 ms later
		// on a Handler bound to the current thread's looper, so the slider stays open while the
		// new activity starts.
		switch (v.getId()) {
		case R.id.iv_person:
			// A logged-in user goes to PersonalCenterActivity; otherwise LoadOrRegister opens with
			// TASK_SPECIAL_PERSONAL, started for a result with request code 0.
			if (isUserLogin()) {
				Intent intent = new Intent(mContext,
						PersonalCenterActivity.class);
				intent.putExtra("ExtraHasBack", true);
				startActivity(intent);
				
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						main_slider_layout.close();
					}
				}, 700);
			} else {
				Intent intent = new Intent(mContext, LoadOrRegister.class)
						.putExtra("Extra",
								LoadOrRegister.TASK_SPECIAL_PERSONAL)
						.putExtra("ExtraHasBack", true);
				startActivityForResult(intent, 0);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						main_slider_layout.close();
					}
				}, 700);
			}
			
			break;

		case R.id.iv_search:
			// Search needs no login; MainSearchActivity gets the ss extra set to true.
			startActivity(new Intent(mContext, MainSearchActivity.class)
					.putExtra("ss", true));
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					main_slider_layout.close();
				}
			}, 700);
			
			
			break;
		case R.id.iv_collect:
			if (!isUserLogin()) {// 用户未登录，需要先登录
				// Login is started for a result with request code 0 and TASK_COLLECT; a logged-in
				// user opens MainCollectionActivity directly.
				Intent intent = new Intent(mContext, LoadOrRegister.class)
						.putExtra("Extra",
								LoadOrRegister.TASK_COLLECT)
						.putExtra("ExtraHasBack", true);
				startActivityForResult(intent, 0);
			} else {
				startActivity(new Intent(mContext, MainCollectionActivity.class)
						.putExtra("ExtraHasBack", true));
			}
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					main_slider_layout.close();
				}
			}, 700);
			
			break;
		case R.id.iv_comment:
			// The comment entry checks hasUserId(), not isUserLogin(), and opens the login screen with
			// startActivity rather than for a result.
			if (hasUserId()) {
				// Skip builds a list intent of type COMMENT with ID_0, an empty string and the
				// my_comment title.
				Intent intent = skip
						.getListIntent(TypeConstant.COMMENT, TypeConstant.ID_0,
								"", mContext.getString(R.string.my_comment));
				startActivity(intent);
			} else {
				startActivity(new Intent(getContext(), LoadOrRegister.class)
						.putExtra("Extra",
							LoadOrRegister.TASK_COMMENT).putExtra(
							"ExtraHasBack", true));
			}
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					main_slider_layout.close();
				}
			}, 700);
			
			break;
		case R.id.iv_more:
			// Apps built in the SPECIAL category get SpecialMoreActivity; every other category
			// opens MainSettingActivity, both with the title bar enabled.
			if(TsouConfig.APP_CATEGORY == TsouConfig.Category.SPECIAL){
				startActivity(new Intent(mContext, SpecialMoreActivity.class)
						.putExtra("ExtraTitleBarAble", true));
			}else{			
				startActivity(new Intent(mContext, MainSettingActivity.class)
						.putExtra("ExtraTitleBarAble", true));
			}
			
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					main_slider_layout.close();
				}
			}, 700);
			
			break;
		case R.id.btn_menu_open:
			// init is given the menu bar before every toggle; the slider then closes if open and
			// opens if closed.
			main_slider_layout.init( main_menu_bar);
			if (main_slider_layout.isOpen()) {
				main_slider_layout.close();
			} else {
				main_slider_layout.open();
			}
			break;
		}
		// Every click, whichever branch ran, is also handed to BaseView.onClick.
		super.onClick(v);
	}
	
	public boolean hasUserId(){
		return !AppShareData.userId.equals("");
	}
	
	/**
	 * Unlike hasUserId, emptiness here is decided by HelpClass.isEmpty.
	 */
	protected boolean isUserLogin() {
		return !HelpClass.isEmpty(AppShareData.userId);
	}
	
	/**
	 * Slices of the attached channel list: list3 holds items 0 to 3 for grid_other2, list2 items 4
	 * to 7 for grid_other.
	 */
	private List<ChannelBean> list2 = null;
	private List<ChannelBean> list3 = null;
	@SuppressWarnings("unchecked")
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> asyncResult)
			throws Exception {
		// The unchecked cast assumes the result's list holds ChannelBean items; if typeAD throws,
		// typeGrid does not run and the exception leaves this method.
		channelBeans = (List<ChannelBean>) asyncResult.list;
		type = asyncResult.msg;
		typeAD();
		typeGrid(type,channelBeans);
	}

	@Override
	public void OnLeftSliderLayoutStateChanged(boolean bIsOpen) {
		
		
	}
	@Override
	public boolean OnLeftSliderLayoutInterceptTouch(MotionEvent ev) {
		return false;
	}
	
	private List<ChannelBean> channelBeans;
	/**
	 * The list must hold at least eight channels or subList throws IndexOutOfBoundsException; with
	 * ten channels, grid_other2 shows indices 0 to 3, grid_other 4 to 7, and items 8 and 9 are not
	 * shown.
	 */
	private void typeGrid(String type, List<ChannelBean> list) {
		int length = 4;
		// Each pass inflates a multi_recommend_item grid and gives it a GridAdapter0 over the
		// first four channels with the attached type.
		for (int i = 0; i < length; i++) {
			View view = View.inflate(mContext, R.layout.multi_recommend_item,
					null);
			MyGridView mGridView = (MyGridView) view
					.findViewById(R.id.gv_normal);
			mGridView.setSelector(new BitmapDrawable(mContext.getResources()));
			mGridView.setHorizontalSpacing(0);
			List<ChannelBean> channelBeans = list.subList(0, 4);
			mGridView.setAdapter(new GridAdapter0(getContext(), channelBeans).setType(
					type, ""));
		}
		
		
		// subList returns views backed by list, so a later structural change to the source list
		// leaves these slices undefined.
		list3 = list.subList(0, 4);
		adapter2.refresh(list3);
		
		list2 = list.subList(4, 8);
		adapter.refresh(list2);
		
	}

	/**
	 * Asks the shared async task to load ads into adLayout and returns adLayout; styling runs in
	 * the listener only when the result type is SUCCESS.
	 */
	public View typeAD() throws Exception {
		mCommonAsyncTask.taskInitAD(adLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean> >() {						
					@Override
					public void onResult(AsyncResult.ResultType type, AsyncResult<ADBean> result, Async.LoadedFrom loadedFrom) {
						if (type == AsyncResult.ResultType.SUCCESS) {
							// Title, point and navigator settings and the point gravity apply only
							// when AD_COMPATIBLE is set; auto scroll is checked on its own.
							if (TsouConfig.AD_COMPATIBLE) {
								if (!TsouConfig.AD_HAS_TITLE) {
									adLayout.hideTitle();
								}
								if (!TsouConfig.AD_HAS_POINTS) {
									adLayout.hidePoint();
								}
								if (TsouConfig.AD_NAV_ABLE) {
									adLayout.openNavigator();
								}
								FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayout
										.getADPointLayout().getLayoutParams();
								params.gravity = TsouConfig.AD_POINTS_POSITION;
							}
							if (TsouConfig.AD_AUTO_SCROLL) {
								adLayout.openAutoScroll();
							}
						}
					}
				});

		return adLayout;
	}
	
	
	/**
	 * Binds each channel's logo into a multi_item cell whose image is one eighth of
	 * StaticConstant.sHeight tall, e.g. 1280/8 = 160; tapping a cell opens that channel's list
	 * screen through Skip.
	 */
	public class GridAdapter<T extends ChannelBean> extends
	TsouAdapter<T> {
		private LayoutInflater inflater;
		public GridAdapter(Context context, List<T> list) {
			super(context, list);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			HolderView holder;
			// Rows are reused through the HolderView in the tag, so sizing runs only when a new
			// row is inflated.
			if (convertView == null) {
				holder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView = (XImageView) convertView
						.findViewById(R.id.item_image);
				ViewGroup.LayoutParams params = holder.imageView
						.getLayoutParams();
				params.height = StaticConstant.sHeight / 8;
				holder.imageView.setLayoutParams(params);

				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}
			holder.imageView.setImageURL(((ChannelBean) getItem(position)).getLogo());
			// The listener is replaced on every bind, so a recycled row opens the channel at its
			// current position.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChannelBean bean = (ChannelBean) getItem(position);
					new Skip(mContext).skipToListActivity(bean);
				}
			});
			
			return convertView;
		}
	}

	/**
	 * Same cell as GridAdapter, but the image width is also fixed to a quarter of
	 * StaticConstant.sWidth less 7, e.g. 720/4-7 = 173.
	 */
	public class GridAdapter0<T extends ChannelBean> extends TsouAdapter<T> {
		private LayoutInflater inflater;
		public GridAdapter0(Context context, List<T> list) {
			super(context, list);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			HolderView holder;
			if (convertView == null) {
				holder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView = (XImageView) convertView
						.findViewById(R.id.item_image);
				ViewGroup.LayoutParams params = holder.imageView
						.getLayoutParams();

				params.width = StaticConstant.sWidth / 4 - 7;
				params.height = StaticConstant.sHeight / 8;
				holder.imageView.setLayoutParams(params);
				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}
			holder.imageView.setImageURL(((ChannelBean) getItem(position)).getLogo());
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ChannelBean bean = (ChannelBean) getItem(position);
					new Skip(mContext).skipToListActivity(bean);
				}
			});
			
			return convertView;
		}
	}

	/**
	 * Stored in the row's tag so getView can skip findViewById when a row is reused.
	 */
	class HolderView {
		XImageView imageView;
		/** 布局 */
		LinearLayout bg_box;
		/** 标题 */
		TextView tvView1;
		/** 子标题 */
		TextView tvView2;
	}
}
