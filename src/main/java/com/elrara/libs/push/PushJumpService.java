/*
 * Service started by notification taps. For intents carrying from=1 it opens
 * PushConfig.activityClass with the message link and type. It then stops itself for that start id.
 */
package com.elrara.libs.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.common.android.lib.util.Logger;

public class PushJumpService extends Service{

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent != null){
			
			int from = intent.getIntExtra("from", 0);
			Logger.debug("PushJumpService", "onStartCommand--------------from = " + from);
			if(from == 1){
				handleJump(intent);
			}
		}
		
		
		// Stopping by startId only ends the service if no newer start request is pending.
		this.stopSelf(startId);
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void handleJump(Intent intent){

		int type = intent.getIntExtra(PushNotifier.KEY_PUSH_MSG_TYPE, -1);
		String link = intent.getStringExtra(PushNotifier.KEY_PUSH_MSG_LINK);
		Logger.debug("PushJumpService","onNotificationClick():type = " + type + " , link = " + link);
		
		if(PushConfig.activityClass == null){
			Logger.debug("PushJumpService","push jump error,please init pushJumpHandleClass");
			return;
		}
		
		Intent start = new Intent(this, PushConfig.activityClass);
		// NEW_TASK is required to start an activity from a service context. CLEAR_TOP together
		// with SINGLE_TOP brings an existing instance forward and delivers the intent to its
		// onNewIntent.
		start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		start.putExtra("link", link);
		start.putExtra("from", "push");
		start.putExtra("type", type);

		startActivity(start);
	}
}
