/*
 * Creates the "kaito_notification" notification channel and posts notifications to it. On API 26
 * and later, createNotificationChannel must run before notifyMessage, because the builder names
 * that channel id. notifyMessage uses KAITOSystem.context, opens the activity named by the package
 * name plus ".Notification" when tapped, and writes any exception to the log instead of throwing
 * it.
 */
package jp.co.cydador.kaito;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import jp.co.cydador.full.KAITO.R;

public final class KAITONotifyUtil
{
	@TargetApi( 26 )
	public static void createNotificationChannel( Context context )
	{
		// 通知チャネルは API 26 以降のみ
		if( Build.VERSION.SDK_INT < 26 )
		{
			return;
		}
		NotificationManager notificationManager = (NotificationManager)context.getSystemService( context.NOTIFICATION_SERVICE );
		// This channel id must match the one passed to NotificationCompat.Builder in
		// notifyMessage.
		NotificationChannel channel = new NotificationChannel( "kaito_notification", context.getString( R.string.notification_channel_policy ), NotificationManager.IMPORTANCE_DEFAULT );
		channel.setLightColor( Color.BLUE );
		channel.setLockscreenVisibility( Notification.VISIBILITY_PRIVATE );
		notificationManager.createNotificationChannel( channel );
	}

	@SuppressLint( {"NewApi"} )
	public static void notifyMessage( int nid, String msg )
	{
		KAITOLogger.d( "KAITONotifyUtil", "notifyMessage() start" );
		try
		{
			Context ctx = KAITOSystem.context;
			Intent origin = new Intent();
			origin.setClassName( ctx, ctx.getPackageName() + ".Notification" );
			// The request code and intent are the same on every call, so each notification shares
			// one PendingIntent; the NewApi suppression covers FLAG_MUTABLE, a constant from a
			// later API level.
			PendingIntent contentIntent = PendingIntent.getActivity( ctx, 0, origin, PendingIntent.FLAG_MUTABLE );


			// Notification 生成
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder( ctx, "kaito_notification" );
			Notification notification;
			notificationBuilder.setAutoCancel( true );
			notificationBuilder.setSmallIcon( R.drawable.ic_status_logo );
			notificationBuilder.setTicker( msg );
			notificationBuilder.setWhen( System.currentTimeMillis() );
			notificationBuilder.setContentTitle( "KAITO" );
			notificationBuilder.setContentText( msg );
			// On API 26 and later, the channel's settings decide sound, vibration and lights, not
			// these defaults.
			notificationBuilder.setDefaults( Notification.DEFAULT_ALL );
			notificationBuilder.setWhen( System.currentTimeMillis() );
			notificationBuilder.setColor( 0xff61cdf5 );
			notificationBuilder.setContentIntent( contentIntent );
			notificationBuilder.setContentInfo( "Info" );
			notification = notificationBuilder.build();


			// Notification 設定
			NotificationManager notificationManager = (NotificationManager)ctx.getSystemService( Context.NOTIFICATION_SERVICE );
			// Posting again with the same nid replaces the notification that nid is already
			// showing.
			notificationManager.notify( nid, notification );
		}
		catch( Exception e )
		{
			KAITOLogger.d( "KAITONotifyUtil", "notifyMessage() error", e );
		}
	}
}
