/*
 * Shows a fixed help screen. onCreate fills the question, answer, video title and video link
 * arrays, then initViews builds one clickable row per video title and gives the question list to
 * HelpItemAdapter. The arrays must be filled before initViews runs, because its video loop reads
 * videoTitles. setListeners must come after initViews, because it uses the backButton that
 * initViews assigns.
 */
package com.ixrelio.www.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.preference.stoneview.MyListView;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

public class SettingsHelpActivity extends BasicActivity implements View.OnClickListener{

	private ImageView backButton;
	/**
	 * Built in initViews with this activity passed as both arguments, and used as the question
	 * list's adapter.
	 */
	HelpItemAdapter helpAdapter;
	/**
	 * Holds eleven answers in the same order as questionTitles, so entry i answers question i.
	 */
	String[] answerTexts;
	String[] questionTitles;
	/**
	 * Holds six titles, matching videoUrls by position, and each row's NewsLinkClickListener
	 * receives only the index.
	 */
	String[] videoTitles;
	String[] videoUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_help);
		// Adding a question needs an answer at the same position in answerTexts to keep the two
		// arrays paired.
		questionTitles = new String[] {
				"忘记密码，如何找回？", "如何给员工分配角色？",  "卸载软件后后数据是否会丢失？",
				"如何添加仓库？",  "如何进行物料入库？", "如何进行物料出库？",
				"如何物料盘点？",  "如何查询库存？", "如何设置日报表提醒？",
				"如何反馈意见？",      "如何发布供应和求购信息？" };
		answerTexts = new String[] {

				"答：登录界面有忘记密码找回功能， 只需要账号、手机或者邮箱即可找回密码。",
				"答：首先新建员工， 在权限管理界面，添加对应角色后， 给角色分配相应的菜单后，"
						+ "进入员工权限列表界面将相应的角色后分配对应员工保存后，即可分配角色成功。"
						+ " 就可以使用员工账号登录啦。",

				"答：卸载软件后，数据会丢失吗 ？卸载软件跟数据没有关系，只要之前是成功保存到服务器上，"
						+ "重新安装登录下同步一下就有了。",

				"答：在基础数据项里 有仓库管理界面可以进行添加仓库、添加库位的操作。",

				"答：在入库管理，可以根据需要选择大板和荒料入库，填写物料入库的产库、物料名称属性以及价格等，点击保存就可以了,可在入库记录查询到。",

				"答：在出库管理，可以根据需要选择大板和荒料出库，填写物料出库的对象、从仓库中选择对应的物料等，点击保存就可以了，可在出库记录查询到。",

				"答：在大板管理（或荒料管理)中，点击大板盘点（或荒料盘点），对要盘点的仓库和物料进行筛选，就可以进行盘点了。",

				"答：在大板管理（或荒料管理)中，点击大板库存（或荒料库存），就可以看到物料的库存列表了，可对物料列表进行筛选。",

				"答：在设置项目里 ，可以看到一个“日报表推送设置”设置好时间系统就会自动推送。",

				"答：直接在意见反馈里面给我们提意见，我们会最快时间做回复。",

				"答：点击供应页面（求购页面）上的发布按钮，进入供求信息发布界面，填写供应与求购的文字内容、图片【非必传】、石种名称【非必填】、地址【非必选】，点击完成按钮，供求信息发布完成。"};

		// The number of video rows comes from this array's length, so videoUrls should be kept the
		// same length and order.
		videoTitles = new String[] {
				"石材在线app——石材圈帮助视频",
				"石材在线app——系统管理帮助视频",
				"石材在线app——基础数据帮助视频",
				"石材在线app——荒料管理帮助视频",
				"石材在线app——大板管理帮助视频",
				"石材在线app——结算中心及报表中心帮助视频", };

		videoUrls = new String[] {
				"http://v.qq.com/page/w/s/l/w0155pqzesl.html",
				"http://v.qq.com/page/x/g/9/x0155r3pjg9.html",
				"http://v.qq.com/page/r/3/g/r0155twzg3g.html",
				"http://v.qq.com/page/f/5/1/f01556kdt51.html",
				"http://v.qq.com/page/d/u/k/d0155yloiuk.html",
				"http://v.qq.com/page/o/w/g/o0155ntjgwg.html", };
		// Both calls depend on the arrays above, and setListeners uses backButton from initViews,
		// so this order must hold.
		initViews();
		setListeners();
	}

	private void setListeners(){
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title);
		ImageView rightBtn = (ImageView) findViewById(R.id.rightBtn);
		backButton = (ImageView) findViewById(R.id.backBtn);
		title.setText("帮助");
		// The shared title bar's right button is hidden on this screen.
		rightBtn.setVisibility(View.GONE);
		backButton.setImageResource(R.drawable.button_back);
		ScrollView scrollView = (ScrollView) findViewById(R.id.help_scrollview);
		MyListView helpListView = (MyListView) findViewById(R.id.help_questions);
		LinearLayout videoListView = (LinearLayout) findViewById(R.id.help_video_list);
		// params gives each video row full width, while params3 sizes each divider to the common
		// list item height with common_margin_15 on both sides.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.common_list_item_height));
		params3.setMargins(getResources().getDimensionPixelOffset(R.dimen.common_margin_15), 0, getResources().getDimensionPixelOffset(R.dimen.common_margin_15), 0);
		// Adds one text row and then one divider per title, so the list ends with a divider. The
		// params objects are shared by every row.
		for (int i = 0; i < videoTitles.length; i++) {
			TextView tv = new TextView(this);
			tv.setLayoutParams(params);
			tv.setTextColor(getResources().getColor(R.color.help_question));
			// The left padding uses common_margin_25 and the other three sides use
			// common_margin_7, while the link icon sits on the right.
			tv.setPadding(getResources().getDimensionPixelOffset(R.dimen.common_margin_25),
					getResources().getDimensionPixelOffset(R.dimen.common_margin_7), 
					getResources().getDimensionPixelOffset(R.dimen.common_margin_7), 
					getResources().getDimensionPixelOffset(R.dimen.common_margin_7));
			tv.setText(videoTitles[i]);
			tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.link), null);
			tv.setBackgroundResource(R.drawable.plate_scrolllayout_body_bg);
			videoListView.addView(tv);
			
			View line = new View(this);
			line.setLayoutParams(params3);
			line.setBackgroundResource(R.drawable.common_list_item_divider);
			videoListView.addView(line);
			
			// Each row's listener keeps its own index, so the third row gets 2.
			tv.setOnClickListener(new NewsLinkClickListener(this, i));
		}

		helpAdapter = new HelpItemAdapter(this, this);
		helpListView.setAdapter(helpAdapter);
		// Making the list unfocusable keeps it from taking focus inside the ScrollView, and
		// scrollTo(0, 0) then starts the page at the top.
		helpListView.setFocusable(false);
		scrollView.scrollTo(0, 0);
		helpListView.setOnItemClickListener(new HelpItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Only backBtn is registered with this listener in setListeners, so any other id falls
		// through to default.
		switch (v.getId()) {
		case R.id.backBtn:
			exitPage();
			break;
		default:
			break;
		}
	}

	/**
	 * Closes with slide_in_from_left as the enter animation and slide_out_from_right as the exit
	 * animation, set after finish() so they apply to this close.
	 */
	private void exitPage(){
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
	}
}
