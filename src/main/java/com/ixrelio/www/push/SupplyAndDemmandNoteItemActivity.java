/*
 * Shows the detail page of one supply or purchase note. The intent's LIST_ID and TYPE extras
 * choose which record is fetched, and the parsed reply fills the pictures, comments and praises
 * lists and builds noteInfo before a delayed header update is posted. onCreate binds views, then
 * creates adapters and the popup, then reads the arguments and only then wires listeners, because
 * each step uses views, popupWindow, listId or noteType set by an earlier one. Comment, praise and
 * delete requests go to ServerApi with callback objects, and the result methods here parse such
 * reply strings, check their Result flag, edit the shared lists and post wrapper events on
 * EventBus. The activity stays registered on EventBus from onCreate to onDestroy and refreshes the
 * login user and favor icon when the login changes.
 */
package com.ixrelio.www.push;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.byl.testemoji.emoji.EmojiEditText;
import com.byl.testemoji.emoji.EmojiTextView;
import com.preference.stoneview.MyGridView;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.contentobj.StonePicture;
import com.ixrelio.contentobj.StonePraiseInfo;
import com.ixrelio.contentobj.StonePurchaseInfo;
import com.ixrelio.contentobj.StoneSupplyInfo;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.activity.AppShareActivity;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.CommentWrapper;
import com.ixrelio.www.event.LoginChangedEvent;
import com.ixrelio.www.event.NotifyReadEvent;
import com.ixrelio.www.event.PraiseWrapper;
import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.plate.PublishInfo;
import com.ixrelio.www.supply.PictureAdapter;
import com.ixrelio.www.supply.PurchaseNotesActivity;
import com.ixrelio.www.supply.SupplyNotesActivity;
import com.ixrelio.www.utils.FavorHelper;
import com.ixrelio.www.utils.HighlightLinkMovementMethod;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;
import dortevo.framework.util.UiHelper;

public class SupplyAndDemmandNoteItemActivity extends BasicActivity {

	/**
	 * Created in initPopup during onCreate, so onBackPressed can call isShowing without a null
	 * check; openOwnerNotes still checks for null.
	 */
	PopupWindow popupWindow;
	ImageView shareButton;
	/**
	 * Looked up inside the popup layout, not the activity layout, even though it has the same
	 * resource id as praiseView; the two are separate views.
	 */
	TextView popupTitle;
	private StoneUser currentUser;
	private ImageView logoImage;
	/**
	 * Read from the FAVOR_BEAN extra in loadArguments; it is null when that extra is absent.
	 */
	private FavorBean favorBean;
	ImageView ownerAvatar;
	ImageView ownerBadge;
	TextView ownerNameView;
	TextView ownerOfficeView;
	TextView statusView;
	private MyGridView pictureGrid;
	MyListView commentList;
	PictureAdapter pictureAdapter;
	NoteItemCommentAdapter commentAdapter;
	/**
	 * Null until a detail reply has been fully parsed; it is built as StoneSupplyInfo or
	 * StonePurchaseInfo, and share, delete, comment, praise and owner-notes actions read it.
	 */
	PublishInfo noteInfo;
	EmojiTextView contentText;
	TextView dateView;
	EmojiEditText commentInput;
	ScrollView scrollView;
	/**
	 * When true, submitComment sends the comment at selectedPosition as the parent; when false the
	 * parent id is "0".
	 */
	boolean isReplying;
	/**
	 * Index into comments used for replying and for deleting; it must still point at the same
	 * comment when the delete reply arrives, because onDeleteCommentResult removes by this index.
	 */
	int selectedPosition;
	TextView deletedHint;
	boolean initialized;
	/**
	 * Taken from the LIST_ID extra and may be null; markNotifiesRead and bindListeners handle
	 * null, while the server calls pass it on as it is.
	 */
	String listId;
	/**
	 * 0 means supply; every other value from the TYPE extra is treated as purchase throughout this
	 * class.
	 */
	private int noteType;
	private TextView praiseView;
	/**
	 * Filled by the detail parsers and handed to PictureAdapter; shareNote builds the share image
	 * addresses from it.
	 */
	private ArrayList<StonePicture> pictures = new ArrayList<>();
	ArrayList<StoneCommentInfo> comments = new ArrayList<>();
	private List<StonePraiseInfo> praises = new ArrayList<>();
	/**
	 * Maps each praising user's display key (the name, or the code when the name is the text
	 * "null") to that user's praise.
	 */
	Map<String, StonePraiseInfo> praiseByUser = new HashMap<>();
	/**
	 * Set by hasUserPraised to the position of the current user's praise; it stays -1 until a
	 * match has been found.
	 */
	int praiseIndex = -1;
	/**
	 * Set when the detail request answers NO_DATA; shareNote checks it before checking noteInfo.
	 */
	boolean isDeleted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supplynote_item_detail);
		// bindViews must come first, because initAdapters sets adapters on pictureGrid and
		// commentList, which are null before it runs.
		bindViews();
		initAdapters();

		// loadArguments sets listId and noteType and sends the detail request; bindListeners and
		// markNotifiesRead read listId, so they follow it.
		loadArguments();
		bindListeners();
		EventBus.getDefault().register(this);

		markNotifiesRead();
	}

	// Marks every stored notification of this note as read and clicked.
	private void markNotifiesRead() {
		Select s = new Select();
		// This matches every stored notification with this listId, or with none when LIST_ID is
		// missing. Readers are told through NotifyReadEvent after all rows are saved.
		List<NotifyCenterInfo> list = listId == null ? s.from(NotifyCenterInfo.class).where("listId is null").<NotifyCenterInfo>execute()
				: s.from(NotifyCenterInfo.class).where("listId=?", listId).<NotifyCenterInfo>execute();
		for (NotifyCenterInfo entry : list) {
			entry.isRead = 1;
			entry.hasClick = 1;
			entry.save();
		}
		EventBus.getDefault().post(new NotifyReadEvent());
	}
	

	/**
	 * The favor type name and the icon to update both come from this activity, and a
	 * NoteToastCallback bound to it is passed along.
	 */
	final void addFavor(String noteId) {
		FavorHelper.addFavorChecked(getTypeName(), noteId, logoImage, new NoteToastCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onBackPressed() {
		// A visible popup is closed first, so one back press dismisses it and a second one leaves
		// the page.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			goBack();
		}
	}

	final void goBack() {
		// When the application reports no other open activities, HomeActivity is started before
		// finishing, so Home is shown once this page closes.
		if (((StoneApplication) getApplication()).noActivities()) {
			startActivity(new Intent(this, HomeActivity.class));
		}
		finish();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void bindListeners() {
		// Favor state is synced only when a note id was passed; with a null listId the icon keeps
		// its layout state.
		if (listId != null) {
			FavorHelper.syncFavorStatus(SupplyAndDemmandNoteItemActivity.this,
					logoImage, getTypeName(), listId);

		}
		// Each listener object receives this activity and can reach its non-private methods and
		// fields.
		findViewById(R.id.activity_supplynote_item_retry).setOnClickListener(new NoteItemShareClickListener(this));
		findViewById(R.id.head_right).setOnClickListener(new NoteItemDeleteClickListener(this));
		deletedHint.setOnClickListener(new NoteItemReloadClickListener(this));
		findViewById(R.id.activiy_favor).setOnClickListener(new NoteItemBackClickListener(this)); 
		commentList.setOnTouchListener(new NoteItemTouchHideKeyboardListener(this));
		commentList.setOnItemLongClickListener(new NoteItemCommentLongClickListener(this));
		commentList.setOnCreateContextMenuListener(new NoteItemContextMenuListener(this));
		commentList.setOnItemClickListener(new NoteItemCommentReplyClickListener(this));
		shareButton.setOnClickListener(new PopupToggleClickListener(this));
		findViewById(R.id.activity_supplynote_comment_send_button).setOnClickListener(new CommentSubmitClickListener(this));
		ownerAvatar.setOnClickListener(new ActionCheckClickListener(this));
		logoImage.setOnClickListener(new NoteItemFavorClickListener(this));
	}



	final void openOwnerNotes() {
		Intent intent;
		// Type 0 opens the owner's supply list; any other type opens the owner's purchase list.
		if (noteType == 0) {
			intent = new Intent(this, SupplyNotesActivity.class);
		} else {
			intent = new Intent(this, PurchaseNotesActivity.class);
		}
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		
		
		// noteInfo must be loaded before this runs, since the owner's code, portrait and name come
		// from it.
		intent.putExtra("userCode", noteInfo.getCreateUser());
		intent.putExtra("userHead", noteInfo.getPublishHead());
		intent.putExtra("userName", noteInfo.getPublishUser());
		
		
		startActivity(intent);
	}

	protected void shareNote() {
		// The deleted check comes first, because a NO_DATA reply sets isDeleted and never builds
		// noteInfo.
		if (isDeleted) {
			toast("该信息已被删除");
		} else if (noteInfo == null) {
			toast("加载明细中,请稍等");
		} else {
			Intent intent = new Intent(this, AppShareActivity.class);
			intent.putExtra("share_type", 4);
			// The title's tag and wording depend on noteType, with the owner's published name
			// between them.
			intent.putExtra("share_title", (noteType == 0 ? "【供应】" : "【求购】") + noteInfo.getPublishUser()
							+ (noteType == 0 ? "发布了一条供应信息!《示例应用》" : "发布了一条求购信息!《示例应用》"));
			ArrayList<String> images = new ArrayList<String>();
			// Each picture URL is relative, so the API host is put in front of it; the same list
			// feeds both the image-list extra and the single share image.
			for (int i = 0; i < pictures.size(); i++) {
				images.add("http://appapi.example" + pictures.get(i).getPictureUrl());
			}
			intent.putStringArrayListExtra("share_image_url_on_qq", images);
			intent.putExtra("share_summary", "“" + noteInfo.getPublishMessage() + "”");
			// The first picture is the share image; a note with no pictures uses a fixed default
			// image.
			intent.putExtra("share_image_url", images.size() > 0 ? images.get(0) : "http://app.example/upload/img/share/shareimg.png");
			// The target page path differs by type and ends with listId.
			intent.putExtra("share_target_url", "http://appapi.example" 
					+ (noteType == 0 ? "/home/supply?id=" : "/home/purchase?id=") + listId);
			startActivity(intent);
			// The share screen slides in from the right, and this page gets no exit animation.
			overridePendingTransition(R.anim.right_in, 0);
		}
	}

	protected void deleteNote() {
		// noteInfo must not be null here; the type is read from the loaded note, not from
		// noteType.
		String listDirection = noteInfo.getPublishInfoType();
		// Any publish type other than "supply" is treated as purchase (status 1).
		int status = listDirection.equals("supply") ? 0 : 1;
		ServerApi.getInstance().deleteSupplyOrPurchaseById(status, listId, new DeleteResponseListener(this));
		
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Menu item 0 deletes the comment at selectedPosition, and every other item falls through
		// to the default handling. The id is read now, but the list entry is removed only in
		// onDeleteCommentResult.
		if (item.getItemId() == 0) {
			String sureinfo = comments.get(selectedPosition).getCommentId();
			ServerApi.getInstance().deleteComment(sureinfo, new NoteItemCommentsCallback(this, this));
		}

		return super.onContextItemSelected(item);
	}

	/**
	 * Parses the delete reply. On success it removes the comment at selectedPosition, refreshes
	 * the list and posts a CommentWrapper that carries the removed comment with liked set. On
	 * failure it passes MSG_CODE to onErrorResult. A malformed reply is only logged and leaves the
	 * list unchanged.
	 */
	protected void onDeleteCommentResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			if (object.getBoolean("Result")) {
				toast("删除成功");
				// Removes by position, so selectedPosition must not have changed since the delete
				// request was sent.
				StoneCommentInfo comment = comments.remove(selectedPosition);
				commentAdapter.notifyDataSetChanged();
				CommentWrapper wrapper = new CommentWrapper();
				wrapper.liked = true;
				wrapper.comment = comment;
				EventBus.getDefault().post(wrapper);
			} else {
				onErrorResult(object.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The parent id is "0" for a top-level comment; when replying, it is the id of the comment at
	 * selectedPosition. pattern is the comment text, and noteInfo supplies the comment key, so it
	 * must be loaded.
	 */
	protected void submitComment(String pattern) {
		String parentCommentId = (isReplying) ? comments.get(selectedPosition).getCommentId() : "0";
		ServerApi.getInstance().addComment(pattern, noteInfo.getCommentKey(), parentCommentId, new NoteItemRefreshCallback(this));
	}

	/**
	 * Builds the new comment from the reply's Data object and appends it, so it shows last. Every
	 * key is required; a missing one raises JSONException, which is only logged and adds nothing.
	 */
	protected void onCommentResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			if (object.getBoolean("Result")) {

				UiHelper.getInstance().reset(this);
				JSONObject json = object.getJSONObject("Data");
				String COMMENT_ID=json.getString("COMMENT_ID"); ;
				String IDENTITY_ID=json.getString("IDENTITY_ID"); ;
				String PARENT_ID=json.getString("PARENT_ID"); ;
				String OFFICE_NAME=json.getString("OFFICE_NAME"); ;
				String COMMENT=json.getString("COMMENT"); ;
				boolean IS_DEL=json.getBoolean("IS_DEL"); ;
				String OFFICE_CODE=json.getString("OFFICE_CODE"); ;
				String CREATE_USER=json.getString("CREATE_USER"); ;
				String CREATE_TIME=json.getString("CREATE_TIME"); ;
				String UPDATE_USER=json.getString("UPDATE_USER"); ;
				String UPDATE_TIME=json.getString("UPDATE_TIME"); ;
				String REC=json.getString("REC"); ;
				String USER_PORTRAIT=json.getString("USER_PORTRAIT"); ;
				String USER_NAME=json.getString("USER_NAME"); ;
				String PARENT_USER_NAME=json.getString("PARENT_USER_NAME"); ;
				String PARENT_USER_CODE=json.getString("PARENT_USER_CODE"); ;
				String PARENT_USER_PORTRAIT=json.getString("PARENT_USER_PORTRAIT"); ;
				StoneCommentInfo comment = new StoneCommentInfo(COMMENT_ID,COMMENT,IS_DEL,IDENTITY_ID,PARENT_ID,OFFICE_NAME,OFFICE_CODE,CREATE_USER,CREATE_TIME,UPDATE_USER,UPDATE_TIME,REC,USER_PORTRAIT,USER_NAME,PARENT_USER_NAME,PARENT_USER_CODE,PARENT_USER_PORTRAIT);
				
				// The posted wrapper has expanded set and carries the same comment object, unlike
				// the deletion wrapper, which sets liked.
				comments.add(comment);
				commentAdapter.notifyDataSetChanged();
				CommentWrapper wrapper = new CommentWrapper();
				wrapper.expanded = true;
				wrapper.comment = comment;
				EventBus.getDefault().post(wrapper);
			} else {
				onErrorResult(object.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	


	private void initAdapters() {
		// Picture cell width is a third of what the screen leaves after 86dp. For example, a
		// 1080px screen at density 3 gives (1080 - 258) / 3 = 274px, and integer division drops
		// any remainder.
		int width = (ScreenUtils.getScreenWidth(this) -
				DensityUtils.dp2px(this, 86.0F)) / 3;
		pictureAdapter = new PictureAdapter(pictures, this, width);
		commentAdapter = new NoteItemCommentAdapter(this);
		pictureGrid.setAdapter(pictureAdapter);
		commentList.setAdapter(commentAdapter);
		// The login user is read once here and replaced only when a LoginChangedEvent arrives.
		currentUser = AppSettings.getInstance().getLoginUser(this);
		// initPopup runs inside initAdapters, so popupWindow exists before any listener or back
		// press can use it.
		initPopup();
	}

	private String getTypeName() {
		// Only 0 maps to "Supply". FavorHelper receives this capitalised form, while the praise
		// requests use upper-case names.
		return noteType == 0 ? "Supply" : "Purchase";
	}

	@SuppressLint("InflateParams")
	private void initPopup() {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.menu_supplynote_popup, null);
		// The popup is 166dp by 30dp and not focusable, so key events such as back still reach the
		// activity.
		popupWindow = new PopupWindow(layout, DensityUtils.dp2px(this, 166.0F), DensityUtils.dp2px(this, 30.0F), false);
		popupWindow.setAnimationStyle(R.style.popupwin_anim);
		popupTitle = (TextView) layout.findViewById(R.id.activity_supplynote_item_detail_praise);
		// The popup's two buttons get their own listener objects, each bound to this activity.
		layout.findViewById(R.id.menu_supplynote_popup_favor).setOnClickListener(new NoteItemLoginGuardClickListener(this));
		layout.findViewById(R.id.menu_supplynote_popup_reply).setOnClickListener(new ReplyBoxOpenClickListener(this));
	}

	/**
	 * Sends a praise deletion for this note's praise key on behalf of the current user;
	 * currentUser and noteInfo must both be non-null.
	 */
	final void sendPraise() {
		String publishID = noteInfo.getPraiseKey();
		String publishInfoUser = currentUser.getUserCode();
		// The server type name is "SUPPLY" for type 0 and "PURCHASE" otherwise.
		String num = noteType == 0 ? "SUPPLY" : "PURCHASE";
		ServerApi.getInstance().deletePraise(publishID, num, publishInfoUser,new NoteItemDetailCallback(this));
	}

	/**
	 * Removes the current user's praise after a successful reply, using the praiseIndex that
	 * hasUserPraised set; that index must point into praises, and an empty list skips everything.
	 * The wrapper is posted before the removal, so subscribers still get the praise object and the
	 * note's praise key.
	 */
	protected void onCancelPraiseResult(String result) {
		if (!praises.isEmpty()) {
			JSONObject object;
			try {
				object = new JSONObject(result);
				if (object.getBoolean("Result")) {
					PraiseWrapper wrapper = new PraiseWrapper();
					wrapper.selected = false;
					wrapper.praise = praises.get(praiseIndex);
					wrapper.text = noteInfo.getPraiseKey();
					EventBus.getDefault().post(wrapper);
					// Removing by index shifts later praises down, so praiseIndex stays stale
					// until hasUserPraised runs again.
					praises.remove(praiseIndex);
					refreshPraiseList();
				} else {
					onErrorResult(object.getString("MSG_CODE"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends a new praise for this note's publish id as the current user; it uses getPublishId,
	 * while the deletion uses getPraiseKey.
	 */
	final void sendFavor() {
		String publishId = noteInfo.getPublishId();
		String publishUser = currentUser.getUserCode();
		String typeName = noteType == 0 ? "SUPPLY" : "PURCHASE";
		ServerApi.getInstance().addPraise(publishId, typeName, publishUser, new NoteItemReplyCallback(this));

	}

	/**
	 * On success it deletes every StonePraiseInfo row in the local table, not only this note's,
	 * and then builds the new praise from Data. The praise goes to the front of praises only when
	 * no praise with the same user code is there, and only then is a selected wrapper posted.
	 */
	protected void onPraiseResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			if (object.getBoolean("Result")) {
				new Delete().from(StonePraiseInfo.class).execute();
				JSONObject json=object.getJSONObject("Data");
				String MESSAGE_ID=json.getString("MESSAGE_ID");
				String MESSAGE_TYPE=json.getString("MESSAGE_TYPE");
				String IDENTITY_ID=json.getString("IDENTITY_ID");
				String USER_CODE=json.getString("USER_CODE");
				String USER_NAME=json.getString("USER_NAME");
				String USER_TYPE=json.getString("USER_TYPE");
				String USER_IMG=json.getString("USER_IMG");
				String CREATE_USER=json.getString("CREATE_USER");
				String CREATE_TIME=json.getString("CREATE_TIME");
				String UPDATE_USER=json.getString("UPDATE_USER");
				String UPDATE_TIME=json.getString("UPDATE_TIME");
				String REC=json.getString("REC");
				StonePraiseInfo praise=new StonePraiseInfo(MESSAGE_ID,MESSAGE_TYPE,IDENTITY_ID,USER_CODE,USER_NAME,USER_TYPE,USER_IMG,CREATE_USER,CREATE_TIME,UPDATE_USER,UPDATE_TIME,REC);
				if (!containsPraise(praises, praise)) {

					praises.add(0, praise);
					PraiseWrapper wrapper = new PraiseWrapper();
					wrapper.selected = true;
					wrapper.praise = praise;
					wrapper.text = noteInfo.getPraiseKey();
					EventBus.getDefault().post(wrapper);
				}

				// The map key is the user name, or the user code when the name came back as the
				// text "null". An existing key is kept, so if two users are both named A, the map
				// holds the first one's praise.
				if (!praiseByUser.containsKey((USER_NAME.equals("null") ? USER_CODE : USER_NAME))) {
					praiseByUser.put((!USER_NAME.equals("null") ? USER_NAME : USER_CODE), praise);
				}

				// The list is redrawn even when the praise was already present.
				refreshPraiseList();
			} else {
				onErrorResult(object.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scans the list in order comparing praise user codes; an empty list gives false, and the
	 * first match ends the loop.
	 */
	private boolean containsPraise(List<StonePraiseInfo> list, StonePraiseInfo praise) {
		boolean flag = false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getPraiseUserCode().equals(praise.getPraiseUserCode())) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Returns false without scanning when nobody is logged in. On a match it stores the position
	 * in praiseIndex as a side effect; without a match praiseIndex keeps its previous value.
	 */
	protected boolean hasUserPraised() {
		
		boolean hasPraised = false;
		if (isUserLogin()) {
			String userCode = currentUser.getUserCode();
			for (int i = 0; i < praises.size(); i++) {
				if (praises.get(i).getPraiseUserCode().equals(userCode)) {
					hasPraised = true;
					praiseIndex = i;
					break;
				}
			}
		}
		return hasPraised;

	}

	final void loadArguments() {
		initialized = true;
		listId = getIntent().getStringExtra("LIST_ID");
		// A missing TYPE extra defaults to 0, so the page then acts as a supply note.
		noteType = getIntent().getIntExtra("TYPE", 0);
		favorBean = (FavorBean) getIntent().getParcelableExtra("FAVOR_BEAN");
		// Type 0 requests the supply record and any other value the purchase record, each with its
		// own callback class.
		if (noteType == 0) {
			ServerApi.getInstance().getSupplyById(listId, new NoteItemPageLoadCallback(this, this));
		} else {
			ServerApi.getInstance().getPurchaseById(listId, new NoteItemExtraLoadCallback(this, this));
		}
		((TextView) findViewById(R.id.head_center_text)).setText(noteType == 0 ? "供应明细" : "求购明细");
	}

	/**
	 * Parses a supply detail reply. Pictures, comments and praises are appended to the existing
	 * lists without clearing them. noteInfo is assigned only after all three arrays parse, so a
	 * JSONException midway leaves partly filled lists while noteInfo stays unset. A JSON null read
	 * with getString arrives as the text "null", which is why such values are compared with that
	 * word.
	 */
	public void onSupplyDetailResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			if (object.getBoolean("Result")) {
			
				
				JSONObject json=object.getJSONObject("Data");
				// Every key below is required; getString and getBoolean throw for a missing one.
				String SUPPLY_ID=json.getString("SUPPLY_ID");
				String MESSAGES=json.getString("MESSAGES");
				String LOGO_IMG=json.getString("LOGO_IMG");
				String USER_IMG=json.getString("USER_IMG");
				String USER_NAME=json.getString("USER_NAME");
				String OFFICE_NAME=json.getString("OFFICE_NAME");
				String IDENTITY_ID=json.getString("IDENTITY_ID");
				String MESSAGES_DATE=json.getString("MESSAGES_DATE");
				String ITEM_TYPE=json.getString("ITEM_TYPE");
				String ITEM_PRO=json.getString("ITEM_PRO");
				String STATUS=json.getString("STATUS");
				String SOURCE=json.getString("SOURCE");
				String LOCATION=json.getString("LOCATION");
				boolean IS_DEL=json.getBoolean("IS_DEL");
				boolean IS_TOP=json.getBoolean("IS_TOP");
				String OFFICE_CODE=json.getString("OFFICE_CODE");
				String CREATE_USER=json.getString("CREATE_USER");
				String CREATE_TIME=json.getString("CREATE_TIME");
				String UPDATE_USER=json.getString("UPDATE_USER");
				String UPDATE_TIME=json.getString("UPDATE_TIME");
				String REC=json.getString("REC");
				String MOBILEPHONE=json.getString("MOBILEPHONE");

				JSONArray imgsArr=json.getJSONArray("IMGS");
				for(int i=0;i<imgsArr.length();i++){
					JSONObject imgjson=imgsArr.getJSONObject(i);
					String picid=imgjson.getString("PICTURE_ID");
					String picIDENTITY_ID=imgjson.getString("IDENTITY_ID");
					String picPATH=imgjson.getString("PATH");
					String picFILE_NAME=imgjson.getString("FILE_NAME");
					// The stored picture path is PATH followed by FILE_NAME; for example, "/up/"
					// and "x.jpg" give "/up/x.jpg".
					picPATH=picPATH+picFILE_NAME;
					String picTYPE=imgjson.getString("TYPE");
					boolean picIS_DEL=imgjson.getBoolean("IS_DEL");
					String picOFFICE_CODE=imgjson.getString("OFFICE_CODE");
					String picCREATE_USER=imgjson.getString("CREATE_USER");
					String picCREATE_TIME=imgjson.getString("CREATE_TIME");
					String picUPDATE_USER=imgjson.getString("UPDATE_USER");
					String picUPDATE_TIME=imgjson.getString("UPDATE_TIME");
					String picREC=imgjson.getString("REC");
				StonePicture pic = new StonePicture(picid,picIDENTITY_ID,picPATH, picTYPE,picIS_DEL,picOFFICE_CODE,picCREATE_USER,picCREATE_TIME,picUPDATE_USER,picUPDATE_TIME,picREC);
					pictures.add(pic);
					
				}
				
				// Comments keep the server's order and are appended after any already held.
				JSONArray commentsArr=json.getJSONArray("COMMENT");
				for(int i=0;i<commentsArr.length();i++)
				{
					JSONObject commentjson=commentsArr.getJSONObject(i);
					String comCOMMENT_ID=commentjson.getString("COMMENT_ID");
					String comIDENTITY_ID=commentjson.getString("IDENTITY_ID");
					String comPARENT_ID=commentjson.getString("PARENT_ID");
					String comOFFICE_NAME=commentjson.getString("OFFICE_NAME");
					String comCOMMENT=commentjson.getString("COMMENT");
					String comUSER_PORTRAIT=commentjson.getString("USER_PORTRAIT");
					boolean comIS_DEL=commentjson.getBoolean("IS_DEL");
					String comOFFICE_CODE=commentjson.getString("OFFICE_CODE");
					String comCREATE_USER=commentjson.getString("CREATE_USER");
					String comCREATE_TIME=commentjson.getString("CREATE_TIME");
					String comUPDATE_USER=commentjson.getString("UPDATE_USER");
					String comUPDATE_TIME=commentjson.getString("UPDATE_TIME");
					String comREC=commentjson.getString("REC");
					String comUSER_NAME=commentjson.getString("USER_NAME");
					String comPARENT_USER_NAME=commentjson.getString("PARENT_USER_NAME");			
					String comPARENT_USER_CODE=commentjson.getString("PARENT_USER_CODE");
					String comPARENT_USER_PORTRAIT=commentjson.getString("PARENT_USER_PORTRAIT");
					StoneCommentInfo comment=new StoneCommentInfo(comCOMMENT_ID,comCOMMENT,comIS_DEL,comIDENTITY_ID,comPARENT_ID,comOFFICE_NAME,comOFFICE_CODE,comCREATE_USER,comCREATE_TIME,comUPDATE_USER,comUPDATE_TIME,comREC,comUSER_PORTRAIT,comUSER_NAME,comPARENT_USER_NAME,comPARENT_USER_CODE,comPARENT_USER_PORTRAIT);
					comments.add(comment);
				}

				JSONArray praisesArr=json.getJSONArray("PRAISE_USERS");
				for(int i=0;i<praisesArr.length();i++)
				{
					JSONObject praisejson=praisesArr.getJSONObject(i);
					String praMESSAGE_ID=praisejson.getString("MESSAGE_ID");
					String praMESSAGE_TYPE=praisejson.getString("MESSAGE_TYPE");
					String praIDENTITY_ID=praisejson.getString("IDENTITY_ID");
					String praUSER_CODE=praisejson.getString("USER_CODE");
					String praUSER_NAME=praisejson.getString("USER_NAME");
					String praUSER_TYPE=praisejson.getString("USER_TYPE");
					String praUSER_IMG=praisejson.getString("USER_IMG");
					String praCREATE_USER=praisejson.getString("CREATE_USER");
					String praCREATE_TIME=praisejson.getString("CREATE_TIME");
					String praUPDATE_USER=praisejson.getString("UPDATE_USER");
					String praUPDATE_TIME=praisejson.getString("UPDATE_TIME");
					String praREC=praisejson.getString("REC");
					StonePraiseInfo praise=new StonePraiseInfo(praMESSAGE_ID,praMESSAGE_TYPE,praIDENTITY_ID,praUSER_CODE,praUSER_NAME,praUSER_TYPE,praUSER_IMG,praCREATE_USER,praCREATE_TIME,praUPDATE_USER,praUPDATE_TIME,praREC);
					praises.add(praise);
					// Unlike in onPraiseResult, put replaces an earlier entry with the same key,
					// so the last praise under a shared name wins.
					praiseByUser.put(!praUSER_NAME.equals("null") ? praUSER_NAME : praUSER_CODE, praise);
				}

				// The first argument is an empty string, and a MESSAGES value of "null" becomes
				// empty text.
				noteInfo = new StoneSupplyInfo("", 
						SUPPLY_ID, 
						MESSAGES.equals("null") ? "" : MESSAGES, 
						LOGO_IMG, 
						USER_IMG, 
						USER_NAME, 
						OFFICE_NAME, 
						IDENTITY_ID, 
						MESSAGES_DATE, 
						ITEM_TYPE, 
						ITEM_PRO, 
						STATUS, 
						SOURCE, 
						LOCATION, 
						IS_DEL, 
						IS_TOP, 
						OFFICE_CODE, 
						CREATE_USER, 
						CREATE_TIME, 
						UPDATE_USER, 
						UPDATE_TIME, 
						REC, 
						MOBILEPHONE);

				// The header update is posted only on success, after noteInfo and the lists are
				// complete.
				scheduleRefresh();
			} else {
				String ent = object.getString("MSG_CODE");
				// NO_DATA marks the note deleted, shows the notice both as a toast and in
				// deletedHint, and leaves noteInfo unset; any other code goes to onErrorResult.
				if (ent.equals("NO_DATA")) {
					isDeleted = true;
					toast("该信息已被删除");
					deletedHint.setText("该信息已被删除");
				} else {
					onErrorResult(ent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses a purchase detail reply the same way as onSupplyDetailResult. It differs in the id
	 * key PURCHASE_ID, in the note class it builds and in the order of that class's constructor
	 * arguments.
	 */
	public void onPurchaseDetailResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			if (object.getBoolean("Result")) {
			
				JSONObject json=object.getJSONObject("Data");
				String PURCHASE_ID=json.getString("PURCHASE_ID");
				String  MESSAGES=json.getString("MESSAGES");
				String LOGO_IMG=json.getString("LOGO_IMG");
				String USER_IMG=json.getString("USER_IMG");
				String OFFICE_NAME=json.getString("OFFICE_NAME");
				String USER_NAME=json.getString("USER_NAME");
				String  IDENTITY_ID=json.getString("IDENTITY_ID");
				String MESSAGES_DATE=json.getString("MESSAGES_DATE");
				String ITEM_TYPE=json.getString("ITEM_TYPE");
				String ITEM_PRO=json.getString("ITEM_PRO");
				String STATUS=json.getString("STATUS");
				String SOURCE=json.getString("SOURCE");
				String LOCATION=json.getString("LOCATION");
				boolean IS_DEL=json.getBoolean("IS_DEL");
				boolean IS_TOP=json.getBoolean("IS_TOP");
				String OFFICE_CODE=json.getString("OFFICE_CODE");
				String CREATE_USER=json.getString("CREATE_USER");
				String CREATE_TIME=json.getString("CREATE_TIME");
				String UPDATE_USER=json.getString("UPDATE_USER");
				String UPDATE_TIME=json.getString("UPDATE_TIME");
				String REC=json.getString("REC");
				String MOBILEPHONE=json.getString("MOBILEPHONE");

				JSONArray imgsArr=json.getJSONArray("IMGS");
				for(int i=0;i<imgsArr.length();i++){
					JSONObject imgjson=imgsArr.getJSONObject(i);
					String picid=imgjson.getString("PICTURE_ID");
					String picIDENTITY_ID=imgjson.getString("IDENTITY_ID");
					String picPATH=imgjson.getString("PATH");
					String picFILE_NAME=imgjson.getString("FILE_NAME");
					picPATH=picPATH+picFILE_NAME;
					String picTYPE=imgjson.getString("TYPE");
					boolean picIS_DEL=imgjson.getBoolean("IS_DEL");
					String picOFFICE_CODE=imgjson.getString("OFFICE_CODE");
					String picCREATE_USER=imgjson.getString("CREATE_USER");
					String picCREATE_TIME=imgjson.getString("CREATE_TIME");
					String picUPDATE_USER=imgjson.getString("UPDATE_USER");
					String picUPDATE_TIME=imgjson.getString("UPDATE_TIME");
					String picREC=imgjson.getString("REC");
				StonePicture pic = new StonePicture(picid,picIDENTITY_ID,picPATH, picTYPE,picIS_DEL,picOFFICE_CODE,picCREATE_USER,picCREATE_TIME,picUPDATE_USER,picUPDATE_TIME,picREC);
					pictures.add(pic);
					
				}
				
				JSONArray commentsArr=json.getJSONArray("COMMENT");
				for(int i=0;i<commentsArr.length();i++)
				{
					JSONObject commentjson=commentsArr.getJSONObject(i);
					String comCOMMENT_ID=commentjson.getString("COMMENT_ID");
					String comIDENTITY_ID=commentjson.getString("IDENTITY_ID");
					String comPARENT_ID=commentjson.getString("PARENT_ID");
					String comOFFICE_NAME=commentjson.getString("OFFICE_NAME");
					String comCOMMENT=commentjson.getString("COMMENT");
					boolean comIS_DEL=commentjson.getBoolean("IS_DEL");
					String comOFFICE_CODE=commentjson.getString("OFFICE_CODE");
					String comCREATE_USER=commentjson.getString("CREATE_USER");
					String comCREATE_TIME=commentjson.getString("CREATE_TIME");
					String comUPDATE_USER=commentjson.getString("UPDATE_USER");
					String comUPDATE_TIME=commentjson.getString("UPDATE_TIME");
					String comREC=commentjson.getString("REC");
					String comUSER_NAME=commentjson.getString("USER_NAME");
					String comPARENT_USER_NAME=commentjson.getString("PARENT_USER_NAME");			
					String comPARENT_USER_CODE=commentjson.getString("PARENT_USER_CODE");
					String comUSER_PORTRAIT=commentjson.getString("USER_PORTRAIT");
					String comPARENT_USER_PORTRAIT=commentjson.getString("PARENT_USER_PORTRAIT");
					StoneCommentInfo comment=new StoneCommentInfo(comCOMMENT_ID,comCOMMENT,comIS_DEL,comIDENTITY_ID,comPARENT_ID,comOFFICE_NAME,comOFFICE_CODE,comCREATE_USER,comCREATE_TIME,comUPDATE_USER,comUPDATE_TIME,comREC,comUSER_PORTRAIT,comUSER_NAME,comPARENT_USER_NAME,comPARENT_USER_CODE,comPARENT_USER_PORTRAIT);
					comments.add(comment);
				}

				JSONArray praisesArr=json.getJSONArray("PRAISE_USERS");
				for(int i=0;i<praisesArr.length();i++)
				{
					JSONObject praisejson=praisesArr.getJSONObject(i);
					String praMESSAGE_ID=praisejson.getString("MESSAGE_ID");
					String praMESSAGE_TYPE=praisejson.getString("MESSAGE_TYPE");
					String praIDENTITY_ID=praisejson.getString("IDENTITY_ID");
					String praUSER_CODE=praisejson.getString("USER_CODE");
					String praUSER_NAME=praisejson.getString("USER_NAME");
					String praUSER_TYPE=praisejson.getString("USER_TYPE");
					String praUSER_IMG=praisejson.getString("USER_IMG");
					String praCREATE_USER=praisejson.getString("CREATE_USER");
					String praCREATE_TIME=praisejson.getString("CREATE_TIME");
					String praUPDATE_USER=praisejson.getString("UPDATE_USER");
					String praUPDATE_TIME=praisejson.getString("UPDATE_TIME");
					String praREC=praisejson.getString("REC");
					StonePraiseInfo praise=new StonePraiseInfo(praMESSAGE_ID,praMESSAGE_TYPE,praIDENTITY_ID,praUSER_CODE,praUSER_NAME,praUSER_TYPE,praUSER_IMG,praCREATE_USER,praCREATE_TIME,praUPDATE_USER,praUPDATE_TIME,praREC);
					praises.add(praise);
					praiseByUser.put(!praUSER_NAME.equals("null") ? praUSER_NAME : praUSER_CODE, praise);
				}

				// StonePurchaseInfo takes ITEM_TYPE and ITEM_PRO before IDENTITY_ID and
				// MESSAGES_DATE, and SOURCE and LOCATION before STATUS, so this call and the
				// StoneSupplyInfo call cannot be swapped.
				noteInfo = new StonePurchaseInfo("", 
						PURCHASE_ID, 
						MESSAGES.equals("null") ? "" : MESSAGES, 
						LOGO_IMG, 
						USER_IMG, 
						USER_NAME, 
						OFFICE_NAME, 
						ITEM_TYPE, 
						ITEM_PRO, 
						IDENTITY_ID, 
						MESSAGES_DATE, 
						SOURCE, 
						LOCATION, 
						STATUS, 
						IS_DEL, 
						IS_TOP, 
						OFFICE_CODE, 
						CREATE_USER, 
						CREATE_TIME, 
						UPDATE_USER, 
						UPDATE_TIME, 
						REC, 
						MOBILEPHONE);
			
				// As in the supply path, the refresh follows a complete parse.
				scheduleRefresh();
			} else {
				String ent = object.getString("MSG_CODE");
				if (ent.equals("NO_DATA")) {
					isDeleted = true;
					toast("该信息已被删除");
					deletedHint.setText("该信息已被删除");
				} else {
					onErrorResult(ent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void scheduleRefresh() {
		// Posting through a view runs the updater on the UI thread about 500 ms later.
		ownerNameView.postDelayed(new NoteItemHeaderUpdater(this), 500L);
	}

	private void bindViews() {
		// Every lookup depends on setContentView having set the detail layout first.
		deletedHint =  (TextView) findViewById(R.id.activity_supplynote_item_deleted);
		ownerAvatar = (ImageView) findViewById(R.id.user_portrait);
		ownerBadge = (ImageView) findViewById(R.id.activity_note_modify_owner);
		ownerNameView = (TextView) findViewById(R.id.activity_supply_note_owner_name);
		ownerOfficeView = (TextView) findViewById(R.id.activity_supplynote_item_owner_office);
		contentText = (EmojiTextView) findViewById(R.id.activity_supplynote_item_content);
		dateView = (TextView) findViewById(R.id.activity_supplynote_item_date);
		statusView = (TextView) findViewById(R.id.activity_supplynote_item_supplytype);
		pictureGrid = (MyGridView) findViewById(R.id.activity_supply_note_picture);
		commentList = (MyListView) findViewById(R.id.activity_supplynote_comment_list);
		commentInput = (EmojiEditText) findViewById(R.id.activity_supplynote_comment_input);
		scrollView = (ScrollView) findViewById(R.id.activity_supplynote_scroll);
		shareButton = (ImageView) findViewById(R.id.share_button);
		praiseView = (TextView) findViewById(R.id.activity_supplynote_item_detail_praise);
		// logoImage is the icon passed to FavorHelper for syncing and adding favors.
		logoImage = (ImageView) findViewById(R.id.favor_essential);
	}
	
	// Renders the praising users as HTML links, then swaps the URL spans for custom click spans.
	public void refreshPraiseList() {
		View layout = findViewById(R.id.activity_supplynote_item_detail_praise_layout);
		// With no praises, the whole praise row is hidden.
		if (praises.size() == 0) {
			layout.setVisibility(View.GONE);
		} else {
			if (layout.getVisibility() == View.GONE) {
				layout.setVisibility(View.VISIBLE);
			}
			StringBuilder texts = new StringBuilder();
			for (int i=0;i<praises.size();i++) {
				// The shown name falls back to the user code when the name is the text "null".
				String tmp = praises.get(i).getPraiseUserName().equals("null") ? praises.get(i).getPraiseUserCode()
						: praises.get(i).getPraiseUserName();
				// Each name becomes both the link text and its href and is followed by a space;
				// for example, praises named A and with code u2 give two links, A and u2.
				texts.append("<a style=\"text-decoration:none;\" href= " + tmp +">"+tmp+" </a>");
			}
			praiseView.setText(Html.fromHtml(texts.toString()));
			// Setting a movement method makes the TextView keep its text as a Spannable, which the
			// cast two lines below relies on.
			praiseView.setMovementMethod(HighlightLinkMovementMethod.getInstance());
			CharSequence text = praiseView.getText();
			int end = text.length();
			Spannable spannableText = (Spannable) praiseView.getText();
			URLSpan[] spans = spannableText.getSpans(0, end, URLSpan.class);
			// A copy of the text with all spans cleared gets one custom click span per original
			// link, placed over the same range and given three colors plus the original URLSpan.
			SpannableStringBuilder ssb = new SpannableStringBuilder(text);
			ssb.clearSpans();
			for(URLSpan span : spans){
				int start = spannableText.getSpanStart(span);
				int end1 = spannableText.getSpanEnd(span);
				NoteItemPraiseLinkClickListener myURLSpan = new NoteItemPraiseLinkClickListener(this, 
						getResources().getColor(R.color.mark), getResources().getColor(R.color.title_red),getResources().getColor(R.color.default_color), span);
				ssb.setSpan(myURLSpan, start, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
			}
			praiseView.setText(ssb);
			
		}
	}

	// Builds "prefix 回复 suffix" with the reply marker colored; only the prefix when there is no suffix.
	final SpannableStringBuilder buildReplyText(String prefix, String suffix) {
		SpannableStringBuilder ssb;
		// A null, empty or "null" suffix gives the prefix alone, with no coloring.
		if (suffix == null || suffix.equals("") || suffix.equals("null")) {
			ssb = new SpannableStringBuilder(prefix);
		} else {
			int index = prefix.length();
			ssb = new SpannableStringBuilder(prefix + " 回复 " + suffix);
			int color = getResources().getColor(R.color.title_red);
			// The colored range starts right after the prefix and covers four characters: a space,
			// the two-character marker and a space. For example, the prefix "Tom" colors positions
			// 3 to 7.
			ssb.setSpan(new ForegroundColorSpan(color), index, index + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return ssb;
	}

	/**
	 * Subscribed from onCreate until onDestroy; called when the login changes.
	 */
	@Subscribe
	public void onEventMainThread(LoginChangedEvent e) {
		// Reads the login user again, so praise requests and hasUserPraised use the new account.
		// It then re-syncs the favor icon, here without the null check on listId that
		// bindListeners applies.
		currentUser = getCurrentLoginUser();
		FavorHelper.syncFavorStatus(SupplyAndDemmandNoteItemActivity.this, logoImage, getTypeName(), listId);

	}

}
