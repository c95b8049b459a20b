/*
 * Listens on the local broadcast bus for change lists of one object type and forwards them to a
 * callback. The callback's getObjectType() picks the action name through
 * ChangesExecutor.getIntentName. register and unregister attach or detach the receiver with
 * LocalBroadcastManager, and onReceive unpacks the list that ChangesExecutor stored under
 * INTENT_PARAM_NAME.
 */
package com.garleno.cloud.network.syncup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleno.cloud.network.dto.ChangesDto;

import java.util.ArrayList;
import java.util.List;

public class ChangesBroadcastReceiver extends BroadcastReceiver
{
    private ChangesBroadcastCallback callback;
	public ChangesBroadcastReceiver(ChangesBroadcastCallback callback)
	{
        this.callback = callback;
	}
	
	public static IntentFilter getIntentFilter(ChangesDto.ObjectType objectType){
		return new IntentFilter(ChangesExecutor.getIntentName(objectType));
	}

    public interface ChangesBroadcastCallback
    {
        ChangesDto.ObjectType getObjectType();
        void onReceive(List<ChangesDto> changes);
    }

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(final Context context, Intent intent)
	{
		// The extra is the ArrayList that ChangesExecutor.sendBroadcast put into the intent, so
		// the unchecked cast matches it. A receiver for COMMAND also gets NOTIFICATION changes,
		// since those are broadcast under the COMMAND action.
		ArrayList<ChangesDto> list = (ArrayList<ChangesDto>) intent.getExtras().get(ChangesExecutor.INTENT_PARAM_NAME);
        callback.onReceive(list);
	}

	public IntentFilter getIntentFilter()
	{
		return getIntentFilter(callback.getObjectType());
	}
	
	public void register(Context context){
		LocalBroadcastManager.getInstance(context).registerReceiver(this, getIntentFilter());
	}
	
	public void unregister(Context context){
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
	}

}
