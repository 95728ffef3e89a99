/*
 * Turns a drag into screen brightness, music volume or a seek position. startGesture must run at
 * touch-down to record the width and the starting volume, brightness and progress. The first
 * handleScroll call after that only picks a mode. Each later call applies the offset between the
 * first and current events to those start values and reports the result to the optional
 * GestureListener.
 */
package com.calvatra.trtc.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessVolumeController {

	private static final int GESTURE_NONE = 0;
	private static final int GESTURE_VOLUME = 1;
	private static final int GESTURE_BRIGHTNESS = 2;
	private static final int GESTURE_SEEK = 3;

	private int gestureMode = GESTURE_NONE; // 0:空 1:音量 2:亮度 3：seek
	private int width;	// 宽度 用来计算seek进度
	private int progress;	// seek后进度
	
	private WindowManager.LayoutParams windowParams;
	private float startBrightness = 1;

	private Window window;

	private int startVolume = 0;
	private AudioManager audioManager;
	private ContentResolver contentResolver;
	private int maxVolume;


	private int startProgress;

	public BrightnessVolumeController(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		if (context instanceof Activity) {
			window = ((Activity) context).getWindow();
			windowParams = window.getAttributes();
			startBrightness = windowParams.screenBrightness;
		}
		contentResolver = context.getContentResolver();
	}

	private int getSystemBrightness() {
		return contentResolver != null
				? Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) : 255;
	}

	public void handleScroll(int height, MotionEvent e1, MotionEvent e2) {
		switch (gestureMode) {
		case GESTURE_SEEK:
			// Share of the width dragged, added as 0..100 points to the start and not clamped:
			// width 1000 and a 250 px drag right from 10 give 35.
			float percent = (e2.getX() - e1.getX()) / width;
			progress = (int)(startProgress + percent * 100);
			if (listener != null) {
				listener.onSeek(progress);
			}
			break;
			case GESTURE_VOLUME:
				// Pixels per volume step by integer division, with upward drag applied at 0.3 of
				// that rate: height 900 and max 15 give 60, so a 300 px drag up from 5 gives 5 +
				// 1.5, cast to 6.
				int speed = height / maxVolume;
				int volume = (int) (startVolume + (e1.getY() - e2.getY()) / speed * 0.3f);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
				float percent_volume = ((float)volume / maxVolume) * 100;
				if (listener != null) {
					listener.onVolumeChanged(percent_volume);
				}
				break;
			case GESTURE_BRIGHTNESS:
				// A full-height upward drag adds 0.3, and the sum is clamped to 0..1; zero height
				// gives no change instead of a division by zero.
				float delta = height == 0 ? 0 : (e1.getY() - e2.getY()) / height * 0.3f;
				float brightness = startBrightness + delta;
				if (brightness < 0) {
					brightness = 0;
				} else if (brightness > 1) {
					brightness = 1;
				}
				if (windowParams != null) {
					windowParams.screenBrightness = brightness;
				}
				if (window != null) {
					window.setAttributes(windowParams);
				}
				if (listener != null) {
					listener.onBrightnessChanged(brightness);
				}
				break;
			case GESTURE_NONE:
				// Only the first scroll after startGesture picks the mode: more than 20 px
				// horizontal means seek, otherwise the half where the touch began picks brightness
				// on the left or volume on the right.
				if(Math.abs(e1.getX() - e2.getX()) > 20){
					gestureMode = GESTURE_SEEK;
				}
				else{
					int halfScreen = width / 2;
					if(e1.getX() < halfScreen){
						gestureMode = GESTURE_BRIGHTNESS;
					}
					else {
						gestureMode = GESTURE_VOLUME;
					}
				}
				break;

		}
	}

	public int getProgress(){
		return progress;
	}

	public boolean isSeeking(){
		return gestureMode == GESTURE_SEEK;
	}

	public void startGesture(int width, int progress) {
		this.progress = 0;
		this.width = width;
		gestureMode = GESTURE_NONE;
		startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		startBrightness = windowParams.screenBrightness;
		// -1 means the window follows the system setting, so the start comes from the system value
		// on its 0..255 scale; for example, 128 becomes about 0.5.
		if (startBrightness == -1.0f) {
			startBrightness = getSystemBrightness() / 255f;
		}
		startProgress = progress;
	}

	public interface GestureListener {
		void onBrightnessChanged(float percent);
		void onVolumeChanged(float percent);
		void onSeek(int progress);
	}

	private GestureListener listener;

	public void setListener(GestureListener listener) {
		this.listener = listener;
	}
}
