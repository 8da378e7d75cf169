package com.meldelix.words2.smsinvite.domain;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.ui.smsinvite.SmsInviteActivity;
import com.meldelix.words2.ui.smsinvite.SmsInviteActivity$SEND_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
	 * Address-book entries with at least one phone number; empty without the contacts permission.
	 */
	public List<Contact> getSmsContacts() {
		return readContacts(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.NUMBER, true);
	}

	/**
	 * Address-book entries with at least one email address; empty without the contacts permission.
	 */
	public List<Contact> getEmailContacts() {
		return readContacts(context, ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.CommonDataKinds.Email.ADDRESS, false);
	}

	/**
	 * One Contact per address-book contact, its values in the order of the data rows, sorted by
	 * display name; the contacts manager reads the address book the same way.
	 */
	public static List<Contact> readContacts(Context context, Uri uri, String valueColumn, boolean phone) {
		List<Contact> contacts = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			return contacts;
		}
		String[] projection = new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, valueColumn};
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, ContactsContract.Data.DISPLAY_NAME + " ASC");
		if (cursor == null) {
			return contacts;
		}
		Map<Long, Contact> byId = new LinkedHashMap<>();
		try {
			while (cursor.moveToNext()) {
				String value = cursor.getString(2);
				if (value == null || value.isEmpty()) {
					continue;
				}
				long contactId = cursor.getLong(0);
				Contact contact = byId.get(contactId);
				if (contact == null) {
					contact = new Contact(cursor.getString(1));
					byId.put(contactId, contact);
				}
				(phone ? contact.getPhoneNumbers() : contact.getEmailAddresses()).add(value);
			}
		} finally {
			cursor.close();
		}
		contacts.addAll(byId.values());
		return contacts;
	}

	/**
	 * Opens the contact picker for the given send type; the referrer is its tracking phylum.
	 */
	public void startSmsInviteActivity(Activity activity, SmsInviteManager$ActivityReferrer referrer, SmsInviteActivity$SEND_TYPE sendType) {
		Intent intent = new Intent(activity, SmsInviteActivity.class);
		intent.putExtra("trackingPhylum", referrer.toString());
		intent.putExtra("inviteTypeKey", sendType.ordinal());
		activity.startActivity(intent);
	}

	/**
	 * Opens the sms app addressed to the given numbers (none when null) with the message.
	 */
	public void sendSmsMessages(Context context, List<String> numbers, String message) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (numbers == null ? "" : TextUtils.join(";", numbers))));
		intent.putExtra("sms_body", message);
		context.startActivity(intent);
	}

	/**
	 * Opens the email app addressed to the given addresses (none when null) with the message.
	 */
	public void sendEmailMessages(Context context, List<String> addresses, String message) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", addresses == null ? "" : TextUtils.join(",", addresses), null));
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.referrals_email_title));
		intent.putExtra(Intent.EXTRA_TEXT, message);
		context.startActivity(intent);
	}

	/**
	 * Whether the SMS invite cell is offered in the lists: whenever SMS invites are enabled.
	 */
	public boolean shouldShowOnGamesList() {
		return isSmsInviteEnabled();
	}
}
