package beltelin.tistory.hi2015;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void leavingTheScreenStopsTheMusicAndCloses() {
		ActivityController<MainActivity> mController = Launcher.start(Launcher.MUSIC_MS);
		MediaPlayer mPlayer = ReflectionHelpers.getField(mController.get(), "mPlayer");
		Launcher.idle(2000);
		assertTrue(mPlayer.isPlaying());
		assertFalse(mController.get().isFinishing());
		mController.pause();
		assertFalse(mPlayer.isPlaying());
		assertTrue(mController.get().isFinishing());
	}

	@Test
	public void theMusicEndingClosesWhileSlidesRemain() {
		MainActivity mActivity = Launcher.start(5000).get();
		Launcher.idle(4900);
		assertFalse(mActivity.isFinishing());
		Launcher.idle(200);
		assertTrue(mActivity.isFinishing());
		assertNotEquals("", mActivity.mText.getText().toString());
	}
}
