package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.GroupUtils;
import com.easemob.chatuidemo.utils.UserUtils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: one row of unanswered invitations first when there are any, then the
 * conversations (name, last message, its time, unread count). The conversation list is the
 * caller's own, which it refreshes in place; a filter text narrows the rows to the conversations
 * whose name or id holds it.
 */
public class StoneChatAllHistoryAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<EMConversation> conversationList;
    private final List<EMConversation> shownList = new ArrayList<EMConversation>();
    private List<InviteMessage> inviteMessages;
    private String filterText = "";
    private ConversationFilter filter;

    /**
     * The resource argument is not used; each row is a row_chat_history layout.
     */
    public StoneChatAllHistoryAdapter(Context context, int resource, List<EMConversation> conversations,
                                      List<InviteMessage> inviteMessages) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.conversationList = conversations;
        this.inviteMessages = inviteMessages;
        applyFilter();
    }

    public void setInviteMessges(List<InviteMessage> inviteMessages) {
        this.inviteMessages = inviteMessages;
    }

    private int inviteRows() {
        return inviteMessages != null && inviteMessages.size() > 0 ? 1 : 0;
    }

    @Override
    public int getCount() {
        return inviteRows() + shownList.size();
    }

    /**
     * Row 0 is the list of invitations when there are any; every other row is its conversation.
     */
    @Override
    public Object getItem(int position) {
        if (position < inviteRows()) {
            return inviteMessages;
        }
        int index = position - inviteRows();
        return index >= 0 && index < shownList.size() ? shownList.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Takes the conversation out of the caller's list too.
     */
    public void remove(EMConversation conversation) {
        conversationList.remove(conversation);
        shownList.remove(conversation);
    }

    @Override
    public void notifyDataSetChanged() {
        applyFilter();
        super.notifyDataSetChanged();
    }

    void setFilterText(String text) {
        filterText = text == null ? "" : text.trim();
        notifyDataSetChanged();
    }

    private void applyFilter() {
        shownList.clear();
        for (EMConversation conversation : conversationList) {
            if (filterText.length() == 0 || conversation.conversationId().contains(filterText)
                    || displayName(conversation).contains(filterText)) {
                shownList.add(conversation);
            }
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ConversationFilter(this);
        }
        return filter;
    }

    private String displayName(EMConversation conversation) {
        if (conversation.isGroup()) {
            HxGroupHeader group = HxGroupHeader.getGroup(conversation.conversationId());
            return group == null ? conversation.conversationId() : group.getDefaultGroupName();
        }
        return UserUtils.getUserInfo(conversation.conversationId()).getNick();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_chat_history, parent, false);
        }
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.avatar);
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        TextView messageView = (TextView) convertView.findViewById(R.id.message);
        TextView timeView = (TextView) convertView.findViewById(R.id.time);
        TextView unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
        if (position < inviteRows()) {
            bindInvitations(avatarView, nameView, messageView, timeView, unreadView);
            return convertView;
        }
        EMConversation conversation = (EMConversation) getItem(position);
        String id = conversation.conversationId();
        if (conversation.isGroup()) {
            GroupUtils.setGroupNameAndHeader(context, id, nameView, avatarView);
        } else {
            nameView.setTag(id);
            User user = UserUtils.getUserInfo(id);
            nameView.setText(user.getNick());
            UserUtils.setUserAvatar(context, id, avatarView);
        }
        showUnread(unreadView, conversation.getUnreadMsgCount());
        EMMessage last = conversation.getLastMessage();
        if (last != null) {
            messageView.setText(textOf(last));
            timeView.setText(timeOf(last.getMsgTime()));
        } else {
            messageView.setText("");
            timeView.setText("");
        }
        return convertView;
    }

    private void bindInvitations(ImageView avatarView, TextView nameView, TextView messageView,
                                 TextView timeView, TextView unreadView) {
        nameView.setTag(null);
        avatarView.setImageResource(R.drawable.new_friends_icon);
        nameView.setText(R.string.Application_and_notify);
        InviteMessage latest = inviteMessages.get(0);
        for (InviteMessage message : inviteMessages) {
            if (message.createTime > latest.createTime) {
                latest = message;
            }
        }
        String from = latest.fromUserName == null ? latest.fromUserCode : latest.fromUserName;
        messageView.setText(latest.reason == null ? from : from + ": " + latest.reason);
        timeView.setText(timeOf(latest.createTime));
        showUnread(unreadView, inviteMessages.size());
    }

    private static void showUnread(TextView unreadView, int count) {
        if (count > 0) {
            unreadView.setText(String.valueOf(count));
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.INVISIBLE);
        }
    }

    private static String textOf(EMMessage message) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }

    /**
     * The time of day for today, else the date.
     */
    private String timeOf(long time) {
        int flags = DateUtils.isToday(time) ? DateUtils.FORMAT_SHOW_TIME
                : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL;
        return DateUtils.formatDateTime(context, time, flags);
    }
}
