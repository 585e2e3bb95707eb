/*
 * Lets the given ringtone play for three seconds, then stops it if it is still playing.
 */
package com.ixrelio.www.settings;

import android.media.Ringtone;

class RingtoneStopThread extends Thread{
	final AlarmReceiver receiver;
	final Ringtone ringtone;
	
	RingtoneStopThread(AlarmReceiver receiver, Ringtone ringtone){
		this.receiver = receiver;
		this.ringtone = ringtone;
	}
	
	@Override
	public void run(){
		// Any exception, including an interrupted sleep, is swallowed, and in that case the
		// ringtone is not stopped here.
		try {
			// 3秒后停止铃声
			sleep(3000);
			if(ringtone.isPlaying()){
				ringtone.stop();
			}
		} catch (Exception e) {
		}
	}
}
