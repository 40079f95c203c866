/*
 * Renders the 2x2 league home-screen widget from the SharedPreferences that HomeWidgetProvider
 * passes to onUpdate. For each widget id, updateWidget reads four _2x2 keys and shows either the
 * stored content or a bundled fallback image. It then attaches a tap action that opens
 * MainActivity tagged LEAGUE and hands the RemoteViews to AppWidgetManager. No state is kept
 * between updates.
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

public class LeagueWidget2x2 extends HomeWidgetProvider {

  /**
   * Starts from a new RemoteViews each time, so any view not set below shows its layout default
   * rather than earlier content.
   */
  private void updateWidget(Context context, AppWidgetManager appWidgetManager, SharedPreferences prefs, int appWidgetId) {
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.league_widget_2x2);

    String backgroundPath = prefs.getString("LEAGUE_background_path_2x2", null);
    String typeIconPath = prefs.getString("LEAGUE_type_icon_path_2x2", null);
    String title = prefs.getString("LEAGUE_title_2x2", null);
    String description = prefs.getString("LEAGUE_description_2x2", null);
    
    // Check if any data is available
    boolean hasData = (backgroundPath != null && !backgroundPath.isEmpty()) || 
                      (typeIconPath != null && !typeIconPath.isEmpty()) || 
                      (title != null && !title.isEmpty()) || 
                      (description != null && !description.isEmpty());

    // One non-empty value is enough to take this branch: with only a title stored, it runs and
    // both image views keep their layout defaults.
    if (hasData) {
      // Data available — show description text
      views.setViewVisibility(R.id.widget_description, View.VISIBLE);
      
      if (backgroundPath != null && !backgroundPath.isEmpty()) {
        // A missing or undecodable file yields null, and the check below then skips the view
        // instead of setting it.
        Bitmap backgroundBitmap = BitmapFactory.decodeFile(backgroundPath);
        if (backgroundBitmap != null) {
          views.setImageViewBitmap(R.id.widget_background, backgroundBitmap);
        }
      }
      if (typeIconPath != null && !typeIconPath.isEmpty()) {
        Bitmap typeIconBitmap = BitmapFactory.decodeFile(typeIconPath);
        if (typeIconBitmap != null) {
          views.setImageViewBitmap(R.id.widget_type_icon, typeIconBitmap);
        }
      }
      views.setTextViewText(R.id.widget_title, title != null ? title : "");
      views.setTextViewText(R.id.widget_description, description != null ? description : "");
    } else {
      // No data — show fallback asset image
      Bitmap fallbackBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.x2x2_league_fallback_asset);
      views.setImageViewBitmap(R.id.widget_background, fallbackBitmap);
      // Resource id 0 leaves the type icon view with no image.
      views.setImageViewResource(R.id.widget_type_icon, 0);
      views.setTextViewText(R.id.widget_title, "");
      views.setTextViewText(R.id.widget_description, "");
      views.setViewVisibility(R.id.widget_description, View.GONE);
    }

    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("widget_target", "LEAGUE");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // Using the widget id as request code gives each widget instance its own PendingIntent, and
    // FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
    PendingIntent pendingIntent = PendingIntent.getActivity(
      context, 
      appWidgetId, 
      intent, 
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
    );
    views.setOnClickPendingIntent(R.id.widget_background, pendingIntent);

    appWidgetManager.updateAppWidget(appWidgetId, views);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, SharedPreferences widgetData) {
    // An empty id array updates nothing.
    for(int appWidgetId : appWidgetIds) {
      updateWidget(context, appWidgetManager, widgetData, appWidgetId);
    }
  }
}
