/*
 * Stand-in for the third-party library class com.zcw.togglebutton.ToggleButton (a switch-style
 * toggle view), which no registry here serves. Written from this app's callers only (MealRow,
 * CategoryRow, ProfileFragment and the AddMeal screen's toggleSale field), not from the library's
 * source. It offers only what those callers need.
 *
 * Behaviour chosen from the callers:
 * - setToggleOn() / setToggleOff() change the state silently. The rows call setToggleOff() and
 *   then setToggleOn() on every bind while the listener of the previous bind is still attached,
 *   and ProfileFragment applies the server status in onResume after its listener is set; firing
 *   the listener there would send requests that nobody asked for.
 * - A click (performClick, i.e. a tap) calls toggle(), which flips the state and calls the
 *   OnToggleChanged listener with the new state.
 * - It draws a rounded track with a round knob: green track and knob on the right when on, grey
 *   track and knob on the left when off. No resources are used.
 */
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class ToggleButton extends View {

    /** Listener called when the user flips the toggle (a click or toggle()). */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int COLOR_TRACK_ON = Color.rgb(0x4C, 0xAF, 0x50);
    private static final int COLOR_TRACK_OFF = Color.rgb(0xBD, 0xBD, 0xBD);
    private static final int COLOR_KNOB = Color.WHITE;
    private static final int COLOR_KNOB_BORDER_ON = Color.rgb(0x38, 0x8E, 0x3C);
    private static final int COLOR_KNOB_BORDER_OFF = Color.rgb(0x9E, 0x9E, 0x9E);

    private static final int DEFAULT_WIDTH_DP = 50;
    private static final int DEFAULT_HEIGHT_DP = 28;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.FILL);
        knobPaint.setStyle(Paint.Style.FILL);
        knobPaint.setColor(COLOR_KNOB);
        knobBorderPaint.setStyle(Paint.Style.STROKE);
        knobBorderPaint.setStrokeWidth(dp(1));
        setClickable(true);
        setFocusable(true);
    }

    /** Sets the toggle on without calling the listener. */
    public void setToggleOn() {
        setState(false, true);
    }

    /** Sets the toggle off without calling the listener. */
    public void setToggleOff() {
        setState(false, false);
    }

    /** Flips the state and calls the listener with the new state. A click does this. */
    public void toggle() {
        setState(true, !toggleOn);
    }

    /** Current state: true when on. */
    public boolean isToggleOn() {
        return toggleOn;
    }

    /** Replaces the listener (null removes it). */
    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.listener = onToggleChanged;
    }

    private void setState(boolean notify, boolean on) {
        boolean changed = toggleOn != on;
        toggleOn = on;
        if (changed) {
            invalidate();
        }
        if (notify && listener != null) {
            listener.onToggle(on);
        }
    }

    @Override
    public boolean performClick() {
        // Flip first so that an OnClickListener set by someone else already sees the new state.
        toggle();
        super.performClick();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(dp(DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(dp(DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Keep the track at least as wide as it is high so the knob always fits.
        float trackH = Math.min(height, width);
        float trackTop = top + (height - trackH) / 2f;
        track.set(left, trackTop, left + width, trackTop + trackH);
        float radius = trackH / 2f;

        trackPaint.setColor(toggleOn ? COLOR_TRACK_ON : COLOR_TRACK_OFF);
        if (!isEnabled()) {
            trackPaint.setAlpha(110);
        }
        canvas.drawRoundRect(track, radius, radius, trackPaint);

        float inset = Math.max(1f, trackH * 0.08f);
        float knobR = radius - inset;
        float cx = toggleOn ? track.right - radius : track.left + radius;
        float cy = track.centerY();
        canvas.drawCircle(cx, cy, knobR, knobPaint);
        knobBorderPaint.setColor(toggleOn ? COLOR_KNOB_BORDER_ON : COLOR_KNOB_BORDER_OFF);
        canvas.drawCircle(cx, cy, knobR, knobBorderPaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(android.widget.Switch.class.getName());
        info.setCheckable(true);
        info.setChecked(toggleOn);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(android.widget.Switch.class.getName());
        event.setChecked(toggleOn);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
