package widgets;

import com.lorsavik.zeka.R;

public final class WidgetLayoutIds {
  public static final int league_widget_2x2 = R.layout.league_widget_2x2;
  public static final int league_widget_4x2 = R.layout.league_widget_4x2;
  public static final int streak_widget_2x2 = R.layout.streak_widget_2x2;
  public static final int streak_widget_4x2 = R.layout.streak_widget_4x2;
}
