package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.UserUtils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation: sent ones, received ones with their sender's avatar, and the
 * app's own notices ("is_system_smg") as centred text. The time shows above a message that comes
 * more than a minute after the one before.
 */
class MessageAdapter extends BaseAdapter {
    private static final int TYPE_SENT = 0;
    private static final int TYPE_RECEIVED = 1;
    private static final int TYPE_SYSTEM = 2;
    private static final long TIME_GAP = 60 * 1000;

    private final Context context;
    private final LayoutInflater inflater;
    private final EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<EMMessage>();

    MessageAdapter(Context context, EMConversation conversation) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.conversation = conversation;
    }

    /**
     * Reads the conversation's messages again.
     */
    void refresh() {
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (message.getBooleanAttribute("is_system_smg", false)) {
            return TYPE_SYSTEM;
        }
        return message.direct() == EMMessage.Direct.SEND ? TYPE_SENT : TYPE_RECEIVED;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        int type = getItemViewType(position);
        if (convertView == null) {
            int layout = type == TYPE_SYSTEM ? R.layout.row_system_message
                    : type == TYPE_SENT ? R.layout.row_sent_message : R.layout.row_received_message;
            convertView = inflater.inflate(layout, parent, false);
        }
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        if (type == TYPE_SYSTEM) {
            ((TextView) convertView.findViewById(R.id.tv_system_msg)).setText(text);
            return convertView;
        }
        TextView timeView = (TextView) convertView.findViewById(R.id.timestamp);
        if (position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > TIME_GAP) {
            timeView.setText(DateUtils.formatDateTime(context, message.getMsgTime(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(text);
        UserUtils.setUserAvatar(context, message.getFrom(), (ImageView) convertView.findViewById(R.id.iv_userhead));
        return convertView;
    }
}
