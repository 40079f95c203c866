/*
 * Renders the 4x2 streak home-screen widget, matching the 2x2 streak widget except for its _4x2
 * keys, layout and fallback drawable. onUpdate calls updateWidget once per widget id. Each call
 * reads the background, emotion icon and type icon paths plus the title and description, then
 * chooses stored content or the fallback. It attaches a tap that opens MainActivity tagged STREAK
 * and sends the RemoteViews to AppWidgetManager.
 */
package com.lorsavik.zeka;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import es.antonborri.home_widget.HomeWidgetProvider;

public class StreakWidget4x2 extends HomeWidgetProvider {

  private void updateWidget(Context context, AppWidgetManager appWidgetManager, SharedPreferences prefs, int appWidgetId) {
    // A new RemoteViews per call means views not set below fall back to the layout's defaults
    // instead of keeping the last update's content.
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.streak_widget_4x2);

    String backgroundPath = prefs.getString("STREAK_background_path_4x2", null);
    String emotionIconPath = prefs.getString("STREAK_emotion_icon_path_4x2", null);
    String typeIconPath = prefs.getString("STREAK_type_icon_path_4x2", null);
    String title = prefs.getString("STREAK_title_4x2", null);
    String description = prefs.getString("STREAK_description_4x2", null);
    
    // Check if any data is available
    boolean hasData = (backgroundPath != null && !backgroundPath.isEmpty()) || 
                      (emotionIconPath != null && !emotionIconPath.isEmpty()) || 
                      (typeIconPath != null && !typeIconPath.isEmpty()) || 
                      (title != null && !title.isEmpty()) || 
                      (description != null && !description.isEmpty());

    // Five keys feed hasData: for example, an empty title and no description with a valid type
    // icon path still count as data.
    if (hasData) {
      // Data available — show description text
      views.setViewVisibility(R.id.widget_description, View.VISIBLE);
      
      if (backgroundPath != null && !backgroundPath.isEmpty()) {
        Bitmap backgroundBitmap = BitmapFactory.decodeFile(backgroundPath);
        if (backgroundBitmap != null) {
          views.setImageViewBitmap(R.id.widget_background, backgroundBitmap);
        }
      }
      if (emotionIconPath != null && !emotionIconPath.isEmpty()) {
        // If the emotion icon file can't be decoded, the view is skipped rather than given null.
        Bitmap emotionIconBitmap = BitmapFactory.decodeFile(emotionIconPath);
        if (emotionIconBitmap != null) {
          views.setImageViewBitmap(R.id.widget_emotion_icon, emotionIconBitmap);
        }
      }
      if (typeIconPath != null && !typeIconPath.isEmpty()) {
        Bitmap typeIconBitmap = BitmapFactory.decodeFile(typeIconPath);
        if (typeIconBitmap != null) {
          views.setImageViewBitmap(R.id.widget_type_icon, typeIconBitmap);
        }
      }
      // Null text is written as an empty string.
      views.setTextViewText(R.id.widget_title, title != null ? title : "");
      views.setTextViewText(R.id.widget_description, description != null ? description : "");
    } else {
      // No data — show fallback asset image
      Bitmap fallbackBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.x4x2_streak_fallback_asset);
      views.setImageViewBitmap(R.id.widget_background, fallbackBitmap);
      views.setImageViewResource(R.id.widget_emotion_icon, 0);
      views.setImageViewResource(R.id.widget_type_icon, 0);
      views.setTextViewText(R.id.widget_title, "");
      views.setTextViewText(R.id.widget_description, "");
      // The description is hidden only in the fallback case, and the data branch turns it visible
      // again.
      views.setViewVisibility(R.id.widget_description, View.GONE);
    }

    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("widget_target", "STREAK");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    PendingIntent pendingIntent = PendingIntent.getActivity(
      context, 
      appWidgetId, 
      intent, 
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
    );
    // Taps are wired on the background view only.
    views.setOnClickPendingIntent(R.id.widget_background, pendingIntent);

    // updateAppWidget replaces this widget's whole view with the RemoteViews built above.
    appWidgetManager.updateAppWidget(appWidgetId, views);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, SharedPreferences widgetData) {
    for(int appWidgetId : appWidgetIds) {
      // Widget ids are handled one at a time with the same preferences.
      updateWidget(context, appWidgetManager, widgetData, appWidgetId);
    }
  }
}
