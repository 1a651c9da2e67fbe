/*
 * Draws a horizontal battery icon: a rounded outline body whose width is twice the content height,
 * a small square nub to its right, a fill bar proportional to a 0–100 level, a lightning bolt
 * while charging, and optional percentage text after the nub. The constructors read XML attributes
 * and build the paints, onMeasure sizes the view from whichever dimension is exact, onSizeChanged
 * lays out the rectangles, and onDraw paints them. The outline, nub and fill share one colour,
 * picked on every draw by comparing the level with two thresholds. The setters change this shared
 * state and request a layout or only a redraw, depending on whether the size can change.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.R;

/**
 * 电池样式，0--100
 */
public class MyBatteryView extends View {

  /**
   * Used as both the width and the height of the nub, so the nub is square.
   */
  public final float terminalWidth = SizeUtils.dp2px(2.5f);
  public final float strokeWidth = SizeUtils.dp2px(2f);

  // 顶部配置区域
  public int highColor = Color.parseColor("#63E764");
  public int boltColor = Color.BLACK;
  public int lowThreshold = 20;  // 默认20%
  public int lowColor = Color.parseColor("#FD736E");
  public boolean showPercentage = false;
  public int textColor = Color.BLACK;
  public int highThreshold = 50;  // 默认50%
  public int midColor = Color.parseColor("#FFCF27");
  public int batteryLevel = 0;  // 0-100
  public boolean charging = false;
  public float textSize = SizeUtils.sp2px(10);
  public float textSpacing = SizeUtils.dp2px(2f);

  // 窗口大小基础单位 （宽=两个基础单位，高=1个基础单位）
  public final float baseUnit = 2f;

  // 绘制相关
  public Paint outlinePaint;
  public Paint fillPaint;
  // 电池主体（不包含凸起部分）
  public RectF bodyRect;
  // 电池凸起部分（大小为固定值）
  public RectF terminalRect;
  // 电池电量区域，为空时不显示
  public RectF levelRect;
  /**
   * Set by updateRects to one eighth of the content height and shared by the body, the nub and the
   * fill.
   */
  public float cornerRadius;
  // 电量百分比文字
  public Paint textPaint;

  // 电池闪电
  public Path boltPath;

  // 百分比文字宽度
  public float textWidth;

  public MyBatteryView(Context context) {
    super(context);
    readAttributes(context, null);
  }

  public MyBatteryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  // 根据电量获取填充色
  private int getCurrentFillColor() {
    // Both thresholds are inclusive upper bounds: with 20 and 50, level 20 is low, 21 to 50 is
    // mid, and 51 and above is high.
    if (batteryLevel <= lowThreshold) {
      return lowColor;
    } else if (batteryLevel <= highThreshold) {
      return midColor;
    } else {
      return highColor;
    }
  }

  // 闪电路径
  public final void createBoltPath() {
    boltPath = new Path();
    // 基于24x24坐标的闪电形状(绘制时缩放)
    boltPath.moveTo(12, 2);
    boltPath.lineTo(7, 12);
    boltPath.lineTo(10, 12);
    boltPath.lineTo(8, 22);
    boltPath.lineTo(17, 10);
    boltPath.lineTo(14, 10);
    // close() joins the last point back to (12, 2), so the fill covers a closed six-point outline.
    boltPath.close();
  }

  // 更新电池图标矩形区域
  public final void updateRects(int w, int h) {
    // 预留描边空间
    float strokeOffset = strokeWidth / 2;
    // 可用总宽度
    int availableWidth = w - getPaddingLeft() - getPaddingRight();
    // availableHeight 是电池内容高度（不含文字）当前设计 高度 = 宽度 / 电池单位边数 * 1
    float availableHeight = h - getPaddingTop() - getPaddingBottom();
    // 电池主体宽度
    float boltWidth = availableHeight * 2;
    // 电池开始的位置
    float startX = getPaddingLeft();
    // The body width is derived from the height, not from the width. For a 20 px content height,
    // zero padding and a 2 px stroke, the body spans x 1..39 and y 1..19 and cornerRadius is 2.5.
    // totalWidth adds the nub, a 2 dp gap and, when shown, the text and its spacing. startX then
    // moves by half the leftover width to centre the group; this shift is negative when the group
    // is wider than the view. updateLevelRect runs last because it reads the new bodyRect.
    float startY = getPaddingTop();
    // 文本区域和普通电池总宽度
    float totalWidth = showPercentage ? terminalWidth + boltWidth + SizeUtils.dp2px(2f) + textWidth + textSpacing : terminalWidth + boltWidth + SizeUtils.dp2px(2f);
    // 居中
    startX += (availableWidth - totalWidth) / 2;

    // 电池主体
    bodyRect = new RectF(startX + strokeOffset, startY + strokeOffset,
            startX + boltWidth - strokeOffset, startY + availableHeight - strokeOffset);

    // 凸起部分
    terminalRect = new RectF(
            bodyRect.right + SizeUtils.dp2px(2f),
            (availableHeight - terminalWidth) / 2 + startY,
            bodyRect.right + SizeUtils.dp2px(2f) + terminalWidth,
            startY + (terminalWidth + availableHeight) / 2
    );

    // 圆角矩形
    cornerRadius = availableHeight * 0.125f;

    // 更新填充区域
    updateLevelRect();
  }

  /**
   * Fits the 24-unit bolt into a square with side 90% of the body's shorter side, centred on the
   * body; for a 38x18 body the side is 16.2 and both scale factors are 0.675.
   */
  public final void drawBolt(Canvas canvas) {
    // 计算电池主体的较小边（保证闪电区域能完全包含在矩形内）
    float minBodySide = Math.min(bodyRect.width(), bodyRect.height());
    // 闪电区域边长
    float boltSize = minBodySide * 0.9f; // 占主体区域90%的空间，避免触边
    // 计算闪电区域的边界（居中显示）
    float boltLeft = bodyRect.centerX() - boltSize / 2;
    float boltTop = bodyRect.centerY() - boltSize / 2;
    float boltRight = bodyRect.centerX() + boltSize / 2;
    float boltBottom = bodyRect.centerY() + boltSize / 2;

    RectF boltRect = new RectF(boltLeft, boltTop, boltRight, boltBottom);

    // 缩放Path以适应boltRect
    canvas.save();
    // The translate comes before the scale so that the offset stays in pixels and only the path
    // coordinates are scaled.
    canvas.translate(boltRect.left, boltRect.top);

    // 计算缩放比例（基于24x24的原始Path大小）
    float scaleX = boltRect.width() / 24;
    float scaleY = boltRect.height() / 24;
    canvas.scale(scaleX, scaleY);

    // 创建填充画笔
    Paint boltPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boltPaint.setColor(boltColor);
    boltPaint.setStyle(Paint.Style.FILL);

    // 绘制闪电路径
    canvas.drawPath(boltPath, boltPaint);
    // restore undoes the translate and scale, so the percentage text drawn afterwards uses
    // unscaled coordinates.
    canvas.restore();
  }

  // 绘制电量百分比
  public final void drawPercentage(Canvas canvas) {
    String text = batteryLevel + "%";
    // 文字起点x为电池凸起部分的右边 + 文字与电池间距
    float textX = terminalRect.right + textSpacing;

    Paint.FontMetrics fm = textPaint.getFontMetrics();
    // ascent is negative, so this baseline centres the glyphs on the body; with ascent -10 and
    // descent 3 it sits 3.5 px below centerY.
    float textY = bodyRect.centerY() - (fm.ascent + fm.descent) / 2;
    canvas.drawText(text, textX, textY, textPaint);
  }

  /**
   * Reads each option by its index in the styleable array, using the defaults given here, which
   * show the percentage and use white text. These values replace the field initializers because
   * this runs from both constructors. The array is recycled before initPaints builds the paints
   * from the values just read.
   */
  public final void readAttributes(Context context, AttributeSet attrs) {
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MyBatteryView);
    highColor = attributes.getColor(4, Color.parseColor("#63E764"));
    boltColor = attributes.getColor(3, Color.BLACK);
    lowThreshold = attributes.getInt(8, 20);
    lowColor = attributes.getColor(7, Color.parseColor("#FD736E"));
    showPercentage = attributes.getBoolean(12, true);
    textColor = attributes.getColor(13, Color.WHITE);
    textSize = attributes.getDimension(14, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    charging = attributes.getBoolean(6, false);
    batteryLevel = attributes.getInt(0, 0);
    highThreshold = attributes.getInt(10, 50);
    midColor = attributes.getColor(9, Color.parseColor("#FFCF27"));
    attributes.recycle();
    initPaints();
  }

  public final void initPaints() {
    int currentColor = getCurrentFillColor();

    // 边框画笔（带描边）
    outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    outlinePaint.setStyle(Paint.Style.STROKE);
    outlinePaint.setColor(currentColor);
    outlinePaint.setStrokeWidth(strokeWidth);

    // 填充画笔
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(currentColor);

    // 百分比画笔
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(textColor);
    textPaint.setTextSize(textSize);
    textPaint.setTextAlign(Paint.Align.LEFT);

    // 百分比宽度计算
    if (showPercentage) {
      // The width is measured for the current level so that onMeasure and updateRects can reserve
      // room for the text; it stays 0 while the text is hidden.
      textWidth = textPaint.measureText(batteryLevel + "%");
    } else {
      textWidth = 0;
    }

    // 闪电
    createBoltPath();
  }

  public final void updateLevelRect() {
    // bodyRect stays null until the first updateRects, so an early setBatteryLevel only stores the
    // level.
    if (bodyRect == null) return;
    float batteryRatio = batteryLevel / 100f;

    // 左上角坐标不变，右下角根据电池百分比确定
    float left = bodyRect.left;
    float top = bodyRect.top;
    float bottom = bodyRect.bottom;
    // Only the right edge moves: a body at left 1 and width 38 at level 50 gives a right edge of
    // 20. At level 0 the rect has zero width, and onDraw skips it as empty.
    float right = bodyRect.width() * batteryRatio + left;

    // 更新填充区域（区域为空表示0%，不显示）
    levelRect = new RectF(left, top, right, bottom);
  }

  /**
   * Draws in a fixed order: body outline, nub, fill, bolt, text. Later items paint over earlier
   * ones, so the bolt sits on the fill.
   */
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // 每次绘制都根据当前电量更新颜色
    int currentColor = getCurrentFillColor();
    fillPaint.setColor(currentColor);
    outlinePaint.setColor(currentColor);

    // 绘制电池主体边框
    canvas.drawRoundRect(bodyRect, cornerRadius, cornerRadius, outlinePaint);

    // 绘制凸起部分
    canvas.drawRoundRect(terminalRect, cornerRadius, cornerRadius, fillPaint);

    // 绘制电量轮廓
    if (levelRect != null && !levelRect.isEmpty() && batteryLevel > 0) {
      // Below 100 the right edge of the fill falls inside the body, so only the left corners are
      // rounded and the right edge stays square.
      if (batteryLevel >= 100) {
        // 满电时绘制完整圆角
        canvas.drawRoundRect(levelRect, cornerRadius, cornerRadius, fillPaint);
      } else {
        // 非满电时只绘制左侧圆角
        Path path = new Path();
        // Path.addRoundRect needs eight values, an x/y radius pair for each corner going clockwise
        // from top-left.
        float[] radii = new float[]{
            cornerRadius, cornerRadius,   // 左上角
            0, 0,                         // 右上角
            0, 0,                         // 右下角
            cornerRadius, cornerRadius    // 左下角
        };
        path.addRoundRect(levelRect, radii, Path.Direction.CW);
        canvas.drawPath(path, fillPaint);
      }
    }

    if (charging) {
      drawBolt(canvas);
    }

    if (showPercentage) {
      drawPercentage(canvas);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    int width;
    int height;

    // An exact width sets the height: for a content width of 100 with the text hidden, the height
    // is (100 - terminalWidth - 2 dp) / 2 plus the vertical padding.
    if (widthMode == MeasureSpec.EXACTLY) {
      float contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
      float availableWidth = showPercentage ? contentWidth - textWidth - textSpacing - terminalWidth : contentWidth - terminalWidth;
      int availableHeight = (int) ((availableWidth - SizeUtils.dp2px(2f)) / baseUnit + getPaddingTop() + getPaddingBottom());

      width = widthSize;
      height = (heightMode == MeasureSpec.EXACTLY) ? heightSize :
              (heightMode == MeasureSpec.AT_MOST) ? Math.min(availableHeight, heightSize) : availableHeight;
    } else if (heightMode == MeasureSpec.EXACTLY) {
      // An exact height sets the width the other way round: a body twice the content height, then
      // the nub, the gap, the optional text and spacing, and the horizontal padding.
      float bodyWidth = (heightSize - getPaddingTop() - getPaddingBottom()) * baseUnit;
      float contentWidth = showPercentage
              ? bodyWidth + terminalWidth + SizeUtils.dp2px(2f) + textWidth + textSpacing + getPaddingLeft()
              : bodyWidth + terminalWidth + SizeUtils.dp2px(2f) + getPaddingLeft();
      int availableWidth = (int) (contentWidth + getPaddingRight());

      height = heightSize;
      width = (widthMode == MeasureSpec.AT_MOST) ? Math.min(availableWidth, widthSize) : availableWidth;
    } else {
      // With no exact dimension, the default body is SizeUtils.dp2px(20f) high and twice as wide.
      float defaultUnit = SizeUtils.dp2px(20f);
      float bodyWidth = defaultUnit * baseUnit;
      float contentWidth = showPercentage
              ? bodyWidth + terminalWidth + SizeUtils.dp2px(2f) + textWidth + textSpacing + getPaddingLeft()
              : bodyWidth + terminalWidth + SizeUtils.dp2px(2f) + getPaddingLeft();
      int defaultWidth = (int) (contentWidth + getPaddingRight());
      int defaultHeight = (int) (defaultUnit + getPaddingTop() + getPaddingBottom());

      // Under AT_MOST the default size is clamped to the parent's limit; under UNSPECIFIED it is
      // used as is.
      width = (widthMode == MeasureSpec.AT_MOST) ? Math.min(defaultWidth, widthSize) : defaultWidth;
      height = (heightMode == MeasureSpec.AT_MOST) ? Math.min(defaultHeight, heightSize) : defaultHeight;
    }

    setMeasuredDimension(width, height);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The rects are rebuilt for the new size; setPadding and setShowPercentage also rebuild them.
    updateRects(w, h);
  }

  public void setBatteryLevel(int level) {
    // The level is clamped to 0..100, so -5 becomes 0 and 150 becomes 100.
    level = (level < 0) ? 0 : (level > 100) ? 100 : level;
    batteryLevel = level;
    if (showPercentage) {
      // The width is measured again because "5%" is narrower than "100%", and the layout is
      // requested because the measured width depends on it.
      textWidth = textPaint.measureText(batteryLevel + "%");
    }
    updateLevelRect();
    requestLayout();
    invalidate();
  }

  public void setCharging(boolean isCharging) {
    // Only a redraw is needed, because the bolt takes no space of its own.
    charging = isCharging;
    invalidate();
  }

  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    super.setPadding(left, top, right, bottom);
    // The rects are built from the padding, so they are rebuilt and a new layout pass is requested.
    updateRects(getWidth(), getHeight());
    requestLayout();
    invalidate();
  }

  /**
   * 是否显示百分比
   *
   * @param show 是否显示百分比
   */
  public void setShowPercentage(boolean show) {
    // Returning when nothing changes avoids an extra layout pass.
    if (showPercentage == show) return;

    showPercentage = show;
    if (show) {
      textWidth = textPaint.measureText(batteryLevel + "%");
    } else {
      textWidth = 0;
    }
    updateRects(getWidth(), getHeight());
    requestLayout();
    invalidate();
  }

  /**
   * 设置文字间距
   *
   * @param spacing 间距 dp
   */
  public void setTextSpacing(float spacing) {
    float spacing2 = SizeUtils.dp2px(spacing);
    // The value is compared after conversion by SizeUtils.dp2px, so setting the same spacing again triggers
    // no layout.
    if (textSpacing != spacing2) {
      textSpacing = spacing2;
      // onMeasure adds textSpacing to the width when the percentage is shown, so a new layout is
      // needed.
      requestLayout();
      invalidate();
    }
  }
}
