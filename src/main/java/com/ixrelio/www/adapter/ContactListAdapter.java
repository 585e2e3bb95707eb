/*
 * Shows invitation and application messages as list rows, one per InviteMessage, for friend
 * requests (type 1), group chats (type 2) and enterprises (type 3). getView picks each row's
 * title, content text and buttons from the message's type and status. It then binds click listener
 * objects built from this adapter and that message. Most action methods below build a
 * ProgressDialog and pass it, with the message, to a worker runnable, a network callback or a
 * reason dialog. Most result handlers close that dialog and, when the request succeeds, set status
 * 4 (agreed) or 5 (refused), save the message, call notifyDataSetChanged and post an EmptyHolderE,
 * so the next getView draws the settled state.
 */
package com.ixrelio.www.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.R;
import com.ixrelio.www.event.EmptyHolderE;
import com.ixrelio.www.utils.DialogHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 显示申请与通知adapter
 */
public class ContactListAdapter extends BaseAdapter {

    /**
     * The caller's own list, not a copy: getCount, getMessage and removeMessage all read or change
     * this same object.
     */
    private List<InviteMessage> messages;
    /**
     * Package-private so the callback classes can reach it. Several of them cast it to Activity or
     * BasicActivity, so the adapter must be built with an activity context.
     */
    Context context;
    @Override
    public Object getItem(int position) {
        // Same lookup as getMessage; a position outside the list throws from List.get.
        return getMessage(position);
    }

    /**
     * objects becomes the live backing list, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public ContactListAdapter(Context context, List<InviteMessage> objects) {
        this.messages = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: row_contact is inflated only when convertView is null, otherwise the
        // last row's views come back as they were left. That is why most branches below set the
        // visibility of every button again.
        if(convertView==null){
            convertView = View.inflate(context,R.layout.row_contact,null);
        }
        ImageView avatar = ViewFinder.findCachedView(convertView,R.id.user_head);
        final TextView title =  ViewFinder.findCachedView(convertView,R.id.tv_message_title);
        final TextView name =  ViewFinder.findCachedView(convertView,R.id.name);
        final TextView btnAgree =  ViewFinder.findCachedView(convertView,R.id.button);
        final LinearLayout btnLayout = ViewFinder.findCachedView(convertView,R.id.btn_layout);
        final TextView btnRefuse =  ViewFinder.findCachedView(convertView,R.id.button2);
        TextView content =  ViewFinder.findCachedView(convertView,R.id.message);

        final InviteMessage message = getMessage(position);

        name.setText(message.fromUserName);
        // Enterprise rows: status 0 is an invite to join, 3 is someone applying to join this
        // enterprise, 1 and 2 are replies to the user's own job application, and 4 and 5 are the
        // agreed and refused end states.
        if (message.type == 3) {
            switch (message.status) {
                case 0: {
                /*
                被邀请加入企业
                 */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                    btnAgree.setEnabled(true);
                    btnAgree.setText("同意");
                    btnRefuse.setText("拒绝");
                    btnLayout.setVisibility(View.GONE);
                    title.setText("邀请加入企业");
                    content.setText("企业: " + message.enterpriseName);
                    btnAgree.setOnClickListener(new AttachInviteAgreeClickListener(this, message));
                    btnRefuse.setOnClickListener(new AttachInviteRefuseClickListener(this, message));
                    break;
                }
                case 1: {
                    btnAgree.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    title.setText("拒绝了你的就职申请");
                    break;
                }

                case 2: {
                    btnAgree.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    title.setText("同意了你的就职申请");
                    break;
                }

                case 3: {
                                /*
                            同意加入企业的申请
                             */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                    btnAgree.setEnabled(true);
                    btnAgree.setText("同意");
                    btnRefuse.setText("拒绝");
                    btnLayout.setVisibility(View.GONE);
                    title.setText("申请加入本企业");
                    // Agreeing to an enterprise application uses the listener nested in
                    // FeeListAdapter, while refusing uses AttachApplyRefuseClickListener; both
                    // receive this adapter and the message.
                    btnAgree.setOnClickListener(new FeeListAdapter.AgreeApplyClickListener(this, message));
                    btnRefuse.setOnClickListener(new AttachApplyRefuseClickListener(this, message));
                    break;
                }
                case 4: {
                            /*
                            同意成功
                             */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.GONE);
                    // Inside case 4 the status is 4, so this always yields 已同意; the same line in
                    // case 5 always yields 已拒绝.
                    btnAgree.setText(message.status == 5 ? "已拒绝" : "已同意");
                    btnAgree.setEnabled(false);
                    // A null enterpriseId marks a row that began as an application to this
                    // enterprise. Otherwise it began as an invite, so the enterprise name is shown
                    // in the extra layout.
                    if (message.enterpriseId == null) {
                        title.setText("申请加入本企业");
                        btnLayout.setVisibility(View.GONE);
                    } else {
                        title.setText("邀请你加入企业");
                        btnLayout.setVisibility(View.VISIBLE);
                        content.setText("企业: " + message.enterpriseName);
                    }
                    break;
                }

                case 5: {
                /*
                邀请拒绝成功
                 */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.GONE);
                    btnAgree.setText(message.status == 5 ? "已拒绝" : "已同意");
                    btnAgree.setEnabled(false);
                    if (message.enterpriseId == null) {
                        title.setText("申请加入本企业");
                        btnLayout.setVisibility(View.GONE);
                    } else {
                        title.setText("邀请你加入企业");
                        btnLayout.setVisibility(View.VISIBLE);
                        content.setText("企业: " + message.enterpriseName);
                    }
                    break;
                }

            }
        }

        // This is a plain if and not else-if, but one message can't have type 3 and type 2 at
        // once, so only one chain runs for a row.
        if (message.type == 2) {

            // Group rows: status 0 is an invite to a group chat, 3 is an application to join, 1
            // and 2 are replies, and 4 and 5 are the agreed and refused end states.
            switch (message.status) {
                case 0: {
                /*
                被邀请加入群聊
                 */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                    btnAgree.setEnabled(true);
                    btnAgree.setText("同意");
                    btnRefuse.setText("拒绝");
                    title.setText("邀请你加入群聊");
                    btnLayout.setVisibility(View.VISIBLE);
                    content.setText("群: " + message.groupName);
                    btnAgree.setOnClickListener(new GroupApplyAgreeClickListener(this, message));
                    btnRefuse.setOnClickListener(new GroupInviteRefuseClickListener(this, message));
                    break;
                }
                case 1: {
                    btnAgree.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    // In case 1 the status is never 2, so the title is always a refusal. isApply
                    // == 1 picks the 邀请 (invite) wording over the 入群 (join) wording.
                    if (message.isApply == 1) {
                        title.setText(message.status == 2 ? "同意了你的邀请申请" : "拒绝了你的邀请申请");
                        break;
                    }
                    title.setText(message.status == 2 ? "同意了你的入群申请" : "拒绝了你的入群申请");
                    break;
                }

                case 2: {
                    btnAgree.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    // Here the status is 2, so the title is always the agreement text, in the
                    // invite or the join wording.
                    if (message.isApply == 1) {
                        title.setText(message.status == 2 ? "同意了你的邀请申请" : "拒绝了你的邀请申请");
                        break;
                    }
                    title.setText(message.status == 2 ? "同意了你的入群申请" : "拒绝了你的入群申请");
                    break;
                }

                case 3: {
                                /*
            申请加入群聊
             */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                    btnAgree.setEnabled(true);
                    btnAgree.setText("同意");
                    btnRefuse.setText("拒绝");
                    title.setText("申请加入群聊");
                    btnLayout.setVisibility(View.VISIBLE);
                    content.setText("群: " + message.groupName);

                    // Group applications get this listener pair, while the group invites in case 0
                    // use GroupApplyAgreeClickListener and GroupInviteRefuseClickListener.
                    btnAgree.setOnClickListener(new GroupAgreeClickListener(this, message));
                    btnRefuse.setOnClickListener(new GroupApplyRefuseClickListener(this, message));
                    break;
                }
                case 4: {
                            /*
            同意成功
             */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.GONE);
                    btnAgree.setText(message.status == 5 ? "已拒绝" : "已同意");
                    btnAgree.setEnabled(false);
                    // isApply == 1 marks a row that began as an invite to the user, so the title
                    // reads 邀请你加入群聊; otherwise it began as an application.
                    if (message.isApply == 1) {
                        title.setText("邀请你加入群聊");
                    } else {
                        title.setText("申请加入群聊");
                    }
                    btnLayout.setVisibility(View.VISIBLE);
                    content.setText("群: " + message.groupName);
                    break;
                }
                case 5: {
            /*
            拒绝成功
             */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.GONE);
                    btnAgree.setText(message.status == 5 ? "已拒绝" : "已同意");
                    btnAgree.setEnabled(false);
                    if (message.isApply == 1) {
                        title.setText("邀请你加入群聊");
                    } else {
                        title.setText("申请加入群聊");
                    }
                    btnLayout.setVisibility(View.VISIBLE);
                    content.setText("群: " + message.groupName);
                    break;
                }

            }
        } else if (message.type == 1) {

            // Friend rows never use the extra layout, so it is hidden once before the switch
            // instead of in each case.
            btnLayout.setVisibility(View.GONE);

            // There is no case 3 for friend rows. Status 0 is an incoming request with live
            // buttons, 1 and 2 are replies to the user's own request, and 4 and 5 are the agreed
            // and refused end states.
            switch (message.status) {
                case 0: {
                    /*
                对方请求加为好友
                 */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                    btnAgree.setEnabled(true);
                    btnAgree.setText("同意");
                    btnRefuse.setText("拒绝");
                    title.setText("申请加为好友");
                    btnAgree.setOnClickListener(new FriendInviteAcceptClickListener(this, message));
                    // FriendInviteRejectClickListener sends this button to rejectInvitation below.
                    btnRefuse.setOnClickListener(new FriendInviteRejectClickListener(this, message));
                    break;
                }

                case 1: {
            /*
            对方拒绝加为好友
             */
                    btnAgree.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    // The status is 1 here, so the ternary always gives the refusal title; in case
                    // 2 the same ternary always gives the agreement title.
                    title.setText(message.status == 2 ? "同意了你的好友申请" : "拒绝了你的好友申请");
                    break;
                }
                case 2: {
            /*
            对方同意加为好友
             */
                    btnAgree.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    title.setText(message.status == 2 ? "同意了你的好友申请" : "拒绝了你的好友申请");
                    break;
                }
                case 4: {
            /*
            已同意好友申请
             */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.GONE);
                    // The status is 4 here, so the label is always 已同意; case 5 below always gets
                    // 已拒绝.
                    btnAgree.setText(message.status == 5 ? "已拒绝" : "已同意");
                    btnAgree.setEnabled(false);
                    title.setText("申请加为好友");
                    break;
                }
                case 5: {
                    /*
                    拒绝好友申请成功
                     */
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.GONE);
                    btnAgree.setText(message.status == 5 ? "已拒绝" : "已同意");
                    btnAgree.setEnabled(false);
                    title.setText("申请加为好友");
                    break;
                }
            }


        }

        // Runs for every row whatever its type, with ease_default_avatar as the placeholder and a
        // 50 by 50 size.
        ImageLoader.with(context).setUrl(message.imgUrl).placeholder(R.mipmap.ease_default_avatar).size(50, 50).into(avatar);
        return convertView;
    }

    /**
     * Declines a friend request from the refuse button. The SDK call runs on a new thread, off the
     * UI thread, and FriendInviteRejectRunnable posts a success or failure runnable back, each of
     * which closes this dialog.
     */
    void rejectInvitation(final InviteMessage message) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在拒绝...");
        // Only outside touches are blocked; the back key can still cancel the dialog, because
        // setCancelable is left at its default.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new FriendInviteRejectRunnable(this, message, pd)).start();
    }

    /**
     * Same flow as rejectInvitation, but the accept result is handled by FriendInviteAcceptSuccessRunnable or
     * FriendInviteAcceptFailureRunnable.
     */
    void acceptInvitation(final InviteMessage fmsg) {
        final ProgressDialog pd = new ProgressDialog(context);
        String str1 = context.getResources().getString(R.string.Are_agree_with);
        pd.setMessage(str1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        // Whichever result runnable runs on the UI thread afterwards closes this dialog.
        new Thread(new FriendInviteAcceptRunnable(this, fmsg, pd)).start();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    public InviteMessage getMessage(int position) {

        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. hasStableIds is not overridden, so BaseAdapter's false applies.
        return 0;
    }
    /**
     * 删除消息
     *
     * @param position
     */
    public void removeMessage(int position) {
        // Later positions shift down by one. No notify is made here, so the row stays on screen
        // until notifyDataSetChanged is called.
        messages.remove(position);
    }


    /**
     * Gives the same end state as a successful refusal elsewhere (status 5, saved, list redrawn,
     * EmptyHolderE posted), but sends no request of its own.
     */
    final void markRejected(InviteMessage fmsg) {
        fmsg.status = 5;
        fmsg.save();
        notifyDataSetChanged();
        EventBus.getDefault().post(new EmptyHolderE());
    }

    /**
     * The dialog is built here but never shown. GroupAgreeLookupCallback dismisses it when the group
     * lookup fails, and GroupAgreeAddMemberCallback dismisses it after adding the member.
     */
    final void agreeGroup(final InviteMessage fmsg) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在同意...");
        pd.setCanceledOnTouchOutside(false);

        // GroupAgreeLookupCallback gets the lookup result for fmsg.groupId and, on success, adds
        // belongUser and chains GroupAgreeAddMemberCallback.
        HxGroupHeader.get(fmsg.groupId, new GroupAgreeLookupCallback(this, fmsg, pd));
    }

    /**
     * The dialog is built here but not shown; GroupRefuseReasonClickListener shows and dismisses
     * it once a reason is confirmed.
     */
    final void refuseGroup(final InviteMessage fmsg) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在拒绝...");
        pd.setCanceledOnTouchOutside(false);

        // Asks for a reason first. GroupRefuseReasonClickListener then sends the refusal with that
        // text.
        DialogUtils.getInstance().showApplyWithUrl(context, fmsg.imgUrl, fmsg.fromUserName, "", new GroupRefuseReasonClickListener(this, pd, fmsg), false);

    }

    /**
     * Sends an agreement to a group application. GroupApplyAgreeCallback closes the dialog and
     * sets status 4 on success.
     */
    final void agreeGroupApply(final InviteMessage fmsg) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在同意...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        fmsg.agreeGroupApply(new GroupApplyAgreeCallback(this, pd, fmsg));
    }

    /**
     * Refuses an enterprise application. AttachApplyRefuseCallback closes the dialog and sets
     * status 5 on success.
     */
    final void refuseAttachApply(final InviteMessage fmsg) {


        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在拒绝...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        fmsg.refuseAttachApply(new AttachApplyRefuseCallback(this, pd, fmsg));
    }

    /**
     * Agrees to an enterprise application. AttachApplyAgreeCallback closes the dialog and sets
     * status 4 on success.
     */
    final void agreeAttachApply(final InviteMessage fmsg) {

        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在同意...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        fmsg.agreeAttachApply(new AttachApplyAgreeCallback(this, pd, fmsg));
    }

    /**
     * Refuses an enterprise invite. The reply goes to InviteStatusCallback together with this
     * dialog and the message.
     */
    final void refuseAttachInvite(final InviteMessage fmsg) {

        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在拒绝...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        fmsg.refuseAttachInvite(new InviteStatusCallback(this, pd, fmsg));
    }

    /**
     * Opens an AttachInviteDialog for the message through DialogHelper; the cast requires the
     * context to be an Activity.
     */
    final void showAttachInviteDialog(final InviteMessage fmsg) {


        DialogHelper.showDialog((Activity) context, new AttachInviteDialog(this, fmsg)).show();
    }


}
