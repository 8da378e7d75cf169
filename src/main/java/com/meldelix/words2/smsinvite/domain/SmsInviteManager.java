package com.meldelix.words2.smsinvite.domain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class SmsInviteManager implements IEventHandler {
	private static String simpleName = SmsInviteManager.class.getSimpleName();

	private Set<Integer> approvedCountryCodes;
	private Set<Integer> approvedAreaCodes;
	private Context context;
	private boolean isTablet;
	private EventBus eventBus; // for config refresh events
	private Words2ZTrackHelper trackHelper;
	private Map<SmsInviteManager$ActivityReferrer, Boolean> referrerCellViewed; // keeps track of if we viewed a sms cell from a particular referrer
	private final Words2UserCenter userCenter;

	@Inject
	SmsInviteManager(EventBus eventBus, Words2UserCenter userCenter, @Named("is_tablet") boolean isTablet, @Named("application_context") Context context, Words2ZTrackHelper trackHelper) {
		this.eventBus = eventBus;
		this.userCenter = userCenter;
		this.isTablet = isTablet;
		this.context = context;
		this.trackHelper = trackHelper;
		approvedCountryCodes = Words2Config.getSmsApprovedManufactorerCountryCodes();
		approvedAreaCodes = Words2Config.getSmsApprovedAreaCodes();
		referrerCellViewed = new HashMap<>();
		// Config updates reload the approved code sets, and session resets clear the per-referrer
		// view tracking.
		this.eventBus.registerEvent(new Event.Type[]{Event.Type.CONFIG_UPDATED, Event.Type.SESSION_RESET}, this);
	}

	/**
	 * check if the sms invite feature is enabled for the user
	 * @return
	 */
	public boolean isSmsInviteEnabled() {
		// Disabled on tablets; otherwise needs both an installed SMS client and an approved SIM
		// country code.
		return !this.isTablet & canSendSmsInvite();
	}

	/**
	 * opens the sms app to send an invite
	 * @param context
	 * @param message
	 */
	public void sendSmsMessages(Context context, String message) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + ""));
			intent.putExtra("sms_body", message);
			context.startActivity(intent);
	}

	/**
	 * opens app chooser to send email invites
	 * @param context
	 * @param message
	 */
	public void sendEmailMessages(Context context, String message) {
		String to = "";
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
			"mailto", to, null));
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.referrals_email_title));
		intent.putExtra(Intent.EXTRA_TEXT, message);
		context.startActivity(intent);
	}

	/**
	 * returns true if the user can send sms out
	 * @return
	 */
	public boolean canSendSmsInvite() {

		// check sms client availability
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", "test message body");
		// Finds the installed activities that accept an smsto: intent; with none, invites are
		// unavailable.
		List<ResolveInfo> smsClients = context.getPackageManager().queryIntentActivities(intent, 0);
		if (!ListUtils.isEmpty(smsClients)) {
			//check simOperator's prefix
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String simOperator = telephonyManager.getSimOperator();

			// The first three digits of the SIM operator string are read as the country code, e.g.
			// "310260" gives 310. A null or shorter value, or non-numeric digits, returns false.
			if (simOperator != null && simOperator.length() >= 3) {
				String countryCodePrefix = simOperator.substring(0, 3);
				try {
					int countryCode = Integer.parseInt(countryCodePrefix);
					return approvedCountryCodes.contains(countryCode);
				} catch (NumberFormatException nfe) {

				}
			}
		}
		return false;
	}

	/**
	 * tracks when a SMS invite cell was viewed from a referrer
	 * @param referrer - source referrer from where the cell was viewed
	 */
	public void trackCellView(SmsInviteManager$ActivityReferrer referrer) {
		// Each referrer is tracked at most once per session; SESSION_RESET clears the map so the
		// next view counts again.
		if (referrerCellViewed.containsKey(referrer)) {
			return;
		}
		referrerCellViewed.put(referrer, true);
		trackHelper.countFlowsSmsInviteCellViewed(referrer.toString());
	}

	/**
	 * eventhandler for config updates and tracking resets
	 * @param evt
	 */
	@Override
	public void onEventDispatched(Event evt) {
		// Other event types are ignored.
		switch(evt.getEventType()) {
			case CONFIG_UPDATED:
				approvedCountryCodes = Words2Config.getSmsApprovedManufactorerCountryCodes();
				approvedAreaCodes = Words2Config.getSmsApprovedAreaCodes();
				break;
			case SESSION_RESET:
				referrerCellViewed.clear();
				break;
		}
	}

	/**
	 * Whether the SMS invite cell is offered in the lists: whenever SMS invites are enabled.
	 */
	public boolean shouldShowOnGamesList() {
		return isSmsInviteEnabled();
	}
}
