/*
 * A TextureView that plays video with a MediaPlayer drawing into its surface texture, scaled to
 * fill the view. Calls go in this order: setDataSource creates or resets the player, prepare
 * starts preparing it in the background, and start follows once the prepared listener fires. The
 * other getters and setters pass through to the player and need it to exist. When the video size
 * is known, the frame is scaled around the view's centre so it covers the whole view and the
 * overflowing side is cut off.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import cn.telnemex.telnemex.common.utils.AvLog;

import java.io.IOException;

public class VideoView extends TextureView implements MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

	private MediaPlayer mediaPlayer = null;
	private int duration;

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		adjustVideoTransform(width, height);
	}

	public int getDuration() {
		return duration;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// The texture is handed over only when a player already exists; a player created later
		// gets it through the call in initPlayer.
		final Surface texture = new Surface(surface);
		if (mediaPlayer != null) {
			mediaPlayer.setSurface(texture);
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning false leaves releasing the SurfaceTexture to the app rather than to the
		// TextureView.
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	/**
	 * The player is created or reset before the path is set, because a data source can only be set
	 * on an idle player.
	 */
	public void setDataSource(@NonNull Context context, @NonNull Uri uri, String path) throws IOException {
		initPlayer(context, uri);
		try {
			mediaPlayer.setDataSource(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void initPlayer(Context context, Uri uri) {
		// The first call creates the player and registers for surface callbacks; a surface that
		// exists already sends no callback, so the new player takes it at once. Later calls reset
		// the player to idle so that a new data source can be set.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			if (mediaPlayer != null) {
				mediaPlayer.setOnVideoSizeChangedListener(this);
			}
			setSurfaceTextureListener(this);
			if (isAvailable()) {
				onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
			}
		} else {
			reset();
		}
	}

	public void prepare(@Nullable MediaPlayer.OnPreparedListener listener, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) throws IllegalStateException {
		mediaPlayer.setOnPreparedListener(listener);
		mediaPlayer.setOnCompletionListener(onCompletionListener);
		mediaPlayer.setOnErrorListener(onErrorListener);
		try {
            // Preparation runs in the background, and the prepared listener, not this return,
            // signals when start may be called. If the player is in the wrong state, the error
            // listener is called at once with codes 1 and 1.
            mediaPlayer.prepareAsync();
		} catch (IllegalStateException e) {
			onErrorListener.onError(mediaPlayer, 1, 1);
			e.printStackTrace();
		}
	}

	public void setOnErrorListener(@Nullable MediaPlayer.OnErrorListener onErrorListener) {
		mediaPlayer.setOnErrorListener(onErrorListener);
	}

	public int getCurrentPosition() {
		return mediaPlayer.getCurrentPosition();
	}


	public int getVideoHeight() {
		return mediaPlayer.getVideoHeight();
	}

	public int getVideoWidth() {
		return mediaPlayer.getVideoWidth();
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float leftVolume, float rightVolume) {
		mediaPlayer.setVolume(leftVolume, rightVolume);
	}

	public void start() {
		// A call while playing stops and releases the player, which then takes setDataSource again.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			releasePlayer();
		}

		if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}


	}


	public void release() {
		if (mediaPlayer != null) {
            AvLog.log("release");
            releasePlayer();
        }
	}

	public void reset() {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
		}
	}

	/**
	 * Resetting before releasing first returns the player to idle. Setting the field to null makes
	 * initPlayer build a new player next time and makes a second release() do nothing.
	 */
	public void releasePlayer() {
		reset();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}


	/**
	 * @param videoWidth  the width of the video
	 * @param videoHeight the height of the video
	 */
	private void adjustVideoTransform(int videoWidth, int videoHeight) {
		// The player reports 0 when there is no video or the size is not known yet. Returning here
		// also avoids dividing by zero below.
		if (videoWidth == 0 || videoHeight == 0) {
			return;
		}

		Size viewSize = new Size(getWidth(), getHeight());
		Size videoSize = new Size(videoWidth, videoHeight);

		float xScale = (float) viewSize.getWidth() / videoSize.getWidth();
		float yScale = (float) viewSize.getHeight() / videoSize.getHeight();

		float scaleCenter;
		// Example: a 1080x1920 view and a 1920x1080 video give xScale 0.5625 and yScale about
		// 1.778. The larger value wins, so the matrix scales x by about 3.16 and y by 1, and the
		// picture covers the view with its sides cut off.
		if (yScale >= xScale) {

			scaleCenter = yScale;
		} else {
			scaleCenter = xScale;
		}
		Matrix transform = createScaleMatrix(scaleCenter / xScale, scaleCenter / yScale, (float) viewSize.getWidth() / (float) 2, (float) viewSize.getHeight() / (float) 2);

		if (transform != null) {
			this.setTransform(transform);
		}

	}

	private Matrix createScaleMatrix(float xScale, float yScale, float cx, float cy) {
		Matrix matrix = new Matrix();
		matrix.setScale(xScale, yScale, cx, cy);
		return matrix;
	}
}
