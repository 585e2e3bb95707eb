/*
 * Extends LinkMovementMethod so the PressableColorSpan under a touch is marked pressed and its
 * text selected. ACTION_DOWN stores the touched span in pressedSpan. ACTION_MOVE releases it once
 * the touch leaves it. Any other action releases it too, and forwards the event to
 * LinkMovementMethod only if the span was still pressed. getInstance returns one shared object, so
 * pressedSpan is shared by every TextView using it.
 */
package com.ixrelio.www.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 *@description 实现带有链接元素的TextView点击后背景颜色改变的效果
 */
 public class  HighlightLinkMovementMethod extends  LinkMovementMethod {
      //自定义的ColorSpan对象
      private  PressableColorSpan  pressedSpan;

     
      @Override
	public  boolean  onTouchEvent(TextView  widget, Spannable  buffer,
                                   MotionEvent  event)  {
              if (event.getAction() ==  MotionEvent.ACTION_DOWN)  {
                      //得到PressableColorSpan对象
                      pressedSpan = findPressedSpan(widget,  buffer,  event);
                      if  (pressedSpan  !=  null )  {
                              //修改pressedSpan对象中初始颜色的值
                              pressedSpan.setPressed( true);
                              //点击后SpannableString的背景
                              Selection.setSelection(buffer,  buffer.getSpanStart(pressedSpan),
                                           buffer.getSpanEnd(pressedSpan));
                      }
              }  else  if (event.getAction() ==  MotionEvent.ACTION_MOVE)  {
                      PressableColorSpan touchedSpan =  findPressedSpan(widget,  buffer,  event);
                       // Leaving the pressed span, even onto a different span, cancels the press;
                       // the new span is not pressed until the next ACTION_DOWN.
                       if (pressedSpan !=  null  && touchedSpan != pressedSpan)  {
                               pressedSpan.setPressed( false);
                              pressedSpan  =  null;
                              Selection.removeSelection(buffer);
                      }
              }  else  {
                       if (pressedSpan !=  null )  {
                               pressedSpan.setPressed( false);
                              // Only a still-pressed span lets up or cancel reach
                              // LinkMovementMethod, so a drag that left the span skips its link
                              // handling.
                              super .onTouchEvent(widget,  buffer,  event);
                      }
                      pressedSpan  =  null;
                      Selection.removeSelection(buffer);
              }
              return  true;
      }
     
      private  PressableColorSpan findPressedSpan(TextView widget,
                                                  Spannable buffer, MotionEvent event)  {
              int  x = ( int ) event.getX();
              int  y = ( int ) event.getY();
              // Converts the touch from view coordinates to layout coordinates: subtract padding,
              // add scroll offset.
              x  -= widget.getTotalPaddingLeft();
              y  -= widget.getTotalPaddingTop();
              x  += widget.getScrollX();
              y  += widget.getScrollY();

             Layout layout = widget.getLayout();
              // Picks the line under y, then the character offset closest to x on that line, so a
              // touch past a line's end still maps to that line.
              int  line = layout.getLineForVertical(y);
              int  off = layout.getOffsetForHorizontal(line, x);
              PressableColorSpan[]  link = buffer.getSpans(off, off,
                               PressableColorSpan.class);
              // With overlapping spans the first one returned wins; no span yields null.
              return  link.length  >  0  ? link[ 0]  : null ;
      }
     
      private  static  HighlightLinkMovementMethod instance;
     
      private HighlightLinkMovementMethod() {
             
      }
     
      public  static  HighlightLinkMovementMethod getInstance()  {
              if (instance == null)  {
                       instance = new  HighlightLinkMovementMethod();
              }
              return  instance;
     }
  }
