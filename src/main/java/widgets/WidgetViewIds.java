package widgets;

import com.lorsavik.zeka.R;

public final class WidgetViewIds {
  public static final int widget_background = R.id.widget_background;
  public static final int widget_type_icon = R.id.widget_type_icon;
  public static final int widget_emotion_icon = R.id.widget_emotion_icon;
  public static final int widget_title = R.id.widget_title;
  public static final int widget_description = R.id.widget_description;
}
