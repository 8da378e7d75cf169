/*
 * Builds a "your turn" notification in two steps: the background step downloads the small icon and
 * background bitmaps into fields, then the post-execute step builds and posts the notification
 * from them. setCustomData has to run before the background step, because the downloads read the
 * icon key and background URL that it stores. If nothing custom is available, a plain title and
 * text notification is posted. Otherwise collapsed and expanded RemoteViews layouts are filled,
 * and the expanded one shows a word-and-score image drawn by WordScoreImageGenerator. Layouts,
 * view ids and drawables are all looked up by name with getIdentifier.
 */
package com.meldelix.WordsRichNotification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.meldelix.MeldelixLocalNotification.NotificationTracker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Fields are filled in order: constructor, then setCustomData, then the download, then the layout
 * builders, which read whatever the download left (possibly null).
 */
public class YourTurnRichNotification extends ImageNotification
{

    /**
     * Resource names, not ids; getIdentifier turns them into ids at build time and gives 0 when no
     * resource has that name.
     */
    private static final String DEFAULT_COLLAPSED_LAYOUT_ID = "rich_notif_collapsed_default";
    private static final String DEFAULT_EXPANDED_LAYOUT_ID = "rich_notif_expanded_your_turn";

    /**
     * Keys into extendedProperties; both must be present for the custom layouts to be chosen on
     * the strength of word and score alone.
     */
    public static final String SCORE_DISPLAYED_KEY = "SCORE_DISPLAYED_KEY";
    public static final String WORD_DISPLAYED_KEY = "WORD_DISPLAYED_KEY";
    
    //The bitmap url of the background image
    private String backgroundUrl;
    //The key for the bitmap url for the small notification icon
    private String smallIconKey;
    //The bitmap for the background image
    private Bitmap backgroundImage;
    /**
     * Stays null when the key is empty, the download throws, or the response does not decode to an
     * image.
     */
    private Bitmap smallNotificationIcon;

    /**
     * May be null; read both when choosing the layout style and when picking the word and score.
     */
    private HashMap<String, String> extendedProperties;
    
    /**
     * Shown with score 0 when no usable word or score arrives; a score of 0 makes getWordBitmap
     * skip the score bubble, since it only draws scores above 0.
     */
    private static final String PLAY_NOW_FALLBACK_WORD = "PLAY NOW";

    public YourTurnRichNotification(String nofifType, Context context,
            Intent notificationIntent, String contentTitle,
            String contentText, int notifId, String customSoundId)
    {
        super(nofifType, context, notificationIntent, contentTitle,
                contentText, notifId, customSoundId);
    }

    /**
     * Only stores values and returns this for chaining; no download starts here despite the log
     * text.
     */
    public YourTurnRichNotification setCustomData(String smallIconUrl,
            String backgroundIconUrl, HashMap<String, String> extendedProperties)
    {
        // A key, not a full URL; profileImageUrl turns it into the address at download time.
        this.smallIconKey = smallIconUrl;
        this.backgroundUrl = backgroundIconUrl;
        this.extendedProperties = extendedProperties;
        
        
        Log.d("ImageNotification", "****** YourTurnRichNotification downloading...");

        return this;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        Log.d("ImageNotification", "****** doInBackground");
        String fullImageURLString = profileImageUrl(smallIconKey);
        
        // Both downloads share one try, so an IOException on the small icon also skips the
        // background download, leaving backgroundImage null.
        try
        {
        	//Extract the bitmap for the small notification icon from the url
        	if(!TextUtils.isEmpty(fullImageURLString))
        	{
	        	// A response that is not a decodable image gives null, which is treated the same as
	        	// no icon.
	        	smallNotificationIcon = downloadImage(fullImageURLString);
        	}
        	else
        	{
        		Log.d("ImageNotification", "Small notification image is null or empty");
        	}
           
           //Extract the bitmap for the background notification image from the url
           if(!TextUtils.isEmpty(backgroundUrl))
           {
	           backgroundImage = downloadImage(backgroundUrl);
           }
           else
           {
           		Log.d("ImageNotification", "Background notification image is null or empty");
           }
        } catch (IOException ex)
        {
        	// After a failure the bitmaps stay null and the layout code falls back to the app icon
        	// and the layout's own background.
        	Log.d("ImageNotification", "****** Local file fall-back");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void args)
    {
        Log.d("ImageNotification", "****** onPostExecute");
        // Runs after the downloads, so the bitmap fields hold their final values here.
        this.onNotifImageDownloaded();
    }

    void onNotifImageDownloaded()
    {
        // Without a NotificationManager nothing is posted or tracked.
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if ( notificationManager == null)
        {
            return;
        }
        NotificationCompat.Builder mBuilder = constructImmediateNotification(
                channel, context, notificationIntent, notifId, customSoundId);
        
        Boolean extendedPropsNotEmpty = false;
        
        //check if there are extended properties
        if(this.extendedProperties != null )
        {
        	// Only checks that the keys exist; empty or non-numeric values are handled later by
        	// the fallback word.
        	extendedPropsNotEmpty = this.extendedProperties.containsKey(WORD_DISPLAYED_KEY) && this.extendedProperties.containsKey(SCORE_DISPLAYED_KEY);
        }
        
        /*
         * Fall back to the regular notification if no small icon key, no small icon
         * and no displayed word and score are provided; otherwise use the custom layouts.
         */
        if(TextUtils.isEmpty(smallIconKey)&& this.smallNotificationIcon == null &&
        		!extendedPropsNotEmpty)
        {
            // The plain style is used only when all three are absent; a non-empty icon key whose
            // download failed still gets the custom layouts, with the app icon in place of the
            // bitmap.
            Log.i("ImageNotification", "Roll back to the regular notification type. Small icon is not null" +
            		" bug we still can not download it");
            //Construct the content text and content title again
            mBuilder.setContentText(contentText);
            mBuilder.setContentTitle(titleText);
        }
        else 
        {
        	// The expanded view is attached only if its layout resource exists; the collapsed one
        	// is always set.
        	ConfigureCollapsedLayout( mBuilder );
        	ConfigureExpandedLayout( mBuilder );
        }

        try {

          // Any exception from build or notify is caught and logged, and then the tracking call
          // below is skipped.
          notificationManager.notify(notifId, mBuilder.build());
          
          // Reached only after notify returns, so only posted notifications are recorded as
          // displayed.
          NotificationTracker.getInstance( context ).trackNotificationDisplayed(String.valueOf(notifId), "rich", null);
          
        } catch ( Exception ex ) {
            Log.e("ImageNotification", "****** Exception caught adding notification: " + ex.getMessage() );
        }
    }

    private void ConfigureCollapsedLayout(NotificationCompat.Builder mBuilder)    {
        Log.d("ImageNotification", "****** RN default LayoutId=" + DEFAULT_COLLAPSED_LAYOUT_ID);

        int collapsedLayoutId = context.getResources().getIdentifier(DEFAULT_COLLAPSED_LAYOUT_ID, "layout", context.getPackageName());

        // define the parameters of the resources
        RemoteViews collapsedRemoteViews = new RemoteViews(context.getPackageName(), collapsedLayoutId);

        int timeResId = context.getResources().getIdentifier("rich_notif_time_text", "id", context.getPackageName());
        int contentTextId = context.getResources().getIdentifier("rich_notif_content_text", "id", context.getPackageName());
        int iconId = context.getResources().getIdentifier("rich_notif_icon", "id", context.getPackageName());
        int subIconId = context.getResources().getIdentifier("rich_notif_sub_icon", "id", context.getPackageName());
                
        int notificationIcon = context.getResources().getIdentifier("notification_icon", "id", context.getPackageName());
                
        // The layout may lack a notification_icon view; 0 means not found, so the image is set
        // only when it exists.
        if ( notificationIcon != 0 ) {
            int iconResId;
            iconResId = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());
            collapsedRemoteViews.setImageViewResource( notificationIcon, iconResId );
        }
        
        // Used when no downloaded icon is available.
        int defaultIconId = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());
        //Prevent the icon from being the default image for the notification
        if(this.smallNotificationIcon != null)
        {
	        //Use the bitmap obtained from the small icon url.
	        collapsedRemoteViews.setImageViewBitmap(iconId, smallNotificationIcon);
        }
        else
        {
        	 //Use the default icon bitmap
            collapsedRemoteViews.setImageViewResource(iconId, defaultIconId);
        }
        
        collapsedRemoteViews.setViewVisibility(subIconId, View.VISIBLE);
         
        // Shows the build time, such as "3:05 PM".
        collapsedRemoteViews.setTextViewText(timeResId, getCurrentDateString() );
        collapsedRemoteViews.setTextViewText(contentTextId, contentText);

        mBuilder.setCustomContentView(collapsedRemoteViews);
    }

    private void ConfigureExpandedLayout(NotificationCompat.Builder mBuilder) 
    {

        // Checked against 0 below; when missing, no expanded view is set.
        int expandedLayoutId = context.getResources().getIdentifier(DEFAULT_EXPANDED_LAYOUT_ID, "layout", context.getPackageName());

        // The drawable id is handed to the generator, which draws it stretched behind the score
        // text.
        int scoreIconId = context.getResources().getIdentifier("icon_notifbadge", "drawable", context.getPackageName() );
        
        int notifWordPlayedImageId = context.getResources().getIdentifier("rich_notif_wordplayed_img", "id", context.getPackageName());

        int yourTurnIconId = context.getResources().getIdentifier("rich_notif_icon", "id", context.getPackageName());
        int yourTurnSubIconId = context.getResources().getIdentifier("rich_notif_sub_icon", "id", context.getPackageName());
        int yourTurnTimeTextId = context.getResources().getIdentifier("rich_notif_time_text", "id", context.getPackageName());
        int yourTurnContentTextId = context.getResources().getIdentifier("rich_notif_content_text", "id", context.getPackageName());
        int yourTurnDrawableDefaultIconId = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());
        
        Log.d("ImageNotification", "****** RN Default ExpandedLayoutId=" + DEFAULT_EXPANDED_LAYOUT_ID);

        if (expandedLayoutId != 0)
        {
            RemoteViews expandedRemoteViews = new RemoteViews(context.getPackageName(), expandedLayoutId);

            //Prevent the icon from being the default image for the notification
            if(this.smallNotificationIcon != null)
            {
            	//Use the bitmap obtained from the small icon url.
            	expandedRemoteViews.setImageViewBitmap(yourTurnIconId,this.smallNotificationIcon);
            }
            else
            {
            	//Use the default icon bitmap
            	expandedRemoteViews.setImageViewResource(yourTurnIconId, yourTurnDrawableDefaultIconId);
            }
            
            expandedRemoteViews.setViewVisibility(yourTurnSubIconId, View.VISIBLE);

            expandedRemoteViews.setTextViewText(yourTurnTimeTextId, getCurrentDateString() );
            expandedRemoteViews.setTextViewText(yourTurnContentTextId, contentText);
           
            // Without a downloaded image the layout keeps whatever its background view already
            // shows.
            int bgImgId = context.getResources().getIdentifier("rich_notif_bg_img", "id", context.getPackageName());
            if(backgroundImage != null)
            {
            	//Use the background image obtained from the background image url
            	expandedRemoteViews.setImageViewBitmap(bgImgId, backgroundImage);
            }
            
            String scoreDisplayedString;
            String wordDisplayedString;
            // -1 marks "no valid score"; it survives when the key is missing, the value is empty,
            // or it fails to parse.
            Integer scoreDisplayed = -1;
            String wordDisplayed = null;
            
            if (this.extendedProperties != null )
            {
            	//word displayed is a comma seperated list of words to display
            	wordDisplayedString = this.extendedProperties.get(WORD_DISPLAYED_KEY);
            	wordDisplayed = wordDisplayedString;
            	scoreDisplayedString  = extendedProperties.get(SCORE_DISPLAYED_KEY);
            	if(!TextUtils.isEmpty(scoreDisplayedString))
            	{
            		// A non-numeric score leaves it at -1.
            		try
            		{
            			// "12" gives 12; "abc" leaves -1; "-5" parses but still triggers the
            			// fallback below.
            			scoreDisplayed = Integer.parseInt(scoreDisplayedString);
            		}
            		catch (NumberFormatException ex)
            		{
            			Log.d("ImageNotification", "Score is not a number: " + scoreDisplayedString);
            		}
            	}
            }
            
            // If the word or score is unavailable, render the fallback word
            // with a zero score instead.
            if (scoreDisplayed < 0 || TextUtils.isEmpty(wordDisplayed))
            {
                Log.d("ImageNotification", "****** [SMALL] RN No valid word/score to render; falling back to PLAY_NOW_FALLBACK_WORD. score=" + scoreDisplayed + " word=" + wordDisplayed);
                
                // Replaces both values together, so a valid score is dropped when the word is
                // missing.
                scoreDisplayed = 0;
                wordDisplayed = PLAY_NOW_FALLBACK_WORD;
            }
            
            Log.d("ImageNotification", "Generating word image word=" + wordDisplayed + ", score=" + scoreDisplayed);
            // Each call makes a new MemoryCache, so the tile and score images are redrawn for
            // every notification. For "CAT,HOUSE" the longest entry "HOUSE" is drawn; the
            // generator cuts words over 11 characters and ends them with "...".
            WordScoreImageGenerator impl = new WordScoreImageGenerator(new MemoryCache(), this.context);
                        
            //create word bitmap from word provided through the notification flow.
            Bitmap wordImageBitmap = impl.getWordBitmap(this.context, getLongestString(wordDisplayed.split(",")), scoreDisplayed, 1.0f,
            WordScoreImageGenerator.RICH_NOTIF_KEY_MODIFIER, scoreIconId);
            
            //set generated bitmap to the RemoteView
            expandedRemoteViews.setImageViewBitmap(notifWordPlayedImageId, wordImageBitmap);
            
            // Only this path sets the big content view.
            mBuilder.setCustomBigContentView(expandedRemoteViews);

            Log.d("ImageNotification", "****** [SMALL] RN Add Expanded View");
        }
        else
        {
            // The notification then expands to nothing beyond the collapsed custom view.
            Log.d("ImageNotification", "****** [SMALL] RN Unable to Find Expanded View Resources.");
        }
    }

    private static String getCurrentDateString() {
        // Uses the default locale for the AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        Date now = new Date(System.currentTimeMillis());
        return sdf.format(now);
    }
    
    /**
     * Returns null when every entry is empty. For example, "," splits into an empty array, and
     * getWordBitmap then returns null for the null word.
     */
    private static String getLongestString(String[] strings)
    {
    	String longestString = null;

    	int length = 0;

    	for (String string : strings) {

    		// Strict comparison keeps the first of equal-length entries: "AB,CD" gives "AB".
    		if (string.length() > length) {
    			length = string.length();
    			longestString = string;
    		}
    	}
    	
    	return longestString;
    }
   
}
