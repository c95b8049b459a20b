/*
 * Lets the user edit the schedule part of a rule: the weekdays it repeats on, whether it runs all
 * day, at one time or between two times, and those times. onAttach takes a clone of the rule from
 * the hosting ActivityWithRuleEdit. Click handlers open dialogs through DialogUtil, and the dialog
 * callbacks write each answer into that clone and redraw through updateUi or updateScheduleUi. For
 * templates with a built-in schedule, the type and time rows ignore clicks and show times derived
 * by LogicUtil. The edited clone reaches the activity only when the Done text button is pressed;
 * the left icon goes back without handing it over.
 */
package com.garleno.cloud.fragment.rule;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.consts.ScheduleDayOfWeekList;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.MultiChoiceDialogFragment;
import com.garleno.cloud.fragment.dialog.SingleChoiceRadianDialogFragment;
import com.garleno.cloud.fragment.dialog.TimePickerDialogFragment;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.network.dto.RuleTimeConditionType;
import com.garleno.cloud.util.LogicUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class UpdateRuleScheduleFragment extends BaseFragment implements FragmentWithAction, YesCancelDialogFragment.YesCancelDialogHandler,
								                                       MultiChoiceDialogFragment.MultiChoiceDialogHandler,
								                                       SingleChoiceRadianDialogFragment.SingleChoiceRadianDialogHandler,
								                                       TimePickerDialogFragment.TimePickerDialogHandler
{
	private static final String TAG = UpdateRuleScheduleFragment.class.getSimpleName();

	/**
	 * Field-type code passed to the days dialog and checked in handleMultiChoiceDialog, so that
	 * callback acts only on answers from that dialog.
	 */
	private static final int SCHEDULE_FIELD_TYPE = 112;

	private static final String MSG_CODE_RESET_RULE_SCHEDULE_DIALOG="MSG_CODE_RESET_RULE_SCHEDULE_DIALOG";
	/**
	 * Tags given to the time picker for each of the three time rows; handleSelectedTime routes the
	 * chosen hour and minute by these values, so each must stay distinct.
	 */
	private static final String MSG_CODE_DIALOG_TIME_AT = "MSG_CODE_DIALOG_TIME_AT";
	private static final String MSG_CODE_DIALOG_TIME_START = "MSG_CODE_DIALOG_TIME_START";
	private static final String MSG_CODE_DIALOG_TIME_END = "MSG_CODE_DIALOG_TIME_END";

	@BindView(R.id.schedule_container) protected View scheduleContainer;

	@BindView(R.id.item_repeat) protected View repeatView;
	@BindView(R.id.item_schedule_type) protected View scheduleView;
	@BindView(R.id.item_at) protected View atView;
	@BindView(R.id.item_start) protected View startView;
	@BindView(R.id.item_end) protected View endView;

	@BindView(R.id.reset_schedule_button) protected TextView resetScheduleButton;

	/**
	 * Working clone of the activity's rule; every dialog callback mutates it, and only the Done
	 * listener hands it back to the activity.
	 */
	private RuleAndCommandAndParameters rule;
	private ActivityWithRuleEdit.State ruleState;
	private TextView repeatValueText;
	private TextView scheduleTypeText;
	/**
	 * Whether the every-day entry of the days dialog was selected at the last click; recomputed
	 * when the dialog opens and flipped by onRepeatDaysItemClickListener to tell which way the
	 * user just toggled.
	 */
	private boolean isEveryDayOptionChecked=false;
	
	@Override
	public int getLayoutId()
	{
		return R.layout.update_rule_schedule_fragment;
	}

	@Override
	public void onAttach(final Context context)
	{
		super.onAttach(context);
		// If the host is not an ActivityWithRuleEdit the cast fails and the failure is reported;
		// rule and ruleState then stay null, and updateUi draws nothing.
		try
		{
			ActivityWithRuleEdit ruleEditActivity=(ActivityWithRuleEdit)context;
			rule=ruleEditActivity!=null && ruleEditActivity.getRule()!=null? ruleEditActivity.getRule().clone(): null;
			ruleState=ruleEditActivity.getState();
		}
		catch(ClassCastException e)
		{
			ErrorProcessor.notifyFailure(e, context);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View rootView=super.onCreateView(inflater, container, savedInstanceState);
		// initViews must run before updateUi, since updateUi writes into repeatValueText and
		// scheduleTypeText, which initViews looks up.
		initViews();
		updateUi();
		return rootView;
	}

	private void initViews()
	{
		// Every item row uses the same inner ids, so each row's title and value TextViews are
		// found inside that row.
		final TextView repeatTitleText=repeatView.findViewById(R.id.title_textview);
		repeatTitleText.setText(R.string.update_rule_schedule_rep);
		repeatValueText=repeatView.findViewById(R.id.value_textview);

		final TextView scheduleTitleText=scheduleView.findViewById(R.id.title_textview);
		scheduleTitleText.setText(R.string.update_rule_schedule_schedule);
		scheduleTypeText=scheduleView.findViewById(R.id.value_textview);
		scheduleTypeText.setSingleLine(false);

		final TextView atTitleText=atView.findViewById(R.id.title_textview);
		atTitleText.setText(R.string.update_rule_schedule_at);

		final TextView startTitleText=startView.findViewById(R.id.title_textview);
		startTitleText.setText(R.string.update_rule_schedule_start);

		final TextView endTitleText=endView.findViewById(R.id.title_textview);
		endTitleText.setText(R.string.update_rule_schedule_end);
	}

	@Override
	public View.OnClickListener getTextOnClickListener()
	{
		// Done: hands the edited clone back to the activity, flags the rule as changed and leaves
		// through forceNavigateBack.
		return (View v) -> {
			final ActivityWithRuleEdit ruleEditActivity=getRuleEditActivity();
			if(ruleEditActivity!=null)
			{
				ruleEditActivity.setRule(rule);
				ruleEditActivity.ruleWasChanged();
				ruleEditActivity.forceNavigateBack();
			}
		};
	}

	private ActivityWithRuleEdit getRuleEditActivity(){
		return (ActivityWithRuleEdit)getActivity();
	}

	@Override
	public int getNameResourceIdForTextButton()
	{
		return R.string.action_bar_done;
	}

	@Override
	public View.OnClickListener getIconOnClickListener()
	{
		return null;
	}

	@Override
	public View.OnClickListener getLeftIconOnClickListener()
	{
		return new View.OnClickListener(){

			@Override
			public void onClick(View v)
			{
				navigateBack();
			}
			
			// Goes back through the activity without setting the rule, so edits made in this
			// fragment are not passed on.
			private void navigateBack(){
				final ActivityWithRuleEdit ruleEditActivity=(ActivityWithRuleEdit)getActivity();
				ruleEditActivity.navigateBack();
			}
			
		};
	}
	
	@OnClick(R.id.item_repeat)
	protected void onRepeatViewClickListener(){
		// The flag is recomputed from the rule's current days each time the dialog opens, so the
		// toggle logic in onRepeatDaysItemClickListener starts from the saved state.
		isEveryDayOptionChecked=isEveryDayRule(rule.getScheduleDays());
		DialogUtil.showChooseScheduleDaysDialog(this, this, this::onRepeatDaysItemClickListener, SCHEDULE_FIELD_TYPE, rule.getScheduleDays(), null, true);
	}

	private boolean isEveryDayRule(final List<WeekDay> repeatDays){
		// Null or empty days count as every day, the same reading updateUi uses for the repeat
		// text.
		return CollectionUtilKt.isNullOrEmpty(repeatDays) || repeatDays.contains(ScheduleDayOfWeekList.values()[0].getValue());
	}

	/**
	 * Keeps the every-day entry (index 0) exclusive of single weekdays while the dialog is open.
	 * Example with the flag false: ticking entry 0 next to days 2 and 3 gives {0,2,3}; the XOR is
	 * true, so only {0} stays selected and the flag becomes true. With the flag true, ticking day
	 * 3 gives {0,3}; the XOR is false, so the else branch drops index 0, leaving {3}, and clears
	 * the flag. Always returns true.
	 */
	private boolean onRepeatDaysItemClickListener(final MaterialDialog materialDialog, Integer[] indices, CharSequence[] text){
		boolean isEveryDaySelected=!CollectionUtilKt.isNullOrEmpty(indices) && indices[0]==0;
		if(isEveryDaySelected^isEveryDayOptionChecked){
			//user just switched between null and 0 - every day option
			isEveryDayOptionChecked=!isEveryDayOptionChecked;
			if(isEveryDaySelected){
				materialDialog.setSelectedIndices(new Integer[]{0});
			}else{
				materialDialog.clearSelectedIndices(false);
			}
		}else if(isEveryDaySelected && indices.length>1){
			//user selected some option along with every day option - switch
			Integer[] newIndices=new Integer[indices.length-1];
			System.arraycopy(indices, 1, newIndices, 0, indices.length-1);
			materialDialog.setSelectedIndices(newIndices);
			isEveryDayOptionChecked=false;
		}
		return true;
	}
	
	@OnClick(R.id.item_schedule_type)
	protected void onScheduleViewClickListener(){
		// Templates with a built-in schedule keep their type fixed, so the click is ignored; the
		// three time rows do the same.
		if(LogicUtil.isRuleTemplateWithBuiltInSchedule(ruleState.getTemplate())){
			return;
		}
		// The chosen type comes back as a position through handleSingleChoiceRadianDialog.
		DialogUtil.showRuleScheduleTypesDialog(this, this, rule, null, null);
	}
	
	@OnClick(R.id.item_at)
	protected void onAtViewClickListener(){
		if(LogicUtil.isRuleTemplateWithBuiltInSchedule(ruleState.getTemplate())){
			return;
		}
		// Opens the picker at the stored time, using 0 for a missing hour or minute, in the
		// device's 12 or 24 hour setting; the answer returns to handleSelectedTime tagged
		// MSG_CODE_DIALOG_TIME_AT.
		DialogUtil.showTimePickerDialog(this, 
										this,
										rule.getScheduleAtHH()==null?0: rule.getScheduleAtHH().intValue(),
										rule.getScheduleAtMI()==null? 0: rule.getScheduleAtMI().intValue(),
										MSG_CODE_DIALOG_TIME_AT,
										DateFormat.is24HourFormat(getActivity()));
	}
	
	@OnClick(R.id.item_start)
	protected void onStartViewClickListener(){
		if(LogicUtil.isRuleTemplateWithBuiltInSchedule(ruleState.getTemplate())){
			return;
		}
		DialogUtil.showTimePickerDialog(this, 
										this,
										rule.getScheduleBetweenStartHH()==null? 0: rule.getScheduleBetweenStartHH().intValue(),
										rule.getScheduleBetweenStartMI()==null? 0: rule.getScheduleBetweenStartMI().intValue(),
										MSG_CODE_DIALOG_TIME_START,
										DateFormat.is24HourFormat(getActivity()));
	}
	
	@OnClick(R.id.item_end)
	protected void onEndViewClickListener(){
		if(LogicUtil.isRuleTemplateWithBuiltInSchedule(ruleState.getTemplate())){
			return;
		}
		DialogUtil.showTimePickerDialog(this, 
										this,
										rule.getScheduleBetweenEndHH()==null? 0: rule.getScheduleBetweenEndHH().intValue(),
										rule.getScheduleBetweenEndMI()==null? 0: rule.getScheduleBetweenEndMI().intValue(),
										MSG_CODE_DIALOG_TIME_END,
										DateFormat.is24HourFormat(getActivity()));
	}
	
	@OnClick(R.id.reset_schedule_button)
	protected void onResetScheduleButtonClickListener(){
		// Only asks for confirmation; the reset itself happens in onYesClicked when the answer
		// carries this message code.
		new YesCancelDialogFragment.Builder(this, this)
			.title(R.string.update_rule_schedule_reset_dialog_title)
			.message(R.string.update_rule_schedule_reset_dialog_msg)
			.messageCode(MSG_CODE_RESET_RULE_SCHEDULE_DIALOG)
			.show();
	}
	
	
	private void updateUi()
	{
		// Both are null when onAttach could not read the host activity.
		if(rule!=null && ruleState!=null){
			// A null or empty day list is shown as every day; otherwise DateFormatUtil builds the
			// text from the rule.
			repeatValueText.setText(CollectionUtilKt.isNullOrEmpty(rule.getScheduleDays())? getString(R.string.update_rule_schedule_rep_every_day): DateFormatUtil.getRuleScheduleRepeatText(getActivity(), rule));
			updateScheduleUi();
		}
	}
	
	private void updateScheduleUi(){
		// Built-in schedule templates always show the start and end rows. Their times are computed
		// by LogicUtil from the rule and, for the start, the template's interval variable, rather
		// than read from the rule's own between fields.
		if(LogicUtil.isRuleTemplateWithBuiltInSchedule(ruleState.getTemplate())){
			scheduleTypeText.setText(R.string.update_rule_schedule_period_rule_hint);
			
			atView.setVisibility(View.GONE);
			
			startView.setVisibility(View.VISIBLE);
			endView.setVisibility(View.VISIBLE);
			
			final RuleTemplateVariable intervalVariable=LogicUtil.findIntervalVariable(ruleState.getTemplateVariables());
			String startTime=DateFormatUtil.formatTimeFrom24(LogicUtil.getRuleWithBuiltInScheduleStartHH(rule, intervalVariable), LogicUtil.getRuleWithBuiltInScheduleStartMI(rule, intervalVariable));
			((TextView)startView.findViewById(R.id.value_textview)).setText(startTime);

			String endTime=DateFormatUtil.formatTimeFrom24(LogicUtil.getRuleWithBuiltInScheduleEndHH(rule), LogicUtil.getRuleWithBuiltInScheduleEndMI(rule));
			((TextView)endView.findViewById(R.id.value_textview)).setText(endTime);
		}else{
			// A missing type is written into the clone as ALL_DAY, so saving right after opening
			// this screen stores an explicit type.
			if(rule.getScheduleType()==null){
				rule.setScheduleType(RuleTimeConditionType.ALL_DAY);
			}
			switch(rule.getScheduleType()){
				case ALL_DAY:
					scheduleTypeText.setText(R.string.update_rule_schedule_type_all_day);
					atView.setVisibility(View.GONE);
					startView.setVisibility(View.GONE);
					endView.setVisibility(View.GONE);
					
					break;
				case AT:
					scheduleTypeText.setText(R.string.update_rule_schedule_type_at);
					atView.setVisibility(View.VISIBLE);
					startView.setVisibility(View.GONE);
					endView.setVisibility(View.GONE);
					
					// Fills any missing part of the at time with the current time before
					// formatting it, and that filled time stays in the clone.
					initRuleAtTime();
					final String atTime=DateFormatUtil.formatTimeFrom24(rule.getScheduleAtHH(), rule.getScheduleAtMI());
					((TextView)atView.findViewById(R.id.value_textview)).setText(atTime);
					
					break;
				case BETWEEN:
					scheduleTypeText.setText(R.string.update_rule_schedule_type_between);
					initRuleBetweenTime();
					
					atView.setVisibility(View.GONE);
					startView.setVisibility(View.VISIBLE);
					endView.setVisibility(View.VISIBLE);
					
					final String startTime=DateFormatUtil.formatTimeFrom24(rule.getScheduleBetweenStartHH(), rule.getScheduleBetweenStartMI());
					((TextView)startView.findViewById(R.id.value_textview)).setText(startTime);
					
					final String endTime=DateFormatUtil.formatTimeFrom24(rule.getScheduleBetweenEndHH(), rule.getScheduleBetweenEndMI());
					((TextView)endView.findViewById(R.id.value_textview)).setText(endTime);
					
					break;
			}
		}
	}
	
	private void initRuleAtTime(){
		// If either part is missing, both are replaced, so hour and minute are set together from
		// the current time.
		if(rule.getScheduleAtHH()==null || rule.getScheduleAtMI()==null){
			rule.setScheduleAtHH(DateFormatUtil.getCurrentHh24());
			rule.setScheduleAtMI(DateFormatUtil.getCurrentMm24());
		}
	}
	
	private void initRuleBetweenTime(){
		if(rule.getScheduleBetweenStartHH()==null || rule.getScheduleBetweenStartMI()==null){
			rule.setScheduleBetweenStartHH(DateFormatUtil.getCurrentHh24());
			rule.setScheduleBetweenStartMI(DateFormatUtil.getCurrentMm24());
		}
		
		// Start and end are filled independently; when both are missing they both get the current
		// time.
		if(rule.getScheduleBetweenEndHH()==null || rule.getScheduleBetweenEndMI()==null){
			rule.setScheduleBetweenEndHH(DateFormatUtil.getCurrentHh24());
			rule.setScheduleBetweenEndMI(DateFormatUtil.getCurrentMm24());
		}
	}
	
	@Override
	public void onYesClicked(String messageCode)
	{
		switch(messageCode){
			case MSG_CODE_RESET_RULE_SCHEDULE_DIALOG:{
				// For built-in schedule templates only the repeat days are reset, to an empty list
				// that reads as every day; other rules have their whole schedule cleared.
				if(LogicUtil.isRuleTemplateWithBuiltInSchedule(ruleState.getTemplate())){
					rule.setScheduleDays(new ArrayList<>());
				}else{
					rule.clearSchedule();
				}
				updateUi();
				break;
			}
			default:{
				DialogUtil.logInvalidMessageCode(messageCode);
			}
		}
	}

	@Override
	public void onCancelClicked(String messageCode)
	{
	}

	@Override
	public void handleMultiChoiceDialog(int fieldType, Integer[] chosenItems){
		// Dialog entry 0 is every day, so weekday entries are shifted by one: chosen items {2,4}
		// add sortedWeekdays entries 1 and 3. Choosing 7 or 8 items, or reaching item 0, leaves
		// the list empty, which updateUi shows as every day.
		if(fieldType==SCHEDULE_FIELD_TYPE){
			final List<WeekDay> scheduleDays=new ArrayList<>(rule.getScheduleDays());
			scheduleDays.clear();
			
			if(chosenItems.length!=7 && chosenItems.length!=8){
				final List<WeekDay> sortedWeekdays=WeekDay.getSortedWeekdays();
				for(Integer item: chosenItems){
					if(item==0){
						scheduleDays.clear();
						break;
					}else{
						scheduleDays.add(sortedWeekdays.get(item-1));
					}
				}
			}

			rule.setScheduleDays(scheduleDays);
			updateUi();
		}
	}

	@Override
	public void handleSingleChoiceRadianDialog(Integer chosenItem){
		// Positions 0, 1 and 2 map to ALL_DAY, AT and BETWEEN; any other value leaves the type as
		// it was. Only the schedule part is redrawn because the days did not change.
		switch(chosenItem){
			case 0: rule.setScheduleType(RuleTimeConditionType.ALL_DAY); break;
			case 1: rule.setScheduleType(RuleTimeConditionType.AT); break;
			case 2: rule.setScheduleType(RuleTimeConditionType.BETWEEN); break;
		}
		updateScheduleUi();
	}
	
	@Override
	public void handleSelectedTime(int selectedHH, int selectedMI, String dialogTag){
		// The tag names the time row the picker was opened from. An unknown tag is logged and the
		// rule is left unchanged, though the schedule is still redrawn.
		switch (dialogTag){
			case MSG_CODE_DIALOG_TIME_AT:{
				rule.setScheduleAtHH(selectedHH);
				rule.setScheduleAtMI(selectedMI);
				break;
			}
			case MSG_CODE_DIALOG_TIME_START:{
				rule.setScheduleBetweenStartHH(selectedHH);
				rule.setScheduleBetweenStartMI(selectedMI);
				break;
			}
			case MSG_CODE_DIALOG_TIME_END:{
				rule.setScheduleBetweenEndHH(selectedHH);
				rule.setScheduleBetweenEndMI(selectedMI);
				break;
			}
			default:{
				DialogUtil.logInvalidMessageCode(dialogTag);
			}
		}
		updateScheduleUi();
	}
}
