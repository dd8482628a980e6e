/*
 * Custom view that strokes two circles centred horizontally below its own bottom edge, so only
 * their upper arcs show. The first circle's centre and radius shift by ringOffset, and the second,
 * with a fixed radius of 50, is drawn over it in another colour.
 */
package com.quavafen.template.module.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavafen.template.StringCipher;
import com.obraren.tool.utils.LogUtil;

public class MainLineView extends View {
  private int strokeWidth = 50;
  private int radius = 100;
  private int progress = 0;
  private int ringOffset = 1;
  Paint paint;


  public MainLineView(Context context) {
    super(context);
  }

  public MainLineView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MainLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Created on the first draw and reused by later ones.
    if (paint == null)
      paint = new Paint();
    LogUtil.log(StringCipher.decrypt(""), StringCipher.decrypt("") + getWidth() / 2 + StringCipher.decrypt("") + (getHeight() - 20) + StringCipher.decrypt(""));
    paint.setAntiAlias(true);  // 打开抗锯齿
    paint.setStyle(Paint.Style.STROKE);  //设置画笔为描边的模式
    paint.setColor(Color.parseColor(StringCipher.decrypt("")));  // 背景圆环颜色
    paint.setStrokeWidth(strokeWidth);
    // Centre y is height+55-ringOffset and radius is 50+ringOffset. With ringOffset 1 and a 50px
    // stroke, this ring's outer edge reaches height-22 and the second ring's reaches height-20,
    // leaving a 2px band of the first colour showing above it.
    canvas.drawCircle(getWidth() / 2, getHeight() + 55 - ringOffset, 50+ ringOffset, paint);  //绘制中心圆
    paint.setColor(Color.parseColor(StringCipher.decrypt("")));  // 背景圆环颜色
    paint.setStrokeWidth(strokeWidth);
    canvas.drawCircle(getWidth() / 2, getHeight() + 55, 50, paint);  //绘制中心圆
  }
}
