/*
 * Robolectric tests for movie playback. A play-movie platform call makes AppActivity start
 * VideoActivity. That activity plays the named file from raw resources in a full-screen video view
 * and finishes on completion or on a tap. By the time it is destroyed, it has sent the engine one
 * message.
 */
package com.lorvaria.conan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;

import com.lorvaria.conan.utils.AppUtils;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

	private ActivityController<VideoActivity> play(String movie) {
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
		AppActivity.callPlatform(AppActivity.PLATFORM_PLAY_MOVIE, "{\"MovieFileName\":\"" + movie + "\",\"TransitToTitleScreen\":true}");
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Cleared after AppActivity's part, so the later assertion counts only VideoActivity's
		// messages.
		Cocos2dxActivity.sent.clear();
		ActivityController<VideoActivity> c = Robolectric.buildActivity(VideoActivity.class, intent).setup();
		// Lets work the activity posts during setup run before the test inspects the view.
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	private static GHVideoView view(VideoActivity a) {
		return (GHVideoView) a.findViewById(AppUtils.getIdByName(a, "id", "video_view"));
	}

	@Test
	public void playsRawMovieFullScreenAndTellsEngineWhenItEnds() {
		ActivityController<VideoActivity> c = play("intro_movie_short.mp4");
		VideoActivity a = c.get();
		GHVideoView v = view(a);
		// The raw resource name is the file name without ".mp4", so intro_movie_short.mp4 resolves
		// to raw/intro_movie_short.
		assertEquals("android.resource://com.lorvaria.conan/" + AppUtils.getIdByName(a, "raw", "intro_movie_short"),
				shadowOf(v).getVideoURIString());
		Display d = a.getWindowManager().getDefaultDisplay();
		assertEquals(d.getWidth(), v.getMeasuredWidth());
		assertEquals(d.getHeight(), v.getMeasuredHeight());
		// Fires the completion listener that the activity registered on the view, as happens at
		// the end of playback.
		shadowOf(v).getOnCompletionListener().onCompletion(null);
		assertTrue(a.isFinishing());
		// The teardown runs before the check, so a message sent from any of these lifecycle steps
		// is counted.
		c.pause().stop().destroy();
		assertEquals(Arrays.asList("{\"code\":20}"), Cocos2dxActivity.sent);
	}

	@Test
	public void longMoviePlaysItsOwnRawFile() {
		VideoActivity a = play("intro_movie_long.mp4").get();
		assertEquals("android.resource://com.lorvaria.conan/" + AppUtils.getIdByName(a, "raw", "intro_movie_long"),
				shadowOf(view(a)).getVideoURIString());
	}

	@Test
	public void tapSkipsTheMovie() {
		VideoActivity a = play("intro_movie_short.mp4").get();
		// A single ACTION_DOWN at (10, 10) is enough to skip; no ACTION_UP follows.
		view(a).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(a.isFinishing());
	}
}
