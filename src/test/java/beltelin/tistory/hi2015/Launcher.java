package beltelin.tistory.hi2015;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts MainActivity with Robolectric as its host: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	// The length of res/raw/music_every_day; a device reads it from the file, Robolectric's player is told.
	static final int MUSIC_MS = 60000;

	static ActivityController<MainActivity> start(int mMusicMs) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://beltelin.tistory.hi2015/" + R.raw.music_every_day),
				new ShadowMediaPlayer.MediaInfo(mMusicMs, 0));
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static void idle(int mMs) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(mMs));
	}

	// The name of the picture shown, or none.
	static String picture(MainActivity mActivity) {
		Drawable mDrawable = mActivity.mImage.getDrawable();
		return mDrawable == null ? "none" : mActivity.getResources().getResourceEntryName(shadowOf(mDrawable).getCreatedFromResId());
	}

	@Test
	public void run() {
		ActivityController<MainActivity> mController = start(MUSIC_MS);
		MainActivity mActivity = mController.get();
		long mStart = SystemClock.uptimeMillis();
		String mShown = "";
		while (!mActivity.isFinishing()) {
			String mText = mActivity.mText.getText().toString();
			if (!mText.equals(mShown)) {
				mShown = mText;
				System.out.println(String.format("%6.1f s  %s  [picture: %s]", (SystemClock.uptimeMillis() - mStart) / 1000.0,
						mText.isEmpty() ? "(end of the slides)" : mText.replace("\n", " / "), picture(mActivity)));
			}
			idle(100);
		}
		// As a device does after finish(): pause, stop and destroy, which releases the player.
		mController.pause().stop().destroy();
		System.out.println("MainActivity finished and destroyed: the music ended or the screen was left");
	}
}
