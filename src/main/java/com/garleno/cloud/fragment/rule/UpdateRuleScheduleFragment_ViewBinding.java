/*
 * Connects UpdateRuleScheduleFragment to its inflated layout. The constructor looks up each bound
 * view by id, stores it in the fragment's field, and attaches a debouncing click listener that
 * calls the matching @OnClick method. It keeps its own reference to every clickable view, so
 * unbind can detach the listeners after clearing the fragment's fields. unbind may run only once
 * per binding; a second call throws.
 */
package com.garleno.cloud.fragment.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleScheduleFragment_ViewBinding implements Unbinder{
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private UpdateRuleScheduleFragment target;

	public UpdateRuleScheduleFragment_ViewBinding(final UpdateRuleScheduleFragment target, View source)
	{
		this.target=target;

		// findRequiredView fails with the given description if the id is absent, so the layout
		// must contain every bound id.
		target.scheduleContainer=Utils.findRequiredView(source, R.id.schedule_container, "field 'scheduleContainer'");

		View view;
		view=Utils.findRequiredView(source, R.id.item_repeat, "field 'repeatView' and method 'onRepeatViewClickListener'");
		target.repeatView=view;
		// Kept apart from the fragment field so unbind can still remove the listener after that
		// field is cleared.
		repeatItemView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){

			@Override
			public void doClick(View p0)
			{
				target.onRepeatViewClickListener();
			}
		});

		view=Utils.findRequiredView(source, R.id.item_schedule_type, "field 'scheduleView' and method 'onScheduleViewClickListener'");
		target.scheduleView=view;
		scheduleItemView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){

			@Override
			public void doClick(View p0)
			{
				target.onScheduleViewClickListener();
			}
		});

		view=Utils.findRequiredView(source, R.id.item_at, "field 'atView' and method 'onAtViewClickListener'");
		target.atView=view;
		atItemView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){

			@Override
			public void doClick(View p0)
			{
				target.onAtViewClickListener();
			}
		});

		view=Utils.findRequiredView(source, R.id.item_start, "field 'startView' and method 'onStartViewClickListener'");
		target.startView=view;
		startItemView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){

			@Override
			public void doClick(View p0)
			{
				target.onStartViewClickListener();
			}
		});

		view=Utils.findRequiredView(source, R.id.item_end, "field 'endView' and method 'onEndViewClickListener'");
		target.endView=view;
		endItemView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){

			@Override
			public void doClick(View p0)
			{
				target.onEndViewClickListener();
			}
		});

		view=Utils.findRequiredView(source, R.id.reset_schedule_button, "field 'resetScheduleButton' and method 'onResetScheduleButtonClickListener'");
		// The reset button is the only field typed TextView, so it is cast with a check; the plain
		// View is kept for listener removal.
		target.resetScheduleButton=Utils.castView(view, R.id.reset_schedule_button, "field 'resetScheduleButton'", TextView.class);
		resetButtonView=view;
		view.setOnClickListener(new DebouncingOnClickListener(){

			@Override
			public void doClick(View p0)
			{
				target.onResetScheduleButtonClickListener();
			}
		});
	}

	/**
	 * Clickable views held only so unbind can detach their listeners.
	 */
	private View resetButtonView;
	private View endItemView;
	private View startItemView;
	private View atItemView;
	private View scheduleItemView;
	private View repeatItemView;

	@Override
	public void unbind()
	{
		UpdateRuleScheduleFragment target=this.target;
		if(target==null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target=null;

		target.scheduleContainer=null;
		target.repeatView=null;
		target.scheduleView=null;
		target.atView=null;
		target.startView=null;
		target.endView=null;
		target.resetScheduleButton=null;

		// Removing the listeners stops these views from calling into the fragment after unbinding.
		repeatItemView.setOnClickListener(null);
		repeatItemView=null;
		scheduleItemView.setOnClickListener(null);
		scheduleItemView=null;
		atItemView.setOnClickListener(null);
		atItemView=null;
		startItemView.setOnClickListener(null);
		startItemView=null;
		endItemView.setOnClickListener(null);
		endItemView=null;
		resetButtonView.setOnClickListener(null);
		resetButtonView=null;
	}
}
