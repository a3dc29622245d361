/*
 * Asks for a PIN whose hash is stored in the KAITO_PINCODE_HASH preference. authenticate returns
 * true at once when no hash is stored or an earlier call in this process succeeded. Otherwise it
 * shows a modal PIN dialog in a loop and counts failures in a stored preference against the
 * KAITO_PINCODE_ERROR_MAX custom policy, which defaults to 10; a value of 0 means no limit.
 * Reaching the limit, or confirming the forgot-PIN path, calls KAITOSystem.deactivate and returns
 * false.
 */
package jp.co.cydador.kaito;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.policy.CustomPolicy;

/** PINコード認証 */
public final class KAITOPincode
{
	/**
	 * This is static, so one success is enough for the rest of the process's life.
	 */
	public static boolean authenticated = false;

	public static boolean authenticate( Context context )
	{
		String hash = KAITOStorage.getPref( "KAITO_PINCODE_HASH" );
		if( !authenticated && !hash.isEmpty() )
		{
			// 繰り返し失敗回数取得
			int num = 0;
			try
			{
				// A missing or non-numeric stored count counts as 0.
				num = Integer.parseInt( KAITOStorage.getPref( "KAITO_PINCODE_ERROR_COUNT" ) );
			}
			catch( Exception ignore ){}

			// 繰り返し失敗回数上限取得
			int max = 10;
			final String max_string = CustomPolicy.KAITO_PINCODE_ERROR_MAX.getValue();
			if( null != max_string )
			{
				// A policy value that is set but is not a number becomes -1, so "abc" takes the
				// same error path as "-5".
				max = -1;
				try{ max = Integer.parseInt( max_string ); } catch( Exception ignore ){}
			}
			if( max < 0 )
			{
				// カスタムポリシー設定値不正（負数）
				KAITODialog.alert( context,
					context.getString( R.string.kaito_title_error ),
					context.getString( R.string.kaito_custompolicy_error_invalid, CustomPolicy.KAITO_PINCODE_ERROR_MAX.name() ) );
				return false;
			}

			// 認証ループ
			while( max == 0 || num < max )
			{
				KAITODialog D = new KAITODialog();
				final AlertDialog.Builder builder = new AlertDialog.Builder( context );
				final View v = LayoutInflater.from( context ).inflate( R.layout.kaito_pin_auth, null );
				builder.setView( v );
				((TextView)v.findViewById( R.id.textCounter )).setText( (0==max || 0==num) ? "" : context.getString( R.string.kaito_pincode_auth_counter, String.valueOf( num ), String.valueOf( max ) ) );
				EditText editText = (EditText)v.findViewById( R.id.editTextPincode );
				builder.setPositiveButton( android.R.string.ok, D );
				builder.setNeutralButton( R.string.kaito_pincode_auth_forget, D );
				builder.setCancelable( false );
				builder.setOnDismissListener( D );
				D.onShowListener = new KAITODialog$2( editText );
				// This blocks until a button is pressed or the dialog is dismissed, and returns
				// which happened.
				int result = D.showModal( builder );

				// 結果確認
				switch( result )
				{
				case DialogInterface.BUTTON_POSITIVE:		// OK
					if( hash.equals( KAITODialog.getPincodeHash( editText.getText().toString() ) ) ) result = 0; else result = 1;
					break;
				case DialogInterface.BUTTON_NEUTRAL:		// 忘れた
					result = 2;
					break;
				default:
					result = -1;
					break;
				}
				switch( result )
				{
				case 0:		// 正しいPIN
					KAITOStorage.setPref( "KAITO_PINCODE_ERROR_COUNT", String.valueOf( 0 ) );
					authenticated = true;
					return true;
				case 1:		// 正しくないPIN
					num++;
					KAITOStorage.setPref( "KAITO_PINCODE_ERROR_COUNT", String.valueOf( num ) );
					KAITODialog.alert( context, null, context.getString( R.string.kaito_pincode_auth_error_incorrect ) );
					break;
				case 2:		// 忘れた
					// Declining this confirmation shows the PIN dialog again without counting a
					// failure.
					if( KAITODialog.confirm( R.string.kaito_pincode_button_back, context, null, context.getString( R.string.kaito_pincode_auth_message_reset ) ) )
					{
						KAITOSystem.deactivate( context );
						return false;
					}
					break;
				default:
					// A dismissal without a button returns false and does not add to the failure
					// count.
					return false;
				}
			}
			KAITODialog.alert( context, null, context.getString( R.string.kaito_pincode_auth_error_max ) );
			KAITOSystem.deactivate( context );
			return false;
		}
		return true;
	}
}
