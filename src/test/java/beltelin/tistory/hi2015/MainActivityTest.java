/*
 * Drives MainActivity under Robolectric through Launcher's helpers: start gives the shadow player
 * a music length and sets up the activity, idle advances the main looper's clock, and picture
 * names the shown drawable. Each test checks either how the screen closes or which slides appear,
 * in order, before it does.
 */
package beltelin.tistory.hi2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
		// The private player is read by reflection, so the assertions observe the activity's own
		// MediaPlayer.
		MediaPlayer mPlayer = ReflectionHelpers.getField(mController.get(), "mPlayer");
		Launcher.idle(2000);
		assertTrue(mPlayer.isPlaying());
		assertFalse(mController.get().isFinishing());
		// Pausing alone must both stop the music and mark the activity finishing.
		mController.pause();
		assertFalse(mPlayer.isPlaying());
		assertTrue(mController.get().isFinishing());
	}

	@Test
	public void theMusicEndingClosesWhileSlidesRemain() {
		// A 5000 ms track is shorter than the slide run, so after 6000 ms the activity is
		// finishing while a slide text is still shown.
		MainActivity mActivity = Launcher.start(5000).get();
		assertFalse(mActivity.isFinishing());
		Launcher.idle(6000);
		assertTrue(mActivity.isFinishing());
		assertNotEquals("", mActivity.mText.getText().toString());
	}

	@Test
	public void slidesComeInOrderWithTheirRulesThenStayEmpty() {
		MainActivity mActivity = Launcher.start(Launcher.MUSIC_MS).get();
		List<CharSequence> mTexts = new ArrayList<CharSequence>();
		List<String> mPictures = new ArrayList<String>();
		String mShown = "";
		// Texts are sampled every 100 ms and recorded only when they change, so each slide is
		// counted once.
		while (!mActivity.isFinishing()) {
			Launcher.idle(100);
			CharSequence mText = mActivity.mText.getText();
			if (!mText.toString().equals(mShown)) {
				mShown = mText.toString();
				mTexts.add(mText);
				mPictures.add(Launcher.picture(mActivity));
			}
		}
		// Twelve items plus the final empty text give 13 changes.
		assertEquals(13, mTexts.size());
		for (int i = 0; i < 12; i++) {
			// HTML items lose their tags; noHtml items keep their text, line breaks included.
			ItemData mData = mActivity.mStringData.get(i);
			assertEquals(mData.noHtml ? mData.mText : mData.mText.replaceAll("<[^>]*>", ""), mTexts.get(i).toString());
		}
		assertEquals("", mTexts.get(12).toString());
		assertEquals(Arrays.asList("none", "good_bye_2014", "happy_new_year_2015", "none"), mPictures.subList(0, 4));
		Spanned mThird = (Spanned) mTexts.get(2);
		// The third slide's first StyleSpan must be bold and span exactly "2015년".
		StyleSpan mBold = mThird.getSpans(0, mThird.length(), StyleSpan.class)[0];
		assertEquals(Typeface.BOLD, mBold.getStyle());
		assertEquals("2015년", mThird.subSequence(mThird.getSpanStart(mBold), mThird.getSpanEnd(mBold)).toString());
	}
}
