/*
 * Shows the user's chat conversations in a pull-to-refresh list, sorted by last-message time, with
 * pending invite messages handed to the same adapter. onActivityCreated builds the list, adapter,
 * search box and listeners; refreshList later refills the shared conversations list in place and
 * notifies the adapter. The list is refreshed when the fragment is shown again, on resume outside
 * a conflict, and on a ConflictEvent from EventBus. Registration happens in onCreate and is undone
 * in onDestroy. A long-press menu deletes either the invite row or one conversation.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.easemob.chatuidemo.adapter.StoneChatAllHistoryAdapter;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.ChatHistoryActivity;
import com.ixrelio.www.event.ConflictEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 聊天记录界面
 */
public class StoneChatFragment extends BasiceFragment 
{
	/**
	 * Inflated once and reused across view recreations; onDestroyView detaches it from its old
	 * parent so it can be returned again.
	 */
	private View rootView;
	/**
	 * The adapter is built from this instance, so refreshList clears and refills it instead of
	 * assigning a new list.
	 */
	private List<EMConversation> conversations = new ArrayList<EMConversation>();
	public RelativeLayout conflictLayout;
	public TextView conflictText;
	
	StoneChatAllHistoryAdapter adapter;
    private ListView listView;
    EditText searchEdit;
	ImageView searchClear;
	
	PullToRefreshListView pullList;
	private boolean conflicted;
	/**
	 * Mirrors the last onHiddenChanged value so onResume skips refreshing while hidden.
	 */
	private boolean hidden;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!EventBus.getDefault().isRegistered(this))
        {
        	EventBus.getDefault().register(this);
        }
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		if(rootView == null)
		{
			rootView = inflater.inflate(R.layout.fragment_stonechat, null);
		}
		return rootView;
	}
	
	public void setConflicted(boolean conflicted) {
		this.conflicted = conflicted;
	}

	

	/**
	 * Must run after listView, searchEdit and searchClear are assigned, which is why
	 * onActivityCreated calls it last.
	 */
	private void bindListeners() {
		listView.setOnItemClickListener(new StoneChatItemClickListener(this));
		searchEdit.addTextChangedListener(new StoneChatSearchWatcher(this));
		searchClear.setOnClickListener(new StoneChatClearClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		// 冲突状态下不初始化界面
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
			// Returning here leaves adapter, listView and the search views null, so refreshList
			// checks adapter before touching it.
			return;
		}
		conflictLayout = (RelativeLayout) getView().findViewById(R.id.conflict_layout);
		conflictText = (TextView) conflictLayout.findViewById(R.id.split_textview);
		
		conversations.addAll(loadConversations());
		pullList = (PullToRefreshListView) getView().findViewById(R.id.main_stone);
	    listView = pullList.getRefreshableView();
		pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		setupRefresh();
		setupLoadingLabels();
		
        adapter = new StoneChatAllHistoryAdapter(getActivity(), 1,
        		conversations, InviteMessage.getUnProcessorMessages());
        listView.setAdapter(adapter);
        //注册上下文菜单
		registerForContextMenu(listView);
        
		//搜索框
		searchEdit = (EditText) getView().findViewById(R.id.chat_all_history_search);
		searchEdit.setHint("搜索");
		searchClear = (ImageView) getView().findViewById(R.id.chat_all_history_clear);
		
		
		bindListeners();
	}
	
	private void setupRefresh() {
		pullList.setOnRefreshListener(new ChatRefreshListener(this));
	}

	protected void scheduleRefresh() {
		// Posts ChatRefreshTask to run on the list's view after a one-second delay.
		pullList.postDelayed(new ChatRefreshTask(this), 1000);
	}
	
	private void setupLoadingLabels() {
		ILoadingLayout proxy = pullList.getLoadingLayoutProxy(true, false);
		// 设置下拉刷新的文本
		proxy.setPullLabel("下拉刷新...");
		// 设置正在刷新的文本
		proxy.setRefreshingLabel("正在刷新...");
		// 设置释放刷新的文本
		proxy.setReleaseLabel("放开手立即刷新...");
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean returnVal = false;
		boolean delete = false;
		boolean def = item.getItemId() == R.id.delete_message;
		boolean move = item.getItemId() == R.id.move_to_top;
		// Both menu items take the same path below; the only difference is the flag passed to
		// deleteConversation, which is true only for delete_message.
		if (def || move) {
			returnVal = true;
			delete = def;
		} else {
			return super.onContextItemSelected(item);
		}
		
		final AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// 定位要操作的会话.
		int position = menuInfo.position - 1;
		ChatHistoryActivity hact = (ChatHistoryActivity) getActivity(); 
		if (InviteMessage.getUnProcessorMessages().size()  > 0 && position == 0) {
			// 删除数据库中的邀请消息, 并清空列表中的邀请消息.
			new Delete().from(InviteMessage.class).execute();
			adapter.setInviteMessges(new ArrayList<InviteMessage>());
		} else {
			EMConversation tobeDeleteCons = (EMConversation) adapter.getItem(position);
			if (tobeDeleteCons == null){
				return true;
			}
			
			// Removes the conversation from the chat client and its invite records before dropping
			// it from the adapter.
			EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.getUserName(), delete);
			InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
			inviteMessgeDao.deleteMessage(tobeDeleteCons.getUserName());
			
			adapter.remove(tobeDeleteCons);
		}
				
		adapter.notifyDataSetChanged();
		
		if (returnVal) {
			return returnVal;
		} 
		return super.onContextItemSelected(item);
	}
	
	/**
	 * Safe to call before the view exists; the list is refilled but the adapter is only updated
	 * once both the activity and the adapter are present.
	 */
	public void refreshList() {
		conversations.clear();
		conversations.addAll(loadConversations());
		// 需要Activity, 如果是在恢复程序使用的话.
		if (getActivity() != null && adapter != null) {
			adapter.setInviteMessges(InviteMessage.getUnProcessorMessages());
			adapter.notifyDataSetChanged();
		}
		
	}

	public void refreshOnUiThread() {
		// getActivity must be non-null here, since it is dereferenced without a check.
		getActivity().runOnUiThread(new ChatUpdateTask(this));
	}

	/**
	 * 获取所有的会话
	 * @return 排序后的会话列表
	 */
	private List<EMConversation> loadConversations() {
        // 获取所有会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages size为0的conversation
        /**
         * 先记录每个会话最后一条消息的时间,
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         */
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iterates the map while holding its own lock. Conversations with no messages are skipped
        // so they never appear in the list.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // A failure while sorting is only printed; the unsorted collected list is still
            // returned.
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
	}

	/**
	 * 根据最后一条消息的时间排序
	 * 
	 * @param sortList
	 */
	private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
        // Sorts on the Long captured in each Pair, so messages arriving during the sort cannot
        // change the keys.
        Collections.sort(sortList, new ConversationComparator(this));
	}
	
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			refreshList();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skips refreshing while the hosting ChatHistoryActivity reports a conflict; the cast
		// assumes that activity hosts this fragment.
		if (!hidden && !((ChatHistoryActivity)getActivity()).isConflicted) {
			refreshList();
		}
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup)rootView.getParent()).removeView(rootView);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	 /**
     * 接收冲突事件
     */ 
    @Subscribe 
    public void onEventMainThread(ConflictEvent event) 
    { 
    	// Marks the conflict and still reloads the list, so the displayed data reflects the
    	// client's current conversations.
    	setConflicted(true);
		refreshList();
    } 
}
