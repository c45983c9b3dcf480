/*
 * Handles the "Normal alarm" broadcast. When the device is online it starts a full table sync
 * through AutoSyncActivity; otherwise it posts a notification saying the network was unavailable.
 */
package pelvabex.admin.quickrvisit;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.NotificationCompat;

import pelvabex.admin.quickrvisit.utils.DBHelper;

public class MyBroadcastReceiver extends BroadcastReceiver {
	DBHelper dbHelper;
	@Override
    public void onReceive(Context context, Intent intent) {
		System.out.println("@MyBroadcastReceiver =======Loaded....");
		// Any action that does not contain "Normal alarm", or no action at all, is ignored.
		if(intent.getAction()!=null && intent.getAction().contains("Normal alarm")){
			if (isOnline(context)) {
				syncAllTables(context);
			}else{
				addNotification(context,"Invoked Quikr Visit Auto Sync.Network Not Available",0);
				
			}
			
		}
    }
	
	
	 private void syncAllTables(Context context){
		 if (isOnline(context)) {
			System.out.println("@ syncAllTables ");
			AutoSyncActivity autoSyncActivity=new AutoSyncActivity(context);
			autoSyncActivity.beginsyncAllTables();
		 }
	 }
	
	//*********  add notification *****************
	
	public void addNotification(Context context,String message,int id){
		String strtitle = "Quikr Visit";
		Intent intent = new Intent(context, SplashActivity.class);

		// Tapping the notification opens SplashActivity. FLAG_UPDATE_CURRENT refreshes any
		// existing pending intent, and the caller's id means a later notice with the same id
		// replaces the earlier one.
		PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.actionbarlogo)
		.setTicker(message)
		.setContentTitle(strtitle)
		.setContentText(message)
		.setContentIntent(pIntent)
		.setAutoCancel(true);

		NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationmanager.notify(id, builder.build());

	}
	
	private boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

}
