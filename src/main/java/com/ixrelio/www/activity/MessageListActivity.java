/*
 * Shows the locally stored push messages of one kind, newest first, with the kind chosen by the
 * "TYPE" intent extra. onCreate sets the header text and runs the ActiveAndroid query for that
 * kind, stores the rows in the messages field, and only then attaches a MessageListAdapter built
 * from the activity itself.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

import java.util.List;

public class MessageListActivity extends BasicActivity {

	private ListView listView;
	/**
	 * Not private, so classes built from this activity can reach it. It stays null when TYPE
	 * matches none of the three branches below.
	 */
	List<NotifyCenterInfo> messages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		listView = (ListView) findViewById(R.id.listview);
		// TYPE must be present, because each branch calls equals on it.
		String type = getIntent().getStringExtra("TYPE");
		TextView headerView = (TextView) findViewById(R.id.header_label);

		if (type.equals("supply")) {
			headerView.setText("供求推送记录");
			messages = new Select().from(NotifyCenterInfo.class)
					.where("messageType=?", type)
					.orderBy("createTime DESC").execute();
		}
		// "notification" and "news" open the same merged list, so either value shows rows of both
		// kinds under the same "通知" header.
		if (type.equals("notification") || type.equals("news")) {
			headerView.setText("通知");
			messages = new Select().from(NotifyCenterInfo.class)
					.where("messageType=? or " + "messageType=?", "notification",
							"news").orderBy("createTime DESC")
					.execute();
		}
		if (type.equals("office")) {
			headerView.setText("企业推送记录");
			messages = new Select().from(NotifyCenterInfo.class)
					.where("messageType=?", type)
					.orderBy("createTime DESC").execute();
		}
		// Runs after the query so that messages is already filled when the adapter is created.
		listView.setAdapter(new MessageListAdapter(this));
		findViewById(R.id.close_button).setOnClickListener(
				new MessageListCloseListener(this));
	}
}
