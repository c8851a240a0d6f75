/*
 * Plays a timed greeting: slides are queued in a list, music starts, and each slide fades in,
 * holds, fades out, then the next one appears. Control passes in a cycle: animationText starts
 * fade_in, fade_in's end posts a delayed handler message, the handler starts fade_out, and
 * fade_out's end advances num and calls animationText again. The animation listeners, the handler
 * and animationText all share num and mStringData. Init must run before addData, because addData
 * appends to the list that init creates.
 */
package beltelin.tistory.hi2015;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MainActivity extends Activity {

	private Animation fade_in, fade_out;
	private MediaPlayer mPlayer;
	/**
	 * Index of the slide currently shown; it only grows when a fade-out ends, so after the last
	 * slide it equals the list size.
	 */
	private int num = 0;
	private Handler mHandler = new Handler(new MyHandler());

	public TextView mText;
	public ImageView mImage;
	public ArrayList<ItemData> mStringData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mText = findViewById(R.id.mText);
		mImage = findViewById(R.id.mImage);

		init();
		// An image id of 0 makes the slide text-only.
		addData("안녕하세요", 0);
		addData("벌써 2014년이 지나가고", R.drawable.good_bye_2014);
		addData("<b>2015년</b>이 다가왔습니다", R.drawable.happy_new_year_2015);
		addData("2014년 한해를 돌아보면", 0);
		// Passing true keeps the raw string, because Html.fromHtml would turn these newlines into
		// spaces.
		addData("힘든일\n후회되는일\n안타까운일이", 0, true);
		addData("많이 있었을거라 생각됩니다", 0);
		addData("올해는 힘든일 모두 잊고", 0);
		addData("당신이 <b>가장 소중하게</b> 여기는", 0);
		addData("<b>가족</b>과 <b>친구</b>와 소중한 시간을 보내는", 0);
		addData("여러분들이 되어서", 0);
		addData("후회없는 2015년 한해를\n보내셨으면 좋겠습니다", 0, true);
		addData("Made By\n홍길동의 블로그\n(http://blog.example)", 0, true);

		// The background step is empty; onPostExecute runs on the UI thread after onCreate returns
		// and starts the first slide.
		new ProcessTask().execute();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Leaving the screen stops the music and closes the activity, so the sequence never
		// resumes midway; the player is released in onDestroy.
		if (mPlayer.isPlaying()) {
			mPlayer.stop();
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPlayer.release();
	}

	public void init() {
		mStringData = new ArrayList<ItemData>();

		fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
		fade_in.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}

			public void onAnimationEnd(Animation animation) {
				// Each slide stays fully visible for 1500 ms before the handler starts its
				// fade-out.
				mHandler.sendEmptyMessageDelayed(0, 1500);
			}
		});

		fade_out.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}

			public void onAnimationEnd(Animation animation) {
				// num must advance before animationText so that the next slide is shown.
				num++;
				animationText();
			}
		});

		mPlayer = MediaPlayer.create(this, R.raw.music_every_day);
		mPlayer.setLooping(false);
		mPlayer.start();

		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// The activity closes when the track ends, even if slides remain.
				finish();
			}
		});
	}

	public void addData(String mText, int mImageId) {
		ItemData mData = new ItemData();
		mData.mText = mText;
		mData.mImageId = mImageId;
		mStringData.add(mData);
	}

	public void addData(String mText, int mImageId, boolean noHtml) {
		ItemData mData = new ItemData();
		mData.mText = mText;
		mData.mImageId = mImageId;
		mData.noHtml = noHtml;
		mStringData.add(mData);
	}

	public void animationText() {
		// Past the last slide the text is cleared and no fade_in starts, so no further handler
		// message is posted and the cycle stops.
		if (num >= mStringData.size()) {
			mText.setText(null);
		} else {
			ItemData mData = mStringData.get(num);
			if (mData.noHtml) {
				mText.setText(mData.mText);
			} else {
				mText.setText(Html.fromHtml(mData.mText));
			}
			mText.startAnimation(fade_in);

			if (mData.mImageId != 0) {
				mImage.setImageResource(mData.mImageId);
				mImage.startAnimation(fade_in);
			} else {
				mImage.setImageDrawable(null);
			}
		}
	}

	// Fades out the current item once its display delay has passed
	private class MyHandler implements Handler.Callback {
		public boolean handleMessage(Message msg) {
			mText.startAnimation(fade_out);

			// num still points at the slide on screen here, so the image fades out only if that
			// slide showed one.
			if (mStringData.get(num).mImageId != 0) {
				mImage.startAnimation(fade_out);
			}
			return true;
		}
	}

	public class ProcessTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			animationText();
		}
	}

}
