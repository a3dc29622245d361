/*
 * Copies an InputStream into a file on a background thread while a progress dialog shows the
 * percentage done. onPreExecute builds the dialog on KAITOSystem.context and adds the task to the
 * static list. doInBackground copies in 8 KB blocks and publishes a percentage only when it
 * changes. onPostExecute or onCancelled then closes the dialog and reports to the Callback.
 * hideProgress is what takes a task off the list, and dispose closes and cancels every task still
 * on it. The task closes the stream it was given, both after a full copy and after a failure.
 */
package jp.co.cydador.kaito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.looper.KAITOTimer;

public final class KAITODownloadProgress extends AsyncTask<Void,Integer,Boolean>
{
	/**
	 * cancelled is true after any failed copy as well as after a user cancel; error is the
	 * failure's exception message, and null when the copy was cancelled.
	 */
	public interface Callback
	{
		void onComplete( KAITODownloadProgress sender, boolean cancelled, String error );
	}

	/**
	 * Holds the tasks whose dialog is showing, so that dispose can reach them all.
	 */
	public static final List<KAITODownloadProgress> list = Collections.synchronizedList( new ArrayList<KAITODownloadProgress>() );

	public final Callback mCallback;
	public final File mDownloadFile;
	/**
	 * Expected byte count; zero or less makes every computed percentage -1, which the dialog shows
	 * as "- %".
	 */
	public final long mLength;
	public final InputStream mInputStream;
	public AlertDialog mDialog;
	/**
	 * Set in onPreExecute and cleared in hideProgress; onProgressUpdate checks this for null, so
	 * an update that arrives after the dialog has closed does nothing.
	 */
	public TextView mTextPercent;
	public ProgressBar mProgressDownload;
	public String mError;

	public KAITODownloadProgress( String downloadFilePath, long size, InputStream is, Callback callback )
	{
		KAITOLogger.d( "KAITODownloadProgress", "KAITODownloadProgress() Start (downloadFilePath:" + downloadFilePath + " (" + size + " bytes)" );
		mDownloadFile = new File( downloadFilePath );
		mLength = size;
		mInputStream = is;
		mCallback = callback;
		KAITOLogger.d( "KAITODownloadProgress", "KAITODownloadProgress() End" );
	}

	@Override
	public void onPreExecute()
	{
		super.onPreExecute();
		final String name = mDownloadFile.getName();
		KAITOLogger.d( "KAITODownloadProgress", "showProgress() Start" );
		final Activity activity = KAITOSystem.context;
		// Back cannot close the dialog; only the Cancel button or a dismiss ends it, and both
		// paths lead to hideProgress, whose null check makes repeat calls harmless.
		final AlertDialog.Builder builder = new AlertDialog.Builder( activity )
			.setCancelable( false )
			.setOnDismissListener( new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss( DialogInterface dialog )
				{
					hideProgress();
				}
			})
			.setNegativeButton( android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
					KAITOLogger.d( "KAITODownloadProgress", "Download Cancelled" );
					hideProgress();
					// The copy loop also checks isCancelled after each block, so cancellation
					// takes effect once the current read returns.
					cancel( true );
				}
			});
		final View view = LayoutInflater.from( activity ).inflate( R.layout.kaito_download_progress, null );
		builder.setView( view );
		((TextView)view.findViewById( R.id.textFileName )).setText( name );
		mTextPercent = (TextView)view.findViewById( R.id.textPercent );
		mTextPercent.setText( "0%" );
		mProgressDownload = (ProgressBar)view.findViewById( R.id.progressDownload );
		mProgressDownload.setProgress( 0 );
		mDialog = builder.show();
		// The task is added only after the dialog is shown, so every task on the list has a dialog
		// for dispose to close.
		list.add( this );
		KAITOLogger.d( "KAITODownloadProgress", "showProgress() End" );
	}

	@Override
	public Boolean doInBackground( Void... to_be_ignored )
	{
		// ファイルコピー
		final File targetFile = mDownloadFile;
		KAITOLogger.d( "KAITODownloadProgress", "doInBackground() Start" );
		publishProgress( 0 );
		try( OutputStream os = new FileOutputStream( targetFile ) )
		{
			byte[] buff = new byte[ 8192 ];
			long downloadSize = 0L;
			int percent = 0;
			for( int read; (read=mInputStream.read( buff )) != -1; )
			{
				if( isCancelled() )
				{
					throw new InterruptedException( "Cancelled" );
				}
				os.write( buff, 0, read );
				downloadSize += read;

				// プロセス更新
				int currentPercent = (0L < mLength) ? Math.round( 100L * downloadSize / mLength ) : -1;
				currentPercent = Math.min( currentPercent, 100 );
				if( currentPercent != percent )
				{
					publishProgress( currentPercent );
					KAITOTimer.updateTimer();
					percent = currentPercent;
				}
			}
			// The file itself is closed by the try-with-resources block.
			mInputStream.close();
			return true;
		}
		catch( Throwable e )
		{
			// キャンセル時はエラーとしない
			if( !(e instanceof InterruptedException) )
			{
				mError = e.getMessage();
			}
			try { mInputStream.close(); } catch( IOException ignore ){}
			targetFile.delete();
			return false;
		}
		finally
		{
			KAITOLogger.d( "KAITODownloadProgress", "doInBackground() End" );
		}
	}

	@Override
	public void onProgressUpdate( Integer[] progress )
	{
		super.onProgressUpdate( progress );
		final int percent = progress[ 0 ];
		KAITOLogger.d( "KAITODownloadProgress", "onProgressUpdate() Start (" + percent + "%)" );
		TextView textPercent = mTextPercent;
		if( null != textPercent )
		{
			try
			{
				textPercent.setText( ((0<=percent) ? percent : "- ") + "%" );
				mProgressDownload.setProgress( percent );
			}
			catch( Throwable e ){}
		}
	}

	@Override
	public void onPostExecute( Boolean success )
	{
		KAITOLogger.d( "KAITODownloadProgress", "onPostExecute() Start (done: " + success + ", mError:" + mError + ")" );
		super.onPostExecute( success );
		hideProgress();
		mCallback.onComplete( this, !success, mError );
		KAITOLogger.d( "KAITODownloadProgress", "onPostExecute() End" );
	}

	/** After cancel(), AsyncTask calls this instead of onPostExecute: the callback hears of it here. */
	@Override
	public void onCancelled( Boolean success )
	{
		hideProgress();
		mCallback.onComplete( this, true, null );
	}

	/** Closes every progress dialog and cancels its download. */
	public static void dispose()
	{
		// The loop runs over a copy because hideProgress removes entries from list, and removing
		// from the list being iterated would break the iteration.
		for( KAITODownloadProgress progress : new ArrayList<>( list ) )
		{
			progress.hideProgress();
			progress.cancel( true );
		}
		list.clear();
	}

	public void hideProgress()
	{
		KAITOLogger.d( "KAITODownloadProgress", "hideProgress() Start" );
		Dialog dialog = mDialog;
		// A non-null dialog marks a task that is still showing; this guard lets the dismiss
		// listener, the Cancel button, onPostExecute, onCancelled and dispose all call this method
		// safely.
		if( null != dialog )
		{
			try{ dialog.dismiss(); } catch( Throwable ignore ){}
			mDialog = null;
			mTextPercent = null;
			mProgressDownload = null;
			list.remove( this );
		}
		KAITOLogger.d( "KAITODownloadProgress", "hideProgress() End" );
	}
}
