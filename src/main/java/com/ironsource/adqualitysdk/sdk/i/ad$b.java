package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.bridge.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ad$b implements android.view.View.OnLayoutChangeListener {
	private static int d = 1;
	private Object val$b;
	private ad val$c;

	ad$b(ad viewTracker, Object target) {
		this.val$c = viewTracker;
		this.val$b = target;
	}

	// Shifts every char, then optionally rotates and reverses the buffer.
	private static String a(int rotation, boolean reverse, String source, int shift, int length) {
		char[] chars = source != null ? source.toCharArray() : null;
		String result;
		synchronized (b.ﻛ) {
			char[] decoded = new char[length];
			b.ｋ = 0;
			while (b.ｋ < length) {
				b.ﾒ = chars[b.ｋ];
				decoded[b.ｋ] = (char) (b.ﾒ + shift);
				decoded[b.ｋ] -= d;
				b.ｋ++;
			}
			if (rotation > 0) {
				b.ﻐ = rotation;
				char[] copy = new char[length];
				System.arraycopy(decoded, 0, copy, 0, length);
				System.arraycopy(copy, 0, decoded, length - b.ﻐ, b.ﻐ);
				System.arraycopy(copy, b.ﻐ, decoded, 0, length - b.ﻐ);
			}
			if (reverse) {
				char[] reversed = new char[length];
				b.ｋ = 0;
				while (b.ｋ < length) {
					reversed[b.ｋ] = decoded[length - b.ｋ - 1];
					b.ｋ++;
				}
				decoded = reversed;
			}
			result = new String(decoded);
		}
		return result;
	}

	@Override
	public final void onLayoutChange(
			View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom)
	{
		try {
			List<WebView> views = new ArrayList<>();

			val$c.l(val$b, views);
			if (views.size() > 0) {
				View toListen = val$c.f(val$b);
				if (null != toListen && !val$c.m_2.f) {
					toListen.removeOnLayoutChangeListener(this);
				}

				val$c.o(val$b, views);
				val$c.ﻛ(new JSONObject(), views.get(0), val$b);
			}
		} catch (final Throwable t) {
			ErrorReporter.report(a((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2, false,
					"",
					Gravity.getAbsoluteGravity(0, 0) + 101, 19 - TextUtils.getOffsetBefore("", 0)).intern(),
					a((KeyEvent.getMaxKeyCode() >> 16) + 18, false,
					"",
					(ViewConfiguration.getJumpTapTimeout() >> 16) + 98, Drawable.resolveOpacity(0, 0) + 23).intern(), t,
					false);
		}
	}
}
