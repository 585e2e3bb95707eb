/*
 * Binds a RecyclerView of posts. Each row shows the publisher, the text with a full-text toggle, a
 * picture grid, a liker list and the comments. Row data come from dataList, and likers, pictures
 * and comments are looked up in shared maps by each post's praise or comment key. Long texts are
 * measured once after layout, and the line count and expand choice are cached per adapter position
 * until clearCaches runs. Comment rows come from a shared pool of views that each bind returns and
 * reuses, and clicks go to OnSupplyActionListener, with several first sending logged-out users to
 * the login screen.
 */
package com.ixrelio.www.supply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.byl.testemoji.emoji.CommentClickableSpan;
import com.byl.testemoji.emoji.EmojiCommentText;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.contentobj.StonePicture;
import com.ixrelio.contentobj.StonePraiseInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.SuggestUserLoginActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.plate.PublishInfo;
import com.ixrelio.www.utils.HighlightLinkMovementMethod;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.PressableColorSpan;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SupplyListAdapter extends RecyclerView.Adapter {

	Context context;
	List<PublishInfo> dataList;
	private Map<String, ArrayList<StonePraiseInfo>> praiseMap; //存放点赞人数据
	/**
	 * Looks up a liker by the link URL of a name, which is the liker's display name or user code
	 * (see bindPraiseList).
	 */
	Map<String, StonePraiseInfo> praiseInfoMap;
	Map<String, ArrayList<StoneCommentInfo>> commentMap; //存放评论数据
	/**
	 * Per adapter position: true when the user expanded the text, absent until the toggle is first
	 * tapped.
	 */
	SparseArray<Boolean> expandedStates = new SparseArray<>();
	/**
	 * Per adapter position: the measured line count of the text, or -1 for texts of 120 characters
	 * or fewer, which are never measured.
	 */
	SparseArray<Integer> lineCounts = new SparseArray<>();

	private final int screenWidth;
	Map<String, ArrayList<StonePicture>> pictureMap;
	/**
	 * Side of one picture cell in pixels: a third of the screen width less 100dp.
	 */
	private int imageSize;
	private int imageSpacing;
	OnSupplyActionListener actionListener;
	OnItemViewClickListener itemViewListener;
	
	private int linkColor;
	private int textColor;
	private int highlightColor;
	private int mutedColor;

	/**
	 * Shared pool of comment row views: filled with 20 at construction, refilled with a row's old
	 * comment views on each bind, and drawn from in bindComments.
	 */
	private ArrayList<View> recycledViews = new ArrayList<View>();

	
	/**
	 * Compared against each post's office code to decide whether the address view shows; replaced
	 * through setCurrentUser.
	 */
	StoneUser currentUser;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((SupplyItemViewHolder) holder, position);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return createItemHolder(parent, position);
	}

	public SupplyListAdapter(Context context, Map<String, ArrayList<StonePraiseInfo>> praiseMap, List<PublishInfo> dataList, Map<String, StonePraiseInfo> praiseInfoMap, Map<String, ArrayList<StoneCommentInfo>> commentMap, Map<String, ArrayList<StonePicture>> pictureMap) {
		this.context = context;
		screenWidth = ScreenUtils.getScreenWidth(context);
		// Example: a 1080px screen at density 3 gives (1080 - 300) / 3 = 260px cells and 9px
		// spacing.
		imageSize = (screenWidth - DensityUtils.dp2px(context, 100.0F)) / 3;
		imageSpacing = DensityUtils.dp2px(context, 3.0F);
		this.praiseMap = praiseMap;
		this.dataList = dataList;
		this.praiseInfoMap = praiseInfoMap;
		this.commentMap = commentMap;
		this.pictureMap = pictureMap;
		currentUser = AppSettings.getInstance().getLoginUser(context);
		linkColor = context.getResources().getColor(R.color.psSupplyLinkColor);
		textColor = linkColor;
		highlightColor = Color.parseColor("#12000000");
		mutedColor = context.getResources().getColor(R.color.muted_blue);
		// Pre-inflates 20 comment views so the first binds take them from the pool instead of
		// inflating.
		prepareRecycledViews(20);
	}

	private void prepareRecycledViews(int count) {
		for (int i = 0; i < count; i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.supply_comment_list_item, null);
			recycledViews.add(view);
		}
	}

	public void setCurrentUser(StoneUser currentUser) {
		this.currentUser = currentUser;
		// The address view's visibility depends on the current user, so every row is rebound.
		resetAndRefresh();
	}

	public void resetAndRefresh() {
		clearCaches();
		notifyDataSetChanged();
	}

	public void clearCaches() {
		// Both caches are keyed by adapter position, so they have to be dropped whenever the list
		// contents shift, or a row would take on another post's line count and expand state.
		lineCounts.clear();
		expandedStates.clear();
	}

	/**
	 * The first time a position is seen, a text over 120 characters is measured by a posted
	 * runnable, because getLineCount is only valid after the view has laid out. Shorter texts are
	 * shown in full and cached as -1, and later binds reuse the cached count.
	 */
	private void updateExpandState(int length, final TextView contentView, final TextView tvExpand, final SupplyItemViewHolder holder) {
		Integer linecount = lineCounts.get(holder.getAdapterPosition());
		final Boolean expand = expandedStates.get(holder.getAdapterPosition());
		if (linecount == null) {
			if (length > 120) {
				contentView.post(new Runnable() {
					@Override
					public void run() {
						int linecount = contentView.getLineCount();
						lineCounts.put(holder.getAdapterPosition(), linecount);
						applyExpandText(contentView, tvExpand, linecount, expand);
					}
				});
			} else {
				collapseText(contentView, tvExpand);
				lineCounts.put(holder.getAdapterPosition(), -1);
			}

		} else {

			applyExpandText(contentView, tvExpand, linecount, expand);
		}

	}

	/**
	 * A count of 6 lines or fewer, including the -1 cache value, shows the full text with no
	 * toggle. Over 6 lines, the text gets 100 lines and the collapse label when expanded, and
	 * otherwise 6 lines and the expand label. A null expand counts as collapsed.
	 */
	private void applyExpandText(TextView contentView, TextView tvExpand, int linecount, Boolean expand) {

		if (linecount <= 6)
			collapseText(contentView, tvExpand);
		else if (expand != null && expand) {
			contentView.setMaxLines(100);
			tvExpand.setVisibility(View.VISIBLE);
			tvExpand.setText("收起");
		} else {
			contentView.setMaxLines(6);
			tvExpand.setVisibility(View.VISIBLE);
			tvExpand.setText("全文");
		}
	}

	private void collapseText(TextView contentView, TextView tvExpand) {
		// Integer.MAX_VALUE lifts any line limit left by an earlier bind of this recycled view.
		contentView.setMaxLines(Integer.MAX_VALUE);
		tvExpand.setVisibility(View.GONE);
	}

	/**
	 * Shows the address view only when a logged-in user's office equals the post's office code;
	 * INVISIBLE keeps its space in the layout. A tap, after the login check, goes to
	 * onPublishUserClick.
	 */
	private void bindDeleteButton(TextView addressView, final PublishInfo info, final SupplyItemViewHolder holder) {


		final boolean visible = currentUser != null && currentUser.getUserOffice().equals(info.getOfficeCode());
		addressView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		addressView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isLoggedIn()) {
					openLogin();
				} else {
					actionListener.onPublishUserClick(info, holder.getAdapterPosition());
				}
			}
		});
	}

	/**
	 * Fills countView with the likers' names as separate clickable links, or hides the divider and
	 * imageView4 when there are none. Names are first written as HTML anchors whose href is the
	 * name itself, and Html.fromHtml turns them into URLSpans. Each URLSpan is then swapped for a
	 * PressableColorSpan over the same range, so a tap runs the login check and the listener
	 * instead of opening a URL.
	 */
	private void bindPraiseList(final ArrayList<StonePraiseInfo> data, final SupplyItemViewHolder holder) {


		if (data != null && data.size() != 0) {
			holder.divider.setVisibility(View.VISIBLE);
			holder.imageView4.setVisibility(View.VISIBLE);
			//拼接点赞列表连接
			StringBuilder sb = new StringBuilder();
			//拼接 姓名列表

			for (int i = 0; i < data.size(); i++) {

				// A name stored as the string "null" falls back to the user code, and that same
				// value becomes the link target used as the praiseInfoMap key.
				String userName = data.get(i).getPraiseUserName().equals("null") ? data.get(i).getPraiseUserCode() : data.get(i).getPraiseUserName();
				// Example: likers A and B give "A、 B ", with links over "A、 " and "B ".
				if (i == data.size() - 1) {//最后一个后面不需要显示 “、”
					sb.append("<a style=\"text-decoration:none;\" href= " + userName+ ">"  + userName + " </a>");
				} else {
					sb.append("<a style=\"text-decoration:none;\" href= " +userName + ">" + userName + "、 </a>");
				}
			}


			holder.countView.setText(Html.fromHtml(sb.toString()));
			holder.countView.setMovementMethod(HighlightLinkMovementMethod.getInstance());
			CharSequence contentStr = holder.countView.getText();
			int end = contentStr.length();
			Spannable spannableStr = (Spannable) holder.countView.getText();
			URLSpan[] spans = spannableStr.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder span = new SpannableStringBuilder(contentStr);
			// Removes the URLSpans copied over from the parsed text, so only the pressable spans
			// remain.
			span.clearSpans();
			for (final URLSpan span1 : spans) {
				PressableColorSpan pcs = new PressableColorSpan(linkColor, linkColor, highlightColor) {

					@Override
					public void onClick(View widget) {
						if (!isLoggedIn()) {
							openLogin();
						} else {
							StonePraiseInfo info = praiseInfoMap.get(span1.getURL());
							actionListener.onPraiseLinkClick(info, holder.getAdapterPosition());
						}
					}
				};
				// The copy holds the same characters as the parsed text, so the span offsets line
				// up.
				span.setSpan(pcs, spannableStr.getSpanStart(span1), spannableStr.getSpanEnd(span1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			holder.countView.setText(span);
		} else {
			holder.divider.setVisibility(View.GONE);
			holder.imageView4.setVisibility(View.GONE);
		}
	}

	public SupplyItemViewHolder createItemHolder(ViewGroup parent, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.supply_list_item, null);
		SupplyItemViewHolder holder = new SupplyItemViewHolder(view);
		return holder;
	}

	public void bindItem(final SupplyItemViewHolder holder, int position) {
		// Example: on a 1080px screen the title is capped at 1080 * 2 / 3 - 100 = 620px.
		holder.titleView.setMaxWidth(screenWidth * 2 / 3 - 100);
		final PublishInfo info = dataList.get(position);
		// Praise data use the praise key, while pictures and comments below use the comment key.
		final ArrayList<StonePraiseInfo> list = praiseMap.get(info.getPraiseKey());
		bindPraiseList(list, holder);
		bindDeleteButton(holder.addressView, info, holder);
		holder.titleView.setText(info.getPublishUser());
		// The company is shown only when it is neither null nor the string "null".
		holder.dateView.setText((info.getPublishCompany() != null && !info.getPublishCompany().equals("null")) ? info.getPublishCompany() : "");


		holder.contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionListener.onPublishClick(info, holder.getAdapterPosition());
			}
		});
		holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				actionListener.onPublishLongClick(info, holder.getAdapterPosition());
				return true;
			}
		});

		// Set before setText so that URLs, emails, phone numbers and map addresses in the message
		// become links.
		holder.contentView.setAutoLinkMask(Linkify.ALL);
		holder.contentView.setText(info.getPublishMessage(), TextView.BufferType.SPANNABLE);
		// nameView serves as the expand toggle for the text.
		updateExpandState(info.getPublishMessage().length(), holder.contentView, holder.nameView, holder);
		holder.nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An absent state means the text is collapsed, so the first tap expands it. Later
				// taps flip the stored value; for example, true becomes false and the text shows 6
				// lines with the expand label.
				Boolean b = expandedStates.get(holder.getAdapterPosition());
				if (b == null) {
					expandedStates.put(holder.getAdapterPosition(), true);
					holder.contentView.setMaxLines(100);
					holder.nameView.setText("收起");
				} else {
					expandedStates.put(holder.getAdapterPosition(), !b);
					holder.contentView.setMaxLines(b ? 6 : 100);
					holder.nameView.setText(b ? "全文" : "收起");
				}

			}
		});


		holder.phoneView.setText(info.getPublishTime());
		if (info.isTop()) {
			holder.imageView2.setVisibility(View.VISIBLE);
		} else {
			holder.imageView2.setVisibility(View.GONE);
		}
		if(info.getPublishLocation().equals("null")){
			holder.priceView.setVisibility(View.GONE);
		}else{
			holder.priceView.setVisibility(View.VISIBLE);
			holder.priceView.setText(info.getPublishLocation());
		}

		holder.avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An avatar tap reports a like through onPraiseClick, with no login check.
				actionListener.onPraiseClick(holder.avatarView, info, holder.getAdapterPosition());
			}
		});
		holder.verifyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callPublisher(info);
			}
		});

		ImageLoader.with(context).setUrl(info.getPublishHead()).size(50, 50).transform(new android.transform.ImageTransformation(context, 6)).placeholder(R.drawable.img_portrait_default_right_v1).into(holder.imageView3);

		ArrayList<StonePicture> pictures = pictureMap.get(info.getCommentKey());

		ViewGroup.LayoutParams lp = holder.imageGrid.getLayoutParams();
		// Height by picture count, with 260px cells and 9px spacing: 0 gives 0, 1 gives 399, 2 or
		// 3 give 260, 4 to 6 give 529, and 7 or more give 798.
		int size = pictures == null ? 0 : pictures.size();
		if (size == 0) {
			lp.height = 0;
		} else if (size == 1) {
			lp.height = (imageSize * 3 + imageSpacing * 2) / 2;
		} else if (size == 4) {
			lp.height = imageSize * 2 + imageSpacing;
		} else if (size == 2 || size == 3) {
			lp.height = imageSize;
		} else if (size == 5 || size == 6) {
			lp.height = imageSize * 2 + imageSpacing;
		} else {
			lp.height = imageSize * 3 + imageSpacing * 2;
		}
		// A recycled row keeps its PictureAdapter and only has its pictures swapped; the first
		// bind creates the adapter.
		ListAdapter adapter = holder.imageGrid.getAdapter();
		if (adapter != null) {
			((PictureAdapter) adapter).setPictures(pictures);
			((PictureAdapter) adapter).notifyDataSetChanged();
		} else {
			PictureAdapter pictureAdapter = new PictureAdapter(pictures, context, imageSize);
			holder.imageGrid.setAdapter(pictureAdapter);
		}

		ArrayList<StoneCommentInfo> comments = commentMap.get(info.getCommentKey());
		// This row's old comment views go back to the pool before the layout is cleared, so
		// bindComments can reuse them here or in other rows.
		for( int i=0; i<holder.infoLayout.getChildCount(); i++ ) {
			recycledViews.add( holder.infoLayout.getChildAt(i) );
		}
		holder.infoLayout.removeAllViews();
		if( comments != null ) {
			bindComments(holder, comments);
		}
		// Together with bindPraiseList and bindComments, this leaves imageView4 visible only when
		// there are likers and the comment list is not an empty list.
		if( list == null || list.size() == 0 ) {
			holder.imageView4.setVisibility(View.GONE);
		}
		holder.imageView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isLoggedIn()) {
					openLogin();
				} else {
					actionListener.onPraiseListClick(holder.imageView1, list, holder.getAdapterPosition(), holder.rootView.getHeight());
				}
			}
		});
		holder.imageView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isLoggedIn()) {
					openLogin();
				} else {
					// userCode is read from the item at the holder's current position, while head
					// and name come from the post bound here.
					PublishInfo publishInfo = dataList.get(holder.getAdapterPosition());
					// Supply posts open SupplyNotesActivity; all others open
					// PurchaseNotesActivity.
					Intent intent = new Intent(context, publishInfo.isSupply() ? SupplyNotesActivity.class : PurchaseNotesActivity.class);
					intent.putExtra("userCode", publishInfo.getCreateUser());
					intent.putExtra("userHead", info.getPublishHead());
					intent.putExtra("userName", info.getPublishUser());
					context.startActivity(intent);
				}
			}
		});

		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemViewListener != null) {
					itemViewListener.onItemViewClick(holder.rootView, holder.getAdapterPosition());
				}
			}
		});
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	final boolean isLoggedIn() {
		// Login state comes from the chat SDK helper, not from currentUser.
		return DemoHXSDKHelper.getInstance().isLogined();
	}

	/**
	 * Adds one comment row per comment, taking each view from the pool or inflating a new one when
	 * the pool is empty. A row reads "commenter : text", or "commenter 回复 target : text" for a
	 * reply, with separate clickable spans for the two names.
	 */
	private void bindComments(final SupplyItemViewHolder holder, ArrayList<StoneCommentInfo> comments) {
		if( comments.size() == 0 ) {
			holder.imageView4.setVisibility(View.GONE);
		} else {
			holder.imageView4.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < comments.size(); i++) {
			final int commentPos = i;

			View itemView;
			if( recycledViews.size() == 0 ) {
				itemView = LayoutInflater.from(context).inflate(R.layout.supply_comment_list_item, null);
			} else {
				itemView = recycledViews.remove(0);
			}
			final EmojiCommentText contentView = (EmojiCommentText) itemView.findViewById(R.id.supply_comment_tv);
			final StoneCommentInfo info = comments.get(i);
			String parentUserCode = info.getParentUserCode();
			String parentUserName = info.getParentUserName();
			// A user name equal to "null" falls back to the creator code.
			final String publiserCode = info.getUserName().equals("null") ? info.getCreateUser() : info.getUserName() ;

			StringBuilder sb = new StringBuilder();
			sb.append(publiserCode);
			boolean isHaveReply = true;
			// A parent code that is empty or "null" marks a plain comment. Otherwise the target
			// shows by parent name, or by parent code when the name is "null". Example: A replying
			// to B gives "A 回复 B : " followed by the comment.
			if (parentUserCode.equals("") || parentUserCode.equals("null")) {
				isHaveReply = false;
				parentUserCode = "";
			} else {
				parentUserCode = parentUserName.equals("null") ? parentUserCode : parentUserName;
			}
			final String finalName = parentUserCode;
			sb.append(isHaveReply ? " 回复 " : "").append(parentUserCode).append(" : ");
			// The first span goes with the commenter's name and opens their notes; the second goes
			// with the reply target, which is passed as an empty name for plain comments. A long
			// press on either span reports onCommentLongClick.
			contentView.setCommentText(sb.toString() + info.getComment(), TextView.BufferType.SPANNABLE, publiserCode, isHaveReply ? finalName : "", new CommentClickableSpan(linkColor, textColor, highlightColor, mutedColor) { //评论人
				@Override
				public void onClick(View widget) {
					super.onClick(widget);
					if (!isLoggedIn()) {
						openLogin();
					} else {
						openNotes( info.getCreateUser(), info.getUserHead(), publiserCode);
					}
				}

				@Override
				public void onSpanLongClick(boolean isVisible) {
					actionListener.onCommentLongClick(holder.getAdapterPosition(), info, commentPos);
				}
			}, new CommentClickableSpan(linkColor, textColor, highlightColor, mutedColor) { //回复目标
				@Override
				public void onClick(View widget) {
					super.onClick(widget);
					if (!isLoggedIn()) {
						openLogin();
					} else {
						// Opens the reply target's notes with the parent code and image, labelled
						// with the name shown.
						openNotes(info.getParentUserCode(), info.getParentUserImg(), finalName);
					}
				}

				@Override
				public void onSpanLongClick(boolean isVisible) {
					actionListener.onCommentLongClick(holder.getAdapterPosition(), info, commentPos);
				}
			}, null);

			// A tap on the whole comment row reports onCommentClick with the comment's index
			// within this post.
			itemView.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						actionListener.onCommentClick(itemView, holder.getAdapterPosition(), info, commentPos);
				}
			});
			itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					actionListener.onCommentLongClick(holder.getAdapterPosition(), info, commentPos);
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});
			holder.infoLayout.addView(itemView);
		}
	}

	public void openLogin() {
		Intent intent = new Intent(context, SuggestUserLoginActivity.class);
		context.startActivity(intent);
	}

	protected void callPublisher(PublishInfo info) {//拨打电话
		String phone = info.getUserPhone();
		Intent intent = new Intent();
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		intent.setData(Uri.parse("tel:" + phone));
		intent.setAction(Intent.ACTION_DIAL);
		context.startActivity(intent);
	}

	/**
	 * Always opens SupplyNotesActivity, whatever the post type, passing code, head and name as
	 * extras.
	 */
	public void openNotes(String createUser, String userHead, String name) {
		Intent intent = new Intent(context, SupplyNotesActivity.class);
		intent.putExtra("userCode", createUser);
		intent.putExtra("userHead", userHead);
		intent.putExtra("userName", name);
		context.startActivity(intent);
	}


	/**
	 * Needs to be set before rows are tapped, because the row handlers call it without a null
	 * check, unlike itemViewListener.
	 */
	public void setActionListener(OnSupplyActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public void setItemViewListener(OnItemViewClickListener itemViewListener) {
		this.itemViewListener = itemViewListener;
	}
}
